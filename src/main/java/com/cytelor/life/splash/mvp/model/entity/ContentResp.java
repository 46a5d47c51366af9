/*
 * Wraps a PrivacyResp as the data of a BaseResp, and its getter never returns null because it
 * falls back to a new empty PrivacyResp.
 */
package com.cytelor.life.splash.mvp.model.entity;

import com.cytelor.life.commonsdk.model.BaseResp;

public class ContentResp extends BaseResp {

    private PrivacyResp data;

    public PrivacyResp getData() {
        return data == null ? new PrivacyResp() : data;
    }

    public void setData(PrivacyResp data) {
        this.data = data;
    }
}
