/*
 * Builds measurement reports. Measured data, given directly or fetched by server id, is screened
 * first; if it is rejected, a message is shown instead of a report. Otherwise a report is built
 * for the stored user and rendered. Rendering shows a share button for local family members and
 * otherwise sets the report user's type to 5 before the view draws it. setView and setUser should
 * come before any data call.
 */
package com.torravel.health.measure.presentation.impl;

import com.torravel.health.base.DefaultSubscriber;
import com.torravel.health.base.ProgressBarSubscriber;
import com.torravel.health.domain.other.sp.SpHelper;
import com.torravel.health.measure.bizcase.DeviceInfoCase;
import com.torravel.health.measure.model.MeasuredDataModel;
import com.torravel.health.measure.model.ReportData;
import com.torravel.health.measure.presentation.ReportPresenter;
import com.torravel.health.measure.store.MeasuredDataStore;
import com.torravel.health.measure.view.behavior.IReportView;
import com.torravel.health.user.bizcase.UserInfoCase;
import com.torravel.health.user.model.UserModel;

public class ReportPresenterImpl implements ReportPresenter {
    UserModel user;
    IReportView reportView;
    DeviceInfoCase deviceInfoCase = new DeviceInfoCase();
    UserInfoCase userInfoCase = UserInfoCase.INSTANCE;

    @Override
    public void setView(IReportView view) {
        this.reportView = view;
    }

    @Override
    public void setUser(UserModel user) {
        // This user is passed as is to report building in prepareData.
        this.user = user;
    }

    @Override
    public void prepareMeasuredData(MeasuredDataModel data) {
        prepareData(data);
    }

    @Override
    public void findMeasuredDataWithServerId(long serverId) {
        // The fetched record goes through the same screening as data passed in directly.
        MeasuredDataStore.INSTANCE.getDataByServerId(serverId)
                .subscribe(new DefaultSubscriber<MeasuredDataModel>() {
                    @Override
                    public void onNext(MeasuredDataModel data) {
                        prepareData(data);
                    }
                });
    }

    @Override
    public void isSyncData(MeasuredDataModel data) {
        // The stored record is looked up by the given data's date; the view is told only when a
        // match exists, and a null data argument throws here.
        MeasuredDataStore.INSTANCE.getDataByDate(data.date)
                .subscribe(new DefaultSubscriber<MeasuredDataModel>() {
                    @Override
                    public void onNext(MeasuredDataModel measuredDataModel) {
                        if (measuredDataModel != null) {
                            reportView.isSyncData(measuredDataModel);
                        }
                    }
                });
    }

    void prepareData(MeasuredDataModel data) {
        String invalidMessage = null;
        // The checks run in order and the first match wins, so a baby record that is also under 10
        // gets the baby message; an age of 9 is rejected while 10 passes.
        if (data == null) {
            invalidMessage = "获取测量数据失败";
        }
        else if (data.isBabyData()) {
            invalidMessage = "宝宝用户数据,体重:" + SpHelper.getInstance().formatWeightString(data.weight);
        }
        else if(data.calcAge() < 10) {
            invalidMessage = "秤重时，小于10岁,体重:" + SpHelper.getInstance().formatWeightString(data.weight);
        }
        else if (!data.isValid()) {
            invalidMessage = "测量数据无效,体重:" + SpHelper.getInstance().formatWeightString(data.weight);
        }
        if (invalidMessage != null) {
            reportView.showInvalidateData(invalidMessage);
            // Returning here means no report request is made for rejected data.
            return;
        }
        deviceInfoCase.getReportWithMeasuredData(data, user)
                .subscribe(new ProgressBarSubscriber<ReportData>(reportView.getCtx()) {
                    @Override
                    public void onNext(ReportData reportData) {
                        rendReportData(reportData);
                    }
                });
    }


    private void rendReportData(ReportData reportData) {
        if (userInfoCase.isLocalFamily(reportData.user.serverId)) {
            reportView.showShareBtn();
        }
        else {
            // This changes the user object inside reportData in place before it is rendered.
            reportData.user.userType = 5;
        }
        reportView.render(reportData);
    }
}
