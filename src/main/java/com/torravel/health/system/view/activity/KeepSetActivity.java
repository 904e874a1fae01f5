/*
 * A settings screen with one switch that links or unlinks the account. Turning it on shows the
 * embedded WebView with the authorisation page. The WebViewClient catches the redirect to
 * KEEP_REDIRECT_URI, takes its code parameter and hands it to onAuthorized, which exchanges the
 * code through SystemCase and writes the token and the link flag into KeepSet's preferences.
 * Turning it off clears those preferences at once and, if a token was stored, asks the server to
 * revoke it. The switch starts from KeepSet.INSTANCE.isSet(), so the stored flag is what this
 * screen shows on the next visit.
 */
package com.torravel.health.system.view.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.gson.JsonObject;
import com.torravel.health.R;
import com.torravel.health.base.DefaultSubscriber;
import com.torravel.health.base.view.activity.BaseActivity;
import com.torravel.health.domain.system.constant.SystemConst;
import com.torravel.health.domain.system.net.impl.SystemApiImpl;
import com.torravel.health.other.toast.ToastMaker;
import com.torravel.health.other.widget.switchbutton.SwitchButton;
import com.torravel.health.system.KeepSet;
import com.torravel.health.system.bizcase.SystemCase;

/**
 * Links the account to Keep: switching on opens Keep's authorisation page, whose redirect carries
 * the code that is exchanged for the access token; switching off revokes the token.
 */
public class KeepSetActivity extends BaseActivity {

    public static final String KEEP_CLIENT_ID = "YOUR_KEEP_CLIENT_ID";
    public static final String KEEP_CLIENT_SECRET = "YOUR_KEEP_CLIENT_SECRET";
    /**
     * The same redirect string is sent in the authorise URL, matched by prefix in the WebView and
     * sent again in the token exchange, so all three uses must keep this exact value.
     */
    public static final String KEEP_REDIRECT_URI = "dravanex://keep/callback";

    SystemCase systemCase = new SystemCase();
    SwitchButton keepSwitchBtn;
    WebView keepAuthWv;

    public static Intent getCallIntent(Context context) {
        return new Intent(context, KeepSetActivity.class);
    }

    @Override
    protected int getResId() {
        return R.layout.keep_set_activity;
    }

    @Override
    protected void initData() {
        getTitleBar().setCaptionText("同步到Keep");
        keepSwitchBtn = findViewById(R.id.keepSwitchBtn);
        keepAuthWv = findViewById(R.id.keepAuthWv);
        // The switch starts from the stored link flag, not from whether a token is present.
        keepSwitchBtn.setChecked(KeepSet.INSTANCE.isSet());
        keepSwitchBtn.setChangeListener(new SwitchButton.ChangeStateListener() {
            @Override
            public void onChangeState(boolean on) {
                // On opens the authorisation page and waits for the redirect, while off unlinks
                // immediately with no confirmation.
                if (on) {
                    authorize();
                } else {
                    unlink();
                }
            }
        });
        keepAuthWv.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Only the redirect is intercepted. Returning true stops the WebView from trying
                // to load the custom-scheme URL, and every other URL loads normally.
                // getQueryParameter returns null when the redirect has no code parameter, and that
                // null is passed on unchanged.
                if (url.startsWith(KEEP_REDIRECT_URI)) {
                    onAuthorized(Uri.parse(url).getQueryParameter("code"));
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void initThemeColor() {
        getTitleBar().initThemeColor(getThemeColor());
        keepSwitchBtn.setThemeColor(getThemeColor());
    }

    void authorize() {
        keepAuthWv.setVisibility(View.VISIBLE);
        // Builds an authorisation-code request. The redirect URI is percent-encoded with
        // Uri.encode, so "://" in it is sent as "%3A%2F%2F".
        keepAuthWv.loadUrl(SystemApiImpl.URL_KEEP_AUTHORIZE + "?client_id=" + KEEP_CLIENT_ID
                + "&response_type=code&redirect_uri=" + Uri.encode(KEEP_REDIRECT_URI));
    }

    /**
     * The code from Keep's redirect is exchanged for the access token, which is stored with the
     * link flag.
     */
    void onAuthorized(String code) {
        // The WebView is hidden as soon as the redirect arrives, before the exchange result is
        // known.
        keepAuthWv.setVisibility(View.GONE);
        systemCase.getKeepToken(KEEP_CLIENT_ID, KEEP_CLIENT_SECRET, code, KEEP_REDIRECT_URI).subscribe(new DefaultSubscriber<JsonObject>() {
            @Override
            public void onNext(JsonObject result) {
                // Success means the response holds access_token. Token and flag go through one
                // editor and one apply, so they are written together.
                if (result != null && result.has("access_token")) {
                    KeepSet.INSTANCE.getSpHelper().getConfigEditor()
                            .putString(SystemConst.KEY_KEEP_TOKEN, result.get("access_token").getAsString())
                            .putBoolean(SystemConst.KEY_KEEP_SET, true)
                            .apply();
                    ToastMaker.show(getCtx(), "已授权Keep");
                } else {
                    // Any other answer turns the switch back off so it does not show a link that
                    // was never stored.
                    keepSwitchBtn.setChecked(false);
                    ToastMaker.show(getCtx(), "Keep授权失败");
                }
            }
        });
    }

    void unlink() {
        // The token is read before the preferences are cleared, since the clearing removes it. The
        // empty default means no token was ever stored.
        final String token = KeepSet.INSTANCE.getSpHelper().getString(SystemConst.KEY_KEEP_TOKEN, "");
        // Local state is cleared first, so the screen counts as unlinked whatever the revoke call
        // later returns.
        KeepSet.INSTANCE.getSpHelper().getConfigEditor()
                .putBoolean(SystemConst.KEY_KEEP_SET, false)
                .remove(SystemConst.KEY_KEEP_TOKEN)
                .apply();
        if (!token.isEmpty()) {
            // The revoke is fire-and-forget. Its result goes only to a plain DefaultSubscriber.
            systemCase.revokeToken(token).subscribe(new DefaultSubscriber<Object>());
        }
    }
}
