package com.torravel.health.base.view.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

/** The pages of a pager, one fragment each; it sets itself on the pager and tells the listener the page shown. */
class ViewPagerAdapter(fm: FragmentManager, pager: ViewPager, private val fragments: List<Fragment>) :
        FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    interface PageListener {
        fun onPageSelected(position: Int)
    }

    private var listener: PageListener? = null

    init {
        pager.adapter = this
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                listener?.onPageSelected(position)
            }
        })
    }

    fun setListener(listener: PageListener) {
        this.listener = listener
    }

    override fun getItem(position: Int) = fragments[position]

    override fun getCount() = fragments.size
}
