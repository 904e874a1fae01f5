/*
 * Base class for the app's dialogs. onCreate fixes the set-up order: view binding or layout id,
 * then view, data and listeners. Helpers convert dp to pixels and paint views with rounded,
 * stroked backgrounds. The nested BaseBuilder collects gravity, dim amount, theme and a cancel
 * flag, and initDialog copies them onto a built dialog's window. Subclasses supply the layout, the
 * three init steps and, for builders, the builder instance and build.
 */
package com.torravel.health.other.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.imagepicker.util.Utils
import com.torravel.health.R
import androidx.viewbinding.ViewBinding

abstract class BaseDialog(context: Context,themeResId:Int=R.style.qnPlusDialogTheme):Dialog(context,themeResId) {
    interface ItemOnClickListener {
        fun onItemClick()
    }

    protected var mViewBinding: ViewBinding? = null

    /**
     * Scales by the display density, so at a density of 2.0 an input of 8dp gives 16px.
     */
    protected fun dp2px(dp: Float): Float {
        val scale = context.resources.displayMetrics
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, scale)
    }



    protected open fun initViewBinding() {}
    /**
     * Both colours here are resource ids resolved through ContextCompat. cornerRadius is in dp and
     * is converted, but strokeWidth is passed on unchanged as pixels.
     */
    protected fun setViewBackground(
        view: View,
        backgroundColor: Int = R.color.color9,
        cornerRadius: Float = 0f,
        strokeWidth: Int = 0,
        strokeColor: Int = R.color.color9
    ) {
        view.background = GradientDrawable().apply {
            setColor(ContextCompat.getColor(context, backgroundColor))
            setCornerRadius(dp2px(cornerRadius))
            setStroke(strokeWidth, ContextCompat.getColor(context, strokeColor))
        }
    }

    /**
     * Works like setViewBackground, except the colours are already colour ints, not resource ids.
     */
    protected fun setViewBackgroundDirect(
        view: View,
        backgroundColor: Int = Color.WHITE,
        cornerRadius: Float = 0f,
        strokeWidth: Int = 0,
        strokeColor: Int = Color.WHITE
    ) {
        view.background = GradientDrawable().apply {
            setColor(backgroundColor)
            setCornerRadius(dp2px(cornerRadius))
            setStroke(strokeWidth, strokeColor)
        }
    }



    abstract fun initListener()
    abstract fun initData()

    abstract fun initView()
    public abstract fun setLayoutId(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before setContentView so that a subclass can set mViewBinding here. If it stays
        // null, the layout id from setLayoutId is used instead.
        initViewBinding()
        if (mViewBinding != null) {
            setContentView(mViewBinding!!.root)
        } else {
            setContentView(setLayoutId())
        }
        // These steps run only after the content view is set, so they can reach its views.
        // Listeners are attached last, after initData.
        initView()
        initData()
        initListener()
    }

    /**
     * B is the concrete builder type, so each setter returns dialogBuilder and calls can be
     * chained without casts.
     */
    abstract class BaseBuilder<B,D : BaseDialog> (protected var context: Context){
        protected var themeResId : Int = R.style.myDialogTheme
        protected var mGravity = Gravity.CENTER
        protected var outSideClickDismiss: Boolean = true
        protected var alpha: Float = 0.4f

        open fun setGravity(gravity: Int): B {
            mGravity = gravity
            return dialogBuilder
        }

        open fun setAlpha(a: Float): B {
            alpha = a
            return dialogBuilder
        }

        open fun setOutSideClickDismiss(a:Boolean):B{
            outSideClickDismiss = a
            return dialogBuilder
        }

        open fun setThemeResId(res: Int): B {
            themeResId = res
            return dialogBuilder
        }

        /**
         * Subclasses set this to the builder itself, so each setter can return it typed as B.
         */
        protected abstract var dialogBuilder: B


        abstract fun build(): D

        /**
         * Call this after build. It adds 40dp of padding left and right to the window's decor view
         * and makes the window full width and content height, placed at mGravity. It also uses
         * alpha as the dim amount for what lies behind the dialog.
         */
        open fun initDialog(dialog: D) {
            dialog.window?.decorView?.setPadding(
                Utils.dp2px(context, 40f),
                0,
                Utils.dp2px(context, 40f),
                0
            )
            val lp: WindowManager.LayoutParams? = dialog.window?.attributes
            lp?.gravity = mGravity
            lp?.width = WindowManager.LayoutParams.MATCH_PARENT
            lp?.height = WindowManager.LayoutParams.WRAP_CONTENT
            lp?.dimAmount = alpha
            dialog.window?.attributes = lp
            dialog.setCanceledOnTouchOutside(outSideClickDismiss)
            // Touch-outside dismissal and cancelling, such as with the back key, both follow the
            // same flag, so false turns off both.
            dialog.setCancelable(outSideClickDismiss)
        }

    }
}
