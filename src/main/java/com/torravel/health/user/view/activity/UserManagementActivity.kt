/*
 * Hosts a ContactListFragment in the layout's fragment container and closes itself when a local
 * "action_add_user" broadcast arrives. The receiver is registered in initData and removed in
 * onDestroy.
 */
package com.torravel.health.user.view.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.torravel.health.R
import com.torravel.health.base.view.activity.BaseActivity
import com.torravel.health.user.view.fragment.ContactListFragment

/**
 * 用户管理界面
 */
class UserManagementActivity : BaseActivity() {
    override fun getResId(): Int = R.layout.user_management_activity

    companion object {

        fun getCallIntent(context: Context): Intent {

            return Intent(context, UserManagementActivity::class.java)
        }
    }

    override fun initData() {
        super.initData()

        LocalBroadcastManager.getInstance(this).registerReceiver(mRecive, IntentFilter("action_add_user"))

        var ft = supportFragmentManager.beginTransaction()
        // Adds a new fragment each time initData runs.
        ft.add(R.id.fragmentContainer, ContactListFragment()).commit()
    }

    override fun initThemeColor() {
        super.initThemeColor()
    }

    /**
     * Calls finish only for the add-user action; other actions and a null intent are ignored.
     */
    private val mRecive = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.apply {
                when (action) {
                    "action_add_user" -> {
                        finish()
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the same receiver object that initData registered.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mRecive)
    }
}
