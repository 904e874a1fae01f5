package com.dravanex.qnble.core.base;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dravanex.qnble.utils.BleLog;

/**
 * Reports a scan or measuring failure (codes 1200-1212) to the app as the local broadcast
 * {@code com.dravanex.ble.BROADCAST_ERROR}.
 */
public class BleErrorReporter {
    public static final String ACTION_ERROR = "com.dravanex.ble.BROADCAST_ERROR";
    public static final String EXTRA_ERROR_CODE = "com.dravanex.ble.EXTRA_ERROR_CODE";

    public static void reportError(Context context, int code) {
        BleLog.log("BleErrorReporter", "error " + code);
        Intent intent = new Intent(ACTION_ERROR);
        intent.putExtra(EXTRA_ERROR_CODE, code);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}
