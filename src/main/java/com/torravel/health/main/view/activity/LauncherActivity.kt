package com.torravel.health.main.view.activity

import com.torravel.health.R
import com.torravel.health.base.view.activity.NotNeedLoginActivity
import com.torravel.health.databinding.LauncherActivityBinding
import com.torravel.health.main.presentation.impl.LauncherPresenterImpl
import com.torravel.health.main.view.behavior.ILauncherView
import com.torravel.health.other.image.ImageUtils

/**
 * The launcher: shows the device logo or holiday image when there is one, and lets
 * LauncherPresenterImpl route to the welcome or the main screen.
 */
class LauncherActivity : NotNeedLoginActivity(), ILauncherView {

    override fun getResId(): Int = R.layout.launcher_activity

    private val binding by lazy { LauncherActivityBinding.bind(window.decorView) }

    override fun initData() {
        val presenter = LauncherPresenterImpl()
        presenter.setView(this)
        presenter.initData()
    }

    // The presenter may call these after a delay, off the main thread.
    override fun showManufactorImage(url: String) {
        runOnUiThread { ImageUtils.displayImage(url, binding.imageView) }
    }

    override fun showHolidayImage(url: String) {
        showManufactorImage(url)
    }
}
