/*
 * Registers from the login screen's tv_register link against a fresh AppServer that has no user
 * for PHONE. The app's own input checks are proven by showing that nothing reached the server: no
 * SMS code was stored and no user was created. A full registration then logs the new user in. A
 * second registration attempt is refused at the send-code step because the phone is now taken.
 */
package com.cytelor.life.login;

import static com.cytelor.life.login.LoginScreens.PHONE;
import static com.cytelor.life.login.LoginScreens.tap;
import static com.cytelor.life.login.LoginScreens.type;
import static com.cytelor.life.login.LoginScreens.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.cytelor.life.AppProcess;
import com.cytelor.life.commonsdk.route.RouteManager;
import com.cytelor.life.commonsdk.utils.EncryptUtils;
import com.cytelor.life.commonservice.login.service.UserInfoService;
import com.cytelor.life.login.mvp.ui.activity.LoginActivity;
import com.cytelor.life.login.mvp.ui.activity.RegisterActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import appserver.AppServer;
import appserver.LoginApi;

/** Register from the login screen's link; the new user is logged in. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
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
    public void aNewPhoneGetsACodeThePasswordsMustMatchAndTheNewUserIsLoggedIn() {
        // Kept open so the second registration can be started from the same login screen.
        LoginActivity login = LoginScreens.openLogin(server);
        tap(login, R.id.tv_register);
        RegisterActivity register = LoginScreens.next(RegisterActivity.class);

        // (the checks' messages are utilcode toasts; what is checked here is that nothing goes out)
        LoginApi api = LoginApi.of(server);
        // Dropping the first digit leaves a phone one digit short, so the send must be stopped
        // locally and no code stored for it.
        type(register, R.id.et_phone, PHONE.substring(1));
        tap(register, R.id.tv_send_code);
        assertNull(api.smsCode(PHONE.substring(1)));

        type(register, R.id.et_phone, PHONE);
        tap(register, R.id.tv_send_code);
        // Fills in the code that the server issued for this phone.
        type(register, R.id.et_msg_code, LoginScreens.smsCode(server, register));
        type(register, R.id.et_new_pwd, "abc12345");
        // Differs from the new password only in its last character, so only the match check can
        // stop it.
        type(register, R.id.et_verify_pwd, "abc12346");
        tap(register, R.id.tv_register_ok);
        // No user on the server shows that the mismatched pair never went out.
        assertNull(server.user(PHONE));

        type(register, R.id.et_verify_pwd, "abc12345");
        tap(register, R.id.tv_register_ok);
        waitForToast("注册成功");
        // The register screen closes while the login screen stays, which is why the next tap goes
        // to login.
        assertTrue(register.isFinishing());
        UserInfoService users = RouteManager.getInstance().getUserInfoService();
        assertEquals(PHONE, users.getUserInfo().getPhoneNo());
        assertEquals(PHONE, server.user(PHONE).get("mobile").getAsString());
        assertEquals(EncryptUtils.encrypt("abc12345"), api.password(PHONE));
        assertTrue(users.isLoggedIn());

        // the phone is taken now
        tap(login, R.id.tv_register);
        RegisterActivity again = LoginScreens.next(RegisterActivity.class);
        type(again, R.id.et_phone, PHONE);
        tap(again, R.id.tv_send_code);
        // The taken phone is refused when a code is requested, before any other field matters.
        waitForToast("该手机号已注册");
    }
}
