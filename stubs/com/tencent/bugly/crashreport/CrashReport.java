// Stand-in for Bugly (com.tencent.bugly.crashreport.CrashReport; a crash-report service that is not rebuilt): the user id is kept and caught exceptions are logged (tag "CrashReport") on this machine, nothing is sent.
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

public class CrashReport {
    private static final String TAG = "CrashReport";
    private static volatile String userId;

    private CrashReport() {
    }

    public static void initCrashReport(Context context, String appId, boolean isDebug) {
        Log.d(TAG, "init " + appId);
    }

    public static void setUserId(String id) {
        userId = id;
    }

    public static String getUserId() {
        return userId;
    }

    public static void postCatchedException(Throwable thr) {
        Log.w(TAG, "caught exception" + (userId == null ? "" : " (user " + userId + ")"), thr);
    }
}
