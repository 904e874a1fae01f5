/*
 * A RecyclerView adapter that builds each row in code, with the avatar on the left and the name
 * filling the rest, and fills it from its list of PraiseUser entries. The list helper feeds it
 * pages through notifyDataChanged. getData, isEmpty and getItemCount all read that same list.
 */
package com.torravel.health.airhealth.view.adapter

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.shizhefei.mvc.IDataAdapter
import com.torravel.health.airhealth.model.PraiseUser
import com.torravel.health.airhealth.model.TopicModel
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textColor

/**
 * The rows of the users who liked a topic: avatar and name.
 */
class PraiseUserListAdapter(val themeColor: Int) : RecyclerView.Adapter<PraiseUserListAdapter.Holder>(),
        IDataAdapter<List<PraiseUser>> {

    val users = ArrayList<PraiseUser>()
    var topic: TopicModel? = null

    fun setTopicData(topic: TopicModel) {
        this.topic = topic
    }

    override fun notifyDataChanged(data: List<PraiseUser>, isRefresh: Boolean) {
        // A refresh replaces the list and any other call appends. For example, a refresh with 20
        // users then a load-more with 5 leaves 25 rows; another refresh with 20 leaves 20.
        if (isRefresh) users.clear()
        users.addAll(data)
        notifyDataSetChanged()
    }

    override fun getData(): List<PraiseUser> = users

    override fun isEmpty() = users.isEmpty()

    override fun getItemCount() = users.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val context = parent.context
        val avatar = ImageView(context)
        val name = TextView(context).apply {
            textSize = 15f
            // The literal is a Long in Kotlin because it exceeds Int's range, so toInt is needed;
            // it gives opaque dark gray.
            textColor = 0xff333333.toInt()
        }
        val row = LinearLayout(context).apply {
            gravity = Gravity.CENTER_VERTICAL
            // Fixed 60dp row height; the row's vertical centring keeps the 40dp avatar and the
            // name aligned.
            layoutParams = RecyclerView.LayoutParams(matchParent, dip(60))
            setPadding(dip(15), 0, dip(15), 0)
            addView(avatar, LinearLayout.LayoutParams(dip(40), dip(40)))
            // Zero width with weight 1 makes the name take all the width left after the avatar and
            // its 10dp margin.
            addView(name, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f).apply { marginStart = dip(10) })
        }
        return Holder(row, avatar, name)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val user = users[position]
        user.showAvatar(holder.avatar)
        holder.name.text = user.name
    }

    class Holder(view: View, val avatar: ImageView, val name: TextView) : RecyclerView.ViewHolder(view)
}
