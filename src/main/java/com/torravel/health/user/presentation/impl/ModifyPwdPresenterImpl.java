/*
 * Changes the password through UserInfoCase and reports the outcome on IModifyPwdView. Success is
 * tied to onCompleted, which shows a fixed toast and closes the screen; the Boolean passed to
 * onNext is never examined. setView must be called before modifyPassword, because the subscriber
 * is built from the view's Context.
 */
package com.torravel.health.user.presentation.impl;

import com.torravel.health.base.ProgressBarSubscriber;
import com.torravel.health.domain.base.exception.BizErrorException;
import com.torravel.health.other.toast.ToastMaker;
import com.torravel.health.user.bizcase.UserInfoCase;
import com.torravel.health.user.presentation.ModifyPwdPresenter;
import com.torravel.health.user.view.behavior.IModifyPwdView;

public class ModifyPwdPresenterImpl implements ModifyPwdPresenter {
    IModifyPwdView modifyPwdView;
    UserInfoCase userInfoCase= UserInfoCase.INSTANCE;
    @Override
    public void modifyPassword(final String oldPassword, final String newPassword) {
        userInfoCase.modifyPassword(oldPassword,newPassword).subscribe(new ProgressBarSubscriber<Boolean>(modifyPwdView.getContext()){
            @Override
            public void onCompleted() {
                super.onCompleted();
                ToastMaker.show(modifyPwdView.getContext(),"修改成功");
                modifyPwdView.finish();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Only business errors get a toast of their message. Any other failure gets only
                // what ProgressBarSubscriber.onError does.
                if(e instanceof BizErrorException){
                    ToastMaker.show(modifyPwdView.getContext(),e.getMessage());
                }

            }
        });
    }

    @Override
    public void setView(IModifyPwdView iModifyPwdView) {
        this.modifyPwdView=iModifyPwdView;
    }
}
