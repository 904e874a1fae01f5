/*
 * Implements the circle and air-health home-screen calls as cold RxJava Observables that do their
 * work only on subscription. Most methods build AjaxParams, make one synchronous GET or POST
 * through apiConnection on the subscribing thread, and emit the JsonObject before completing. Four
 * methods share getMainDataLocker as a busy flag: getAirhealthMainData,
 * getAirhealthMainDataWithCache, getCachedAirhealthMainData and getAirhealthMainTopic. Under a
 * synchronized block they fail fast with CacheException when the flag is set, otherwise set it,
 * and clear it in a finally block. doLogout clears that flag too. Two lockers keep the last
 * main-data and main-topic responses as strings, which the refresh methods compare against to
 * detect unchanged data.
 */
package com.torravel.health.domain.airhealth.net.impl;

import android.util.Log;

import com.torravel.health.domain.airhealth.net.CircleApi;
import com.torravel.health.domain.base.exception.CacheException;
import com.torravel.health.domain.base.http.AjaxParams;
import com.torravel.health.domain.base.http.ApiConnection;
import com.torravel.health.domain.base.http.CacheLocker;
import com.torravel.health.domain.other.log.LogUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import rx.Observable;
import rx.Subscriber;

public class CircleApiImpl implements CircleApi{



    /**
     * Used for every request and as the source of the cache that both lockers are built on. It is
     * assigned once, in the constructor.
     */
    private ApiConnection apiConnection;

    //缓存空中健康首页数据数据
    private final CacheLocker getMainDataLocker;
    /**
     * Only this locker's cache string is used here; no method in this class calls lock or unlock
     * on it.
     */
    private final CacheLocker getMainTopicLocker;


    /**
     * The lockers keep their data under the keys "airhealth_main_data" and "airhealth_main_topic"
     * in the connection's cache, so the cached data outlives this instance. apiConnection must be
     * non-null, because it is dereferenced before being stored.
     */
    public CircleApiImpl(ApiConnection apiConnection) {
        //在这边初始化
        getMainDataLocker=new CacheLocker(apiConnection.getaCache(),"airhealth_main_data");
        getMainTopicLocker=new CacheLocker(apiConnection.getaCache(),"airhealth_main_topic");
        this.apiConnection = apiConnection;
    }



    /**
     * Posts the caller's params unchanged, logs the full response under the tag xqm, then emits it
     * once.
     */
    @Override
    public Observable<JsonObject> createCircle(final AjaxParams params) {
        return Observable.create(new Observable.OnSubscribe<JsonObject>() {
            @Override
            public void call(Subscriber<? super JsonObject> subscriber) {
                JsonObject post = apiConnection.post(URL_AIRHEALTH_CREATE_CIRCLE, params);
                Log.d("xqm","数据已下发:"+post.toString());
                subscriber.onNext(post);
                subscriber.onCompleted();
            }
        });

    }

