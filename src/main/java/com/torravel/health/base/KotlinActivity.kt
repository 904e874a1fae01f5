/*
 * Base screen that, when needLogin is true, makes sure a current user exists before building the
 * screen: it restores the master user through CurUser if needed, or broadcasts
 * "action_user_logout" and stops before initView and initData run. onResume reports to
 * ThirdSdkUtils and, for login screens, fetches the application's DeviceLocker and calls autoLock.
 * The titleBar DSL builds the bar, styles it with the theme color and stores it in mTitleBar,
 * which the titleBar property then exposes.
 */
package com.torravel.health.base

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.ViewManager
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.torravel.health.R
import com.torravel.health.other.utils.ThirdSdkUtils
import com.torravel.health.other.widget.titlebar.TitleBar
import com.torravel.health.system.view.receiver.DeviceLocker
import com.torravel.health.user.model.CurUser
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.dip
import org.jetbrains.anko.internals.AnkoInternals
import org.jetbrains.anko.textColor

abstract class KotlinActivity : FragmentActivity() {
    /**
     * Subclasses override this to false to skip both the user check in onCreate and the device
     * lock in onResume.
     */
    open val needLogin: Boolean = true

    /**
     * Assigned only when needLogin is true, so reading it on a screen that overrides needLogin to
     * false throws UninitializedPropertyAccessException.
     */
    lateinit var curUser: CurUser

    open val ctx: Context = this

    open val themeColor by lazy {
        (application as BaseApplication).themeColor
    }

    open lateinit var deviceLocker: DeviceLocker
    open lateinit var mTitleBar: TitleBar
    /**
     * The lazy value captures mTitleBar on first read, so read it only after the titleBar DSL has
     * run; an earlier read throws because mTitleBar is lateinit.
     */
    open val titleBar by lazy {
        mTitleBar
    }

    abstract fun initData()

    abstract fun initView()

    fun hideInput() {
        val view = currentFocus
        if (view != null) {
            val service = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            service.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (needLogin) {
            curUser = CurUser
            if (curUser.curUser == null) {
                curUser.initMasterUserAsCurUser()
            }
            if (curUser.curUser == null) {
                // No user could be restored: broadcast a logout and skip building the screen
                LocalBroadcastManager.getInstance(ctx).sendBroadcast(Intent("action_user_logout"))
                return
            }
        }
        // Views are built before data is loaded, so initData can rely on the views existing.
        initView()
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        ThirdSdkUtils.mobclickAgentOnPause(this)
    }

    override fun onResume() {
        super.onResume()
        ThirdSdkUtils.mobclickAgentOnResume(this)
        if (needLogin) {
            // Fetched again on every resume and assigned only on login-required screens.
            deviceLocker = (application as BaseApplication).deviceLocker
            deviceLocker.autoLock()
        }
    }

    fun openInput(editText: EditText) {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED)
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
    }

    /**
     * Gives the button white text on a theme-colored background with 5dp rounded corners; dip
     * scales by screen density, so 5dp at density 2 becomes 10px.
     */
    fun Button.themeColorBg() {
        textColor = Color.WHITE
        val drawable = GradientDrawable()
        drawable.cornerRadius = context.dip(5).toFloat()
        drawable.setColor(themeColor)
        backgroundDrawable = drawable
    }

    companion object {
        val `$$Anko$Factories$TitleBar`: (Context) -> TitleBar =
            { TitleBar(it).apply { id = R.id.titleBar } }
    }

    /**
     * The caller's init block runs before the bar is added. The fixed height is set after addView,
     * once the view has layout params. The back button finishes this activity.
     */
    inline fun ViewManager.titleBar(init: TitleBar.() -> Unit): TitleBar {
        return `$$Anko$Factories$TitleBar`(AnkoInternals.wrapContextIfNeeded(AnkoInternals.getContext(this), 0)).apply {
            init()
            AnkoInternals.addView(this@titleBar, this)
            initThemeColor(this@KotlinActivity.themeColor)
            layoutParams.height = TITLE_BAR_HEIGHT
            backBtn.setOnClickListener { finish() }
            mTitleBar = this
        }
    }
}
