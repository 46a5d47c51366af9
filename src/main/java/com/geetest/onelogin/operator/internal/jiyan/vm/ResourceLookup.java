/*
 * Resolves a resource id by type and name within the app's own package; Android gives 0 when no
 * such resource exists.
 */
package com.geetest.onelogin.operator.internal.jiyan.vm;

import android.content.Context;

public class ResourceLookup {
    public static int getIdentifier(Context context, String type, String name) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
