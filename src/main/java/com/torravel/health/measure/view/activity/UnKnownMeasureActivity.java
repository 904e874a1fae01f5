package com.torravel.health.measure.view.activity;

import android.graphics.Color;
import android.os.Bundle;

import c.d_2;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactRootView;
import com.facebook.react.common.LifecycleState;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.facebook.react.shell.MainReactPackage;
import com.torravel.health.base.view.activity.BaseActivity;
import com.torravel.health.domain.net.config.ApiConfig;
import com.torravel.health.domain.util.log.Logger;
import com.torravel.health.domain.util.settings.AppSettings;
import com.torravel.health.measure.store.MeasuredDataStore;
import com.torravel.health.measure.view.MeasureReactPackage;
import com.torravel.health.user.model.UserInfo;
import com.torravel.health.user.model.UserManager;
import com.react.rnspinkit.RNSpinkitPackage;

import java.util.Map;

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
                .setUseDeveloperSupport(Logger.isDebug)
                .setInitialLifecycleState(LifecycleState.RESUMED)
                .addPackage(new MainReactPackage())
                .addPackage(new MeasureReactPackage())
                .addPackage(new RNSpinkitPackage())
                .build();

        Bundle bundle = new Bundle();
        int color = getThemeColor();
        String sessionKey = AppSettings.getInstance().getString("session_key", null);
        // Alpha is dropped; for example 0xFF3BA5E0 becomes "#3ba5e0".
        bundle.putString("themeColor", String.format("#%02x%02x%02x", Color.red(color), Color.green(color), Color.blue(color)));
        bundle.putString("sessionKey", sessionKey);
        // The current user is dereferenced unchecked, so a user must be signed in.
        UserInfo nowUser = UserManager.UserSessionHolder.getCurrentUser();
        bundle.putString("username", nowUser.getUserName());
        // The key is spelled "userid" here, while SetupWifiScaleActivity uses "userId". Renaming
        // it changes the prop the component receives.
        bundle.putLong("userid", nowUser.userId);
        // The two values of the pair go out as lastSynTime and previousDataTime, in that order.
        d_2<String, String> syncTimes = MeasuredDataStore.INSTANCE.getSyncTimes(nowUser.userId);
        bundle.putString("lastSynTime", syncTimes.a());
        bundle.putString("previousDataTime", syncTimes.b());
        bundle.putString("weightUnit", AppSettings.getInstance().getWeightUnit());

        bundle.putString("api", ApiConfig.apiUrl);
        // Extra params come last, so they replace any fixed key with the same name.
        Map<String, String> map = ApiConfig.getExtraParams();
        for (Map.Entry<String, String> entry: map.entrySet()) {
            bundle.putString(entry.getKey(), entry.getValue());
        }


        // The bundle is the component's initial props and must be complete before this call.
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
            reactInstanceManager.onHostResume(this, this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (reactInstanceManager != null) {
            reactInstanceManager.onHostDestroy(this);
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes to JS first; JS returns it through invokeDefaultOnBackPressed.
        if (reactInstanceManager != null) {
            reactInstanceManager.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void invokeDefaultOnBackPressed() {
        // This calls super directly so the press does not loop back into JS.
        super.onBackPressed();
    }
}
