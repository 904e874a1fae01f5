/*
 * A marker contract that adds nothing to Presenter.TitleBarView; it types
 * SetUserPermissionPresenter's view.
 */
package com.torravel.health.user.presenter

import com.torravel.health.base.Presenter

interface SetUserPermissionView :Presenter.TitleBarView{
}
