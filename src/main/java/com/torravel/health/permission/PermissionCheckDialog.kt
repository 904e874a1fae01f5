/*
 * Shows a title, a message and two buttons, and reports taps through the nested OnClickListener.
 * The four-argument constructor stores the texts and listener, and onCreate then inflates the
 * layout, sizes the window and binds the views in that order. The texts must therefore be set
 * before the dialog is first shown. The buttons don't close the dialog themselves: the listener
 * receives the dialog and decides whether to dismiss it.
 */
package com.torravel.health.permission

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import com.torravel.health.R

class PermissionCheckDialog : Dialog {

    private var mTitle = ""
    private var mMsg = ""
    private var mOnClickListener: OnClickListener? = null

    /**
     * When only this constructor is used, the title and message stay empty and there is no
     * listener, so button taps do nothing.
     */
    constructor(context: Context, themeRes: Int = R.style.myDialogTheme) : super(context, themeRes)

    constructor(context: Context, title: String, msg: String, onClickListener: OnClickListener)
            : this(context, R.style.myDialogTheme) {
        mTitle = title
        mMsg = msg
        mOnClickListener = onClickListener
    }

    // 点击对话框内的点击事件监听回调器
    interface OnClickListener {
        fun onCancelBtnClick(dialog: PermissionCheckDialog)

        fun onOkBtnClick(dialog: PermissionCheckDialog)
    }

    /**
     * Converts dp to pixels with the screen density, e.g. 47dp at density 2.0 gives 94px.
     */
    private fun dp2px(dp: Float): Float =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)

    /* 初始化对话框的样式和位置 */
    private fun initDialog() {
        // Left and right padding of 47dp, together with the MATCH_PARENT width below, keeps the
        // dialog inset from both screen edges.
        window?.decorView.let {
            //背景距离屏幕左右间隔,单位dp
            it?.setPadding(dp2px(47f).toInt(), 0, dp2px(47f).toInt(), 0)
        }

        val attributes = window?.attributes

        attributes?.gravity = Gravity.CENTER

        attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT

        attributes?.height = ViewGroup.LayoutParams.WRAP_CONTENT

        attributes?.dimAmount = 0.4f

        // The changed attributes take effect only once they are assigned back to the window.
        window?.attributes = attributes

        // 点击对话框以外可以取消对话框
        setCanceledOnTouchOutside(true)
        // 点击返回键可以取消弹框
        setCancelable(true)
    }

    /* 初始化对话框的控件的点击监听器 */
    private fun initView() {
        // These lookups depend on dialog_permission_check holding these ids, and they work only
        // after setContentView.
        findViewById<TextView>(R.id.tv_title).text = mTitle
        findViewById<TextView>(R.id.tv_content_msg).text = mMsg

        // 取消按钮的点击监听器
        findViewById<TextView>(R.id.tv_btn_left).setOnClickListener {
            mOnClickListener?.onCancelBtnClick(this)
        }

        // 确认按钮的点击监听器
        findViewById<TextView>(R.id.tv_btn_right).setOnClickListener {
            mOnClickListener?.onOkBtnClick(this)
        }
    }

    override fun show() {
        super.show()
    }

    override fun dismiss() {
        super.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before initView, because the findViewById calls need the inflated
        // views.
        setContentView(R.layout.dialog_permission_check)
        initDialog()
        initView()
    }
}
