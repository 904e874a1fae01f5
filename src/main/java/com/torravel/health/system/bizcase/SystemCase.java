/*
 * Each method forwards its arguments unchanged to SystemApiImpl and wraps the result with
 * prepareThread. The calls cover two areas: fetching and sending feedback, and an OAuth-style
 * token flow made of a code exchange, a value upload with the token, and a revoke. The observables
 * are raw types, so callers must cast what they emit.
 */
package com.torravel.health.system.bizcase;

import com.torravel.health.domain.base.bizcase.BizCase;
import com.torravel.health.domain.base.http.ApiConnection;
import com.torravel.health.domain.system.net.impl.SystemApiImpl;

import rx.Observable;

public class SystemCase extends BizCase {

    SystemApiImpl systemApi = new SystemApiImpl(ApiConnection.getInstance());

    // 获取问题反馈列表
    public Observable getFeedBackList(String lastAt, String preAt) {
        // Both cursors are passed as strings, exactly as given.
        return prepareThread(systemApi.getFeedBackList(lastAt, preAt));
    }

    public Observable getKeepToken(String clientId, String clientSecret, String code, String redirectUri) {
        // Follows the authorization-code exchange: the client credentials, the code received, and
        // the redirect URI it was issued for.
        return prepareThread(systemApi.getKeepToken(clientId, clientSecret, code, redirectUri));
    }

    public Observable keepUploadValue(float weight, String accessToken) {
        // The weight float is sent with the access token obtained from getKeepToken.
        return prepareThread(systemApi.keepUploadValue(weight, accessToken));
    }

    public Observable revokeToken(String accessToken) {
        // Revokes the given access token on the server; no local state is changed here.
        return prepareThread(systemApi.revokeToken(accessToken));
    }


    /**
     * typeId is forwarded to the API without any check.
     */
    public Observable sendFeedBack(String content, int typeId) {
        return prepareThread(systemApi.sendFeedBack(content, typeId));
    }
}