    /**
     * Identifies the circle by club_id alone. The response is emitted as-is, with no check of its
     * content.
     */
    @Override
    public Observable<JsonObject> deleteCircle(final long id) {
        return Observable.create(new Observable.OnSubscribe<JsonObject>() {
            @Override
            public void call(Subscriber<? super JsonObject> subscriber) {
                AjaxParams params=new AjaxParams();
                params.put("club_id",id);
                subscriber.onNext(apiConnection.post(URL_CLUB_DELETE_CIRCLE, params));
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Clears the busy flag only when it is set, under the same monitor the fetch methods use for
     * their check-and-set, and cancels requests to URL_AIRHEALTH_MAIN_DATA. The flag may be held
     * by any of the four methods that share it, but only the main-data URL is cancelled.
     */
    @Override
    public void doLogout() {
        synchronized (getMainDataLocker) {
            if (getMainDataLocker.isLock()) {
                //如果为锁定状态, 则解锁并且取消网络请求
                getMainDataLocker.unlock();
                apiConnection.cancel(URL_AIRHEALTH_MAIN_DATA);

            }
        }
    }

    /**
     * Same shape as createCircle but posts to URL_AIRHEALTH_EDIT_CIRCLE, logging the response
     * before emitting it.
     */
    @Override
    public Observable<JsonObject> editCircle(final AjaxParams params) {
        return Observable.create(new Observable.OnSubscribe<JsonObject>() {
            @Override
            public void call(Subscriber<? super JsonObject> subscriber) {
                JsonObject post = apiConnection.post(URL_AIRHEALTH_EDIT_CIRCLE,params);
                Log.d("xqm","修改圈子的数据已下发:"+post.toString());
                subscriber.onNext(post);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Reads URL_CLUB_JOIN_PREMISE with club_id as the only parameter and emits the response
     * without inspecting it.
     */
    @Override
    public Observable<JsonObject> getAddCircleCondition(final long id) {
        return Observable.create(new Observable.OnSubscribe<JsonObject>() {
            @Override
            public void call(Subscriber<? super JsonObject> subscriber) {
                AjaxParams params=new AjaxParams();
                params.put("club_id",id);
                subscriber.onNext(apiConnection.get(URL_CLUB_JOIN_PREMISE, params));
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Fetches fresh home data, emits it only when it differs from the cached copy, and then stores
     * the new string. For example, a first run with nothing cached compares against null; equals
     * returns false, so the data is emitted and cached. A second run that receives identical text
     * only logs, and on that path neither onNext nor onCompleted is called.
     */
    @Override
    public Observable<JsonObject> getAirhealthMainData() {
        return Observable.create(new Observable.OnSubscribe<JsonObject>() {
            @Override
            public void call(Subscriber<? super JsonObject> subscriber) {

                // Testing and setting the flag inside one synchronized block makes the
                // check-and-set atomic among all methods that lock this monitor. Throwing before
                // the try keeps the finally block from releasing a flag that another call holds.
                synchronized (getMainDataLocker) {
                    if (getMainDataLocker.isLock()) {
                        //如果为锁定状态, 则丢出异常, 并且不需要解锁
                        throw new CacheException("空中健康，正在进行其它请求");
                    } else {
                        //当未锁定时，锁定状态并且继续执行
                        getMainDataLocker.lock();
                    }
                }

                try {
                    AjaxParams params = new AjaxParams();
                    params.put("show_img_flag", 1);
                    JsonObject obj = apiConnection.get(URL_AIRHEALTH_MAIN_DATA, params);
                    //取出缓存
                    String cacheString = getMainDataLocker.getCacheString();

                    // The comparison is on the full serialized JSON text, so a response that
                    // differs only in key order is treated as changed.
                    String newCacheString = obj.toString();
                    //将最新的数据和本地缓存值进行比较，如果相同则不保存
                    if (newCacheString.equals(cacheString)) {
                        //本地的缓存数据和服务器最新的数据相同，不需要更新
                        LogUtils.log("bjt","空中健康，数据没有改变，缓存不需要更新");
                    }else{
                        // The new string is stored only on this branch, after the subscriber has
                        // already been given the data and completed.
                        subscriber.onNext(obj);
                        subscriber.onCompleted();
                        //更新缓存
                        getMainDataLocker.setCacheString(newCacheString);
                    }
                }finally {
                    //解锁， 使其他请求可以请求
                    getMainDataLocker.unlock();
                }

            }
        });
    }

    /**
     * Emits the last stored main data without any network call and fails with CacheException when
     * nothing is stored. getCachedAirhealthMainData differs only in completing empty in that case.
     * Because this holds the shared flag while reading, it also fails while a fetch or a topic
     * request is running.
     */
    @Override
    public Observable<JsonObject> getAirhealthMainDataWithCache() {
        return Observable.create(new Observable.OnSubscribe<JsonObject>() {
            @Override
            public void call(Subscriber<? super JsonObject> subscriber) {
                synchronized (getMainDataLocker) {
                    if (getMainDataLocker.isLock()) {
                        //如果为锁定状态, 则丢出异常, 并且不需要解锁
                        throw new CacheException("空中健康，正在进行其它请求");
                    } else {
                        //当未锁定时，锁定状态并且继续执行
                        getMainDataLocker.lock();
                    }
                }
                try {
                    //取出缓存
                    String cacheString = getMainDataLocker.getCacheString();
                    if(cacheString == null) {
                        throw new CacheException("需要缓存数据，但是缓存数据为空");
                    }
                    // getAsJsonObject throws IllegalStateException if the stored text parses to
                    // something other than a JSON object. The finally block below still clears the
                    // flag in that case.
                    subscriber.onNext(JsonParser.parseString(cacheString).getAsJsonObject());
                    subscriber.onCompleted();
                }finally {
                    //解锁， 使其他请求可以请求
                    getMainDataLocker.unlock();
                }
            }
        });
    }

    /**
     * Unlike getAirhealthMainData, unchanged data is reported as a CacheException error instead of
     * being skipped silently, and the cache is written before emitting. For example, two identical
     * responses in a row give onNext and onCompleted on the first call and an error on the second,
     * with the flag released both times.
     */
    @Override
    public Observable<JsonObject> getAirhealthMainTopic(final long masterUserId, final String category) {

        return Observable.create(new Observable.OnSubscribe<JsonObject>() {
            @Override
            public void call(Subscriber<? super JsonObject> subscriber) {
                // This shares getMainDataLocker with the main-data methods, so it fails with
                // CacheException while any of them is running. It compares against and writes to
                // its own "airhealth_main_topic" entry.
                synchronized (getMainDataLocker) {
                    if (getMainDataLocker.isLock()) {
                        //如果为锁定状态, 则丢出异常, 并且不需要解锁
                        throw new CacheException("空中健康，正在进行其它请求");
                    } else {
                        //当未锁定时，锁定状态并且继续执行
                        getMainDataLocker.lock();
                    }

                }

                try {
                    AjaxParams params = new AjaxParams();
                    // The topic cache is a single entry, so responses for different users or
                    // categories overwrite each other. After a switch of category, the new
                    // response is compared against the previous category's text.
                    params.put("user_id", masterUserId);
                    params.put("topic_class", category);

                    JsonObject obj = apiConnection.get(URL_AIRHEALTH_MAIN_TOPIC, params);
                    String newCacheString = obj.toString();
                    //取出缓存
                    String cacheString = getMainTopicLocker.getCacheString();

                    //将最新的数据和本地缓存值进行比较，如果相同则不保存
                    if (newCacheString.equals(cacheString)) {
                        //本地的缓存数据和服务器最新的数据相同，不需要更新
                        throw new CacheException("空中健康，数据缓存没有改变");
                    }
                    getMainTopicLocker.setCacheString(newCacheString);

                    subscriber.onNext(obj);
                    subscriber.onCompleted();

                }finally {
                    //解锁， 使其他请求可以请求
                    getMainDataLocker.unlock();
                }




            }
        });

    }

    /**
     * Plain GET keyed by user_id, with no locking or caching, so concurrent calls run
     * independently.
     */
    @Override
    public Observable<JsonObject> getAttentionList(final long userId) {
        return Observable.create(new Observable.OnSubscribe<JsonObject>() {
            @Override
            public void call(Subscriber<? super JsonObject> subscriber) {
                AjaxParams params=new AjaxParams();
                params.put("user_id",userId);
                subscriber.onNext(apiConnection.get(URL_ATTENTION_LIST, params));
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Offline read of the stored main-data string. It uses the same busy flag as the fetch, so it
     * fails with CacheException rather than waiting while a fetch or topic request holds the flag.
     */
    @Override
    public Observable<JsonObject> getCachedAirhealthMainData() {
        return Observable.create(new Observable.OnSubscribe<JsonObject>() {
            @Override
            public void call(Subscriber<? super JsonObject> subscriber) {
                synchronized (getMainDataLocker) {
                    if (getMainDataLocker.isLock()) {
                        //如果为锁定状态, 则丢出异常, 并且不需要解锁
                        throw new CacheException("空中健康，正在进行其它请求");
                    } else {
                        //当未锁定时，锁定状态并且继续执行
                        getMainDataLocker.lock();
                    }
                }

                try {
                    //取出缓存
                    String cacheString = getMainDataLocker.getCacheString();
                    // With a null cache the stream completes with no onNext, and
                    // no error either.
                    if (cacheString != null) {
                        subscriber.onNext(JsonParser.parseString(cacheString).getAsJsonObject());
                    }
                    subscriber.onCompleted();
                }finally {
                    //解锁， 使其他请求可以请求
                    getMainDataLocker.unlock();
                }

            }
        });
    }


    /**
     * flag must be non-null, because equals is called on it before the request is sent.
     */
    @Override
    public Observable<JsonObject> getCircleCompareData(final long clubId, final String flag, final long userId, final int gender) {
        return Observable.create(new Observable.OnSubscribe<JsonObject>() {
            @Override
            public void call(Subscriber<? super JsonObject> subscriber) {
                AjaxParams params=new AjaxParams();
                params.put("user_id",userId);
                params.put("club_id",clubId);
                params.put("request_flag",flag);
                // For example, flag "score" with gender 1 sends user_id, club_id, request_flag and
                // gender=1. Any other flag sends only the first three, and the gender argument is
                // ignored.
                if(flag.equals("score")){
                    params.put("gender",gender);
                }
                subscriber.onNext(apiConnection.get(URL_CIRCLE_COMPARE,params));
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Looks the circle up by numeric club_id. getScanCircleDetail hits the same URL with club_code
     * instead.
     */
    @Override
    public Observable<JsonObject> getCircleDetail(final long id) {
        return Observable.create(new Observable.OnSubscribe<JsonObject>() {
            @Override
            public void call(Subscriber<? super JsonObject> subscriber) {
                AjaxParams params=new AjaxParams();
                params.put("club_id",id);
                subscriber.onNext(apiConnection.get(URL_CLUB_DETAIL, params));
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Posts caller-built params to the join/exit save endpoint, the same URL that
     * getCircleJoinOrExit uses with its own params.
     */
    @Override
    public Observable<JsonObject> getCircleJoin(final AjaxParams params) {
        return Observable.create(new Observable.OnSubscribe<JsonObject>() {
            @Override
            public void call(Subscriber<? super JsonObject> subscriber) {
                subscriber.onNext(apiConnection.post(URL_CLUB_JOIN_EXIT_SAVE, params));
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<JsonObject> getCircleJoinOrExit(final int requestFlag, final long id) {
        return Observable.create(new Observable.OnSubscribe<JsonObject>() {
            @Override
            public void call(Subscriber<? super JsonObject> subscriber) {
                AjaxParams params=new AjaxParams();
                params.put("request_flag",requestFlag);
                params.put("club_id",id);
                // role_type is fixed at 0 here. getCircleJoin is the variant on this URL that lets
                // the caller choose every field.
                params.put("role_type",0);
                subscriber.onNext(apiConnection.post(URL_CLUB_JOIN_EXIT_SAVE, params));
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Sends request_flag, key and page exactly as passed, with no defaulting or range check on
     * page.
     */
    @Override
    public Observable<JsonObject> getCircleList(final String requestFlag, final int page, final String key) {
        return Observable.create(new Observable.OnSubscribe<JsonObject>() {
            @Override
            public void call(Subscriber<? super JsonObject> subscriber) {
                AjaxParams params=new AjaxParams();
                params.put("request_flag",requestFlag);
                params.put("key", key);
                params.put("page", page);
                subscriber.onNext(apiConnection.get(URL_CLUB_LIST, params));
                subscriber.onCompleted();

            }
        });

    }

    /**
     * Same endpoint and parameters as getTopicNormalPage, but without last_update_time. The
     * response is logged before it is emitted.
     */
    @Override
    public Observable<JsonObject> getFirstDataFromServer(final String id, final String type) {
        return Observable.create(new Observable.OnSubscribe<JsonObject>() {
            @Override
            public void call(Subscriber<? super JsonObject> subscriber) {
                AjaxParams params=new AjaxParams();
                params.put("topic_class", type);
                params.put("club_id", id);
                JsonObject post = apiConnection.get(URL_TOPIC_LIST,params);
                Log.d("xqm","数据已下发:"+post.toString());
                subscriber.onNext(post);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<JsonObject> getScanCircleDetail(final String clubCode) {
        return Observable.create(new Observable.OnSubscribe<JsonObject>() {
            @Override
            public void call(Subscriber<? super JsonObject> subscriber) {
                AjaxParams params=new AjaxParams();
                params.put("club_code", clubCode);
                subscriber.onNext(apiConnection.get(URL_CLUB_DETAIL, params));
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Sends both club_id and user_id, while getSelfCircleMemberData sends only club_id to its own
     * URL.
     */
    @Override
    public Observable<JsonObject> getSelfCircleInviteMember(final long clubId, final long userId) {
        return Observable.create(new Observable.OnSubscribe<JsonObject>() {
            @Override
            public void call(Subscriber<? super JsonObject> subscriber) {
                AjaxParams params=new AjaxParams();
                params.put("club_id",clubId);
                params.put("user_id",userId);
                subscriber.onNext(apiConnection.get(URL_SELF_CIRCLE_INVITE_FRIEND_LIST, params));
                subscriber.onCompleted();
            }
        });

    }

    @Override
    public Observable<JsonObject> getSelfCircleMemberData(final long circleId) {
        return Observable.create(new Observable.OnSubscribe<JsonObject>() {
            @Override
            public void call(Subscriber<? super JsonObject> subscriber) {
                AjaxParams params=new AjaxParams();
                params.put("club_id",circleId);

                subscriber.onNext(apiConnection.get(URL_SELF_CIRCLE_MEMBER,params));
                subscriber.onCompleted();

            }
        });
    }

    /**
     * Adds last_update_time to the two parameters that getFirstDataFromServer sends. The caller
     * supplies it as a string, and nothing here parses or checks it.
     */
    @Override
    public Observable<JsonObject> getTopicNormalPage(final String id, final String type, final String time) {
        return Observable.create(new Observable.OnSubscribe<JsonObject>() {
            @Override
            public void call(Subscriber<? super JsonObject> subscriber) {
                AjaxParams params=new AjaxParams();
                params.put("topic_class", type);
                params.put("club_id", id);
                params.put("last_update_time", time);
                subscriber.onNext(apiConnection.get(URL_TOPIC_LIST, params));
                subscriber.onCompleted();

            }
        });
    }

    /**
     * GET to URL_CLUB_PURVIEW_VIEW with club_id and request_flag. saveCirclePermission posts
     * caller-built params to URL_CLUB_PURVIEW_CHANGE.
     */
    @Override
    public Observable<JsonObject> lookPermission(final long clubId, final String requestFlag) {
        return Observable.create(new Observable.OnSubscribe<JsonObject>() {
            @Override
            public void call(Subscriber<? super JsonObject> subscriber) {
                AjaxParams params=new AjaxParams();
                params.put("club_id",clubId);
                params.put("request_flag", requestFlag);
                subscriber.onNext(apiConnection.get(URL_CLUB_PURVIEW_VIEW, params));
                subscriber.onCompleted();

            }
        });
    }

    /**
     * Posts the caller's params unchanged to URL_CLUB_JOIN_USER. Nothing here adds a field, so
     * whether the result is an accept or a refuse depends on what the caller put in params.
     */
    @Override
    public Observable<JsonObject> memberAcceptOrRefuseCircleInvitation(final AjaxParams params) {
        return Observable.create(new Observable.OnSubscribe<JsonObject>() {
            @Override
            public void call(Subscriber<? super JsonObject> subscriber) {
                subscriber.onNext(apiConnection.post(URL_CLUB_JOIN_USER, params));
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<JsonObject> saveCirclePermission(final AjaxParams params) {
        return Observable.create(new Observable.OnSubscribe<JsonObject>() {
            @Override
            public void call(Subscriber<? super JsonObject> subscriber) {
                subscriber.onNext(apiConnection.post(URL_CLUB_PURVIEW_CHANGE, params));
                subscriber.onCompleted();
            }
        });
    }

    /**
     * The member being removed goes in view_id, while user_id carries the userId argument. Both
     * are longs, so swapping the two arguments at a call site still compiles but sends the users
     * the other way round.
     */
    @Override
    public Observable<JsonObject> selfCircleDeleteMember(final long clubId, final long deleteUserId, final long userId) {
        return Observable.create(new Observable.OnSubscribe<JsonObject>() {
            @Override
            public void call(Subscriber<? super JsonObject> subscriber) {
                AjaxParams params=new AjaxParams();
                params.put("user_id",userId);
                params.put("view_id",deleteUserId);
                params.put("club_id",clubId);
                subscriber.onNext(apiConnection.post(URL_SELF_CIRCLE_DELETE_FRIEND, params));
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Posts caller params unchanged to URL_SELF_CIRCLE_INVITE_FRIEND. The related list comes from
     * the GET on URL_SELF_CIRCLE_INVITE_FRIEND_LIST in getSelfCircleInviteMember.
     */
    @Override
    public Observable<JsonObject> sendInviteFriend(final AjaxParams params) {
        return Observable.create(new Observable.OnSubscribe<JsonObject>() {
            @Override
            public void call(Subscriber<? super JsonObject> subscriber) {
                subscriber.onNext(apiConnection.post(URL_SELF_CIRCLE_INVITE_FRIEND, params));
                subscriber.onCompleted();
            }
        });
    }

    /**
     * GET on URL_SHAKE_HOME with club_id and user_id. The response is logged and then emitted.
     */
    @Override
    public Observable<JsonObject> shake(final long clubId, final long userId) {
        return Observable.create(new Observable.OnSubscribe<JsonObject>() {
            @Override
            public void call(Subscriber<? super JsonObject> subscriber) {
                AjaxParams params=new AjaxParams();
                params.put("club_id",clubId);
                params.put("user_id",userId);
                JsonObject post = apiConnection.get(URL_SHAKE_HOME, params);
                Log.d("xqm","进入摇一摇数据已下发:"+post.toString());
                subscriber.onNext(post);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Sends only club_id, so no user is named in this request's parameters.
     */
    @Override
    public Observable<JsonObject> shakeStart(final long clubId) {
        return Observable.create(new Observable.OnSubscribe<JsonObject>() {
            @Override
            public void call(Subscriber<? super JsonObject> subscriber) {
                AjaxParams params=new AjaxParams();
                params.put("club_id",clubId);
                JsonObject post = apiConnection.get(URL_SHAKE_START,params);
                Log.d("xqm","发动摇一摇数据已下发:"+post.toString());
                subscriber.onNext(post);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * userId is sent under follow_user_id rather than user_id. Unlike shake and shakeStart, this
     * call is a POST.
     */
    @Override
    public Observable<JsonObject> shakeTouch(final long circleId, final long userId) {
        return Observable.create(new Observable.OnSubscribe<JsonObject>() {
            @Override
            public void call(Subscriber<? super JsonObject> subscriber) {
                AjaxParams params=new AjaxParams();
                params.put("follow_user_id",userId);
                params.put("club_id",circleId);
                subscriber.onNext(apiConnection.post(URL_SHAKE_TOUCH, params));
                subscriber.onCompleted();
            }
        });
    }
}
