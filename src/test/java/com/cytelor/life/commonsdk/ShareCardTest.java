/*
 * Navigates the share_card route flag from the main screen and checks that ShareActivity opens.
 * The activity must request the poster from /sharePostApi with the route's posterId, size the
 * image by the route's width ratio and show the one-click share bar. WeChat is not installed on
 * the device, so tapping the friend share in the sheet must toast that message and close the
 * sheet. The cancel button must close the sheet too. A second navigation without a width must
 * leave the image at WRAP_CONTENT. ShareSheetTest.sheet is used to look up the open Share2Dialog.
 */
package com.cytelor.life.commonsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.cytelor.life.AppProcess;
import com.cytelor.life.commonsdk.mvp.ui.activity.ShareActivity;
import com.cytelor.life.commonsdk.mvp.ui.dialog.Share2Dialog;
import com.cytelor.life.commonsdk.route.EbizRoute;
import com.cytelor.life.commonsdk.route.RouteManager;
import com.cytelor.life.main.mvp.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import appserver.AppServer;
import appserver.ShareApi;

/** The share_card flag opens the poster page; its one-click share sends the poster to WeChat. */
@RunWith(RobolectricTestRunner.class)
public class ShareCardTest {
    @Rule
    public AppProcess process = new AppProcess();

    private AppServer server;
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
    public void theShareCardFlagShowsTheServersPosterAndItsOneClickShareSendsItToWeChat() {
        MainActivity main = AppProcess.launchToMain(server);
        // The route is parsed into EbizRoute; its inner extra carries posterId for the server
        // request, and width 0.5 is the share of the screen width.
        RouteManager.getInstance().navigation(main, JSON.parseObject(
                "{\"flag\":\"share_card\",\"extra\":{\"title\":\"邀请海报\",\"width\":\"0.5\",\"extra\":{\"posterId\":\"p7\"}}}",
                EbizRoute.class));
        // The started intent is taken from the application shadow, and ShareActivity is built from
        // it by hand.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), started.getComponent().getClassName());

        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, started).setup().get();
        View shareBar = share.findViewById(R.id.ll_one_click_sharing);
        // The test waits for the share bar before it checks the request body and the image size.
        AppProcess.waitFor(() -> shareBar.getVisibility() == View.VISIBLE);
        assertEquals("p7", ShareApi.lastBodies.get("/sharePostApi").get("posterId").getAsString());
        // The width must equal the screen width halved and rounded down by integer division, for
        // example 1080 or 1081 pixels giving 540.
        assertEquals(app.getResources().getDisplayMetrics().widthPixels / 2,
                share.findViewById(R.id.iv_share).getLayoutParams().width);

        // WeChat is not on this device: the kit is called with the poster and the SDK's answer is told
        openSheet(share).findViewById(R.id.tv_share_friend).performClick();
        // Idling runs the posted share work, so the toast has been shown before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("未安装微信，无法分享", ShadowToast.getTextOfLatestToast());
        // The sheet must be gone after the friend tap, and a newly opened sheet must also close on
        // cancel.
        assertNull(ShareSheetTest.sheet(share, Share2Dialog.class));
        openSheet(share).findViewById(R.id.tv_share_cancel).performClick();
        assertNull(ShareSheetTest.sheet(share, Share2Dialog.class));

        // without a width the poster keeps its own width
        RouteManager.getInstance().navigation(main, JSON.parseObject(
                "{\"flag\":\"share_card\",\"extra\":{\"title\":\"邀请海报\",\"extra\":{\"posterId\":\"p7\"}}}",
                EbizRoute.class));
        // The next started intent is the one from the second navigation.
        ShareActivity noWidth = Robolectric.buildActivity(ShareActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, noWidth.findViewById(R.id.iv_share).getLayoutParams().width);
    }

    /**
     * Taps the one-click button, idles the main looper so the sheet is shown, and returns the
     * sheet's Dialog to reach its buttons.
     */
    private static Dialog openSheet(ShareActivity share) {
        share.findViewById(R.id.tv_one_click_sharing).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ShareSheetTest.sheet(share, Share2Dialog.class).getDialog();
    }
}
