/*
 * The screen contract that receives the mapped girth rows from UserGirthPresenter.
 */
package com.torravel.health.user.presenter

import com.torravel.health.base.Presenter
import com.torravel.health.user.model.GirthModel
import java.util.ArrayList

interface UserGirthView : Presenter.TitleBarView {
  fun initGirthData(girthList: ArrayList<GirthModel>)
}
