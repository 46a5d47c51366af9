/*
 * Types values from the server's appLoading config into the login screen's phone field and taps
 * login, then checks the toast each value gives. An ordinary number falls through to the SMS
 * login's code check. The "show" word toasts the environment and leaves the screen open. The
 * "preEnvironment" word switches the environment service to test mode, finishes the screen and
 * restarts from the splash.
 */
package com.cytelor.life.login;

import static com.cytelor.life.login.LoginScreens.tap;
import static com.cytelor.life.login.LoginScreens.type;
import static com.cytelor.life.login.LoginScreens.waitForToast;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cytelor.life.commonsdk.route.RouteManager;
import com.google.gson.JsonObject;
import com.cytelor.life.commonservice.appparameter.service.EnvironmentService;
import com.cytelor.life.AppProcess;
import com.cytelor.life.login.mvp.ui.activity.LoginActivity;
import com.cytelor.life.splash.mvp.ui.activity.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import appserver.AppServer;

/** The launch config's environment words typed as the account on the login screen. */
@RunWith(RobolectricTestRunner.class)
public class EnvironmentSwitchTest {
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
    public void showToastsTheEnvironmentPreSetsItAndRestartsOtherAccountsLogInAsUsual() {
        LoginActivity login = LoginScreens.openLogin(server);
        // Read from the server, so the typed words match whatever it configures.
        JsonObject launch = server.config("appLoading");
        EnvironmentService environment = RouteManager.getInstance().getEnvironmentService();

        // any other account goes the usual way: here the SMS login's code check
        type(login, R.id.et_phone_num, "10000000003");
        tap(login, R.id.tv_login);
        waitForToast(login.getString(R.string.login_check_verification_code));

        type(login, R.id.et_phone_num, launch.get("show").getAsString());
        tap(login, R.id.tv_login);
        waitForToast(login.getString(R.string.login_environment_prd));
        // Showing the environment changes nothing, so the screen stays open.
        assertFalse(login.isFinishing());

        type(login, R.id.et_phone_num, launch.get("preEnvironment").getAsString());
        tap(login, R.id.tv_login);
        waitForToast(login.getString(R.string.login_set_pre_environment));
        assertTrue(environment.isTestMode());
        assertTrue(login.isFinishing());
        // After the switch, the app starts again from the splash.
        LoginScreens.next(SplashActivity.class);
    }
}
