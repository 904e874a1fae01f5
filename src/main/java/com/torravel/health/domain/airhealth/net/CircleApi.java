/*
 * Declares the circle endpoints of the app's server as URL constants under Api.baseUrl, along with
 * the calls that use them. Every call except doLogout hands back the reply as an RxJava Observable
 * of a Gson JsonObject and leaves parsing to the caller. Some calls take typed ids and flags.
 * Others take an AjaxParams that the caller fills, so for those calls the field names sent are
 * chosen outside this interface. Ids are passed as long, except that getFirstDataFromServer and
 * getTopicNormalPage take their id as a String and getScanCircleDetail takes a club code.
 */
package com.torravel.health.domain.airhealth.net;

import com.torravel.health.domain.base.http.Api;
import com.torravel.health.domain.base.http.AjaxParams;

import com.google.gson.JsonObject;

import rx.Observable;

/**
 * Circle (club) server calls and their paths under the API base URL.
 */
public interface CircleApi {

    /**
     * These constants are fixed once the interface is initialized and hold Api.baseUrl as it was
     * then, so each full URL is simply the base followed by the path shown.
     */
    String URL_AIRHEALTH_CREATE_CIRCLE = Api.baseUrl + "clubs/create.json";
    String URL_CLUB_DELETE_CIRCLE = Api.baseUrl + "clubs/delete.json";
    String URL_AIRHEALTH_MAIN_DATA = Api.baseUrl + "clubs/main.json";
    String URL_AIRHEALTH_EDIT_CIRCLE = Api.baseUrl + "clubs/edit.json";
    String URL_CLUB_JOIN_PREMISE = Api.baseUrl + "clubs/join_premise.json";
    String URL_AIRHEALTH_MAIN_TOPIC = Api.baseUrl + "clubs/main_topic.json";
    String URL_ATTENTION_LIST = Api.baseUrl + "clubs/attention_list.json";
    String URL_CIRCLE_COMPARE = Api.baseUrl + "clubs/compare.json";
    String URL_CLUB_DETAIL = Api.baseUrl + "clubs/detail.json";
    String URL_CLUB_JOIN_EXIT_SAVE = Api.baseUrl + "clubs/join_exit.json";
    String URL_CLUB_LIST = Api.baseUrl + "clubs/list.json";
    /**
     * Holds the same path as TopicApi.URL_TOPIC_LIST, but the two are separate fields, so a change
     * to one does not reach the other.
     */
    String URL_TOPIC_LIST = Api.baseUrl + "topics/list.json";
    String URL_SELF_CIRCLE_INVITE_FRIEND_LIST = Api.baseUrl + "clubs/invite_friend_list.json";
    String URL_SELF_CIRCLE_INVITE_FRIEND = Api.baseUrl + "clubs/invite_friend.json";
    String URL_SELF_CIRCLE_MEMBER = Api.baseUrl + "clubs/members.json";
    String URL_CLUB_PURVIEW_VIEW = Api.baseUrl + "clubs/purview_view.json";
    String URL_CLUB_JOIN_USER = Api.baseUrl + "clubs/join_user.json";
    String URL_CLUB_PURVIEW_CHANGE = Api.baseUrl + "clubs/purview_change.json";
    String URL_SELF_CIRCLE_DELETE_FRIEND = Api.baseUrl + "clubs/delete_member.json";
    String URL_SHAKE_HOME = Api.baseUrl + "clubs/shake_home.json";
    String URL_SHAKE_START = Api.baseUrl + "clubs/shake_start.json";
    String URL_SHAKE_TOUCH = Api.baseUrl + "clubs/shake_touch.json";

    /**
     * Calls taking AjaxParams send whatever fields the caller put, in insertion order; nothing in
     * the signature fixes which keys are expected.
     */
    Observable<JsonObject> createCircle(AjaxParams params);

    Observable<JsonObject> deleteCircle(long id);

    /**
     * The only call returning void, so a caller gets no Observable to wait on or to learn the
     * outcome from.
     */
    void doLogout();

    Observable<JsonObject> editCircle(AjaxParams params);

    Observable<JsonObject> getAddCircleCondition(long id);

    Observable<JsonObject> getAirhealthMainData();

    Observable<JsonObject> getAirhealthMainDataWithCache();

    Observable<JsonObject> getAirhealthMainTopic(long masterUserId, String category);

    Observable<JsonObject> getAttentionList(long userId);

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
