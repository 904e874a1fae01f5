/*
 * Callbacks that AccountManagerPresenter uses to return bind and unbind results, together with the
 * ids and type it was given.
 */
package com.torravel.health.user.presentation.impl

import com.torravel.health.base.Presenter

interface AccountManagerView : Presenter.TitleBarView {
    fun BindAccount(success: Boolean, wxOpenid: String?, wbOpenid: String?,
                    qqOpenid: String?, phone: String?, type: Int)

    fun UnBindAccount(wxOpenid: String?, wbOpenid: String?, qqOpenid: String?, type: Int)

}
