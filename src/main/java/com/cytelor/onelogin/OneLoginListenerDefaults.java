/*
 * Static fallback bodies for OneLoginListener's default methods. All but findParamTextView do
 * nothing, and onRequestOtherVerify answers false.
 */
package com.cytelor.onelogin;

import android.app.Activity;
import android.widget.TextView;

public final class OneLoginListenerDefaults {
    public static void onAuthActivityCreate(OneLoginListener listener, Activity activity) {

    }

    public static void onPrivacyClick(OneLoginListener listener, String name, String url) {

    }

    public static void onBackButtonClick(OneLoginListener listener) {
    }

    public static boolean onRequestOtherVerify(OneLoginListener listener) {
        return false;
    }

    public static void onLoginButtonClick(OneLoginListener listener) {
    }

    public static TextView findParamTextView(OneLoginListener listener, Activity activity) {
        try {
            // findViewById yields null when the id is absent. A view that is not a TextView makes
            // the cast throw, which is caught so the method returns null.
            return (TextView) activity.findViewById(R.id.gt_one_login_param_tv);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static void onSwitchButtonClick(OneLoginListener listener) {
    }

    public static void onRequestTokenSecurityPhone(OneLoginListener listener, String phoneNumber) {

    }
}
