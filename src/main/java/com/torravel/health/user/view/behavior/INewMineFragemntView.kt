/*
 * A view contract that receives the NewMineModel list to render, beyond INavigateView's
 * navigation.
 */
package com.torravel.health.user.view.behavior

import com.torravel.health.base.view.behavior.INavigateView
import com.torravel.health.user.model.NewMineModel

interface INewMineFragemntView : INavigateView {
    fun renderNewMineModel(dataList: ArrayList<NewMineModel>)
}
