package com.torravel.health.user.presentation.impl;

import android.app.Activity;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torravel.health.domain.user.repository.impl.UserRepositoryImpl;
import com.torravel.health.other.toast.ToastMaker;
import com.torravel.health.user.bizcase.UserInfoCase;
import com.torravel.health.user.model.BeanModel;
import com.torravel.health.user.model.CurUser;
import com.torravel.health.user.model.UserModel;
import com.torravel.health.user.presentation.UserPresenter;
import com.torravel.health.user.store.UserStore;
import com.torravel.health.user.view.behavior.IPersonalCenterView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * beans/person_center for my beans (the balance, the tasks done and the days signed in a row),
 * beans/earn_consume for a sign-in, users/user_detail for my profile; logging out is the app's
 * logout broadcast.
 */
public class UserPresenterImpl implements UserPresenter {

    private IPersonalCenterView view;
    private final UserRepositoryImpl userRepository = new UserRepositoryImpl();

    @Override
    public void setView(IPersonalCenterView view) {
        this.view = view;
    }

    @Override
    public void loadData() {
        UserInfoCase.INSTANCE.getBean().subscribe(json -> {
            BeanModel bean = new BeanModel();
            bean.beanCount = json.get("bean_count").getAsInt();
            bean.myBean = bean.beanCount;
            bean.signCount = json.get("sign_count").getAsInt();
            for (JsonElement id : json.getAsJsonArray("complete_task")) {
                bean.lists.add(id.getAsInt());
            }
            view.render(bean);
        }, this::showError);
    }

    /** My name, avatar, signature and level as the server has them, into the current user. */
    @Override
    public void syncUserInfo() {
        UserModel me = CurUser.INSTANCE.getCurUser();
        UserStore.INSTANCE.getUserDetail(me.serverId, null, false).subscribe(user -> {
            me.accountName = user.accountName;
            me.avatar = user.avatar;
            me.sign = user.sign;
            me.level = user.level;
            view.initCurUserData();
        }, this::showError);
    }

    /** Earns the task's beans; the model then holds the new balance, the task done and one more day signed. */
    @Override
    public void sign(int beanType, int taskId, int associateId, BeanModel beanModel) {
        userRepository.doSign(beanType, taskId, associateId, 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(answer -> {
                    beanModel.beanCount = ((JsonObject) answer).get("bean_count").getAsInt();
                    beanModel.myBean = beanModel.beanCount;
                    beanModel.lists.add(taskId);
                    beanModel.signCount++;
                    view.signSuccess(beanModel, true);
                }, error -> showError((Throwable) error));
    }

    @Override
    public void logout(Activity activity) {
        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("action_user_logout"));
    }

    private void showError(Throwable error) {
        ToastMaker.show(view.getContext(), String.valueOf(error.getMessage()));
    }
}
