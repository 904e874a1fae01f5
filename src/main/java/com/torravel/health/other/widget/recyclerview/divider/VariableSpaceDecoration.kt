/*
 * Draws group-aware dividers between RecyclerView rows, using the group flags of the list passed
 * in at each adapter position. getItemOffsets reserves space above each row (21dp at a group
 * start, 1dp otherwise) and 1dp below a group's last row. onDraw then paints 1dp strips into that
 * reserved space. Both methods index the list by adapter position, so the list must stay in step
 * with the adapter's items.
 */
package com.torravel.health.other.widget.recyclerview.divider

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.torravel.health.R
import com.torravel.health.other.ui.UIUtils
import com.torravel.health.user.model.NewMineModel

class VariableSpaceDecoration(val mContext: Context, val mList: ArrayList<NewMineModel>) : RecyclerView.ItemDecoration() {

    val mPaint by lazy { Paint() }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val itemPosition = parent.getChildAdapterPosition(view)

        // Positions outside the list, such as NO_POSITION (-1) during a removal animation, get no
        // offsets instead of causing an index error.
        if (itemPosition < 0 || itemPosition > mList.size - 1) return
        val newMineModel = mList[itemPosition]

        // Both group-first branches give the same 21dp gap, so the first row of the whole list is
        // spaced like any other group start.
        if (newMineModel.isGroupFirst && itemPosition == 0) {
            outRect.top = UIUtils.dpToPx(21f)
        } else if (newMineModel.isGroupFirst && itemPosition != 0) {
            outRect.top = UIUtils.dpToPx(21f)

        } else {
            outRect.top = UIUtils.dpToPx(1f)
        }

        // This reserves the 1dp that onDraw fills with the closing line of the group.
        if (newMineModel.isGroupLast) {
            outRect.bottom = UIUtils.dpToPx(1f)
        }

    }


    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val color = mContext.resources.getColor(R.color.list_divider_color)

        for (i in 0..parent.childCount - 1) {
            val child = parent.getChildAt(i)

            val params = child.getLayoutParams() as RecyclerView.LayoutParams
            val itemPosition = params.viewAdapterPosition

            // The same bounds guard as in getItemOffsets keeps the list lookup inside its range
            // for views whose position is unknown.
            if (itemPosition < 0 || itemPosition > mList.size - 1) continue
            val newMineModel = mList[itemPosition]

            if (newMineModel.isGroupFirst) {
                mPaint.color = color
                // At a group start the full-width line sits in the lowest 1dp of the 21dp gap,
                // directly above the row.
                c.drawRect(0f, child.top.toFloat() - UIUtils.dpToPx(1f), parent.width.toFloat(), child.top.toFloat(), mPaint)
            } else {
                // Rows inside a group get a line from 50dp to the parent's right edge.
                val indent = UIUtils.dpToPx(50f).toFloat()
                mPaint.color = color
                c.drawRect(indent, child.top.toFloat() - UIUtils.dpToPx(1f), parent.width.toFloat(), child.top.toFloat(), mPaint)

                // The white strip covers the left 50dp, so the line looks indented on white
                // instead of showing the list background there.
                mPaint.color = Color.WHITE
                c.drawRect(0f, child.top.toFloat() - UIUtils.dpToPx(1f), indent, child.top.toFloat(), mPaint)
            }

            if (newMineModel.isGroupLast) {
                mPaint.color = color
                c.drawRect(0f, child.bottom.toFloat(), parent.width.toFloat(), child.bottom + UIUtils.dpToPx(1f).toFloat(), mPaint)
            }
        }

    }

}
