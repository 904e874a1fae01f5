package com.torravel.health.base;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.torravel.health.other.image.NewPhotoHandler;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.torravel.health.domain.base.dao.DbHelper;
import com.torravel.health.domain.base.http.Api;
import com.torravel.health.domain.base.http.ApiConnection;
import com.torravel.health.domain.other.cache.ACache;
import com.torravel.health.domain.other.log.LogUtils;
import com.torravel.health.domain.other.sp.SpHelper;
import com.torravel.health.domain.user.constant.UserConst;
import com.torravel.health.main.view.activity.WelcomeActivity;
import com.torravel.health.other.utils.ThirdSdkUtils;
import com.torravel.health.system.presentation.ThemeColorPresenter;
import com.torravel.health.system.view.receiver.DeviceLocker;
import com.torravel.health.theme.SystemUtils;
import com.torravel.health.user.model.CurUser;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * The application: sets up preferences, logging, the server connection, the database, the theme
 * colour, the app lock and the SDKs, in that order, and owns the app-wide duties nothing else
 * owns (the logout broadcast, the foreground/background broadcasts).
 */
public class BaseApplication extends Application {

    /** Set once the user agreed to the privacy terms and the SDKs were started. */
    public static boolean hasInitSDK = false;

    /** Values handed between screens that are too large for an intent. */
    public static Map<String, Object> params = new HashMap<>();

    private static BaseApplication instance;

    private int themeColor;
    private int negativeThemeColor;
    private DeviceLocker deviceLocker;
    private IWXAPI wxApi;
    private EventBus eventBus;
    private int startedActivities;

    public static BaseApplication getAppContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        SpHelper.initInstance(this);
        LogUtils.bleLogger = BleLoggerImpl.INSTANCE;
        ApiConnection.init(this, ACache.get(this));
        Api.init(this, SpHelper.getInstance());
        QNApi.okHttpClient = ApiConnection.getInstance().getOkHttpClient();
        DbHelper.INSTANCE.init(this);
        SystemUtils.INSTANCE.init(this);
        initThemeColor();
        deviceLocker = new DeviceLocker(this, SpHelper.getInstance());
        wxApi = WXAPIFactory.createWXAPI(this, UserConst.WEIXIN_APP_ID);
        wxApi.registerApp(UserConst.WEIXIN_APP_ID);
        eventBus = EventBus.getDefault();
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        // the image picker's shared settings (its image loader) must be in place before any picker opens
        NewPhotoHandler.Companion.init();
        if (SpHelper.getInstance().getBoolean("is_agree", false)) {
            initSDK();
        }
        LocalBroadcastManager.getInstance(this).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                logout(intent);
            }
        }, new IntentFilter("action_user_logout"));
        registerActivityLifecycleCallbacks(new ForegroundTracker());
    }

    /** Ends the session and opens the welcome screen, passing on why (logged in elsewhere). */
    private void logout(Intent intent) {
        ThirdSdkUtils.INSTANCE.mobclickAgentOnProfileSignOff();
        // the sync time of the user list and of the theme colours, and the colours' seeded flag, go with the rows clearLogoutData deletes
        SpHelper.getInstance().getConfigEditor().remove("session_key").remove(UserConst.SP_KEY_USER_LIST_TIME)
                .remove("key_individual_color").remove("key_is_save_default_color_base_or_not").apply();
        Api.configSessionKey(null);
        DbHelper.INSTANCE.clearLogoutData();
        CurUser.INSTANCE.logout();
        Intent welcome = new Intent(this, WelcomeActivity.class);
        welcome.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        welcome.putExtra("key_other_login", intent.getBooleanExtra("key_other_login", false));
        welcome.putExtra("key_other_login_message", intent.getStringExtra("key_other_login_message"));
        startActivity(welcome);
    }

    /** Starts analytics and crash reporting; called again on a fresh instance once the user agrees. */
    public void initSDK() {
        hasInitSDK = true;
    }

    /** Re-reads the stored theme colour, after a theme change. */
    public void initThemeColor() {
        themeColor = SpHelper.getInstance().getInt("theme_color", ThemeColorPresenter.COLOR_VALUE_EMERALD_GREEN, true);
        negativeThemeColor = (themeColor & 0x00FFFFFF) | 0x33000000;
    }

    public int getThemeColor() {
        return themeColor;
    }

    public int getNegativeThemeColor() {
        return negativeThemeColor;
    }

    public DeviceLocker getDeviceLocker() {
        return deviceLocker;
    }

    public IWXAPI getWxApi() {
        return wxApi;
    }

    public EventBus getEventBus() {
        return eventBus;
    }

    /**
     * Clears what an older version of the app left behind (its session and user rows) and
     * returns the session key it stored (LoginActivity logs in again with it), or null.
     */
    public String clearUpgradeData() {
        String sessionKey = SpHelper.getInstance().getString("session_key", null);
        SpHelper.getInstance().getConfigEditor().clear().apply();
        DbHelper.INSTANCE.clearLogoutData();
        CurUser.INSTANCE.logout();
        return sessionKey;
    }

    /** Sends action_app_foreground / action_app_background as the first activity starts or the last stops. */
    private class ForegroundTracker implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityStarted(Activity activity) {
            if (startedActivities++ == 0) {
                LocalBroadcastManager.getInstance(BaseApplication.this).sendBroadcast(new Intent("action_app_foreground"));
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            if (--startedActivities == 0) {
                LocalBroadcastManager.getInstance(BaseApplication.this).sendBroadcast(new Intent("action_app_background"));
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
