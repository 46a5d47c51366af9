package com.cytelor.life.login;

import static org.junit.Assert.assertFalse;

import com.cytelor.life.AppProcess;
import com.cytelor.life.R;
import com.cytelor.life.commonsdk.route.RouteManager;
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


import appserver.AppServer;

/** Job: WeChat login from the login screen, as WeChat's answer comes back through WXEntryActivity (the button: BindPhoneTest). */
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
        AppProcess.openMineTab(main).findViewById(R.id.tv_mine_name).performClick();
        return LoginScreens.next(LoginActivity.class);
    }

    private static SendAuth.Resp auth(int errCode, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        return resp;
    }

    @Test
    public void aCodeFromWechatGoesToThirdAuthApiWhichAsksANewUserToBind() {
        openLoginScreen();
        // WeChat's code goes to thirdAuthApi; a WeChat user with no phone gets the bind screen with the server's
        // third token (BindPhoneTest goes on from there)
        WechatApp.answers(auth(BaseResp.ErrCode.ERR_OK, "wx-code-1"));
        BindActivity bind = LoginScreens.next(BindActivity.class);
        String extra = bind.getIntent().getStringExtra("extra");
        assertFalse(extra, new Gson().fromJson(extra, JsonObject.class).get("thirdToken").getAsString().isEmpty());
        assertFalse(users.isLoggedIn());
    }

    @Test
    public void aDeniedAuthToasts() {
        openLoginScreen();
        WechatApp.answers(auth(BaseResp.ErrCode.ERR_AUTH_DENIED, null));
        LoginScreens.waitForToast("微信登录失败");
        assertFalse(users.isLoggedIn());
    }
}
