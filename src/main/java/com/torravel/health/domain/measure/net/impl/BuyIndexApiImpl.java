/*
 * Wraps each order and purchase request to the server in an RxJava Observable that emits the
 * server's JSON reply once and then completes. Every method follows one pattern: a cold Observable
 * whose OnSubscribe builds AjaxParams, makes a blocking get or post call on the shared
 * ApiConnection and forwards the result. Nothing is sent until a subscriber arrives, and each new
 * subscription sends the request again. The request runs on whichever thread subscribes, and
 * exceptions from the connection are not caught here.
 */
package com.torravel.health.domain.measure.net.impl;

import com.torravel.health.domain.base.http.AjaxParams;
import com.torravel.health.domain.base.http.ApiConnection;
import com.torravel.health.domain.measure.net.BuyIndexApi;

import com.google.gson.JsonObject;

import rx.Observable;
import rx.Subscriber;

public class BuyIndexApiImpl implements BuyIndexApi {

  /**
   * Shared by every request method; set only in the constructor and never replaced, so all calls
   * go through the one connection passed in.
   */
  ApiConnection apiConnection;

  public BuyIndexApiImpl(ApiConnection apiConnection){
      this.apiConnection=apiConnection;
  }
    @Override
    public Observable<JsonObject> getIndexList(final String scaleName, final String internalType) {
      // The arguments are final so the anonymous OnSubscribe can read them later, at subscription
      // time; they are sent under scale_name and internal_model on a GET.
      return  Observable.create(new Observable.OnSubscribe<JsonObject>() {
          @Override
          public void call(Subscriber<? super JsonObject> subscriber) {
             AjaxParams params=new AjaxParams();
              params.put("scale_name",scaleName);
              params.put("internal_model",internalType);
              JsonObject jsonNode=apiConnection.get(URL_BUY_INDEX_LIST, params);
              subscriber.onNext(jsonNode);
              subscriber.onCompleted();
          }
      });
    }

    @Override
    public Observable<JsonObject> getAlreadyBuyIndexList(final String orderCode, final String orderType) {
        return  Observable.create(new Observable.OnSubscribe<JsonObject>() {
            @Override
            public void call(Subscriber<? super JsonObject> subscriber) {
                AjaxParams params=new AjaxParams();
                params.put("order_code",orderCode);
                params.put("pay_type",orderType);
                JsonObject jsonNode=apiConnection.get(URL_GET_BUY_INDEX_LIST, params);
                // The reply goes to onNext as returned, with no null check, and onCompleted
                // follows, so a subscriber gets exactly one item.
                subscriber.onNext(jsonNode);
                subscriber.onCompleted();
            }
        });
    }


    @Override
    public Observable<JsonObject> createOrderWxTest() {
        return  Observable.create(new Observable.OnSubscribe<JsonObject>() {
            @Override
            public void call(Subscriber<? super JsonObject> subscriber) {
                AjaxParams params=new AjaxParams();

                // The request goes out with an empty parameter set, since the get call still takes
                // one.
                JsonObject jsonNode=apiConnection.get(URL_CREATE_ORDER_TEST, params);
                subscriber.onNext(jsonNode);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<JsonObject> cancelOrder(final String orderId) {
        return  Observable.create(new Observable.OnSubscribe<JsonObject>() {
            @Override
            public void call(Subscriber<? super JsonObject> subscriber) {
                AjaxParams params=new AjaxParams();
                params.put("parameter_order_id",orderId);
                // Cancelling is a POST that carries only the order id, under parameter_order_id.
                JsonObject jsonNode=apiConnection.post(URL_CANCEL_ORDER, params);
                subscriber.onNext(jsonNode);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<JsonObject> createOrder(final AjaxParams params) {
        return  Observable.create(new Observable.OnSubscribe<JsonObject>() {
            @Override
            public void call(Subscriber<? super JsonObject> subscriber) {
                // The caller's AjaxParams is sent unchanged and is read only when the subscription
                // runs, so changes made to it before subscribing are included.
                JsonObject jsonNode=apiConnection.post(URL_CREATE_ORDER, params);
                subscriber.onNext(jsonNode);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<JsonObject> payAgain(final String orderCode,final String orderDescription,final float money,final String payType){
        return  Observable.create(new Observable.OnSubscribe<JsonObject>() {
            @Override
            public void call(Subscriber<? super JsonObject> subscriber) {
                AjaxParams params=new AjaxParams();
                params.put("order_code", orderCode);
                params.put("order_description", orderDescription);
                // money is put in as a float under total_price.
                params.put("total_price", money);
                params.put("pay_type",payType);
                JsonObject jsonNode=apiConnection.post(URL_PAY_AGAIN, params);
                subscriber.onNext(jsonNode);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<JsonObject> getAccountNoteList() {
        return Observable.create(new Observable.OnSubscribe<JsonObject>() {
            @Override
            public void call(Subscriber<? super JsonObject> subscriber) {
                AjaxParams params=new AjaxParams();

                // As with createOrderWxTest, an empty parameter set is sent.
                JsonObject jsonNode=apiConnection.get(URL_GET_ACCOUNT_NOTE_LIST, params);
                subscriber.onNext(jsonNode);
                subscriber.onCompleted();
            }
        });
    }

}
