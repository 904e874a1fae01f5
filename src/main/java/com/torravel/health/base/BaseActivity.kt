package com.torravel.health.base

import android.content.Context
import com.torravel.health.other.widget.titlebar.TitleBar

/** A screen's presenter as its base activity holds it. */
typealias BasePresenter = Presenter<*>

/**
 * Base of the circle screens that build their views in code. After KotlinActivity's login check,
 * onCreate runs the view hooks (createView, createViews, setupViews) and then the data hooks
 * (loadIntentData, refreshView); a screen overrides the ones it needs. The presenter from
 * getBasePresenter follows the screen's resume, pause and destroy.
 */
abstract class BaseActivity : KotlinActivity() {

    open fun getBasePresenter(): BasePresenter? = null

    /** The theme color the presenter-driven views use. */
    val presenterColor: Int
        get() = themeColor

    /** The colour that marks a circle's public (free) join mode: the theme colour. */
    fun PUBLIC_MODE_COLOR(): Int = themeColor

    val context: Context
        get() = this

    override fun initView() {
        createView()
        createViews()
        setupViews()
    }

    override fun initData() {
        loadIntentData()
        refreshView()
    }

    open fun createView() {}

    open fun createViews() {}

    open fun setupViews() {}

    open fun loadIntentData() {}

    open fun refreshView() {}

    /** Makes bar the screen's titleBar. */
    fun setupTitleBar(bar: TitleBar) {
        mTitleBar = bar
    }

    override fun onResume() {
        super.onResume()
        getBasePresenter()?.onResume()
    }

    override fun onPause() {
        super.onPause()
        getBasePresenter()?.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        getBasePresenter()?.onDestroy()
    }
}
