/*
 * Keeps one mixed list in which item 0 is the TopicModel and the later items are ReplyModel
 * entries, and shows it with rows built in code. View type 0 at position 0 gets two texts, a photo
 * grid and a bar of four action labels; type 1 gets one text and an image. The list helper fills
 * the list through notifyDataChanged, and the like callback refreshes item 0 through updateData.
 * insertItem and removeItem change single entries. Taps on the actions either go to the presenter
 * or ask the presenter's view to show the reply input.
 */
package com.torravel.health.airhealth.view.adapter

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.shizhefei.mvc.IDataAdapter
import com.torravel.health.airhealth.model.CircleParams
import com.torravel.health.airhealth.model.ReplyModel
import com.torravel.health.airhealth.model.TopicModel
import com.torravel.health.airhealth.presentation.impl.TopicDetailPresenter
import com.torravel.health.airhealth.view.activity.TopicPraiseUserListActivity
import com.torravel.health.main.widget.ImageGridLayout
import com.torravel.health.other.image.ImageUtils
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textColor
import org.jetbrains.anko.wrapContent

/**
 * The topic detail list: item 0 is the topic (author, text, photos, like, likers, reply, and delete for
 * its author), the other items its replies; tapping a reply answers it.
 */
class TopicDetailAdapter(var topic: TopicModel, val topicPloy: CircleParams, val userId: Long,
                         val presenter: TopicDetailPresenter) : RecyclerView.Adapter<TopicDetailAdapter.Holder>(),
        IDataAdapter<TopicModel> {

    /**
     * Holds the topic at index 0 and replies after it. onBindViewHolder tells them apart by class,
     * while getItemViewType goes by position alone.
     */
    private val items = ArrayList<Any>()

    fun getItems(): List<Any> = items

    /**
     * position counts the topic at 0, so the first reply goes in at 1. Only that row animates
     * instead of the whole list redrawing.
     */
    fun insertItem(item: Any, position: Int) {
        items.add(position, item)
        notifyItemInserted(position)
    }

    fun removeItem(position: Int) {
        items.removeAt(position)
        notifyItemRemoved(position)
    }

    /** Shows the topic again (item 0) with its new counts and flags. */
    fun updateData(list: List<TopicModel>) {
        // Only the first element is used; an empty list throws here.
        topic = list[0]
        // Before the first load there is no item 0 to replace, so the topic is added instead.
        if (items.isEmpty()) items.add(topic) else items[0] = topic
        notifyItemChanged(0)
    }

    /**
     * A refresh empties the list and puts the new topic first; otherwise only data's replies are
     * appended. For example, a topic with 10 replies followed by a page of 10 more gives 21 items.
     */
    override fun notifyDataChanged(data: TopicModel, isRefresh: Boolean) {
        if (isRefresh) {
            items.clear()
            topic = data
            items.add(data)
        }
        items.addAll(data.replys)
        notifyDataSetChanged()
    }

    override fun getData() = topic

    override fun isEmpty() = items.isEmpty()

    override fun getItemCount() = items.size

    /**
     * Position, not the item's class, picks the type, so item 0 must stay the topic.
     */
    override fun getItemViewType(position: Int) = if (position == 0) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val context = parent.context
        val row = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(dip(12), dip(10), dip(12), dip(10))
            layoutParams = RecyclerView.LayoutParams(matchParent, wrapContent)
        }
        // Type 0 gets two texts (author and content); type 1 gets one text for the reply line.
        val texts = (0 until if (viewType == 0) 2 else 1).map {
            TextView(context).apply { textColor = 0xff333333.toInt(); textSize = 15f }.also { row.addView(it) }
        }
        val photos = if (viewType == 0) ImageGridLayout(context).also { row.addView(it) } else null
        val actions = if (viewType == 0) LinearLayout(context).also { row.addView(it) } else null
        // The labels are made for both types, but only type 0 has the action bar that holds them.
        // Their order must match the destructuring in onBindViewHolder: like, likers, reply,
        // delete.
        val buttons = listOf("赞", "点赞", "评论", "删除").map { label ->
            TextView(context).apply {
                text = label
                setPadding(0, dip(8), dip(20), 0)
            }.also { actions?.addView(it) }
        }
        // Only reply rows get the 80dp square image.
        val image = if (viewType == 1) ImageView(context).also { row.addView(it, LinearLayout.LayoutParams(row.dip(80), row.dip(80))) } else null
        return Holder(row, texts, buttons, image, photos)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        if (item is TopicModel) {
            holder.texts[0].text = item.author?.name
            holder.texts[1].text = item.content
            // The grid is hidden when the topic has no image URLs.
            holder.photos?.visibility = if (item.imageUrls.isEmpty()) View.GONE else View.VISIBLE
            holder.photos?.setUrls(item.imageUrls)
            val (like, likers, reply, delete) = holder.buttons
            // praiseFlag 1 shows the already-liked label; any other value shows the plain like
            // label.
            like.text = if (item.praiseFlag == 1) "已赞" else "赞"
            // The lambda passed to the presenter rebinds item 0 through updateData with the same
            // topic.
            like.setOnClickListener { presenter.likeTopic(item) { updateData(listOf(item)) } }
            // With praiseCount 3 the label reads "3人点赞".
            likers.text = "${item.praiseCount}人点赞"
            likers.setOnClickListener {
                // The topic goes to the likers screen under the extra key "key_topic".
                it.context.startActivity(Intent(it.context, TopicPraiseUserListActivity::class.java).putExtra("key_topic", item))
            }
            // Replying to the topic itself passes no comment.
            reply.setOnClickListener { presenter.view.showReplyInput(item, null) }
            // Delete shows only when the author's userId equals the adapter's userId; a null
            // author hides it.
            delete.visibility = if (item.author?.userId == userId) View.VISIBLE else View.GONE
            delete.setOnClickListener { presenter.deleteTopic(item) }
        } else if (item is ReplyModel) {
            // A reply from A to B reads "A 回复 B: text"; without a target it reads "A: text".
            val to = if (item.haveToOther()) " 回复 " + item.toUser?.name else ""
            holder.texts[0].text = "${item.fromUser?.name}$to: ${item.content}"
            // Tapping anywhere on the row answers this reply, using the topic stored in the
            // adapter.
            holder.itemView.setOnClickListener { presenter.view.showReplyInput(topic, item) }
            // Hidden when the reply has no image; otherwise its thumbnail is loaded into it.
            holder.image?.visibility = if (item.imageModel == null) View.GONE else View.VISIBLE
            item.imageModel?.let { ImageUtils.displayImage(it.thumb, holder.image) }
        }
    }

    class Holder(view: View, val texts: List<TextView>, val buttons: List<TextView>, val image: ImageView?, val photos: ImageGridLayout?) : RecyclerView.ViewHolder(view)
}
