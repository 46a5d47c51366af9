package crash.report.bugly.util;

import android.content.Context;

import com.tencent.bugly.crashreport.CrashReport;

/**
 * Starts crash reporting (Tencent Bugly) for the app, tagged with the signed-in user.
 */
public class CrashReportHelper {

    /**
     * @param buglyId the app's Bugly id
     * @param userId  the signed-in user (phone number), or null when nobody is signed in
     */
    public static void init(Context context, String buglyId, String userId) {
        CrashReport.initCrashReport(context, buglyId, false);
        if (userId != null) {
            CrashReport.setUserId(userId);
        }
    }
}
