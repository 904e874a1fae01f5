/*
 * Keeps the current user and the master account in memory as singleton state shared by all
 * callers. initMasterUserAsCurUser loads the master row from the database and makes it both master
 * and current user. initCurUser later switches the current user, and logout clears both. Several
 * members dereference masterUser with !!, so the master must be loaded first. saveDressToDb writes
 * the current user's dress weight settings back to its stored row.
 */
package com.torravel.health.user.model

import com.torravel.health.base.BaseApplication
import com.torravel.health.domain.base.dao.DbHelper
import com.torravel.health.domain.other.sp.SpHelper
import com.torravel.health.domain.other.string.StringUtils
import com.torravel.health.domain.user.User
import com.torravel.health.domain.user.constant.UserConst
import com.torravel.health.domain.user.dao.UserDao
import com.torravel.health.user.mapper.UserModelMapper
import com.tencent.bugly.crashreport.CrashReport

/**
 * 统一管理内存中的当前使用者与主账户
 */
object CurUser {

    /**
     * Fetched from the DbHelper session on every access rather than cached.
     */
    private val userDao get() = DbHelper.getDaoSession().userDao

    private val userModelMapper = UserModelMapper()

    /** 当前使用者  */
    @get:JvmName("curUserValue")
    var curUser: UserModel? = null
        private set

    /** 主账户  */
    @JvmStatic
    @get:JvmName("masterUserValue")
    var masterUser: UserModel? = null
        private set

    /** Getter form called from both Java and Kotlin. */
    fun getCurUser(): UserModel? = curUser

    /** Getter form called from both Java and Kotlin. */
    @JvmStatic
    fun getMasterUser(): UserModel? = masterUser


    private var dataRequestFlag = false


    /**
     * 获取主账户的账号：优先使用手机号，否则取本地保存的账号
     */
    val masterAccount: String
        get() = if (StringUtils.isNotEmpty(masterUser!!.phone)) {
            masterUser!!.phone
        } else SpHelper.getInstance().getString("my_dravanex_story", "", true)

    val isMaster: Boolean
        get() {
            return if (curUser != null) {
                // Throws if a current user is set while masterUser is null.
                curUser!!.serverId == masterUser!!.serverId
            } else {
                false
            }
        }


    /**
     * Needs masterUser loaded. When the ids match, master and current user are replaced by the
     * same object, so later edits show through both.
     */
    fun initCurUser(userModel: UserModel) {
        val curUserId = userModel.serverId
        // 当前使用者即主账户时，同步更新主账户
        if (curUserId == masterUser!!.serverId) {
            masterUser = userModel
        } else {
            dataRequestFlag = false
        }
        curUser = userModel
    }

    val isInvalidate: Boolean
        get() = curUser == null

    fun isBaby(): Boolean {
        return curUser!!.isBaby()
    }

    fun initMasterUserAsCurUser() {
        initMasterUserAsCurUser(false)
    }

    fun initMasterUserAsCurUser(forceLoad: Boolean) {
        // Without force this runs only when logged in and no current user is set; otherwise the
        // call does nothing.
        if (forceLoad || SpHelper.getInstance().hasLogin() && null == curUser) {
            val userQueryBuilder = userDao.queryBuilder()
            userQueryBuilder.where(UserDao.Properties.UserType.eq(UserConst.USER_TYPE_MASTER))
            // greenDAO unique() returns null when no master row exists and throws when there is
            // more than one.
            val masterUserTransient = userQueryBuilder.unique()
            masterUser = userModelMapper.transform(masterUserTransient)
            curUser = masterUser
            dataRequestFlag = false
            // SDK 已初始化且存在用户时，设置崩溃上报的用户标识
            if (BaseApplication.hasInitSDK && curUser != null)
                // curUser was just set to masterUser, so the check also guarantees that
                // masterAccount finds a loaded master.
                CrashReport.setUserId(CurUser.masterAccount)
        }
    }

    /**
     * Clears only the in-memory state; stored rows are left as they are.
     */
    fun logout() {
        curUser = null
        masterUser = null
    }

    fun saveDressToDb() {
        if (curUser != null) {
            // Looks up the row by the current user's serverId; nothing is saved when no current
            // user is set or no row is found.
            val user = userDao.load(curUser!!.serverId)
            if (user != null) {
                user.setDressWeight(curUser!!.dressWeight)
                user.setDressWeightEnable(curUser!!.dressWeightEnable)
                userDao.update(user)
            }
        }
    }
}
