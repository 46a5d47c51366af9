package com.cytelor.tencentkit.face;

import java.io.Serializable;

/**
 * Serializable holder for the seven values passed to the face SDK. All of them are set once in the
 * constructor and only read afterwards.
 */
public class Face implements Serializable {
    //微众服务 ID
    private String appId;
    private String faceId;
    //订单号
    private String orderNo;
    private String keyLicence;
    //随机数
    private String nonce;
    //签名
    private String sign;
    //用户ID
    private String userId;


    /**
     * @param appId      微众服务 ID
     * @param keyLicence 微众授权号
     * @param userId     用户ID
     * @param faceId     faceId
     * @param orderNo    订单号
     * @param nonce      随机数
     * @param sign       签名
     */
    public Face(String appId, String keyLicence, String userId, String faceId,
                String orderNo, String nonce, String sign) {
        // The parameter order differs from the field order: keyLicence and userId come before
        // faceId. Callers must follow the constructor order.
        this.appId = appId;
        this.keyLicence = keyLicence;
        this.userId = userId;
        this.faceId = faceId;
        this.orderNo = orderNo;
        this.nonce = nonce;
        this.sign = sign;
    }

    public String getAppId() {
        return appId;
    }


    public String getFaceId() {
        return faceId;
    }


    public String getKeyLicence() {
        return keyLicence;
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
}
