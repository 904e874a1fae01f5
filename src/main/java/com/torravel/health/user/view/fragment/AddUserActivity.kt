/*
 * Hosts two user-list fragments behind a two-tab title bar and switches between them. initData
 * wires the back action and tab listener, then initFragment fills tabFragments and shows tab 0
 * through setFragment. setFragment hides the current fragment and adds or shows the target in one
 * transaction. isFirst lets the first onResume pass without forwarding, while later resumes call
 * onResume on the visible fragment. Activity results reach only the local fragment.
 */
package com.torravel.health.user.view.fragment

import android.content.Intent
import com.torravel.health.R
import com.torravel.health.base.view.activity.BaseActivity
import com.torravel.health.base.view.fragment.BaseFragment
import com.torravel.health.domain.other.log.LogUtils
import com.torravel.health.other.widget.titlebar.TitleBar

class AddUserActivity : BaseActivity() {
    override var titleBar: TitleBar? = null
    lateinit var tabFragments: Array<BaseFragment>
    internal var localUserFragment = LocalUserFragment()
    internal var friendUserFragment = FriendUserFragment()

    override fun getResId(): Int = R.layout.add_user_fragment

    override fun initData() {
        titleBar = findViewById<TitleBar>(R.id.titleBar)
        titleBar!!.setRadios(arrayOf("本地", "好友"))
                .setBackClickAction {
                    finish()
                }
                .setOnTabChangeListener { i ->
                    setFragment(i)
                }

        initFragment()
        // Set after initFragment so that the next onResume does not forward to curFragment.
        isFirst = true
    }

    internal var curFragment: BaseFragment? = null
    internal fun initFragment() {
        tabFragments = arrayOf(localUserFragment, friendUserFragment)
        //选中第一个选项
        setFragment(0)
    }

    override fun initThemeColor() {
        titleBar!!.initThemeColor(themeColor)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        LogUtils.error("ysq","收到了回调")
        localUserFragment.onActivityResult(requestCode, resultCode, data)
    }

    internal var isFirst = false
    override fun onResume() {
        super.onResume()
        if (isFirst) {
            isFirst = false
        } else {
            // Relies on setFragment having already set curFragment.
            curFragment!!.onResume()
        }
    }

    internal fun setFragment(i: Int) {
        // i indexes tabFragments: 0 is the local fragment and 1 is the friend fragment.
        val targetFg = tabFragments[i]

        val manager = supportFragmentManager
        val transaction = manager.beginTransaction()
        if (curFragment != null){
            transaction.hide(curFragment!!)
        }
        // A fragment's first visit adds it to fragmentContainer, and later visits only show it, so
        // its view state is kept.
        if (!targetFg.isAdded){
            transaction.add(R.id.fragmentContainer, targetFg)
        }else{
            transaction.show(targetFg)
        }

        transaction.commit()
        // Recorded so that the next switch hides this fragment.
        curFragment= tabFragments[i]
    }
}
