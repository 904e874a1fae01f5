/*
 * Implements the circle repository by combining the network API, JSON mappers and a local circle
 * store. Calls that only need the server reply are passed straight through to circleApi. List
 * calls map one named array of the reply into domain objects. Create, edit and the fresh main-data
 * fetch attach a doOnNext action, so the reply is saved to the store as it passes to subscribers.
 * Local reads and writes go directly to dbCircleDataStore and never touch the network.
 */
package com.torravel.health.domain.airhealth.repository.impl;

import com.torravel.health.domain.airhealth.Circle;
import com.torravel.health.domain.airhealth.CircleCompareUserData;
import com.torravel.health.domain.airhealth.CircleMemberGroup;
import com.torravel.health.domain.airhealth.SelfCircleMember;
import com.torravel.health.domain.airhealth.Topic;
import com.torravel.health.domain.airhealth.datastore.CircleDataStore;
import com.torravel.health.domain.airhealth.mapper.CircleCompareJsonMapper;
import com.torravel.health.domain.airhealth.mapper.CircleJsonMapper;
import com.torravel.health.domain.airhealth.mapper.CircleMemberGroupJsonMapper;
import com.torravel.health.domain.airhealth.mapper.SelfCircleMemberJsonMapper;
import com.torravel.health.domain.airhealth.mapper.TopicJsonMapper;
import com.torravel.health.domain.airhealth.net.CircleApi;
import com.torravel.health.domain.airhealth.net.impl.CircleApiImpl;
import com.torravel.health.domain.airhealth.repository.CircleRepository;
import com.torravel.health.domain.base.http.AjaxParams;
import com.torravel.health.domain.base.http.ApiConnection;
import com.torravel.health.domain.user.User;
import com.torravel.health.domain.user.mapper.UserJsonMapper;

import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import rx.Observable;

import rx.functions.Action1;
import rx.functions.Func1;

public class CircleRepositoryImpl implements CircleRepository {

    /**
     * Store created per repository instance; the save actions and the synchronous getters below
     * all use it.
     */
    CircleDataStore dbCircleDataStore = new CircleDataStore();

    /**
     * Bound to the ApiConnection singleton when the repository is created.
     */
    CircleApi circleApi = new CircleApiImpl(ApiConnection.getInstance());

    CircleJsonMapper circleJsonMapper = new CircleJsonMapper();
    TopicJsonMapper topicJsonMapper = new TopicJsonMapper();
    UserJsonMapper userJsonMapper=new UserJsonMapper();
    CircleCompareJsonMapper circleCompareJsonMapper = new CircleCompareJsonMapper();
    SelfCircleMemberJsonMapper selfCircleMemberJsonMapper=new SelfCircleMemberJsonMapper();
    CircleMemberGroupJsonMapper circleMemberGroupJsonMapper=new CircleMemberGroupJsonMapper();

    //通常调用获取最新的数据，并进行保存
    Action1<JsonObject> saveCircleAction = new Action1<JsonObject>() {
        // Splits a main-data reply: my_club goes through putAllMyCircle, then my_bbs through
        // putAllCommunity. If a key is missing, Gson's get returns null and this call throws;
        // because it runs in doOnNext, the subscriber then gets the error instead of the reply.
        @Override
        public void call(JsonObject jsonNode) {

            JsonArray myClubArr = jsonNode.get("my_club").getAsJsonArray();
            List<Circle> myCircles = circleJsonMapper.transform(myClubArr);
            dbCircleDataStore.putAllMyCircle(myCircles);

            JsonArray myTopArr = jsonNode.get("my_bbs").getAsJsonArray();
            List<Circle> communities = circleJsonMapper.transform(myTopArr);
            dbCircleDataStore.putAllCommunity(communities);

        }
    };

    /**
     * Treats the whole reply as one circle and puts it in the store; shared by createCircle and
     * editCircle, so both save the returned circle the same way.
     */
    Action1<JsonObject> saveCreateCircleAction = new Action1<JsonObject>() {
        @Override
        public void call(JsonObject jsonNode) {

            Circle circle=circleJsonMapper.transform(jsonNode);
            dbCircleDataStore.put(circle);

        }
    };


