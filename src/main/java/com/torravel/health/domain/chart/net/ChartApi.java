/*
 * Declares chart endpoints under Api.baseUrl, both queried by user id; getAllMeasureData returns a
 * typed NewChartData stream, while getChartData returns the raw Gson JSON array.
 */
package com.torravel.health.domain.chart.net;

import com.google.gson.JsonArray;
import com.torravel.health.domain.base.http.Api;
import com.torravel.health.domain.chart.NewChartData;

import rx.Observable;

/**
 * Chart endpoints of the app's server.
 */
public interface ChartApi {
    String URL_GET_CHART_DATA = Api.baseUrl + "measurements/chart.json";
    String URL_GET_ALL_MEASURE_DATA = Api.baseUrl + "measurements/get_histories.json";

    Observable<NewChartData> getAllMeasureData(long userId, String firstMeasureDataTime, String lastSynTime);

    Observable<JsonArray> getChartData(long userId);
}
