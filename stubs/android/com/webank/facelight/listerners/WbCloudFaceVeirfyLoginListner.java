/*
 * Stand-in for the WeBank cloud face SDK (com.webank.facelight), not served by any registry: the
 * answer to initSdk (the misspelt names are the SDK's).
 */
package com.webank.facelight.listerners;

import com.webank.facelight.contants.WbFaceError;

public interface WbCloudFaceVeirfyLoginListner {
    void onLoginSuccess();

    void onLoginFailed(WbFaceError error);
}
