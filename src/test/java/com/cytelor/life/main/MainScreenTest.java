/*
 * Tests the main screen's tab bar and tab pages. The first test launches through the launcher,
 * with the server's tabConfig edited beforehand so that its label and colour visibly reach the
 * bar. It then checks switching by tap and by an EventBus message, and that two backs end the app.
 * The other tests start MainActivity the way the splash does, through ARouter with a
 * RouteExtraModel. One checks the bundled tabs and the notifications dialog. The other checks that
 * an extra's flag opens its page. Pages are found by fragment tags equal to their tab positions.
 */
package com.cytelor.life.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calvatra.arms.integration.EventBusManager;
import com.cytelor.life.AppProcess;
import com.cytelor.life.commonsdk.core.TabConfigStore;
import com.cytelor.life.commonsdk.event.EventMessage;
import com.cytelor.life.commonsdk.model.tab.TabCallJs;
import com.cytelor.life.commonsdk.route.RouteExtraModel;
import com.cytelor.life.commonsdk.wdiget.GeneralPairBtnDialog;
import com.cytelor.life.main.mvp.ui.activity.MainActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import appserver.AppServer;

/** The main screen, its tab bar and its tab pages. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    @Rule
    public AppProcess process = new AppProcess();

    private AppServer server;
    /**
     * Used both to switch off notifications through its NotificationManager and as the context
     * ARouter starts from.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = AppServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void fromTheLauncherTheServersTabsSwitchOnTapAndEventAndTwoBacksEndTheApp() {
        // Edited before launch, so what the screen shows proves the app used the server's answer.
        JsonObject tabs = server.config("tabConfig");
        tabs.getAsJsonObject("tabbar").getAsJsonObject("mid").addProperty("label", "理财");
        // Given without alpha, yet the tab shows it fully opaque as 0xFF1E88E5.
        tabs.getAsJsonObject("theme").addProperty("selectedColor", "1E88E5");
        MainActivity main = AppProcess.launchToMain(server);

        TextView home = main.findViewById(R.id.tv_tab_home);
        TextView mid = main.findViewById(R.id.tv_tab_mid);
        TextView mine = main.findViewById(R.id.tv_tab_mine);
        assertEquals("首页", home.getText().toString());
        assertEquals("理财", mid.getText().toString());
        assertEquals("我的", mine.getText().toString());
        assertTrue(home.isSelected());
        assertEquals(0xFF1E88E5, home.getCurrentTextColor());
        assertEquals(0xFF999999, mid.getCurrentTextColor());
        // the selected tab's page shows; the others are added hidden a moment later
        assertPageShown(main, 0, "HomeFragment");
        // One virtual second for the other two pages to be added hidden.
        idle(1000);
        assertTrue(page(main, 1).isHidden());
        assertTrue(page(main, 2).isHidden());

        mid.performClick();
        assertPageShown(main, 1, "WebViewFragment");
        assertTrue(mid.isSelected());
        assertFalse(home.isSelected());
        // The selected tab's tag is saved, here as "mid".
        assertEquals("mid", TabConfigStore.loadTabTag());

        TabCallJs toMine = new TabCallJs();
        toMine.setMainFlag("mine");
        // Event code 10019 carrying a TabCallJs with mainFlag "mine" switches to tab 2, just as a
        // tap would.
        EventBusManager.getInstance().post(new EventMessage<>(10019, toMine));
        assertPageShown(main, 2, "MineFragment");
        assertTrue(mine.isSelected());

        // The first back only shows the toast and keeps the activity; the second one finishes it.
        pressBack(main);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        pressBack(main);
        assertTrue(main.isFinishing());
    }

    @Test
    public void beforeTheServerAnswersTheBundledTabsAndNotificationsOffAsksForThem() {
        // Switched off before start, so the screen asks for notifications with a
        // GeneralPairBtnDialog.
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);

        MainActivity main = startMain(null);

        // Checked right after setup, so these are the bundled label and colour rather than the
        // server's.
        assertEquals("产品", ((TextView) main.findViewById(R.id.tv_tab_mid)).getText().toString());
        assertEquals(0xFFE60012, ((TextView) main.findViewById(R.id.tv_tab_home)).getCurrentTextColor());
        GeneralPairBtnDialog dialog = (GeneralPairBtnDialog) main.getSupportFragmentManager().findFragmentByTag("GeneralPairBtnDialog");
        assertNotNull(dialog);
        assertTrue(dialog.getDialog().isShowing());
    }

    @Test
    public void theRouteExtrasFlagOpensItsPageOverTheMainScreen() {
        RouteExtraModel extra = new RouteExtraModel("http://127.0.0.1:18080/ad");
        extra.setFlag("h5");

        MainActivity main = startMain(extra);

        Intent opened = shadowOf(main).getNextStartedActivity();
        assertNotNull(opened);
        assertTrue(opened.toString(), opened.getComponent().getClassName().endsWith("WebViewActivity"));
        // Notifications are not switched off in this test, and no notifications dialog appears.
        assertNull(main.getSupportFragmentManager().findFragmentByTag("GeneralPairBtnDialog"));
    }

    /** As the splash starts it: through ARouter, with the route extra. */
    private MainActivity startMain(RouteExtraModel extra) {
        // The intent ARouter starts is caught on the application's shadow, then built with
        // Robolectric's setup so it runs through resume.
        ARouter.getInstance().build("/main/MainActivity").withObject("extra", extra).navigation(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private static Fragment page(MainActivity main, int position) {
        // Tab pages are tagged with their position as a string: "0", "1", "2".
        return main.getSupportFragmentManager().findFragmentByTag(String.valueOf(position));
    }

    private static void assertPageShown(MainActivity main, int position, String type) {
        // Lets pending fragment transactions run before the pages are checked.
        idle(100);
        // The page at position must exist, be added and be visible; the others may not be added
        // yet, but any that exist must be hidden.
        for (int i = 0; i < 3; i++) {
            Fragment page = page(main, i);
            if (i == position) {
                assertEquals(type, page.getClass().getSimpleName());
                assertTrue(page.isAdded() && !page.isHidden());
            } else if (page != null) {
                assertTrue(type + " shown, page " + i + " too", page.isHidden());
            }
        }
    }

    private static void pressBack(MainActivity main) {
        // A down and an up event together make one full back press.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    private static void idle(long millis) {
        // Advances the main looper's virtual clock, running the tasks that fall due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
