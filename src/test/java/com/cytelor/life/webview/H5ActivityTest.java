/*
 * Robolectric tests that reach H5 pages through the app's bridge: each test starts a local
 * AppServer, launches to the main screen and has the mid tab's page send a bridge message whose
 * flag chooses the page to open. open builds that message, then builds the activity the app
 * started from its intent, so each test drives the new page through an H5Page and checks the
 * toolbar, the back key and the scripts the app runs back in the page. Page callbacks are read
 * from the last evaluated script, so each check only sees the most recent message. A new server is
 * started before each test and stopped after it.
 */
package com.cytelor.life.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytelor.life.AppProcess;
import com.cytelor.life.commonres.widget.Toolbar;
import com.cytelor.life.commonsdk.route.RouteManager;
import com.cytelor.life.commonservice.login.service.UserInfoService;
import com.cytelor.life.login.mvp.ui.activity.LoginActivity;
import com.cytelor.life.main.mvp.ui.activity.MainActivity;
import com.cytelor.life.webview.mvp.ui.activity.WebViewActivity;
import com.cytelor.life.webview.mvp.ui.activity.WebViewTermsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import appserver.AppServer;

/** An H5 page opened by the h5 flag, its toolbar handlers and its back key. */
@RunWith(RobolectricTestRunner.class)
public class H5ActivityTest {
    /**
     * Relative URLs in a flag's extra are expected to load against this origin; for example,
     * /h5/detail is checked as BASE + "/h5/detail".
     */
    static final String BASE = "http://127.0.0.1:18080";

    @Rule
    public AppProcess process = new AppProcess();

    private AppServer server;

    @Before
    public void setUp() throws Exception {
        // Started per test and stopped in tearDown, so no server state carries from one test to
        // the next.
        server = AppServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** From the launcher to the H5 tab, whose page asks the app (bridge) to open the h5 flag's route. */
    public static WebViewActivity openH5(AppServer server, String extra) {
        // Public and static so that the image upload, page call and QR scan tests in this package
        // reach their pages the same way.
        return open(server, "h5", extra, WebViewActivity.class);
    }

    /** The route of this flag, sent by the mid tab's page once the app has started from the launcher. */
    private static <T extends WebViewActivity> T open(AppServer server, String flag, String extra, Class<T> type) {
        // Brings the app from the launcher to MainActivity against this server; the bridge call
        // below needs the tab page that lives there.
        MainActivity main = AppProcess.launchToMain(server);
        main.findViewById(R.id.tv_tab_mid).performClick();
        // Idling the main looper after the click lets the tab fragment attach and inflate before
        // it is looked up by tag.
        shadowOf(Looper.getMainLooper()).idle();
        // The tab fragment is found by tag "1"; its web_view holds the platform WebView that
        // H5Page wraps.
        H5Page tab = new H5Page(main.getSupportFragmentManager().findFragmentByTag("1").getView().findViewById(R.id.web_view));
        // The extra is spliced in as raw JSON rather than a quoted string, so callers pass object
        // text: flag h5 with extra {"url":"/h5/detail"} gives
        // {"flag":"h5","extra":{"url":"/h5/detail"}}.
        tab.call("bridge", "{\"flag\":\"" + flag + "\",\"extra\":" + extra + "}");
        // Takes the next started intent and throws AssertionError unless it names the given class.
        return H5Page.startedActivity(type);
    }

    @Test
    public void theTermsFlagOpensTheTermsPage() {
        // The terms flag carries an absolute URL and opens WebViewTermsActivity, whose page loads
        // that URL unchanged.
        WebViewTermsActivity terms = open(server, "terms_h5", "{\"url\":\"" + BASE + "/h5/terms\"}", WebViewTermsActivity.class);
        assertEquals(BASE + "/h5/terms", new H5Page(terms.findViewById(R.id.webview)).url());
    }

    @Test
    public void theH5FlagOpensThePageWithItsTitleThePageSetsTheToolbarAndBackClosesIt() {
        WebViewActivity activity = openH5(server, "{\"url\":\"/h5/detail\",\"title\":\"详情\"}");
        H5Page page = new H5Page(activity.findViewById(R.id.webview));
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals(BASE + "/h5/detail", page.url());
        // The page reports its own title "page", yet the next check expects the flag's title, so
        // the title from the extra is what the toolbar keeps.
        page.loaded("page");
        assertEquals("详情", toolbar.getTitleTv().getText().toString());

        page.call("webview_title", "{\"title\":\"订单详情\"}");
        assertEquals("订单详情", toolbar.getTitleTv().getText().toString());

        // The colour string #FF0000 parses to Color.RED, which is what the left text is checked
        // against.
        page.call("webview_left_button", "{\"title\":\"关闭\",\"titleColor\":\"#FF0000\"}");
        assertEquals("关闭", toolbar.getLeftTv().getText().toString());
        assertEquals(Color.RED, toolbar.getLeftTv().getCurrentTextColor());

        // bar_color becomes the toolbar's ColorDrawable background and title_color #FFFFFF the
        // title's Color.WHITE.
        page.call("navigation_color", "{\"bar_color\":\"#123456\",\"title_color\":\"#FFFFFF\"}");
        assertEquals(Color.parseColor("#123456"), ((ColorDrawable) toolbar.getBackground()).getColor());
        assertEquals(Color.WHITE, toolbar.getTitleTv().getCurrentTextColor());

        // the right button: a tap goes back to the page
        page.call("webview_right_button", "{\"title\":\"分享\"}");
        assertEquals("分享", toolbar.getRightTv0().getText().toString());
        assertEquals(View.VISIBLE, toolbar.getRightTv0().getVisibility());
        toolbar.getRightTv0().performClick();
        // A tap sends appCallWebInJs carrying the button's handler name and index 0; lastMessage
        // reads only the newest JsBridge.onMessage script.
        assertEquals("{\"index\":0,\"name\":\"webview_right_button\",\"used\":false}", page.lastMessage("appCallWebInJs"));

        // the set button opens its menu; the page hears which entry was picked
        page.call("webview_set_button", "{\"title\":\"更多\",\"subBtns\":[{\"title\":\"收藏\"},{\"title\":\"举报\"}]}");
        assertEquals("更多", toolbar.getRightTv1().getText().toString());
        toolbar.getRightTv1().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        // The popup's content holds the RecyclerView as its first child.
        RecyclerView list = (RecyclerView) ((ViewGroup) menu.getContentView()).getChildAt(0);
        list.measure(0, 0);
        // Measuring and laying out the list at 500 by 500 creates its view holders; without this,
        // findViewHolderForAdapterPosition returns null.
        list.layout(0, 0, 500, 500);
        assertEquals("举报", ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_title))
                .getText().toString());
        // Picking position 1 dismisses the popup and reports index 1, the zero-based place of that
        // entry in subBtns.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertFalse(menu.isShowing());
        assertEquals("{\"index\":1,\"name\":\"webview_set_button\",\"used\":false}", page.lastMessage("appCallWebInJs"));

