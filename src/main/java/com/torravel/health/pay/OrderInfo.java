package com.torravel.health.pay;

import android.app.Activity;

import com.google.gson.annotations.SerializedName;
import com.torravel.health.measure.view.activity.AccountNoteActivity;
import com.torravel.health.measure.view.activity.BuyIndexActivity;

/**
 * The order a payment was made for, handed to the payment as its extra data and read back from
 * the payment's answer.
 */
public class OrderInfo {
    @SerializedName("order_code")
    public String orderCode;
    /**
     * Whether the payment was started again from the bills list.
     */
    @SerializedName("from_account_note")
    public boolean fromAccountNote;

    /**
     * After a payment: back to the bills list it was started from, else back to the indicators
     * page, which then shows what was bought.
     */
    public void navigate(Activity activity, String payType, boolean fromAccountNote) {
        if (fromAccountNote) {
            activity.startActivity(AccountNoteActivity.getCallPayBackIntent(activity));
        } else {
            activity.startActivity(BuyIndexActivity.getCallPayBackIntent(activity, orderCode, payType));
        }
    }
}
