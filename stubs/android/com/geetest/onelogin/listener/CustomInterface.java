/*
 * Stand-in for the Geetest OneLogin SDK (com.geetest.onelogin), not served by any registry: the
 * click callback of an added auth-page view.
 */
package com.geetest.onelogin.listener;

import android.content.Context;

public interface CustomInterface {
    void onClick(Context context);
}
