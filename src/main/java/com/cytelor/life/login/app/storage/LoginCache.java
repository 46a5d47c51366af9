package com.cytelor.life.login.app.storage;

import com.calvatra.arms.base.BaseApplication;
import com.calvatra.arms.c.j;

/**
 * Phone and job number live under fixed keys; setter and getter must use the same key, or stored
 * values become unreachable.
 */
public class LoginCache {

    public static boolean setPhone(String phone) {
        return j.g(BaseApplication.a(), "login_phone", phone);
    }

    public static String getPhone() {
        return j.d(BaseApplication.a(), "login_phone", null);
    }

    public static boolean setJobNum(String jobNum) {
        return j.g(BaseApplication.a(), "login_job_num", jobNum);
    }

    public static String getJobNum() {
        return j.d(BaseApplication.a(), "login_job_num", null);
    }

}
