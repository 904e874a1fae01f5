/*
 * Declares a broadcast receiver whose onReceive does nothing, so any broadcast delivered to it is
 * ignored.
 */
package com.torravel.health.other.widget.alarmreceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class TimerReceiver extends BroadcastReceiver {
    public TimerReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
