/*
 * Runs the third-party login paths from the login screen against a fresh AppServer. A WeChat code
 * posted on the app's event bus with code 10026, as the WeChat callback activity passes it on,
 * leads to the bind screen. The test types a phone there, has a code sent, reads that code from
 * the server, and binds. The same code then logs straight in. The LoginScreens helpers open each
 * screen from the intent the app started and poll for toasts.
 */
package com.cytelor.life.login;

import static com.cytelor.life.login.LoginScreens.PHONE;
import static com.cytelor.life.login.LoginScreens.tap;
import static com.cytelor.life.login.LoginScreens.type;
import static com.cytelor.life.login.LoginScreens.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.calvatra.arms.integration.EventBusManager;
import com.cytelor.life.commonsdk.event.EventMessage;
import com.cytelor.life.commonsdk.route.RouteManager;
import com.cytelor.life.commonservice.login.service.UserInfoService;
import com.cytelor.life.AppProcess;
import com.cytelor.life.login.mvp.ui.activity.BindActivity;
import com.cytelor.life.login.mvp.ui.activity.LoginActivity;
import com.cytelor.life.main.mvp.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import appserver.AppServer;

/** A WeChat user with no phone yet is sent to bind one by SMS, and is logged in; WeChat login without WeChat. */
@RunWith(RobolectricTestRunner.class)
public class BindPhoneTest {
    @Rule
    public AppProcess process = new AppProcess();

    private AppServer server;

    @Before
    public void setUp() throws Exception {
        server = AppServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theThirdPartyTokenOpensTheBindScreenWhichBindsAPhoneBySmsAndLogsIn() {
        // Opened through the main screen, as a logged-out user reaches it.
        LoginActivity login = LoginScreens.openLogin(server);
        // WeChat's answer, as WXEntryActivity hands it on
        EventBusManager.getInstance().post(new EventMessage<>(10026, "wx-code-1"));
        // The code's account has no phone yet, so the app goes on to BindActivity.
        BindActivity bind = LoginScreens.next(BindActivity.class);

        type(bind, R.id.et_phone, PHONE);
        // Sending the code starts the countdown, and smsCode waits for it before reading the code
        // from the server.
        tap(bind, R.id.tv_send_code);
        type(bind, R.id.et_msg_code, LoginScreens.smsCode(server, bind));
        // Binding logs in and moves on to the main screen, closing the bind screen.
        tap(bind, R.id.tv_bind);
        LoginScreens.next(MainActivity.class);
        assertTrue(bind.isFinishing());
        UserInfoService users = RouteManager.getInstance().getUserInfoService();
        assertTrue(users.isLoggedIn());
        // The stored profile now carries the bound phone.
        assertEquals(PHONE, users.getUserInfo().getPhoneNo());

        // bound now: the same WeChat account logs straight in
        EventBusManager.getInstance().post(new EventMessage<>(10026, "wx-code-1"));
        // Same code again: only a success toast is expected, with no bind step.
        waitForToast("登录成功");
    }

    @Test
    public void withTheWeChatAppAbsentTheWeChatButtonsLoginFails() {
        LoginActivity login = LoginScreens.openLogin(server);
        // the launch config turns WeChat login on
        assertEquals(View.VISIBLE, login.findViewById(R.id.iv_wx_login).getVisibility());
        // No WeChat app is installed in the Robolectric environment, so the tap ends in the
        // failure toast.
        tap(login, R.id.iv_wx_login);
        waitForToast("微信登录失败");
    }
}
