/*
 * Builds a title bar over a RecyclerView in code, then maps the topic class from the intent onto a
 * query. It subscribes to TopicStore's listTopics and fills the nested TopicAdapter with the
 * result. The adapter creates each row as a vertical stack of author, content and image grid, and
 * a tap opens the topic's detail with the adapter's params. The subscription is held so onDestroy
 * can cancel a pending request.
 */
package com.torravel.health.airhealth.view.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torravel.health.airhealth.model.CircleParams
import com.torravel.health.airhealth.model.TopicModel
import com.torravel.health.airhealth.store.TopicStore
import com.torravel.health.base.view.activity.BaseActivity
import com.torravel.health.main.widget.ImageGridLayout
import com.torravel.health.other.widget.titlebar.TitleBar
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.padding
import org.jetbrains.anko.textColor
import org.jetbrains.anko.toast
import org.jetbrains.anko.wrapContent
import rx.Subscription

/**
 * A list of topics of one class: friends' topics (4), my topics (5) or my collected topics (7),
 * as the personal centre opens it.
 */
class TopicListActivity : BaseActivity() {

    companion object TopicListLauncher {
        const val KEY_TOPIC_CLASS = "key_topic_class"

        @JvmStatic
        fun getCallIntent(context: Context, topicClass: Int): Intent =
                Intent(context, TopicListActivity::class.java).putExtra(KEY_TOPIC_CLASS, topicClass)

        /**
         * Class codes map to fixed titles, and any other code, for example 6, gets the generic
         * topic title.
         */
        fun titleOf(topicClass: Int): String = when (topicClass) {
            4 -> "好友动态"
            5 -> "我的话题"
            7 -> "我的收藏"
            else -> "话题"
        }
    }

    val adapter = TopicAdapter()
    private var subscription: Subscription? = null

    override fun initData() {
        // Without the extra, the screen defaults to class 5, the user's own topics.
        val topicClass = intent.getIntExtra(KEY_TOPIC_CLASS, 5)
        val bar = TitleBar(this)
        bar.setCaptionText(titleOf(topicClass))
        bar.initThemeColor(themeColor)
        bar.backBtn.setOnClickListener { finish() }
        titleBar = bar
        val list = RecyclerView(this).apply {
            layoutManager = LinearLayoutManager(this@TopicListActivity)
            adapter = this@TopicListActivity.adapter
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(bar, LinearLayout.LayoutParams(matchParent, bar.TITLE_BAR_HEIGHT))
            // Height 0 with weight 1 makes the list take whatever height the title bar leaves.
            addView(list, LinearLayout.LayoutParams(matchParent, 0, 1f))
        })
        // Friends' topics and collected topics are topic classes; my own topics are the ones whose
        // author (view_id) is the current user.
        val queryClass = when (topicClass) {
            4 -> "friend"
            7 -> "collect"
            else -> null
        }
        // Only class 5 sets viewId. For example, class 5 gives queryClass null and the user's
        // server id, while class 4 gives "friend" and null. With no current user, viewId stays
        // null here too.
        val viewId = if (topicClass == 5) curUser.getCurUser()?.serverId else null
        // run opens TopicStore as the receiver, so its service and prepare are reachable inside
        // the block.
        subscription = TopicStore.run {
            service.listTopics(queryClass, null, viewId, null, null, null).prepare()
        }.subscribe({ adapter.setTopics(it.topicList) }, { toast(it.message ?: "") })
    }

    override fun onDestroy() {
        // Cancelling before super.onDestroy stops a late response from filling the adapter of a
        // closing screen.
        subscription?.unsubscribe()
        super.onDestroy()
    }

    open class TopicAdapter : RecyclerView.Adapter<TopicAdapter.Holder>() {
        /**
         * The adapter owns this list, and setTopics replaces its whole content rather than
         * appending to it.
         */
        val topics = ArrayList<TopicModel>()
        /** The list's query, handed on to the topic a tapped row opens. */
        var params = CircleParams()

        fun setTopics(list: List<TopicModel>) {
            topics.clear()
            topics.addAll(list)
            notifyDataSetChanged()
        }

        override fun getItemCount() = topics.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val context = parent.context
            val row = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                padding = context.dip(12)
                layoutParams = RecyclerView.LayoutParams(matchParent, wrapContent)
            }
            val author = TextView(context).apply { textColor = 0xff666666.toInt(); textSize = 13f }
            val content = TextView(context).apply { textColor = 0xff222222.toInt(); textSize = 15f }
            row.addView(author)
            row.addView(content)
            // The image grid is added last, so each row reads author, then content, then images.
            return Holder(row, author, content, ImageGridLayout(context).also { row.addView(it) })
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val topic = topics[position]
            // Rows with no author show the topic's circle name instead.
            holder.author.text = topic.author?.name ?: topic.circleName
            holder.content.text = topic.content
            // The grid is hidden for topics without images, but it is still handed the list either
            // way.
            holder.photos.visibility = if (topic.imageUrls.isEmpty()) View.GONE else View.VISIBLE
            holder.photos.setUrls(topic.imageUrls)
            // The listener is set again on every bind, so a recycled row opens the topic it now
            // shows, not the one it held before.
            holder.itemView.setOnClickListener {
                it.context.startActivity(TopicDetailActivity.getCallIntent(it.context, topic, params))
            }
        }

        class Holder(view: View, val author: TextView, val content: TextView, val photos: ImageGridLayout) : RecyclerView.ViewHolder(view)
    }
}
