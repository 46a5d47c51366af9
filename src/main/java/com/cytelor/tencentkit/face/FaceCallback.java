/*
 * Reports a finished face check, or a startup error message.
 */
package com.cytelor.tencentkit.face;

public interface FaceCallback {
    void onFinish();

    void onError(String errorMsg);
}
