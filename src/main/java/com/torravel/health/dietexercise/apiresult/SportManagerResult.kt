package com.torravel.health.dietexercise.apiresult

import com.google.gson.annotations.SerializedName
import com.torravel.health.clubcircle.apiresult.SportData

/**
 *
 *
 * 计划、正则方式管理日记的结果
 */
data class SportManagerResult(@SerializedName("sport_ary")
                              val sportAry: List<List<SportData>>,
                              @SerializedName("consume_calorie")
                              val consumeCal: Int)
