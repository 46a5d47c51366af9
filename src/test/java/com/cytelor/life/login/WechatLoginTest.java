package com.cytelor.life.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.cytelor.life.AppProcess;
import com.cytelor.life.R;
import com.cytelor.life.commonsdk.route.RouteManager;
import com.cytelor.life.commonservice.appconfig.bean.ApiConfig;
import com.cytelor.life.commonservice.login.service.UserInfoService;
import com.cytelor.life.login.mvp.ui.activity.BindActivity;
import com.cytelor.life.login.mvp.ui.activity.LoginActivity;
import com.cytelor.life.main.mvp.ui.activity.MainActivity;
import com.cytelor.life.wxapi.WechatApp;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import appserver.AppServer;
import appserver.LoginApi;

/** Job: WeChat login from the login screen; WeChat's answer comes back through WXEntryActivity. */
@RunWith(RobolectricTestRunner.class)
public class WechatLoginTest {
    @Rule
    public AppProcess process = new AppProcess();

    private AppServer server;
    private UserInfoService users;

    @Before
    public void setUp() throws Exception {
        server = AppServer.start();
        users = RouteManager.getInstance().getUserInfoService();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** A logged-out tap on the mine tab; with no SIM the one-click login falls back to the login screen. */
    private LoginActivity openLoginScreen() {
        MainActivity main = AppProcess.launchToMain(server);
        main.findViewById(R.id.tv_tab_mine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.getSupportFragmentManager().findFragmentByTag("2").getView().findViewById(R.id.tv_mine_name).performClick();
        return LoginScreens.next(LoginActivity.class);
    }

    private static SendAuth.Resp auth(int errCode, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        return resp;
    }

    @Test
    public void aCodeOfANewWechatUserAsksToBindAndOfABoundOneSignsIn() throws Exception {
        LoginActivity login = openLoginScreen();
        assertEquals(View.VISIBLE, login.findViewById(R.id.iv_wx_login).getVisibility());
        // the button asks the WeChat SDK, which has no WeChat app to ask here
        LoginScreens.tap(login, R.id.iv_wx_login);
        LoginScreens.waitForToast("微信登录失败");

        // the code of a WeChat user with no phone: the bind screen with the server's third token
        WechatApp.answers(auth(BaseResp.ErrCode.ERR_OK, "wx-code-1"));
        Intent[] started = new Intent[1];
        AppProcess.waitFor(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        Intent bind = started[0];
        assertEquals(BindActivity.class.getName(), bind.getComponent().getClassName());
        String thirdToken = new Gson().fromJson(bind.getStringExtra("extra"), JsonObject.class).get("thirdToken").getAsString();
        assertFalse(users.isLoggedIn());

        // once the server has bound a phone to that WeChat user, the same code signs in through thirdAuthApi
        bindOnServer(thirdToken, LoginScreens.PHONE);
        WechatApp.answers(auth(BaseResp.ErrCode.ERR_OK, "wx-code-1"));
        AppProcess.waitFor(users::isLoggedIn);
        AppProcess.waitFor(() -> LoginScreens.PHONE.equals(users.getUserInfo().getPhoneNo()));
    }

    /** What the bind screen sends: an SMS to the phone, then the phone, its code and the third token. */
    private void bindOnServer(String thirdToken, String phone) throws Exception {
        ApiConfig api = RouteManager.getInstance().getAppConfigService().getApiConfig();
        JsonObject sms = post(api.getSendMsgApi(), "application/x-www-form-urlencoded", "operateType=smslogin&mobile=" + phone);
        JsonObject req = new JsonObject();
        req.addProperty("mobile", phone);
        req.addProperty("smsId", sms.getAsJsonObject("data").get("smsId").getAsString());
        req.addProperty("smsCode", LoginApi.of(server).smsCode(phone));
        req.addProperty("thirdToken", thirdToken);
        assertEquals("0", post(api.getOneLoginApi(), "application/json", req.toString()).getAsJsonObject("data").get("result").getAsString());
    }

    private static JsonObject post(String url, String type, String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", type);
        connection.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        return new Gson().fromJson(new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8), JsonObject.class);
    }

    @Test
    public void aDeniedAuthToasts() {
        openLoginScreen();
        WechatApp.answers(auth(BaseResp.ErrCode.ERR_AUTH_DENIED, null));
        LoginScreens.waitForToast("微信登录失败");
        assertFalse(users.isLoggedIn());
    }
}
