/*
 * Hosts a full-screen React Native screen, AppointMeasure, and gives it initial props: the device
 * and user values from the launching intent, plus the theme colour, stored session key, API base
 * URL and shared request parameters. newIntent packs the three extras under the private keys that
 * onCreate reads back. The lifecycle overrides forward pause, resume and destroy to the
 * ReactInstanceManager. Back presses go to the JavaScript side first and return through
 * invokeDefaultOnBackPressed when it does not consume them.
 */
package com.torravel.health.measure.view.activity;

import android.content.Context;
import android.content.Intent;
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
import com.torravel.health.measure.view.MeasureReactPackage;
import com.react.rnspinkit.RNSpinkitPackage;

import java.util.Map;

public class AppointMeasureActivity extends BaseActivity implements DefaultHardwareBackBtnHandler{


    private static String MAC_KEY="key_mac";
    private static String USER_ID_KEY="key_user_id";
    private static String MASTER_KEY="key_master";

    ReactRootView reactRootView;
    ReactInstanceManager reactInstanceManager;



    /**
     * Build the launch intent here so the extras land under the same keys onCreate reads.
     */
    public static Intent newIntent(Context context, String mac, Long userId, boolean master) {
        return new Intent(context, AppointMeasureActivity.class).putExtra(MAC_KEY,mac).putExtra(USER_ID_KEY,userId).putExtra(MASTER_KEY,master);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent=getIntent();

        String mac=intent.getStringExtra(MAC_KEY);
        // A missing user id or master flag falls back to 0 and false respectively.
        long userId= intent.getLongExtra(USER_ID_KEY,0);
        boolean master=intent.getBooleanExtra(MASTER_KEY,false);

        reactRootView = new ReactRootView(this);
        // Each activity builds its own instance from the packaged JS bundle, and developer support
        // follows the LogUtils debug flag.
        reactInstanceManager = ReactInstanceManager.builder()
                .setApplication(getApplication())
                .setBundleAssetName("index.android.bundle")
                .setJSMainModuleName("index.android")
                .setUseDeveloperSupport(LogUtils.DEBUG)
                .setInitialLifecycleState(LifecycleState.RESUMED)
                .addPackage(new MainReactPackage())
                .addPackage(new MeasureReactPackage())
                .addPackage(new RNSpinkitPackage())
                .build();

        Bundle properties=new Bundle();

        int themeColor= getThemeColor();
        String sessionKey = SpHelper.getInstance().getString("session_key", null);

        // Drops the alpha channel and formats RGB as lowercase hex, e.g. 0xFF3399CC becomes
        // "#3399cc".
        String colorName = String.format("#%02x%02x%02x", Color.red(themeColor), Color.green(themeColor), Color.blue(themeColor));
        properties.putString("themeColor", colorName);
        properties.putBoolean("master", master);
        properties.putString("mac", mac);
        properties.putLong("userId", userId);
        properties.putString("sessionKey", sessionKey);
        properties.putString("api", Api.baseUrl);

        // Public params are copied after the fixed props, so one sharing a key such as "api"
        // replaces the earlier value.
        Map<String, String> params = Api.getPublicParams();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            properties.putString(entry.getKey(), entry.getValue());
        }

        // The root view becomes the whole content view, so the React screen fills the activity.
        reactRootView.startReactApplication(reactInstanceManager, "AppointMeasure", properties);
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
            reactInstanceManager.destroy();
        }
        if (reactRootView != null) {
            reactRootView.unmountReactApplication();
        }
    }

    @Override
    public void onBackPressed() {
        if (reactInstanceManager != null) {
            // Lets the JS side handle back first; if it does not, React Native calls
            // invokeDefaultOnBackPressed on the handler registered in onResume.
            reactInstanceManager.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }


    @Override
    public void invokeDefaultOnBackPressed() {
        // Calls the superclass directly, since calling this.onBackPressed would hand the press
        // back to React Native again.
        super.onBackPressed();

    }

}
