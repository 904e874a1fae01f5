/*
 * Describes an account group read from JSON. It converts the group to the UserGroup database
 * entity and carries it as a Parcelable. Each group's expand state is kept in SpHelper under a key
 * built from a fixed prefix and groupId. The users list is declared in the class body, so it is
 * not parcelled and is ignored by equals and hashCode. A restored group therefore starts with an
 * empty list.
 */
package com.torravel.health.user.model

import android.os.Parcel
import android.os.Parcelable

import com.torravel.health.domain.other.sp.SpHelper
import com.torravel.health.domain.user.UserGroup

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * 账户分组实体
 */
data class GroupModel(
        @SerializedName("id")
        var groupId:Long = 0,

        @SerializedName("name")
        var groupName:String = "",

        @SerializedName("num")
        var groupNum:Int = 0,

        @SerializedName("group_order")
        var groupOrder:Int = 0,

        @SerializedName("default_flag")
        var defaultFlag:Int = 0 //用于标识默认分组

):Parcelable{

    /**
     * Reads the values in the order writeToParcel wrote them; groupName is always written as a
     * non-null string, so the !! holds.
     */
    constructor(source: Parcel) : this(
            source.readLong(),
            source.readString()!!,
            source.readInt(),
            source.readInt(),
            source.readInt()
    )

    //分组下的用户
    var users:List<GroupUserModel> = ArrayList()

    /**
     * defaultFlag becomes the entity's group flag; the users list is not copied into the entity.
     */
    fun getEntity(): UserGroup {
        val group = UserGroup()

        group.setServerId(groupId)
        group.setGroupName(groupName)
        group.setGroupFlag(defaultFlag)
        group.setGroupNum(groupNum)
        group.setGroupOrder(groupOrder)

        return group

    }

    fun getExtendStatus(): Boolean{
        // Key example: groupId 12 gives "key_group_extend_status_12". A group whose state was
        // never saved reads as collapsed (false).
        return SpHelper.getInstance().getBoolean(KEY_GROUP_EXTEND_STATUS+groupId, false)
    }

    fun setExtendStatus(extendStatus:Boolean) {
        val editor = SpHelper.getInstance().getConfigEditor()
        // Uses the same key as getExtendStatus, so any groups sharing an id also share one stored
        // state.
        editor.putBoolean(KEY_GROUP_EXTEND_STATUS+groupId, extendStatus)
        editor.apply()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeLong(groupId)
        writeString(groupName)
        writeInt(groupNum)
        writeInt(groupOrder)
        writeInt(defaultFlag)
    }

    override fun describeContents() = 0

    companion object {
        const val KEY_GROUP_EXTEND_STATUS = "key_group_extend_status_"

        @JvmField
        val CREATOR: Parcelable.Creator<GroupModel> = object : Parcelable.Creator<GroupModel> {
            override fun createFromParcel(source: Parcel): GroupModel = GroupModel(source)
            override fun newArray(size: Int): Array<GroupModel?> = arrayOfNulls(size)
        }
    }
}
