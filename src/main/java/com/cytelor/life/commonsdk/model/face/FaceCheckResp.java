/*
 * Holds the fields of a face-check reply, on top of the common fields that BaseResp defines: face
 * id and token, nonce, order number, sign and user id. Every field is a String with a plain getter
 * and setter, so a mapper or a caller fills it, and nothing is checked or derived here.
 */
package com.cytelor.life.commonsdk.model.face;

import com.cytelor.life.commonsdk.model.BaseResp;

/**
 * Because it extends BaseResp, an instance also carries whatever status fields BaseResp declares,
 * though none of them are used in this class.
 */
public class FaceCheckResp extends BaseResp {

    private String faceId;
    private String faceToken;
    private String nonce;
    private String orderNo;
    private String sign;
    private String userId;

    public String getFaceId() {
        return faceId;
    }

    public String getFaceToken() {
        return faceToken;
    }

    public String getNonce() {
        return nonce;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getSign() {
        return sign;
    }

    public String getUserId() {
        return userId;
    }

    public void setFaceId(String faceId) {
        this.faceId = faceId;
    }

    public void setFaceToken(String faceToken) {
        this.faceToken = faceToken;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
