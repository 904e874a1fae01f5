/*
 * Reads all stored circle records through the DAO and maps each into a CircleModel with one lazily
 * built mapper.
 */
package com.torravel.health.airhealth.store

import com.torravel.health.airhealth.mapper.CircleModelMapper
import com.torravel.health.airhealth.model.CircleModel
import com.torravel.health.domain.airhealth.dao.CircleDao
import com.torravel.health.domain.base.dao.DbHelper

object CircleDb {

    val circleDao: CircleDao
        get() = DbHelper.daoSession.circleDao

    val mapper: CircleModelMapper by lazy {
        CircleModelMapper()
    }

    fun getCircleList(): List<CircleModel> {
        // A null result from loadAll becomes an empty list.
        return circleDao.loadAll().orEmpty().map {
            mapper.transform(it)
        }
    }

}
