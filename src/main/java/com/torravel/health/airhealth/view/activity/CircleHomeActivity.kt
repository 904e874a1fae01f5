/*
 * Shows one circle's home screen: a title bar while loading, then a bottom tab bar over a
 * ViewPager with a topic page and a play page. The circle comes from the "key_circle" extra.
 * Without that extra, CircleHomePresenter loads it and hands it back through showCircle. container
 * is set in initView and must exist before showCircle runs. A local "intent_exit_circle" broadcast
 * closes the screen; its receiver is registered in initData and released in onDestroy.
 */
package com.torravel.health.airhealth.view.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.torravel.health.airhealth.model.CircleModel
import com.torravel.health.airhealth.model.CircleParams
import com.torravel.health.airhealth.view.fragment.CirclePlayOrServiceFragment
import com.torravel.health.airhealth.view.fragment.CircleTopicFragment
import com.torravel.health.airhealth.view.presenter.CircleHomePresenter
import com.torravel.health.base.BaseActivity
import com.torravel.health.base.view.adapter.ViewPagerAdapter
import com.torravel.health.clubcircle.widget.TabHost
import com.torravel.health.other.analytics.Analytics
import com.torravel.health.extension.IdGenerator
import com.dravanex.tian.R

import org.jetbrains.anko._RelativeLayout
import org.jetbrains.anko.above
import org.jetbrains.anko.alignParentBottom
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.support.v4.viewPager
import org.jetbrains.anko.wrapContent

class CircleHomeActivity : BaseActivity(), CircleHomePresenter.CircleHomeView {
    /**
     * presenter is initialised at construction, so this returns it even though it is declared
     * below.
     */
    override fun getBasePresenter() = presenter

    private val presenter = CircleHomePresenter(this)

    /**
     * Cast to Anko's _RelativeLayout so children can use lparams with alignParentBottom and above;
     * lateinit, so reading it before initView throws.
     */
    lateinit var container: _RelativeLayout

    override fun initView() {
        container = relativeLayout {
            titleBar {
                setTitle("加载中")
            }
        } as _RelativeLayout
    }

    override fun initData() {
        Analytics.event(this, "view_club_home")
        val circle: CircleModel? = intent.getParcelableExtra("key_circle")
        if (circle != null) {
            // When a circle is passed, the view event is logged twice, once plain and once with
            // the circle id.
            Analytics.eventWithParam(this, "view_club_home", Pair("circle_model_id", circle.circleId.toString()))
            showCircle(circle)
        } else {
            // The presenter later calls showCircle with the loaded circle, replacing the
            // placeholder title bar.
            presenter.loadCircle()
        }
        LocalBroadcastManager.getInstance(this).registerReceiver(exitReceiver, IntentFilter().apply {
            addAction("intent_exit_circle")
        })
    }

    /**
     * Initialised when the activity is constructed, so it already exists when initData registers
     * it.
     */
    private val exitReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                "intent_exit_circle" -> {
                    finish()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(exitReceiver)
    }

    private var currentCircle: CircleModel? = null
    override fun showCircle(circle: CircleModel) {
        // Drops the placeholder title bar and any earlier tabs (and their pages, which Android brings
        // back without their circle when it creates the screen again), so calling this again
        // rebuilds the screen.
        container.removeAllViews()
        supportFragmentManager.fragments.forEach { supportFragmentManager.beginTransaction().remove(it).commitNow() }
        this.currentCircle = circle
        // An inviteFlag of 0 hides the invite entry; any other value, such as 1, turns
        // showInviteToday on.
        val showInviteTab = circle.inviteFlag != 0
        val topicFragment = CircleTopicFragment().apply {
            setParams(
                CircleParams(
                    "club_home",
                    circle,
                    circle.circleId,
                    showHeader = true,
                    enableNotice = true,
                    showCircleName = false,
                    showInviteToday = showInviteTab
                )
            )
        }
        // Pairs of icon and label in tab order; index 0 must line up with topicFragment and index
        // 1 with the play fragment in tabFragments.
        val tabIcons = listOf(
            R.mipmap.circle_home_tab_topic to "动态",
            R.mipmap.circle_home_tab_play to "玩玩"
        )
        with(container) {
            // A generated id is needed because the pager's above(tabBar) rule locates the tab bar
            // by its id.
            val tabBar = TabHost(context, tabIcons, themeColor).apply {
                id = IdGenerator.generateViewId()
            }.lparams(width = matchParent, height = wrapContent) {
                alignParentBottom()
            }
            // The tab bar is built outside Anko's builders, so it is added by hand; the viewPager
            // builder below adds itself.
            addView(tabBar)
            val tabViewPager = viewPager {
                id = R.id.viewPager
            }.lparams(width = matchParent, height = matchParent) {
                above(tabBar)
            }
            val tabFragments = listOf(
                topicFragment,
                CirclePlayOrServiceFragment().setCircleInfo(circle)
            )
            ViewPagerAdapter(supportFragmentManager, tabViewPager, tabFragments).setListener(
                object : ViewPagerAdapter.PageListener {
                    override fun onPageSelected(position: Int) {
                        // For example, swiping to page 1 sets clickIndex to 1 and redraws, so the
                        // play tab shows as selected.
                        tabBar.clickIndex = position
                        tabBar.refreshUI()
                    }
                })
            // Tab clicks drive the pager in the other direction, scrolling to the tapped index
            // with animation.
            tabBar.onTabClickListener = {
                tabViewPager.setCurrentItem(it, true)
            }
        }
    }
}
