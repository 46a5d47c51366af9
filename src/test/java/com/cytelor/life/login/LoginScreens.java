package com.cytelor.life.login;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.cytelor.life.AppProcess;
import com.cytelor.life.commonsdk.route.RouteExtraModel;
import com.cytelor.life.commonsdk.route.RouteManager;
import com.cytelor.life.login.mvp.ui.activity.LoginActivity;
import com.cytelor.life.webview.H5Page;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import appserver.AppServer;
import appserver.LoginApi;

/** The ways through the sign-in screens that the login tests share. */
final class LoginScreens {
    static final String PHONE = "13800138000";

    private LoginScreens() {
    }

    /** From the launcher to the main screen, then to the login screen as the one-click login's fallback opens it. */
    static LoginActivity openLogin(AppServer server) {
        RouteManager.getInstance().navigationLogin(AppProcess.launchToMain(server), new RouteExtraModel());
        return next(LoginActivity.class);
    }

    /** The screen the app started next, created from the intent it started it with. */
    static <T extends Activity> T next(Class<T> type) {
        return Robolectric.buildActivity(type, AppProcess.awaitStarted(type)).setup().get();
    }

    /** The SMS code sent to PHONE, once the screen has its answer and counts down to the next one. */
    static String smsCode(AppServer server, Activity screen) {
        AppProcess.waitFor(() -> text(screen, R.id.tv_send_code).endsWith("秒后重新获取"));
        return LoginApi.of(server).smsCode(PHONE);
    }

    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** A tap, after which the toasts shown are those it caused. */
    static void tap(Activity screen, int id) {
        ShadowToast.reset();
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void waitForToast(String text) {
        AppProcess.waitFor(() -> text.equals(latestToast()));
    }

    /** The latest toast's text, whether set as its text or shown in a view of its own (utilcode's toasts). */
    private static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null || ShadowToast.getTextOfLatestToast() != null) return ShadowToast.getTextOfLatestToast();
        View view = toast.getView();
        while (view instanceof ViewGroup && ((ViewGroup) view).getChildCount() > 0) view = ((ViewGroup) view).getChildAt(0);
        return view instanceof TextView ? ((TextView) view).getText().toString() : null;
    }

    /**
     * After a login the screen loads the server's root page off screen and goes on when it has loaded;
     * here the web engine is the host's part, so the test ends the load.
     */
    static void finishOffScreenPage(LoginActivity login) {
        android.webkit.WebView page = new H5Page(ReflectionHelpers.<View>getField(login, "webView")).browser;
        AppProcess.waitFor(() -> shadowOf(page).getLastLoadedUrl() != null);
        shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
    }
}
