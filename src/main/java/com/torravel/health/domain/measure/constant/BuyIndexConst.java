/*
 * Shared constants for indicator purchases: indicator type codes, price period types, purchase
 * states, shop item layout types, order statuses, map keys and payment channel names. All are
 * plain compile-time values with no behavior.
 */
package com.torravel.health.domain.measure.constant;

public interface BuyIndexConst {

    int TYPE_BODYSHAPE = 0;
    int TYPE_FFM = 1;
    int TYPE_WEIGHT = 2;
    int TYPE_BMI = 3;
    int TYPE_BODYFAT = 4;
    int TYPE_SUBFAT = 5;
    int TYPE_VISFAT = 6;
    int TYPE_WATER = 7;
    int TYPE_MUSCLE = 8;
    int TYPE_SKELETAL_MUSCLE = 9;
    int TYPE_BONE =10;
    int TYPE_PROTEIN = 11;
    int TYPE_BMR = 12;
    int TYPE_BODYAGE = 13;
    int TYPE_WHR = 14;

    int TYPE_DEPTH_REPORT = 15;
    /**
     * Has the same value 15 as TYPE_DEPTH_REPORT, so the two names compare equal and a switch
     * cannot use both as case labels.
     */
    int TYPE_DEEP_REPORT = 15;

    int MONTH_PRICE_TYPE = 1;
    int DAY_PRICE_TYPE = 0;
    int FOREVER_PRICE_TYPE = 2;

    int INDEX_DATA_TYPE_NOT_BUY = 0;

    int INDEX_DATA_TYPE_BUY_ALREADY = 1;

    int INDEX_DATA_TYPE_BUY_FOREVER = 2;

    int SHOP_ITEM_ADAPTER_TYPE_NO_IMAGE = 0;
    int SHOP_ITEM_ADAPTER_TYPE_HAS_IMAGE = 1;

    int ORDER_STATUS_ALREADY_PAY = 1;
    int ORDER_STATUS_NOT_PAY = 0;
    int ORDER_STATUS_CANCEL = -1;

    int ORDER_STATUS_APPLY_REFUND = 2;
    int ORDER_STATUS_REFUND_SUCCESS = 3;

    String KEY_PARAMETER = "parameter";
    String KEY_CLASS = "class";
    String WECHAT_PAY_TYPE ="wxpay";
    String ALIBABA_PAY_TYPE ="alipay";
    String UNLINE_PAY_TYPE ="unline";

}
