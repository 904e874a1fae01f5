/*
 * Declares the parameters/ URLs on Api.baseUrl and the calls that go with them. They cover the
 * general list and one's own list, creating, cancelling and re-paying orders, a test order, and a
 * bill list. Each result arrives as a Gson JsonObject through an RxJava Observable.
 */
package com.torravel.health.domain.measure.net;

import com.torravel.health.domain.base.http.Api;
import com.google.gson.JsonObject;
import com.torravel.health.domain.base.http.AjaxParams;

import rx.Observable;

public interface BuyIndexApi {
    String URL_BUY_INDEX_LIST = Api.baseUrl + "parameters/list.json";
    String URL_GET_BUY_INDEX_LIST = Api.baseUrl + "parameters/my_list.json";
    String URL_CREATE_ORDER_TEST = Api.baseUrl + "parameters/create_order_test.json";
    String URL_CANCEL_ORDER = Api.baseUrl + "parameters/cancel_order.json";
    String URL_CREATE_ORDER = Api.baseUrl + "parameters/create_order.json";
    String URL_PAY_AGAIN = Api.baseUrl + "parameters/pay_again.json";
    String URL_GET_ACCOUNT_NOTE_LIST = Api.baseUrl + "parameters/bill_list.json";

    Observable<JsonObject> getIndexList(String scaleName, String internalType);

    Observable<JsonObject> getAlreadyBuyIndexList(String orderCode, String orderType);

    Observable<JsonObject> createOrderWxTest();

    Observable<JsonObject> cancelOrder(String orderId);

    Observable<JsonObject> createOrder(AjaxParams params);

    Observable<JsonObject> payAgain(String orderCode, String orderDescription, float money, String payType);

    Observable<JsonObject> getAccountNoteList();
}
