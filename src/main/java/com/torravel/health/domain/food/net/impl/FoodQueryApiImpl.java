/*
 * Wraps the food and sport requests in RxJava Observables: catalogue queries, searches, records,
 * favourites, quick-add lists and uploads. Every one sends an AjaxParams form through the shared
 * ApiConnection's put. Most methods choose between a food, dish or sport URL from an int selector,
 * then emit the single JsonObject result and complete. The request runs inside the OnSubscribe, so
 * it happens only when subscribed, again on every subscription, and on the subscribing thread.
 * Methods that receive an AjaxParams from the caller send it as given and add nothing to it.
 */
package com.torravel.health.domain.food.net.impl;

import com.torravel.health.domain.base.http.AjaxParams;
import com.torravel.health.domain.base.http.ApiConnection;
import com.torravel.health.domain.food.constant.FoodConstant;
import com.torravel.health.domain.food.net.FoodQueryApi;

import com.google.gson.JsonObject;

import rx.Observable;
import rx.Subscriber;

public class FoodQueryApiImpl implements FoodQueryApi {

    /**
     * Assigned once in the constructor and shared by every request method.
     */
    ApiConnection apiConnection;

    public FoodQueryApiImpl(ApiConnection apiConnection){
        this.apiConnection=apiConnection;
    }

    @Override
    public Observable<JsonObject> addMultipleFoodList(final AjaxParams ajaxParams, final int categoryPosition) {

        return Observable.create(new Observable.OnSubscribe<JsonObject>() {
            @Override
            public void call(Subscriber<? super JsonObject> observer) {
                // Positions 0 to 5 count as food and 6 upward as sport. For example, position 5
                // posts to the quick-food URL and 6 to the quick-sport URL. deleteRecordFood
                // splits at the same boundary.
                String url=categoryPosition>5?FoodQueryApi.URL_ADD_QUICK_SPORT:FoodQueryApi.URL_ADD_QUICK_FOOD;
                JsonObject addQuickFoodSportResult = apiConnection.put(url,ajaxParams);
                // Exactly one onNext followed by onCompleted, so subscribers see a single-item
                // stream; the other methods follow the same pattern.
                observer.onNext(addQuickFoodSportResult);
                observer.onCompleted();
            }
        });
    }

    @Override
    public Observable<JsonObject> collectFoodOrSport(final int foodType, final long foodId) {
        return Observable.create(new Observable.OnSubscribe<JsonObject>() {
            @Override
            public void call(Subscriber<? super JsonObject> observer) {
                AjaxParams ajaxParams=new AjaxParams();
                JsonObject jsonNode;
                // A sport favourite sends only sport_id to the sport URL. Every other foodType
                // goes to the food URL carrying both food_type and food_id, so the server receives
                // the type value itself.
                if(foodType==FoodConstant.FOOD_TYPE_SPORT){
                    ajaxParams.put("sport_id", foodId);
                    jsonNode= apiConnection.put(URL_COLLECT_SPORT, ajaxParams);
                }else{
                    ajaxParams.put("food_type", foodType);
                    ajaxParams.put("food_id", foodId);
                    jsonNode=apiConnection.put(URL_COLLECT_FOOD,ajaxParams);
                }
                observer.onNext(jsonNode);
                observer.onCompleted();
            }
        });
    }

    @Override
    public Observable<JsonObject> deleteMulListFood(final String deleteString) {
        return Observable.create(new Observable.OnSubscribe<JsonObject>() {
            @Override
            public void call(Subscriber<? super JsonObject> observer) {
                AjaxParams ajaxParams=new AjaxParams();
                // The whole deleteString is sent unchanged as the names value, so any joining of
                // several names is left to the caller.
                ajaxParams.put("names", deleteString);
                JsonObject deleteMultiListFoodResult = apiConnection.put(URL_DELETE_QUICK_FOOD, ajaxParams);
                observer.onNext(deleteMultiListFoodResult);
                observer.onCompleted();
            }
        });
    }

    @Override
    public Observable<JsonObject> deleteRecordFood(final long intakeId, final int categoryPosition) {
        return Observable.create(new Observable.OnSubscribe<JsonObject>() {
            @Override
            public void call(Subscriber<? super JsonObject> observer) {
                AjaxParams ajaxParams=new AjaxParams();
                // The id is sent under data_id whichever record URL is chosen below.
                ajaxParams.put("data_id", intakeId);
                // Below 6 deletes a food record and 6 or more a sport record, the same split that
                // addMultipleFoodList uses.
                String url=categoryPosition<6? URL_DELETE_FOOD_RECORD:URL_DELETE_SPORT_RECORD;
                JsonObject deleteRecordFoodResult = apiConnection.put(url, ajaxParams);
                observer.onNext(deleteRecordFoodResult);
                observer.onCompleted();
            }
        });
    }

