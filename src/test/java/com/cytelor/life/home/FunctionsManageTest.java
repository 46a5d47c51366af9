package com.cytelor.life.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cytelor.life.AppProcess;
import com.cytelor.life.commonsdk.model.RouteItemModel;
import com.cytelor.life.commonsdk.route.RouteHub;
import com.cytelor.life.home.app.prefs.HomeCache;
import com.cytelor.life.home.mvp.ui.activity.FunctionsManageActivity;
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

/** Job: shortcut management, opened at its route once the app has started from the launcher. */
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
    public void addAndCloseMoveFunctionsWithinTheLimitsAndAreStored() {
        StringBuilder all = new StringBuilder("[");
        for (int i = 1; i <= 10; i++) {
            all.append(i > 1 ? "," : "").append("{\"key\":\"k").append(i).append("\",\"title\":\"功能").append(i)
                    .append("\",\"route\":\"{\\\"flag\\\":\\\"h5\\\"}\"}");
        }
        String total = all.append("]").toString();
        HomeCache.saveHomeIcons(total, total.substring(0, total.indexOf(",{\"key\":\"k8\"")) + "]");
        MainActivity main = AppProcess.launchToMain(server);
        ARouter.getInstance().build(RouteHub.function).navigation(main);
        screen = Robolectric.buildActivity(FunctionsManageActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView selected = screen.findViewById(R.id.rv_already_select_list);
        RecyclerView remain = screen.findViewById(R.id.rv_remain_list);
        assertEquals(7, selected.getAdapter().getItemCount());
        assertEquals("功能8", title(remain, 0, R.id.tv_item_remain));

        // a long press shows the add and close buttons; an add moves the function up and is stored
        row(remain, 0).performLongClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_carry_out).getVisibility());
        assertEquals(View.VISIBLE, row(selected, 0).findViewById(R.id.iv_item_already_close).getVisibility());
        row(remain, 0).findViewById(R.id.iv_item_add_remain_touche).performClick();
        assertEquals("k1,k2,k3,k4,k5,k6,k7,k8", storedKeys());
        assertEquals("功能9", title(remain, 0, R.id.tv_item_remain));
        // past the upper limit: the prompt, nothing moves
        row(remain, 0).findViewById(R.id.iv_item_add_remain_touche).performClick();
        assertEquals("首页最多添加8个应用", ShadowToast.getTextOfLatestToast());
        assertEquals(8, selected.getAdapter().getItemCount());

        // a close moves the function back to its place among all functions
        row(selected, 0).findViewById(R.id.iv_iv_item_already_close_touche).performClick();
        assertEquals("k2,k3,k4,k5,k6,k7,k8", storedKeys());
        assertEquals("功能1", title(remain, 0, R.id.tv_item_remain));
        for (int i = 0; i < 6; i++) {
            row(selected, 0).findViewById(R.id.iv_iv_item_already_close_touche).performClick();
        }
        assertEquals("k8", storedKeys());
        row(selected, 0).findViewById(R.id.iv_iv_item_already_close_touche).performClick();
        assertEquals("首页至少保留1个应用", ShadowToast.getTextOfLatestToast());
        assertEquals("k8", storedKeys());
        assertEquals("功能8", title(selected, 0, R.id.tv_item_already_select));

        // done hides the buttons again
        screen.findViewById(R.id.tv_carry_out).performClick();
        assertEquals(View.GONE, row(selected, 0).findViewById(R.id.iv_item_already_close).getVisibility());
        assertEquals(10, HomeCache.getHomeIcons().size());
    }

    private static View row(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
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
