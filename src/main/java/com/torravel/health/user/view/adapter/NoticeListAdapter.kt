/*
 * Feeds pages of notices into AmazingAdapter, with each NoticeResult used as a section and drawn
 * by NoticeHolderConverter. notifyDataChanged replaces every section on a refresh and appends the
 * page on a load-more. In both cases it records the last notice of a non-empty page in lastNotice.
 * getData returns null, so there is no default data, and isEmpty depends only on whether any
 * sections exist.
 */
package com.torravel.health.user.view.adapter

import com.torravel.health.base.adapter.AmazingAdapter
import com.torravel.health.user.presentation.impl.NoticeListResult
import com.torravel.health.user.presentation.impl.NoticeResult
import com.shizhefei.mvc.IDataAdapter

/**
 * 消息列表适配器
 */
class NoticeListAdapter(themeColor: Int,
                        onDeleteListener: (NoticeResult, Int) -> Unit,
                        onClickListener: (NoticeResult, Int) -> Unit)
    : AmazingAdapter<Any, Any>(emptyList(), {
    NoticeHolderConverter(themeColor, onDeleteListener,onClickListener)
}), IDataAdapter<NoticeListResult> {

    //默认数据
    override fun getData(): NoticeListResult? {
        return null
    }

    // The last notice of the latest non-empty page, from either a refresh or a load-more. It stays
    // null until such a page arrives.
    var lastNotice: NoticeResult? = null

    //是否第一次刷新，第一次将占位的默认数据清空
    var isFirstRefresh = true

    override fun notifyDataChanged(data: NoticeListResult, isRefresh: Boolean) {
        if (isRefresh) {  //刷新

            // Every refresh replaces the sections; the first one also clears the placeholder data.
            sections.clear();
            sections.addAll(data.noticeList)
            // Drops cached positions worked out for the old sections, which no longer match after
            // the list is swapped.
            clearIndexCache();  //清理缓存
            isFirstRefresh = false

        } else  //加载更多
            addSections(data.noticeList)

        // An empty page leaves lastNotice as it was, so it keeps pointing at the last notice
        // already received.
        if (data.noticeList.size > 0)
            lastNotice = data.noticeList.last()
    }

    override fun isEmpty(): Boolean {
        return sections.isEmpty()
    }

}