    @Override
    public Observable<JsonObject> getDietExerciseUpdateAddSport(final AjaxParams ajaxParams) {
        return Observable.create(new Observable.OnSubscribe<JsonObject>() {
            @Override
            public void call(Subscriber<? super JsonObject> observer) {
                // Posts the caller's params to the same sport-record update URL that
                // updateRecordFood uses for any non-zero foodOrSport.
                JsonObject updateAddSportResult = apiConnection.put(FoodQueryApi.URL_UPDATE_SPORT_RECORD,ajaxParams);
                observer.onNext(updateAddSportResult);
                observer.onCompleted();
            }
        });
    }

    @Override
    public Observable<JsonObject> getFoodFirstData() {
        return Observable.create(new Observable.OnSubscribe<JsonObject>() {
            @Override
            public void call(Subscriber<? super JsonObject> observer) {
                // An empty form is still sent, because this first-level query takes no parameters.
                AjaxParams ajaxParams=new AjaxParams();
                JsonObject foodFirstDataResult = apiConnection.put(URL_FOOD_FIRST_QUERY, ajaxParams);
                observer.onNext(foodFirstDataResult);
                observer.onCompleted();
            }
        });
    }

    @Override
    public Observable<JsonObject> getFoodSearchList(final int page, final String content, final int foodOrSport) {

        return Observable.create(new Observable.OnSubscribe<JsonObject>() {
            @Override
            public void call(Subscriber<? super JsonObject> observer) {
                AjaxParams ajaxParams=new AjaxParams();
                ajaxParams.put("page", page);
                ajaxParams.put("content", content);
                // Only REQUEST_SPORT selects the sport search; any other foodOrSport value
                // searches food.
                String url=foodOrSport==FoodConstant.REQUEST_SPORT? URL_SPORT_FIRST_QUERY_SEARCH:URL_FOOD_FIRST_QUERY_SEARCH;
                JsonObject foodSearchListResult = apiConnection.put(url, ajaxParams);
                observer.onNext(foodSearchListResult);
                observer.onCompleted();
            }
        });
    }

    @Override
    public Observable<JsonObject> getFoodSecondData(final int type, final int position, final int page) {
        return Observable.create(new Observable.OnSubscribe<JsonObject>() {
            @Override
            public void call(Subscriber<? super JsonObject> observer) {
                AjaxParams ajaxParams=new AjaxParams();
                ajaxParams.put("page", page);
                // The position argument is sent unchanged as category_id.
                ajaxParams.put("category_id",position);
                JsonObject secondDataResult=null;
                // Type 0 queries food, 1 dishes and 2 sport. Any other type makes no request and
                // emits null before completing.
                switch (type){
                    case 0:
                        secondDataResult=apiConnection.put(URL_FOOD_SECOND_QUERY_FOOD,ajaxParams);
                        break;
                    case 1:
                        secondDataResult=apiConnection.put(URL_FOOD_SECOND_QUERY_DISH,ajaxParams);
                        break;
                    case 2:
                        secondDataResult=apiConnection.put(URL_SPORT_SECOND_QUERY_FOOD,ajaxParams);
                        break;
                }
                observer.onNext(secondDataResult);
                observer.onCompleted();
            }
        });
    }

    @Override
    public Observable<JsonObject> getNewFoodCategory(final int requestType) {
        return Observable.create(new Observable.OnSubscribe<JsonObject>() {
            @Override
            public void call(Subscriber<? super JsonObject> observer) {
                // 0 selects the food categories, 1 the dish categories and every other value the
                // sport categories; for example, 5 fetches sport categories.
                String url=requestType==0?URL_NEW_FOOD_CATEGORY:(requestType==1?URL_NEW_DISH_CATEGORY:URL_NEW_SPORT_CATEGORY);
                JsonObject categoryResult = apiConnection.put(url, new AjaxParams());
                observer.onNext(categoryResult);
                observer.onCompleted();
            }
        });
    }

    @Override
    public Observable<JsonObject> getQuickAddFoodList(final int foodOrSport,final int page) {
        return Observable.create(new Observable.OnSubscribe<JsonObject>() {
            @Override
            public void call(Subscriber<? super JsonObject> observer) {
                AjaxParams ajaxParams=new AjaxParams();
                ajaxParams.put("page", page);
                // Here 0 means food and any other value sport, unlike the REQUEST_SPORT test that
                // the search and favourite methods use.
                String url=foodOrSport==0?URL_QUICK_ADD_FOOD_LIST:URL_QUICK_ADD_SPORT_LIST;
                JsonObject quickAddFoodListResult = apiConnection.put(url, ajaxParams);
                observer.onNext(quickAddFoodListResult);
                observer.onCompleted();
            }
        });
    }

