/*
 * Subscriber that shows a spinner dialog from onStart until the stream completes or fails. On
 * failure it prints the stack trace in debug builds. It shows a toast only for BizErrorException
 * or MyNetworkException with a non-empty message; other errors get no toast.
 */
package com.torravel.health.base

import android.app.ProgressDialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.widget.Toast
import com.torravel.health.base.view.behavior.INavigateView
import com.torravel.health.domain.base.exception.BizErrorException
import com.torravel.health.domain.base.exception.MyNetworkException
import com.torravel.health.domain.other.log.LogUtils
import com.torravel.health.domain.other.string.StringUtils
import rx.Subscriber

/**
 * The application context must be a BaseApplication, because the dialog reads its theme color.
 */
abstract class ProgressSubscriber<T>(val context: Context) : Subscriber<T>(){

    constructor(view: INavigateView):this(view.context)
    constructor(view: Presenter.View):this(view.ctx)


    override fun onStart() {
        progressDialog.show()
    }

    override fun onCompleted() {
        progressDialog.dismiss()
    }

    override fun onError(e: Throwable) {
        progressDialog.dismiss()
        if(LogUtils.DEBUG){
            e.printStackTrace()
        }
        if(e is BizErrorException || e is MyNetworkException){
            if(StringUtils.isNotEmpty(e.message)){
                Toast.makeText(context, e.message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Ignores results by default; subclasses override it to use each value.
     */
    override fun onNext(t: T) {

    }

    /**
     * Created on the first onStart. Any dismissal of the dialog unsubscribes, including the
     * dismissals from onCompleted and onError.
     */
    val progressDialog by lazy {
        ProgressDialog(context).apply {
            ColorDrawable((context.applicationContext as BaseApplication).themeColor).apply {
                setProgressStyle(ProgressDialog.STYLE_SPINNER)
            }
            setMessage("正在加载")
            setOnDismissListener {
                unsubscribe()
            }
        }
    }
}
