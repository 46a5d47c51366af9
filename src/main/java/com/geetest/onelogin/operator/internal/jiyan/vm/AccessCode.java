package com.geetest.onelogin.operator.internal.jiyan.vm;

/**
 * An access code of the operator with its expiry, taken for the SIM in the device at the time.
 */
class AccessCode {
    private final String code;
    private final long expireTime;
    private final boolean enabled;
    final String imsi;

    AccessCode(String code, long expireTime, boolean enabled) {
        this.code = code;
        this.expireTime = expireTime;
        this.enabled = enabled;
        this.imsi = AccessCodeChecker.getImsi();
    }

    String getCode() {
        return code;
    }

    long getExpireTime() {
        return expireTime;
    }

    boolean isEnabled() {
        return enabled;
    }
}
