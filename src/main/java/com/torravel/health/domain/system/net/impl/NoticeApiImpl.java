/*
 * Implements NoticeApi on top of ApiConnection. The four Observable methods fill an AjaxParams
 * when called and pass it to a shared helper, which delays the request until subscription.
 * setReceived instead posts immediately and returns nothing.
 */
package com.torravel.health.domain.system.net.impl;

import com.google.gson.JsonObject;
import com.torravel.health.domain.base.http.AjaxParams;
import com.torravel.health.domain.base.http.ApiConnection;
import com.torravel.health.domain.system.net.NoticeApi;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class NoticeApiImpl implements NoticeApi {
    ApiConnection apiConnection;

    public NoticeApiImpl(ApiConnection apiConnection) {
        this.apiConnection = apiConnection;
    }

    /**
     * Wraps one request in an Observable that runs on subscribe, using POST when post is true and
     * GET otherwise, then emits the single reply and completes; params are built beforehand and
     * shared by every subscription.
     */
    private Observable<JsonObject> call(final boolean post, final String url, final AjaxParams params) {
        return Observable.create(new Observable.OnSubscribe<JsonObject>() {
            @Override
            public void call(Subscriber<? super JsonObject> subscriber) {
                subscriber.onNext(post ? apiConnection.post(url, params) : apiConnection.get(url, params));
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<JsonObject> getNoticeList(long userId, int max) {
        AjaxParams params = new AjaxParams();
        params.put("user_id", userId);
        // The int max is sent under the key max_id.
        params.put("max_id", max);
        return call(false, URL_NOTICE_LIST, params);
    }

    @Override
    public void setReceived(List<Long> ids) {
        // Joins the ids as comma-separated text with no spaces: [4, 9, 12] gives "4,9,12", and an
        // empty list sends an empty string.
        StringBuilder joined = new StringBuilder();
        for (Long id : ids) {
            if (joined.length() > 0) {
                joined.append(',');
            }
            joined.append(id);
        }
        AjaxParams params = new AjaxParams();
        params.put("ids", joined.toString());
        // A blocking POST whose reply is dropped, so the caller learns nothing of the server's
        // answer.
        apiConnection.post(URL_SET_RECEIVED, params);
    }

    @Override
    public Observable<JsonObject> viewNotice(long userId, long noticeId) {
        AjaxParams params = new AjaxParams();
        params.put("user_id", userId);
        params.put("notice_id", noticeId);
        // viewNotice and deleteNotice use POST, while the list and circle lookups use GET.
        return call(true, URL_VIEW_NOTICE, params);
    }

    @Override
    public Observable<JsonObject> deleteNotice(long userId, long noticeId) {
        AjaxParams params = new AjaxParams();
        params.put("user_id", userId);
        params.put("notice_id", noticeId);
        return call(true, URL_DELETE_NOTICE, params);
    }

    @Override
    public Observable<JsonObject> getCircleModel(int bizType, long serverId) {
        AjaxParams params = new AjaxParams();
        params.put("biz_type", bizType);
        params.put("server_id", serverId);
        return call(false, URL_GET_CIRCLE_MODEL, params);
    }
}
