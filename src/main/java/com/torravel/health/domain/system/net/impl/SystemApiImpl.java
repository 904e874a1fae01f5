/*
 * Wraps each endpoint in an Observable that does nothing until subscribed, then makes one blocking
 * request through ApiConnection, emits its JsonObject and completes. Feedback calls use the plain
 * get and post. The Keep calls go through two other paths: getKeepToken for exchanging the
 * authorization code, and keepUpload with an access token for both upload and revoke.
 */
package com.torravel.health.domain.system.net.impl;

import com.google.gson.JsonObject;
import com.torravel.health.domain.base.http.AjaxParams;
import com.torravel.health.domain.base.http.Api;
import com.torravel.health.domain.base.http.ApiConnection;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

/**
 * Feedback endpoints of the app's server, and the Keep open API (token, upload, revoke). The Keep
 * calls go to {@link #KEEP_HOST}, which is this app's server host here.
 */
public class SystemApiImpl {
    public static final String URL_FEEDBACK_LIST = Api.baseUrl + "feedbacks/list.json";
    public static final String URL_SEND_FEEDBACK = Api.baseUrl + "feedbacks/save.json";
    /**
     * Every Keep URL is built from this prefix, so changing it moves the authorize, token, revoke
     * and upload endpoints together.
     */
    public static final String KEEP_HOST = Api.baseUrl + "keep/";
    public static final String URL_KEEP_AUTHORIZE = KEEP_HOST + "authorize";
    public static final String URL_KEEP_TOKEN = KEEP_HOST + "token.json";
    public static final String URL_KEEP_REVOKE = KEEP_HOST + "revoke.json";
    public static final String URL_KEEP_UPLOAD = KEEP_HOST + "upload.json";

    ApiConnection apiConnection;

    public SystemApiImpl(ApiConnection apiConnection) {
        this.apiConnection = apiConnection;
    }

    /**
     * lastAt asks for entries newer than it, preAt for entries older than it; both empty gives the
     * newest page.
     */
    public Observable<JsonObject> getFeedBackList(final String lastAt, final String preAt) {
        // The captured arguments are read when a subscriber arrives, and both keys are put
        // unconditionally, empty or not.
        return Observable.create(new Observable.OnSubscribe<JsonObject>() {
            @Override
            public void call(Subscriber<? super JsonObject> subscriber) {
                AjaxParams params = new AjaxParams();
                params.put("last_at", lastAt);
                params.put("pre_at", preAt);
                subscriber.onNext(apiConnection.get(URL_FEEDBACK_LIST, params));
                subscriber.onCompleted();
            }
        });
    }

    /**
     * type is sent under the key type_id, together with the text, in a POST.
     */
    public Observable<JsonObject> sendFeedBack(final String content, final int type) {
        return Observable.create(new Observable.OnSubscribe<JsonObject>() {
            @Override
            public void call(Subscriber<? super JsonObject> subscriber) {
                AjaxParams params = new AjaxParams();
                params.put("content", content);
                params.put("type_id", type);
                subscriber.onNext(apiConnection.post(URL_SEND_FEEDBACK, params));
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Exchanges an authorization code for a Keep access token in the OAuth 2 authorization-code
     * form: client id and secret, the code and the redirect URI.
     */
    public Observable<JsonObject> getKeepToken(final String clientId, final String clientSecret, final String code, final String redirectUri) {
        return Observable.create(new Observable.OnSubscribe<JsonObject>() {
            @Override
            public void call(Subscriber<? super JsonObject> subscriber) {
                AjaxParams params = new AjaxParams();
                params.put("client_id", clientId);
                params.put("client_secret", clientSecret);
                params.put("code", code);
                params.put("redirect_uri", redirectUri);
                // grant_type is fixed, so this method only performs the code exchange, never a
                // token refresh.
                params.put("grant_type", "authorization_code");
                subscriber.onNext(apiConnection.getKeepToken(URL_KEEP_TOKEN, params));
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Sends one weight as its String.valueOf text, e.g. 62.5f goes as "62.5", with the access
     * token passed separately to keepUpload.
     */
    public Observable<JsonObject> keepUploadValue(final float weight, final String accessToken) {
        return Observable.create(new Observable.OnSubscribe<JsonObject>() {
            @Override
            public void call(Subscriber<? super JsonObject> subscriber) {
                Map<String, String> map = new HashMap<>();
                map.put("weight", String.valueOf(weight));
                subscriber.onNext(apiConnection.keepUpload(URL_KEEP_UPLOAD, map, accessToken));
                subscriber.onCompleted();
            }
        });
    }

    public Observable<JsonObject> revokeToken(final String accessToken) {
        return Observable.create(new Observable.OnSubscribe<JsonObject>() {
            @Override
            public void call(Subscriber<? super JsonObject> subscriber) {
                // Revoking reuses the keepUpload path with a null map, so only the access token
                // accompanies the request.
                subscriber.onNext(apiConnection.keepUpload(URL_KEEP_REVOKE, null, accessToken));
                subscriber.onCompleted();
            }
        });
    }
}
