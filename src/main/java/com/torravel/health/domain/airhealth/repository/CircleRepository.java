/*
 * Declares the circle data operations the app uses. Most return Observables over server replies,
 * either as raw JsonObject or mapped to domain lists, while a few read or write the local circle
 * store synchronously. In the implementation shown, getMyCircle, both get overloads,
 * getAloneCircles, updateCircle and putAll touch only the local store. getCircle and
 * transformJsonToCircleCompare only map JSON already in hand.
 */
package com.torravel.health.domain.airhealth.repository;

import com.torravel.health.domain.airhealth.Circle;
import com.torravel.health.domain.airhealth.CircleCompareUserData;
import com.torravel.health.domain.airhealth.CircleMemberGroup;
import com.torravel.health.domain.airhealth.SelfCircleMember;
import com.torravel.health.domain.airhealth.Topic;
import com.torravel.health.domain.base.http.AjaxParams;
import com.torravel.health.domain.user.User;

import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import rx.Observable;

public interface CircleRepository {

    /**
     * withCache selects the API's cached fetch; in the implementation, only the fresh fetch saves
     * its reply to the local store.
     */
    public Observable<JsonObject> getAirhealthMain(boolean withCache);
    public Observable<JsonObject> getAttentionList(long userId);

    public Observable<JsonObject> getCircleDetail(long circleId);

    public Observable<JsonObject>  getAddCircleCondition(long cycleId);
    /**
     * Returns a raw Observable, so callers receive untyped items; the implementation stores the
     * emitted reply as one circle.
     */
    public Observable createCircle(AjaxParams createCircleParams);

    public Observable<JsonObject> editCircle(AjaxParams editCircleParams);

    public Observable deleteCircle(long circleId);

    public Observable getCircleJoin(AjaxParams joinCircleParams);

    public Observable getCircleJoinOrExit(int type, long circleId);


    public Observable<List<Circle>> getCircleList(String requestFlag, int page,String key);
    public Observable<List<Topic>> getTopicNormalPage(String id, String type,String time);
    public Observable<List<Topic>> getFirstDataFromServer(String id, String type);

    public List<Circle> getMyCircle();

    public Observable<List<SelfCircleMember>> getSelfMemberData(final long circleId);
    public Observable<List<CircleMemberGroup>> getSelfCircleInviteList(final  long userId,final  long circleId);
    public Observable<JsonObject> selfCircleDeleteMember(final long userId, final long circleId,final  long deleteUserId );
    public Observable<JsonObject> memberAcceptOrRefuseCircleInvitation(final AjaxParams  params);

    /**
     * Maps the array to circles and stores them as the user's own circles.
     */
    public void putAll(JsonArray jsonArray);
    public Observable<JsonObject> getCircleCompareData(final long circleId,final  String flag,final  long uid,final  int gender);
    /**
     * Synchronous; it reads the top_list array of a reply obtained from getCircleCompareData.
     */
    public List<CircleCompareUserData> transformJsonToCircleCompare(JsonObject datajson);
    public Observable<JsonObject> sendInviteFriend(AjaxParams  params);

    /**
     * Writes to the local store only; no request is made.
     */
    void updateCircle(Circle circle);

    /**
     * Both get overloads read the local store only, one by circle code and one by circle id.
     */
    public Circle get(String code);


   public Observable<JsonObject> lookPermission(long circleId,String permission);
    public Observable saveCirclePermission(AjaxParams value);

   public Observable shakeTouch(long circleId, long userId);
    public Observable<List<User>> shakeStart(long circleId);
    public Observable<JsonObject> shake(long circleId, long uid);
    public Observable<JsonObject> getScanCircleDetail(String code);

    public Circle get(long circleId);
    public Circle getCircle(JsonObject jsonNode);
    public List<Circle> getAloneCircles();
}
