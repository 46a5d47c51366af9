package com.cytelor.life;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;

import com.calvatra.arms.utils.PreferenceHelper;
import com.cytelor.amap.AMapConfig;
import com.cytelor.life.commonsdk.route.RouteManager;
import com.cytelor.life.commonservice.login.bean.UserInfo;
import com.cytelor.life.commonservice.login.service.UserInfoService;
import com.cytelor.life.main.mvp.ui.activity.MainActivity;
import com.cytelor.life.splash.mvp.ui.activity.SplashActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import appserver.AppServer;
import cn.jpush.android.api.JPushInterface;

/**
 * Robolectric makes a new Application for each test but keeps the libraries' static state, which on a
 * device dies with the process: the default EventBus, ARouter's init, utilcode's activity tracking and the
 * last location. This rule ends the "process" after each test, and waits for work that the app hands to other
 * threads.
 */
public class AppProcess extends ExternalResource {

    @Override
    protected void after() {
        try {
            ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
            AMapConfig.setLocationData(null);
            // ButterKnife's click debounce is re-armed by a main-looper message that dies with the test
            ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
            ReflectionHelpers.setStaticField(ARouter.class, "hasInit", false);
            ReflectionHelpers.setStaticField(Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "hasInit", false);
            Method clear = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear");
            clear.setAccessible(true);
            clear.invoke(null);
            // utilcode's activity tracking: started count, activity list and app status listeners
            Class<?> tracking = Class.forName("com.blankj.utilcode.util.UtilsActivityLifecycleImpl");
            Constructor<?> fresh = tracking.getDeclaredConstructor();
            fresh.setAccessible(true);
            Object start = fresh.newInstance();
            Field instance = tracking.getDeclaredField("INSTANCE");
            instance.setAccessible(true);
            for (Field field : tracking.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers())) continue;
                field.setAccessible(true);
                field.set(instance.get(null), field.get(start));
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * From the launcher to the main screen, as a user who agreed to the server's terms and saw the guide on an
     * earlier start, with no ad this time; returns once the tab config is in.
     */
    public static MainActivity launchToMain(AppServer server) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        PreferenceHelper.putString(app, "privacy_agreement", server.config("terms").get("compareTag").getAsString());
        PreferenceHelper.putString(app, "version_name", "3.0.0");
        server.config("appLoading").remove("flash");
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent started = awaitStarted();
        waitFor(() -> PreferenceHelper.getString(app, "tabConfig", null) != null);
        return Robolectric.buildActivity(MainActivity.class, started).setup().get();
    }

    /** A tap on the mine tab of the main screen; returns its page, the fragment tagged "2". */
    public static View openMineTab(MainActivity main) {
        main.findViewById(R.id.tv_tab_mine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentByTag("2").getView();
    }

    /** Waits for the screen the app starts next. */
    public static Intent awaitStarted() {
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return started[0];
    }

    /** Waits for the next screen started and checks that it is of this type. */
    public static Intent awaitStarted(Class<?> type) {
        Intent started = awaitStarted();
        assertEquals(type.getName(), started.getComponent().getClassName());
        return started;
    }

    /** Signs in on the server and stores the answer through UserInfoService as LoginPresenter does. */
    public static String[] signIn(AppServer server, String mobile, String name, boolean notify) {
        String[] tokens = server.signIn(mobile, name);
        signedInBefore(tokens[0], tokens[1], mobile, notify);
        return tokens;
    }

    /** Stores a login (token, refresh token and phone) as the app does after its sign-in. */
    public static void signedInBefore(String token, String refreshToken, String mobile, boolean notify) {
        UserInfoService users = RouteManager.getInstance().getUserInfoService();
        users.saveToken(token);
        users.saveRefreshToken(refreshToken);
        UserInfo info = new UserInfo();
        info.setPhoneNo(mobile);
        users.saveUserInfo(info, false, notify);
    }

    /** A static field of JPushInterface (the push stand-in's state), such as the alias or the badge number. */
    public static Object jpush(String field) {
        return ReflectionHelpers.getStaticField(JPushInterface.class, field);
    }

    /** The first text view under view (itself included) showing this text, or null. */
    public static View viewWithText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = viewWithText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The texts of the text views under view (itself included), in tree order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    /** Runs the main looper until the condition holds; fails after 10 s. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
