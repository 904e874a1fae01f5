/*
 * Contract for a history screen with load and navigate behavior. It shows one report and draws a
 * time axis that can be replaced or extended with more points. It also shows the no-data and
 * no-more-data states and can hide its delete button.
 */
package com.torravel.health.measure.view.behavior;

import com.torravel.health.base.view.behavior.ILoadDataView;
import com.torravel.health.base.view.behavior.INavigateView;
import com.torravel.health.measure.model.ReportData;
import com.torravel.health.measure.model.history.HistoryPoint;

import java.util.List;

public interface IHistoryView extends INavigateView,ILoadDataView{
    public static String KEY_USER_ID = "user_id";
    void renderData(ReportData reportData);

    void renderTimeAxis(List<HistoryPoint> historyPoints);

    void appendTimeAxis(List<HistoryPoint> historyPoints);

    void showNoData();

    void hideDeleteBtn();

    void showNoDataAnyMore();
}
