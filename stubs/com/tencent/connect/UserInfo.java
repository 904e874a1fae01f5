// Stand-in for the QQ open SDK (com.tencent.tauth / com.tencent.connect; a sign-in and share service that is not rebuilt): asks for the QQ profile of a session; there is no QQ server to ask here, so an invalid session and every request end in onError.
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class UserInfo {
    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    public void getUserInfo(IUiListener listener) {
        if (listener == null) return;
        if (token == null || !token.isSessionValid()) {
            listener.onError(new UiError(100030, "session invalid", "get_user_info"));
            return;
        }
        listener.onError(new UiError(-2, "QQ open platform is not reachable", "get_user_info"));
    }
}
