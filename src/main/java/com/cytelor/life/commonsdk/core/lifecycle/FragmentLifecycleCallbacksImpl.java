/*
 * Logs every fragment lifecycle callback through Timber with the fragment's toString. In
 * onFragmentCreated it also marks each fragment it sees to be retained across configuration
 * changes. As a FragmentManager callback, it only sees fragments of the managers it has been
 * registered with.
 */
package com.cytelor.life.commonsdk.core.lifecycle;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import timber.log.Timber;

public class FragmentLifecycleCallbacksImpl extends FragmentManager.FragmentLifecycleCallbacks
{

    @Override
    public void onFragmentActivityCreated(FragmentManager fm, Fragment fragment, Bundle savedInstanceState) {
        Timber.i(fragment.toString() + " - onFragmentActivityCreated");
    }

    @Override
    public void onFragmentAttached(FragmentManager fm, Fragment fragment, Context context) {
        Timber.i(fragment.toString() + " - onFragmentAttached");
    }

    @Override
    public void onFragmentCreated(FragmentManager fm, Fragment fragment, Bundle savedInstanceState) {
        // Every fragment passing through here is retained, with no opt-out. A retained fragment
        // keeps its instance and fields across rotation and is not created again then, so this
        // callback does not run for it a second time. Only its views are destroyed and rebuilt,
        // and any field pointing at old views or the old activity outlives them.
        Timber.i(fragment.toString() + " - onFragmentCreated");
        //让Fragment在配置变化时保留实例,不销毁重建,但生成的View视图将会被销毁
        fragment.setRetainInstance(true);
    }

    @Override
    public void onFragmentDestroyed(FragmentManager fm, Fragment fragment) {
        Timber.i(fragment.toString() + " - onFragmentDestroyed");
    }

    @Override
    public void onFragmentDetached(FragmentManager fm, Fragment fragment) {
        Timber.i(fragment.toString() + " - onFragmentDetached");
    }

    @Override
    public void onFragmentPaused(FragmentManager fm, Fragment fragment) {
        Timber.i(fragment.toString() + " - onFragmentPaused");
    }

    @Override
    public void onFragmentResumed(FragmentManager fm, Fragment fragment) {
        Timber.i(fragment.toString() + " - onFragmentResumed");
    }

    @Override
    public void onFragmentSaveInstanceState(FragmentManager fm, Fragment fragment, Bundle outState) {
        Timber.i(fragment.toString() + " - onFragmentSaveInstanceState");
    }

    @Override
    public void onFragmentStarted(FragmentManager fm, Fragment fragment) {
        Timber.i(fragment.toString() + " - onFragmentStarted");
    }

    @Override
    public void onFragmentStopped(FragmentManager fm, Fragment fragment) {
        Timber.i(fragment.toString() + " - onFragmentStopped");
    }

    @Override
    public void onFragmentViewCreated(FragmentManager fm, Fragment fragment, View v, Bundle savedInstanceState) {
        Timber.i(fragment.toString() + " - onFragmentViewCreated");
    }

    @Override
    public void onFragmentViewDestroyed(FragmentManager fm, Fragment fragment) {
        Timber.i(fragment.toString() + " - onFragmentViewDestroyed");
    }

}
