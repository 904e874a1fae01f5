/*
 * Sets up AmazingAdapter with lambdas for a grouped user list. GroupModel sections use type 0, the
 * "分组管理" string uses type 1, and anything else uses 10, which falls to the search converter. A
 * GroupModel shows its users as rows when getExtendStatus() allows it. Every row is drawn by a
 * GroupMemberHc that carries the swipe listener. buildDivider decides, item by item, whether to
 * draw a line, an indented line or a spacer.
 */
package com.torravel.health.user.view.adapter

import android.content.Context
import android.graphics.Color
import androidx.recyclerview.widget.RecyclerView
import com.torravel.health.base.adapter.AmazingAdapter
import com.torravel.health.other.widget.swipeitemview.SwipeOnItemListener
import com.torravel.health.user.model.GroupModel
import com.torravel.health.user.model.GroupUserModel
import com.torravel.health.user.view.holder.GroupHolderConvert
import com.torravel.health.user.view.holder.GroupMemberHc
import com.torravel.health.user.view.holder.ManagerGroupHolderConvert
import com.torravel.health.user.view.holder.SearchHolderConvert
import org.jetbrains.anko.dip

class UserAdapter(context: Context, swipeOnItemListener: SwipeOnItemListener) : AmazingAdapter<Any, Any>(emptyList(), sectionConverter = {
    viewType ->
    when (viewType) {
        0 -> GroupHolderConvert() //转换器
        1 -> ManagerGroupHolderConvert(context) //管理分组
        else -> SearchHolderConvert() //搜索
    }
}, {
    // These numbers are the view types the section converter above switches on. 10 matches no
    // branch, so it ends up in the search converter.
    section, row ->
    when (section) {
        is GroupModel -> 0
        "分组管理" -> 1
        else -> 10
    }
}, {
    // Only a GroupModel can be collapsed, through getExtendStatus(); every other section always
    // counts as true.
    section, row ->
    when (section) {
        is GroupModel -> section.getExtendStatus()
        else -> true
    }
}, {
    // A group's users become its rows. Any other section has no rows.
    section, indexPath ->
    when (section) {
        is GroupModel -> section.users as List<Any>
        else -> emptyList()
    }
}, {
    index: Int ->
    when (index) {
        // Both branches build the same holder, so the index never changes which converter a row
        // gets.
        0 -> {
            GroupMemberHc(swipeOnItemListener)
        }
        else -> GroupMemberHc(swipeOnItemListener)
    }
}, { adapter, rowHolder, data, indexPath ->
    if (data !is GroupUserModel) 1 else 0
}) {


    // All dividers share one colour. After a group header, a line is drawn only when the next item
    // is another GroupModel. A row gets a full-width line when getIndex for the next position
    // reports row -1, and otherwise a line indented by 80dp. Every other view type gets an 8dp
    // spacer.
    fun buildDivider(context: Context): RecyclerView.ItemDecoration {

        val sectionDivider = Divider(context.dip(1), color = Color.parseColor("#F4F4F4"))
        val rowDivider = Divider(context.dip(1), color = Color.parseColor("#F4F4F4"), paddingLeft = context.dip(80))

        val spaceDivider = Divider(context.dip(8), color = Color.parseColor("#F4F4F4"))

        return LinearDivider { data, position, view, parent ->

            val viewType = parent.getChildViewHolder(view).itemViewType
            when (viewType) {
                0 -> {
                    if (getData(position + 1) is GroupModel)
                        sectionDivider
                    else null
                }

                VIEW_TYPE_ROW, VIEW_TYPE_ROW + 1
                ->
                    if (this@UserAdapter.getIndex(position + 1).second == -1) sectionDivider else rowDivider

                else -> spaceDivider
            }
        }
    }

}
