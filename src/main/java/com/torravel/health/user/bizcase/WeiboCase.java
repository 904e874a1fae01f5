package com.torravel.health.user.bizcase;

import com.torravel.health.domain.base.bizcase.BizCase;
import com.torravel.health.domain.base.http.AjaxParams;
import com.torravel.health.domain.base.http.ApiConnection;
import com.torravel.health.user.model.UserModel;
import com.torravel.health.user.model.WeiboInfoModel;

import p4.o_2;

import rx.Observable;
import rx.Subscriber;

public class WeiboCase extends BizCase {
    ApiConnection apiConnection = ApiConnection.getInstance();

    String URL_GET_USER_INFO = "https://api.weibo.com/2/users/show.json" ;

    /**
     * Sends one GET with the model's token and uid, maps three fields of the reply into a new
     * UserModel, emits it once, then completes.
     */
    public Observable<UserModel> getUserInfo(final WeiboInfoModel model){
       return prepareThread(Observable.create(new Observable.OnSubscribe<UserModel>() {
           @Override
           public void call(Subscriber<? super UserModel> subscriber) {
               AjaxParams params = new AjaxParams();
               params.put("access_token", model.token);
               params.put("uid", model.uid);

               o_2 rootNode = apiConnection.getWithoutPublicParams(URL_GET_USER_INFO, params);
               UserModel user = new UserModel();
               user.accountName = rootNode.p("screen_name").i();
               // A gender value of exactly "m" gives 1; any other string gives 0.
               user.gender = (byte) ( (rootNode.p("gender").i().equals( "m") ? 1 : 0) );
               user.avatar = rootNode.p("profile_image_url").i();

               subscriber.onNext(user);
               subscriber.onCompleted();
           }
       }));
    }
}
