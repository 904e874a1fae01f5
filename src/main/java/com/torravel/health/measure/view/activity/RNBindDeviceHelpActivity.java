/*
 * Shows a React Native help page, BindDeviceHelp, below the activity's title bar, using the layout
 * and hooks supplied by BaseActivity. initData builds the React instance, starts the page with no
 * props and places its root view inside the reactContainerView frame. Pause, resume and destroy
 * are forwarded to the ReactInstanceManager. Back presses go to JavaScript first, and unhandled
 * ones return through invokeDefaultOnBackPressed to the normal activity behaviour.
 */
package com.torravel.health.measure.view.activity;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactRootView;
import com.facebook.react.common.LifecycleState;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.facebook.react.shell.MainReactPackage;
import com.torravel.health.base.view.activity.BaseActivity;
import com.torravel.health.domain.other.log.LogUtils;
import com.torravel.health.measure.view.MeasureReactPackage;
import com.dravanex.tian.R;

public class RNBindDeviceHelpActivity extends BaseActivity implements DefaultHardwareBackBtnHandler {


    private ReactRootView reactRootView;
    private ReactInstanceManager reactInstanceManager;
    FrameLayout reactContainerView;
    FrameLayout containerView;

    @Override
    protected int getResId() {
        // This layout must contain frames with the ids containerView and reactContainerView, both
        // looked up in initData.
        return R.layout.rn_linear_layout;
    }

    @Override
    protected void initData() {
        getTitleBar().setTitle("帮助");

        reactRootView = new ReactRootView(this);
        reactInstanceManager = ReactInstanceManager.builder()
                .setApplication(getApplication())
                .setBundleAssetName("index.android.bundle")
                .setJSMainModuleName("index.android")
                .setUseDeveloperSupport(LogUtils.DEBUG)
                .setInitialLifecycleState(LifecycleState.RESUMED)
                .addPackage(new MainReactPackage())
                .addPackage(new MeasureReactPackage())
                .build();

        Bundle properties=new Bundle();

        containerView= findViewById(R.id.containerView);
        // The page receives an empty props bundle, so it gets neither the theme colour nor any API
        // settings.
        reactRootView.startReactApplication(reactInstanceManager, "BindDeviceHelp", properties);
        reactContainerView = findViewById(R.id.reactContainerView);
        // Full width with wrap-content height, so the frame's height follows whatever the React
        // page renders.
        reactContainerView.addView(reactRootView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }




    @Override
    protected void onResume() {
        super.onResume();
        if (reactInstanceManager != null) {
            reactInstanceManager.onHostResume(this, this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (reactInstanceManager != null) {
            reactInstanceManager.onHostPause(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unmounts the application first, while the instance that owns it still exists, then
        // destroys that instance.
        if (reactRootView != null) {
            reactRootView.unmountReactApplication();
        }
        if (reactInstanceManager != null) {
            reactInstanceManager.onHostDestroy(this);
            reactInstanceManager.destroy();
        }
    }

    @Override
    public void onBackPressed() {
        if (reactInstanceManager != null) {
            reactInstanceManager.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void initThemeColor() {
        // Only the title bar takes the theme colour; the React page is not told about it.
        getTitleBar().initThemeColor(getThemeColor());
    }

    @Override
    public void invokeDefaultOnBackPressed() {
        super.onBackPressed();

    }
}
