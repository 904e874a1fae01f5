/*
 * Handles alarms scheduled by AlarmHelper by logging the time they arrive and posting a
 * notification. The same reminder string resource is passed as all three text arguments to
 * NotificationBuilder.sendNotification.
 */
package com.torravel.health.other.widget.alarmreceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.torravel.health.R;
import com.torravel.health.other.notify.NotificationBuilder;

import com.torravel.health.domain.other.log.LogUtils;

public class AlarmReceiver extends BroadcastReceiver {

  @Override
  public void onReceive(Context context, Intent intent) {
    LogUtils.log("AlarmReceiver", "收到定时任务:"+System.currentTimeMillis());
    NotificationBuilder builder = new NotificationBuilder(context);
    String title = context.getResources().getString(R.string.SystemViewController_remind);
    builder.sendNotification(context.getResources().getString(R.string.SystemViewController_remind), title, title);
  }
}
