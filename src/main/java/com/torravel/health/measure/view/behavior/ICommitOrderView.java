/*
 * Contract for an order screen with a title bar and navigation. It gets the created order back
 * through one callback for each payment route: a message and an order number for the Alipay route,
 * and a JSON object for the WeChat route. The keys are shared string constants for the account,
 * the amount, the indicator list and the discount.
 */
package com.torravel.health.measure.view.behavior;

import android.content.Intent;

import com.torravel.health.base.Presenter;
import com.torravel.health.base.view.behavior.INavigateView;

import com.google.gson.JsonObject;

public interface ICommitOrderView extends INavigateView, Presenter.TitleBarView {
    /** Both parents give navigate; the screen starts the intent either way. */
    @Override
    default void navigate(Intent intent) {
        INavigateView.super.navigate(intent);
    }

    public static String KEY_ACCOUNT_DATA_MODEL = "key_account_data_model";//账号信息
    public static String KEY_MONEY = "key_money";//购买金额;
    public static String KEY_INDEX_DATA_LIST = "key_index_data_list";//购买指标信息
    public static String KEY_DISCOUNT_STRING = "key_discount_string";//优惠类型
    void createOrderToAliPayBack(String msg,String orderNo);

    void createOrderToWeChatBack(JsonObject jsonNode);

}
