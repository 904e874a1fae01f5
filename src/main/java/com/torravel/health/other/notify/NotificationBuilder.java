/*
 * Builds a status-bar notification that reopens the app's launcher activity when tapped, and posts
 * it. sendNotification first wraps a launcher-style intent in a PendingIntent. On API 26 and later
 * it registers the channel and uses the platform builder; on older versions it uses the compat
 * builder. Both paths post through a lazily fetched NotificationManager under one fixed id, so
 * each call replaces the previous notification instead of adding another.
 */
package com.torravel.health.other.notify;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.torravel.health.R;
import com.torravel.health.main.view.activity.LauncherActivity;

/**
 * Wraps a Context so system services and the app context come from it. Posts the single launcher
 * notification, using a channel from Android O onward and the NotificationCompat builder before that.
 */
public class NotificationBuilder extends ContextWrapper {

    public NotificationBuilder(Context base) {
        super(base);
    }

    //唯一的通知通道的ID
    public static final String id = "channel_1";
    //通知通道名称
    public static final String name = "channel_name_1";

    public static final int requestCode = 0;

    /**
     * notify() with an id that is already showing updates that notification, so at most one of
     * these is visible at a time.
     */
    public static final int Notification_ID = 1;
    //通知管理
    private NotificationManager manager;

    /**
     * Fetched on first use and cached, so every later call reuses the same manager.
     */
    private NotificationManager getManager() {
        if (manager == null) {
            manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return manager;
    }

    /**
     * NotificationChannel exists only from API 26, so this must be called only behind the version
     * check in sendNotification. Calling it on every send does not add duplicates, because
     * re-creating an existing channel id keeps a single channel.
     */
    public void createNotificationChannel() {
        NotificationChannel channel = new NotificationChannel(id, name, NotificationManager.IMPORTANCE_HIGH);
        getManager().createNotificationChannel(channel);
    }

    /**
     * On API 26+ the channel's IMPORTANCE_HIGH governs how the notification is shown, and
     * setPriority has effect only on older versions.
     */
    public Notification.Builder getChannelNotification(String title, String content, String tickerText) {
        return new Notification.Builder(getApplicationContext(), id)
                .setContentTitle(title)
                .setContentText(content)
                .setTicker(tickerText)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setPriority(Notification.PRIORITY_HIGH)
                .setAutoCancel(true);
    }

    /**
     * Uses the constructor without a channel id, which is acceptable because this path runs only
     * below API 26, where channels do not exist.
     */
    public NotificationCompat.Builder getNotification_25(String title, String content, String tickerText) {
        return new NotificationCompat.Builder(getApplicationContext())
                .setContentTitle(title)//通知标题
                .setContentText(content)//通知内容
                .setTicker(tickerText)//显示在状态栏的文字
                .setSmallIcon(R.mipmap.ic_launcher)//通知小图标
                .setPriority(Notification.PRIORITY_HIGH)//设置通知优先级PRIORITY_HIGH 优先
                .setAutoCancel(true); //设置点击后自动取消
    }

    /**
     * 发送通知
     */
    public Notification sendNotification(String title, String content, String tickerText) {
        // The intent is shaped like the home-screen launch intent (MAIN action, LAUNCHER
        // category). With NEW_TASK and RESET_TASK_IF_NEEDED, a tap brings an existing app task
        // forward, as the launcher icon would, instead of stacking another LauncherActivity.
        Intent resultIntent = new Intent();

        resultIntent.setComponent(new ComponentName(this, LauncherActivity.class));
        resultIntent.setAction("android.intent.action.MAIN");
        resultIntent.addCategory("android.intent.category.LAUNCHER");
        resultIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        resultIntent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        // With request code 0 and an equal intent each time, repeated calls resolve to the same
        // PendingIntent.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, requestCode,
                resultIntent, PendingIntent.FLAG_MUTABLE);

        Notification notification;

        // On API 26+ the channel must exist before the notification is posted, so it is created
        // before building.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel();
            Notification.Builder builder = getChannelNotification(title, content, tickerText);

            // 设置通知点击后的Intent（进入到LauncherActivity）
            builder.setContentIntent(pendingIntent);

            notification = builder.build();
        } else {
            NotificationCompat.Builder builder = getNotification_25(title, content, tickerText);

            // 设置通知点击后的Intent（进入到LauncherActivity）
            builder.setContentIntent(pendingIntent);

            notification = builder.build();
        }

        // The posted object is also returned, so the caller holds the same notification that is
        // shown.
        getManager().notify(Notification_ID, notification);

        return notification;
    }

}
