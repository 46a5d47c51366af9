/*
 * Logs that the privacy service was accepted and returns 0 whether or not the logging call throws.
 */
package com.geetest.onelogin.operator.internal.jiyan.vm;

public final class PolicyUtils {
    public static int acceptPrivacyService() {
        try {
            SecLogger.getInstance().log("[SecPure] ==>%s", "PolicyUtils privacy service accepted");
        } catch (Throwable th) {
            SecLogger.getInstance().error(th, "[SecPure] ==>%s", new Object[]{"PolicyUtils privacy service" + th.getMessage()});
        }
        return 0;
    }
}
