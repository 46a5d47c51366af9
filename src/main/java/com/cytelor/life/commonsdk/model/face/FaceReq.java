/*
 * Builds the request body for a face check. The constructor fixes system, type and business type
 * to constant strings and fills either faceToken or userData, depending on cameraAuth. There are
 * no setters, so every value is set once, at construction.
 */
package com.cytelor.life.commonsdk.model.face;

public class FaceReq {

    private String system;
    private String type;
    private String businessNo;
    private String businessType;
    private String faceToken;
    private String userData;

    public FaceReq(String businessNo, String clientIdId, String idNo, boolean cameraAuth) {
        system = "gh";
        type = "app";
        this.businessNo = businessNo;
        businessType = "GHAPP_FACE_BC_A";
        // Exactly one of faceToken and userData gets a value, and the other stays null; for
        // example, cameraAuth true copies idNo into faceToken, while false copies clientIdId into
        // userData.
        if (cameraAuth) {
            faceToken = idNo;
        } else {
            userData = clientIdId;
        }
    }

    public String getBusinessNo() {
        return businessNo;
    }

    public String getBusinessType() {
        return businessType;
    }

    public String getFaceToken() {
        return faceToken;
    }

    public String getSystem() {
        return system;
    }

    public String getType() {
        return type;
    }

    public String getUserData() {
        return userData;
    }
}
