/*
 * View contract: it receives the category list, then log-upload progress and the upload outcome.
 */
package com.torravel.health.system.view.behavior

import com.torravel.health.base.Presenter

interface FeedBackTypeView: Presenter.View{
    fun rendView(typeList : MutableList<FeedBackData>)
    fun uploadingLog()
    fun uploadResult(success:Boolean)
}
