/*
 * Starts a QQ login as soon as it is constructed: the constructor creates a Tencent instance for
 * the activity and, if the QQ client is installed, calls login with scope "all" and mIuListener.
 * When the SDK reports completion, the response is cast to a JSONObject and handed to
 * initOpenidAndToken. That method stores the token, expiry and openid on the Tencent instance and
 * passes them to the registered listener. The listener is read only when that response arrives, so
 * setListener must be called before then.
 */
package com.torravel.health.other.widget.qqauthorised;

import android.app.Activity;

import com.torravel.health.domain.other.log.LogUtils;
import com.torravel.health.domain.other.string.StringUtils;
import com.torravel.health.other.toast.ToastMaker;

import org.json.JSONObject;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

/** 授权 **/
public class QQAuthorised {
    private Tencent mTencent;
    QQAuthorisedListener listener;
    private Activity activity;

    public QQAuthorised(Activity activity) {
        this.activity = activity;
        initTencent();
    }

    /**
     * Field initializers run before the constructor body, so this callback already exists when
     * initTencent passes it to login.
     */
    IUiListener mIuListener = new BaseUiListener() {
        @Override
        protected void doComplete(JSONObject values) {
            initOpenidAndToken(values);
        }
    };

    private void initOpenidAndToken(JSONObject jsonObject) {
        try {
            String token = jsonObject.getString("access_token");
            String expires = jsonObject.getString("expires_in");
            String openId = jsonObject.getString("openid");
            // All three values must be non-empty, or nothing is stored and the listener is not
            // called; the array order is openid, token, expiry.
            if (!StringUtils.isEmpty(token) && !StringUtils.isEmpty(expires) && !StringUtils.isEmpty(openId)) {
                mTencent.setOpenId(openId);
                mTencent.setAccessToken(token, expires);
                listener.authorised(new String[]{openId, token, expires});
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initTencent() {
        // Instance the tencent api
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", activity);

        //check QQ client is installed
        if (!mTencent.isQQInstalled(activity)) {
            // Without the client, login is never started, so the callbacks and the listener never
            // run.
            ToastMaker.show(activity, "请安装QQ客户端");
            return;
        }

        mTencent.login(activity, "all", mIuListener);
    }

    private class BaseUiListener implements IUiListener {

        @Override
        public void onComplete(Object response) {
            // A null response shows a toast and skips doComplete.
            if (null == response) {
                ToastMaker.show(activity, "登入失败，返回数据为空");
                return;
            }
            JSONObject jsonResponse = (JSONObject) response;
            doComplete(jsonResponse);
        }

        /**
         * Does nothing by default; mIuListener overrides it to extract the credentials.
         */
        protected void doComplete(JSONObject values) {
        }

        /**
         * A cancelled login is ignored, so the listener simply never hears back.
         */
        @Override
        public void onCancel() {
        }

        @Override
        public void onError(UiError qqError) {
            LogUtils.log("qq", "onError:" + qqError.errorDetail + qqError.errorMessage);
        }
    }

    public IUiListener getmIuListener() {
        return mIuListener;
    }


    public interface QQAuthorisedListener {
        void authorised(String[] para);
    }

    public void setListener(QQAuthorisedListener listener) {
        this.listener = listener;
    }
}
