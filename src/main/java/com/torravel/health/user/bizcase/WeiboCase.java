/*
 * Fetches a Weibo user's public profile for a token and uid and turns it into a UserModel.
 * getUserInfo wraps the work in an Observable whose body runs once per subscription: one GET to
 * the users/show endpoint, three fields copied out, one onNext, then onCompleted.
 */
package com.torravel.health.user.bizcase;

import com.torravel.health.domain.base.bizcase.BizCase;
import com.torravel.health.domain.base.http.AjaxParams;
import com.torravel.health.domain.base.http.ApiConnection;
import com.torravel.health.user.model.UserModel;
import com.torravel.health.user.model.WeiboInfoModel;

import com.google.gson.JsonObject;
import rx.Observable;
import rx.Subscriber;

public class WeiboCase extends BizCase {
    ApiConnection apiConnection = ApiConnection.getInstance();

    String URL_GET_USER_INFO = "https://api.weibo.com/2/users/show.json" ;

    public Observable<UserModel> getUserInfo(final WeiboInfoModel model){
       return prepareThread(Observable.create(new Observable.OnSubscribe<UserModel>() {
           @Override
           public void call(Subscriber<? super UserModel> subscriber) {
               AjaxParams params = new AjaxParams();
               params.put("access_token", model.token);
               params.put("uid", model.uid);

               // Each subscription makes a fresh request, and nothing is cached between calls.
               JsonObject rootNode = apiConnection.getWithoutPublicParams(URL_GET_USER_INFO, params);
               UserModel user = new UserModel();
               user.accountName = rootNode.get("screen_name").getAsString();
               // Only the exact string "m" maps to 1, and "f" or any other value maps to 0.
               user.gender = (byte) ( (rootNode.get("gender").getAsString().equals( "m") ? 1 : 0) );
               user.avatar = rootNode.get("profile_image_url").getAsString();

               subscriber.onNext(user);
               subscriber.onCompleted();
           }
       }));
    }
}
