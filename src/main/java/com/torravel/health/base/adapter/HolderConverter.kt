/*
 * Base for section holders: createViewForAdapter builds and stores the view, then the adapter
 * binds data through initData and expand state through the open hooks.
 */
package com.torravel.health.base.adapter

import android.content.Context
import android.view.View

/**
 * 列表中每一行的视图和逻辑处理
 */
abstract class HolderConverter<T> : ViewCreator {
    lateinit var view: View

    /**
     * Lazy and backed by view, so reading it before createViewForAdapter throws, since view is
     * lateinit.
     */
    open val context: Context by lazy { view.context }

    var onClickListener: ((T, Int) -> Unit)? = null

    open val expandable = false

    lateinit var viewHolder: BaseSectionViewHolder

    /**
     * 初始化数据
     */
    abstract fun initData(data: T, position: Int = 0)

    /**
     * 初始化展开或关闭状态
     */
    open fun initState(isExpand: Boolean) {
    }

    open fun onViewAttached() {

    }

    open fun onViewDetached() {
        
    }

    open fun onClick(data: T, position: Int) {
        onClickListener?.invoke(data, position)
    }

    /**
     * By default a state change just redraws through initState, so subclasses can put all expand
     * or collapse drawing there.
     */
    open fun onStateChange(isExpand: Boolean) {
        initState(isExpand)
    }
    
    /**
     * Keeping the created view here is what makes view and context usable afterwards.
     */
    fun createViewForAdapter(context: Context): View {
        view = createView(context)
        return view
    }
}
