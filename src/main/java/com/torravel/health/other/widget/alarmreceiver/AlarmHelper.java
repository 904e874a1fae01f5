/*
 * Schedules and cancels one-shot wake-up alarms that broadcast to AlarmReceiver, each identified
 * by its request code. A single lazily created instance keeps the Context from the first
 * getInstance call and the system AlarmManager.
 */
package com.torravel.health.other.widget.alarmreceiver;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

public class AlarmHelper {

    private AlarmManager alarmManager;
    private Context context;


    /**
     * This is created on the first getInstance call, and later calls ignore their context
     * argument.
     */
    private static AlarmHelper instance;


    private AlarmHelper(Context context) {
        this.context=context;
        alarmManager = (AlarmManager) this.context.getSystemService(Context.ALARM_SERVICE);
    }

    public static AlarmHelper getInstance(Context context) {
        if (instance == null) {
            instance = new AlarmHelper(context);
        }
        return instance;
    }

    /**关闭定时唤醒*/
    public void closeAlarm(int requestCode) {
        Intent i = new Intent();
		i.setClass(context, AlarmReceiver.class);
		// The rebuilt intent has the same target and request code, so the PendingIntent matches
		// the scheduled one and cancel removes that alarm.
		PendingIntent pi = PendingIntent.getBroadcast(context, requestCode,
				i, PendingIntent.FLAG_MUTABLE);
		//同样的操作，获取一个PendingIntent
		alarmManager.cancel(pi);
    }

    /**开启定时唤醒*/
    public void openAlarm(int requestCode,long trigger) {
        Intent i = new Intent();
		i.setClass(context, AlarmReceiver.class);
		// Reusing the same PendingIntent means opening the alarm again replaces the earlier
		// trigger time. The trigger is wall-clock milliseconds.
		PendingIntent pi = PendingIntent.getBroadcast(context, requestCode,
				i, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
		//UPDATE
		alarmManager.set(AlarmManager.RTC_WAKEUP, trigger, pi);
		//RTC_WAKEUP--会唤醒CPU;RTC--不会唤醒CPU;
    }

}
