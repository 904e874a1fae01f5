/*
 * Keeps the local contact tables of users and groups in step with server results and turns their
 * rows into the models the screens use. Reads run a query on the DAO session, optionally ordered
 * by ServerId or GroupOrder, then pass each row through a mapper such as mapperGroupUser or
 * getMapperGroup. Writes go the other way through mapperUser and MapperManageGroup. saveUserInfo
 * is the sync path: it upserts groups, then upserts users, then deletes groups (moving their
 * members first), and finally deletes users. The object holds no state of its own.
 */
package com.torravel.health.user.store

import com.torravel.health.domain.base.dao.DbHelper
import com.torravel.health.domain.other.date.DateUtils
import com.torravel.health.domain.other.sp.SpHelper
import com.torravel.health.domain.user.User
import com.torravel.health.domain.user.UserGroup
import com.torravel.health.domain.user.dao.UserGroupDao
import com.torravel.health.user.model.CurUser
import com.torravel.health.user.model.GroupModel
import com.torravel.health.user.model.GroupUserModel
import com.torravel.health.user.model.ManageGroupModel
import com.torravel.health.user.result.ContactResult
import com.torravel.health.user.result.UserPermission

object UserDao {
    /**
     * A getter rather than a stored value, so every access reads the DAO from the session DbHelper
     * holds at that moment.
     */
    internal val userDao get() = DbHelper.daoSession.userDao
    internal val userGroupDao get() = DbHelper.daoSession.userGroupDao

    /**
     * Returns every stored user ordered by server id, except the row whose serverId equals the
     * master user's. If there is no master user, the comparison is against null, so any row with a
     * serverId is kept.
     */
    val allUserModel: List<GroupUserModel>
        get() {
            val users = userDao.queryBuilder().orderAsc(com.torravel.health.domain.user.dao.UserDao.Properties.ServerId).build().forCurrentThread().list()
            val userModels = ArrayList<GroupUserModel>()
            for (user in users) {
                if (user.serverId != CurUser.masterUser?.serverId) {
                    userModels.add(mapperGroupUser(user))
                }
            }
            return userModels
        }

    /**
     * The query sets no ordering. An unknown group id gives an empty list.
     */
    fun getUsersByGroup(groupId: Long): List<GroupUserModel> {
        val users = userDao.queryBuilder().where(com.torravel.health.domain.user.dao.UserDao.Properties.UserGroupId.eq(groupId)).build().forCurrentThread().list()
        val groupUserModels = ArrayList<GroupUserModel>()
        for (user in users) {
            groupUserModels.add(mapperGroupUser(user))
        }
        return groupUserModels
    }

    val allGroupModel: List<ManageGroupModel>
        get() {
            // Groups are ordered by GroupOrder ascending, which is the order the screens show them
            // in.
            val userGroups = userGroupDao.queryBuilder().orderAsc(UserGroupDao.Properties.GroupOrder).build().forCurrentThread().list()
            val models = ArrayList<ManageGroupModel>()
            for (userGroup in userGroups) {
                models.add(getMapperGroup(userGroup))
            }
            return models
        }

    /**
     * Runs the same query as allGroupModel but maps each row to GroupModel, where the server id
     * goes to groupId and the member count goes to groupNum.
     */
    fun getAllContactGroups(): List<GroupModel> {
        val userGroups = userGroupDao.queryBuilder().orderAsc(UserGroupDao.Properties.GroupOrder).build().forCurrentThread().list()
        val models = ArrayList<GroupModel>()
        for (userGroup in userGroups) {
            models.add(getMapperContactGroup(userGroup))
        }
        return models
    }

    fun getGroupModel(serverId: Long): ManageGroupModel? {
        // unique() gives null when no group has this serverId, and that null is passed straight
        // back to the caller.
        val userGroup = userGroupDao.queryBuilder().where(UserGroupDao.Properties.ServerId.eq(serverId)).build().unique() ?: return null
        return getMapperGroup(userGroup)
    }

    /**
     * The flag, order and count columns are narrowed with toInt(). The model calls the count
     * memberNum and the flag defaultFlag.
     */
    fun getMapperGroup(userGroup: UserGroup): ManageGroupModel {
        val model = ManageGroupModel()
        model.serverId = userGroup.serverId
        model.defaultFlag = userGroup.groupFlag.toInt()
        model.groupName = userGroup.groupName
        model.groupOrder = userGroup.groupOrder.toInt()
        model.memberNum = userGroup.groupNum.toInt()
        return model
    }

    fun getMapperContactGroup(userGroup: UserGroup): GroupModel {
        val model = GroupModel()
        model.groupId = userGroup.serverId
        model.defaultFlag = userGroup.groupFlag.toInt()
        model.groupName = userGroup.groupName
        model.groupOrder = userGroup.groupOrder.toInt()
        model.groupNum = userGroup.groupNum.toInt()
        return model
    }

