package com.torravel.health.domain.airhealth.net;

import com.torravel.health.domain.base.http.AjaxParams;

import com.google.gson.JsonObject;

import rx.Observable;

/**
 * Topic server calls and their paths under the API base URL.
 */
public interface TopicApi {

    String URL_GET_TOPIC_DETAIL = "topics/detail.json";
    String URL_CIRCLE_MAIN_DATA = "topics/club_main.json";
    String URL_remind_member_list = "topics/remind_member_list.json";
    String URL_HOT_TAG_LIST = "topics/hot_tag_list.json";
    String URL_TOPIC_LIST = "topics/list.json";
    String URL_PUBLISH_TOPIC = "healths/topic_save.json";
    String URL_DO_PRAISE = "healths/topic_like.json";
    String URL_DO_REPLY = "healths/re_topic_save.json";
    String URL_DO_COLLECT = "healths/topic_collect.json";
    String URL_DO_DELETE_TOPIC = "healths/topic_del.json";

    Observable<JsonObject> getTopicWithNotice(int noticeType, String uuid, long topicId);

    Observable<JsonObject> getCircleMainData(long circleId, String lastUpdateTime, boolean needCache);

    Observable<JsonObject> getRemindMemberList(long circleId, long userId);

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