    @Override
    public Observable createCircle(AjaxParams createCircleParams) {
       // The circle is saved before subscribers see the reply, since doOnNext runs ahead of their
       // onNext.
       return circleApi.createCircle(createCircleParams).doOnNext(saveCreateCircleAction);

    }

    @Override
    public Observable deleteCircle(long circleId) {
        return circleApi.deleteCircle(circleId);
    }

    @Override
    public Observable<JsonObject> editCircle(AjaxParams editCircleParams)
    {
        return circleApi.editCircle(editCircleParams).doOnNext(saveCreateCircleAction);
    }



    @Override
    public Observable<JsonObject> getAirhealthMain(boolean withCache) {

        // The ternary attaches doOnNext only to the non-cached branch: withCache true returns the
        // cached fetch with nothing saved, while false fetches fresh data and saves it through
        // saveCircleAction.
        return withCache?circleApi.getAirhealthMainDataWithCache():circleApi.getAirhealthMainData().doOnNext(saveCircleAction);
    }

    @Override
    public Observable<JsonObject> getAttentionList(long userId) {
        return circleApi.getAttentionList(userId);
    }

    @Override
    public Observable<JsonObject> getCircleCompareData(long circleId, String flag, long uid, int gender)
    {
        return circleApi.getCircleCompareData(circleId,flag,uid,gender);
    }

    @Override
    public List<CircleCompareUserData> transformJsonToCircleCompare(JsonObject datajson)
    {
        // Synchronous; a reply without top_list makes get return null, and this line throws.
        return circleCompareJsonMapper.transform(datajson.get("top_list").getAsJsonArray());

    }
    @Override
    public Observable<JsonObject> sendInviteFriend(AjaxParams params)
    {
        return circleApi.sendInviteFriend(params);

    }
    @Override
    public void updateCircle(Circle circle)
    {
        // Local write only; the server is not told about the change.
        dbCircleDataStore.put(circle);
    }

    @Override
    public Observable<JsonObject> getAddCircleCondition( long cycleId)
    {
        return circleApi.getAddCircleCondition(cycleId);
    }



    @Override
    public Observable<JsonObject> getCircleDetail(long circleId) {
        return circleApi.getCircleDetail(circleId);
    }


    @Override
    public Observable getCircleJoin(AjaxParams joinCircleParams) {
        return circleApi.getCircleJoin(joinCircleParams);
    }


    @Override
    public Observable getCircleJoinOrExit(int type, long circleId) {
        return circleApi.getCircleJoinOrExit(type, circleId);
    }

    @Override
    public Observable<JsonObject> getScanCircleDetail(String scan_code) {
        return circleApi.getScanCircleDetail(scan_code);
    }

    @Override
    public Observable<List<Circle>> getCircleList(final String requestFlag, final int page, final String key)
    {

        Observable<JsonObject> dataFromServer=circleApi.getCircleList(requestFlag,page,key);
        // Each reply's club_list array is mapped into circles; the raw reply is neither kept nor
        // stored.
        return dataFromServer.map(new Func1<JsonObject, List<Circle>>() {
            @Override
            public List<Circle> call(JsonObject jsonNode) {

                JsonArray array = jsonNode.get("club_list").getAsJsonArray();
                return circleJsonMapper.transform(array);
            }
        });
    }

    @Override
    public Circle getCircle(JsonObject jsonNode)
    {
        return circleJsonMapper.transform(jsonNode);

    }

    @Override
    public Observable<List<Topic>> getTopicNormalPage(String id, String type, String time) {
        Observable<JsonObject>  dataFromServer=circleApi.getTopicNormalPage(id,type,time);
        // Both topic fetches map the topic_list array of the reply.
        return dataFromServer.map(new Func1<JsonObject, List<Topic>>() {
            @Override
            public List<Topic> call(JsonObject jsonNode) {
                JsonArray array = jsonNode.get("topic_list").getAsJsonArray();
                return topicJsonMapper.transform(array);
            }
        });


    }

