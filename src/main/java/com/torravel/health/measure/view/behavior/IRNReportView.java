/*
 * Contract for a navigable report screen that can draw either one report or a list of reports,
 * through two overloads.
 */
package com.torravel.health.measure.view.behavior;

import com.torravel.health.base.view.behavior.INavigateView;
import com.torravel.health.measure.model.ReportData;

import java.util.List;

public interface IRNReportView extends INavigateView{

    void rendReportData(ReportData reportData);

    void rendReportData(List<ReportData> dataList);

}
