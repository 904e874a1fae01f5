/*
 * Wraps the two server endpoints used for verification codes. sendCode returns a lazy Observable
 * that performs a blocking GET on the job executor on each subscription and delivers the single
 * JSON response on the UI scheduler, so the presenter decides when the request happens. pushMobSms
 * builds the same kind of request as a POST and subscribes right away, discarding any result.
 */
package com.torravel.health.other.sms;

import rx.schedulers.Schedulers;

import com.torravel.health.base.DefaultSubscriber;
import com.torravel.health.domain.base.http.AjaxParams;
import com.torravel.health.domain.base.http.Api;
import com.torravel.health.domain.base.http.ApiConnection;
import com.torravel.health.domain.base.thread.PostExecutionThread;
import com.torravel.health.domain.base.thread.ThreadExecutor;
import com.torravel.health.domain.base.thread.ThreadHelper;

import com.google.gson.JsonObject;

import rx.Observable;
import rx.Subscriber;

public class SmsCodeApi {
    public static final String URL_SEND_CODE = Api.baseUrl + "users/identifying_code.json";
    public static final String URL_SEND_MOB_CODE = Api.baseUrl + "users/save_mob_com_sms.json";

    /**
     * Both schedulers come from ThreadHelper in the constructor and are shared by every request
     * this instance makes.
     */
    ThreadExecutor threadExecutor;
    PostExecutionThread postExecutionThread;

    ApiConnection apiConnection;

    public SmsCodeApi(ApiConnection apiConnection) {
        threadExecutor = ThreadHelper.INSTANCE.getJobExecutor();
        postExecutionThread = ThreadHelper.INSTANCE.getUiThread();
        this.apiConnection = apiConnection;
    }

    /**
     * Nothing is sent until subscription, and every subscription repeats the request; code may be
     * null and is passed on as given.
     */
    public Observable<JsonObject> sendCode(final int serverType, final int sendType, final int mobType, final String phone, final String code) {
        Observable<JsonObject> result = Observable.create(new Observable.OnSubscribe<JsonObject>() {
            @Override
            public void call(Subscriber<? super JsonObject> subscriber) {
                AjaxParams ajaxParams = new AjaxParams();
                ajaxParams.put("server_type", serverType);

                ajaxParams.put("login", phone);
                ajaxParams.put("code", code);
                ajaxParams.put("mob_type", mobType);
                ajaxParams.put("send_type", sendType);

                // Runs on the job executor thread because of subscribeOn below; an exception
                // thrown here reaches the subscriber's onError through RxJava's subscribe
                // handling.
                JsonObject node = apiConnection.get(URL_SEND_CODE, ajaxParams);

                subscriber.onNext(node);

                subscriber.onCompleted();
            }

        });


        // subscribeOn keeps the blocking call off the caller's thread, and observeOn moves onNext,
        // onCompleted and onError to the UI scheduler.
        return result.subscribeOn(Schedulers.from(threadExecutor)).observeOn(postExecutionThread.getScheduler());
    }

    /**
     * Reports a code the SDK accepted; the method returns before the POST runs and the server
     * reply is not used.
     */
    public void pushMobSms(final int sendType, final String code, final String phone) {
        Observable.create(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                AjaxParams ajaxParams = new AjaxParams();
                ajaxParams.put("send_type", sendType);

                ajaxParams.put("code", code);
                ajaxParams.put("login", phone);
                apiConnection.post(URL_SEND_MOB_CODE, ajaxParams);
            }
        }).subscribeOn(Schedulers.from(threadExecutor)).observeOn(postExecutionThread.getScheduler()).subscribe(new DefaultSubscriber<Object>());
    }

}
