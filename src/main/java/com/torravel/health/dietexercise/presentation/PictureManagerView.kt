/*
 * The screen contract that receives grouped food lists and a confirmation that a multiple-item
 * delete finished.
 */
package com.torravel.health.dietexercise.presentation

import com.torravel.health.base.Presenter
import com.torravel.health.clubcircle.apiresult.FoodData

interface PictureManagerView: Presenter.TitleBarView{
    fun rendView(foodList: List<List<FoodData>>)
    fun deleteMultipleFoodSuccess()
}
