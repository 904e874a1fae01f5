/*
 * Wraps two diet-and-exercise server requests in RxJava Observables. Each request builds an
 * AjaxParams form and sends it through the shared ApiConnection's put. Calling a method sends
 * nothing. The request runs inside the OnSubscribe, once for every subscription and on the
 * subscribing thread. The JsonObject result is emitted once, then the stream completes.
 */
package com.torravel.health.domain.food.net.impl;

import com.torravel.health.domain.base.http.AjaxParams;
import com.torravel.health.domain.base.http.ApiConnection;
import com.torravel.health.domain.food.net.DietExerciseApi;
import com.torravel.health.domain.other.date.DateUtils;

import java.util.Date;

import com.google.gson.JsonObject;

import rx.Observable;
import rx.Subscriber;

public class DietExerciseApiImpl implements DietExerciseApi {

    /**
     * Set once by the constructor and used by both request methods.
     */
    ApiConnection apiConnection;

    public DietExerciseApiImpl(ApiConnection apiConnection){
        this.apiConnection=apiConnection;
    }



    @Override
    public Observable<JsonObject> getDietExerciseCalendarData(final Date curMonth) {
        return Observable.create(new Observable.OnSubscribe<JsonObject>() {
            @Override
            public void call(Subscriber<? super JsonObject> observer) {
                AjaxParams ajaxParams=new AjaxParams();
                // Only the year and month are sent, so any two days in the same month produce an
                // identical request.
                ajaxParams.put("current_month", DateUtils.dateToString(curMonth, "yyyy-MM"));
                // This runs synchronously inside call and nothing here catches, so an exception
                // from put leaves call before onNext is reached.
                JsonObject dietExerciseCalendarData=apiConnection.put(DietExerciseApi.URL_DIET_EXERCISE_CALENDAR, ajaxParams);
                observer.onNext(dietExerciseCalendarData);
                observer.onCompleted();
            }
        });
    }

    @Override
    public Observable<JsonObject> getDietExerciseData(final Date date, final Integer direction, final Integer basicCal, final Integer intakeClassId,final Integer consumeCal, final Integer consumeClassId) {
        return Observable.create(new Observable.OnSubscribe<JsonObject>() {
            @Override
            public void call(Subscriber<? super JsonObject> observer) {
                AjaxParams ajaxParams=new AjaxParams();
                // Every argument is optional, and a null argument leaves its key out of the form
                // entirely.
                if(date!=null){
                    ajaxParams.put("current_date",DateUtils.dateToString(date));
                }
                if(direction!=null){
                    ajaxParams.put("direction",direction.intValue());
                }
                // Calorie and class id are sent only as a pair. For example, basicCal 200 with a
                // null intakeClassId sends neither intake key.
                if(basicCal!=null&&intakeClassId!=null){
                    ajaxParams.put("basic_calorie",basicCal.intValue());
                    ajaxParams.put("intake_class_id",intakeClassId.intValue());
                }
                if(consumeCal!=null&&consumeClassId!=null){
                    ajaxParams.put("consume_calorie",consumeCal.intValue());
                    ajaxParams.put("consume_class_id",consumeClassId.intValue());
                }
                JsonObject dietExerciseData=apiConnection.put(DietExerciseApi.URL_DIET_EXERCISE, ajaxParams);
                observer.onNext(dietExerciseData);
                observer.onCompleted();
            }
        });
    }
}
