/*
 * Fetches the stored address list through AddressStore whenever the presenter resumes and hands
 * the whole list to the view.
 */
package com.torravel.health.user.presentation.presenter

import com.torravel.health.base.Presenter
import com.torravel.health.base.TitleBarSubscriber
import com.torravel.health.user.model.AddressModel
import com.torravel.health.user.store.AddressStore

/**
 * 地址列表
 */
class AddressListPresenter(view: AddressListView) : Presenter<AddressListView>(view) {

    override fun onResume() {
        // The title-bar subscriber ties the request's feedback to the view's title bar, so only
        // onNext needs handling here.
        AddressStore.getAddressList().subscribe(object : TitleBarSubscriber<List<AddressModel>>(view.titleBar){
            override fun onNext(t: List<AddressModel>) {
                view.render(t)
            }

        })
    }
}
