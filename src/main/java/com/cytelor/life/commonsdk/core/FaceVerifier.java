/*
 * Runs a two-request face verification for a JS-bridge caller and answers through the bridge
 * callback with a JSON string. checkFace validates the JS payload and posts userData and
 * businessNo to the face-check API. Its response feeds startFaceVerify, which launches the face
 * SDK with app-level IDs from ApiConfig and per-order values from that response. When the SDK
 * finishes, a second request posts the order number and face token to the face-result API, and
 * resultCode "0" means success. The replies are {"success":"1","result":...} or {"success":"0"}; a
 * toast is also shown when the SDK reports an error.
 */
package com.cytelor.life.commonsdk.core;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calvatra.arms.di.component.AppComponent;
import com.calvatra.arms.base.BaseApplication;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.cytelor.life.commonsdk.model.face.FaceCheckResp;
import com.cytelor.life.commonsdk.model.face.FaceReq;
import com.cytelor.life.commonsdk.mvp.model.api.service.FaceService;
import com.cytelor.life.commonsdk.route.RouteManager;
import com.cytelor.life.commonsdk.utils.RequestUtils;
import com.cytelor.life.commonservice.appconfig.bean.ApiConfig;
import com.cytelor.tencentkit.face.Face;
import com.cytelor.tencentkit.face.FaceCallback;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public final class FaceVerifier {

    /**
     * Fixed failure reply used by every error path in this class.
     */
    public static String failureResult() {
        return buildResult(false, null);
    }

    /**
     * On success, data must be non-null because it is serialized into "result" as a string, so JS
     * receives nested JSON text rather than an object; on failure, data is ignored.
     */
    private static String buildResult(boolean success, JSONObject data) {
        if (success) {
            JSONObject json = new JSONObject();
            json.put("success", "1");
            json.put("result", data.toJSONString());
            return json.toJSONString();
        }

        return "{\"success\":\"0\"}";
    }

    private static void startFaceVerify(FragmentActivity activity, FaceCheckResp response,
                                        CallBackFunction callback) {
        // The app component comes from the application context rather than the activity, while the
        // activity is still used to launch the SDK and for the scheduler transformer.
        AppComponent appComponent = com.calvatra.arms.utils.ArmsUtils.obtainAppComponentFromContext(BaseApplication.getContext());
        ApiConfig config =RouteManager.getInstance().getAppConfigService().getApiConfig();
        String api = config.getFaceResultApi();
        // App-level face ID and licence come from ApiConfig; user ID, face ID, order number, nonce
        // and sign all come from the face-check response.
        com.cytelor.tencentkit.face.FaceVerifier.startFace(activity, new Face(config.getFaceId(),
                        config.getFaceLicence(), response.getUserId(), response.getFaceId(), response.getOrderNo(),
                        response.getNonce(), response.getSign()),
                new FaceCallback() {
                    @Override
                    public void onFinish() {

                        // Builds the same request type as checkFace, but with the order number in
                        // the businessNo position, empty userData, the face token, and the flag
                        // set to true.
                        FaceReq req = new FaceReq(response.getOrderNo(), "", response.getFaceToken(), true);
                        appComponent.repositoryManager().obtainRetrofitService(FaceService.class)
                                .faceResult(api, RequestUtils.createJsonBody(JSON.toJSONString(req)))
                                .compose(RequestUtils.applySchedulers((com.calvatra.arms.mvp.IView) activity))
                                .subscribe(new ErrorHandleSubscriber<JSONObject>(appComponent.rxErrorHandler()) {
                                    @Override
                                    public void onNext(JSONObject jsonObject) {
                                        // Putting the constant first means a missing resultCode
                                        // counts as failure instead of throwing.
                                        boolean success = "0".equals(jsonObject.getString("resultCode"));
                                        if (callback != null) {
                                            callback.onCallBack(buildResult(success, jsonObject));
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable t) {
                                        // super.onError routes the error to the shared
                                        // rxErrorHandler before JS receives the failure reply.
                                        super.onError(t);
                                        if (callback != null) {
                                            callback.onCallBack(failureResult());
                                        }
                                    }
                                });
                    }

                    @Override
                    public void onError(String msg) {
                        if (callback != null) {
                            callback.onCallBack(failureResult());
                        }
                        // The SDK message is shown as a toast after the failure reply has already
                        // been sent to JS.
                        com.blankj.utilcode.util.ToastUtils.showShort(msg);
                    }
                });
    }

    /**
     * The data argument is the raw JSON string from the JS bridge; it must contain non-empty
     * userData and businessNo fields.
     */
    public static void checkFace(FragmentActivity activity, String data, CallBackFunction callback) {
        JSONObject json = JSON.parseObject(data);
        String userData = json.getString("userData");
        String businessNo = json.getString("businessNo");
        // Missing userData or businessNo replies to JS with the failure JSON.
        if (TextUtils.isEmpty(userData) || TextUtils.isEmpty(businessNo)) {
            if (callback != null) {
                callback.onCallBack(failureResult());
            }
            return;
        }
        ApiConfig config =RouteManager.getInstance().getAppConfigService().getApiConfig();
        String api = config.getFaceCheckApi();
        AppComponent appComponent = com.calvatra.arms.utils.ArmsUtils.obtainAppComponentFromContext(BaseApplication.getContext());
        // userData and businessNo go into the request, with an empty face token and the flag
        // false; startFaceVerify later builds the second request from this call's response.
        FaceReq req = new FaceReq(businessNo, userData, "", false);
        appComponent.repositoryManager().obtainRetrofitService(FaceService.class)
                .faceCheck(api, RequestUtils.createJsonBody(JSON.toJSONString(req)))
                .compose(RequestUtils.applySchedulers((com.calvatra.arms.mvp.IView) activity))
                .subscribe(new ErrorHandleSubscriber<FaceCheckResp>(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(FaceCheckResp response) {
                        // Only a successful check moves on to the SDK step, and startFaceVerify
                        // then answers the callback itself.
                        startFaceVerify(activity, response, callback);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (callback != null) {
                            callback.onCallBack(failureResult());
                        }
                    }
                });
    }
}
