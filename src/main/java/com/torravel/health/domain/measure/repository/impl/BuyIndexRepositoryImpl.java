/*
 * Passes calls for indicator listings, orders, payment and account history straight to a
 * BuyIndexApiImpl built on the shared ApiConnection, returning its Observable of raw JSON
 * unchanged. Two mappers turn such JSON into a BuyIndexData or a list of AccountNoteData. Fetching
 * and mapping are separate steps: callers subscribe to a fetch, then pass the part they need to
 * the matching transform method. The class holds no state beyond these three helpers.
 */
package com.torravel.health.domain.measure.repository.impl;

import com.torravel.health.domain.base.http.AjaxParams;
import com.torravel.health.domain.base.http.ApiConnection;
import com.torravel.health.domain.measure.AccountNoteData;
import com.torravel.health.domain.measure.BuyIndexData;
import com.torravel.health.domain.measure.mapper.AccountNoteDataJsonMapper;
import com.torravel.health.domain.measure.mapper.BuyIndexDataJsonMapper;
import com.torravel.health.domain.measure.net.impl.BuyIndexApiImpl;

import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import rx.Observable;

public class BuyIndexRepositoryImpl {
    BuyIndexApiImpl buyIndexApiImpl = new BuyIndexApiImpl(ApiConnection.getInstance());
    BuyIndexDataJsonMapper buyIndexDataJsonMapper = new BuyIndexDataJsonMapper();
    AccountNoteDataJsonMapper accountNoteDataJsonMapper = new AccountNoteDataJsonMapper();

    //得到指标和相关
    public Observable<JsonObject> getBuyIndexData(String params, String other) {
        return buyIndexApiImpl.getIndexList(params, other);
    }

    /**
     * Mapping does no network work; the caller supplies the JSON object it already received.
     */
    public BuyIndexData transformBuyIndexData(JsonObject r) {
        return buyIndexDataJsonMapper.transform(r);
    }

    //创建订单
    public Observable<JsonObject> createOrder(AjaxParams params, String indexInfo) {

        return buyIndexApiImpl.createOrder(params);
    }

    //取消订单的方法
    public Observable<JsonObject> cancelOrder(String orderData) {
        return buyIndexApiImpl.cancelOrder(orderData);
    }

    //获取账户明细
    public Observable<JsonObject> getAccountNoteDataList() {
        return buyIndexApiImpl.getAccountNoteList();
    }


    /**
     * Takes the array itself, so callers must first pull it out of the account-history response.
     */
    public List<AccountNoteData> transformAccountData(JsonArray jsonArray) {
        return accountNoteDataJsonMapper.transform(jsonArray);
    }

    //继续去支付
    public Observable<JsonObject> payAgain(String need, String orderNo, float surePrice, String sureContent) {
        // All four values are forwarded unchanged to the API in the same order.
        return buyIndexApiImpl.payAgain(need, orderNo, surePrice, sureContent);
    }

}
