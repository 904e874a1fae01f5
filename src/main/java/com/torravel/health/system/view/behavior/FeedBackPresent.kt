/*
 * Builds the feedback category list for a FeedBackTypeView and acts on the user's choice. initData
 * reads the labels from resources and passes them to rendView. choseFeedBackType starts a log
 * upload for code 4 and reports it through uploadingLog and then uploadResult, and for any other
 * code it opens FeedBackActivity with that code.
 */
package com.torravel.health.system.view.behavior

import com.torravel.health.R
import com.torravel.health.base.Presenter
import com.torravel.health.domain.other.log.BleUploadCallback
import com.torravel.health.domain.other.log.LogUtils
import com.torravel.health.system.view.activity.FeedBackActivity

class FeedBackPresent(view: FeedBackTypeView) : Presenter<FeedBackTypeView>(view) {
    override fun initData() {
        val list = mutableListOf<FeedBackData>()
        // Entries are listed in display order, not numeric order: codes 3, 2, 4, 1, 0. Code 4 is
        // the log-upload entry that choseFeedBackType handles on its own.
        list.add(buildUnitData(view.ctx.resources.getString(R.string.feedBack_BLE), 3))
        list.add(buildUnitData(view.ctx.resources.getString(R.string.feedBack_use), 2))
        list.add(buildUnitData(view.ctx.resources.getString(R.string.LogUpload), 4))
        list.add(buildUnitData(view.ctx.resources.getString(R.string.feedBack_advice), 1))
        list.add(buildUnitData(view.ctx.resources.getString(R.string.feedBack_other), 0))
        view.rendView(list)
    }

    fun buildUnitData(name : String, type : Int) = FeedBackData(name, type)

    /**
     * Only dialog-originated choices act; a call with fromDialog left at its false default does
     * nothing.
     */
    fun choseFeedBackType(type: Int, fromDialog: Boolean = false) {
        if (fromDialog){
            if (type == 4){
                //上传日志
                LogUtils.bleLogger.uploadLogBtn(object :BleUploadCallback{
                    override fun uolpadResult(b: Boolean) {
                        // The upload outcome reaches the view only through this callback.
                        view.uploadResult(b)
                    }
                })
                // The view is marked as uploading after the upload request has been issued.
                view.uploadingLog()
            }else {
                // Every code other than 4 goes to the feedback form, which receives the code.
                view.ctx.startActivity(FeedBackActivity.getCallIntent(view.ctx,type))
            }
        }
    }
}
