package social.wechat.auth.login.helper;

import android.app.Activity;

import com.calvatra.arms.integration.EventBusManager;
import com.cytelor.life.commonsdk.event.EventMessage;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat login over the WeChat OpenSDK: asks the WeChat app for an authorization code. The answer
 * comes back through WXEntryActivity (event 10026 with the code, 10027 on failure); a request that
 * WeChat does not take (the app is absent) is a failure at once.
 */
public class WxLoginHelper {

    private static final WxLoginHelper INSTANCE = new WxLoginHelper();

    public static WxLoginHelper getInstance() {
        return INSTANCE;
    }

    public void login(Activity activity, String appId) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, appId, true);
        api.registerApp(appId);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "login" + System.currentTimeMillis();
        if (!api.sendReq(req)) {
            EventBusManager.getInstance().post(new EventMessage<>(10027));
        }
    }
}
