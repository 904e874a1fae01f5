/*
 * Wraps two server GET calls as RxJava Observables that share one ApiConnection. Each Observable
 * does nothing until it is subscribed. On subscription it builds the parameters, makes a blocking
 * get, converts the reply, then emits one value followed by onCompleted. getAllMeasureData turns
 * the sync reply into a NewChartData using MeasuredDataJsonMapper, while getChartData hands back
 * the raw measurement array for the caller to map.
 */
package com.torravel.health.domain.chart.net.impl;

import com.torravel.health.domain.base.http.AjaxParams;
import com.torravel.health.domain.base.http.ApiConnection;
import com.torravel.health.domain.chart.NewChartData;
import com.torravel.health.domain.chart.net.ChartApi;
import com.torravel.health.domain.measure.MeasuredData;
import com.torravel.health.domain.measure.mapper.MeasuredDataJsonMapper;

import java.util.ArrayList;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import rx.Observable;
import rx.Subscriber;

public class ChartApiImpl implements ChartApi {

    /**
     * Shared by both Observables; every subscription makes its own request through it.
     */
    ApiConnection apiConnection;

    public ChartApiImpl(ApiConnection apiConnection) {
        this.apiConnection = apiConnection;
    }

    @Override
    public Observable<NewChartData> getAllMeasureData(final long userId, final String firstMeasureDataTime, final String lastSynTime) {
        return Observable.create(new Observable.OnSubscribe<NewChartData>() {
            @Override
            public void call(Subscriber<? super NewChartData> subscriber) {
                AjaxParams ajaxParams = new AjaxParams();
                ajaxParams.put("user_id", userId);
                // The optional bounds are sent only when given: previous_created_at from
                // firstMeasureDataTime and last_at from lastSynTime. If both are null, only
                // user_id is sent.
                if (firstMeasureDataTime != null) {
                    ajaxParams.put("previous_created_at", firstMeasureDataTime);
                }
                if (lastSynTime != null) {
                    ajaxParams.put("last_at", lastSynTime);
                }
                // The request runs on whatever thread subscribes, because this Observable applies
                // no scheduler of its own.
                JsonObject jsonNode = apiConnection.get(URL_GET_ALL_MEASURE_DATA, ajaxParams);
                NewChartData newChartData = new NewChartData();

///////////////最新状态记录时间////////////////////
                newChartData.lastAynTime = jsonNode.get("last_at").getAsString();

//////////////旧状态结尾///////////////////
                newChartData.previousFlag = jsonNode.get("previous_flag").getAsString();

///////////历史状态数组////////////////////////
                JsonArray jsonArrayPrevious = jsonNode.get("previous_ary").getAsJsonArray();
                // previous_ary and last_ary are each mapped element by element in array order,
                // sharing one MeasuredDataJsonMapper.
                ArrayList<MeasuredData> measuredDataArrayList = new ArrayList<MeasuredData>();
                MeasuredDataJsonMapper measuredDataJsonMapper = new MeasuredDataJsonMapper();
                for (int i = 0; i < jsonArrayPrevious.size(); i++) {
                    JsonObject jsonNodeData = jsonArrayPrevious.get(i).getAsJsonObject();
                    MeasuredData measuredData = measuredDataJsonMapper.transform(jsonNodeData);
                    measuredDataArrayList.add(measuredData);
                }
                newChartData.previousList = measuredDataArrayList;
/////////////////////新状态数据//////////////////


                ArrayList<MeasuredData> lastArrayList = new ArrayList<MeasuredData>();
                JsonArray lastArray = jsonNode.get("last_ary").getAsJsonArray();
                for (int i = 0; i < lastArray.size(); i++) {
                    JsonObject jsonNodeData = lastArray.get(i).getAsJsonObject();
                    MeasuredData measuredData = measuredDataJsonMapper.transform(jsonNodeData);
                    lastArrayList.add(measuredData);
                }
                newChartData.lastList = lastArrayList;
//////////////////////删除测量数据////////////////
                JsonElement deleteElement = jsonNode.get("delete_ary");
                // delete_ary may be missing or JSON null; both cases become null here instead of
                // reaching getAsJsonArray.
                JsonArray deleteJsonArrayWrapper = (deleteElement != null && !deleteElement.isJsonNull())
                        ? deleteElement.getAsJsonArray() : null;

                // deleteArray is set only for a non-empty list, so it stays null when nothing is
                // to be deleted; for example, [3, 7] becomes an int array holding 3 and 7.
                if (deleteJsonArrayWrapper != null && deleteJsonArrayWrapper.size() != 0) {
                    int deleteArray[] = new int[deleteJsonArrayWrapper.size()];
                    for (int i = 0; i < deleteJsonArrayWrapper.size(); i++) {
                        deleteArray[i] = deleteJsonArrayWrapper.get(i).getAsInt();
                    }
                    newChartData.deleteArray = deleteArray;
                }


                // Exactly one NewChartData is emitted per subscription, and then the stream
                // completes.
                subscriber.onNext(newChartData);
                subscriber.onCompleted();

            }
        });
    }


    @Override
    public Observable<JsonArray> getChartData(final long userId) {

        return Observable.create(new Observable.OnSubscribe<JsonArray>() {
            @Override
            public void call(Subscriber<? super JsonArray> subscriber) {
                AjaxParams ajaxParams = new AjaxParams();
                ajaxParams.put("user_id", userId);


                JsonObject jsonNode = apiConnection.get(URL_GET_CHART_DATA, ajaxParams);

                // The reply nests the list as measurements.measurement, and that inner array is
                // emitted unmapped for the caller to convert.
                JsonArray jsonArrayWrapper = jsonNode.get("measurements").getAsJsonObject().get("measurement").getAsJsonArray();
                subscriber.onNext(jsonArrayWrapper);
                subscriber.onCompleted();
            }
        });
    }


}