    /**
     * The reverse of getMapperGroup, field for field.
     */
    fun MapperManageGroup(groupModel: ManageGroupModel): UserGroup {
        val userGroup = UserGroup()
        userGroup.serverId = groupModel.serverId
        userGroup.groupName = groupModel.groupName
        userGroup.groupFlag = groupModel.defaultFlag
        userGroup.groupNum = groupModel.memberNum
        userGroup.groupOrder = groupModel.groupOrder
        return userGroup
    }

    /**
     * A plain insert with no existence check, unlike saveUserGroup, which first checks for a row
     * with the same serverId.
     */
    fun insertGroup(group: ManageGroupModel) {
        val userGroup = MapperManageGroup(group)
        userGroupDao.insert(userGroup)
    }

    /**
     * Members are reassigned before the group is removed, so no user is left pointing at a deleted
     * group id. The fallback group is the one whose GroupFlag is 1. For example, deleting group 7
     * with two members moves both of them into the flag-1 group and then deletes row 7.
     */
    fun deleteGroup(serverId: Long) {
        val targetGroup = userGroupDao.queryBuilder().where(UserGroupDao.Properties.GroupFlag.eq(1)).build().unique()
        val defualtGroup = getMapperGroup(targetGroup)
        val users = userDao.queryBuilder().where(com.torravel.health.domain.user.dao.UserDao.Properties.UserGroupId.eq(serverId)).build().forCurrentThread().list()
        for (user in users) {
            user.userGroupId = defualtGroup.serverId
            userDao.update(user)
        }

        // Deletion uses serverId as the key and runs only when a row with that serverId exists.
        val groups = userGroupDao.queryBuilder().where(UserGroupDao.Properties.ServerId.eq(serverId)).build().forCurrentThread().list()
        if (groups.size > 0)
            userGroupDao.deleteByKey(serverId)
    }

    /**
     * Returns the stored entity, not a model, looked up by serverId.
     */
    fun getUserModel(serverId: Long): User {
        val user = userDao.queryBuilder().where(com.torravel.health.domain.user.dao.UserDao.Properties.ServerId.eq(serverId)).build().unique()
        return user
    }

    fun updateAccount(serverId: Long, phone: String) {
        // load() looks the row up by its key with serverId. Only the phone column changes.
        val user = userDao.load(serverId)
        user.phone = phone
        userDao.update(user)
    }

    fun deleteUser(serverId: Long) {
        // An existence check on ServerId comes before the delete by key, so an unknown id does
        // nothing.
        val users = userDao.queryBuilder().where(com.torravel.health.domain.user.dao.UserDao.Properties.ServerId.eq(serverId)).build().forCurrentThread().list()
        if (users.size > 0)
            userDao.deleteByKey(serverId)
    }


    /**
     * Columns that are not required get defaults: 1 for each permission flag, 0 for the group and
     * the measurements, and an empty string for the avatar and for a missing goal date. The
     * UserPermission, however, is built from the raw flag columns with !!, so those five columns
     * must be non-null, as must serverId, gender and height.
     */
    fun mapperGroupUser(user: User): GroupUserModel {
        val groupId = user.userGroupId ?: 0L
        // A row stored from a user_profile without an avatar (a member registered as its own account) has none.
        val userAvatar = user.avatar ?: ""
        val userId = user.serverId
        val userPhone = user.phone
        val userEmail = user.email
        val usernameIm = user.chatId
        val accountName = user.accountName
        val userRemark = user.alias
        val categoryType = user.categoryType ?: 0
        val userType = getGroupFlag(user.userType.toInt())
        val userSign = user.sign
        val userGender = user.gender

        val userHeight = user.height
        // The birthday is turned into a string with DateUtils. mapperUser turns it back with
        // stringToDate.
        val userBirthday = DateUtils.dateToString(user.birthday)
        val lookMeasureDataFlag = user.lookMeasureDataFlag ?: 1//查看数据
        val measureFlag = user.measureFlag ?: 1//上传数据
        val infoFlag = user.infoFlag ?: 1//信息
        val noticeFlag = user.noticeFlag ?: 1//免打扰
        val attentionFlag = user.attentionFlag ?: 1//关注
        val showMdTopic = user.topicFlag ?: 1//话题
        val score = user.score ?: 0f
        val waistline = user.waistline ?: 0
        val hip = user.hip ?: 0
        val curGoalWeight = user.curGoalWeight ?: 0f
        val goal = user.goal ?: 0f
        // A missing goal date becomes an empty string, and mapperUser maps an empty string back to
        // null.
        val goalDate = if (user.goalDate == null) "" else DateUtils.dateToString(user.goalDate)
        // The unit flag comes from the current preference, not from the row: it is 1 when isJin is
        // set and 0 otherwise. The same row can therefore map differently after the setting
        // changes.
        val userUnitFlag = if (SpHelper.getInstance().isJin) 1 else 0
        val userPermission = UserPermission(user.measureFlag!!, user.infoFlag!!, user.attentionFlag!!, user.lookMeasureDataFlag!!, user.topicFlag!!)
        return GroupUserModel(groupId, userAvatar, userId!!, userPhone, userEmail, usernameIm, accountName, userRemark, categoryType, userType, userSign,userGender!!, waistline, hip


                , userHeight!!.toInt(), userBirthday, lookMeasureDataFlag, measureFlag, infoFlag, noticeFlag, attentionFlag, showMdTopic,userPermission, userUnitFlag, goal, goalDate, curGoalWeight, score)
    }

