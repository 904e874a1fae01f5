/*
 * Receives the WeChat SDK's callback after a payment and shows its outcome. The activity only
 * handles the callback when the application reports the SDK as initialised; otherwise it closes at
 * once. On success it reads the order details that were passed through the payment's extra data
 * and asks that order to navigate onward.
 */
package com.dravanex.tian.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.torravel.health.base.BaseApplication;
import com.torravel.health.other.toast.ToastMaker;
import com.torravel.health.pay.OrderInfo;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import com.google.gson.Gson;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";

    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without an initialised SDK no API is created and the callback Intent is not processed.
        if (BaseApplication.hasInitSDK) {
            api = WXAPIFactory.createWXAPI(this, "YOUR_WEIXIN_APP_ID");
            api.handleIntent(getIntent(), this);
        } else {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        Log.d("hr", "onPayFinish, errCode = " + resp.errCode);

        // 5: 微信支付回调
        if (resp.getType() == 5) {
            // Error code 0 is success and -2 is a user cancel; any other code is treated as a
            // failure.
            if (resp.errCode == 0) {
                ToastMaker.show(this, "支付成功");
                try {
                    //获取额外信息
                    String extStr = ((PayResp) resp).extData;
                    Gson binder = new Gson();
                    // extData is expected to be JSON for OrderInfo; if it is missing or malformed,
                    // the parse or the navigate call throws. The catch below logs that error and
                    // still lets the success toast and finish proceed.
                    OrderInfo orderInfo = binder.fromJson(extStr, OrderInfo.class);
                    orderInfo.navigate(this, "wxpay", orderInfo.fromAccountNote);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (resp.errCode == -2) {
                ToastMaker.show(this, "取消支付");
            } else {
                ToastMaker.show(this, "支付失败,请检查是否已经登录微信!");
            }
            // Closes the activity after every payment response, whatever its result.
            finish();
        }
    }

}
