/*
 * Base for row holders that bind the section and its row together with both positions;
 * createViewForAdapter must run before binding.
 */
package com.torravel.health.base.adapter

import android.content.Context
import android.view.View

/**
 * 列表中每一行的视图和逻辑处理
 */
abstract class RowHolderConverter<in Section, in Row> : ViewCreator {
    lateinit var view: View
    /**
     * Set only by createViewForAdapter; reading it before then throws because it is lateinit.
     */
    lateinit var context: Context
        private set

    /**
     * 初始化数据
     */
    abstract fun initData(section: Section, sectionPosition: Int, row: Row, rowPosition: Int)


    open fun onClick(section: Section, sectionPosition: Int, row: Row, rowPosition: Int) {

    }

    fun createViewForAdapter(context: Context): View {
        this.context = context
        view = createView(context)
        return view
    }
}
