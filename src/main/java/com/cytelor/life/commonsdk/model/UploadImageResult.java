package com.cytelor.life.commonsdk.model;

/**
 * Answer of the image upload: where the server keeps the uploaded image. It is handed to the page
 * as JSON.
 */
public class UploadImageResult extends BaseResp {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
