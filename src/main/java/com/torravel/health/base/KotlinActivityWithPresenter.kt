package com.torravel.health.base

/**
 * A KotlinActivity driven by a presenter, which follows the screen's resume, pause and destroy.
 */
abstract class KotlinActivityWithPresenter<P : Presenter<V>, V : Presenter.View> : KotlinActivity() {

    abstract val presenter: P

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun onPause() {
        super.onPause()
        presenter.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onDestroy()
    }
}
