/*
 * A Robolectric test of the update check during the splash start. In setUp, SplashRun records an
 * earlier agreement and an earlier launch, and the splash ad is removed from the server's
 * appLoading config. Only the server's update settings then decide whether the start stops or
 * reaches the main screen. The same test runs three starts, each with different update settings.
 */
package com.cytelor.life.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.cytelor.life.AppProcess;
import com.cytelor.life.commonsdk.mvp.ui.dialog.UpdateDialog;
import com.cytelor.life.splash.mvp.ui.activity.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import appserver.AppServer;

/**
 * A forced update holds the start, its cancel ends the app; without one, or with none
 * offered to this version, the start goes on.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateGateTest {
    @Rule
    public AppProcess process = new AppProcess();

    private AppServer server;

    @Before
    public void setUp() throws Exception {
        server = AppServer.start();
        SplashRun.grantPermissions();
        SplashRun.earlierStart("20240301", true);
        // Without "flash" the splash shows no ad, so the timing of the start depends on the update
        // check.
        server.config("appLoading").remove("flash");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void forcedUpdateHoldsTheStartAndCancelEndsTheApp() {
        server.setUpdate("30100", "30100", "3.1.0");
        SplashActivity splash = SplashRun.start();
        AppProcess.waitFor(() -> SplashRun.dialog(splash, UpdateDialog.class) != null);
        UpdateDialog dialog = SplashRun.dialog(splash, UpdateDialog.class);
        // Five seconds of looper time pass, no activity starts and the splash stays open, which
        // shows the dialog holds the start.
        SplashRun.runFor(5000);
        assertNull(SplashRun.nextStarted());
        assertFalse(splash.isFinishing());
        // The cancel button's id comes from the commonsdk module's R, the module that owns
        // UpdateDialog.
        SplashRun.click(dialog.getDialog().findViewById(com.cytelor.life.commonsdk.R.id.tv_cancel_update));
        assertTrue(splash.isFinishing());

        // With an update for 3.0.0, the version that earlierStart recorded, the start goes
        // straight to the main screen with no dialog.
        server.setUpdate("30000", "30000", "3.0.0");
        SplashActivity next = SplashRun.start();
        assertEquals(SplashRun.MAIN, AppProcess.awaitStarted().getComponent().getClassName());
        assertNull(SplashRun.dialog(next, UpdateDialog.class));

        // A major version above this app's that offers no update to this app's version
        server.setUpdate("30100", "30000", "3.1.0");
        SplashActivity third = SplashRun.start();
        // No dialog here either, so the offer of 3.1.0 alone does not hold the start.
        assertEquals(SplashRun.MAIN, AppProcess.awaitStarted().getComponent().getClassName());
        assertNull(SplashRun.dialog(third, UpdateDialog.class));
    }
}
