// Stand-in for the QQ open SDK (com.tencent.tauth / com.tencent.connect; a sign-in and share service that is not rebuilt): the QQ session (open id, token, expiry) and the calls that need the QQ app: login and share go to the QQ app when it is installed and otherwise end in onError.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.tencent.connect.auth.QQToken;

public class Tencent {
    static final String QQ_PACKAGE = "com.tencent.mobileqq";
    private final QQToken token;
    private final Context context;

    private Tencent(String appId, Context context) {
        this.token = new QQToken(appId);
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId, context);
    }

    public String getAppId() {
        return token.getAppId();
    }

    public void setOpenId(String openId) {
        token.setOpenId(openId);
    }

    public String getOpenId() {
        return token.getOpenId();
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        token.setAccessToken(accessToken, expiresIn);
    }

    public String getAccessToken() {
        return token.getAccessToken();
    }

    public QQToken getQQToken() {
        return token;
    }

    public boolean isSessionValid() {
        return token.isSessionValid();
    }

    public boolean isQQInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo(QQ_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private boolean startQQ(Activity activity, String action, Bundle params, IUiListener listener) {
        if (!isQQInstalled(activity)) {
            if (listener != null) listener.onError(new UiError(-6, "QQ client not installed", action));
            return false;
        }
        Intent intent = new Intent("com.tencent.mobileqq.action." + action);
        intent.setPackage(QQ_PACKAGE);
        intent.putExtra("appid", token.getAppId());
        if (params != null) intent.putExtras(params);
        try {
            activity.startActivity(intent);
            return true;
        } catch (RuntimeException e) {
            if (listener != null) listener.onError(new UiError(-6, "QQ client did not answer", e.getMessage()));
            return false;
        }
    }

    /**
     * When the QQ app is missing, this stub ends in onError with code -6 and returns -1, while the
     * real SDK falls back to a web login page. Nor does this stub ever call onComplete, where the
     * real SDK hands back the open id and access token.
     */
    public int login(Activity activity, String scope, IUiListener listener) {
        Bundle params = new Bundle();
        params.putString("scope", scope);
        return startQQ(activity, "login", params, listener) ? 0 : -1;
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        startQQ(activity, "share", params, listener);
    }

    public void logout(Context context) {
        token.setAccessToken(null, "0");
        token.setOpenId(null);
    }
}
