/*
 * Turns a Weixin authorization code into a UserModel through two GETs that must run in this order.
 * The first trades the code for an openid, an access token and a unionid, and the second uses that
 * token and openid to fetch the nickname, avatar and sex. Besides emitting the user, the body
 * writes the unionid back into the caller's model and stores a new WeixinInfoModel through the
 * shared SpHelper.
 */
package com.torravel.health.user.bizcase;

import com.torravel.health.domain.base.bizcase.BizCase;
import com.torravel.health.domain.base.http.AjaxParams;
import com.torravel.health.domain.base.http.ApiConnection;
import com.torravel.health.domain.other.sp.SpHelper;
import com.torravel.health.user.model.UserModel;
import com.torravel.health.user.model.WeixinInfoModel;

import com.google.gson.JsonObject;
import rx.Observable;
import rx.Subscriber;

public class WeixinCase extends BizCase {

    ApiConnection apiConnection = ApiConnection.getInstance();
    String URL_GET_TOKEN ="https://api.weixin.qq.com/sns/oauth2/access_token" ;
    String URL_GET_USER_INFO ="https://api.weixin.qq.com/sns/userinfo" ;

    SpHelper spHelper = SpHelper.getInstance();

    public Observable<UserModel> getUserInfo(final WeixinInfoModel model){
        return prepareThread(Observable.create(new Observable.OnSubscribe<UserModel>() {
            @Override
            public void call(Subscriber<? super UserModel> subscriber) {
                //请求openId
                AjaxParams params = new AjaxParams();
                params.put("appid", "YOUR_WEIXIN_APP_ID");
                params.put("secret", "YOUR_WEIXIN_APP_SECRET");
                params.put("code" ,model.code);
                params.put("grant_type", "authorization_code");

                JsonObject rootNode = apiConnection.getWithoutPublicParams( URL_GET_TOKEN, params);
                String openId = rootNode.get("openid").getAsString();
                String accessToken = rootNode.get("access_token").getAsString();
                String lang = rootNode.get("expires_in").getAsString();
                String unionId = rootNode.get("unionid").getAsString();

                // The caller's model is changed here, so its unionid is set even though only a
                // UserModel is emitted.
                model.unionid =unionId;
                //请求昵称头像性别
                 params = new AjaxParams();
                params.put("appid", "YOUR_WEIXIN_APP_ID");
                params.put("secret", "YOUR_WEIXIN_APP_SECRET");
                params.put("access_token", accessToken);
                params.put("openid", openId);

                 rootNode = apiConnection.getWithoutPublicParams(URL_GET_USER_INFO, params);

                WeixinInfoModel weixinInfo = new WeixinInfoModel();
                weixinInfo.openId = openId;
                weixinInfo.code = model.code;
                weixinInfo.lang = lang ;
                weixinInfo.unionid = unionId;
                // This is saved before the profile fields are read, so the stored record exists
                // even if a later field lookup throws.
                weixinInfo.saveToSp(spHelper);

                UserModel user = new UserModel();
                user.accountName = rootNode.get("nickname").getAsString();
                user.avatar = rootNode.get("headimgurl").getAsString();
                // The numeric sex value is cast straight to a byte with no remapping, so for
                // example 2 stays 2.
                user.gender = (byte) rootNode.get("sex").getAsInt();

                subscriber.onNext(user);
                subscriber.onCompleted();
            }
        }));
    }
}
