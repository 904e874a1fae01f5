/*
 * Base activity that, when login is required, makes the master user current and broadcasts a
 * logout action if there is none, stopping setup there. Otherwise it sets the layout from
 * getResId, binds views and wires the title bar back button. It then copies the negative theme
 * color and calls initData and then initThemeColor, which subclasses override. Resume and pause
 * pass the activity to ThirdSdkUtils, and resume also triggers device auto-lock for screens that
 * require login.
 */
package com.torravel.health.base.view.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.view.ViewManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.fragment.app.FragmentActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import butterknife.ButterKnife
import butterknife.Unbinder

import com.torravel.health.R
import com.torravel.health.base.BaseApplication
import com.torravel.health.base.Presenter
import com.torravel.health.base.view.behavior.INavigateView
import com.torravel.health.other.toast.ToastMaker
import com.torravel.health.other.utils.ThirdSdkUtils
import com.torravel.health.other.widget.titlebar.TitleBar
import com.torravel.health.system.view.receiver.DeviceLocker
import com.torravel.health.user.model.CurUser

import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.wrapContent

/**
 * activity基类
 */

open class BaseActivity : FragmentActivity(), INavigateView, Presenter.TitleBarView {

    private var applicationThemeColor = 0
    lateinit var curUser: CurUser
    var mUnbinder: Unbinder? = null
    /**
     * Becomes true only after initData ran; it stays false when onCreate returned early because no
     * user was found.
     */
    protected var initFlag = false
    protected var negativeThemeColor: Int = 0
    protected val applicationNegativeThemeColor: Int
        get() = (application as BaseApplication).negativeThemeColor
    open val themeColor: Int
        get() = (application as BaseApplication).themeColor
    override open var titleBar: TitleBar? = null
    /**
     * Fetched from the application on first use, which happens at the first auto-lock in onResume.
     */
    val deviceLocker: DeviceLocker by lazy { (application as BaseApplication).deviceLocker }
    protected open fun getResId(): Int = 0
    /**
     * Read in both onCreate and onResume; overriding it to false skips the user check and the
     * auto-lock.
     */
    open val needLogin = true

    /**
     * Does nothing when no view has focus, since the window token comes from the focused view.
     */
    fun hideInput() {
        currentFocus?.let {
            (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(it.windowToken, 0)
        }
    }

    override fun navigate(intent: Intent) {
        startActivity(intent)
    }

    /** The Activity's own finish; INavigateView's default gives it to views that are not activities. */
    override fun finish() = super<FragmentActivity>.finish()

    override fun navigateAndFinish(intent: Intent) {
        startActivity(intent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (needLogin) {
            //判定用户是否已经登陆成功
            curUser = CurUser
            curUser.initMasterUserAsCurUser()
            if (curUser.getCurUser() == null) {
                LocalBroadcastManager.getInstance(this).sendBroadcast(Intent("action_user_logout"))
                // Leaves the activity without content: mUnbinder stays null, titleBar is not
                // looked up, and initFlag stays false.
                return
            }
        }

        // A result of 0 means no layout, so content, binding and the title bar lookup are all
        // skipped here.
        if (getResId() != 0) {
            setContentView(getResId()) //设置layout
            mUnbinder = ButterKnife.bind(this)
            // Yields null when the layout has no view with this id, and then the back button is
            // not wired.
            titleBar = findViewById<TitleBar>(R.id.titleBar)
            titleBar?.backBtn?.setOnClickListener {
                hideInput()
                finish()
            }
        }
        // Set before initData so subclass setup already sees the application's value.
        negativeThemeColor = applicationNegativeThemeColor
        initData()//初始化数据
        initFlag = true //初始化成功
        initThemeColor()//设置主题背景色
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unbinds only when bind could have run; mUnbinder is null if onCreate returned early.
        if (getResId() != 0) {
            if (mUnbinder != null) {
                mUnbinder!!.unbind()
            }
        }
    }

    protected fun showToast(message: String) {
        ToastMaker.show(this, message)
    }

    protected open fun initThemeColor() {

    }

    override fun getContext(): BaseActivity {
        return this
    }

    override val ctx: Context
        get() = this

    protected open fun initData() {

    }

    companion object {
        /**
         * The factory handed to ankoView, letting the titleBar builder create TitleBar instances
         * inside Anko layouts.
         */
        val `$$Anko$Factories$TitleBar`: (Context) -> TitleBar = { TitleBar(it) }
    }

    override fun onPause() {
        super.onPause()
        ThirdSdkUtils.mobclickAgentOnPause(this)
    }

    override fun onResume() {
        super.onResume()
        ThirdSdkUtils.mobclickAgentOnResume(this)

        if (needLogin) {
            // Runs on every resume, including returns from other screens, but only for activities
            // that require login.
            deviceLocker.autoLock()
        }
    }

    fun openInput(editText: EditText) {
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).let {
            it.showSoftInput(editText, InputMethodManager.SHOW_FORCED)
            it.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
        }
    }

    fun ViewManager.titleBar(init: TitleBar.() -> Unit): TitleBar {
        // Builds a TitleBar in an Anko block and themes it with this activity's themeColor through
        // the bar's own initThemeColor. If init set no layout params, it gets match-parent width
        // and wrap-content height. The bar is then stored in titleBar.
        return ankoView(`$$Anko$Factories$TitleBar`, 0) { init() }.apply {
            initThemeColor(this@BaseActivity.themeColor)

            if (layoutParams == null) {
                layoutParams = ViewGroup.LayoutParams(matchParent, wrapContent)
            }

        }.also { titleBar = it }
    }
}
