/*
 * Callbacks CircleDetailPresenter makes: the loaded circle, then the join or exit outcome.
 */
package com.torravel.health.clubcircle.view.presenter

import com.torravel.health.airhealth.model.CircleModel
import com.torravel.health.base.Presenter

interface CircleDetailView : Presenter.View {
    fun showCircle(data: CircleModel)
    fun onJoinSuccess()
    fun onExitSuccess()
}
