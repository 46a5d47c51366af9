/*
 * Covers logout starting from a signed-in user's mine tab, through settings, to the logout screen.
 * It waits for the profile name and for the mine config before tapping the settings icon, since
 * that icon follows the config's route. The logout is confirmed in the dialog. The test then
 * checks the token sent to logoutApi, the cleared session, and the logged-out header on the same
 * mine page.
 */
package com.cytelor.life.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.cytelor.life.AppProcess;
import com.cytelor.life.commonsdk.route.RouteManager;
import com.cytelor.life.main.mvp.ui.activity.MainActivity;
import com.cytelor.life.mine.cache.MineCache;
import com.cytelor.life.mine.mvp.ui.activity.LogOutActivity;
import com.cytelor.life.mine.mvp.ui.activity.SettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import appserver.AppServer;

/** The logout screen, from the settings screen of a signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class LogOutTest {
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
    public void confirmingLogsTheTokenOutOnTheServerAndTheMinePageShowsTheLoggedOutHeader() {
        AppProcess.signIn(server, "13800000001", "张三", false);
        // Captured before logout, to compare with the token header the server receives.
        String token = RouteManager.getInstance().getUserInfoService().getToken();
        MainActivity main = AppProcess.launchToMain(server);
        View page = AppProcess.openMineTab(main);
        TextView name = page.findViewById(R.id.tv_mine_name);
        // The name appearing shows the profile answer has arrived.
        AppProcess.waitFor(() -> "张三".equals(name.getText().toString()));
        // the settings icon follows the mine config's route, which comes in its own answer
        AppProcess.waitFor(() -> MineCache.loadMineConfig() != null);

        page.findViewById(R.id.iv_mine_set).performClick();
        // MsgCentreTest.opened resolves the activity that the click started from main.
        SettingActivity settings = MsgCentreTest.opened(SettingActivity.class, main).get();
        settings.findViewById(R.id.tv_logout).performClick();
        LogOutActivity logout = MsgCentreTest.opened(LogOutActivity.class, settings).get();

        logout.findViewById(R.id.tv_logout).performClick();
        // The confirmation is the latest dialog shown after the logout tap.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        // Finds the button by the text of the confirm string inside the dialog's view and clicks
        // it.
        AppProcess.viewWithText(confirm.getWindow().getDecorView(), logout.getString(R.string.confirm)).performClick();

        AppProcess.waitFor(logout::isFinishing);
        // lastHeaders is keyed by request path; the logout call must carry the token held before
        // logout.
        assertEquals(token, server.lastHeaders.get("/logoutApi").get("token"));
        assertFalse(RouteManager.getInstance().getUserInfoService().isLoggedIn());
        // The same mine page view falls back to the logged-out header.
        AppProcess.waitFor(() -> "HI，欢迎你".equals(name.getText().toString()));
    }
}
