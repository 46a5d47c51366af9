package com.cytelor.life.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.alibaba.fastjson.JSON;
import com.calvatra.arms.integration.EventBusManager;
import com.cytelor.life.AppProcess;
import com.cytelor.life.commonsdk.base.EbizBaseFragment;
import com.cytelor.life.commonsdk.event.EventMessage;
import com.cytelor.life.home.app.prefs.HomeCache;
import com.cytelor.life.home.mvp.model.entity.HomeData;
import com.cytelor.life.home.mvp.ui.dialog.AdDialog;
import com.cytelor.life.home.mvp.ui.fragment.ProductFragment;
import com.cytelor.life.main.mvp.ui.activity.MainActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.gongwen.marqueen.MarqueeView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import appserver.AppServer;

/** The home tab page, reached from the launcher: the main screen's selected tab. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {
    @Rule
    public AppProcess process = new AppProcess();

    private AppServer server;
    private MainActivity main;
    private final AtomicInteger adDialogsShown = new AtomicInteger();
    /** The home page's search hint as its view is made, before any answer can come in. */
    private String firstHint;

    @Before
    public void setUp() throws Exception {
        server = AppServer.start();
        // the launch makes the main screen and its home page at once: its fragments are watched from its creation on
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new ActivityCreated() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, Bundle state) {
                if (!(activity instanceof MainActivity)) return;
                ((MainActivity) activity).getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
                    @Override
                    public void onFragmentAttached(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull Context context) {
                        if (f instanceof AdDialog) adDialogsShown.incrementAndGet();
                    }

                    @Override
                    public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull View v, Bundle state) {
                        if ("0".equals(f.getTag())) firstHint = ((TextView) v.findViewById(R.id.tv_search)).getHint().toString();
                    }
                }, false);
            }
        });
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void cachedDataFirstThenTheServersWhichIsCachedForTheNextStart() {
        // the last start cached the server's data; since then the server changed its search hint
        JsonObject lastStart = server.config("homeApp").deepCopy();
        lastStart.getAsJsonObject("search").addProperty("title", "上次的搜索提示");
        HomeCache.saveHomeData(lastStart.toString());
        setPopWindow(-60, 60);
        server.config("homeApp").getAsJsonObject("search").addProperty("title", "新的搜索提示");

        View page = startHomeTab().getView();
        TextView search = page.findViewById(R.id.tv_search);
        assertEquals("上次的搜索提示", firstHint);

        AppProcess.waitFor(() -> "新的搜索提示".equals(search.getHint().toString()));
        assertEquals(2, pageCount(page.findViewById(R.id.top_banner)));
        assertEquals(1, pageCount(page.findViewById(R.id.sub_banner)));
        // 9 menu entries: pages of 5 and 4, one dot each
        ViewPager menu = page.findViewById(R.id.vp_menu);
        assertEquals(2, menu.getAdapter().getCount());
        assertEquals(2, ((ViewGroup) page.findViewById(R.id.indicator)).getChildCount());
        assertEquals("产品中心", ((TextView) page.findViewById(R.id.tv_menu)).getText().toString());
        // logged out: only the notice that needs no verification
        MarqueeView<?, ?> marquee = page.findViewById(R.id.marqueeView);
        assertEquals(1, marquee.getChildCount());
        assertEquals("3月15日0:00-6:00系统升级，期间部分服务暂停使用",
                ((TextView) marquee.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.handpick_cl).getVisibility());
        TabLayout tabs = page.findViewById(R.id.tabs);
        assertEquals(3, tabs.getTabCount());
        assertEquals("热销", tabs.getTabAt(0).getText().toString());

        // the first tab's product page lists its section; a tap on a product opens its H5 route
        RecyclerView products = firstProductList();
        assertEquals(2, products.getAdapter().getItemCount());
        View row = products.getChildAt(0);
        assertEquals("安心重疾险", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        row.performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertTrue(String.valueOf(opened), opened.getComponent().getClassName().endsWith("WebViewActivity"));

        // the pop-up is inside its window: shown once, and not again when the page reloads (login event)
        assertEquals(1, adDialogsShown.get());
        server.config("homeApp").getAsJsonObject("search").addProperty("title", "登录后的搜索提示");
        EventBusManager.getInstance().post(new EventMessage<>(10001));
        AppProcess.waitFor(() -> "登录后的搜索提示".equals(search.getHint().toString()));
        assertEquals(1, adDialogsShown.get());

        // the fresh data is what the next start draws first
        HomeData cached = JSON.parseObject(HomeCache.getHomeData(), HomeData.class);
        assertEquals("登录后的搜索提示", cached.getSearch().getTitle());
        assertEquals(3, cached.getProduct().size());
    }

    @Test
    public void popOutsideItsWindowIsNotShown() {
        setPopWindow(-120, -60);
        EbizBaseFragment home = startHomeTab();
        // the page's views are back in place of the skeleton once the data is shown
        AppProcess.waitFor(() -> home.getView().findViewById(R.id.tabs) != null
                && ((TabLayout) home.getView().findViewById(R.id.tabs)).getTabCount() == 3);
        assertEquals(0, adDialogsShown.get());
    }

    /** From the launcher to the main screen; the selected tab is home, whose page is tagged "0". */
    private EbizBaseFragment startHomeTab() {
        main = AppProcess.launchToMain(server);
        return (EbizBaseFragment) main.getSupportFragmentManager().findFragmentByTag("0");
    }

    /** Callbacks where only an activity's creation matters. */
    private abstract static class ActivityCreated implements Application.ActivityLifecycleCallbacks {
        public void onActivityStarted(@NonNull Activity activity) { }
        public void onActivityResumed(@NonNull Activity activity) { }
        public void onActivityPaused(@NonNull Activity activity) { }
        public void onActivityStopped(@NonNull Activity activity) { }
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle state) { }
        public void onActivityDestroyed(@NonNull Activity activity) { }
    }

    /** The pop-up's window, in minutes from now. */
    private void setPopWindow(int startMinutes, int endMinutes) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        JsonObject pop = server.config("homeApp").getAsJsonObject("pop");
        pop.addProperty("startTime", format.format(new Date(System.currentTimeMillis() + startMinutes * 60_000L)));
        pop.addProperty("endTime", format.format(new Date(System.currentTimeMillis() + endMinutes * 60_000L)));
    }

    /** The number of pages of a banner (its pager is its first child). */
    private static int pageCount(ViewGroup banner) {
        return ((BGABanner) banner).getItemCount();
    }

    private RecyclerView firstProductList() {
        AppProcess.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            RecyclerView list = productList();
            return list != null && list.getChildCount() > 0;
        });
        return productList();
    }

    private RecyclerView productList() {
        for (Fragment child : main.getSupportFragmentManager().findFragmentByTag("0").getChildFragmentManager().getFragments()) {
            if (child instanceof ProductFragment && child.getView() != null && child.isResumed()) {
                return child.getView().findViewById(R.id.rv_pro);
            }
        }
        return null;
    }
}
