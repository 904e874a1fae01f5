/*
 * Presenter for the chart screen. It binds four ChartContainer widgets, one per DateType, loads
 * the measurement list through GetChartDataCase and splits it into week, month, season and year
 * series. setView must come before initData, because the subscriber created there takes the view.
 * The container initData must run before any chart-type change, because initChartType dereferences
 * the stored containers. The chart type starts as WEIGHT and is pushed to all four charts whenever
 * it changes.
 */
package com.torravel.health.chart.presentation.impl;

import android.widget.ScrollView;

import com.torravel.health.base.TitleBarSubscriber;
import com.torravel.health.chart.bizcase.GetChartDataCase;
import com.torravel.health.chart.model.ChartDataModel;
import com.torravel.health.chart.model.ChartType;
import com.torravel.health.chart.model.DateType;
import com.torravel.health.chart.presentation.ChartPresenter;
import com.torravel.health.chart.view.behavior.IChartView;
import com.torravel.health.chart.view.widget.ChartContainer;
import com.torravel.health.domain.other.date.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChartPresenterImpl implements ChartPresenter {

    IChartView chartView;

    GetChartDataCase getChartDataCase = GetChartDataCase.INSTANCE;

    ChartContainer weekChart;
    ChartContainer monthChart;
    ChartContainer seasonChart;
    ChartContainer yearChart;

    private ChartType chartType;

    @Override
    public void setView(IChartView v) {
        this.chartView = v;
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {

    }

    @Override
    public void destroy() {
        // Unsubscribes from the shared GetChartDataCase instance when the screen is destroyed.
        getChartDataCase.unsubscribe();
    }

    @Override
    public void initData(ScrollView scrollView, ChartContainer weekChart, ChartContainer monthChart, ChartContainer seasonChart, ChartContainer yearChart) {
        this.chartType = ChartType.WEIGHT;
        this.weekChart = weekChart;
        this.monthChart = monthChart;
        this.seasonChart = seasonChart;
        this.yearChart = yearChart;
        weekChart.init(DateType.WEEK, scrollView);
        monthChart.init(DateType.MONTH, scrollView);
        seasonChart.init(DateType.SEASON, scrollView);
        yearChart.init(DateType.YEAR, scrollView);
        // This reads the container fields set above, not the parameters, so the assignments must
        // come first.
        initChartType();

        getChartDataCase.getChartData().subscribe(new ChartDataListSubscriber(chartView));
    }

    /**
     * The container overload of initData must run first, otherwise initChartType dereferences null
     * containers.
     */
    public void initData(ChartType ct) {
        this.chartType = ct;
        initChartType();
    }

    @Override
    public void onStatusChange(ChartType chartType) {
        this.chartType = chartType;
        initChartType();
    }

    @Override
    public void reset() {
        // Reloads through resetChartData, and a fresh subscriber rebuilds all four series.
        getChartDataCase.resetChartData().subscribe(new ChartDataListSubscriber(chartView));
    }

    void initChartType() {
        weekChart.initChartType(this.chartType);
        monthChart.initChartType(this.chartType);
        seasonChart.initChartType(this.chartType);
        yearChart.initChartType(this.chartType);
    }

    /**
     * Passes data-case results to buildChartDatas. The TitleBarSubscriber base receives the view.
     */
    class ChartDataListSubscriber extends TitleBarSubscriber<List<ChartDataModel>> {

        public ChartDataListSubscriber(IChartView titleBar) {
            super(titleBar);
        }

        @Override
        public void onNext(List<ChartDataModel> chartDataModels) {
            buildChartDatas(chartDataModels);
        }
    }

    void buildChartDatas(List<ChartDataModel> chartDataModels) {
        // An empty result returns early, so every chart keeps its previous data.
        if (chartDataModels.size() == 0) {
            return;
        }

        Map<DateType, List<ChartDataModel>> map = new HashMap<>();

        List<ChartDataModel> monthList = new ArrayList<>();
        List<ChartDataModel> seasonList = new ArrayList<>();
        List<ChartDataModel> yearList = new ArrayList<>();

        // Computed once, so every getIndex call in the loop uses the same reference date.
        Date currentDate = DateUtils.getYearFromDay(new Date());
        // The MAX_VALUE sentinels make the first record open a bucket in each list.
        int lastMonthIndex = Integer.MAX_VALUE;
        int lastSeasonIndex = Integer.MAX_VALUE;
        int lastYearIndex = Integer.MAX_VALUE;

        map.put(DateType.WEEK, chartDataModels);

        // Holds the previous record in list order. When an index equals the previous one, lastD is
        // in the same bucket, so linking from it extends that bucket's chain.
        ChartDataModel lastD = null;

        // Each bucket keeps its first record; later records in the same bucket are chained via the *Next links
        for (int i = 0, n = chartDataModels.size(); i < n; i++) {
            ChartDataModel d = chartDataModels.get(i);

            int index = DateType.MONTH.getIndex(currentDate, d.measureDate);

            // Buckets are runs of consecutive records. For example, measurements on the 3rd and
            // 4th of one month both get MONTH slot 0, so the second becomes the first's monthNext
            // and only the first enters monthList.
            if (index != lastMonthIndex) {
                lastMonthIndex = index;
                monthList.add(d);
            }else{
                if(lastD!=null){
                    lastD.monthNext = d;
                }
            }

            index = DateType.SEASON.getIndex(currentDate, d.measureDate);
            if (index != lastSeasonIndex) {
                lastSeasonIndex = index;
                seasonList.add(d);
            }else{
                if(lastD!=null){
                    lastD.seasonNext = d;
                }
            }

            index = DateType.YEAR.getIndex(currentDate, d.measureDate);
            if (index != lastYearIndex) {
                lastYearIndex = index;
                yearList.add(d);
            }else{
                if(lastD!=null){
                    lastD.yearNext = d;
                }
            }

            lastD = d;
        }

        // The week chart gets the full unmerged list, while the others get one head record per
        // bucket.
        weekChart.initData(chartDataModels);
        monthChart.initData(monthList);
        seasonChart.initData(seasonList);
        yearChart.initData(yearList);
    }
}
