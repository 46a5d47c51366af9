package com.cytelor.life.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cytelor.life.AppProcess;
import com.cytelor.life.R;
import com.cytelor.life.commonsdk.route.RouteManager;
import com.cytelor.life.commonservice.login.bean.UserInfo;
import com.cytelor.life.commonservice.login.service.UserInfoService;
import com.cytelor.life.login.mvp.ui.activity.BindActivity;
import com.cytelor.life.login.mvp.ui.activity.LoginActivity;
import com.cytelor.life.main.mvp.ui.activity.MainActivity;
import com.cytelor.life.webview.mvp.ui.activity.WebViewActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import appserver.AppServer;

/** Jobs: WeChat login from the login screen, and a WeChat share result reaching the page; WeChat's answers come through WXEntryActivity. */
@RunWith(RobolectricTestRunner.class)
public class WechatCallbackTest {
    @Rule
    public AppProcess process = new AppProcess();

    private AppServer server;
    private Application app;
    private UserInfoService users;

    @Before
    public void setUp() throws Exception {
        server = AppServer.start();
        app = RuntimeEnvironment.getApplication();
        users = RouteManager.getInstance().getUserInfoService();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private Intent nextStarted(Class<?> activity) {
        Intent[] started = new Intent[1];
        AppProcess.waitFor(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null
                && activity.getName().equals(started[0].getComponent().getClassName()));
        return started[0];
    }

    /** A logged-out tap on the mine tab; without a SIM the login screen opens. */
    private LoginActivity openLoginScreen() {
        MainActivity main = AppProcess.launchToMain(server);
        main.findViewById(R.id.tv_tab_mine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.getSupportFragmentManager().findFragmentByTag("2").getView().findViewById(R.id.tv_mine_name).performClick();
        return Robolectric.buildActivity(LoginActivity.class, nextStarted(LoginActivity.class)).setup().get();
    }

    /** The WeChat app's answer, sent to WXEntryActivity through the WeChat SDK's own channel. */
    private void wechatAnswers(BaseResp resp) {
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXEntryActivity.class.getName();
        args.bundle = bundle;
        MMessageActV2.send(app, args);
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, nextStarted(WXEntryActivity.class)).setup().get();
        assertTrue(entry.isFinishing());
    }

    private static SendAuth.Resp auth(int errCode, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        return resp;
    }

    @Test
    public void anAuthCodeSignsInABoundUserAndAsksAnOtherToBind() {
        LoginActivity login = openLoginScreen();
        View wechat = login.findViewById(R.id.iv_wx_login);
        assertEquals(View.VISIBLE, wechat.getVisibility());
        // the button asks the WeChat SDK, which has no WeChat app to ask here
        wechat.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("微信登录失败", ShadowToast.getTextOfLatestToast());

        // a code of a WeChat user bound to no number: the bind screen with the server's third token
        wechatAnswers(auth(BaseResp.ErrCode.ERR_OK, "openid-new"));
        Intent bind = nextStarted(BindActivity.class);
        assertTrue(bind.getStringExtra("extra").contains("thirdToken"));
        assertFalse(users.isLoggedIn());

        // a code of a bound WeChat user signs in
        server.signIn("13900000001", "王五");
        server.user("13900000001").addProperty("openid", "openid-bound");
        wechatAnswers(auth(BaseResp.ErrCode.ERR_OK, "openid-bound"));
        AppProcess.waitFor(users::isLoggedIn);
        AppProcess.waitFor(() -> "13900000001".equals(users.getUserInfo().getPhoneNo()));
    }

    @Test
    public void aDeniedAuthToasts() {
        openLoginScreen();
        ShadowToast.reset();
        wechatAnswers(auth(BaseResp.ErrCode.ERR_AUTH_DENIED, null));
        AppProcess.waitFor(() -> "微信登录失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(users.isLoggedIn());
    }

    @Test
    public void aShareResultReachesThePageThatShared() {
        String[] tokens = server.signIn("13900000002", "赵六");
        users.isPhoneNoBound(tokens[0]);
        users.isIdNoValid(tokens[1]);
        UserInfo user = new UserInfo();
        user.setPhoneNo("13900000002");
        users.saveUserInfo(user, false, false);
        MainActivity main = AppProcess.launchToMain(server);
        main.findViewById(R.id.tv_tab_mine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View name = main.getSupportFragmentManager().findFragmentByTag("2").getView().findViewById(R.id.tv_mine_name);
        AppProcess.waitFor(() -> "赵六".equals(((TextView) name).getText().toString()));
        name.performClick();
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, nextStarted(WebViewActivity.class)).setup().get();
        WebView browser = browserOf(page.getWindow().getDecorView());

        SendMessageToWX.Resp shared = new SendMessageToWX.Resp();
        shared.errCode = BaseResp.ErrCode.ERR_OK;
        wechatAnswers(shared);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(String.valueOf(shadowOf(browser).getLastEvaluatedJavascript()),
                shadowOf(browser).getLastEvaluatedJavascript().contains("weixin_share"));
    }

    private static WebView browserOf(View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = browserOf(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
