package com.torravel.health.dietexercise.apiresult

import com.google.gson.annotations.SerializedName
import com.torravel.health.clubcircle.apiresult.FoodData

/**
 *
 * 图片方式管理日记的结果
 */
data class PictureManagerResult(@SerializedName("food_ary")
                                val foodAry: List<List<FoodData>>,
                                @SerializedName("intake_calorie")
                                val intakeCal: Int)
