package com.torravel.health.user.view.adapter

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.torravel.health.airhealth.model.TopicModel
import com.torravel.health.airhealth.view.activity.TopicListActivity
import com.torravel.health.base.adapter.AmazingAdapter
import com.torravel.health.base.adapter.HolderConverter
import com.torravel.health.clubcircle.widget.NoTopicHolderConverter
import com.torravel.health.clubcircle.widget.UserHeadHolderConverter
import com.torravel.health.user.result.UserDetailResult

/**
 * A UserDetailResult is type 0 and gets the user head converter, a TopicModel (type 1) the topic
 * row of the topic lists. Every other item gets NoTopicHolderConverter.
 */
class UserInfoAdapter(val strangerFlag: Boolean, val context: Context, val themeColor: Int) : AmazingAdapter<Any, Any>(null, { type -> if (type == 0) UserHeadHolderConverter(strangerFlag, context, themeColor) else if (type == 1) TopicHolderConverter() else NoTopicHolderConverter() },
        { data, position -> if (data is UserDetailResult) 0 else if (data is TopicModel) 1 else 2 })

/** One of the user's topics, shown and opened as the topic lists' rows are. */
class TopicHolderConverter : HolderConverter<TopicModel>() {
    private val rows = TopicListActivity.TopicAdapter()
    private lateinit var holder: TopicListActivity.TopicAdapter.Holder

    override fun createView(context: Context): View = rows.onCreateViewHolder(FrameLayout(context), 0).also { holder = it }.itemView

    override fun initData(data: TopicModel, position: Int) {
        rows.setTopics(listOf(data))
        rows.onBindViewHolder(holder, 0)
    }
}
