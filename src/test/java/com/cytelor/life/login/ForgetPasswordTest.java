/*
 * Resets a password through ForgetActivity, against a server where PHONE has an account with an
 * old password set in setUp. New passwords that don't match get the verify-error toast, and
 * matching ones reset the password and close the screen. The test then checks that the server
 * holds the encrypted new password and that the login screen, still open behind, logs in with it.
 */
package com.cytelor.life.login;

import static com.cytelor.life.login.LoginScreens.PHONE;
import static com.cytelor.life.login.LoginScreens.tap;
import static com.cytelor.life.login.LoginScreens.type;
import static com.cytelor.life.login.LoginScreens.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cytelor.life.AppProcess;
import com.cytelor.life.commonsdk.route.RouteManager;
import com.cytelor.life.commonsdk.utils.EncryptUtils;
import com.cytelor.life.login.mvp.ui.activity.ForgetActivity;
import com.cytelor.life.login.mvp.ui.activity.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import appserver.AppServer;
import appserver.LoginApi;

/** A forgotten password reset by SMS from the login screen's link; the new one logs in. */
@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordTest {
    @Rule
    public AppProcess process = new AppProcess();

    private AppServer server;

    @Before
    public void setUp() throws Exception {
        server = AppServer.start();
        // signIn creates the account for PHONE; the password is set afterwards, in the encrypted
        // form the app sends.
        server.signIn(PHONE, "张三");
        LoginApi.of(server).setPassword(PHONE, EncryptUtils.encrypt("old12345"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aCodeToThePhoneAndTheNewPasswordTwiceThenTheNewPasswordLogsIn() {
        LoginActivity login = LoginScreens.openLogin(server);
        // The forgot link is reached from password mode, so that mode is chosen first.
        tap(login, R.id.tv_login_pwd);
        tap(login, R.id.tv_forget_pwd);
        ForgetActivity forget = LoginScreens.next(ForgetActivity.class);

        type(forget, R.id.et_phone, PHONE);
        tap(forget, R.id.tv_send_code);
        LoginApi api = LoginApi.of(server);
        // smsCode waits for the countdown, then reads the code the server sent to PHONE.
        type(forget, R.id.et_msg_code, LoginScreens.smsCode(server, forget));
        type(forget, R.id.et_pwd_new, "new12345");
        // "new12346" differs by one digit, so the reset is refused with the verify-error toast.
        type(forget, R.id.et_pwd_verify, "new12346");
        tap(forget, R.id.tv_pwd_set);
        waitForToast(forget.getString(R.string.login_check_pwd_verify_error));

        // Only the verify field is retyped; phone, code and new password keep their values.
        type(forget, R.id.et_pwd_verify, "new12345");
        tap(forget, R.id.tv_pwd_set);
        waitForToast("找回密码成功");
        assertTrue(forget.isFinishing());
        // the server holds the new password only, as every other flow sends it
        assertEquals(EncryptUtils.encrypt("new12345"), api.password(PHONE));

        // The login screen behind is still live and still in password mode from earlier.
        type(login, R.id.et_phone_num, PHONE);
        type(login, R.id.et_pwd, "new12345");
        tap(login, R.id.tv_login);
        waitForToast("登录成功");
        assertTrue(RouteManager.getInstance().getUserInfoService().isLoggedIn());
    }
}
