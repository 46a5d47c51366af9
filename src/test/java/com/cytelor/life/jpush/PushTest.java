package com.cytelor.life.jpush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.EncryptUtils;
import com.cytelor.life.AppProcess;
import com.cytelor.life.R;
import com.cytelor.life.commonsdk.route.RouteManager;
import com.cytelor.life.commonsdk.event.EventMessage;
import com.cytelor.life.commonservice.login.bean.UserInfo;
import com.cytelor.life.commonservice.login.service.UserInfoService;
import com.cytelor.life.main.mvp.ui.activity.MainActivity;
import com.github.lzyzsd.jsbridge.BridgeWebView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import appserver.AppServer;
import cn.jpush.android.api.JPushInterface;

/** The push jobs, each from the launcher: alias, arrival, opening and the return to the foreground. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    @Rule
    public AppProcess process = new AppProcess();

    private AppServer server;

    @Before
    public void setUp() throws Exception {
        server = AppServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    static Object jpush(String field) {
        try {
            Field f = JPushInterface.class.getDeclaredField(field);
            f.setAccessible(true);
            return f.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Job 1: signed in with a token, the splash fetches the profile and binds its phone; the page's logout unbinds it. */
    @Test
    public void loginBindsTheAliasOfThePhoneAndThePagesLogoutDeletesIt() {
        String[] tokens = server.signIn("13800000007", "王五");
        UserInfoService users = RouteManager.getInstance().getUserInfoService();
        users.isPhoneNoBound(tokens[0]);
        users.isIdNoValid(tokens[1]);
        users.saveUserInfo(new UserInfo(), false, false);

        MainActivity main = AppProcess.launchToMain(server);
        String alias = EncryptUtils.encryptMD5ToString("13800000007").toLowerCase();
        AppProcess.waitFor(() -> alias.equals(jpush("alias")));

        main.findViewById(R.id.tv_tab_mid).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Fragment page = main.getSupportFragmentManager().findFragmentByTag("1");
        BridgeWebView web = page.getView().findViewById(R.id.web_view);
        web.dispatch("logout", "", null);
        AppProcess.waitFor(() -> jpush("alias") == null);
        assertEquals(false, users.isLoggedIn());
    }

    public static class Events {
        final List<Integer> codes = new ArrayList<>();

        @Subscribe
        public void onEvent(EventMessage<?> message) {
            codes.add(message.getCode());
        }
    }

    /** What the push service sends to the app's receiver. */
    static void push(String event, String extras) {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent("cn.jpush.android.intent.RECEIVER_MESSAGE").setPackage(app.getPackageName())
                .putExtra("event", event).putExtra("title", "通知").putExtra("content", "您有一条新消息").putExtra("extras", extras));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Job 2: an arrival raises the stored and launcher badge and posts 10025; a dismissal takes one off, down to 0. */
    @Test
    public void arrivalCountsUpAndPosts10025DismissalCountsDown() {
        AppProcess.launchToMain(server);
        Events subscriber = new Events();
        EventBus.getDefault().register(subscriber);

        push("arrived", null);
        push("arrived", null);
        assertEquals(2, NotificationBadgeStore.getNotificationNum());
        assertEquals(2, jpush("badgeNumber"));
        assertEquals(Arrays.asList(10025, 10025), subscriber.codes);

        push("dismissed", null);
        assertEquals(1, NotificationBadgeStore.getNotificationNum());
        assertEquals(1, jpush("badgeNumber"));
        push("dismissed", null);
        push("dismissed", null);
        assertEquals(0, NotificationBadgeStore.getNotificationNum());
        assertEquals(0, jpush("badgeNumber"));
        EventBus.getDefault().unregister(subscriber);
    }
}
