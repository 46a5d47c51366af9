/*
 * Stand-in for the WeBank cloud face SDK (com.webank.facelight), not served by any registry: a plain
 * stand-in with no camera pages. initSdk logs in whenever the Bundle holds the "inputData"; the
 * verification ends at once with what the camera and liveness check would have found, which only a
 * test sets (setLiveFace); without it the check fails, as there is no camera here. Like the face
 * service, it keeps the orders whose last check saw a live face (sawLiveFace).
 */
package com.webank.facelight.tools;

import android.content.Context;
import android.os.Bundle;

import com.webank.facelight.contants.WbFaceError;
import com.webank.facelight.contants.WbFaceVerifyResult;
import com.webank.facelight.listerners.WbCloudFaceVeirfyLoginListner;
import com.webank.facelight.listerners.WbCloudFaceVeirfyResultListener;
import com.webank.facelight.ui.FaceVerifyStatus;

import java.io.Serializable;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class WbCloudFaceVerifySdk {

    private static final WbCloudFaceVerifySdk INSTANCE = new WbCloudFaceVerifySdk();

    private InputData inputData;
    private static boolean liveFace;
    private static final Set<String> liveFaceOrders = ConcurrentHashMap.newKeySet();

    /** What the camera would see: a live face of the user (true) or not. */
    public static void setLiveFace(boolean live) {
        liveFace = live;
    }

    /** Whether the last check of this order saw a live face. */
    public static boolean sawLiveFace(String orderNo) {
        return liveFaceOrders.contains(orderNo);
    }

    public static WbCloudFaceVerifySdk getInstance() {
        return INSTANCE;
    }

    public void initSdk(Context context, Bundle data, WbCloudFaceVeirfyLoginListner loginListener) {
        inputData = data == null ? null : (InputData) data.getSerializable("inputData");
        if (inputData == null) {
            loginListener.onLoginFailed(new WbFaceError("WBFaceErrorDomainParams", "-1", "no inputData", "no inputData in the Bundle"));
            return;
        }
        loginListener.onLoginSuccess();
    }

    public void startWbFaceVeirifySdk(Context context, WbCloudFaceVeirfyResultListener resultListener) {
        if (liveFace) {
            liveFaceOrders.add(inputData.orderNo);
            resultListener.onFinish(new WbFaceVerifyResult(true, inputData.sign, "99", "90", "", null));
            return;
        }
        liveFaceOrders.remove(inputData.orderNo);
        resultListener.onFinish(new WbFaceVerifyResult(false, null, null, null, null,
                new WbFaceError("StandIn", "-1", "no live face", "no live face before the camera")));
    }

    public static class InputData implements Serializable {
        private final String faceId;
        private final String orderNo;
        private final String appId;
        private final String version;
        private final String nonce;
        private final String userId;
        private final String sign;
        private final FaceVerifyStatus.Mode mode;
        private final String keyLicence;

        public InputData(String faceId, String orderNo, String appId, String version, String nonce,
                         String userId, String sign, FaceVerifyStatus.Mode mode, String keyLicence) {
            this.faceId = faceId;
            this.orderNo = orderNo;
            this.appId = appId;
            this.version = version;
            this.nonce = nonce;
            this.userId = userId;
            this.sign = sign;
            this.mode = mode;
            this.keyLicence = keyLicence;
        }
    }
}
