/*
 * Declares local storage and server access for MeasuredData records. Local reads are keyed by user
 * id and often by a date or a number of days; records can be found by either a local id or a
 * server id. Server calls take AjaxParams and return RxJava Observables of raw JSON or of records,
 * and separate methods turn server JSON into MeasuredData.
 */
package com.torravel.health.domain.measure.repository;

import com.torravel.health.domain.base.http.AjaxParams;
import com.torravel.health.domain.measure.MeasuredData;

import java.util.Date;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import rx.Observable;

/**
 * 体测的仓库
 */
public interface MeasureDataRepository {

    void putListData(List<MeasuredData> newDatas);

    /**
     * Looks up by local row id; getMeasuredDataByServerId takes the server id instead, and
     * getMeasuredDataWithServerId takes the same server id but returns an Observable.
     */
    MeasuredData getMeasuredDataWithLocalId(long localId);

    /**
     * Three ids are passed together: the local row, its server id and its user.
     */
    Observable deleteData(long localId, long serverId, long userId);

    /**
     * The interval type and the time of day are passed as strings, so callers must use the words the
     * store expects.
     */
    List<MeasuredData> getOneDayOneDataWithUserId(long userIdLong, String intervalType, String time,
                                                   boolean isShowUnReliable);

    MeasuredData getLatestDataInDay(long targetUserId, Date date);

    MeasuredData getFirstMeasuredData(long userIdLong);

    MeasuredData getDataWithDays(long userId, int days, Date currentDate);

    List<MeasuredData> getUserSameTimeDataList(long userIdLong, Date currentDate, int days, boolean isShowUnReliable);

    List<MeasuredData> getAllMeasuredDataWithUserId(long userIdLong);

    List<MeasuredData> getPeyMonthMeasuredDataWithUserId(long userIdLong, Date currentDate);

    MeasuredData getMeasuredDataByServerId(long serverId);

    Boolean deleteDataList(List<MeasuredData> alreadyExistDatas);

    void putData(MeasuredData synData);

    /**
     * getData converts one JSON object, and getMeasuredDataList converts a JSON array, into
     * MeasuredData.
     */
    MeasuredData getData(JsonObject json);

    MeasuredData getLastMeasuredData(long userIdLong);

    List<MeasuredData> getAllUnSynMeasuredData();

    MeasuredData getReportVSData(long userId, Date dataDate);

    Observable<JsonObject> uploadHandMeasure(MeasuredData synData, AjaxParams ajaxParams);

    /**
     * synMeasuredData returns typed JSON, while deleteData and both uploadMeasuredData overloads
     * return an untyped Observable, so their callers get no element type from the signature.
     */
    Observable<JsonObject> synMeasuredData(List<MeasuredData> syns, AjaxParams ajaxParams);

    Observable<MeasuredData> getMeasuredDataWithServerId(long serverId);

    void deleteAllByUserId(long userId);

    MeasuredData getLastValidMeasureData(long userId);

    int getTenDaySameTimeResistance(long userId, Date date);

    void deleteBeforeDate(long userId, Date date);

    /**
     * Overloaded for a list or a single record, each sent with the caller's common request
     * parameters.
     */
    Observable uploadMeasuredData(List<MeasuredData> measuredDatas, AjaxParams commonParams);

    Observable uploadMeasuredData(MeasuredData measuredData, AjaxParams commonParams);

    List<MeasuredData> getMeasuredDataList(JsonArray measuredDataList);

    Observable<JsonObject> getMeasureMainFromWeb(long userId);

    Observable<JsonObject> getHistoryDataFromWeb(long userId, Date date);
}
