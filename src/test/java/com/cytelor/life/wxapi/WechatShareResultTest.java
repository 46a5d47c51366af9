/*
 * Checks, under Robolectric, that a share result from WeChat reaches the web page that shared. The
 * test signs in against a local AppServer and opens the mine tab. Tapping the user's name opens
 * WebViewActivity. WechatApp then answers with a successful SendMessageToWX response. Finally the
 * test asserts that the page's WebView last evaluated JavaScript naming appCallWebInJs and
 * weixin_share.
 */
package com.cytelor.life.wxapi;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.cytelor.life.AppProcess;
import com.cytelor.life.R;
import com.cytelor.life.main.mvp.ui.activity.MainActivity;
import com.cytelor.life.webview.H5Page;
import com.cytelor.life.webview.mvp.ui.activity.WebViewActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import appserver.AppServer;

/** Job: WeChat's share result, through WXEntryActivity, reaches the page that shared. */
@RunWith(RobolectricTestRunner.class)
public class WechatShareResultTest {
    @Rule
    public AppProcess process = new AppProcess();

    private AppServer server;

    @Before
    public void setUp() throws Exception {
        // A fresh server runs for each test and is stopped in tearDown.
        server = AppServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aShareResultReachesThePageThatShared() {
        AppProcess.signIn(server, "13900000002", "赵六", false);
        // a page of the app: the mine tab's integral page
        MainActivity main = AppProcess.launchToMain(server);
        TextView name = AppProcess.openMineTab(main).findViewById(R.id.tv_mine_name);
        // Waits until the tab shows the name given at sign-in, so the profile is filled in before
        // the name is tapped.
        AppProcess.waitFor(() -> "赵六".equals(name.getText().toString()));
        name.performClick();
        // The tap starts WebViewActivity through the application; Robolectric records that intent,
        // and it is used here to build the activity.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        WebView browser = new H5Page(Robolectric.buildActivity(WebViewActivity.class, started).setup().get()
                .findViewById(R.id.webview)).browser;

        SendMessageToWX.Resp shared = new SendMessageToWX.Resp();
        shared.errCode = BaseResp.ErrCode.ERR_OK;
        WechatApp.answers(shared);
        // Runs the tasks queued on the main looper by handling the answer, so the JavaScript call
        // exists before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        String call = shadowOf(browser).getLastEvaluatedJavascript();
        // The evaluated call is the assertion message, so a failure shows what the page was
        // actually given.
        assertTrue(call, call.contains("appCallWebInJs") && call.contains("weixin_share"));
    }
}
