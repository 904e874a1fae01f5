/*
 * Singleton use case that fetches the diary list for a user id from DiaryRepository, converts the
 * reply to DiaryModel objects with its mapper, and returns it through prepareThread.
 */
package com.torravel.health.mooddiary.bizcase

import com.torravel.health.domain.base.bizcase.BizCase
import com.torravel.health.domain.mooddiary.repository.DiaryRepository
import com.torravel.health.mooddiary.mapper.DiaryModelMapper
import com.torravel.health.mooddiary.model.DiaryModel
import rx.Observable

object GetDiaryListCase : BizCase() {
    internal var diaryModelMapper: DiaryModelMapper = DiaryModelMapper()

    fun getDiaryList(userId: Long): Observable<List<DiaryModel>> {
        return prepareThread(DiaryRepository.getDiaryList(userId).map { diaryModelMapper.transform(it) })
    }
}
