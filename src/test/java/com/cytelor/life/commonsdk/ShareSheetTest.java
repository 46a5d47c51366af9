/*
 * Drives the app's router with the share2, share, share_common and share_wx flags on one main
 * screen, and checks the sheet each opens, the answers its channels report and what they leave
 * behind. route parses a JSON route, attaches a callback that appends each answer to the shared
 * answers list, navigates and drains the main looper. sheet drains the looper again and returns
 * the first fragment of the requested type, or null once that sheet has closed. The steps run in
 * sequence, and answers is cleared between them so each comparison of answers.toString() sees only
 * that step's results.
 */
package com.cytelor.life.commonsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.cytelor.life.AppProcess;
import com.cytelor.life.commonsdk.mvp.ui.activity.ShareActivity;
import com.cytelor.life.commonsdk.mvp.ui.dialog.Share2Dialog;
import com.cytelor.life.commonsdk.mvp.ui.dialog.ShareCommonDialog;
import com.cytelor.life.commonsdk.route.EbizRoute;
import com.cytelor.life.commonsdk.route.RouteManager;
import com.cytelor.life.main.mvp.ui.activity.MainActivity;
import com.cytelor.tencentkit.wechat.ui.ShareDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import appserver.AppServer;

/** The share, share2, share_common and share_wx flags, and the share sheet's channels. */
@RunWith(RobolectricTestRunner.class)
public class ShareSheetTest {
    @Rule
    public AppProcess process = new AppProcess();

    private AppServer server;
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Filled only by the callback that route attaches; the list's toString wraps the answers in
     * brackets, so one answer compares as "[{...}]".
     */
    private final List<String> answers = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = AppServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theShareFlagsOpenTheirSheetsAndTheChannelsSaveShareAndOpenThePoster() {
        // Marked as mounted before the launch, because the save-image channel checked further down
        // writes into the public pictures directory.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MainActivity main = AppProcess.launchToMain(server);

        // With a poster that has a width, the sheet shows the poster entry and hides the card
        // entry.
        route(main, "{\"flag\":\"share2\",\"extra\":{\"title\":\"理财\",\"url\":\"http://127.0.0.1:18080/p\","
                + "\"poster\":{\"title\":\"海报\",\"width\":\"0.6\",\"extra\":{\"posterId\":\"p1\"}}}}");
        Share2Dialog share2 = sheet(main, Share2Dialog.class);
        assertEquals(View.VISIBLE, share2.getDialog().findViewById(R.id.tv_share_poster).getVisibility());
        assertEquals(View.GONE, share2.getDialog().findViewById(R.id.tv_share_card).getVisibility());
        // The friend-circle entry reports shareToType 1 with imgSuccess 0 and closes the sheet,
        // which the null lookup below confirms.
        share2.getDialog().findViewById(R.id.tv_share_friend_circle).performClick();
        assertEquals("[{\"shareToType\":1,\"imgSuccess\":0}]", answers.toString());
        assertNull(sheet(main, Share2Dialog.class));

        // a poster without a width still opens the poster page
        route(main, "{\"flag\":\"share2\",\"extra\":{\"title\":\"理财\",\"url\":\"http://127.0.0.1:18080/p\","
                + "\"poster\":{\"title\":\"海报\",\"extra\":{\"posterId\":\"p1\"}}}}");
        sheet(main, Share2Dialog.class).getDialog().findViewById(R.id.tv_share_poster).performClick();
        // getNextStartedActivity takes the oldest start from the shadow's queue, so each check
        // sees the start caused by the click just before it.
        assertEquals(ShareActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // Cleared so the share step's expected list holds only its own answer, whatever the
        // earlier steps added.
        answers.clear();
        route(main, "{\"flag\":\"share\",\"extra\":{\"title\":\"理财\",\"url\":\"http://127.0.0.1:18080/p\"}}");
        sheet(main, ShareDialog.class).getDialog().findViewById(R.id.tv_share_friend).performClick();
        assertEquals("[{\"shareToType\":0,\"imgSuccess\":0}]", answers.toString());
        assertNull(sheet(main, ShareDialog.class));

        String images = "[\"http://127.0.0.1:18080/img/a.png\",\"http://127.0.0.1:18080/img/b.png\"]";
        // Each channel's route is a JSON string nested inside the channel JSON, with the image
        // list escaped one level deeper; parsing and re-serialising gives a compact string that
        // the route step quotes again, so content reaches the sheet as a string holding JSON.
        String channels = JSON.toJSONString(JSON.parseObject("{\"channel\":["
                + "{\"btnTitle\":\"微信\",\"route\":\"{\\\"flag\\\":\\\"wx_friend\\\",\\\"extra\\\":{\\\"text\\\":\\\"hi\\\"}}\"},"
                + "{\"btnTitle\":\"保存图片\",\"route\":\"{\\\"flag\\\":\\\"save_image\\\",\\\"extra\\\":{\\\"images\\\":" + images.replace("\"", "\\\"") + "}}\"},"
                + "{\"btnTitle\":\"海报\",\"route\":\"{\\\"flag\\\":\\\"poster\\\",\\\"extra\\\":{\\\"title\\\":\\\"海报\\\"}}\"}]}"));
        answers.clear();
        route(main, "{\"flag\":\"share_common\",\"extra\":{\"content\":" + JSON.toJSONString(channels) + "}}");
        // Each channel becomes one row, in the order of the channel array, so position 1 is the
        // save-image entry.
        RecyclerView list = sheet(main, ShareCommonDialog.class).getDialog().findViewById(R.id.rv_share);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("保存图片", ((TextView) item(list, 1).findViewById(R.id.tv_title)).getText().toString());

        // Position 2 is the poster channel, which opens the share activity rather than answering.
        item(list, 2).performClick();
        assertEquals(ShareActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        item(list, 1).performClick();
        // Saving completes off the main thread, so the test polls until an answer arrives:
        // shareToType -1 with imgSuccess 1, and one jpg per image URL, two in all.
        AppProcess.waitFor(() -> !answers.isEmpty());
        assertEquals("[{\"shareToType\":-1,\"imgSuccess\":1}]", answers.toString());
        File album = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        assertEquals(2, album.listFiles((dir, name) -> name.endsWith(".jpg")).length);
        assertNull(sheet(main, ShareCommonDialog.class));

        // Even without the app installed, share_wx copies its content to the clipboard before the
        // toast reports that the app is not installed.
        route(main, "{\"flag\":\"share_wx\",\"extra\":{\"type\":\"wx_friend\",\"content\":\"邀请码 8866\"}}");
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("邀请码 8866", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("未安装微信，无法分享", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Parses the route, hooks the answer callback into its extra, navigates, and idles so any
     * sheet is shown before this returns.
     */
    private void route(FragmentActivity activity, String json) {
        EbizRoute route = JSON.parseObject(json, EbizRoute.class);
        route.getExtra().setCallBackFun(answers::add);
        RouteManager.getInstance().navigation(activity, route);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idles first so pending fragment commits and dismissals are applied; the assertNull checks
     * rely on the null returned when no fragment of the type remains.
     */
    static <T extends Fragment> T sheet(FragmentActivity activity, Class<T> type) {
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().getFragments().stream()
                .filter(type::isInstance).map(type::cast).findFirst().orElse(null);
    }

    private static View item(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for a position with no laid-out holder, so
        // asking for such a row throws here.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
