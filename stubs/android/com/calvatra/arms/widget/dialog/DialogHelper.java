/*
 * Stand-in for the MVP framework com.calvatra.arms (an MVPArms-like library), not served by any
 * registry: written from the app's callers.
 */
package com.calvatra.arms.widget.dialog;

/**
 * The app-wide dialog helper that the login screen's component hands to its activity. No caller
 * uses a member of it, so it has none.
 */
public class DialogHelper {
}
