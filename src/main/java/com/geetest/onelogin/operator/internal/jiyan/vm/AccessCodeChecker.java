package com.geetest.onelogin.operator.internal.jiyan.vm;

import android.annotation.SuppressLint;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

/**
 * The SIM's identities; an access code belongs to the SIM that was in the device when it came.
 */
final class AccessCodeChecker {
    @SuppressLint({"MissingPermission", "HardwareIds"})
    static String getImsi() {
        return telephony().getSubscriberId();
    }

    static String getIccid() {
        return ContextStorage.getInstance(AppContext.getContext()).getSimSerial();
    }

    static boolean isChanged(AccessCode accessCode) {
        return !TextUtils.equals(accessCode.imsi, getImsi());
    }

    private static TelephonyManager telephony() {
        return (TelephonyManager) AppContext.getContext().getSystemService(Context.TELEPHONY_SERVICE);
    }
}
