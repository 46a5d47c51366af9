/*
 * Drives the app's push handling under Robolectric against a fresh AppServer per test. Each test
 * launches to the main screen through AppProcess, then feeds events to the app's receiver by
 * broadcasting the push service's intent. The helpers push, appTask, toBackground and toForeground
 * set up the device state a scenario needs: an arrival, a task list, or stopped and resumed
 * activities. The assertions read results back from the badge store, the jpush state AppProcess
 * keeps, EventBus posts, and the shadow application's queue of started activities.
 */
package com.cytelor.life.jpush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.test.platform.app.InstrumentationRegistry;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.cytelor.life.AppProcess;
import com.cytelor.life.R;
import com.cytelor.life.commonsdk.route.RouteManager;
import com.cytelor.life.commonsdk.core.TabConfigStore;
import com.cytelor.life.commonsdk.event.EventMessage;
import com.cytelor.life.commonsdk.route.RouteExtraModel;
import com.cytelor.life.commonservice.login.bean.UserInfo;
import com.cytelor.life.commonservice.login.service.UserInfoService;
import com.cytelor.life.main.mvp.ui.activity.MainActivity;
import com.cytelor.life.splash.mvp.ui.activity.SplashActivity;
import com.cytelor.life.webview.mvp.ui.activity.WebViewActivity;
import com.github.lzyzsd.jsbridge.BridgeWebView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import appserver.AppServer;

