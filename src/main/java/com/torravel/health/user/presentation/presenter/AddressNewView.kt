package com.torravel.health.user.presentation.presenter

import com.torravel.health.base.Presenter

/**
 * 新建收货地址
 */

interface AddressNewView:Presenter.PostDataView
