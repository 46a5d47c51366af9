/*
 * Stand-in for Stetho (com.facebook.stetho), not served by any registry: a plain stand-in with no
 * Chrome DevTools server.
 */
package com.facebook.stetho;

import android.content.Context;

public class Stetho {

    public static void initializeWithDefaults(Context context) {
    }
}
