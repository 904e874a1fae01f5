/*
 * Singleton use case for one diary entry. Add and edit turn the DiaryModel into request parameters
 * and an entity, send both to DiaryRepository, and map the reply back into a DiaryModel. Delete
 * sends only the model's serverId, and share sends the model's share parameters; both return the
 * raw JsonObject. Every result is passed through prepareThread before it is returned.
 */
package com.torravel.health.mooddiary.bizcase

import com.torravel.health.domain.base.bizcase.BizCase
import com.torravel.health.domain.mooddiary.repository.DiaryRepository
import com.torravel.health.mooddiary.mapper.DiaryModelMapper
import com.torravel.health.mooddiary.model.DiaryModel
import com.torravel.health.user.model.CurUser
import com.google.gson.JsonObject
import rx.Observable
object DiaryCase : BizCase() {
    /**
     * Internal and mutable, so code in the same module can replace the mapper; add and edit read
     * it each time they are called.
     */
    internal var diaryModelMapper: DiaryModelMapper = DiaryModelMapper()

    fun addDiary(diaryModel: DiaryModel): Observable<DiaryModel> {
        val ajaxParams = diaryModelMapper.transformToAjaxParams(diaryModel)
        val diary = diaryModelMapper.transformToEntity(diaryModel)
        return prepareThread(DiaryRepository.addDiary(ajaxParams, diary).map { diaryModelMapper.transform(it) })
    }

    fun deleteDiary(diaryModel: DiaryModel): Observable<JsonObject> {
        return prepareThread(DiaryRepository.deleteDiary(diaryModel.serverId))
    }

    fun editDiary(diaryModel: DiaryModel): Observable<DiaryModel> {
        val ajaxParams = diaryModelMapper.transformToAjaxParams(diaryModel)
        val diary = diaryModelMapper.transformToEntity(diaryModel)
        return prepareThread(DiaryRepository.editDiary(ajaxParams, diary).map { diaryModelMapper.transform(it) })
    }

    fun shareDiary(diaryModel: DiaryModel, clubId: Long): Observable<JsonObject> {
        val ajaxParams = diaryModel.shareDiaryAjax
        // Throws NullPointerException when no master user is set, before the repository is called.
        ajaxParams.put("user_id", CurUser.masterUser!!.serverId)
        ajaxParams.put("club_id", clubId)
        return prepareThread(DiaryRepository.shareDiary(ajaxParams))
    }
}
