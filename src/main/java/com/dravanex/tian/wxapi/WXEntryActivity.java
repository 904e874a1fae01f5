/*
 * Receives the WeChat SDK's callback after a login authorisation request and turns it into a toast
 * or an in-app broadcast. The SDK launches the activity with an Intent; onCreate or onNewIntent
 * hands that Intent to the shared API, which calls back into onResp. onResp sends the
 * authorisation code to the rest of the app and always closes the activity.
 */
package com.dravanex.tian.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.torravel.health.base.BaseApplication;
import com.torravel.health.other.toast.ToastMaker;
import com.torravel.health.user.model.WeixinInfoModel;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * 微信登录授权
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;
    public static final String ACTION_WEIXIN_LOGIN = "action_weixin_login";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the API instance held by the application object rather than building a new one, so
        // it must already exist when WeChat opens this screen.
        api = BaseApplication.getAppContext().getWxApi();
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored Intent so later getIntent calls see the newest callback rather than
        // the one that first created the activity.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {//取消发送
            ToastMaker.show(this, "发送取消");
        } else if (resp.errCode == BaseResp.ErrCode.ERR_AUTH_DENIED) {//发送被拒绝
            ToastMaker.show(this, "发送被拒绝");
        } else if (resp.errCode == BaseResp.ErrCode.ERR_OK) {//发送成功
            // Only an authorisation response carries a code; a successful response of another type
            // is dropped without a toast.
            if (resp instanceof SendAuth.Resp) {
                String code = ((SendAuth.Resp) resp).code;
                WeixinInfoModel weixinInfoModel = new WeixinInfoModel();
                weixinInfoModel.code = code;
                Intent intent = new Intent(ACTION_WEIXIN_LOGIN);
                // Login type 2 and the model holding the code are what a receiver of
                // ACTION_WEIXIN_LOGIN reads.
                intent.putExtra("key_login_type", 2);
                intent.putExtra("key_weixin_info_model", weixinInfoModel);
                // A local broadcast reaches only receivers registered inside this app process.
                LocalBroadcastManager.getInstance(getBaseContext()).sendBroadcast(intent);
            }
        } else {
            ToastMaker.show(this, "发送返回");
        }
        // Runs on every branch, so this screen never stays visible after a response.
        finish();
    }
}
