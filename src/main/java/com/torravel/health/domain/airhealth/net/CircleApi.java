package com.torravel.health.domain.airhealth.net;

import com.torravel.health.domain.base.http.AjaxParams;

import com.google.gson.JsonObject;

import rx.Observable;

/**
 * Circle (club) server calls and their paths under the API base URL.
 */
public interface CircleApi {

    String URL_AIRHEALTH_CREATE_CIRCLE = "clubs/create.json";
    String URL_CLUB_DELETE_CIRCLE = "clubs/delete.json";
    String URL_AIRHEALTH_MAIN_DATA = "clubs/main.json";
    String URL_AIRHEALTH_EDIT_CIRCLE = "clubs/edit.json";
    String URL_CLUB_JOIN_PREMISE = "clubs/join_premise.json";
    String URL_AIRHEALTH_MAIN_TOPIC = "topics/main.json";
    String URL_ATTENTION_LIST = "clubs/attention_list.json";
    String URL_CIRCLE_COMPARE = "clubs/compare.json";
    String URL_CLUB_DETAIL = "clubs/detail.json";
    String URL_CLUB_JOIN_EXIT_SAVE = "clubs/join_exit_save.json";
    String URL_CLUB_LIST = "clubs/list.json";
    String URL_TOPIC_LIST = "topics/list.json";
    String URL_SELF_CIRCLE_INVITE_FRIEND_LIST = "clubs/invite_friend_list.json";
    String URL_SELF_CIRCLE_INVITE_FRIEND = "clubs/invite_friend.json";
    String URL_SELF_CIRCLE_MEMBER = "clubs/members.json";
    String URL_CLUB_PURVIEW_VIEW = "clubs/purview_view.json";
    String URL_CLUB_JOIN_USER = "clubs/join_user.json";
    String URL_CLUB_PURVIEW_CHANGE = "clubs/purview_change.json";
    String URL_SELF_CIRCLE_DELETE_FRIEND = "clubs/delete_member.json";
    String URL_SHAKE_HOME = "shakes/home.json";
    String URL_SHAKE_START = "shakes/start.json";
    String URL_SHAKE_TOUCH = "shakes/touch.json";

    Observable<JsonObject> createCircle(AjaxParams params);

    Observable<JsonObject> deleteCircle(long id);

    void doLogout();

    Observable<JsonObject> editCircle(AjaxParams params);

    Observable<JsonObject> getAddCircleCondition(long id);

    Observable<JsonObject> getAirhealthMainData();

    Observable<JsonObject> getAirhealthMainDataWithCache();

    Observable<JsonObject> getAirhealthMainTopic(long masterUserId, String category);

    Observable<JsonObject> getAttentionList(long id);

    Observable<JsonObject> getCachedAirhealthMainData();

    Observable<JsonObject> getCircleCompareData(long clubId, String flag, long userId, int gender);

    Observable<JsonObject> getCircleDetail(long id);

    Observable<JsonObject> getCircleJoin(AjaxParams params);

    Observable<JsonObject> getCircleJoinOrExit(int requestFlag, long id);

    Observable<JsonObject> getCircleList(String requestFlag, int page, String key);

    Observable<JsonObject> getFirstDataFromServer(String id, String type);

    Observable<JsonObject> getScanCircleDetail(String clubCode);

    Observable<JsonObject> getSelfCircleInviteMember(long clubId, long userId);

    Observable<JsonObject> getSelfCircleMemberData(long circleId);

    Observable<JsonObject> getTopicNormalPage(String id, String type, String time);

    Observable<JsonObject> lookPermission(long clubId, String requestFlag);

    Observable<JsonObject> memberAcceptOrRefuseCircleInvitation(AjaxParams params);

    Observable<JsonObject> saveCirclePermission(AjaxParams params);

    Observable<JsonObject> selfCircleDeleteMember(long clubId, long deleteUserId, long userId);

    Observable<JsonObject> sendInviteFriend(AjaxParams params);

    Observable<JsonObject> shake(long clubId, long userId);

    Observable<JsonObject> shakeStart(long clubId);

    Observable<JsonObject> shakeTouch(long circleId, long userId);
}
