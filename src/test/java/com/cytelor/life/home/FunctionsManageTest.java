/*
 * Opens the shortcut management screen from the home menu and checks its selected and remaining
 * lists against what HomeCache stores. openFromHomeMenu finds the "常用功能" text, climbs to the cell
 * whose parent is a CustomVPItem, taps it and builds the started screen from the captured intent.
 * row lets 100 ms of main-looper time pass before each lookup, so layout after an add or close has
 * settled. storedKeys joins the keys of the stored selection and is read after each change, which
 * shows every change is written at once. The upper limit of 8 and the lower limit of 1 appear as
 * toasts that leave both lists and the store unchanged.
 */
package com.cytelor.life.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytelor.life.AppProcess;
import com.cytelor.life.commonsdk.model.RouteItemModel;
import com.cytelor.life.home.app.prefs.HomeCache;
import com.cytelor.life.home.mvp.ui.activity.FunctionsManageActivity;
import com.cytelor.life.home.mvp.ui.widget.menu.CustomVPItem;
import com.cytelor.life.main.mvp.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import appserver.AppServer;

/** Job: shortcut management, opened from the home menu: the server's functions, kept and changed on the device. */
@RunWith(RobolectricTestRunner.class)
public class FunctionsManageTest {
    @Rule
    public AppProcess process = new AppProcess();

    private AppServer server;
    private FunctionsManageActivity screen;

    @Before
    public void setUp() throws Exception {
        server = AppServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theServersFunctionsAreKeptAddAndCloseMoveThemWithinTheLimitsAndTheChangeStays() {
        MainActivity main = AppProcess.launchToMain(server);
        screen = openFromHomeMenu(main);
        RecyclerView selected = screen.findViewById(R.id.rv_already_select_list);
        RecyclerView remain = screen.findViewById(R.id.rv_remain_list);
        // the server's selection in the order of its keys, the others below in the order of all functions
        AppProcess.waitFor(() -> selected.getAdapter().getItemCount() == 7);
        assertEquals("保单查询", title(selected, 0, R.id.tv_item_already_select));
        assertEquals("在线客服", title(remain, 0, R.id.tv_item_remain));
        assertEquals("f2,f1,f3,f4,f5,f6,f7", storedKeys());

        // a long press shows the add and close buttons; an add moves the function up and is stored
        row(remain, 0).performLongClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_carry_out).getVisibility());
        assertEquals(View.VISIBLE, row(selected, 0).findViewById(R.id.iv_item_already_close).getVisibility());
        row(remain, 0).findViewById(R.id.iv_item_add_remain_touche).performClick();
        // The added function is appended at the end of the selection as f8.
        assertEquals("f2,f1,f3,f4,f5,f6,f7,f8", storedKeys());
        assertEquals("积分商城", title(remain, 0, R.id.tv_item_remain));
        // past the upper limit: the prompt, nothing moves
        row(remain, 0).findViewById(R.id.iv_item_add_remain_touche).performClick();
        assertEquals("首页最多添加8个应用", ShadowToast.getTextOfLatestToast());
        assertEquals(8, selected.getAdapter().getItemCount());

        // a close moves the function back to its place among all functions
        row(selected, 0).findViewById(R.id.iv_iv_item_already_close_touche).performClick();
        assertEquals("f1,f3,f4,f5,f6,f7,f8", storedKeys());
        assertEquals("保单查询", title(remain, 0, R.id.tv_item_remain));
        // Six more closes at position 0 remove f1 and f3 through f7, leaving only f8.
        for (int i = 0; i < 6; i++) {
            row(selected, 0).findViewById(R.id.iv_iv_item_already_close_touche).performClick();
        }
        assertEquals("f8", storedKeys());
        // Closing the last function is refused and the store still holds f8.
        row(selected, 0).findViewById(R.id.iv_iv_item_already_close_touche).performClick();
        assertEquals("首页至少保留1个应用", ShadowToast.getTextOfLatestToast());
        assertEquals("f8", storedKeys());

        // done hides the buttons again
        screen.findViewById(R.id.tv_carry_out).performClick();
        assertEquals(View.GONE, row(selected, 0).findViewById(R.id.iv_item_already_close).getVisibility());

        // reopened, the screen shows the stored selection, not the server's
        screen.findViewById(R.id.tv_come_back).performClick();
        screen = openFromHomeMenu(main);
        RecyclerView again = screen.findViewById(R.id.rv_already_select_list);
        assertEquals(1, again.getAdapter().getItemCount());
        assertEquals("在线客服", title(again, 0, R.id.tv_item_already_select));
        // The full icon list is cached apart from the selection and still holds 10 entries.
        assertEquals(10, HomeCache.getHomeIcons().size());
    }

    /** A tap on the home menu's shortcut entry; returns the screen it opened. */
    private static FunctionsManageActivity openFromHomeMenu(MainActivity main) {
        View menu = main.getWindow().getDecorView();
        AppProcess.waitFor(() -> AppProcess.viewWithText(menu, "常用功能") != null);
        View cell = AppProcess.viewWithText(menu, "常用功能");
        while (!(cell.getParent() instanceof CustomVPItem)) cell = (View) cell.getParent();
        cell.performClick();
        Intent opened = AppProcess.awaitStarted(FunctionsManageActivity.class);
        // The click only records the intent, so the activity is built from it here.
        return Robolectric.buildActivity(FunctionsManageActivity.class, opened).setup().get();
    }

    private static View row(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // findViewByPosition returns null for a row that is not laid out.
        return list.getLayoutManager().findViewByPosition(position);
    }

    private static String title(RecyclerView list, int position, int titleId) {
        return ((TextView) row(list, position).findViewById(titleId)).getText().toString();
    }

    private static String storedKeys() {
        List<String> keys = new ArrayList<>();
        for (RouteItemModel item : HomeCache.getSelectedHomeIcons()) keys.add(item.getKey());
        return String.join(",", keys);
    }
}
