/*
 * Shows the device-lock screen after the home key is pressed. openLock registers this receiver for
 * ACTION_CLOSE_SYSTEM_DIALOGS, and onReceive sets homeClicked when the reason is the home key and
 * hasLocked is false. autoLock starts DeviceLockActivity when needLock holds, then clears
 * homeClicked. init reads "lock_flag" through SpHelper and calls openLock when it is set.
 * closeLock and release undo the registration.
 */
package com.torravel.health.system.view.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.torravel.health.domain.other.sp.SpHelper;
import com.torravel.health.system.view.activity.DeviceLockActivity;

import permission.LocationPermissionChecker;

public class DeviceLocker extends BroadcastReceiver {

    private SpHelper spHelper;

    private boolean homeClicked = false;
    private boolean hasLocked = false;
    private boolean useLock = false;
    private Context context;

    public DeviceLocker(Context context, SpHelper spHelper) {
        this.context = context;
        this.spHelper = spHelper;
    }


    final String SYSTEM_DIALOG_REASON_KEY = "reason";

    final String SYSTEM_DIALOG_REASON_GLOBAL_ACTIONS = "globalactions";

    final String SYSTEM_DIALOG_REASON_RECENT_APPS = "recentapps";

    final String SYSTEM_DIALOG_REASON_HOME_KEY = "homekey";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
            String reason = intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY);
            if (reason != null) {
                // Only the home-key reason marks a press; a missing reason or any other reason
                // leaves the state unchanged.
                if (reason.equals(SYSTEM_DIALOG_REASON_HOME_KEY)) {
                    if (!hasLocked) {
                        homeClicked = true;
                    }
                }
            }
        }
    }

    public void init() {
        useLock = spHelper.getBoolean("lock_flag", false);
        hasLocked = false;
        // homeClicked starts as true, so the first autoLock after init shows the lock screen if
        // the lock is enabled.
        homeClicked = true;
        if (useLock) {
            openLock();
        }
    }

    public void autoLock() {
        if (needLock()) {
            Intent intent = new Intent(context, DeviceLockActivity.class);
            // The stored context may not be an Activity, and starting an activity from a
            // non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
        // Cleared whether or not the screen was shown, so the next lock needs a new home-key
        // press.
        homeClicked = false;
    }

    /**
     * 是否需要加锁（设置了开锁开关、没有开锁、有点击过home键）
     */
    public boolean needLock() {
        return useLock && !hasLocked && homeClicked;
    }

    public void closeLock() {
        // useLock is set together with registration in openLock, so this guard keeps
        // unregisterReceiver from being called for a receiver that is not registered.
        if (useLock) {
            useLock = false;
            context.unregisterReceiver(this);
        }
    }

    public Context getContext() {
        return context;
    }

    public void unLock() {
        hasLocked = false;
        homeClicked = false;
    }

    public void openLock() {
        useLock = true;
        IntentFilter intentFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        // needsExportedFlag selects the overload that passes RECEIVER_EXPORTED. Otherwise the
        // two-argument overload is used.
        if (LocationPermissionChecker.needsExportedFlag(context)) {
            context.registerReceiver(this, intentFilter, Context.RECEIVER_EXPORTED);
        } else {
            context.registerReceiver(this, intentFilter);
        }
    }

    /**
     * closeLock must run while useLock is still true, or the receiver stays registered.
     */
    public void release() {
        closeLock();
        homeClicked = false;
        useLock = false;
    }

}
