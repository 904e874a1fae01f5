/*
 * Wraps topic and circle-feed endpoints in cold RxJava 1 Observables. On subscription, each one
 * builds AjaxParams, makes a blocking get or post through the shared ApiConnection, and emits the
 * single JsonObject reply followed by completion. Nothing runs until subscription, and each
 * subscription repeats the request on the subscribing thread, so callers pick the thread through
 * their own scheduling. Two fetches, circle main data and topic lists, can also store their reply
 * in the ACache taken from the connection. The matching getCache methods read those entries back
 * synchronously with the same key builders.
 */
package com.torravel.health.domain.airhealth.net.impl;

import com.torravel.health.domain.airhealth.net.TopicApi;
import com.torravel.health.domain.base.http.AjaxParams;
import com.torravel.health.domain.base.http.ApiConnection;
import com.torravel.health.domain.other.cache.ACache;

import com.google.gson.JsonObject;

import rx.Observable;
import rx.Subscriber;

public class TopicApiImpl implements TopicApi {

    /**
     * Connection that performs every request here; it is also the source of aCache.
     */
    ApiConnection apiConnection;
    /**
     * Cache obtained from apiConnection at construction; it holds circle main data and topic list
     * replies under keys built by getCircleMainDataKey and getTopicListKey.
     */
    ACache aCache;

    /**
     * The cache is taken from the connection once, so later cache reads and writes go to whatever
     * getaCache returned at this point.
     */
    public TopicApiImpl(ApiConnection apiConnection) {
        this.apiConnection = apiConnection;
        aCache = apiConnection.getaCache();


    }

