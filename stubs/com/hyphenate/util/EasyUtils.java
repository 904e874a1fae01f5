// Stand-in for the Hyphenate chat SDK (com.hyphenate; a chat service that is not rebuilt): whether the calling activity is the only one of its task.
package com.hyphenate.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public final class EasyUtils {
    private EasyUtils() {
    }

    public static boolean isSingleActivity(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) return false;
        List<ActivityManager.AppTask> tasks = manager.getAppTasks();
        if (tasks == null) return false;
        int taskId = context instanceof Activity ? ((Activity) context).getTaskId() : -1;
        for (ActivityManager.AppTask task : tasks) {
            ActivityManager.RecentTaskInfo info = task.getTaskInfo();
            if (info != null && info.taskId == taskId) return info.numActivities == 1;
        }
        return false;
    }
}
