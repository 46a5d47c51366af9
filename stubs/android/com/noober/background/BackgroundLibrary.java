/*
 * Stand-in for the noober Background library (com.noober.background), not served by any registry:
 * the layouts use none of its attributes, so there is nothing to inject.
 */
package com.noober.background;

import android.content.Context;

public class BackgroundLibrary {

    public static void inject(Context context) {
    }
}
