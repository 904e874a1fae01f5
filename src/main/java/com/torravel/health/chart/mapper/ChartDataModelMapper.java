/*
 * Copies the eight measurement fields of a domain ChartData into a new ChartDataModel. The month,
 * season and year links stay null until ChartPresenterImpl.buildChartDatas sets them.
 */
package com.torravel.health.chart.mapper;

import com.torravel.health.base.mapper.BaseModelMapper;
import com.torravel.health.chart.model.ChartDataModel;
import com.torravel.health.domain.chart.ChartData;

public class ChartDataModelMapper extends BaseModelMapper<ChartDataModel, ChartData> {
    @Override
    public ChartDataModel transform(ChartData d) {
        ChartDataModel m = new ChartDataModel();
        m.userId = d.getUserId();
        m.weight = d.getWeight();
        m.bmi = d.getBmi();
        m.bodyfat = d.getBodyfat();
        m.water = d.getWater();
        m.muscle = d.getMuscle();
        m.bmr = d.getBmr();
        m.measureDate = d.getMeasureDate();
        return m;
    }
}
