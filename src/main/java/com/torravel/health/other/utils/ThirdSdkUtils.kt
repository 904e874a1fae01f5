/*
 * Wraps MobclickAgent's page, session and profile calls so that each one runs only after
 * BaseApplication.hasInitSDK is set. Calls that take a Context are also skipped when it is null.
 * None of them report whether the call went through, so callers cannot tell a dropped call from a
 * sent one.
 */
package com.torravel.health.other.utils

import com.umeng.analytics.MobclickAgent
import android.content.Context
import com.torravel.health.base.BaseApplication

/**
 * Umeng的相关统计方法要在SDK初始化完成之后才能调用，否则方法将不会被调用
 */
object ThirdSdkUtils {

    fun mobclickAgentOnEvent(context: Context?, event: String) {
        if (BaseApplication.hasInitSDK && context != null) {
            MobclickAgent.onEvent(context, event)
        }
    }

    fun mobclickAgentOnPageEnd(pageName: String) {
        if (BaseApplication.hasInitSDK) {
            MobclickAgent.onPageEnd(pageName)
        }
    }

    fun mobclickAgentOnPageStart(pageName: String) {
        if (BaseApplication.hasInitSDK) {
            MobclickAgent.onPageStart(pageName)
        }
    }

    /**
     * Pairs with mobclickAgentOnResume, and both are gated the same way, so a resume sent before
     * initialization finished has no recorded counterpart.
     */
    fun mobclickAgentOnPause(context: Context?) {
        if (BaseApplication.hasInitSDK && context != null) {
            MobclickAgent.onPause(context)
        }
    }

    fun mobclickAgentOnProfileSignIn(id: String) {
        if (BaseApplication.hasInitSDK) {
            MobclickAgent.onProfileSignIn(id)
        }
    }

    fun mobclickAgentOnProfileSignOff() {
        if (BaseApplication.hasInitSDK) {
            MobclickAgent.onProfileSignOff()
        }
    }

    fun mobclickAgentOnResume(context: Context?) {
        if (BaseApplication.hasInitSDK && context != null) {
            MobclickAgent.onResume(context)
        }
    }

}
