/*
 * Tests the password-setting screen, which is reached by routing an EbizRoute named pwd_setting
 * through RouteManager from the main screen, for a user signed in before each test. openPwdSetting
 * launches the main screen, routes, and returns the PwdActivity that opens next. Each test waits
 * for place_holder to turn GONE before it reads the form, because whether the old-password row
 * shows depends on whether the server holds a password. The server's stored value, read through
 * LoginApi, is the proof that each change took effect.
 */
package com.cytelor.life.login;

import static com.cytelor.life.login.LoginScreens.PHONE;
import static com.cytelor.life.login.LoginScreens.tap;
import static com.cytelor.life.login.LoginScreens.type;
import static com.cytelor.life.login.LoginScreens.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.cytelor.life.AppProcess;
import com.cytelor.life.commonsdk.route.EbizRoute;
import com.cytelor.life.commonsdk.route.RouteExtraModel;
import com.cytelor.life.commonsdk.route.RouteManager;
import com.cytelor.life.commonsdk.utils.EncryptUtils;
import com.cytelor.life.login.mvp.ui.activity.PwdActivity;
import com.cytelor.life.main.mvp.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import appserver.AppServer;
import appserver.LoginApi;

/** The password screen, opened by the router table's pwd_setting flag for a logged-in user. */
@RunWith(RobolectricTestRunner.class)
public class PwdSettingTest {
    @Rule
    public AppProcess process = new AppProcess();

    private AppServer server;
    private LoginApi api;

    @Before
    public void setUp() throws Exception {
        server = AppServer.start();
        // Kept so that tests can seed the stored password and read it back.
        api = LoginApi.of(server);
        AppProcess.signIn(server, PHONE, "张三", false);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private PwdActivity openPwdSetting() {
        MainActivity main = AppProcess.launchToMain(server);
        RouteManager.getInstance().navigation(main, new EbizRoute("pwd_setting", new RouteExtraModel()));
        // Returns the activity that the route started, not the main screen.
        return LoginScreens.next(PwdActivity.class);
    }

    @Test
    public void aChangeNeedsTheRightOldPassword() {
        api.setPassword(PHONE, EncryptUtils.encrypt("old12345"));
        PwdActivity pwd = openPwdSetting();
        // The form rows are checked only after place_holder has gone, so their visibility reflects
        // the loaded state.
        AppProcess.waitFor(() -> pwd.findViewById(R.id.place_holder).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, pwd.findViewById(R.id.cl_old_pwd).getVisibility());

        type(pwd, R.id.et_old_pwd, "bad12345");
        type(pwd, R.id.et_new_pwd, "new12345");
        type(pwd, R.id.et_verify_pwd, "new12345");
        tap(pwd, R.id.tv_pwd_setting);
        waitForToast("原密码错误");
        // A refused change leaves the stored password as it was.
        assertEquals(EncryptUtils.encrypt("old12345"), api.password(PHONE));

        // Only the old password is retyped; the new and verify fields keep their earlier text.
        type(pwd, R.id.et_old_pwd, "old12345");
        tap(pwd, R.id.tv_pwd_setting);
        waitForToast("密码设置成功");
        assertEquals(EncryptUtils.encrypt("new12345"), api.password(PHONE));
        // Success leads back to MainActivity and finishes the password screen.
        LoginScreens.next(MainActivity.class);
        assertTrue(pwd.isFinishing());
    }

    @Test
    public void withNoPasswordYetTheOldPasswordRowIsHiddenAndOnlyTheNewOneIsSet() {
        // No setPassword call here, so the server holds no password for PHONE.
        PwdActivity pwd = openPwdSetting();
        AppProcess.waitFor(() -> pwd.findViewById(R.id.place_holder).getVisibility() == View.GONE);
        assertEquals(View.GONE, pwd.findViewById(R.id.cl_old_pwd).getVisibility());

        type(pwd, R.id.et_new_pwd, "new12345");
        type(pwd, R.id.et_verify_pwd, "new12345");
        tap(pwd, R.id.tv_pwd_setting);
        waitForToast("密码设置成功");
        assertEquals(EncryptUtils.encrypt("new12345"), api.password(PHONE));
    }
}
