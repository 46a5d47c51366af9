/*
 * Stand-in for the MVP framework com.calvatra.arms (an MVPArms-like library), not served by any
 * registry: written from the app's callers.
 */
package com.calvatra.arms.mvp;

/**
 * A presenter's model; released with the presenter.
 */
public interface IModel {
    void onDestroy();
}
