/*
 * Declares the mood diary URLs on Api.baseUrl: four under diaries/ and a share URL under healths/.
 * Their calls add, list by user id, delete by server id, edit and share, and each result arrives
 * as a Gson JsonObject through an RxJava Observable.
 */
package com.torravel.health.domain.mooddiary.net;

import com.google.gson.JsonObject;
import com.torravel.health.domain.base.http.AjaxParams;
import com.torravel.health.domain.base.http.Api;

import rx.Observable;

/**
 * Mood diary endpoints of the app's server.
 */
public interface DiaryApi {
    String URL_ADD_DIARY = Api.baseUrl + "diaries/add.json";
    String URL_EDIT_DIARY = Api.baseUrl + "diaries/edit.json";
    String URL_DELETE_DIARY = Api.baseUrl + "diaries/delete.json";
    String URL_GET_DIARY_LIST = Api.baseUrl + "diaries/list.json";
    String URL_SHARE_DIARY_CIRCLE = Api.baseUrl + "healths/topic_save.json";

    Observable<JsonObject> addDiary(AjaxParams params);

    Observable<JsonObject> getDiaryList(long userId);

    Observable<JsonObject> deleteDiary(long serverId);

    Observable<JsonObject> editDiary(AjaxParams params);

    Observable<JsonObject> shareDiary(AjaxParams params);
}
