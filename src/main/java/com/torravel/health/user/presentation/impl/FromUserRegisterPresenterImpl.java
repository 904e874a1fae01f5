/*
 * Registers a new user through UserInfoCase.registerFromUser, with a progress bar. When the user
 * arrives it makes the master user current again and broadcasts a user list update within the app.
 * On completion it toasts and navigates to MainActivity's measure screen.
 */
package com.torravel.health.user.presentation.impl;

import android.content.Intent;

import com.torravel.health.base.ProgressBarSubscriber;
import com.torravel.health.main.view.activity.MainActivity;
import com.torravel.health.other.toast.ToastMaker;
import com.torravel.health.user.bizcase.UserInfoCase;
import com.torravel.health.user.model.CurUser;
import com.torravel.health.user.model.UserModel;
import com.torravel.health.user.presentation.FromUserRegisterPresenter;
import com.torravel.health.user.view.behavior.IFromUserRegisterView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
public class FromUserRegisterPresenterImpl implements FromUserRegisterPresenter {
    IFromUserRegisterView fromUserRegisterView;
    UserInfoCase userInfoCase = UserInfoCase.INSTANCE;
    /**
     * Shared singleton whose current user is switched back to the master in onNext.
     */
    CurUser curUser = CurUser.INSTANCE;

    @Override
    public void setView(IFromUserRegisterView view) {
        this.fromUserRegisterView = view;
    }


    @Override
    public void register(UserModel userModel, String pwd) {
        // onNext runs before onCompleted, so the master is the current user again before the app
        // moves to MainActivity (the master's own screen).
        userInfoCase.registerFromUser(userModel, pwd).subscribe(new ProgressBarSubscriber<UserModel>(fromUserRegisterView.getContext()) {

            @Override
            public void onCompleted() {
                super.onCompleted();
                ToastMaker.show(fromUserRegisterView.getContext(), "注册成功");
                Intent intent = MainActivity.getCallIntentForMeasure(fromUserRegisterView.getContext());
                // FLAG_ACTIVITY_CLEAR_TOP closes the activities above an existing MainActivity in
                // the task, rather than stacking a new one on top.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                fromUserRegisterView.navigateAndFinish(intent);
            }

            @Override
            public void onNext(UserModel user) {
                // The master, not the new account, is current before the user list update is sent.
                curUser.initCurUser(CurUser.getMasterUser());
                // Sent through LocalBroadcastManager, so only receivers inside this app that are
                // registered for action_user_list_update get it.
                LocalBroadcastManager.getInstance(fromUserRegisterView.getContext()).sendBroadcast(new Intent("action_user_list_update"));
            }
        });
    }
}
