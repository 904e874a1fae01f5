/*
 * Supports adding, editing and deleting a family member. initData renders a blank model for the
 * add action, or else a clone of CurUser's current user. doEdit uploads through UserInfoCase,
 * makes the returned user current in onNext, and in onCompleted branches on whether the edited
 * model has a server id. Local members lead to a measurement screen. Server members have hip and
 * waistline compared with the last saved values, trigger a list-update broadcast and store the new
 * values. deleteUser makes the master user current again and returns to MainActivity.
 */
package com.torravel.health.user.presentation.impl;

import android.content.Intent;

import com.torravel.health.R;
import com.torravel.health.base.DefaultSubscriber;
import com.torravel.health.base.ProgressBarSubscriber;
import com.torravel.health.domain.base.exception.BizErrorException;
import com.torravel.health.domain.other.sp.SpHelper;
import com.torravel.health.domain.user.constant.UserConst;
import com.torravel.health.main.view.activity.MainActivity;
import com.torravel.health.measure.view.activity.BabyMeasureActivity;
import com.torravel.health.measure.view.activity.FamilyMeasureActivityTian;
import com.torravel.health.other.toast.ToastMaker;
import com.torravel.health.user.bizcase.UserInfoCase;
import com.torravel.health.user.model.CurUser;
import com.torravel.health.user.model.UserModel;
import com.torravel.health.user.presentation.UserEditorPresenter;
import com.torravel.health.user.view.behavior.IUserEditView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
public class UserEditorPresenterImpl implements UserEditorPresenter {
    IUserEditView userEditView;

    CurUser curUser = CurUser.INSTANCE;

    UserInfoCase userInfoCase = UserInfoCase.INSTANCE;

    SpHelper spHelper = SpHelper.getInstance();

    @Override
    public void deleteUser(final UserModel userModel) {
        // A raw DefaultSubscriber. Its onCompleted does not call super and handles the whole
        // success path itself.
        userInfoCase.deleteUser(userModel).subscribe(new DefaultSubscriber() {
            @Override
            public void onCompleted() {
                ToastMaker.show(userEditView.getContext(), "删除成功");
                // After a deletion the master user becomes the current user, so no screen is left
                // pointing at the deleted member.
                curUser.initCurUser(CurUser.getMasterUser());
                Intent intent = MainActivity.getCallIntent(userEditView.getContext(), 0);
                userEditView.navigate(intent);
                userEditView.finish();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastMaker.show(userEditView.getContext(), e.getMessage());
            }
        });
    }

    @Override
    public void doEdit(final UserModel userModel) {
        // A model still marked as new is saved with the local user type before the upload.
        if (userModel.isNew()) {
            userModel.userType = UserConst.USER_TYPE_LOCAL;
        }
        userInfoCase.editUser(userModel).subscribe(new ProgressBarSubscriber<UserModel>(userEditView.getContext(), "正在上传...", true) {
            @Override
            public void onCompleted() {
                super.onCompleted();
                // This checks the userModel passed to doEdit, not the one received in onNext. A
                // serverId of 0 takes the local-member path.
                if (userModel.serverId == 0) {
                    Intent intent = FamilyMeasureActivityTian.getCallIntent(userEditView.getContext());
                    String msg = "本地家人添加成功";
                    if (userModel.isBaby()) {
                        // Baby members open BabyMeasureActivity instead, with a different toast.
                        intent = BabyMeasureActivity.Companion.getCallIntent(userEditView.getContext());
                        msg = "宝宝用户添加成功";
                    }
                    ToastMaker.show(userEditView.getContext(), msg);
                    userEditView.navigateAndFinish(intent);
                } else {
                    // Last values are kept per member under keys suffixed with the serverId,
                    // defaulting to 0. Example: for serverId 7 with stored hip 90 and waistline
                    // 80, an edit keeping both gives the plain success toast; changing either
                    // shows R.string.hint_measure_again.
                    int hip_last = spHelper.getInt("key_hip_last" + userModel.serverId, 0, true);
                    int waistline_last = spHelper.getInt("key_waistline_last" + userModel.serverId, 0, true);
                    if (hip_last == userModel.hip && waistline_last == userModel.waistline) {
                        ToastMaker.show(userEditView.getContext(), "资料修改成功");
                    } else {
                        ToastMaker.show(userEditView.getContext(), userEditView.getContext().getResources().getString(R.string.hint_measure_again));
                    }
                    // A local broadcast lets other screens reload the user list.
                    Intent intent = new Intent("action_user_list_update");
                    LocalBroadcastManager.getInstance(userEditView.getContext()).sendBroadcast(intent);
                    // The new values are stored only after the comparison, so the next edit
                    // compares against this save.
                    spHelper.getPersistentEditor().putInt("key_hip_last" + userModel.serverId, userModel.hip).apply();
                    spHelper.getPersistentEditor().putInt("key_waistline_last" + userModel.serverId, userModel.waistline).apply();
                    userEditView.finish();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (e instanceof BizErrorException) {
                    ToastMaker.show(userEditView.getContext(), e.getMessage());
                }
            }

            @Override
            public void onNext(UserModel userModel) {
                // Makes the server's returned model the current user before onCompleted runs.
                curUser.initCurUser(userModel);
            }
        });
    }

    @Override
    public void initData(int which) {
        if (which == IUserEditView.ACTION_TYPE_ADD) {
            UserModel userModel = new UserModel();
            userModel.userType = UserConst.USER_TYPE_NEW;
            userEditView.render(userModel);
        } else {
            try {
                // Edits a clone so the shared current user stays unchanged until the save
                // succeeds. If cloning fails, the exception is printed and nothing is rendered.
                UserModel userModel = (UserModel) curUser.getCurUser().clone();
                userEditView.render(userModel);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void setView(IUserEditView userInfoView) {
        // Must be called before any other method, since every method reads the view.
        this.userEditView = userInfoView;
    }
}
