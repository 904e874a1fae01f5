/*
 * Runs the account-deletion screen. It lists fixed deletion reasons in a RecyclerView, shows a tip
 * whose bracketed part opens the protocol screen, and opens a confirmation dialog from the bottom
 * button. initData fills the reasons list once and passes it to both the adapter and the dialog. A
 * local-broadcast receiver registered in initData rereads the checked flags on each
 * "action_select_reasons" broadcast to enable or disable the button. onDestroy dismisses the
 * dialog and unregisters the receiver, so registration and unregistration stay paired over the
 * activity's life.
 */
package com.torravel.health.user.view.activity

import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import android.annotation.TargetApi
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Build
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout

import androidx.annotation.ColorRes
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.torravel.health.R
import com.torravel.health.base.view.activity.BaseActivity
import com.torravel.health.domain.other.drawable.GradientDrawableUtils
import com.torravel.health.other.widget.dialog.DeleteAccountDialog
import com.torravel.health.user.view.adapter.DeleteReasonAdapter
import com.torravel.health.user.view.adapter.DeleteReasonBean

import org.jetbrains.anko.textColor


class DeleteAccountActivity : BaseActivity() {
    /**
     * Each view is looked up on first access, so none of these may be read before the layout from
     * getResId is in place; the !! turns a missing id into an immediate exception.
     */
    private val tipTv by lazy { findViewById<TextView>(R.id.tipTv)!! }
    private val logoutBtn by lazy { findViewById<Button>(R.id.logoutBtn)!! }
    private val recyclerView by lazy { findViewById<RecyclerView>(R.id.recyclerView)!! }
    private val bottomLl by lazy { findViewById<LinearLayout>(R.id.bottomLl)!! }


    private var adapter: DeleteReasonAdapter?=null

    /**
     * Shared reason list: it is empty until initReasons runs, and the same list object is handed
     * to the adapter and the dialog.
     */
    private val reasons:ArrayList<DeleteReasonBean> by lazy {
        ArrayList<DeleteReasonBean>()
    }

    /**
     * Built lazily on the first button tap, by which time initReasons has filled the list it
     * receives.
     */
    private val mDialog: DeleteAccountDialog by lazy {
        DeleteAccountDialog(context, themeColor,reasons)
    }

    override fun getResId(): Int = R.layout.delete_account_activity

    private val mReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when(intent?.action){
                "action_select_reasons"->{
                    Log.d("yd",reasons.toString())
                    // Scans in order. The first checked reason enables the button with the theme
                    // colour and returns. Each unchecked reason met before it sets the disabled
                    // state. For [unchecked, checked, ...] the button is disabled at index 0, then
                    // enabled at index 1. If none is checked it ends disabled, and an empty list
                    // leaves it unchanged.
                    for (i in 0 until reasons.size){
                        if(reasons[i].checked){
                            logoutBtn.isEnabled=true
                            logoutBtn.setBackground(GradientDrawableUtils.getDrawable(themeColor))
                            return
                        }else{
                            logoutBtn.isEnabled=false
                            logoutBtn.setBackground(GradientDrawableUtils.getDrawable(Color.parseColor("#C4C5CC")))
                        }
                    }
                }
            }
        }
    }

    /**
     * Adds five reasons from string resources, all unchecked; calling it a second time would add
     * duplicates.
     */
    private fun initReasons(){
        reasons.add(DeleteReasonBean(context.resources.getString(R.string.no_help),R.drawable.delete_reason_nor,false))
        reasons.add(DeleteReasonBean(context.resources.getString(R.string.bad_experience),R.drawable.delete_reason_nor,false))
        reasons.add(DeleteReasonBean(context.resources.getString(R.string.find_better),R.drawable.delete_reason_nor,false))
        reasons.add(DeleteReasonBean(context.resources.getString(R.string.many_accounts),R.drawable.delete_reason_nor,false))
        reasons.add(DeleteReasonBean(context.resources.getString(R.string.other),R.drawable.delete_reason_nor,false))
    }

    private fun initTip() {
        val sp = SpannableStringBuilder()
        val s = context.resources.getString(R.string.tips)
        sp.append(s)
        // The span runs from the 《 mark up to but not including 》, so the opening mark is coloured
        // and clickable and the closing one is not. Both marks must be present with 《 first, since
        // a -1 or reversed range makes setSpan throw.
        val start = s.indexOf("《")
        val end = s.indexOf("》")
        sp.setSpan(object : ClickableSpan() {
            override fun onClick(view: View) {
                context.startActivity(ProtocolActivity.getCallIntent(context))
            }

            override fun updateDrawState(ds: TextPaint) {
                // Leaves the link marked by the colour span alone, without an underline.
                ds.setUnderlineText(false)
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        sp.setSpan(ForegroundColorSpan(themeColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // LinkMovementMethod is what lets the ClickableSpan receive taps.
        tipTv.movementMethod = LinkMovementMethod.getInstance()
        tipTv.text = sp
    }

    /**
     * Clears translucent status mode and lets the window draw the bar background, so the colour
     * resolved from the resource takes effect.
     */
    private fun setStatusBarColor(activity: Activity, @ColorRes colorRes: Int) {
        val window = activity.window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = activity.resources.getColor(colorRes)
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private fun transparencyBar(activity: Activity) {
        val window = activity.window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        //如果想让layout覆盖到statebar，就这么写。如果想让状态栏常驻屏幕上面an，就不用加这个flag
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    }

    override fun initData() {
        // Registered before initReasons runs; the receiver only reads the list, so an early
        // broadcast would loop over nothing and change nothing.
        val intentFilter = IntentFilter("action_select_reasons")
        LocalBroadcastManager.getInstance(this).registerReceiver(mReceiver, intentFilter)
        setStatusBarColor(this, R.color.white)
        val decorView = window.decorView
        // Replaces all system UI visibility flags with the light-status-bar flag, giving dark
        // icons over the white bar set just above.
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        titleBar?.let { bar ->
            bar.setCaptionText("注销账号")
            bar.titleTv.textColor = Color.parseColor("#313233")
            bar.titleTv.textSize=18f
        }
        // Must come before the adapter is created so that the adapter is given the filled list.
        initReasons()
        recyclerView.layoutManager=LinearLayoutManager(context)
        adapter= DeleteReasonAdapter(context,themeColor,reasons)
        recyclerView.adapter=adapter

        initTip()
        logoutBtn.setOnClickListener {
            mDialog.show()
        }
        findViewById<LinearLayout>(R.id.bottomLl)!!.addOnLayoutChangeListener(object :View.OnLayoutChangeListener{
            override fun onLayoutChange(
                v: View?,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // Hide the bottom bar while the layout is shrunk (e.g. by the soft keyboard)
                if((bottom-oldBottom)<-1){
                    // A drop of more than 1 px in the bottom edge counts as shrinking: oldBottom
                    // 1920 and bottom 1100 give -820 and hide the bar, while an unchanged or
                    // taller layout shows it again.
                    bottomLl.visibility=View.INVISIBLE
                }else{
                    bottomLl.visibility=View.VISIBLE
                }
            }

        })
    }

    override fun onDestroy() {
        // Dismissing here keeps a showing dialog from outliving its window.
        if(mDialog!=null && mDialog.isShowing){
            mDialog.dismiss()
        }
        // Pairs with the registration in initData.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mReceiver)
        super.onDestroy()
    }

    companion object {

        /**
         * Builds an explicit intent with no extras; the screen reads no arguments.
         */
        fun getCallIntent(context: Context): Intent {
            return Intent(context, DeleteAccountActivity::class.java)
        }
    }
}
