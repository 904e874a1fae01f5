/*
 * Holds one food record parsed from JSON with Gson, with the serialized keys mapped to the Kotlin
 * property names. The category and categoryName fields are filled by setCategoryString, which
 * looks up foodCode in FoodQueryConstant. uploadImageUrl takes imageUrl's value only when the
 * object is constructed, so later changes to imageUrl do not reach it.
 */
package com.torravel.health.clubcircle.apiresult

import com.torravel.health.dietexercise.constant.FoodQueryConstant
import com.google.gson.annotations.SerializedName

/**
 * 食物信息
 */
data class FoodData(

    // 记录ID
    @SerializedName("id")
    var recordId: Long = 0,
    // 热量
    @SerializedName("calorie")
    var calories: Int = 0,
    // 数量描述eg:两个
    @SerializedName("demo")
    var demo: String = "1个",
    // 图片地址
    @SerializedName("image_url")
    var imageUrl: String = "",
    // 上传的图片url，默认与imageUrl相同
    var uploadImageUrl: String? = imageUrl,

    // 食物ID
    @SerializedName("food_id")
    var foodId: Long = 0,
    // 食物来源类型
    @SerializedName("food_type")
    var foodType: Int = 0,
    // 食物类型
    var category: Int = 0,
    // 食物类型名称
    var categoryName: String = "",
    // 食物类型类型码
    @SerializedName("code")
    var foodCode: String = "",
    // 更新标记
    var updateFlag: Int? = null,
    // 删除标记
    var deleteFlag: Int? = null,

    // 食物名称
    @SerializedName("name")
    var foodName: String = ""
) {

    /**
     * Scans categoryNamesEn in order and uses the matching index for both category and the
     * parallel categoryFoodsNames array. For example, a foodCode equal to the third entry gives
     * category 2. If nothing matches, both fields keep their previous values.
     */
    fun setCategoryString() {
        for (i in FoodQueryConstant.categoryNamesEn.indices) {
            if (foodCode == FoodQueryConstant.categoryNamesEn[i]) {
                category = i
                categoryName = FoodQueryConstant.categoryFoodsNames[i]
                // Stops at the first match, so if the array has duplicate entries, the lower index
                // wins.
                break
            }
        }
    }
}
