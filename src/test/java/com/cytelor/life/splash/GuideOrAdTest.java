package com.cytelor.life.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;


import com.cytelor.life.AppProcess;
import com.cytelor.life.commonsdk.route.RouteManager;
import com.cytelor.life.splash.mvp.ui.activity.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import appserver.AppServer;
import cn.bingoogolapple.bgabanner.BGABanner;

/** The guide on the first start of 3.0.0, the timed ad on later ones; both end on MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class GuideOrAdTest {
    @Rule
    public AppProcess process = new AppProcess();

    private AppServer server;

    @Before
    public void setUp() throws Exception {
        server = AppServer.start();
        SplashRun.grantPermissions();
        SplashRun.earlierStart("20240301", false);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static SplashActivity startWithAd() {
        SplashActivity splash = SplashRun.start();
        View ad = splash.findViewById(R.id.iv_ad);
        AppProcess.waitFor(() -> ad.getVisibility() == View.VISIBLE);
        return splash;
    }

    @Test
    public void guideOnceThenTheAdWithSkipTimeoutAndTap() {
        // first start of 3.0.0: three guide pages, the enter button on the last
        SplashActivity first = SplashRun.start();
        BGABanner guide = first.findViewById(R.id.guide_banner);
        AppProcess.waitFor(() -> guide.getVisibility() == View.VISIBLE);
        assertEquals(3, guide.getItemCount());
        View enter = first.findViewById(R.id.rl_enter_btn);
        assertEquals(View.GONE, enter.getVisibility());
        guide.setCurrentItem(2);
        assertEquals(View.VISIBLE, enter.getVisibility());
        SplashRun.click(first.findViewById(R.id.tv_enter));
        assertEquals(SplashRun.MAIN, AppProcess.awaitStarted().getComponent().getClassName());
        assertTrue(first.isFinishing());

        // later start: the ad with its skip countdown; skip goes on
        SplashActivity second = startWithAd();
        assertEquals(View.GONE, second.findViewById(R.id.guide_banner).getVisibility());
        TextView skip = second.findViewById(R.id.tv_skip);
        AppProcess.waitFor(() -> skip.getVisibility() == View.VISIBLE);
        SplashRun.runFor(1000);
        assertTrue(skip.getText().toString(), skip.getText().toString().matches("跳过 [12]"));
        SplashRun.click(skip);
        assertEquals(SplashRun.MAIN, AppProcess.awaitStarted().getComponent().getClassName());

        // the ad's time (3 s) runs out: on to the main screen
        SplashActivity third = startWithAd();
        SplashRun.runFor(4000);
        assertEquals(SplashRun.MAIN, AppProcess.awaitStarted().getComponent().getClassName());
        assertTrue(third.isFinishing());

        // a tap on the ad of a signed-in user (the route goes with a valid token only): the main screen gets it
        String[] tokens = server.signIn("13800000001", "张三");
        RouteManager.getInstance().getUserInfoService().saveToken(tokens[0]);
        SplashActivity fourth = startWithAd();
        SplashRun.click(fourth.findViewById(R.id.iv_ad));
        Intent main = AppProcess.awaitStarted();
        assertEquals(SplashRun.MAIN, main.getComponent().getClassName());
        String extra = main.getStringExtra("extra");
        assertTrue(extra, extra.contains("\"flag\":\"h5\"") && extra.contains("/h5/activity/spring"));
    }
}
