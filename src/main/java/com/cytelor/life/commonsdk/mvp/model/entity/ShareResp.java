/*
 * Response bean for the poster request that adds two URL strings to BaseResp. SharePresenter reads
 * only downloadUrl, which ShareActivity then loads as the poster image.
 */
package com.cytelor.life.commonsdk.mvp.model.entity;

import com.cytelor.life.commonsdk.model.BaseResp;

public class ShareResp extends BaseResp {

    /**
     * downloadUrl : 可直接下载的链接
     * presignedUrl : 预签名的链接地址
     */

    private String downloadUrl;
    private String presignedUrl;

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getPresignedUrl() {
        return presignedUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setPresignedUrl(String presignedUrl) {
        this.presignedUrl = presignedUrl;
    }
}