        // back with no page history closes the page, which hears of it
        activity.onBackPressed();
        // With no page history, back finishes the activity and sends webview_close to the page.
        assertTrue(activity.isFinishing());
        assertEquals("{\"index\":0,\"name\":\"webview_close\",\"used\":false}", page.lastMessage("appCallWebInJs"));
    }

    @Test
    public void theH5FlagWithoutAUrlOpensTheSiteRoot() {
        WebViewActivity activity = openH5(server, "{\"title\":\"首页\"}");
        // An extra without url loads the site root, BASE + "/".
        assertEquals(BASE + "/", new H5Page(activity.findViewById(R.id.webview)).url());
    }

    @Test
    public void backGoesThroughThePageHistoryAndGoBackClosesNPages() {
        WebViewActivity below = openH5(server, "{\"url\":\"/h5/list\"}");
        H5Page belowPage = new H5Page(below.findViewById(R.id.webview));
        // The lower page opens the upper one the same way, by a bridge call with the h5 flag.
        belowPage.call("bridge", "{\"flag\":\"h5\",\"extra\":{\"url\":\"/h5/item\"}}");
        WebViewActivity top = H5Page.startedActivity(WebViewActivity.class);
        H5Page page = new H5Page(top.findViewById(R.id.webview));
        // the engine's part: the page went on to another address
        shadowOf(page.browser).pushEntryToHistory(BASE + "/h5/item");
        shadowOf(page.browser).pushEntryToHistory(BASE + "/h5/detail");
        top.onBackPressed();
        assertEquals(1, shadowOf(page.browser).getGoBackInvocations());
        assertFalse(top.isFinishing());

        // goBack -2 closes this page and the one below
        page.call("goBack", "{\"index\":\"-2\"}");
        // The count -2, sent as a string, covers the current page as well: both the top page and
        // the one beneath it finish.
        assertTrue(top.isFinishing());
        assertTrue(below.isFinishing());
    }

    @Test
    public void backToLoginAsksThenLogsOutOpensTheLoginScreenAndCloses() {
        // The same service instance is read before and after the dialog, so its login state shows
        // the effect of the confirm tap.
        UserInfoService users = RouteManager.getInstance().getUserInfoService();
        AppProcess.signIn(server, "13800000009", "王五", false);
        WebViewActivity activity = openH5(server, "{\"url\":\"/h5/register\",\"backToLogin\":true}");
        // the splash reloads the profile of a signed-in user
        AppProcess.waitFor(() -> "13800000009".equals(users.getUserInfo().getPhoneNo()));

        // With backToLogin set, back first shows a dialog; the page stays open and the user stays
        // logged in until the confirm button is tapped.
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(activity.isFinishing());
        assertTrue(users.isLoggedIn());
        // Confirming logs the user out and finishes the page in one step.
        AppProcess.viewWithText(dialog.getWindow().getDecorView(), "确定").performClick();
        assertFalse(users.isLoggedIn());
        assertTrue(activity.isFinishing());
        // one-click login has no number here, so its fallback opens the login screen
        AppProcess.awaitStarted(LoginActivity.class);
    }
}
