/*
 * Declares the login presenter. Besides its view it receives lifecycle calls through
 * LifeCyclePresenter. It offers login by phone and password, login by session key, and
 * login-or-bind using the QQ or WeChat info models.
 */
package com.torravel.health.user.presentation;

import com.torravel.health.base.presentation.LifeCyclePresenter;
import com.torravel.health.base.presentation.SetViewPresenter;
import com.torravel.health.user.model.QQInfoModel;
import com.torravel.health.user.model.WeixinInfoModel;
import com.torravel.health.user.view.behavior.ILoginView;

public interface LoginPresenter extends LifeCyclePresenter, SetViewPresenter<ILoginView> {

    /**
     * 执行登录操作
     */
    void login(String phone, String pwd);

    /**
     * 弹出框登录
     * @param sessionKey
     */
    void login(String sessionKey);

    /**
     * qq登录或绑定
     */
    void loginQQOrBind(QQInfoModel QQInfo);

    /**
     * 微信登录或者绑定
     * @param weixinInfoModel
     */
    void loginWeiXinBind(WeixinInfoModel weixinInfoModel);
}
