/*
 * Receives results and requests from the WeChat SDK, turns each result into an event on the app's
 * event bus, then closes itself. initDataSafe builds the API object from the configured app id and
 * hands it the launching intent. onNewIntent repeats that for later intents, and the SDK then
 * calls onReq or onResp. Every path through onReq and onResp ends in finish, as does an intent the
 * SDK does not handle.
 */
package com.cytelor.life.wxapi;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calvatra.arms.di.component.AppComponent;
import com.calvatra.arms.integration.EventBusManager;
import com.cytelor.life.R;
import com.cytelor.life.commonsdk.event.EventMessage;
import com.cytelor.life.commonsdk.base.EbizBaseActivity;
import com.cytelor.life.commonsdk.utils.StatusBarUtils;
import com.cytelor.life.commonsdk.route.RouteManager;
import com.cytelor.life.commonservice.appconfig.bean.ApiConfig;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import logging.core.AppLogger;

public class WXEntryActivity extends EbizBaseActivity implements IWXAPIEventHandler {
    private IWXAPI api;

    /**
     * SDK申请的appId
     */
    private String appId;
    private String logTag = WXEntryActivity.class.getSimpleName();

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return 0;
    }

    @Override
    protected void initDataSafe() {
        // The app id comes from the route manager's API config. api is created only here, so
        // onNewIntent relies on this having run first.
        ApiConfig apiConfig = RouteManager.getInstance().getAppConfigService().getApiConfig();
        appId = apiConfig.getWxAppId();
        apiConfig.getWxSecretId();

        api = WXAPIFactory.createWXAPI(this, appId, false);
        api.registerApp(appId);
        try {
            // handleIntent returns false when the intent carries nothing for this handler. In that
            // case, or on any exception, the activity finishes at once instead of staying open
            // with nothing to show.
            boolean result = api.handleIntent(getIntent(), this);
            AppLogger.tag(logTag).debug("result:=%s", result);
            if (!result) {
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }

    @Override
    public void initView() {
        StatusBarUtils.setLightMode(this, false);
        StatusBarUtils.setTranslucent(this);
        super.initView();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this intent rather than the one that
        // started the activity.
        setIntent(intent);
        api.handleIntent(intent, this);
    }


    @Override
    public void onReq(BaseReq req) {
        req.getType();
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        int result;
        // A SendAuth.Resp marks a login authorization; every other response type is handled as a
        // share result.
        boolean isAuth = resp instanceof SendAuth.Resp;
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:

                // Denied, cancelled and unrecognised codes all post the failure event for their
                // kind: 10027 through postLoginFailedEvent for an auth response, and 10009 through
                // postShareFailedEvent otherwise.
                result = isAuth ? R.string.wechat_login_deny : R.string.wechat_share_send_deny;
                if (isAuth) {
                    postLoginFailedEvent();
                } else {
                    postShareFailedEvent();
                }
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                result = isAuth ? R.string.wechat_login_cancel : R.string.wechat_share_send_cancel;
                if (isAuth) {
                    postLoginFailedEvent();
                } else {
                    postShareFailedEvent();
                }
                break;
            case BaseResp.ErrCode.ERR_OK:

                if (isAuth) {
                    result = R.string.wechat_login_success;
                    // Only a successful auth response carries the code. It is posted with event
                    // 10026 for subscribers and is kept out of the log.
                    String code = ((SendAuth.Resp) resp).code;
                    AppLogger.tag(logTag).debug("wx auth code received");
                    EventBusManager.getInstance().post(
                            new EventMessage<>(10026, code)
                    );
                } else {
                    result = R.string.wechat_share_send_success;
                    EventBusManager.getInstance().post(
                            new EventMessage<>(10008)
                    );
                }
                break;
            default:
                result = R.string.wechat_share_send_unknown;
                if (isAuth) {
                    postLoginFailedEvent();
                } else {
                    postShareFailedEvent();
                }
                break;
        }
        // result is a string resource used only for this log line; the events posted above are
        // what other code acts on.
        AppLogger.tag(logTag).debug("onResp: resultMsg=%s,type=%s", getString(result), resp.getType());
        finish();
    }

    private void postLoginFailedEvent() {
        EventBusManager.getInstance().post(
                new EventMessage<>(10027)
        );
    }

    private void postShareFailedEvent() {
        EventBusManager.getInstance().post(
                new EventMessage<>(10009)
        );
    }
}