    /**
     * Maps a stored userType to a flag. Type 1 gives 1, types 2 and 3 give 0, and any other value,
     * for example 5, gives 4.
     */
    fun getGroupFlag(type: Int): Int {
        return when (type) {
            1 -> 1
            2, 3 -> 0
            else -> 4
        }
    }

    /**
     * Requires userPermission to be non-null. noticeFlag is read from the model itself, while the
     * other four flags come from userPermission.
     */
    fun mapperUser(userModel: GroupUserModel): User {
        val user = User()
        user.userGroupId = userModel.groupId
        user.avatar = userModel.userAvatar
        user.serverId = userModel.userId
        user.phone = userModel.userPhone
        user.email = userModel.userEmail
        user.chatId = userModel.usernameIm
        user.accountName = userModel.accountName
        user.alias = userModel.userRemark
        user.userType = userModel.setUserType()
        user.sign = userModel.userSign
        user.gender = userModel.userGender.toByte()
        user.height = userModel.userHeight
        user.birthday = DateUtils.stringToDate(userModel.userBirthday)
        user.lookMeasureDataFlag = userModel.userPermission!!.lookMeasureData//查看数据
        user.infoFlag = userModel.userPermission!!.lookInfoFlag//信息
        user.noticeFlag = userModel.noticeFlag//免打扰
        user.measureFlag = userModel.userPermission!!.measureFlag//上传数据
        user.attentionFlag = userModel.userPermission!!.autoPublishMd//关注
        user.topicFlag = userModel.userPermission!!.showMdTopic//话题
        user.score = userModel.score
        user.categoryType = userModel.categoryType
        user.waistline = userModel.waistline
        user.hip = userModel.hip
        user.curGoalWeight = userModel.currentGoalWeight
        user.goal = userModel.weightGoal
        user.goalDate = if (userModel.weightGoalDate == "") null else DateUtils.stringToDate(userModel.weightGoalDate)
        return user
    }

    /**
     * Upserts each group by ServerId: an existing row is updated from the freshly built entity,
     * and a new one is inserted.
     */
    fun saveUserGroup(contactResult: ContactResult) {
        for (model in contactResult.groups) {
            val userGroup = model.getEntity()
            val groups = userGroupDao.queryBuilder().where(UserGroupDao.Properties.ServerId.eq(userGroup.serverId)).build().forCurrentThread().list()
            if (groups.size > 0) {
                userGroupDao.update(userGroup)
            } else {
                userGroupDao.insert(userGroup)
            }
        }
    }

    /**
     * True when any stored user has this serverId, so being in the local table counts as being a
     * friend.
     */
    fun isFriend(serverId: Long): Boolean {
        val users = userDao.queryBuilder().where(com.torravel.health.domain.user.dao.UserDao.Properties.ServerId.eq(serverId)).build().forCurrentThread().list()
        return users.size > 0
    }
    /**
     * Does the same check as isFriend, but by the Code column.
     */
    fun isFriendFormCode(code:String) :Boolean{
        val users = userDao.queryBuilder().where(com.torravel.health.domain.user.dao.UserDao.Properties.Code.eq(code)).build().forCurrentThread().list()
        return users.size > 0
    }
    /**
     * Groups are saved first so that the users saved next can refer to them. Deletions come after
     * the upserts: members of a deleted group, including ones just saved, are moved to the flag-1
     * group. A user who appears in both groupUsers and deleteGroupUser ends up removed.
     */
    fun saveUserInfo(contactResult: ContactResult) {
        saveUserGroup(contactResult)
        for (model in contactResult.groupUsers) {
            val user = mapperUser(model)
            val users = userDao.queryBuilder().where(com.torravel.health.domain.user.dao.UserDao.Properties.ServerId.eq(user.serverId)).build().forCurrentThread().list()
            if (users.size > 0)
                userDao.update(user)
            else
                userDao.insert(user)
        }
        for (groupId in contactResult.deleteGroup) {
            deleteGroup(groupId)
        }
        for (userId in contactResult.deleteGroupUser) {
            deleteUser(userId)
        }
    }


}
