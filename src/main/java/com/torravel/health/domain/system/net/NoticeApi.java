package com.torravel.health.domain.system.net;

import com.google.gson.JsonObject;
import com.torravel.health.domain.base.http.Api;

import java.util.List;

import rx.Observable;

/**
 * Notices of the app's server: the ones not yet received, marking them received, the sender's
 * profile of a request, deleting one, and the circle a notice points at.
 */
public interface NoticeApi {
    String URL_NOTICE_LIST = Api.baseUrl + "notices/list.json";
    String URL_SET_RECEIVED = Api.baseUrl + "notices/set_received.json";
    String URL_VIEW_NOTICE = Api.baseUrl + "notices/view.json";
    String URL_DELETE_NOTICE = Api.baseUrl + "notices/delete.json";
    String URL_GET_CIRCLE_MODEL = Api.baseUrl + "notices/circle_model.json";

    Observable<JsonObject> getNoticeList(long userId, int max);

    /** Runs at once on the calling thread (the repository calls it while mapping the list). */
    void setReceived(List<Long> ids);

    Observable<JsonObject> viewNotice(long userId, long noticeId);

    Observable<JsonObject> deleteNotice(long userId, long noticeId);

    Observable<JsonObject> getCircleModel(int bizType, long serverId);
}
