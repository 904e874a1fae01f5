/*
 * Combines title-bar and reply view behaviour for a topic list, and defines the Chinese action
 * labels for the hot, pinned and essence toggles.
 */
package com.torravel.health.airhealth.view.behavior

import com.torravel.health.base.Presenter

interface ITopicListView : Presenter.TitleBarView,ITopicReplyView{
    companion object {
        const val TOPIC_ACTION_HOT = "帮上热点"
        const val TOPIC_ACTION_HOT_CANCEL = "取消热点"
        const val TOPIC_ACTION_TOP = "置顶"
        const val TOPIC_ACTION_TOP_CANCEL = "取消置顶"
        const val TOPIC_ACTION_ESSENCE = "设置精华"
        const val TOPIC_ACTION_ESSENCE_CANCEL = "取消精华"
    }
}
