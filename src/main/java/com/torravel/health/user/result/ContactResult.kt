/*
 * Holds the Gson-mapped contact payload: groups, group members, ids of deleted groups and members,
 * and the last_updated_at string.
 */
package com.torravel.health.user.result

import com.torravel.health.user.model.GroupModel
import com.torravel.health.user.model.GroupUserModel
import com.google.gson.annotations.SerializedName
data class ContactResult(

        @SerializedName("group_name_ary") val groups: List<GroupModel>,
        @SerializedName("group_user_ary") val groupUsers: List<GroupUserModel>,
        @SerializedName("delete_group_name_ary") val deleteGroup: List<Long>,
        @SerializedName("delete_group_user_ary") val deleteGroupUser: List<Long>,
        @SerializedName("last_updated_at") var lastTime: String) {
    /**
     * This is true only when all four lists are empty, and lastTime is ignored. For example, a
     * single deleted group id makes it false.
     */
    fun isNotChange() = groups.size == 0 && groupUsers.size == 0 && deleteGroup.size == 0 && deleteGroupUser.size == 0
}
