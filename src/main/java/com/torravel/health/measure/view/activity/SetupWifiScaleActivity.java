/*
 * Hosts the React Native screen SetupWifiScale inside this activity and forwards the activity
 * lifecycle and back presses to it. onCreate builds a React instance from the packaged bundle and
 * fills a Bundle with the theme color, session key, user id, Wi-Fi and last-weight flags, the API
 * base URL and the public parameters. It then starts the app and makes the root view the content.
 * onPause, onResume and onDestroy relay to the manager, and destruction unmounts the root view
 * before tearing the instance down.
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

public class SetupWifiScaleActivity extends BaseActivity implements DefaultHardwareBackBtnHandler{

    ReactRootView reactRootView;

    ReactInstanceManager reactInstanceManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        reactRootView = new ReactRootView(this);
        // Each onCreate builds its own manager from the packaged bundle. Developer support follows
        // LogUtils.DEBUG.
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
        // Formats the RGB channels as two-digit lowercase hex and drops alpha, so 0xFF3366CC
        // becomes #3366cc.
        bundle.putString("themeColor", String.format("#%02x%02x%02x", Color.red(color), Color.green(color), Color.blue(color)));
        bundle.putString("sessionKey", sessionKey);
        UserModel curUser = CurUser.INSTANCE.getCurUser();
        bundle.putLong("userId", curUser.serverId);
        // The Wi-Fi flag is read once at creation; the JS side gets no later network changes
        // through these props.
        if (Api.isWifi(getApplicationContext())) {
            bundle.putBoolean("isWiFiFlag", true);
        }
        else {
            bundle.putBoolean("isWiFiFlag", false);
        }
       // The flag is true whenever the store holds any last measurement for this user's server id.
       if (MeasuredDataStore.INSTANCE.lastMeasuredData(curUser.serverId) != null) {
           bundle.putBoolean("isHasWeightFlag", true);
       }
        else {
           bundle.putBoolean("isHasWeightFlag", false);
       }
        bundle.putString("api", Api.baseUrl);
        Map<String, String> map = Api.getPublicParams();
        // Public params are added last, so one that shares a key with an earlier entry, such as
        // api, replaces it.
        for (Map.Entry<String, String> entry: map.entrySet()) {
            bundle.putString(entry.getKey(), entry.getValue());
        }

        reactRootView.startReactApplication(reactInstanceManager, "SetupWifiScale", bundle);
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
            // Passing this as the back-button handler lets React call invokeDefaultOnBackPressed
            // when the JS side does not consume a back press.
            reactInstanceManager.onHostResume(this, this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Unmounting first detaches the JS app from the root view before the manager it runs on is
        // destroyed.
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
        // Back presses go to JS first. The default activity behaviour runs only through
        // invokeDefaultOnBackPressed, or when no manager exists.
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
