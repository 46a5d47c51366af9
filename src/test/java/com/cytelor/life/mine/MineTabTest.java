package com.cytelor.life.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cytelor.life.AppProcess;
import com.cytelor.life.commonsdk.route.RouteManager;
import com.cytelor.life.commonservice.login.service.UserInfoService;
import com.cytelor.life.main.mvp.ui.activity.MainActivity;
import com.cytelor.life.mine.cache.MineCache;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import appserver.AppServer;

/** The Mine tab page, reached from the launcher by a tap on the mine tab. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {
    @Rule
    public AppProcess process = new AppProcess();

    private AppServer server;
    private UserInfoService users;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        server = AppServer.start();
        users = RouteManager.getInstance().getUserInfoService();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** From the launcher to the main screen, then a tap on the mine tab; its page is the fragment tagged "2". */
    private View openMineTab() {
        main = AppProcess.launchToMain(server);
        View view = AppProcess.openMineTab(main);
        Fragment page = main.getSupportFragmentManager().findFragmentByTag("2");
        assertTrue(page.isAdded() && !page.isHidden());
        return view;
    }

    @Test
    public void loggedOutHeaderThenTheProfileOnSignInThenClearedOnLogout() {
        View page = openMineTab();
        TextView name = page.findViewById(R.id.tv_mine_name);
        TextView integral = page.findViewById(R.id.tv_mine_department);

        // logged out: the welcome header; the server's appmine config gives the order buttons
        AppProcess.waitFor(() -> AppProcess.texts(page).contains("全部订单"));
        assertTrue(AppProcess.texts(page).containsAll(List.of("待支付", "承保中", "保障中", "全部订单")));
        assertEquals("HI，欢迎你", name.getText().toString());
        assertEquals(View.GONE, page.findViewById(R.id.iv_level).getVisibility());
        assertEquals(View.GONE, integral.getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.iv_mine_services).getVisibility());

        // sign-in posts event 10001: the page asks mineApi for the profile
        AppProcess.signIn(server, "13800000001", "张三", true);
        AppProcess.waitFor(() -> "张三".equals(name.getText().toString()));
        assertEquals("积分120", integral.getText().toString());
        assertEquals(View.VISIBLE, integral.getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.iv_level).getVisibility());
        assertEquals("110101199001010011", users.getUserInfo().getIdNo());
        assertEquals("张三", MineCache.loadMineData().getUsername());

        // a tap on the name opens the config's integral route
        page.findViewById(R.id.tv_mine_name).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertTrue(String.valueOf(started), started.getStringExtra("extra").contains("/h5/integral"));

        // logout posts event 10002: the cached profile goes and the logged-out header is back
        users.startLogin(main, false);
        AppProcess.waitFor(() -> "HI，欢迎你".equals(name.getText().toString()));
        assertEquals(View.GONE, page.findViewById(R.id.iv_level).getVisibility());
        assertEquals(View.GONE, integral.getVisibility());
        assertNull(MineCache.loadMineData());
    }

    @Test
    public void withoutAnImageTheAvatarFollowsTheIdSexDigitAndALaterStartShowsTheCacheFirst() {
        AppProcess.signIn(server, "13800000002", "李四", false);
        server.user("13800000002").addProperty("headPortraitUrl", "");
        server.user("13800000002").addProperty("idNo", "110101199001010022");

        View page = openMineTab();
        AppProcess.waitFor(() -> "李四".equals(((TextView) page.findViewById(R.id.tv_mine_name)).getText().toString()));
        // the 17th digit, 2, is even
        assertEquals(R.mipmap.mine_girl, shadowOf(page.findViewById(R.id.iv_mine_avatar).getBackground()).getCreatedFromResId());

        // on a later start the page shows the cached profile and config before any answer comes
        View next = openMineTab();
        assertEquals("李四", ((TextView) next.findViewById(R.id.tv_mine_name)).getText().toString());
        assertEquals(R.mipmap.mine_girl, shadowOf(next.findViewById(R.id.iv_mine_avatar).getBackground()).getCreatedFromResId());
        assertEquals(4, ((RecyclerView) next.findViewById(R.id.rv_mine)).getAdapter().getItemCount());
    }

    @Test
    public void anUncertifiedUserStaysOnTheAvatarTapWhenTheConfigHasNoCertification() {
        AppProcess.signIn(server, "13800000003", "赵六", false);
        server.user("13800000003").addProperty("authStatus", "0");
        server.config("appmine").remove("certification");

        View page = openMineTab();
        AppProcess.waitFor(() -> "去实名".equals(((TextView) page.findViewById(R.id.tv_mine_name)).getText().toString()));
        shadowOf(main).clearNextStartedActivities();
        page.findViewById(R.id.iv_mine_avatar).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
