/*
 * Holds the request settings shared by the API calls: a server host read once from the manifest
 * meta-data URL_HOST with a built-in fallback, a base URL built from that host, and one static map
 * of common parameters. The map holds app version, app id, platform, OS version, phone model and,
 * once known, the session key. init fills the app version and loads the stored session key,
 * configSessionKey swaps the key and rebuilds the map, and getPublicParams hands the same map to
 * callers. Two helpers report whether the active network is Wi-Fi or merely connected.
 */
package com.torravel.health.domain.base.http;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import com.torravel.health.domain.other.sp.SpHelper;
import com.torravel.health.domain.other.string.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class Api {

    //请求网络时带的公共参数

    private final static Map<String, String> publicParams = new HashMap();

    public static final String POST = "POST";
    public static final String GET = "GET";
    public static final String PUT = "PUT";

    public static final String host = "api.scale.example";

    // host url, 优先使用 manifest 中配置的 URL_HOST
    public static final String server_host;

    static {
        String testServerHost = null;
        Context context = ApiConnection.getInstance().context;
        ApplicationInfo appInfo = null;
        try {
            appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        } catch (Exception e) {
            // ignore
        }
        if (appInfo != null && !StringUtils.isEmpty(appInfo.metaData.getString("URL_HOST"))) {
            testServerHost = appInfo.metaData.getString("URL_HOST");
        } else {
            testServerHost = host;
        }

        server_host = testServerHost;
    }


    //请求网络的base url
    public static final String baseUrl = "http://" + server_host + "/api/v5/";


    //app id
    private static final String APP_ID = "TTQ";

    //platform 平台
    private static final String PLATFORM = "android";

    //cellphone_type 手机型号
    private static final String PHONE_MODEL;

    static {
        // Falls back to "PC" when Build.MODEL is null, so cellphone_type always has a value.
        String phoneModel = Build.MODEL;
        if (phoneModel == null) {
            phoneModel = "PC";
        }
        PHONE_MODEL = phoneModel;
    }

    //系统版本
    private static final String SYSTEM_VERSION = Build.VERSION.RELEASE + "_" + Build.VERSION.SDK_INT;



    //terminal_user_session_key session_key 服务器返回，登录之后请求携带
    private static String SESSION_KEY;

    //app_revision app版本号
    public static String APP_VERSION;


    /**
     * 初始化  Api
     */
    public static void init(Context context, SpHelper spHelper) {

        //初始化版本号
        PackageManager manager = context.getPackageManager();
        PackageInfo info = null;
        try {
            info = manager.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // APP_VERSION stays null until this runs; an unknown package yields an empty string
        // instead.
        APP_VERSION = info == null ? "" : info.versionName;

        //初始化session_key
        String session_key = spHelper.getString("session_key", null);
        // A null stored key leaves terminal_user_session_key out of the public parameters.
        configSessionKey(session_key);
    }


    /**
     * 配置session_key
     */
    public static void configSessionKey(String session_key) {
        SESSION_KEY = session_key;
        buildPublicParams();
    }

    /**
     * 创建请求公共参数
     */
    public static void buildPublicParams() {
        // Clearing first means a key reset to null also removes terminal_user_session_key.
        publicParams.clear();
        publicParams.put("app_revision", APP_VERSION);
        publicParams.put("app_id", APP_ID);
        publicParams.put("platform", PLATFORM);
        publicParams.put("system_type", SYSTEM_VERSION);
        publicParams.put("cellphone_type", PHONE_MODEL);
        if (SESSION_KEY != null) {
            publicParams.put("terminal_user_session_key", SESSION_KEY);
        }
    }

    /**
     * 获取请求公共参数
     */
    public static Map<String, String> getPublicParams() {
        // Builds lazily only when nothing has filled the map yet; an already built map is not
        // refreshed here.
        if (publicParams.isEmpty()) {
            buildPublicParams();
        }
        return publicParams;
    }


    /**
     * 判断是否wifi
     */
    public static boolean isWifi(Context context) {
        boolean wifiConnected = false;
        ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connManager.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
            wifiConnected = true;
        }
        return wifiConnected;
    }

    //判断网络
    public static boolean checkNetwork(Context context) {
        boolean networkAvaiable = false;
        ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connManager.getActiveNetworkInfo();
        // A network that is still connecting also counts as available.
        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
            networkAvaiable = true;
        }
        return networkAvaiable;
    }
}
