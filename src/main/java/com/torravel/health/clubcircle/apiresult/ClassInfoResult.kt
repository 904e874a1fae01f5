/*
 * Carries a circle's member list, its permission entries and the current class flag, which Gson
 * fills from the keys named in SerializedName.
 */
package com.torravel.health.clubcircle.apiresult

import com.google.gson.annotations.SerializedName

data class ClassInfoResult(@SerializedName("club_user_list")
                      val userArray: MutableList<ClassMember>,
                      @SerializedName("purview")
                      val purviewList: MutableList<PurViewModel>,
                      @SerializedName("current_class_flag")
                      val classFlag: Int)
