/*
 * Saves or deletes a delivery address through AddressStore, each behind a progress subscriber
 * bound to the view. Both paths end in the same view.onSuccess, and only when the returned status
 * has isSuccess set.
 */
package com.torravel.health.user.presentation.presenter

import com.torravel.health.base.ApiResult
import com.torravel.health.base.Presenter
import com.torravel.health.base.ProgressSubscriber
import com.torravel.health.user.model.AddressModel
import com.torravel.health.user.store.AddressStore

/**
 * 新建收货地址
 */
class AddressNewPresenter(view: AddressNewView) : Presenter<AddressNewView>(view) {

    fun saveAddress(address:AddressModel){
        AddressStore.saveAddress(address).subscribe(object : ProgressSubscriber<ApiResult.Status>(view){
            override fun onNext(t: ApiResult.Status) {
                // A status without isSuccess triggers nothing in this class.
                if(t.isSuccess){
                    view.onSuccess()
                }
            }

        })
    }

    /**
     * Deletion reports through the same onSuccess as saving, so the view cannot tell the two apart
     * from the callback alone.
     */
    fun deleteAddress(addressId:Long){
        AddressStore.deleteAddress(addressId).subscribe(object : ProgressSubscriber<ApiResult.Status>(view){
            override fun onNext(t: ApiResult.Status) {
                if(t.isSuccess){
                    view.onSuccess()
                }
            }

        })
    }

}
