/*
 * Builds the welcome screen in code with Anko: a vertical layout with a full background image and
 * a bottom row holding a register button and a login button. During initData, it shows a message
 * dialog if the launching intent asks for it. It then registers itself as the presenter's view and
 * shows the protocol and privacy dialog until the stored "is_agree" flag is true. The presenter
 * reports back through showNoticeDialog, and onDestroy dismisses each dialog the activity holds
 * before the superclass teardown.
 */
package com.torravel.health.main.view.activity

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.RelativeLayout

import com.torravel.health.R
import com.torravel.health.base.view.activity.NotNeedLoginActivity
import com.torravel.health.domain.other.sp.SpHelper
import com.torravel.health.extension.itemSpace
import com.torravel.health.main.presentation.impl.WelcomePresenterImpl
import com.torravel.health.main.view.behavior.IWelcomeView
import com.torravel.health.other.widget.dialog.MessageDialog
import com.torravel.health.other.widget.dialog.ProtocolAndPrivicyDialog
import com.torravel.health.user.presentation.impl.StopRegisterCheckSubscriber
import com.torravel.health.user.store.AddressStore
import com.torravel.health.user.view.activity.LoginActivity
import com.torravel.health.user.view.activity.UserRegisterActivity

import org.jetbrains.anko.*
import org.jetbrains.anko.sdk27.listeners.onClick

class WelcomeActivity: NotNeedLoginActivity(), IWelcomeView {
    companion object {
        /**
         * The intent carries no extras, so a screen started this way never shows the other-login
         * dialog.
         */
        fun getCallIntent(context: Context): Intent {
            return Intent(context, WelcomeActivity::class.java)
        }
    }

    /**
     * Stays null unless the intent has both the other-login flag and a message.
     */
    var dialog: Dialog?= null
    /**
     * Built with the text of the first showNoticeDialog call and reused afterwards, so later calls
     * show that first text again.
     */
    var noticeDialog: Dialog?= null
    var mDialog: ProtocolAndPrivicyDialog?= null

    val welcomePresenterImpl: WelcomePresenterImpl by lazy {
        WelcomePresenterImpl()
    }

    /**
     * Filled pill in the theme colour for the login button; the stroke uses the same colour, so no
     * separate border shows.
     */
    val bg by lazy {
        GradientDrawable().apply {
            setColor(themeColor)
            setStroke(dip(1), themeColor)
            cornerRadius = dip(20).toFloat()
        }
    }
    /**
     * White pill with a grey border for the register button; both drawables are lazy, so dip and
     * themeColor are read on first use.
     */
    val whiteBg by lazy {
        GradientDrawable().apply {
            setColor(Color.WHITE)
            setStroke(dip(1), Color.parseColor("#b1b1b1"))
            cornerRadius = dip(20).toFloat()
        }
    }

    override fun initData() {
        // A true flag with no message builds nothing, and the safe call below then shows nothing.
        if(intent.getBooleanExtra("key_other_login",false)) {
            // The null check keeps a single dialog instance if initData runs more than once.
            if (dialog == null) {
                if(intent.getStringExtra("key_other_login_message") != null) {
                    dialog = MessageDialog.Builder().setMessage(intent.getStringExtra("key_other_login_message")).setContext(this@WelcomeActivity).setButtonTexts("确定").build()
                }
            }
            dialog?.show()
        }
        welcomePresenterImpl.setView(this)
        welcomePresenterImpl.initData()

        // The dialog is created on every call but shown only while the agreement flag is false or
        // missing.
        mDialog = ProtocolAndPrivicyDialog(
            this
        )
        // Show the protocol and privacy dialog until the user has agreed
        if (!SpHelper.getInstance().getBoolean("is_agree", false)) {
            mDialog?.show()
        }
    }

    fun initView() {
           verticalLayout {
               backgroundResource = R.mipmap.user_background
                   relativeLayout {

                       linearLayout {
                           orientation = LinearLayout.HORIZONTAL
                           padding = dip(10)
                           itemSpace(dip(20))
                           button {
                               text = "注册"
                               textSize = 15f
                               textColor = themeColor
                               background = whiteBg
                               onClick {
                                   // The register screen is started inside the lambda given to
                                   // StopRegisterCheckSubscriber, so it opens only when that
                                   // subscriber invokes it.
                                   AddressStore.checkRegisterStatus().subscribe(
                                       StopRegisterCheckSubscriber(context) {
                                           startActivity(
                                               Intent(context, UserRegisterActivity::class.java)
                                           )
                                       })

                               }
                           }.lparams(width = 0, height = dip(40)) {
                               gravity = Gravity.CENTER
                               // Width 0 with weight 1 on both buttons splits the row equally, for
                               // example two halves of a 400-pixel row less padding and margins.
                               weight = 1f
                               leftMargin = dip(10)
                           }
                           button {
                               text = "登录"
                               textSize = 15f
                               textColor = Color.WHITE
                               background = bg
                               onClick {
                                   // The upgrade flag only chooses which LoginActivity intent is
                                   // built; both pass the same background resource.
                                   if (SpHelper.getInstance().isUpgrade()) {
                                       startActivity(LoginActivity.getCallIntentNeedUpgrade(context, R.mipmap.user_background))
                                   } else {
                                       startActivity(LoginActivity.getCallIntent(context, R.mipmap.user_background))
                                   }
                               }
                           }.lparams(width = 0, height = dip(40)) {
                               gravity = Gravity.CENTER
                               weight = 1f
                               rightMargin = dip(10)
                           }
                       }.lparams(width = matchParent, height = dip(42)) {
                           // Pins the button row to the bottom of the relative layout, which fills
                           // the screen.
                           addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                           bottomPadding = dip(20)
                       }
                   }.lparams(width = matchParent, height = matchParent)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, so the activity is set up before the Anko layout becomes the
        // content view.
        initView()
    }


    override fun onDestroy() {
        dialog?.dismiss()
        noticeDialog?.dismiss()
        // Only this dialog is checked for isShowing; the other two are dismissed unconditionally.
        if (mDialog != null && mDialog?.isShowing == true) {
            mDialog?.dismiss()
        }
        super.onDestroy()
    }

    override fun showNoticeDialog(info: String?) {
        if (noticeDialog == null) {
            noticeDialog = MessageDialog.Builder().setMessage(info).setButtonTexts("确定").setContext(this@WelcomeActivity).build()
        }
        // Non-null here because the branch above assigns the dialog when it is empty.
        noticeDialog!!.show()
    }
}
