/*
 * Builds the low-importance notification the foreground scale services show, and gives the app
 * label they use as their default title.
 */
package com.dravanex.qnble.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

/**
 * The notification the scale services show while they run in the foreground.
 */
public class NotificationBuilder {
    private static final String CHANNEL_ID = "dravanex_scale";
    private final Context context;

    public NotificationBuilder(Context context) {
        this.context = context;
    }

    public Notification buildNotification(String title, String desc) {
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // The channel is created only once; its visible name is the title of the first call,
            // and later titles do not rename it.
            if (nm != null && nm.getNotificationChannel(CHANNEL_ID) == null) {
                nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID, title, NotificationManager.IMPORTANCE_LOW));
            }
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            // Before Android 8.0 notifications have no channel.
            builder = new Notification.Builder(context);
        }
        // An icon id of 0 means the app declares no icon, so the platform Bluetooth icon is used
        // instead, since a notification needs a small icon.
        int icon = context.getApplicationInfo().icon;
        return builder.setContentTitle(title)
                .setContentText(desc)
                .setSmallIcon(icon != 0 ? icon : android.R.drawable.stat_sys_data_bluetooth)
                .build();
    }

    /**
     * The app's name, the title the services are started with when the caller gives none.
     */
    public static String appTitle(Context context) {
        return String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }
}
