/*
 * Runs one face verification through the face-verify SDK. startFace checks its arguments, packs
 * the Face data and the static FaceConfig into a Bundle, logs in to the SDK and, once login
 * succeeds, starts verification. The result goes first to handleResult, which only logs and may
 * toast, and then to FaceCallback.onFinish, so the caller learns that a run ended but not whether
 * it passed. A failed login reaches FaceCallback.onError instead.
 */
package com.cytelor.tencentkit.face;

import android.content.Context;
import android.os.Bundle;

import com.blankj.utilcode.util.ToastUtils;
import com.webank.facelight.contants.WbFaceError;
import com.webank.facelight.contants.WbFaceVerifyResult;
import com.webank.facelight.listerners.WbCloudFaceVeirfyLoginListner;
import com.webank.facelight.tools.WbCloudFaceVerifySdk;

import logging.core.AppLogger;

public final class FaceVerifier {
    private static final String TAG;

    /**
     * Assigned only in the static initialiser, so every call uses the builder defaults;
     * buildBundle and handleResult both read it.
     */
    private static FaceConfig faceConfig;

    static{
        TAG = FaceVerifier.class.getSimpleName();
        //默认配置
        faceConfig = new FaceConfig.FaceConfigBuilder().build();
    }


    /**
     * 处理刷脸SDK返回的比对结果
     */
    private static void handleResult(WbFaceVerifyResult result) {
        AppLogger.tag(TAG).debug("faceVerifyFinish");

        // A null result and a failure without an error object both end in the same log line and
        // show no toast.
        if (null == result) {
            AppLogger.tag(TAG).info("sdk返回结果为空！");
        } else {
            if (result.isSuccess()) {
                AppLogger.tag(TAG).info("刷脸成功！Sign=%s;liveRate=%s;similarity=%s;userImageString=%s",
                        result.getSign(), result.getLiveRate(), result.getSimilarity(),
                        result.getUserImageString());
                //未显示成功页时提示成功信息
                if(!faceConfig.isShowSuccessPage()) {
                    ToastUtils.showShort("刷脸成功");
                }
            } else {
                WbFaceError error = result.getError();
                if (null != error) {
                    AppLogger.tag(TAG).info("刷脸失败！domain=%s;code=%s;desc=%s;reason=%s", error.getDomain(),
                            error.getCode(), error.getDesc(), error.getReason());
                    // Only the compare-server domain gets the extra liveRate and similarity log;
                    // other domains log just the error fields above.
                    if (error.getDomain().equals("WBFaceErrorDomainCompareServer")) {
                        AppLogger.tag(TAG).info("对比失败，liveRate=%s；similarity=%s", result.getLiveRate(),
                                result.getSimilarity());
                    }

                    if(!faceConfig.isShowSuccessPage()) {
                        ToastUtils.showShort("刷脸失败");
                    }
                } else {
                    AppLogger.tag(TAG).info("sdk返回结果为空！");
                }
            }
        }
    }

    /**
     * 启动刷脸
     *
     * @param context      上下文
     * @param faceBean     刷脸需要的数据
     * @param faceCallback 刷脸SDK结果回调
     */
    public static void startFace(final Context context, final Face faceBean, FaceCallback faceCallback) {
        AppLogger.tag(TAG).debug("openFace");
        // Missing data or a missing callback ends the call after a log line without invoking the
        // callback, so the caller gets no onError for these cases.
        if (faceBean == null) {
            AppLogger.tag(TAG).info("open Face service params is null!");
            return;
        }
        if (faceCallback == null) {
            AppLogger.tag(TAG).info("open Face service CallBack Listener is null!");
            return;
        }

        // The version argument is the fixed text "1.0.0" and the mode comes from
        // faceConfig.getMode(), so with the defaults it is REFLECTION.
        WbCloudFaceVerifySdk.InputData inputData = new WbCloudFaceVerifySdk.InputData(faceBean.getFaceId(),
                faceBean.getOrderNo(), faceBean.getAppId(), "1.0.0",
                faceBean.getNonce(), faceBean.getUserId(), faceBean.getSign(), faceConfig.getMode(), faceBean.getKeyLicence());
        // A new Bundle per call, so the inputData entry added next never carries over between
        // runs.
        Bundle upload = buildBundle();
        upload.putSerializable("inputData", inputData);

        AppLogger.tag(TAG).debug("openFace");
        //开始执行刷脸任务
        WbCloudFaceVerifySdk.getInstance().initSdk(context, upload, new WbCloudFaceVeirfyLoginListner() {
            @Override
            public void onLoginSuccess() {
                AppLogger.tag(TAG).debug("onLoginSuccess");
                // Verification starts only after login succeeds and reuses the same context;
                // onFinish follows handleResult whatever the outcome.
                WbCloudFaceVerifySdk.getInstance().startWbFaceVeirifySdk(context, result -> {
                    AppLogger.tag(TAG).debug("onFinish");

                    // 刷脸结果
                    handleResult(result);

                    // 刷脸结束
                    faceCallback.onFinish();
                });
            }

            @Override
            public void onLoginFailed(WbFaceError error) {
                String errorMsg = "登录刷脸SDK失败!";
                AppLogger.tag(TAG).info("onLoginFailed");

                // 初始化SDK 错误回调
                if (error != null) {
                    AppLogger.tag(TAG).info("登录失败！ domain=%s;code=%s;desc=%s;reason=%s",
                            error.getDomain(), error.getCode(), error.getDesc(), error.getReason());

                    // Only a parameter-domain error changes the message; a null error or any other
                    // domain yields the generic login-failure text.
                    if ("WBFaceErrorDomainParams".equals(error.getDomain())) {
                        errorMsg = "传入参数有误！";
                    }
                }

                faceCallback.onError(errorMsg);
            }
        });
    }

    /**
     * 封装开启SDK页面的相关参数，key必须固定SDK内部才能识别
     *
     * @return 参数Bundle
     */
    private static Bundle buildBundle() {
        // isEnableLog is set to false, the only entry not taken from faceConfig; startFace adds
        // inputData afterwards.
        Bundle bundle = new Bundle();
        bundle.putBoolean("showSuccessPage", faceConfig.isShowSuccessPage());
        bundle.putBoolean("showFailPage", faceConfig.isShowFailPage());
        bundle.putString("colorMode", faceConfig.getColorMode());
        bundle.putBoolean("videoUpload", faceConfig.isVideoUpload());   //上传视频
        bundle.putBoolean("enableCloseEyes", faceConfig.isEnableCloseEyes());
        bundle.putBoolean("playVoice", faceConfig.isPlayVoice());
        bundle.putString("compareType", faceConfig.getCompareType());
        bundle.putBoolean("isEnableLog", false);
        return bundle;
    }


}
