/*
 * Declares the measurements/ URLs on Api.baseUrl and their calls: synchronize and hand-input
 * uploads, single and list deletes, history, main and other-data reads, and fetching one
 * measurement by server id. Each result arrives as a Gson JsonObject through an RxJava Observable.
 */
package com.torravel.health.domain.measure.net;

import com.torravel.health.domain.base.http.Api;
import com.google.gson.JsonObject;
import com.torravel.health.domain.base.http.AjaxParams;

import java.util.Date;

import rx.Observable;

public interface MeasuredDataApi {
    String URL_UPLOAD_DATA = Api.baseUrl + "measurements/synchronize.json";
    String URL_HANDLEINPUT = Api.baseUrl + "measurements/hand_input.json";
    /**
     * The single delete takes a server id plus a user id, while the list delete takes only an
     * array of ids.
     */
    String URL_DELETE_MEASURED_DATA = Api.baseUrl + "measurements/delete.json";
    String URL_DELETE_MEASURED_DATA_LIST = Api.baseUrl + "measurements/delete_histories.json";
    String URL_HISTORIES = Api.baseUrl + "measurements/histories.json";
    String URL_MEASUREDATA = Api.baseUrl + "measurements/main.json";
    String URL_MEASUREOTHERDATA = Api.baseUrl + "measurements/other_data.json";
    String URL_GET_SINGLE_MEASURED_DATA = Api.baseUrl + "measurements/single.json";

    Observable<JsonObject> uploadMeasuredData(AjaxParams params);

    Observable<JsonObject> deleteData(long serverId, long userId);

    Observable<JsonObject> deleteDataList(long[] ids);

    Observable<JsonObject> getHistoryData(long userId, Date date);

    Observable<JsonObject> getMainMeasureData(int num, long userId);

    Observable<JsonObject> getMainMeasureOtherData(long userId);

    Observable<JsonObject> getMeasuredDataFromWeb(long serverId);

    Observable<JsonObject> uploadHandleInputMeasureData(AjaxParams params);
}
