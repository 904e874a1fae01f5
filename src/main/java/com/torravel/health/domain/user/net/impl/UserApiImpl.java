/*
 * Implements UserApi by wrapping each user, login, permission and bean-task server call in a lazy
 * RxJava Observable: nothing is sent until someone subscribes, and then the OnSubscribe builds
 * AjaxParams, calls the shared apiConnection with get, post or put on the subscribing thread,
 * emits the single JsonObject and completes. All methods share that one apiConnection, and
 * searchUser hands it a freshly built OkHttpClient on each subscription. The user-list load goes
 * through a CacheLocker that allows one request at a time and withholds responses identical to the
 * last one; doLogout cancels that request and releases the lock. The session, password and
 * register logins turn a null response into a LoginException error, while the other methods pass
 * whatever the connection returns straight to onNext, null included.
 */
package com.torravel.health.domain.user.net.impl;

import com.torravel.health.domain.base.exception.CacheException;
import com.torravel.health.domain.base.http.AjaxParams;
import com.torravel.health.domain.base.http.ApiConnection;
import com.torravel.health.domain.base.http.CacheLocker;
import com.torravel.health.domain.base.http.interceptor.PublicParamsInterceptor;
import com.torravel.health.domain.other.date.DateUtils;
import com.torravel.health.domain.other.log.LogUtils;
import com.torravel.health.domain.other.sp.SpHelper;
import com.torravel.health.domain.other.string.StringUtils;
import com.torravel.health.domain.other.string.encrypt.RSAUtils;
import com.torravel.health.domain.user.exception.LoginException;
import com.torravel.health.domain.user.net.UserApi;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import com.google.gson.JsonObject;
import rx.Observable;
import rx.Subscriber;

public class UserApiImpl implements UserApi {
    /**
     * Connection used by every request in this class; assigned in the constructor after the locker
     * is built.
     */
    ApiConnection apiConnection;

    /**
     * Preference store read by getTask for the last stored task update time.
     */
    SpHelper spHelper = SpHelper.getInstance();

    /**
     * The locker is built from the parameter, not the field, because the field is still unset at
     * this point; it keys its cache as "user_list" in the connection's cache and must be set here
     * because the field is final.
     */
    public UserApiImpl(ApiConnection apiConnection){
        loadUserListCacheLocker = new CacheLocker(apiConnection.getaCache(), "user_list");
        this.apiConnection = apiConnection;
    }

    /**
     * One LoadUserListObservable holds masterUserId, so every subscription to the returned
     * Observable requests the same user's list and goes through the same shared locker.
     */
    @Override
    public Observable<JsonObject> loadUserList(long masterUserId) {
        return Observable.create(new LoadUserListObservable(masterUserId));
    }

    /**
     * Posts the followed user id and group flag; followUserId and groupFlag are captured as
     * effectively final values, so the request uses the values passed when changeRelation was
     * called, not at subscription time.
     */
    @Override
    public Observable<JsonObject> changeRelation(long followUserId, int groupFlag) {

        return Observable.create(new Observable.OnSubscribe<JsonObject>() {
            @Override
            public void call(Subscriber<? super JsonObject> subscriber) {
                AjaxParams params = new AjaxParams();
                params.put("follow_user_id", followUserId);
                params.put("group_flag", groupFlag);
                JsonObject object = apiConnection.post(UserApi.URL_change_relation, params);
                subscriber.onNext(object);
                subscriber.onCompleted();
            }
        });

    }

