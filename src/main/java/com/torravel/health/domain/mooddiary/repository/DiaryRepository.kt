/*
 * Wraps the diary network calls in Rx Observables and turns their JSON replies into MoodDiary
 * values. Add and edit send the request params and read the first entry of the diary_ids array in
 * the reply. They write its diary_id and image ids back onto the same MoodDiary that was passed
 * in, then emit it. The list call maps the diaries array through the mapper, while delete and
 * share pass the raw JsonObject through. Both collaborators are module-visible vars on a
 * singleton, so reassigning one changes it for every caller.
 */
package com.torravel.health.domain.mooddiary.repository

import com.torravel.health.domain.base.http.AjaxParams
import com.torravel.health.domain.base.http.ApiConnection
import com.torravel.health.domain.mooddiary.MoodDiary
import com.torravel.health.domain.mooddiary.mapper.DiaryJsonMapper
import com.torravel.health.domain.mooddiary.net.DiaryApi
import com.torravel.health.domain.mooddiary.net.impl.DiaryApiImpl
import com.google.gson.JsonObject
import rx.Observable

object DiaryRepository {
    internal var diaryApi: DiaryApi = DiaryApiImpl(ApiConnection.getInstance())
    internal var diaryJsonMapper: DiaryJsonMapper = DiaryJsonMapper()

    fun addDiary(params: AjaxParams, diary: MoodDiary): Observable<MoodDiary> {
        return diaryApi.addDiary(params)
                .map {
                    // Only the first element of diary_ids is read, and the caller's diary object
                    // is changed in place rather than copied.
                    var index = 0;
                    val jsonArray = it.getAsJsonArray("diary_ids");
                    val id = jsonArray.get(0).getAsJsonObject().get("diary_id").getAsLong()
                    diary.serverId=id;

                    val diaryImageIdsArray = jsonArray.get(0).getAsJsonObject().getAsJsonArray("diary_image_ids");
                    // only images whose server id is 0 take the ids returned by the server
                    diary.images.forEach {
                        // Ids are used in image order. With images at serverId 5, 0, 0 and ids
                        // [11, 12], the second image gets 11 and the third gets 12. If there are
                        // fewer ids than new images, get throws and the Observable emits an error.
                        if (it.serverId==0L){
                            it.serverId=diaryImageIdsArray.get(index++).getAsLong()
                        }
                    }

                    diary
                }
    }

    fun deleteDiary(serverId: Long): Observable<JsonObject> {
        return diaryApi.deleteDiary(serverId)
    }

    fun editDiary(params: AjaxParams, diary: MoodDiary): Observable<MoodDiary> {
        return diaryApi.editDiary(params)
                .map {
                    // Handles the reply the same way as addDiary, so images that already had ids
                    // keep them and only the new ones are filled in.
                    var index = 0;
                    val jsonArray = it.getAsJsonArray("diary_ids");
                    val id = jsonArray.get(0).getAsJsonObject().get("diary_id").getAsLong()
                    diary.serverId=id

                    val diaryImageIdsArray = jsonArray.get(0).getAsJsonObject().getAsJsonArray("diary_image_ids");
                    // only images whose server id is 0 take the ids returned by the server
                    diary.images.forEach {
                        if (it.serverId==0L){
                            it.serverId=diaryImageIdsArray.get(index++).getAsLong()
                        }
                    }
                    diary
                }
    }

    fun getDiaryList(user_id: Long): Observable<List<MoodDiary>> {
        return diaryApi.getDiaryList(user_id)
                .map {
                    // Each JSON reply becomes one whole list through diaryJsonMapper.
                    diaryJsonMapper.transform(it.getAsJsonArray("diaries"))
                }
    }

    fun shareDiary(params: AjaxParams): Observable<JsonObject> {
        return diaryApi.shareDiary(params)
    }

}
