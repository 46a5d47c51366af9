/*
 * Covers SMS login from the login screen through to the main screen against a per-test AppServer,
 * using Robolectric's main looper clock to drive the 60-second resend countdown. The first test
 * walks through the phone-format check, the countdown, a code of the wrong length, a wrong code
 * and finally the right one. It then checks tokens, the next screen and the push alias. The second
 * test shows that a resend within the server's minute needs a captcha: the code changes only after
 * the captcha text is entered.
 */
package com.cytelor.life.login;

import static com.cytelor.life.login.LoginScreens.PHONE;
import static com.cytelor.life.login.LoginScreens.tap;
import static com.cytelor.life.login.LoginScreens.text;
import static com.cytelor.life.login.LoginScreens.type;
import static com.cytelor.life.login.LoginScreens.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.blankj.utilcode.util.EncryptUtils;
import com.cytelor.life.AppProcess;
import com.cytelor.life.commonsdk.route.RouteManager;
import com.cytelor.life.commonservice.login.service.UserInfoService;
import com.cytelor.life.login.mvp.ui.activity.LoginActivity;
import com.cytelor.life.login.mvp.ui.dialog.GraphicVerifyDialog;
import com.cytelor.life.main.mvp.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import appserver.AppServer;
import appserver.LoginApi;

/** SMS login, from the launcher through the login screen to the main screen; the SMS captcha. */
@RunWith(RobolectricTestRunner.class)
public class SmsLoginTest {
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
    public void checksThePhoneSendsTheCodeRefusesAWrongOneAndLogsInWithTheRightOne() throws Exception {
        LoginActivity login = LoginScreens.openLogin(server);

        // Seven digits, which fails the app's phone-format check and answers with a string
        // resource toast.
        type(login, R.id.et_phone_num, "1380013");
        tap(login, R.id.tv_send_code);
        waitForToast(login.getString(R.string.login_check_phone_format));
        // a refused phone leaves the button on for the corrected one
        assertTrue(login.findViewById(R.id.tv_send_code).isEnabled());

        type(login, R.id.et_phone_num, PHONE);
        tap(login, R.id.tv_send_code);
        waitForToast("验证码已发送");
        // The code the server issued, read straight from it.
        String code = LoginApi.of(server).smsCode(PHONE);
        // a minute's countdown before the next code
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(text(login, R.id.tv_send_code).matches("5[78]秒后重新获取"));
        assertFalse(login.findViewById(R.id.tv_send_code).isEnabled());
        // 2 plus 58 makes the full 60 seconds, so the countdown has ended and the button is back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(58));
        assertEquals(login.getString(R.string.login_get_verification_code), text(login, R.id.tv_send_code));
        assertTrue(login.findViewById(R.id.tv_send_code).isEnabled());

        // One digit short, so the app's format check stops it before it is sent.
        type(login, R.id.et_verification_code, code.substring(1));
        tap(login, R.id.tv_login);
        waitForToast(login.getString(R.string.login_check_verification_code_format));

        // A code of the right shape that cannot equal the real one: 000000, or 111111 when the
        // real code is 000000.
        type(login, R.id.et_verification_code, code.equals("000000") ? "111111" : "000000");
        tap(login, R.id.tv_login);
        waitForToast("短信验证码错误");

        type(login, R.id.et_verification_code, code);
        tap(login, R.id.tv_login);
        waitForToast("登录成功");
        UserInfoService users = RouteManager.getInstance().getUserInfoService();
        assertTrue(users.isLoggedIn());
        assertEquals(PHONE, users.getUserInfo().getPhoneNo());
        assertEquals(PHONE, server.user(PHONE).get("mobile").getAsString());
        // A real session holds both tokens, so neither may be empty.
        assertFalse(users.getToken().isEmpty());
        assertFalse(users.getRefreshToken().isEmpty());

        // The login page is finished off-screen, then MainActivity must follow and login must be
        // finishing.
        LoginScreens.finishOffScreenPage(login);
        LoginScreens.next(MainActivity.class);
        assertTrue(login.isFinishing());
        // the push alias is the phone's MD5, lower case
        assertEquals(EncryptUtils.encryptMD5ToString(PHONE).toLowerCase(), AppProcess.jpush("alias"));
    }

    @Test
    public void aSecondCodeWithinTheMinuteGoesOutOnlyWithTheCaptchaShown() {
        LoginActivity login = LoginScreens.openLogin(server);
        type(login, R.id.et_phone_num, PHONE);
        tap(login, R.id.tv_send_code);
        // The first code, kept to detect whether a second one is issued.
        String first = LoginScreens.smsCode(server, login);
        // 60 virtual seconds re-enable the button, as the first test shows, yet the server still
        // refuses a plain resend.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));

        // the server's minute has not passed: it asks for a captcha, and the code goes out with it
        tap(login, R.id.tv_send_code);
        // A one-element array lets the polling lambda keep the dialog it finds.
        GraphicVerifyDialog[] dialog = new GraphicVerifyDialog[1];
        AppProcess.waitFor(() -> (dialog[0] = (GraphicVerifyDialog) login.getSupportFragmentManager()
                .findFragmentByTag("GraphicVerifyDialog")) != null && dialog[0].isAdded());
        // While the dialog is open, the server still holds the first code.
        assertEquals(first, LoginApi.of(server).smsCode(PHONE));
        ((EditText) dialog[0].getView().findViewById(R.id.et_graph_code)).setText(LoginApi.of(server).captchaText());
        // Entering the captcha text sends the request; the wait ends once the server stores a
        // different code.
        AppProcess.waitFor(() -> !first.equals(LoginApi.of(server).smsCode(PHONE)));
    }
}
