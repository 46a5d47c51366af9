/*
 * Static helpers that keep the last phone number and job number as strings in preferences, using
 * the application context from BaseApplication.
 */
package com.cytelor.life.login.app.storage;

import com.calvatra.arms.base.BaseApplication;
import com.calvatra.arms.utils.PreferenceHelper;

public class LoginCache {

    public static boolean setPhone(String phone) {
        // Returns the boolean from PreferenceHelper.putString unchanged.
        return PreferenceHelper.putString(BaseApplication.getContext(), "login_phone", phone);
    }

    public static String getPhone() {
        // Returns null when nothing has been stored under this key.
        return PreferenceHelper.getString(BaseApplication.getContext(), "login_phone", null);
    }

    public static boolean setJobNum(String jobNum) {
        return PreferenceHelper.putString(BaseApplication.getContext(), "login_job_num", jobNum);
    }

    public static String getJobNum() {
        return PreferenceHelper.getString(BaseApplication.getContext(), "login_job_num", null);
    }

}
