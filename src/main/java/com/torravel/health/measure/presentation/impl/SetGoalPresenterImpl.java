/*
 * Drives a goal-setting view for the current user. It loads a stored measurement by server id,
 * screens it in prepareData, and asks DeviceInfoCase for a report that the view renders. setGoal
 * and setGoalDate send the new goal to UserInfoCase, replace the user held by CurUser, and then
 * re-render through initData. setView must be called before anything else, because every callback
 * uses setGoalView, and several of them cast it to Context.
 */
package com.torravel.health.measure.presentation.impl;

import android.content.Context;

import com.torravel.health.base.DefaultSubscriber;
import com.torravel.health.base.ProgressBarSubscriber;
import com.torravel.health.domain.other.sp.SpHelper;
import com.torravel.health.measure.bizcase.DeviceInfoCase;
import com.torravel.health.measure.model.MeasuredDataModel;
import com.torravel.health.measure.model.ReportData;
import com.torravel.health.measure.presentation.SetGoalPresenter;
import com.torravel.health.measure.store.MeasuredDataStore;
import com.torravel.health.measure.view.behavior.ISetGoalView;
import com.torravel.health.other.toast.ToastMaker;
import com.torravel.health.user.bizcase.UserInfoCase;
import com.torravel.health.user.model.CurUser;
import com.torravel.health.user.model.UserModel;

import java.util.Date;

public class SetGoalPresenterImpl implements SetGoalPresenter {
    /**
     * Set only by setView. Report loading and error toasts cast it to Context, so the view
     * implementation must also be a Context.
     */
    ISetGoalView setGoalView;
    UserInfoCase userInfoCase = UserInfoCase.INSTANCE;
    CurUser curUser = CurUser.INSTANCE;
    /**
     * When false, prepareData stops on any unusable measurement. Only the two-argument finder sets
     * it, and the value carries over to later one-argument calls.
     */
    private boolean isAwalysShow;

    public void findMeasuredDataWithServerId(long serverId) {
        getDataByServerId(serverId);
    }
    public void getDataByServerId(Long serverId) {
        MeasuredDataStore.INSTANCE.getDataByServerId(serverId).subscribe(new DefaultSubscriber<MeasuredDataModel>() {
            @Override
            public void onNext(MeasuredDataModel measuredDataModel) {
                prepareData(measuredDataModel);
            }
        });
    }
    @Override
    public void initData(float weight) {
        UserModel tempUserModel = (UserModel) curUser.getCurUser().clone();
        // A goal weight of 0 counts as unset. For example, with a goal of 0 and a measured 62.5,
        // the view renders 62.5 as the goal.
        if (tempUserModel.curGoalWeight == 0) {
            tempUserModel.curGoalWeight = weight;
        }
        setGoalView.render(tempUserModel, weight);
    }

    void prepareData(MeasuredDataModel measuredDataModel) {
        // A non-null message marks the data as unusable. The checks run in order, so only the
        // first matching reason is recorded: a baby record under 10 years old gets the baby
        // message.
        String msg = null;
        if (measuredDataModel == null)
            msg = "获取测量数据失败";
        else if (measuredDataModel.isBabyData())
            msg = "宝宝用户数据,体重:" + SpHelper.getInstance().formatWeightString(measuredDataModel.weight);
        else if (measuredDataModel.calcAge() < 10)
            msg = "称重时，小于10岁,体重:" + SpHelper.getInstance().formatWeightString(measuredDataModel.weight);
        else if (!measuredDataModel.isValid())
            msg = "测量数据无效,体重:" + SpHelper.getInstance().formatWeightString(measuredDataModel.weight);

        // With the flag true, unusable or even null data still goes on to report building, and a
        // null measurement is passed on as null.
        if (!isAwalysShow && msg != null)
            return;


        // The progress-bar subscriber needs the view as a Context.
        new DeviceInfoCase().getReportWithMeasuredData(measuredDataModel, null).subscribe(new ProgressBarSubscriber<ReportData>((Context) setGoalView) {
            @Override
            public void onNext(ReportData reportData) {
                setGoalView.render(reportData);
            }
        });
    }

    @Override
    public void setGoal(float goalWeight,final float weight) {
        // Uses the current user's server id. On failure, the default handling runs first and then
        // the error text is toasted.
        userInfoCase.setGoal(curUser.getCurUser().serverId, goalWeight, weight).subscribe(new DefaultSubscriber<UserModel>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastMaker.show((Context) setGoalView, e.getLocalizedMessage());
            }

            @Override
            public void onNext(UserModel userModel) {
                // The new user must be stored first, because initData reads it back from CurUser.
                curUser.initCurUser(userModel);
                initData(weight);
            }
        });
    }

    @Override
    public void setGoalDate(final Date date) {
        // Same flow as setGoal, but failures use only the default subscriber handling, with no
        // toast.
        userInfoCase.setGoalDate(curUser.getCurUser().serverId, date).subscribe(new DefaultSubscriber<UserModel>() {
            @Override
            public void onNext(UserModel userModel) {
                curUser.initCurUser(userModel);
                initData(date);
            }
        });
    }
    public void findMeasuredDataWithServerId(long serverId,boolean isAwalysShow) {
        // Stored before the fetch so that prepareData sees the new value when the result arrives.
        this.isAwalysShow=isAwalysShow;
        getDataByServerId(serverId);
    }

    @Override
    public void setView(ISetGoalView view) {
        this.setGoalView=view;
    }

    @Override
    public void initData(Date date) {
        UserModel tempUserModel = (UserModel) curUser.getCurUser().clone();
        // A null goal date counts as unset and is shown as the passed date.
        if (tempUserModel.goalDate == null) {
            tempUserModel.goalDate = date;
        }
        setGoalView.render(tempUserModel, date);
    }
}
