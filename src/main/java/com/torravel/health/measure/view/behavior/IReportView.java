/*
 * Contract for a report screen with a title bar. It draws a report, can show a share button,
 * receives a measured-data model for syncing, and shows a hint when data is invalid. The keys name
 * the measurement, its server id or local id, the user, and whether the screen was opened from the
 * history calendar.
 */
package com.torravel.health.measure.view.behavior;

import com.torravel.health.base.Presenter;
import com.torravel.health.measure.model.MeasuredDataModel;
import com.torravel.health.measure.model.ReportData;

public interface IReportView extends Presenter.TitleBarView {

    public static final String KEY_MEASURE_DATA = "measured_data";
    public static final String KEY_MEASURE_DATA_SERVER_ID = "measured_data_server_id";
    public static final String KEY_MEASURE_DATA_LOCAL_ID = "measured_data_local_id";
    public static final String KEY_FROM_HISTORY_CALENDAR = "key_from_history_calendar";//从历史日历跳转到报表
    public static final String KEY_USER = "user";

    void render(ReportData reportData);
    void showShareBtn();

    void isSyncData(MeasuredDataModel measuredDataModel);

    void showInvalidateData(String hint);

}
