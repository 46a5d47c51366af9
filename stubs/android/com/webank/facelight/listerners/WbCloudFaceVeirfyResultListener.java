/*
 * Stand-in for the WeBank cloud face SDK (com.webank.facelight), not served by any registry: the
 * answer to startWbFaceVeirifySdk (the callers pass a lambda; the name is the stand-in's).
 */
package com.webank.facelight.listerners;

import com.webank.facelight.contants.WbFaceVerifyResult;

public interface WbCloudFaceVeirfyResultListener {
    void onFinish(WbFaceVerifyResult result);
}
