/*
 * Abstract base for the mine screen's presenter; it implements SetViewPresenter, so its view
 * arrives through setView.
 */
package com.torravel.health.user.presenter

import com.torravel.health.base.presentation.SetViewPresenter
import com.torravel.health.user.view.behavior.INewMineFragemntView

abstract class NewMineFragmentPresenter(view: INewMineFragemntView) : SetViewPresenter<INewMineFragemntView>