    @Override
    public Observable<JsonObject> getTopicWithNotice(final int noticeType,final String uuid,final long topicId) {
        // The request runs inside call, once per subscriber, and the reply is emitted as one
        // onNext followed by onCompleted.
        return Observable.create(new Observable.OnSubscribe<JsonObject>() {
            @Override
            public void call(Subscriber<? super JsonObject> subscriber) {

                AjaxParams params = new AjaxParams();
                params.put("topic_id", topicId);
                params.put("msg_uuid", uuid);
                params.put("notice_type", noticeType);
                // Page is fixed at 1, so this always fetches the first page of the topic detail,
                // with msg_uuid and notice_type added beyond the plain request sent by
                // getTopicDetailData.
                params.put("page", 1);
                JsonObject jsonNode = apiConnection.get(URL_GET_TOPIC_DETAIL, params);
                subscriber.onNext(jsonNode);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<JsonObject> getCircleMainData( final long circleId, final String lastUpdateTime, final boolean needCache) {

        return Observable.create(new Observable.OnSubscribe<JsonObject>() {
            @Override
            public void call(Subscriber<? super JsonObject> subscriber) {
                AjaxParams params = new AjaxParams();
                params.put("view_id", circleId);
                // request_flag is always club here; last_update_time is sent only when non-null,
                // so passing null omits that parameter entirely.
                params.put("request_flag", "club");
                if (lastUpdateTime != null) {
                    params.put("last_update_time", lastUpdateTime);
                }
                JsonObject jsonNode = apiConnection.get(URL_CIRCLE_MAIN_DATA, params);
                // The cache write is wrapped so that a failure only prints a stack trace and the
                // reply is still emitted; with needCache false nothing is stored.
                try {
                    if (needCache)
                        aCache.put(getCircleMainDataKey(circleId), jsonNode,3600);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                subscriber.onNext(jsonNode);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<JsonObject> getRemindMemberList(final long circleId,final long userId)
    {

        return Observable.create(new Observable.OnSubscribe<JsonObject>() {
            @Override
            public void call(Subscriber<? super JsonObject> subscriber) {

                AjaxParams params = new AjaxParams();
                params.put("club_id", circleId);
                params.put("user_id", userId);
                JsonObject jsonNode = apiConnection.get(URL_remind_member_list, params);
                subscriber.onNext(jsonNode);
                subscriber.onCompleted();

            }
        });
    }

    @Override
    public JsonObject getCacheCircleMainData(long circleId) {
        // Synchronous read of the entry written by getCircleMainData with needCache true; both use
        // the same key, so circleId 42 reads circle_main_42.
        return aCache.getAsJSONObject(getCircleMainDataKey(circleId));
    }

    /**
     * Key for the circle main data entry, e.g. circleId 42 gives circle_main_42; the writer and
     * the reader must both build it here to match.
     */
    String getCircleMainDataKey(long circleId) {
        return "circle_main_" + circleId;
    }

    @Override
    public Observable<JsonObject> getHotTagList( final long circleId, final int page) {

        return Observable.create(new Observable.OnSubscribe<JsonObject>() {
            @Override
            public void call(Subscriber<? super JsonObject> subscriber) {

                AjaxParams params = new AjaxParams();
                params.put("club_id", circleId);
                params.put("page", page);
                JsonObject jsonNode = apiConnection.get(URL_HOT_TAG_LIST, params);
                subscriber.onNext(jsonNode);
                subscriber.onCompleted();

            }
        });
    }

    @Override
    public Observable<JsonObject> getTopicList(final AjaxParams params, final boolean needCache) {

        return Observable.create(new Observable.OnSubscribe<JsonObject>() {
            @Override
            public void call(Subscriber<? super JsonObject> subscriber) {
                // key stays null unless caching is requested, and it is only used under the same
                // needCache condition below.
                String key=null;
                if(needCache) {
                    key=getTopicListKey(params);

                }
                JsonObject jsonNode = apiConnection.get(URL_TOPIC_LIST, params);
                // Unlike the write in getCircleMainData, this put is not wrapped in try/catch, so
                // an exception from it leaves call before onNext is reached.
                if(needCache)
                    aCache.put(key,jsonNode,3600);


                subscriber.onNext(jsonNode);
                subscriber.onCompleted();


            }
        });
    }
    /**
     * The key is built from the whole rendered parameter string, so getCacheTopicList finds an
     * entry only when its params render to exactly the same string as those passed to
     * getTopicList.
     */
    String getTopicListKey(AjaxParams params)
    {
        return "topic_list_"+params.getParamString();
    }

    @Override
    public JsonObject getCacheTopicList(AjaxParams params) {
        return aCache.getAsJSONObject(getTopicListKey(params));
    }

    @Override
    public Observable<JsonObject> getTopicDetailData(final long topicId, final int page) {

        return Observable.create(new Observable.OnSubscribe<JsonObject>() {
            @Override
            public void call(Subscriber<? super JsonObject> subscriber) {

                AjaxParams params = new AjaxParams();
                params.put("topic_id", topicId);
                params.put("page", page);
                // Sends only topic_id and page to the topic detail endpoint.
                JsonObject jsonNode = apiConnection.get(URL_GET_TOPIC_DETAIL, params);
                subscriber.onNext(jsonNode);
                subscriber.onCompleted();

            }
        });

    }

    @Override
    public Observable<JsonObject> getTopicReplyData(final long topicId, final int page) {

        return Observable.create(new Observable.OnSubscribe<JsonObject>() {
            @Override
            public void call(Subscriber<? super JsonObject> subscriber) {

                AjaxParams params = new AjaxParams();
                params.put("topic_id", topicId);
                params.put("page", page);
                // Same endpoint and same two parameters as getTopicDetailData, so for equal
                // arguments both methods send an identical request.
                JsonObject jsonNode = apiConnection.get(URL_GET_TOPIC_DETAIL, params);
                subscriber.onNext(jsonNode);
                subscriber.onCompleted();

            }
        });


    }

    @Override
    public Observable<JsonObject> publishTopic(final AjaxParams params) {

        return Observable.create(new Observable.OnSubscribe<JsonObject>() {
            @Override
            public void call(Subscriber<? super JsonObject> subscriber) {

                // Posts the caller's params unchanged; nothing is added here, so the caller must
                // supply every field.
                JsonObject jsonNode = apiConnection.post(URL_PUBLISH_TOPIC, params);
                subscriber.onNext(jsonNode);
                subscriber.onCompleted();

            }
        });
    }

    @Override
    public Observable<JsonObject> doPraise(final long topicId, final  boolean isPraise) {

        return Observable.create(new Observable.OnSubscribe<JsonObject>() {
            @Override
            public void call(Subscriber<? super JsonObject> subscriber) {

                AjaxParams params = new AjaxParams();
                params.put("topic_id", topicId);
                // The boolean is sent as a number: true gives request_flag 1, false gives 0.
                params.put("request_flag", isPraise ? 1 : 0);
                JsonObject jsonNode = apiConnection.post(URL_DO_PRAISE, params);
                subscriber.onNext(jsonNode);
                subscriber.onCompleted();

            }
        });
    }

    @Override
    public Observable<JsonObject> doReply(final AjaxParams params) {

        return Observable.create(new Observable.OnSubscribe<JsonObject>() {
            @Override
            public void call(Subscriber<? super JsonObject> subscriber) {

                // Posts the caller-built params as they are, with no fields added.
                JsonObject jsonNode = apiConnection.post(URL_DO_REPLY, params);
                subscriber.onNext(jsonNode);
                subscriber.onCompleted();

            }
        });
    }

    @Override
    public Observable<JsonObject> doCollect(final long topicId, final  boolean isCollect) {

        return Observable.create(new Observable.OnSubscribe<JsonObject>() {
            @Override
            public void call(Subscriber<? super JsonObject> subscriber) {

                AjaxParams params=new AjaxParams();
                params.put("topic_id",topicId);
                // Same encoding as doPraise, sent to the collect endpoint: isCollect true sends 1,
                // false sends 0.
                params.put("request_flag",isCollect?1:0);
                JsonObject jsonNode=apiConnection.post(URL_DO_COLLECT,params);
                subscriber.onNext(jsonNode);
                subscriber.onCompleted();

            }
        });
    }

    @Override
    public Observable<JsonObject> doDelete(final long topicId) {
        return Observable.create(new Observable.OnSubscribe<JsonObject>() {
            @Override
            public void call(Subscriber<? super JsonObject> subscriber) {


                AjaxParams params=new AjaxParams();
                params.put("topic_id",topicId);

                // Only topic_id is sent, and the reply is emitted without touching the cache.
                JsonObject jsonNode=apiConnection.post(URL_DO_DELETE_TOPIC,params);
                subscriber.onNext(jsonNode);
                subscriber.onCompleted();


            }
        });
    }
}
