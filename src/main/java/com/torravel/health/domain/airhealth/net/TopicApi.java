/*
 * Declares topic endpoints under Api.baseUrl, split between topics/ and healths/ paths, and the
 * calls behind them. Most calls return a Gson JsonObject through an RxJava Observable.
 * getCacheCircleMainData and getCacheTopicList instead return the JsonObject directly.
 * getCircleMainData and getTopicList take a needCache flag beside their arguments.
 */
package com.torravel.health.domain.airhealth.net;

import com.torravel.health.domain.base.http.Api;
import com.torravel.health.domain.base.http.AjaxParams;

import com.google.gson.JsonObject;

import rx.Observable;

/**
 * Topic server calls and their paths under the API base URL.
 */
public interface TopicApi {

    String URL_GET_TOPIC_DETAIL = Api.baseUrl + "topics/detail.json";
    String URL_CIRCLE_MAIN_DATA = Api.baseUrl + "topics/circle_main.json";
    String URL_remind_member_list = Api.baseUrl + "topics/remind_member_list.json";
    String URL_HOT_TAG_LIST = Api.baseUrl + "topics/hot_tags.json";
    /**
     * Holds the same path as CircleApi.URL_TOPIC_LIST, but as a separate field.
     */
    String URL_TOPIC_LIST = Api.baseUrl + "topics/list.json";
    String URL_PUBLISH_TOPIC = Api.baseUrl + "healths/topic_save.json";
    String URL_DO_PRAISE = Api.baseUrl + "healths/topic_like.json";
    String URL_DO_REPLY = Api.baseUrl + "healths/re_topic_save.json";
    String URL_DO_COLLECT = Api.baseUrl + "healths/topic_collect.json";
    String URL_DO_DELETE_TOPIC = Api.baseUrl + "healths/topic_del.json";

    Observable<JsonObject> getTopicWithNotice(int noticeType, String uuid, long topicId);

    Observable<JsonObject> getCircleMainData(long circleId, String lastUpdateTime, boolean needCache);

    Observable<JsonObject> getRemindMemberList(long circleId, long userId);

    /**
     * Returns a value rather than an Observable, so the lookup completes on whichever thread calls
     * it and cannot be moved to a scheduler by the caller.
     */
    JsonObject getCacheCircleMainData(long circleId);

    Observable<JsonObject> getHotTagList(long circleId, int page);

    Observable<JsonObject> getTopicList(AjaxParams params, boolean needCache);

    JsonObject getCacheTopicList(AjaxParams params);

    Observable<JsonObject> getTopicDetailData(long topicId, int page);

    Observable<JsonObject> getTopicReplyData(long topicId, int page);

    Observable<JsonObject> publishTopic(AjaxParams params);

    Observable<JsonObject> doPraise(long topicId, boolean isPraise);

    Observable<JsonObject> doReply(AjaxParams params);

    Observable<JsonObject> doCollect(long topicId, boolean isCollect);

    Observable<JsonObject> doDelete(long topicId);
}
