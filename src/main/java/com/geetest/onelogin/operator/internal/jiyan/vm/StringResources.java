/*
 * Resolves string resources by id and caches the application Resources on the first call.
 */
package com.geetest.onelogin.operator.internal.jiyan.vm;

import android.content.res.Resources;

public final class StringResources extends ResourceLookup {
    private static Resources resources;

    public static String getStringById(int i) {
        if (resources == null) {
            resources = AppContext.getContext().getResources();
        }
        // An id with no matching string makes getString throw Resources.NotFoundException.
        return resources.getString(i);
    }
}
