package com.torravel.health.domain.other.log;

import android.util.Log;

import com.torravel.health.BuildConfig;

/**
 * Logging facade: debug output goes to logcat only when DEBUG is on; Bluetooth logs go to
 * bleLogger once the server has switched Bluetooth debugging on (initBleDebug).
 */
public class LogUtils {

    public static boolean DEBUG = BuildConfig.LOG_DEBUG;

    public static BleLogger bleLogger;

    private static boolean bleDebug = false;

    public static void initBleDebug(boolean debug) {
        bleDebug = debug;
    }

    public static void log(String tag, Object... msg) {
        if (DEBUG) {
            Log.i(tag, join(msg));
        }
    }

    public static void error(String tag, Object... msg) {
        if (DEBUG) {
            Log.e(tag, join(msg));
        }
    }

    public static void saveBleLog(Object... msg) {
        log("ble", msg);
        if (bleDebug && bleLogger != null) {
            bleLogger.saveBleLog(msg);
        }
    }

    private static String join(Object... msg) {
        StringBuilder sb = new StringBuilder();
        if (msg != null) {
            for (Object o : msg) {
                if (o instanceof Throwable) {
                    sb.append(Log.getStackTraceString((Throwable) o));
                } else {
                    sb.append(o);
                }
                sb.append(' ');
            }
        }
        return sb.toString();
    }
}