    @Override
    public Observable<JsonObject> getSelectFoodSportCollects(final int page, final int foodOrSport) {
        return Observable.create(new Observable.OnSubscribe<JsonObject>() {
            @Override
            public void call(Subscriber<? super JsonObject> observer) {
                AjaxParams ajaxParams=new AjaxParams();
                ajaxParams.put("page", page);
                // REQUEST_SPORT fetches sport favourites; every other value fetches food
                // favourites.
                String url=foodOrSport==FoodConstant.REQUEST_SPORT?URL_GET_SELECT_SPORT_COLLECTS:URL_GET_SELECT_FOOD_COLLECTS;
                JsonObject foodOrSportCollectsResult = apiConnection.put(url, ajaxParams);
                observer.onNext(foodOrSportCollectsResult);
                observer.onCompleted();
            }
        });
    }

    @Override
    public Observable<JsonObject> getSportFirstData() {
        return Observable.create(new Observable.OnSubscribe<JsonObject>() {
            @Override
            public void call(Subscriber<? super JsonObject> observer) {
                AjaxParams ajaxParams=new AjaxParams();
                JsonObject sportFirstDataResult = apiConnection.put(URL_SPORT_FIRST_QUERY, ajaxParams);
                observer.onNext(sportFirstDataResult);
                observer.onCompleted();
            }
        });
    }

    @Override
    public Observable<JsonObject> getUploadStatus(final int recordId, final int uploadType) {
        return Observable.create(new Observable.OnSubscribe<JsonObject>() {
            @Override
            public void call(Subscriber<? super JsonObject> observer) {
                AjaxParams ajaxParams=new AjaxParams();
                ajaxParams.put("record_id", recordId);
                // The int becomes the server's type string: 0 sends food, 1 menu, and any other
                // value sport, so uploadType 2 or 7 both send sport.
                ajaxParams.put("upload_type",uploadType==0?"food":(uploadType==1?"menu":"sport"));
                JsonObject uploadStatusResult = apiConnection.put(URL_GET_UPLOAD_CHECK_STATUS, ajaxParams);
                observer.onNext(uploadStatusResult);
                observer.onCompleted();
            }
        });
    }

    @Override
    public Observable<JsonObject> saveFood(final AjaxParams ajaxParams, final int foodType) {
        return Observable.create(new Observable.OnSubscribe<JsonObject>() {
            @Override
            public void call(Subscriber<? super JsonObject> observer) {
                // Only FOOD_TYPE_SPORT adds a sport record; every other foodType posts to the
                // food-record URL.
                String url=foodType==FoodConstant.FOOD_TYPE_SPORT?URL_ADD_SPORT_RECORD:URL_ADD_FOOD_RECORD;
                JsonObject saveFoodResult = apiConnection.put(url, ajaxParams);
                observer.onNext(saveFoodResult);
                observer.onCompleted();
            }
        });
    }

    @Override
    public Observable<JsonObject> updateQuickAddFoodAtyFood(final AjaxParams ajaxParams, final int foodOrSport) {
        return Observable.create(new Observable.OnSubscribe<JsonObject>() {
            @Override
            public void call(Subscriber<? super JsonObject> observer) {
                // 0 updates a quick-add food entry and any other value a quick-add sport entry.
                String url=foodOrSport==0?URL_UPDATE_QUICK_FOOD:URL_UPDATE_QUICK_SPORT;
                JsonObject updateQuickFoodResult = apiConnection.put(url, ajaxParams);
                observer.onNext(updateQuickFoodResult);
                observer.onCompleted();
            }
        });
    }

    @Override
    public Observable<JsonObject> updateRecordFood(final AjaxParams ajaxParams, final int foodOrSport) {
        return Observable.create(new Observable.OnSubscribe<JsonObject>() {
            @Override
            public void call(Subscriber<? super JsonObject> observer) {
                // 0 updates a food record and any other value a sport record.
                String url=foodOrSport==0?URL_UPDATE_FOOD_RECORD:URL_UPDATE_SPORT_RECORD;
                JsonObject updateFoodRecordResult = apiConnection.put(url, ajaxParams);
                observer.onNext(updateFoodRecordResult);
                observer.onCompleted();
            }
        });
    }

    @Override
    public Observable<JsonObject> uploadFoodDishSport(final AjaxParams ajaxParams, final int foodType) {
        return Observable.create(new Observable.OnSubscribe<JsonObject>() {
            @Override
            public void call(Subscriber<? super JsonObject> observer) {
                // Uses the same three-way mapping as getNewFoodCategory: 0 food, 1 dish, and
                // anything else sport.
                String url = foodType == 0 ? URL_UPLOAD_FOOD : (foodType == 1 ? URL_UPLOAD_DISH : URL_UPLOAD_SPORT);
                JsonObject uploadFoodDishSportResult = apiConnection.put(url, ajaxParams);
                observer.onNext(uploadFoodDishSportResult);
                observer.onCompleted();
            }
        });
    }
}
