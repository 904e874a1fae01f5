/*
 * Shows the girth measuring guide as pages in a ViewPager backed by GirthViewPager, with the
 * layout taken from getResId.
 */
package com.torravel.health.user.view.activity

import android.content.Context
import android.content.Intent
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.torravel.health.R
import com.torravel.health.base.view.activity.BaseActivity
import com.torravel.health.user.view.adapter.GirthViewPager

class UserGirthGuideActivity : BaseActivity() {

    lateinit var viewPager: ViewPager
    val adapter: PagerAdapter by lazy { GirthViewPager() }

    private fun initView() {
        // Safe calls leave the title unset if there is no title bar, while initThemeColor below
        // uses !! and would throw in that case.
        titleBar?.titleTv?.text = resources.getString(R.string.girth_measure_explain)
        viewPager = findViewById<ViewPager>(R.id.girth_viewpager)!!
    }

    override fun getResId(): Int = R.layout.user_girth_guide_activity

    override fun initData() {
        super.initData()
        // Must run first so that viewPager is assigned before the adapter is set on it.
        initView()
        viewPager.adapter = adapter
    }

    override fun initThemeColor() {
        super.initThemeColor()
        titleBar!!.initThemeColor(themeColor)
    }

    companion object {
        fun getCallIntent(context: Context) = Intent(context, UserGirthGuideActivity::class.java)
    }
}
