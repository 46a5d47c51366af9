/*
 * Robolectric tests of the settings screen, each with a local AppServer started before the test
 * and stopped after it. The first test puts a 2048-byte file in the app's cache and registers one
 * store activity that resolves the app's market URI. It reaches settings from the mine tab's
 * settings icon, with `MsgCentreTest.opened`, then clears the cache and rates the app through the
 * store dialog. The second test builds settings directly, with no sign-in and no registered store,
 * and checks the logged-out row and the toast that replaces the dialog.
 */
package com.cytelor.life.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cytelor.life.AppProcess;
import com.cytelor.life.main.mvp.ui.activity.MainActivity;
import com.cytelor.life.mine.mvp.ui.activity.SettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import appserver.AppServer;

/** The settings screen, from the mine config's setting route. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {
    /**
     * The AppProcess rule wraps each test, and JUnit requires this field to be public.
     */
    @Rule
    public AppProcess process = new AppProcess();

    private AppServer server;

    @Before
    public void setUp() throws Exception {
        // The server is started before each test and stopped in tearDown.
        server = AppServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void clearingTheCacheEmptiesItAndRatingOpensThisAppInTheChosenStore() throws Exception {
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "page.html");
        // 2048 bytes of data make the reported cache size differ from "0.000B" before the clear.
        Files.write(cached.toPath(), new byte[2048]);
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.cytelor.life"));
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.packageName = "com.example.store";
        store.activityInfo.name = "com.example.store.Details";
        store.nonLocalizedLabel = "示例市场";
        // With this entry, the package manager's query for the market intent returns exactly one
        // store, labelled 示例市场.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(market, store);

        MainActivity main = AppProcess.launchToMain(server);
        RecyclerView orders = AppProcess.openMineTab(main).findViewById(R.id.rv_mine);
        // The mine list has to reach four items before the settings icon is tapped, and this shows
        // that the tab has loaded.
        AppProcess.waitFor(() -> orders.getAdapter() != null && orders.getAdapter().getItemCount() == 4);
        main.findViewById(R.id.iv_mine_set).performClick();
        SettingActivity settings = MsgCentreTest.opened(SettingActivity.class, main).get();

        assertNotEquals("0.000B", ((TextView) settings.findViewById(R.id.tv_cache_size)).getText().toString());
        settings.findViewById(R.id.ll_clear_cache).performClick();
        // These checks run right after the click with no wait, because clearing the cache and
        // updating its size take place within the click.
        assertFalse(cached.exists());
        assertEquals("0.000B", ((TextView) settings.findViewById(R.id.tv_cache_size)).getText().toString());

        settings.findViewById(R.id.tv_score_app).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The main looper has to be idled before the dialog is found by its tag, so that the
        // fragment transaction has run.
        DialogFragment dialog = (DialogFragment) settings.getSupportFragmentManager().findFragmentByTag("AppStoreDialog");
        RecyclerView stores = dialog.getDialog().findViewById(R.id.rv_app_list);
        // The list has one row, because only one store was registered.
        AppProcess.waitFor(() -> stores.getChildCount() == 1);
        assertEquals("示例市场", ((TextView) stores.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        stores.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent opened = shadowOf(settings).getNextStartedActivity();
        // The opened intent keeps the market URI and is bound to the chosen store's package.
        assertEquals(market.getData(), opened.getData());
        assertEquals("com.example.store", opened.getPackage());
        // Either check is accepted, because the dialog may still be in the middle of dismissing.
        assertTrue(dialog.isRemoving() || !dialog.isAdded());
    }

    @Test
    public void loggedOutWithNoStoreInstalledThereIsNoLogoutRowAndRatingOnlySaysSo() {
        // Built with no main screen and no sign-in, so the user is logged out.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(View.GONE, settings.findViewById(R.id.tv_logout).getVisibility());

        settings.findViewById(R.id.tv_score_app).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(settings.getSupportFragmentManager().findFragmentByTag("AppStoreDialog"));
        // With no store resolving the intent, the dialog is never added and a toast from the
        // resource string is shown instead.
        assertEquals(settings.getString(R.string.mine_no_app_store), ShadowToast.getTextOfLatestToast());
    }
}
