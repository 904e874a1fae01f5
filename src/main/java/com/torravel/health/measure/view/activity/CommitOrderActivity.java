/*
 * Shows an order's items and amount, then pays it through WeChat Pay. It starts from one of two
 * intents: getCallIntent carries the chosen indicators, and getCallPayAgainIntent carries an
 * existing bill. initData reads whichever extras are present, and pay asks the presenter either to
 * create a new order or to pay the bill again. The presenter answers through the ICommitOrderView
 * callbacks, and createOrderToWeChatBack turns its JSON into a WeChat PayReq.
 */
package com.torravel.health.measure.view.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.torravel.health.R;
import com.torravel.health.base.view.activity.BaseActivity;
import com.torravel.health.measure.model.AccountNoteDataModel;
import com.torravel.health.measure.model.IndexDataModel;
import com.torravel.health.measure.presentation.impl.CommitOrderPresenterImpl;
import com.torravel.health.measure.view.behavior.ICommitOrderView;
import com.torravel.health.other.toast.ToastMaker;
import com.torravel.health.pay.OrderInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Confirms an order of report indicators (or a bill paid again) and pays it with WeChat Pay.
 */
public class CommitOrderActivity extends BaseActivity implements ICommitOrderView {

    CommitOrderPresenterImpl presenter = new CommitOrderPresenterImpl();
    ArrayList<IndexDataModel> indexDataModelList;
    AccountNoteDataModel accountNoteDataModel;
    float money;

    public static Intent getCallIntent(Context context, List<IndexDataModel> indexDataModelList, float discount, float money) {
        Intent intent = new Intent(context, CommitOrderActivity.class);
        // The list is copied into an ArrayList because the Parcelable list extra needs that type,
        // and every item must be Parcelable.
        intent.putParcelableArrayListExtra(KEY_INDEX_DATA_LIST, new ArrayList<>(indexDataModelList));
        intent.putExtra(KEY_DISCOUNT_STRING, discount);
        intent.putExtra(KEY_MONEY, money);
        return intent;
    }

    public static Intent getCallPayAgainIntent(Context context, AccountNoteDataModel accountNoteDataModel) {
        Intent intent = new Intent(context, CommitOrderActivity.class);
        intent.putExtra(KEY_ACCOUNT_DATA_MODEL, accountNoteDataModel);
        intent.putExtra(KEY_MONEY, accountNoteDataModel.payPrice);
        return intent;
    }

    @Override
    protected int getResId() {
        return R.layout.commit_order_activity;
    }

    @Override
    protected void initData() {
        presenter.setView(this);
        getTitleBar().setCaptionText("确认订单");
        // Both extras are read, and the bill takes precedence over the indicator list here and in
        // pay, so an intent carrying a bill is handled as a repayment even if a list is also set.
        accountNoteDataModel = getIntent().getParcelableExtra(KEY_ACCOUNT_DATA_MODEL);
        indexDataModelList = getIntent().getParcelableArrayListExtra(KEY_INDEX_DATA_LIST);
        // money falls back to 0 when the extra is absent. It is shown as a plain float after the
        // yuan sign, e.g. 12.5 becomes ¥12.5.
        money = getIntent().getFloatExtra(KEY_MONEY, 0);
        LinearLayout itemsLy = findViewById(R.id.orderItemsLy);
        if (accountNoteDataModel != null) {
            addItem(itemsLy, accountNoteDataModel.orderDescription);
        } else if (indexDataModelList != null) {
            for (IndexDataModel model : indexDataModelList) {
                addItem(itemsLy, model.name);
            }
        }
        ((TextView) findViewById(R.id.orderMoneyTv)).setText("¥" + money);
        findViewById(R.id.payTv).setOnClickListener(v -> pay());
    }

    /**
     * Each item is a bare TextView added with the container's default layout parameters, one line
     * per indicator name or for the bill's description.
     */
    private void addItem(LinearLayout itemsLy, String text) {
        TextView tv = new TextView(this);
        tv.setText(text);
        itemsLy.addView(tv);
    }

    /**
     * With neither extra present, a tap does nothing.
     */
    private void pay() {
        if (accountNoteDataModel != null) {
            presenter.payAgain(accountNoteDataModel.orderCode, "wxpay", money, accountNoteDataModel.orderDescription);
        } else if (indexDataModelList != null) {
            presenter.createOrder(indexDataModelList, "wxpay");
        }
    }

    @Override
    public void createOrderToAliPayBack(String msg, String orderNo) {
        ToastMaker.show(this, msg);
    }

    /**
     * Hands the order to WeChat Pay; its answer comes back to WXPayEntryActivity with the order in
     * the extra data.
     */
    @Override
    public void createOrderToWeChatBack(JsonObject json) {
        OrderInfo orderInfo = new OrderInfo();
        orderInfo.orderCode = text(json, "order_code");
        // fromAccountNote records whether the order is a bill paid again. It travels with the
        // order code inside extData.
        orderInfo.fromAccountNote = accountNoteDataModel != null;
        PayReq req = new PayReq();
        req.appId = text(json, "appid");
        req.partnerId = text(json, "partnerid");
        req.prepayId = text(json, "prepayid");
        req.nonceStr = text(json, "noncestr");
        req.timeStamp = text(json, "timestamp");
        req.packageValue = text(json, "package");
        req.sign = text(json, "sign");
        req.extData = new Gson().toJson(orderInfo);
        // The API object uses the app id from the server's answer; if that key is missing, the id
        // is null.
        IWXAPI api = WXAPIFactory.createWXAPI(this, req.appId);
        if (!api.sendReq(req)) {
            ToastMaker.show(this, "请先安装微信");
        }
    }

    /**
     * Returns null for a null object, a missing key or a JSON null, so a field the server leaves
     * out becomes null in the request instead of throwing. A number such as 42 comes back as the
     * string "42".
     */
    private static String text(JsonObject json, String name) {
        JsonElement e = json == null ? null : json.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
