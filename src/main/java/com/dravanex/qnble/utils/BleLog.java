/*
 * Thin wrappers over android.util.Log, plus hex formatting of byte arrays for log lines; the
 * one-argument methods use the shared tag.
 */
package com.dravanex.qnble.utils;

import android.util.Log;

/**
 * Log of the scale side (scan, connection, decoding), under one tag unless another is given.
 */
public class BleLog {
    private static final String TAG = "dravanex-ble";

    public static void log(String msg) {
        Log.i(TAG, msg);
    }

    public static void log(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void error(String msg) {
        Log.e(TAG, msg);
    }

    /**
     * Logs at the same level as log(tag, msg).
     */
    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    /**
     * Bytes as spaced hex, e.g. "10 0B 00".
     */
    public static String bytesToString(byte... data) {
        // Null prints as an empty string, so formatBytes(null) gives [].
        if (data == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : data) {
            if (sb.length() > 0) {
                sb.append(' ');
            }
            // %02X prints a negative byte as its unsigned value, so -1 becomes FF.
            sb.append(String.format("%02X", b));
        }
        return sb.toString();
    }

    public static String formatBytes(byte[] data) {
        return "[" + bytesToString(data) + "]";
    }
}