    @Override
    public Observable<List<Topic>> getFirstDataFromServer(String id, String type) {
        Observable<JsonObject>  dataFromServer=circleApi.getFirstDataFromServer(id,type);

        return dataFromServer.map(new Func1<JsonObject, List<Topic>>() {
            @Override
            public List<Topic> call(JsonObject jsonNode) {

                JsonArray array = jsonNode.get("topic_list").getAsJsonArray();
                return topicJsonMapper.transform(array);

            }
        });
    }

    @Override
    public List<Circle> getMyCircle() {
        // Reads the store only; its content comes from saveCircleAction and putAll.
        return dbCircleDataStore.getAllMyCircle();
    }

    @Override
    public Observable<List<SelfCircleMember>> getSelfMemberData(long circleId) {

        Observable<JsonObject>  dataFromServer=circleApi.getSelfCircleMemberData(circleId);
        // Maps the club_user_list array of the reply to members.
        return dataFromServer.map(new Func1<JsonObject, List<SelfCircleMember>>() {
            @Override
            public List<SelfCircleMember> call(JsonObject jsonNode) {
                JsonArray array = jsonNode.get("club_user_list").getAsJsonArray();
                return selfCircleMemberJsonMapper.transform(array);


            }
        });
    }

    @Override
    public Observable<List<CircleMemberGroup>> getSelfCircleInviteList(long userId, long circleId)
    {
        // The API receives circleId before userId, the reverse of this method's parameter order;
        // the group_names array becomes the result.
        Observable<JsonObject>  dataFromServer=circleApi.getSelfCircleInviteMember(circleId,userId);
        return dataFromServer.map(new Func1<JsonObject, List<CircleMemberGroup>>() {
            @Override
            public  List<CircleMemberGroup>  call(JsonObject jsonNode) {
                JsonArray array = jsonNode.get("group_names").getAsJsonArray();
                return circleMemberGroupJsonMapper.transform(array);


            }
        });
    }
    @Override
    public Observable<JsonObject> selfCircleDeleteMember(long userId, long circleId, long deleteUserId)
    {
        // Arguments are passed on in the order circleId, deleteUserId, userId, unlike this
        // method's order of userId, circleId, deleteUserId.
        return circleApi.selfCircleDeleteMember(circleId, deleteUserId, userId);
    }

    @Override
    public Observable<JsonObject> memberAcceptOrRefuseCircleInvitation(AjaxParams params)
    {
        return circleApi.memberAcceptOrRefuseCircleInvitation(params);
    }

    @Override
    public void putAll(JsonArray array) {

        // Stored through putAllMyCircle, the same set that saveCircleAction fills from my_club.
        List<Circle> circles=circleJsonMapper.transform(array);

        dbCircleDataStore.putAllMyCircle(circles);

    }

    @Override
    public Observable saveCirclePermission(final AjaxParams params) {
        return circleApi.saveCirclePermission(params);
    }

    @Override
    public Observable<JsonObject> lookPermission(long circleId,String operate) {
        return circleApi.lookPermission(circleId,operate);
    }

    @Override
    public Observable shakeTouch(long circleId, long userId) {
        return circleApi.shakeTouch(circleId, userId);
    }

    @Override
    public Observable<List<User>> shakeStart(long circleId) {
        // Each reply's user_list array is mapped to users.
        return circleApi.shakeStart(circleId).map(new Func1<JsonObject, List<User>>() {

            @Override
            public List<User> call(JsonObject jsonNode) {
                //[user_list]
                JsonArray array = jsonNode.get("user_list").getAsJsonArray();
                return userJsonMapper.transform(array);
            }
        });
    }

    @Override
    public Observable<JsonObject> shake(long circleId, long uid) {
        return circleApi.shake(circleId, uid);
    }

    @Override
    public Circle get(String code) {
        // Lookups by code and by id both go to the store, and neither falls back to the network.
        return dbCircleDataStore.get(code);
    }

    @Override
    public Circle get(long circleId) {
        return dbCircleDataStore.get(circleId);
    }

    @Override
    public List<Circle> getAloneCircles()
    {
        // Store query only; no request is made.
        return dbCircleDataStore.getAloneCircles();
    }
}
