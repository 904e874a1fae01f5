package com.torravel.health.domain.airhealth.repository;

import com.torravel.health.domain.airhealth.Circle;
import com.torravel.health.domain.airhealth.CircleCompareUserData;
import com.torravel.health.domain.airhealth.CircleMemberGroup;
import com.torravel.health.domain.airhealth.SelfCircleMember;
import com.torravel.health.domain.airhealth.Topic;
import com.torravel.health.domain.base.http.AjaxParams;
import com.torravel.health.domain.user.User;

import java.util.List;

import p4.i_2;
import p4.o_2;

import rx.Observable;

/**
 * The raw Observable return types leave the emitted element type open. Callers of those methods
 * cannot rely on the signature for it.
 */
public interface CircleRepository {

    /**
     * withCache picks the cached main data over a fresh fetch. Only the fresh fetch is written to
     * the local circle store.
     */
    public Observable<o_2> getAirhealthMain(boolean withCache);
    public Observable<o_2> getAttentionList(long cycleId);

    public Observable<o_2> getCircleDetail(long circleId);

    public Observable<o_2>  getAddCircleCondition(long cycleId);
    public Observable createCircle(AjaxParams joinCircleParams);

    public Observable<o_2> editCircle(AjaxParams editCircleParams);

    public Observable deleteCircle(long circleId);

    public Observable getCircleJoin(AjaxParams joinCircleParams);

    public Observable getCircleJoinOrExit(int type, long circleId);


    public Observable<List<Circle>> getCircleList(String cycleTitle, int number,String optParams);
    public Observable<List<Topic>> getTopicNormalPage(String cycleTitle, String loadTime,String optParams);
    public Observable<List<Topic>> getFirstDataFromServer(String cycleTitle, String optParams);

    public List<Circle> getMyCircle();

    public Observable<List<SelfCircleMember>> getSelfMemberData(final long circleId);
    public Observable<List<CircleMemberGroup>> getSelfCircleInviteList(final  long userId,final  long circleId);
    public Observable<o_2> selfCircleDeleteMember(final long userId, final long circleId,final  long touid );
    public Observable<o_2> memberAcceptOrRefuseCircleInvitation(final AjaxParams  params);

    /**
     * The array is stored as the user's own circles, not as community entries.
     */
    public void putAll(i_2 jsonArray);
    public Observable<o_2> getCircleCompareData(final long circleId,final  String topicIds,final  long uid,final  int num);
    public List<CircleCompareUserData> transformJsonToCircleCompare(o_2 datajson);
    public Observable<o_2> sendInviteFriend(AjaxParams  params);

    void updateCircle(Circle circle);

    /**
     * Both get overloads read the local store only, one by object id and one by circle id.
     */
    public Circle get(String obj_id);


   public Observable<o_2> lookPermission(long circleId,String permission);
    public Observable saveCirclePermission(AjaxParams value);

   public Observable shakeTouch(long circleId, long touid);
    public Observable<List<User>> shakeStart(long circleId);
    public Observable<o_2> shake(long circleId, long touid);
    public Observable<o_2> getScanCircleDetail(String code);

    public Circle get(long circleId);
    public Circle getCircle(o_2 jsonNode);
    public List<Circle> getAloneCircles();
}
