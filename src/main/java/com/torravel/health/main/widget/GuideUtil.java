/*
 * Shows a full-screen guide image as an extra window over an activity one second after initGuide,
 * and takes it down on a tap or when that activity is destroyed. A single shared instance holds
 * the activity, its WindowManager and the image view. A main-looper handler does the delayed add,
 * and an application lifecycle callback cancels it and drops the references. initGuide does
 * nothing once isFirst is false, and only setFirst changes that flag.
 */
package com.torravel.health.main.widget;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.torravel.health.other.ui.UIUtils;

public class GuideUtil {
    private static GuideUtil instance;
    private Context context;
    private WindowManager windowManager;
    private ImageView imgView;
    private boolean isFirst = true;

    private GuideUtil(){}

    /**
     * Creation is guarded by the class lock, so concurrent first calls still share one instance.
     */
    public static GuideUtil getInstance(){
        synchronized (GuideUtil.class){
            if (instance == null){
                instance = new GuideUtil();
            }
        }
        return instance;
    }

    public void initGuide(final Activity activity,int res){
        if (!isFirst){
            return;
        }
        this.context = activity;
        windowManager = activity.getWindowManager();
        imgView = new ImageView(activity);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        imgView.setLayoutParams(params);
        imgView.setScaleType(ImageView.ScaleType.FIT_XY);
        imgView.setImageResource(res);
        // Message 1 fires after 1000 ms on the main thread and adds imgView. The handler field is
        // already set here because field initializers run when the instance is built.
        handler.sendEmptyMessageDelayed(1,1000);
        imgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                windowManager.removeView(imgView);
            }
        });
        activity.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity a, Bundle b) {}
            @Override public void onActivityStarted(Activity a) {}
            @Override public void onActivityResumed(Activity a) {}
            @Override public void onActivityPaused(Activity a) {}
            @Override public void onActivityStopped(Activity a) {}
            @Override public void onActivitySaveInstanceState(Activity a, Bundle b) {}
            @Override
            public void onActivityDestroyed(Activity a) {
                if (a != activity) {
                    return;
                }
                a.getApplication().unregisterActivityLifecycleCallbacks(this);
                // State is cleared only if no later initGuide has switched context to another
                // activity. Removing the pending message first keeps the handler from adding the
                // view to a destroyed activity's window.
                if (context == activity) {
                    handler.removeMessages(1);
                    // getParent is null when the guide was never added or was already removed by a
                    // tap, so the removal runs only while the view is attached.
                    if (imgView.getParent() != null) {
                        windowManager.removeViewImmediate(imgView);
                    }
                    context = null;
                    windowManager = null;
                    imgView = null;
                }
            }
        });

    }

    private Handler handler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1){
                WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                // An application window on the activity needs no overlay permission.
                params.type = WindowManager.LayoutParams.TYPE_APPLICATION;
                params.format = PixelFormat.RGBA_8888;
                params.gravity = Gravity.LEFT|Gravity.TOP;
                // The size comes from UIUtils screen dimensions, with the window anchored at the
                // top-left corner.
                params.width  = UIUtils.screenWidth;
                params.height = UIUtils.screenHeight;
                windowManager.addView(imgView, params);
            }
        }
    };

    public boolean isFirst() {
        return isFirst;
    }

    public void setFirst(boolean first) {
        isFirst = first;
    }
}
