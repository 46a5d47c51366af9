/*
 * A response that carries an SMS id on top of the base response fields.
 */
package com.cytelor.life.login.mvp.model.entity;

import com.cytelor.life.commonsdk.model.BaseResp;

public class SmsIdResp extends BaseResp {
    private String smsId;

    public String getSmsId() {
        return smsId;
    }

    public void setSmsId(String smsId) {
        this.smsId = smsId;
    }
}
