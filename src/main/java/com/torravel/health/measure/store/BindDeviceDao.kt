/*
 * Finds one locally stored bound device by MAC, using a DAO taken once from the session;
 * greenDAO's unique() gives null when nothing matches.
 */
package com.torravel.health.measure.store

import com.torravel.health.domain.base.dao.DbHelper
import com.torravel.health.domain.measure.TorraVelDevice
import com.torravel.health.domain.measure.dao.TorraVelDeviceDao

object BindDeviceDao {
    internal var torraVelDeviceDao: TorraVelDeviceDao

    init {
        torraVelDeviceDao = DbHelper.getDaoSession().getTorraVelDeviceDao()
    }

    fun getTorraVelDevice(mac: String): TorraVelDevice? {
        return torraVelDeviceDao.queryBuilder()
                .where(TorraVelDeviceDao.Properties.Mac.eq(mac))
                .build()
                .unique()
    }
}
