/*
 * Holds one sport record parsed by Gson from JSON keys such as calorie and duration_value, with
 * category and categoryName filled in locally. The sportCode is matched against
 * FoodQueryConstant.categoryNamesEn to get a category index. setCategoryString should run before
 * sportDataToFoodModel, which copies category into the FoodModel, or the model gets the default 6.
 */
package com.torravel.health.clubcircle.apiresult

import com.torravel.health.dietexercise.constant.FoodQueryConstant
import com.torravel.health.dietexercise.model.FoodModel
import com.google.gson.annotations.SerializedName

data class SportData(
    @SerializedName("id")
    var recordId: Long = 0,
    @SerializedName("calorie")
    var calories: Int = 0,
    @SerializedName("image_url")
    var imageUrl: String = "",
    @SerializedName("sport_id")
    var sportId: Long = 0,
    @SerializedName("code")
    var sportCode: String = "",
    var category: Int = 6,
    var categoryName: String = "",
    @SerializedName("duration_value")
    var durationValue: String = "",
    var updateFlag: Int? = null,
    var deleteFlag: Int? = null,
    @SerializedName("name")
    var sportName : String = ""
) {

    fun buildCategory(): Int {
        FoodQueryConstant.categoryNamesEn.forEachIndexed { index, it ->
            if (sportCode == it) {
                return index
            }
        }
        // Falls back to 6 when no code matches, the same value as the field default.
        return 6
    }

    fun setCategoryString() {
        FoodQueryConstant.categoryNamesEn.forEachIndexed { index, it ->
            if (sportCode == it) {
                category = index
                // Sport names start at category index 6, so a match at index 7 reads
                // categorySportNames[1].
                categoryName = FoodQueryConstant.categorySportNames[category - 6]
                return@setCategoryString
            }
        }
    }

    fun sportDataToFoodModel(): FoodModel {
        val foodModel = FoodModel()
        foodModel.recordId = recordId
        foodModel.recordCal = calories
        foodModel.category = category
        foodModel.name = sportName
        return foodModel
    }
}
