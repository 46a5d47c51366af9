/*
 * Walks the app in Robolectric as a first-time user. With AppServer running and every requested
 * permission granted, it launches the launcher activity. Then, in each of up to 20 rounds, it lets
 * the main looper run, prints the screen, taps through the privacy and guide screens and moves on
 * to whatever activity was started next. The server is stopped in finally, even when a step
 * throws.
 */
package com.cytelor.life;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.List;

import appserver.AppServer;

/**
 * The README's start command: starts the server stand-in, then the launcher activity that the manifest names,
 * lets the splash run (agreeing to the privacy terms when they are asked), follows each screen it opens and
 * prints the screens reached with their visible texts.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {
    /**
     * Resets the libraries' static state after the test, so later tests in the same JVM begin from
     * a fresh state.
     */
    @Rule
    public AppProcess process = new AppProcess();

    @Test
    public void start() throws Exception {
        AppServer server = AppServer.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            // as a user who allows what the app asks for at its first start
            shadowOf(app).grantPermissions(app.getPackageManager()
                    .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity activity = launch(intent);
            // At most 20 rounds; a round that starts nothing looks at the same screen again, which
            // lets delayed timers or server answers move it on in a later round.
            for (int step = 0; step < 20 && activity != null; step++) {
                // Ten passes of a 50 ms sleep plus 500 ms of looper time give each screen 5 s of
                // simulated time and about 0.5 s of real time to settle.
                for (int i = 0; i < 10; i++) {
                    // server answers come on other threads; the splash's timers run on the main looper
                    Thread.sleep(50);
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
                }
                print(activity);
                clickIfShown(activity, "tv_privacy_right");
                int guide = activity.getResources().getIdentifier("guide_banner", "id", activity.getPackageName());
                if (guide != 0 && activity.findViewById(guide) != null) turnPage(activity.findViewById(guide));
                clickIfShown(activity, "tv_enter");
                // The activity's own start record is checked first and then the application's,
                // since the app may start screens from either context.
                Intent next = shadowOf(activity).getNextStartedActivity();
                if (next == null) next = shadowOf(app).getNextStartedActivity();
                // An intent without a component, such as an implicit view intent, is printed but
                // not followed, because launch needs a concrete class name.
                if (next != null && next.getComponent() == null) System.out.println("(leaves the app: " + next + ")");
                else if (next != null) activity = launch(next);
            }
        } finally {
            server.stop();
        }
    }

    private static Activity launch(Intent intent) throws ClassNotFoundException {
        // The component's class must be an Activity on the test classpath; otherwise Class.forName
        // or asSubclass throws and the test fails.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start, post-create, resume and visible, so the screen is fully laid
        // out before it is inspected.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        System.out.println("== screen: " + type.getSimpleName());
        return controller.get();
    }

    /**
     * The last line printed, so a screen whose texts did not change between rounds is printed only
     * once.
     */
    private static String last = "";

    private static void print(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        if (activity instanceof FragmentActivity) {
            for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                // Dialog fragments are listed with their dialog's texts, because their views live
                // in a separate window that is not under the activity's decor view.
                if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null) {
                    texts.add("[" + fragment.getClass().getSimpleName() + "]");
                    collect(((DialogFragment) fragment).getDialog().getWindow().getDecorView(), texts);
                } else if (fragment.isVisible() && fragment.getView() != null) {
                    texts.add("[" + fragment.getClass().getSimpleName() + "]");
                }
            }
        }
        String line = activity.getClass().getSimpleName() + ": " + String.join(" | ", texts);
        if (!line.equals(last)) System.out.println(line);
        last = line;
    }

    private static void collect(View view, List<String> texts) {
        // Hidden subtrees are skipped entirely, since a GONE or INVISIBLE parent hides all of its
        // children.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    /** Pages a shown pager (the splash guide) on by one page, as a swipe would. */
    private static boolean turnPage(View view) {
        if (!view.isShown()) return false;
        if (view instanceof ViewPager) {
            ViewPager pager = (ViewPager) view;
            // Steps forward only while a page remains: with 3 pages it goes from 0 to 1 to 2 and
            // then stays. It still returns true, so the search stops at the first pager it finds.
            if (pager.getAdapter() != null && pager.getCurrentItem() + 1 < pager.getAdapter().getCount()) {
                pager.setCurrentItem(pager.getCurrentItem() + 1);
                System.out.println("(swipe to the next page)");
            }
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (turnPage(((ViewGroup) view).getChildAt(i))) return true;
            }
        }
        return false;
    }

    private static final Set<String> clicked = new HashSet<>();

    /** Taps the view once per screen, as a user would. */
    private static void clickIfShown(Activity activity, String idName) {
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        if (!(activity instanceof FragmentActivity) || id == 0) return;
        List<View> candidates = new ArrayList<>();
        candidates.add(activity.findViewById(id));
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null) {
                candidates.add(((DialogFragment) fragment).getDialog().findViewById(id));
            }
        }
        for (View view : candidates) {
            // The key in clicked joins the activity's toString with the id name, so each id is
            // tapped at most once per activity across all rounds and candidates; a newly launched
            // screen can tap the same id again.
            if (view != null && view.isShown() && clicked.add(activity + idName)) view.performClick();
        }
    }
}
