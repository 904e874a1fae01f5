package com.torravel.health.other.widget.dialog

import android.app.ActivityManager
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.torravel.health.R
import com.torravel.health.base.BaseApplication
import com.torravel.health.domain.other.sp.SpHelper
import com.torravel.health.measure.view.activity.Html5Activity
import com.torravel.health.user.view.activity.ProtocolActivity

class ProtocolAndPrivicyDialog(val mContext: Context) : Dialog(mContext, R.style.myDialogTheme) {

    private var tipTv: TextView? = null
    private var agreeBtn:Button? = null
    private var disagreeTv:TextView? = null
    private var mHandler: Handler = Handler()
    private var img:ImageView? = null

    /**
     * Back is consumed so the dialog can only be closed through the agree or disagree actions.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return super.dispatchKeyEvent(event)
    }


    /**
     * 将欢迎语中第一个和最后一个《》包围的内容设为可点击链接
     */
    fun initTips() {
        val spanableString = SpannableStringBuilder();
        val welcomeText = mContext.getString(R.string.welcom_to_dravanex)
        spanableString.append(welcomeText)
        // Each span covers the brackets as well; +1 because the span end is exclusive. The string
        // must contain 《 and 》, or indexOf gives -1 and setSpan throws. With a single pair, both
        // spans cover the same text.
        val startIndex1 = welcomeText.indexOf("《")
        val endIndex1 = welcomeText.indexOf("》")+1
        val startIndex2 = welcomeText.lastIndexOf("《")
        val endIndex2 = welcomeText.lastIndexOf("》")+1
        spanableString.setSpan(object :ClickableSpan(){
            override fun onClick(widget: View) {
                context.startActivity(ProtocolActivity.getCallIntent(context))
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }, startIndex1, endIndex1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanableString.setSpan(ForegroundColorSpan(Color.parseColor("#42BB53")), startIndex1, endIndex1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanableString.setSpan(object :ClickableSpan(){
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }

            override fun onClick(widget: View) {
                mHandler.post { mContext.startActivity(Html5Activity.getCallIntent(mContext)) }
            }

        }, startIndex2, endIndex2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanableString.setSpan(ForegroundColorSpan(Color.parseColor("#42BB53")), startIndex2, endIndex2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Without LinkMovementMethod, taps never reach the ClickableSpans.
        tipTv?.movementMethod = LinkMovementMethod.getInstance()
        tipTv?.text = spanableString
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.protocol_privicy_dialog)
        tipTv = findViewById(com.dravanex.tian.R.id.tipTv)
        agreeBtn = findViewById(R.id.agreeBtn)
        disagreeTv = findViewById(R.id.disagreeTv)
        img = findViewById(R.id.img)
        // Both views are measured unconstrained to get their natural heights.
        img?.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        setCanceledOnTouchOutside(false)
        val window = getWindow()!!
        val decorView = window.decorView
        decorView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        val decorViewHeight = decorView.measuredHeight
        val imgHeight = img?.measuredHeight
        val layoutParams = window.attributes
        layoutParams.dimAmount = 0.3f
        // The window height is the decor's natural height plus the image's, e.g. 800 px plus 200
        // px gives 1000 px.
        layoutParams.height = decorViewHeight + imgHeight!!
        window.attributes = layoutParams
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)

        initTips()

        agreeBtn?.setOnClickListener {
             // The SDK is initialized before the flag is stored. commit() writes synchronously, so
             // "is_agree" is saved before the dialog closes.
             BaseApplication().initSDK()
             SpHelper.getInstance().configEditor.putBoolean("is_agree", true).commit()
            dismiss()
        }

        disagreeTv?.setOnClickListener {
            val manager = mContext.applicationContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val mList:MutableList<ActivityManager.AppTask>  = manager.appTasks
            // Declining finishes and removes every task of the app, closing it rather than just
            // the dialog.
            mList.forEach { it.finishAndRemoveTask() }
        }
    }
}
