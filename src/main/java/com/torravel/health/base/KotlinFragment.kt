/*
 * Base fragment that ties a Presenter to the fragment lifecycle. It builds its view through
 * initView using the host activity, forwards pause, resume and destroy to the presenter, and
 * reports page start and end to ThirdSdkUtils under the class's simple name.
 */
package com.torravel.health.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.torravel.health.other.utils.ThirdSdkUtils

abstract class KotlinFragment<P : Presenter<V>, V : Presenter.View> : Fragment() {

    /**
     * Resolved once, on first use; reading it while no activity is attached throws.
     */
    val ctx: FragmentActivity by lazy { activity!! }

    override fun getContext(): Context {
        // Falls back to the application context while the fragment is detached, so this never
        // returns null.
        return super.getContext() ?: BaseApplication.getAppContext()
    }

    abstract val presenter: P

    abstract fun initView(context: Context): View

    val themeColor by lazy {
        (activity!!.application as BaseApplication).themeColor
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The inflater and container are ignored; the whole view comes from initView.
        return initView(ctx)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        ThirdSdkUtils.mobclickAgentOnPageEnd(javaClass.simpleName)
        presenter.onPause()
    }

    override fun onResume() {
        super.onResume()
        ThirdSdkUtils.mobclickAgentOnPageStart(javaClass.simpleName)
        presenter.onResume()
    }
}
