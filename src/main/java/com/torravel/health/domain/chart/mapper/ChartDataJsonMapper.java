package com.torravel.health.domain.chart.mapper;

import com.torravel.health.domain.chart.ChartData;
import com.torravel.health.domain.other.date.DateUtils;

import java.util.ArrayList;
import java.util.List;

import p4.i_2;
import p4.l_2;
import p4.o_2;

public class ChartDataJsonMapper {
    /**
     * Reads "weight", "bmi", "bodyfat", "water", "muscle", "bmr" and "local_updated_at", the last
     * parsed by DateUtils.stringToDate.
     */
    public ChartData transform(long user_id,o_2 data){
        ChartData chartData=new ChartData();
        chartData.setUserId(user_id);
        chartData.setWeight(data.p("weight").c());
        chartData.setBmi(data.p("bmi").c());
        chartData.setBodyfat(data.p("bodyfat").c());
        chartData.setWater(data.p("water").c());
        chartData.setMuscle(data.p("muscle").c());
        chartData.setBmr(data.p("bmr").c());
        chartData.setMeasureDate(DateUtils.stringToDate(data.p("local_updated_at").i()));
        return chartData;
    }

    /**
     * The result keeps the input order and size, and every element gets the same user_id.
     */
    public List<ChartData> transform(long user_id, i_2 data){
        List<ChartData> list=new ArrayList<ChartData>(data.size());
        for(l_2 jsonElement:data){
            list.add(transform(user_id, jsonElement.f()));
        }
        return list;
    }
}
