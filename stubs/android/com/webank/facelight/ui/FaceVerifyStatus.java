/*
 * Stand-in for the WeBank cloud face SDK (com.webank.facelight), not served by any registry: the
 * liveness modes.
 */
package com.webank.facelight.ui;

public class FaceVerifyStatus {
    public enum Mode {
        ACT,
        REFLECTION
    }
}
