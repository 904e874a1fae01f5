package com.torravel.health.user.presentation;

import com.torravel.health.base.presentation.SetViewPresenter;
import com.torravel.health.user.model.QQInfoModel;
import com.torravel.health.user.model.UserModel;
import com.torravel.health.user.view.behavior.IRegisterView;

/**
 * Registration by phone code, QQ, or WeChat or Weibo.
 */
public interface RegisterPresenter extends SetViewPresenter<IRegisterView> {
    /**
     * 注册
     */
    void register(UserModel userModel, String pwd, String invitationCode);

    //QQ注册
    void qqRegister(UserModel userModel,String pwd,QQInfoModel qqInfoModel,String invitationCode);

    /**
     * type chooses between WeChat and Weibo. openId and unionId come from that login.
     */
    void WeiXinOrWeiBoRegister(UserModel user,String pwd,String openId,int type,String invitationCode,String unionId);
}