    /**
     * Posts only follow_user_id; no check is made on the response, so a null result is emitted as
     * is.
     */
    @Override
    public Observable<JsonObject> deleteUser(long followUserId) {
        return Observable.create(new Observable.OnSubscribe<JsonObject>() {
            @Override
            public void call(Subscriber<? super JsonObject> subscriber) {
                AjaxParams params = new AjaxParams();
                params.put("follow_user_id", followUserId);
                JsonObject object = apiConnection.post(UserApi.URL_DELETE_USER, params);
                subscriber.onNext(object);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * All three ids and the remark are sent as strings exactly as given, including null values,
     * whose handling is left to AjaxParams.
     */
    @Override
    public Observable<JsonObject> editNotice(String userId, String followUserId, String remark) {
        return Observable.create(new Observable.OnSubscribe<JsonObject>() {
            @Override
            public void call(Subscriber<? super JsonObject> subscriber) {
                AjaxParams params = new AjaxParams();
                params.put("user_id", userId);
                params.put("follow_user_id", followUserId);
                params.put("remark", remark);
                JsonObject object = apiConnection.post(UserApi.URL_EDIT_NOTICE, params);
                subscriber.onNext(object);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * userId and classId are unboxed with longValue inside call, so a null argument throws
     * NullPointerException only when the Observable is subscribed, not when this method is called.
     */
    @Override
    public Observable<JsonObject> editClassUserRemark(final Long userId, final Long classId, final String remark) {
        return Observable.create(new Observable.OnSubscribe<JsonObject>() {
            @Override
            public void call(Subscriber<? super JsonObject> subscriber) {
                AjaxParams params = new AjaxParams();
                params.put("user_id", userId.longValue());
                params.put("class_id", classId.longValue());
                params.put("remark", remark);
                JsonObject object = apiConnection.post(UserApi.URL_CLASS_USER_REMARK, params);
                subscriber.onNext(object);
                subscriber.onCompleted();
            }
        });
    }

   /**
    * Holds the locker's monitor so the cancel and unlock cannot interleave with
    * LoadUserListObservable's check-and-lock step; the pending user-list request is cancelled
    * first and the lock released so the next loadUserList can start instead of failing with
    * CacheException.
    */
   @Override
    public void doLogout() {
        synchronized (loadUserListCacheLocker) {
            apiConnection.cancel(URL_USER_LIST);
            loadUserListCacheLocker.unlock();
        }
    }

    /**
     * Caller-built params are posted unchanged; the caller owns what fields they carry.
     */
    @Override
    public Observable<JsonObject> editUser(AjaxParams params) {
        return Observable.create(new Observable.OnSubscribe<JsonObject>() {
            @Override
            public void call(Subscriber<? super JsonObject> subscriber) {
                JsonObject object = apiConnection.post(UserApi.URL_EDIT, params);
                subscriber.onNext(object);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Adds device_version -1 into the caller's own params object on every subscription, so the
     * caller's instance is modified. A null response becomes LoginException through onError; any
     * non-null JSON, even one the server marks as failed, is emitted as success.
     */
    @Override
    public Observable<JsonObject> register(AjaxParams params) {
        return Observable.create(new Observable.OnSubscribe<JsonObject>() {
            @Override
            public void call(Subscriber<? super JsonObject> subscriber) {
                params.put("device_version", -1);
                JsonObject result = apiConnection.post(UserApi.URL_REGISTER, params);
                if (result != null) {
                    subscriber.onNext(result);
                    subscriber.onCompleted();
                } else {
                    subscriber.onError(new LoginException());
                }
            }
        });
    }

    /**
     * Posts the caller's params unchanged; unlike register, no device_version is added and a null
     * result is not turned into an error.
     */
    @Override
    public Observable<JsonObject> registerRemoteUser(AjaxParams params) {
        return Observable.create(new Observable.OnSubscribe<JsonObject>() {
            @Override
            public void call(Subscriber<? super JsonObject> subscriber) {
                JsonObject object = apiConnection.post(UserApi.URL_FROM_USER_REGISTER, params);
                subscriber.onNext(object);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * GET with an empty parameter set; only the public parameters the connection itself adds, if
     * any, go with it.
     */
    @Override
    public Observable<JsonObject> shareApp() {
        return Observable.create(new Observable.OnSubscribe<JsonObject>() {
            @Override
            public void call(Subscriber<? super JsonObject> subscriber) {
                AjaxParams params = new AjaxParams();
                JsonObject object = apiConnection.get(UserApi.URL_BEAN_CODE, params);
                subscriber.onNext(object);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * club_id is sent only when clubId is non-zero, so 0 means no club: view_id 5 with clubId 0
     * sends only view_id=5, while clubId 3 adds club_id=3.
     */
    @Override
    public Observable<JsonObject> getUserForAirhealth(final long view_id, final long clubId) {
        return Observable.create(new Observable.OnSubscribe<JsonObject>() {
            @Override
            public void call(Subscriber<? super JsonObject> subscriber) {
                AjaxParams params = new AjaxParams();
                params.put("view_id",view_id);
                if(clubId!=0){
                    params.put("club_id",clubId);
                }
                JsonObject object = apiConnection.get(UserApi.URL_VIEW_USER_IN_AIRHEALTH, params);
                subscriber.onNext(object);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * last_updated_at is added only when StringUtils.isNotEmpty accepts it, so a null or empty
     * value asks for records of bean_type without that filter.
     */
    @Override
    public Observable<JsonObject> getRecord(final int bean_type,final String last_updated_at) {
        return  Observable.create(new Observable.OnSubscribe<JsonObject>() {
            @Override
            public void call(Subscriber<? super JsonObject> subscriber) {
                AjaxParams params = new AjaxParams();
                params.put("bean_type", bean_type);
                if (StringUtils.isNotEmpty(last_updated_at)) {
                    params.put("last_updated_at", last_updated_at);
                }
                JsonObject object = apiConnection.get(UserApi.URL_BEAN_RECORD, params);
                subscriber.onNext(object);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * The stored max update time is read at subscription time, not when getTask is called, so each
     * subscription uses the value saved most recently; an empty stored value omits max_updated_at.
     * The response is logged before it is emitted.
     */
    @Override
    public Observable<JsonObject> getTask() {
        return  Observable.create(new Observable.OnSubscribe<JsonObject>() {
            @Override
            public void call(Subscriber<? super JsonObject> subscriber) {
                AjaxParams params = new AjaxParams();
                String maxRecordTime = spHelper.getString("sp_key_max_updated_time", "", true);
                if (StringUtils.isNotEmpty(maxRecordTime)) {
                    params.put("max_updated_at", maxRecordTime);
                }
                JsonObject object = apiConnection.get(UserApi.URL_BEAN_TASK, params);
                LogUtils.log("task","进入轻豆任务请求的数据"+object);
                subscriber.onNext(object);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * All four ints are always posted; the same endpoint is used for every bean_type value passed
     * in.
     */
    @Override
    public Observable<JsonObject> doSign(final int bean_type, final int task_bean_id, final int associate_id, final int bean_count) {
        return Observable.create(new Observable.OnSubscribe<JsonObject>() {
            @Override
            public void call(Subscriber<? super JsonObject> subscriber) {
                AjaxParams params = new AjaxParams();
                params.put("bean_type", bean_type);
                params.put("task_bean_id", task_bean_id);
                params.put("associate_id", associate_id);
                params.put("bean_count", bean_count);
                JsonObject object = apiConnection.post(UserApi.URL_BEAN_EARN_CONSUME, params);
                subscriber.onNext(object);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * GET with empty params; the result goes to onNext without a null check.
     */
    @Override
    public Observable<JsonObject> getBean() {
        return Observable.create(new Observable.OnSubscribe<JsonObject>() {
            @Override
            public void call(Subscriber<? super JsonObject> subscriber) {
                AjaxParams params = new AjaxParams();
                JsonObject object = apiConnection.get(UserApi.URL_BEAN_PERSON_CENTER, params);
                subscriber.onNext(object);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Posts the caller's params unchanged to the remote-user add endpoint.
     */
    @Override
    public Observable<JsonObject> sendRemoteUserRequest(AjaxParams params) {
        return Observable.create(new Observable.OnSubscribe<JsonObject>() {
            @Override
            public void call(Subscriber<? super JsonObject> subscriber) {
                JsonObject object = apiConnection.post(UserApi.URL_ADD_REMOTE, params);
                subscriber.onNext(object);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * The boolean is sent as 1 for accept and 0 for reject; operate_type is added only when
     * StringUtils.isNotEmpty accepts it.
     */
    @Override
    public Observable<JsonObject> acceptUserRequest(final boolean accept, final long requestId, final String operate_type) {
        return Observable.create(new Observable.OnSubscribe<JsonObject>() {
            @Override
            public void call(Subscriber<? super JsonObject> subscriber) {
                AjaxParams params = new AjaxParams();
                params.put("request_flag", accept ? 1 : 0);
                params.put("id", requestId);
                if(StringUtils.isNotEmpty(operate_type)){
                    params.put("operate_type", operate_type);
                }
                JsonObject object = apiConnection.post(UserApi.URL_ACCEPT_USER_REQUEST, params);
                subscriber.onNext(object);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * request_type is unboxed with intValue, so a null value throws NullPointerException at
     * subscription; accept maps to request_flag 1 or 0 as in acceptUserRequest.
     */
    @Override
    public Observable<JsonObject> acceptCircleRequest(final boolean accept, final long requestId, final Integer request_type) {
        return Observable.create(new Observable.OnSubscribe<JsonObject>() {
            @Override
            public void call(Subscriber<? super JsonObject> subscriber) {
                AjaxParams params = new AjaxParams();
                params.put("request_flag", accept ? 1 : 0);
                params.put("id", requestId);
                params.put("request_type", request_type.intValue());
                JsonObject object = apiConnection.post(UserApi.URL_CLUB_CHECK, params);
                subscriber.onNext(object);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * The int argument is sent under the key request_flag, not request_type.
     */
    @Override
    public Observable<JsonObject> getPermission(final int request_type) {
        return Observable.create(new Observable.OnSubscribe<JsonObject>() {
            @Override
            public void call(Subscriber<? super JsonObject> subscriber) {
                AjaxParams params = new AjaxParams();
                params.put("request_flag", request_type);
                JsonObject object = apiConnection.get(UserApi.URL_PURVIEW_LIST, params);
                subscriber.onNext(object);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Posts the caller's permission params unchanged.
     */
    @Override
    public Observable<JsonObject> changePermissionToUser(final AjaxParams params) {
        return Observable.create(new Observable.OnSubscribe<JsonObject>() {
            @Override
            public void call(Subscriber<? super JsonObject> subscriber) {
                JsonObject object = apiConnection.post(UserApi.URL_PURVIEW_CHANGE, params);
                subscriber.onNext(object);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<JsonObject> getPermissionSetToUser(final long followUserId, final String requestFlag) {
        return Observable.create(new Observable.OnSubscribe<JsonObject>() {
            @Override
            public void call(Subscriber<? super JsonObject> subscriber) {
                AjaxParams params = new AjaxParams();
                // requestFlag must not be null, because equals is called on it. follow_user_id is
                // added only for "friend".
                if(requestFlag.equals("friend")){
                    params.put("follow_user_id", followUserId);
                }
                // request_flag is sent for every requestFlag value, after the optional
                // follow_user_id.
                params.put("request_flag", requestFlag);
                JsonObject object = apiConnection.get(UserApi.URL_PURVIEW_VIEW, params);
                subscriber.onNext(object);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * The chat id is sent under the key username_im.
     */
    @Override
    public Observable<JsonObject> getUserInfoWithChatId(final String chatId) {
        return Observable.create(new Observable.OnSubscribe<JsonObject>() {
            @Override
            public void call(Subscriber<? super JsonObject> subscriber) {
                AjaxParams params = new AjaxParams();
                params.put("username_im", chatId);
                JsonObject object = apiConnection.get(UserApi.URL_GET_USER_INFO_WITH_CHAT_ID, params);
                subscriber.onNext(object);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * OnSubscribe for loadUserList that serializes user-list requests through the outer locker and
     * emits only responses that differ from the last one stored.
     */
    class LoadUserListObservable implements Observable.OnSubscribe<JsonObject> {
        /**
         * Fixed when the instance is made; every subscription to the same Observable reuses it.
         */
        long masterUserId;
        public LoadUserListObservable(long masterUserId) {
            this.masterUserId = masterUserId;
        }

        @Override
        public void call(Subscriber<? super JsonObject> subscriber) {
            // The check and the lock happen under one monitor, shared with doLogout, so two
            // subscribers cannot both see the locker free and both proceed.
            synchronized (loadUserListCacheLocker){
                if (loadUserListCacheLocker.isLock()) {
                    // Thrown before the try block, so the finally below does not run and the lock
                    // held by the request already in flight stays in place. RxJava 1's subscribe
                    // catches exceptions thrown from call and passes them to onError.
                    throw new CacheException("正在进行其它请求");
                }
                loadUserListCacheLocker.lock();
            }

            // The try starts only after this call has taken the lock, so the finally releases only
            // a lock this call took.
            try {
                AjaxParams params = new AjaxParams();
                params.put("user_id", masterUserId);
                JsonObject nodeWrapper = apiConnection.get(UserApi.URL_USER_LIST, params);
                // The raw JSON text is the comparison key; a null response would throw
                // NullPointerException here, and the finally still unlocks.
                String currentReceiveString = nodeWrapper.toString();
                // Example: a first response {"a":1} differs from the stored string, is stored and
                // emitted; a second identical {"a":1} throws CacheException, so subscribers get an
                // error instead of repeated data.
                if (currentReceiveString.equals(loadUserListCacheLocker.getCacheString())) {
                    throw new CacheException("数据缓存没有改变");
                }else {
                    // The new text is stored before it is emitted, so a re-entrant load triggered
                    // from onNext compares against this response.
                    loadUserListCacheLocker.setCacheString(currentReceiveString);
                    subscriber.onNext(nodeWrapper);
                    subscriber.onCompleted();
                }

            } finally {
                // Runs on success, on the unchanged-data exception and on request failures, so one
                // failed load does not block later ones.
                loadUserListCacheLocker.unlock();
            }
        }
    }

    /**
     * Declared below the inner class but assigned in the constructor; it is the shared monitor for
     * doLogout and LoadUserListObservable and also holds the last user-list JSON text.
     */
    final CacheLocker loadUserListCacheLocker;

    /**
     * last_updated_at is added only when StringUtils.isNotEmpty accepts time; content is always
     * sent.
     */
    @Override
    public Observable<JsonObject> searchUser(final String content,final String time) {
        return Observable.create(new Observable.OnSubscribe<JsonObject>() {
            @Override
            public void call(Subscriber<? super JsonObject> subscriber) {
                AjaxParams params = new AjaxParams();
                params.put("content", content);
                if (StringUtils.isNotEmpty(time)) {
                    params.put("last_updated_at", time);
                }

                // A new client is built on each subscription with PublicParamsInterceptor, a 15
                // second connect timeout and a 50 second read timeout, and passed to the shared
                // apiConnection before the search request runs.
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                builder.addInterceptor(new PublicParamsInterceptor()).connectTimeout(15, TimeUnit.SECONDS)
                        .readTimeout(50, TimeUnit.SECONDS);
                OkHttpClient okHttpClient = builder.build();
                apiConnection.setOkHttpClient(okHttpClient);

                JsonObject object = apiConnection.get(UserApi.URL_SEARCH_USER, params);
                subscriber.onNext(object);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Sends the phone number as login, an empty password and the verification code, plus
     * openid_flag -1, to the same login endpoint used by password login.
     */
    @Override
    public Observable<JsonObject> bindWithQQ(final String phoneNum,final String verifyCode,final String openId, final int type) {
        return Observable.create(new Observable.OnSubscribe<JsonObject>() {
            @Override
            public void call(Subscriber<? super JsonObject> subscriber) {
                AjaxParams params = new AjaxParams();
                params.put("login", phoneNum);
                params.put("password", "");
                params.put("code", verifyCode);
                // type picks the openid key: 0 for qq_openid, 1 for wb_openid, 2 for wx_openid;
                // any other value adds no openid and the request still goes out.
                switch (type){
                    case 0:
                        params.put("qq_openid", openId);
                        break;
                    case 1:
                        params.put("wb_openid", openId);
                        break;
                    case 2:
                        params.put("wx_openid", openId);
                        break;
                }
                params.put("openid_flag", -1);
                JsonObject object = apiConnection.post(UserApi.URL_LOGIN, params);
                subscriber.onNext(object);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Logs in with only a third-party id; no device_version is added and a null result is emitted
     * rather than turned into LoginException.
     */
    @Override
    public Observable<JsonObject> thirdPartLogin(final String openId, final int type, final String unionId) {
        return Observable.create(new Observable.OnSubscribe<JsonObject>() {
            @Override
            public void call(Subscriber<? super JsonObject> subscriber) {
                AjaxParams params = new AjaxParams();
                // unionid is added only for types 1 and 2; type 0 sends qq_openid alone, and any
                // other type posts empty params.
                switch (type){
                    case 0:
                        params.put("qq_openid", openId);
                        break;
                    case 1:
                        params.put("wb_openid", openId);
                        params.put("unionid", unionId);
                        break;
                    case 2:
                        params.put("wx_openid", openId);
                        params.put("unionid", unionId);
                        break;
                }
                JsonObject object = apiConnection.post(UserApi.URL_LOGIN, params);
                subscriber.onNext(object);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Posts the flag unchanged as auto_sync_qq_flag; no value range is checked here.
     */
    @Override
    public Observable<JsonObject> autoSyncQQHealth(final int flag) {
        return Observable.create(new Observable.OnSubscribe<JsonObject>() {
            @Override
            public void call(Subscriber<? super JsonObject> subscriber) {
                AjaxParams param = new AjaxParams();
                param.put("auto_sync_qq_flag", flag);
                JsonObject object = apiConnection.post(UserApi.URL_SET_AUTO_SYNC_QQ_FLAG, param);
                subscriber.onNext(object);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * The openid, access token and consumer key are posted as given, with no null checks.
     */
    @Override
    public Observable<JsonObject> synDataToQQHealth(final String openId, final String accessToken, final String oauthConsumerKey) {

        return Observable.create(new Observable.OnSubscribe<JsonObject>() {
            @Override
            public void call(Subscriber<? super JsonObject> subscriber) {
                AjaxParams param = new AjaxParams();
                param.put("openid", openId);
                param.put("access_token", accessToken);
                param.put("oauth_consumer_key", oauthConsumerKey);
                JsonObject result = apiConnection.post(UserApi.URL_MEASURED_TO_QQ_HEALTH, param);
                subscriber.onNext(result);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * bind_flag and qq_openid are both always sent, whatever the flag value.
     */
    @Override
    public Observable<JsonObject> bindQQ(final int flag, final String openID) {

        return Observable.create(new Observable.OnSubscribe<JsonObject>() {
            @Override
            public void call(Subscriber<? super JsonObject> subscriber) {
                AjaxParams param = new AjaxParams();
                param.put("bind_flag", flag);
                param.put("qq_openid", openID);
                JsonObject result = apiConnection.post(UserApi.URL_BIND_QQ, param);
                subscriber.onNext(result);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * The password is posted as given, without passing through RSAUtils as login and forgetPwd do.
     */
    @Override
    public Observable<JsonObject> qqSignUp(final String phoneNum,final String password,final String openId,final String verifyCode) {
        return  Observable.create(new Observable.OnSubscribe<JsonObject>() {
            @Override
            public void call(Subscriber<? super JsonObject> subscriber) {
                AjaxParams params = new AjaxParams();
                params.put("login", phoneNum);
                params.put("password", password);
                params.put("qq_openid", openId);
                params.put("code", verifyCode);
                JsonObject object = apiConnection.post(UserApi.URL_SIGN_UP_FOR_QQ, params);
                subscriber.onNext(object);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Session-key login adds device_version -1 like password login; a null response is reported
     * through onError as LoginException.
     */
    @Override
    public Observable<JsonObject> login(final String sessionKey) {
        return Observable.create(new Observable.OnSubscribe<JsonObject>() {
            @Override
            public void call(Subscriber<? super JsonObject> subscriber) {
                AjaxParams ajaxParams = new AjaxParams();
                ajaxParams.put("terminal_user_session_key", sessionKey);
                ajaxParams.put("device_version", -1);
                JsonObject results =apiConnection.post(UserApi.URL_LOGIN_BY_SESSION_KEY, ajaxParams);
                if(results!=null){
                    subscriber.onNext(results);
                    subscriber.onCompleted();
                }else {
                    subscriber.onError(new LoginException());
                }

            }
        });
    }

    /**
     * Like register, this adds device_version -1 into the caller's own params on each subscription
     * and maps a null result to LoginException.
     */
    @Override
    public Observable<JsonObject> qqRegister(final AjaxParams params) {
        return Observable.create(new Observable.OnSubscribe<JsonObject>() {
            @Override
            public void call(Subscriber<? super JsonObject> subscriber) {
                params.put("device_version",-1);
                JsonObject results = apiConnection.post(UserApi.URL_QQ_REGISTER,params);
                if (results!= null) {
                    subscriber.onNext(results);
                    subscriber.onCompleted();
                } else {
                    subscriber.onError(new LoginException());
                }
            }
        });
    }

    /**
     * reason_type is always sent; other_reason only when non-null, so an empty string is still
     * sent.
     */
    @Override
    public Observable<JsonObject> deleteUser(final String reasonType, final String otherReason) {
        return Observable.create(new Observable.OnSubscribe<JsonObject>() {
            @Override
            public void call(Subscriber<? super JsonObject> subscriber) {
                AjaxParams params = new AjaxParams();
                params.put("reason_type",reasonType);
                if(otherReason!=null){
                    params.put("other_reason",otherReason);
                }
                JsonObject object = apiConnection.post(UserApi.URL_LOGOUT_USER, params);
                subscriber.onNext(object);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Sent with PUT; the password goes through RSAUtils with a null field name, which leaves the
     * key it is stored under to RSAUtils.
     */
    @Override
    public Observable<JsonObject> forgetPwd(final String phoneNum, final String password, final String validateNum) {
        return Observable.create(new Observable.OnSubscribe<JsonObject>() {
            @Override
            public void call(Subscriber<? super JsonObject> subscriber) {
                AjaxParams params = new AjaxParams();
                params.put("login", phoneNum);
                RSAUtils.encryptAjaxParams(params, password, null);
                params.put("code",validateNum);
                JsonObject object = apiConnection.put(UserApi.URL_FORGET_PWD, params);
                subscriber.onNext(object);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * The password is written into params by RSAUtils rather than put directly, then
     * device_version -1 is added; a null response becomes LoginException.
     */
    @Override
    public Observable<JsonObject> login(final String username, final String password) {
        return Observable.create(new Observable.OnSubscribe<JsonObject>() {
            @Override
            public void call(Subscriber<? super JsonObject> subscriber) {
                AjaxParams params = new AjaxParams();
                params.put("login", username);
                RSAUtils.encryptAjaxParams(params, password, null);
                params.put("device_version", -1);
                JsonObject result = apiConnection.post(UserApi.URL_LOGIN, params);
                if (result != null) {
                    subscriber.onNext(result);
                    subscriber.onCompleted();
                } else {
                    subscriber.onError(new LoginException());
                }

            }
        });
    }

    /**
     * The new password goes in with a null field name and the old one under old_password, both
     * through RSAUtils, then the params are sent with PUT.
     */
    @Override
    public Observable<JsonObject> modifyPassword(final String oldPassword, final String newPassword) {
        return Observable.create(new Observable.OnSubscribe<JsonObject>() {
            @Override
            public void call(Subscriber<? super JsonObject> subscriber) {
                AjaxParams params = new AjaxParams();
                RSAUtils.encryptAjaxParams(params, newPassword, null);
                RSAUtils.encryptAjaxParams(params, oldPassword, "old_password");
                JsonObject object = apiConnection.put(UserApi.URL_MODIFY_PASSWORD, params);
                subscriber.onNext(object);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * All three values are always sent together by PUT to the same endpoint setGoalDate uses;
     * currentGoal goes as current_goal_weight and weightGoal as weight_goal.
     */
    @Override
    public Observable<JsonObject> setGoal(final long id, final float weightGoal,final float currentGoal) {
        return Observable.create(new Observable.OnSubscribe<JsonObject>() {
            @Override
            public void call(Subscriber<? super JsonObject> subscriber) {
                AjaxParams params = new AjaxParams();
                params.put("user_id", id);
                params.put("current_goal_weight",currentGoal);
                params.put("weight_goal", weightGoal);
                JsonObject object = apiConnection.put(UserApi.URL_SET_GOAL, params);
                subscriber.onNext(object);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<JsonObject> setGoalDate(final long id, Date goalDate) {
        // Formatted once when setGoalDate is called, not at subscription, so every subscription
        // sends the same string.
        final String date = DateUtils.dateToString(goalDate);
        return Observable.create(new Observable.OnSubscribe<JsonObject>() {
            @Override
            public void call(Subscriber<? super JsonObject> subscriber) {
                AjaxParams params = new AjaxParams();
                params.put("weight_goal_date", date);
                params.put("user_id",id);
                JsonObject object = apiConnection.put(UserApi.URL_SET_GOAL, params);
                subscriber.onNext(object);
                subscriber.onCompleted();
            }
        });
    }

}
