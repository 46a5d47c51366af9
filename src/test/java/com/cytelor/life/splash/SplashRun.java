package com.cytelor.life.splash;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.calvatra.arms.utils.PreferenceHelper;
import com.cytelor.life.splash.mvp.ui.activity.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Starts the launcher as the device would, with the input the splash tests make. */
final class SplashRun {

    private SplashRun() {
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The start-up permissions are granted, so the splash asks for none. */
    static void grantPermissions() {
        shadowOf(app()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** The user agreed to these terms on an earlier start, and (if launched) saw the guide of 3.0.0. */
    static void earlierStart(String termsTag, boolean launched) {
        PreferenceHelper.putString(app(), "privacy_agreement", termsTag);
        if (launched) PreferenceHelper.putString(app(), "version_name", "3.0.0");
    }

    static SplashActivity start() {
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    /** The shown dialog fragment of this type, or null. */
    static <T extends DialogFragment> T dialog(SplashActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && ((DialogFragment) fragment).getDialog() != null) return type.cast(fragment);
        }
        return null;
    }

    /** Lets the main looper's clock run on (timers), with real pauses for server answers. */
    static void runFor(long millis) {
        for (long t = 0; t < millis; t += 250) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * A tap. ButterKnife's click debouncing turns clicks back on through a task on the main looper, which has
     * to run before the test ends (a later test's looper no longer holds it).
     */
    static void click(android.view.View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Intent nextStarted() {
        return shadowOf(app()).getNextStartedActivity();
    }

    static final String MAIN = "com.cytelor.life.main.mvp.ui.activity.MainActivity";
}
