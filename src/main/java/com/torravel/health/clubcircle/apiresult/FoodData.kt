package com.torravel.health.clubcircle.apiresult

import com.torravel.health.dietexercise.constant.FoodQueryConstant
import q4.c_2

/**
 * 食物信息
 */
data class FoodData(

    // 记录ID
    @c_2("id")
    var recordId: Long = 0,
    // 热量
    @c_2("calorie")
    var calories: Int = 0,
    // 数量描述eg:两个
    @c_2("demo")
    var demo: String = "1个",
    // 图片地址
    @c_2("image_url")
    var imageUrl: String = "",
    // 上传的图片url，默认与imageUrl相同
    var uploadImageUrl: String? = imageUrl,

    // 食物ID
    @c_2("food_id")
    var foodId: Long = 0,
    // 食物来源类型
    @c_2("food_type")
    var foodType: Int = 0,
    // 食物类型
    var category: Int = 0,
    // 食物类型名称
    var categoryName: String = "",
    // 食物类型类型码
    @c_2("code")
    var foodCode: String = "",
    // 更新标记
    var updateFlag: Int? = null,
    // 删除标记
    var deleteFlag: Int? = null,

    // 食物名称
    @c_2("name")
    var foodName: String = ""
) {

    /**
     * Looks up foodCode in categoryNamesEn and uses the matching index for both category and
     * categoryFoodsNames, so the two lists must stay in the same order. The first match wins. With
     * no match, category and categoryName keep their previous values.
     */
    fun setCategoryString() {
        for (i in FoodQueryConstant.categoryNamesEn.indices) {
            if (foodCode == FoodQueryConstant.categoryNamesEn[i]) {
                category = i
                categoryName = FoodQueryConstant.categoryFoodsNames[i]
                break
            }
        }
    }
}
