/*
 * Hosts the React Native screen UnKnownMeasure. onCreate builds a React instance from the packaged
 * bundle, passes launch properties and shows the root view, and the lifecycle and back-press
 * methods relay to that instance. The properties are the theme color, session key, the user's
 * display name and server id, their last sync and previous data times, the weight unit, the API
 * base URL and the public parameters.
 */
package com.torravel.health.measure.view.activity;

import android.graphics.Color;
import android.os.Bundle;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactRootView;
import com.facebook.react.common.LifecycleState;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.facebook.react.shell.MainReactPackage;
import com.torravel.health.base.view.activity.BaseActivity;
import com.torravel.health.domain.base.http.Api;
import com.torravel.health.domain.other.log.LogUtils;
import com.torravel.health.domain.other.sp.SpHelper;
import com.torravel.health.measure.store.MeasuredDataStore;
import com.torravel.health.measure.view.MeasureReactPackage;
import com.torravel.health.user.model.CurUser;
import com.torravel.health.user.model.UserModel;
import com.react.rnspinkit.RNSpinkitPackage;

import java.util.Map;

import kotlin.Pair;

/**
 * 接收记录的测量
 */

public class UnKnownMeasureActivity extends BaseActivity implements DefaultHardwareBackBtnHandler {
    ReactRootView reactRootView;

    ReactInstanceManager reactInstanceManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        reactRootView = new ReactRootView(this);
        reactInstanceManager = ReactInstanceManager.builder().setApplication(getApplication())
                .setBundleAssetName("index.android.bundle")
                .setJSMainModuleName("index.android")
                .setUseDeveloperSupport(LogUtils.DEBUG)
                .setInitialLifecycleState(LifecycleState.RESUMED)
                .addPackage(new MainReactPackage())
                .addPackage(new MeasureReactPackage())
                .addPackage(new RNSpinkitPackage())
                .build();

        Bundle bundle = new Bundle();
        int color = getThemeColor();
        String sessionKey = SpHelper.getInstance().getString("session_key", null);
        // Same #rrggbb format: alpha is dropped and each channel becomes two-digit lowercase hex.
        bundle.putString("themeColor", String.format("#%02x%02x%02x", Color.red(color), Color.green(color), Color.blue(color)));
        bundle.putString("sessionKey", sessionKey);
        UserModel nowUser = CurUser.INSTANCE.getCurUser();
        bundle.putString("username", nowUser.getShowName());
        // The key here is lowercase userid, so the JS side must read that exact name.
        bundle.putLong("userid", nowUser.serverId);
        // Both sync times come from the local store for this user and are passed on as strings
        // without change.
        Pair<String, String> syncTimes = MeasuredDataStore.INSTANCE.getSynParams(nowUser.serverId);
        bundle.putString("lastSynTime", syncTimes.getFirst());
        bundle.putString("previousDataTime", syncTimes.getSecond());
        bundle.putString("weightUnit", SpHelper.getInstance().getWeightUnit());

        bundle.putString("api", Api.baseUrl);
        Map<String, String> map = Api.getPublicParams();
        // Public params go in last, so any whose key matches an earlier entry overwrites it.
        for (Map.Entry<String, String> entry: map.entrySet()) {
            bundle.putString(entry.getKey(), entry.getValue());
        }


        reactRootView.startReactApplication(reactInstanceManager, "UnKnownMeasure", bundle);
        setContentView(reactRootView);

    }




    @Override
    protected void onPause() {
        super.onPause();

        if (reactInstanceManager != null) {
            reactInstanceManager.onHostPause(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (reactInstanceManager != null) {
            // This activity is the back-button handler, so React can fall back to
            // invokeDefaultOnBackPressed.
            reactInstanceManager.onHostResume(this, this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The root view is unmounted before the manager is destroyed, so the JS app is detached
        // first.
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
        // Back is offered to JS first; the normal back behaviour runs only through
        // invokeDefaultOnBackPressed or when there is no manager.
        if (reactInstanceManager != null) {
            reactInstanceManager.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void invokeDefaultOnBackPressed() {
        super.onBackPressed();
    }
}
