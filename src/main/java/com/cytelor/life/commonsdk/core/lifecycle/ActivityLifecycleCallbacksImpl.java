/*
 * Logs every activity lifecycle event through Timber and wires the toolbar back button to
 * onBackPressed once per activity. onActivityStarted uses the isInitToolbar intent extra as a
 * done-flag, and onActivityDestroyed removes it again.
 */
package com.cytelor.life.commonsdk.core.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.cytelor.life.commonres.widget.Toolbar;
import com.cytelor.life.commonsdk.R;
import com.cytelor.life.commonsdk.base.EbizBaseActivity;

import timber.log.Timber;

public class ActivityLifecycleCallbacksImpl implements Application.ActivityLifecycleCallbacks
{

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Timber.i(activity + " - onActivityCreated");
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Timber.i(activity + " - onActivityDestroyed");
        // This lets a later instance that receives the same intent object run the toolbar setup
        // again.
        activity.getIntent().removeExtra("isInitToolbar");
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Timber.i(activity + " - onActivityPaused");
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Timber.i(activity + " - onActivityResumed");
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Timber.i(activity + " - onActivitySaveInstanceState");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Timber.i(activity + " - onActivityStarted");

        // Because the flag lives on the intent, later starts, such as a return from background,
        // skip the setup.
        if (!activity.getIntent().getBooleanExtra("isInitToolbar", false)) {

            activity.getIntent().putExtra("isInitToolbar", true);
            // The flag is already set at this point, so activities that fail this check are not
            // checked again on later starts.
            if (activity.findViewById(R.id.toolbar) != null && activity instanceof EbizBaseActivity) {
                //默认初始化
                ((Toolbar) activity.findViewById(R.id.toolbar)).setOnBackClickListener(activity::onBackPressed);
            }

        }

    }

    @Override
    public void onActivityStopped(Activity activity) {
        Timber.i(activity + " - onActivityStopped");
    }

}
