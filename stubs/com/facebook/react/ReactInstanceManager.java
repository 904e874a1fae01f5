// Stand-in for React Native (com.facebook.react; the JS engine and bundle are not rebuilt): holds the packages and the host lifecycle; back presses go straight to the host's default handler, as no JS is there to take them.
package com.facebook.react;

import android.app.Activity;
import android.app.Application;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.common.LifecycleState;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.List;

public class ReactInstanceManager {
    private final Application application;
    private final String jsBundleAssetName;
    private final String jsMainModuleName;
    private final List<ReactPackage> packages;
    private LifecycleState lifecycleState;
    private DefaultHardwareBackBtnHandler backBtnHandler;
    private Activity currentActivity;
    private ReactApplicationContext reactContext;

    ReactInstanceManager(ReactInstanceManagerBuilder builder) {
        application = builder.application;
        jsBundleAssetName = builder.bundleAssetName;
        jsMainModuleName = builder.jsMainModuleName;
        packages = new ArrayList<>(builder.packages);
        lifecycleState = builder.initialLifecycleState;
    }

    public static ReactInstanceManagerBuilder builder() {
        return new ReactInstanceManagerBuilder();
    }

    public List<ReactPackage> getPackages() {
        return packages;
    }

    public String getJSBundleAssetName() {
        return jsBundleAssetName;
    }

    public String getJSMainModuleName() {
        return jsMainModuleName;
    }

    public LifecycleState getLifecycleState() {
        return lifecycleState;
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public ReactApplicationContext getReactApplicationContext() {
        // React Native makes its context only while it loads the JS bundle; this stub makes a bare
        // one from the application on the first call and keeps it until destroy.
        if (reactContext == null && application != null) reactContext = new ReactApplicationContext(application);
        return reactContext;
    }

    /** All view managers of all packages. */
    public List<ViewManager> createAllViewManagers() {
        List<ViewManager> managers = new ArrayList<>();
        ReactApplicationContext context = getReactApplicationContext();
        for (ReactPackage p : packages) managers.addAll(p.createViewManagers(context));
        return managers;
    }

    public void onHostResume(Activity activity, DefaultHardwareBackBtnHandler defaultBackButtonImpl) {
        currentActivity = activity;
        backBtnHandler = defaultBackButtonImpl;
        lifecycleState = LifecycleState.RESUMED;
    }

    public void onHostPause() {
        lifecycleState = LifecycleState.BEFORE_RESUME;
    }

    public void onHostPause(Activity activity) {
        if (activity == currentActivity) onHostPause();
    }

    public void onHostDestroy() {
        lifecycleState = LifecycleState.BEFORE_CREATE;
        currentActivity = null;
        backBtnHandler = null;
    }

    public void onHostDestroy(Activity activity) {
        if (activity == currentActivity) onHostDestroy();
    }

    /** Releases the instance: the host is gone and the context is dropped. */
    public void destroy() {
        onHostDestroy();
        reactContext = null;
    }

    public void onBackPressed() {
        if (backBtnHandler != null) {
            backBtnHandler.invokeDefaultOnBackPressed();
        } else if (currentActivity != null) {
            currentActivity.finish();
        }
    }
}
