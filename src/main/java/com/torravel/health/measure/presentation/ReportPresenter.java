/*
 * Contract for the report screen: set the user the report is for, then pass measured data directly
 * or by server id to have it screened and rendered, or ask whether matching data is already
 * synced.
 */
package com.torravel.health.measure.presentation;

import com.torravel.health.base.presentation.SetViewPresenter;
import com.torravel.health.measure.model.MeasuredDataModel;
import com.torravel.health.measure.view.behavior.IReportView;
import com.torravel.health.user.model.UserModel;

public interface ReportPresenter extends SetViewPresenter<IReportView> {
    void setUser(UserModel user);

    void prepareMeasuredData(MeasuredDataModel data);

    void findMeasuredDataWithServerId(long serverId);

    void isSyncData(MeasuredDataModel data);
}
