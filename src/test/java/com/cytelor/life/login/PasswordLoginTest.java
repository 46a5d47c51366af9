/*
 * Runs password login end to end in Robolectric against an AppServer that each test starts and
 * stops, with the user's password stored on the server only in its EncryptUtils form.
 * passwordLogin switches the login screen to password mode and fills in the phone. Each test then
 * types passwords, taps login and waits on toasts. The first test checks that a too-short password
 * is stopped, then checks the saved session and profile. The second drives the captcha dialog that
 * appears after a failed attempt, reading the shown image through reflection.
 */
package com.cytelor.life.login;

import static com.cytelor.life.login.LoginScreens.PHONE;
import static com.cytelor.life.login.LoginScreens.tap;
import static com.cytelor.life.login.LoginScreens.type;
import static com.cytelor.life.login.LoginScreens.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.cytelor.life.AppProcess;
import com.cytelor.life.commonsdk.route.RouteManager;
import com.cytelor.life.commonsdk.utils.EncryptUtils;
import com.cytelor.life.commonservice.login.service.UserInfoService;
import com.cytelor.life.login.app.storage.LoginCache;
import com.cytelor.life.login.mvp.ui.activity.LoginActivity;
import com.cytelor.life.login.mvp.ui.dialog.GraphicVerifyDialog;
import com.cytelor.life.main.mvp.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import appserver.AppServer;
import appserver.LoginApi;

/** Password login, and the captcha the server asks for after a failed one. */
@RunWith(RobolectricTestRunner.class)
public class PasswordLoginTest {
    /**
     * Typed in plain text by the tests, while setUp stores only its encrypted form on the server.
     */
    private static final String PASSWORD = "abc12345";

    @Rule
    public AppProcess process = new AppProcess();

    private AppServer server;

    @Before
    public void setUp() throws Exception {
        server = AppServer.start();
        // Creates the user on the server first, so that setPassword has an account to attach the
        // password to.
        server.signIn(PHONE, "张三");
        LoginApi.of(server).setPassword(PHONE, EncryptUtils.encrypt(PASSWORD));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private LoginActivity passwordLogin() {
        LoginActivity login = LoginScreens.openLogin(server);
        // The mode tap comes before the phone is typed, so the phone field filled is the one in
        // password mode.
        tap(login, R.id.tv_login_pwd);
        type(login, R.id.et_phone_num, PHONE);
        return login;
    }

    @Test
    public void theEncryptedPasswordLogsInAndTheProfileIsFetched() throws Exception {
        LoginActivity login = passwordLogin();
        // Five characters against PASSWORD's eight, so the app's own length check answers with a
        // string resource toast.
        type(login, R.id.et_pwd, "abc12");
        tap(login, R.id.tv_login);
        waitForToast(login.getString(R.string.login_check_pwd_length));

        type(login, R.id.et_pwd, PASSWORD);
        tap(login, R.id.tv_login);
        waitForToast("登录成功");
        UserInfoService users = RouteManager.getInstance().getUserInfoService();
        // the job number saved first, then the profile from mineApi merged in
        assertEquals(PHONE, LoginCache.getJobNum());
        assertEquals(PHONE, users.getUserInfo().getPhoneNo());
        // Compared with the server's own record, so a match shows the profile was fetched rather
        // than typed locally.
        assertEquals(server.user(PHONE).get("idNo").getAsString(), users.getUserInfo().getIdNo());
        assertTrue(users.isLoggedIn());

        // The login page is finished off-screen first; only then is MainActivity expected as the
        // next screen.
        LoginScreens.finishOffScreenPage(login);
        LoginScreens.next(MainActivity.class);
    }

    @Test
    public void aWrongPasswordIsRefusedThenTheCaptchaTypedGoesWithTheRetry() {
        LoginActivity login = passwordLogin();
        type(login, R.id.et_pwd, "wrong123");
        tap(login, R.id.tv_login);
        waitForToast("账号或密码错误");

        // after a failed login the server asks for a captcha: the dialog shows its image
        type(login, R.id.et_pwd, PASSWORD);
        tap(login, R.id.tv_login);
        // A one-element array lets the polling lambda store the dialog it finds, because a lambda
        // can only capture effectively final locals.
        GraphicVerifyDialog[] dialog = new GraphicVerifyDialog[1];
        AppProcess.waitFor(() -> (dialog[0] = (GraphicVerifyDialog) login.getSupportFragmentManager()
                .findFragmentByTag("GraphicVerifyDialog")) != null && dialog[0].isAdded());
        LoginApi api = LoginApi.of(server);
        // Read before the image is refreshed, so this text belongs to the first captcha.
        String first = api.captchaText();
        byte[] firstImage = shownImage(dialog[0]);

        // a tap on the image loads another; the user types once it shows
        dialog[0].getView().findViewById(R.id.img_code).performClick();
        // Compares references, so any newly assigned byte array counts as a new image, even one
        // with equal bytes.
        AppProcess.waitFor(() -> shownImage(dialog[0]) != firstImage);
        byte[] secondImage = shownImage(dialog[0]);

        // the old captcha's text is refused and another image comes; the text shown is accepted
        ((EditText) dialog[0].getView().findViewById(R.id.et_graph_code)).setText(first);
        // Setting the text is enough to submit; no button is tapped.
        waitForToast("图形验证码错误");
        AppProcess.waitFor(() -> shownImage(dialog[0]) != secondImage);
        // The refusal also made the server issue a fresh captcha, whose text is typed next.
        assertNotEquals(first, api.captchaText());
        ((EditText) dialog[0].getView().findViewById(R.id.et_graph_code)).setText(api.captchaText());
        waitForToast("登录成功");
        assertTrue(RouteManager.getInstance().getUserInfoService().isLoggedIn());
    }

    /** The captcha image that the dialog shows. */
    private static byte[] shownImage(GraphicVerifyDialog dialog) {
        // graphBytes is a private field of the dialog, read through Robolectric's
        // ReflectionHelpers.
        return ReflectionHelpers.getField(dialog, "graphBytes");
    }
}