/** The push jobs, each from the launcher: alias, arrival, opening and the return to the foreground. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    /**
     * The rule applies to every test here, and its static helpers (launchToMain, waitFor, jpush,
     * awaitStarted) are used throughout.
     */
    @Rule
    public AppProcess process = new AppProcess();

    /**
     * One server per test: started in setUp and stopped in tearDown.
     */
    private AppServer server;

    @Before
    public void setUp() throws Exception {
        server = AppServer.start();
    }

    @After
    public void tearDown() {
        // @After runs even when a test fails, so the server is stopped either way.
        server.stop();
    }

    /** Signed in with a token, the splash fetches the profile and binds its phone; a page's logout unbinds it. */
    @Test
    public void loginBindsTheAliasOfThePhoneAndThePagesLogoutDeletesIt() {
        // signIn returns the token pair. Index 0 is saved as the access token and index 1 as the
        // refresh token below.
        String[] tokens = server.signIn("13800000007", "王五");
        UserInfoService users = RouteManager.getInstance().getUserInfoService();
        users.saveToken(tokens[0]);
        users.saveRefreshToken(tokens[1]);
        // An empty profile is stored, so the phone that the alias is built from has to come from
        // the server's answer to the splash's fetch.
        users.saveUserInfo(new UserInfo(), false, false);

        MainActivity main = AppProcess.launchToMain(server);
        // The expected alias is the MD5 hex of the phone number, lower-cased because utilcode's
        // encryptMD5ToString gives upper-case hex.
        String alias = EncryptUtils.encryptMD5ToString("13800000007").toLowerCase();
        // Polled rather than read once, since the bind only follows the profile fetch.
        AppProcess.waitFor(() -> alias.equals(AppProcess.jpush("alias")));

        // The middle tab holds the page with the web view, and its fragment is looked up below by
        // tag "1".
        main.findViewById(R.id.tv_tab_mid).performClick();
        // 100 ms of main-looper time lets the fragment transaction and view creation run before
        // the lookup.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Fragment page = main.getSupportFragmentManager().findFragmentByTag("1");
        BridgeWebView web = page.getView().findViewById(R.id.web_view);
        // Calls the bridge's "logout" handler with an empty payload and no callback, as a page's
        // script would.
        web.dispatch("logout", "", null);
        // Null means the alias was deleted, not replaced with another value.
        AppProcess.waitFor(() -> AppProcess.jpush("alias") == null);
        assertFalse(users.isLoggedIn());
    }

    /**
     * Subscriber that records the code of each EventMessage it receives, in order, so a test can
     * assert both the count and the sequence.
     */
    public static class Events {
        /**
         * Package-private so the test reads it directly.
         */
        final List<Integer> codes = new ArrayList<>();

        @Subscribe
        public void onEvent(EventMessage<?> message) {
            codes.add(message.getCode());
        }
    }

    /** What the push service sends to the app's receiver. */
    static void push(String event, String extras) {
        Application app = RuntimeEnvironment.getApplication();
        // setPackage makes the broadcast explicit to the app's own package. "event" names the kind
        // (arrived, dismissed, opened), and "extras" carries the notification's JSON or null.
        app.sendBroadcast(new Intent("cn.jpush.android.intent.RECEIVER_MESSAGE").setPackage(app.getPackageName())
                .putExtra("event", event).putExtra("title", "通知").putExtra("content", "您有一条新消息")
                .putExtra("extras", extras));
        // Idling the main looper delivers the broadcast and runs what the receiver posts, so
        // callers can assert as soon as push returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** An arrival raises the stored and launcher badge and posts 10025; a dismissal takes one off, to 0. */
    @Test
    public void arrivalCountsUpAndPosts10025DismissalCountsDown() {
        AppProcess.launchToMain(server);
        Events subscriber = new Events();
        // Registered on the default bus after launch, so startup has already happened when the
        // pushes are sent.
        EventBus.getDefault().register(subscriber);

        push("arrived", null);
        push("arrived", null);
        // Two arrivals take the count 0 → 1 → 2, both in the store and on the launcher badge.
        assertEquals(2, NotificationBadgeStore.getNotificationNum());
        assertEquals(2, AppProcess.jpush("badgeNumber"));
        assertEquals(Arrays.asList(10025, 10025), subscriber.codes);

        push("dismissed", null);
        assertEquals(1, NotificationBadgeStore.getNotificationNum());
        assertEquals(1, AppProcess.jpush("badgeNumber"));
        push("dismissed", null);
        // Three dismissals after two arrivals go 2 → 1 → 0 → 0: the third leaves the count at 0
        // rather than taking it negative.
        push("dismissed", null);
        assertEquals(0, NotificationBadgeStore.getNotificationNum());
        assertEquals(0, AppProcess.jpush("badgeNumber"));
        // The default bus is process-wide, so the subscriber is removed before the test ends.
        EventBus.getDefault().unregister(subscriber);
    }

    /** A notification's extras: its route (an EbizRoute, as JSON text) to an H5 page. */
    static final String OPENED = new JSONObject()
            .fluentPut("route", "{\"flag\":\"h5\",\"extra\":{\"url\":\"/notice/1\"}}").toJSONString();

    /** The device's task list: the app's task, with the screen on top. */
    static void appTask(Activity top) {
        // A single task entry shaped as the activity manager reports one.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.id = top.getTaskId();
        // The base is the splash, the activity the app's task starts from when launched.
        task.baseActivity = new ComponentName(top, SplashActivity.class);
        task.topActivity = top.getComponentName();
        ActivityManager am = (ActivityManager) top.getSystemService(Context.ACTIVITY_SERVICE);
        // Replaces the shadow's task list with just this task.
        shadowOf(am).setTasks(Collections.singletonList(task));
    }

    /**
     * An opened notification's route opens in the foreground, after the task comes to the front in the
     * background, and through the splash when the app is not running.
     */
    @Test
    public void openedNotificationOpensItsRoute() {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity main = AppProcess.launchToMain(server);
        // The expected page is the route's relative "/notice/1" resolved against the server's base
        // URL.
        String page = TabConfigStore.buildServerUrl("/notice/1");
        // With this task list the app sees itself running, with main on top.
        appTask(main);

        push("opened", OPENED);
        // In the foreground the receiver starts WebViewActivity directly.
        assertEquals(page, openedPage(shadowOf(app).getNextStartedActivity()));

        toBackground();
        assertFalse(AppUtils.isAppForeground());
        push("opened", OPENED);
        // From the background the route still ends in a WebViewActivity start; only that start is
        // asserted here.
        assertEquals(page, openedPage(shadowOf(app).getNextStartedActivity()));

        main.finish();
        // With main finished and the task list emptied, the app appears not to be running.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.emptyList());
        push("opened", OPENED);
        // The first start is then the splash, carrying the notification on.
        Intent splash = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        // Building the splash from its intent, and then the main screen it starts, replays a cold
        // start; the page is asserted only after main is set up.
        Robolectric.buildActivity(SplashActivity.class, splash).setup();
        Robolectric.buildActivity(MainActivity.class, AppProcess.awaitStarted()).setup();
        assertEquals(page, openedPage(shadowOf(app).getNextStartedActivity()));

        // a route with a flag alone goes through the splash too
        push("opened", new JSONObject().fluentPut("route", "{\"flag\":\"mine\"}").toJSONString());
        assertEquals(SplashActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /** Back in the foreground the badge is cleared; after more than an hour away the splash starts again. */
    @Test
    public void foregroundClearsTheBadgeAndAfterAnHourRestartsFromTheSplash() {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity main = AppProcess.launchToMain(server);
        push("arrived", null);
        push("arrived", null);
        assertEquals(2, NotificationBadgeStore.getNotificationNum());
        // Drops the starts queued by launch, so the null check below sees only starts made on
        // return.
        shadowOf(app).clearNextStartedActivities();

        toBackground();
        // 59 minutes of looper time in the background, under the hour.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(59));
        toForeground(main);
        // Returning clears the badge: 2 → 0.
        assertEquals(0, NotificationBadgeStore.getNotificationNum());
        // Under the hour, nothing new is started.
        assertNull(shadowOf(app).getNextStartedActivity());

        toBackground();
        // 61 minutes, over the hour.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(61));
        toForeground(main);
        assertEquals(SplashActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // main is finishing while the splash starts, so the app's flow begins again from the
        // launcher screen.
        assertTrue(main.isFinishing());
    }

    /**
     * Replays restart, start and resume, the order in which Android brings a stopped activity
     * back, so lifecycle observers see the app return.
     */
    static void toForeground(Activity activity) {
        InstrumentationRegistry.getInstrumentation().callActivityOnRestart(activity);
        InstrumentationRegistry.getInstrumentation().callActivityOnStart(activity);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity);
    }

    /** Home pressed: every screen of the app stops. */
    static void toBackground() {
        // Pauses and then stops each activity in utilcode's list, in Android's order, so the app
        // no longer counts as foreground.
        for (Activity activity : ActivityUtils.getActivityList()) {
            InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
            InstrumentationRegistry.getInstrumentation().callActivityOnStop(activity);
        }
    }

    /**
     * Asserts the intent starts WebViewActivity, then returns the URL from its "extra" string
     * parsed as a RouteExtraModel JSON.
     */
    private static String openedPage(Intent intent) {
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        return JSON.parseObject(intent.getStringExtra("extra"), RouteExtraModel.class).getUrl();
    }
}
