/*
 * View contract for the address list: a title-bar view that also draws the fetched addresses.
 */
package com.torravel.health.user.presentation.presenter

import com.torravel.health.base.Presenter
import com.torravel.health.user.model.AddressModel

/**
 * 收货地址列表
 */

interface AddressListView:Presenter.TitleBarView{
    fun render(addresses:List<AddressModel>)
}
