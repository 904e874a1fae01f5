/*
 * Receives the result of a QQ open-platform call and passes on only the profile fields the app
 * uses. setListener must be called before the reply arrives. onComplete fills a UserModel from
 * three JSON fields and hands it over; onError shows a toast prefixed with the scope given at
 * construction; onCancel does nothing.
 */
package com.torravel.health.other.widget.baseuilistener;

import android.content.Context;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.torravel.health.other.toast.ToastMaker;
import com.torravel.health.user.model.UserModel;

import org.json.JSONObject;

/**
 * Answer of a QQ open-platform request (scope such as "get_user_info"): the QQ profile is handed
 * on as a UserModel (nickname, gender, avatar); a failure is shown as a toast.
 */
public class BaseUIListener implements IUiListener {

    public interface QQUserInfoListener {
        void getQQUserInfo(UserModel userModel);
    }

    private final Context context;
    private final String scope;
    private QQUserInfoListener listener;

    public BaseUIListener(Context context, String scope) {
        this.context = context;
        this.scope = scope;
    }

    public void setListener(QQUserInfoListener listener) {
        this.listener = listener;
    }

    @Override
    public void onComplete(Object response) {
        // A reply that is not a JSONObject, or one that arrives before setListener, is dropped
        // without notice.
        if (!(response instanceof JSONObject) || listener == null) {
            return;
        }
        JSONObject json = (JSONObject) response;
        UserModel user = new UserModel();
        // optString gives an empty string for a missing key, so absent fields end up empty rather
        // than null.
        user.accountName = json.optString("nickname");
        // Gender is 1 only when the reply's gender text equals the literal here; any other or
        // missing value gives 0.
        user.gender = (byte) ("男".equals(json.optString("gender")) ? 1 : 0);
        user.avatar = json.optString("figureurl_qq_2");
        listener.getQQUserInfo(user);
    }

    @Override
    public void onError(UiError error) {
        ToastMaker.show(context, scope + ": " + error.errorMessage);
    }

    @Override
    public void onCancel() {
    }
}
