/*
 * Contract for a screen that buys indicators and adds load and navigate behavior. It declares four
 * shared string keys. One callback draws the purchase list, and the other reports that the user's
 * own bought indicators were fetched.
 */
package com.torravel.health.measure.view.behavior;

import com.torravel.health.base.view.behavior.ILoadDataView;
import com.torravel.health.base.view.behavior.INavigateView;
import com.torravel.health.measure.model.BuyIndexDataModel;

public interface IBuyIndexView extends INavigateView,ILoadDataView{

    public static String KEY_MAC_NAME = "key_mac_name";
    public static String KEY_ORDER_CODE = "key_order_code";
    public static String KEY_PAY_TYPE = "key_pay_type";
    public static String KEY_INTERNAL_TYPE = "key_internal_type";
    void rendRecycleView(BuyIndexDataModel model);
    void getMyOwnBuyIndicatorSuccess();
}
