/*
 * Base for screens usable without a signed-in user, so the user check and auto-lock are skipped.
 */
package com.torravel.health.base.view.activity

abstract class NotNeedLoginActivity : BaseActivity() {
    override val needLogin: Boolean = false
}
