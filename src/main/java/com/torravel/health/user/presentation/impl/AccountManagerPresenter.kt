/*
 * Sends account bind and unbind requests through UserStore and reports the results to
 * AccountManagerView. Each report carries the ids and type the request was made with. Binding
 * reports both failure and success, but unbinding reports only success. The WeChat bind fetches
 * user info through WeixinCase first and then starts an ordinary bind.
 */
package com.torravel.health.user.presentation.impl

import com.torravel.health.base.ApiResult
import com.torravel.health.base.Presenter
import com.torravel.health.base.ProgressBarSubscriber
import com.torravel.health.base.TitleBarSubscriber
import com.torravel.health.domain.other.sp.SpHelper
import com.torravel.health.user.bizcase.WeixinCase
import com.torravel.health.user.model.UserModel
import com.torravel.health.user.model.WeixinInfoModel
import com.torravel.health.user.store.UserStore

class AccountManagerPresenter(view: AccountManagerView) : Presenter<AccountManagerView>(view) {

    // 绑定账号
    fun BindAccount(wxOpenid: String?, wbOpenid: String?,
                    qqOpenid: String?, phone: String?, type: Int) {
        // onError and onNext call super before reporting, so TitleBarSubscriber's handling runs
        // first. A thrown error then reaches the view as success = false.
        UserStore.BindAccount(wxOpenid, wbOpenid, qqOpenid, phone).subscribe(object : TitleBarSubscriber<ApiResult.Status>(view) {
            override fun onError(e: Throwable) {
                super.onError(e)
                view.BindAccount(false, wxOpenid, wbOpenid, qqOpenid, phone, type)
            }

            override fun onNext(t: ApiResult.Status) {
                super.onNext(t)
                view.BindAccount(t.isSuccess, wxOpenid, wbOpenid, qqOpenid, phone, type)
            }
        })
    }

    // 解除绑定
    fun UnBindAccount(wxOpenid: String?, wbOpenid: String?,
                      qqOpenid: String?, type: Int) {
        UserStore.UnBindAccount(wxOpenid, wbOpenid, qqOpenid).subscribe(object : TitleBarSubscriber<ApiResult.Status>(view) {
            override fun onNext(t: ApiResult.Status) {
                super.onNext(t)
                // Errors and unsuccessful statuses are not forwarded, so the view hears nothing in
                // those cases.
                if (t.isSuccess) {
                    view.UnBindAccount(wxOpenid, wbOpenid, qqOpenid, type)
                }
            }
        })
    }

    fun weiXinBind(weiXinInfoModel: WeixinInfoModel) {
        WeixinCase().getUserInfo(weiXinInfoModel).subscribe(object : ProgressBarSubscriber<UserModel>(view.ctx) {
            override fun onNext(userModel: UserModel) {
                // The openId is read from a new WeixinInfoModel built from SpHelper, not from
                // userModel or the argument. It is bound as type 1 with the other ids null.
                BindAccount((WeixinInfoModel(SpHelper.getInstance())).openId, null, null, null, 1)
            }
        })
    }

}
