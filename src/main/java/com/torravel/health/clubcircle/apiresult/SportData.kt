package com.torravel.health.clubcircle.apiresult

import com.torravel.health.dietexercise.constant.FoodQueryConstant
import com.torravel.health.dietexercise.model.FoodModel
import json.JsonKey

data class SportData(
    @JsonKey("id")
    var recordId: Long = 0,
    @JsonKey("calorie")
    var calories: Int = 0,
    @JsonKey("image_url")
    var imageUrl: String = "",
    @JsonKey("sport_id")
    var sportId: Long = 0,
    @JsonKey("code")
    var sportCode: String = "",
    var category: Int = 6,
    var categoryName: String = "",
    @JsonKey("duration_value")
    var durationValue: String = "",
    var updateFlag: Int? = null,
    var deleteFlag: Int? = null,
    @JsonKey("name")
    var sportName : String = ""
) {

    /**
     * First matching code wins; an unknown code returns 6, the same default as category.
     */
    fun buildCategory(): Int {
        FoodQueryConstant.categoryNamesEn.forEachIndexed { index, it ->
            if (sportCode == it) {
                return index
            }
        }
        return 6
    }

    fun setCategoryString() {
        FoodQueryConstant.categoryNamesEn.forEachIndexed { index, it ->
            if (sportCode == it) {
                category = index
                // Sport names begin at index 6 of categoryNamesEn, so a match at 6 reads
                // categorySportNames[0]. With no match, both fields stay unchanged.
                categoryName = FoodQueryConstant.categorySportNames[category - 6]
                return@setCategoryString
            }
        }
    }

    /**
     * Copies four fields only; category keeps its default 6 unless setCategoryString ran first.
     */
    fun sportDataToFoodModel(): FoodModel {
        val foodModel = FoodModel()
        foodModel.recordId = recordId
        foodModel.recordCal = calories
        foodModel.category = category
        foodModel.name = sportName
        return foodModel
    }
}
