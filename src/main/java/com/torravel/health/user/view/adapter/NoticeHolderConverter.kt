/*
 * Builds one notice row as a RelativeLayout in code and binds a NoticeResult to it. createView
 * creates the views once and keeps them in the lateinit fields, so initData must only run after
 * it, each time the row is bound. The name sits at the top start and the time sits below it. The
 * content sits to the right of the name and ends before the 未处理 mark, which is centred at the end
 * of the row. A tap on the name opens the sender's friend info, and a long press asks for
 * confirmation before onDeleteListener runs. A tap on the row goes to onItemClickListener.
 */
package com.torravel.health.user.view.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import com.torravel.health.base.adapter.HolderConverter
import com.torravel.health.domain.other.date.DateUtils
import com.torravel.health.extension.viewId
import com.torravel.health.other.widget.dialog.MessageDialog
import com.torravel.health.user.presentation.impl.NoticeResult
import com.torravel.health.user.view.activity.FriendInfoActivity
import org.jetbrains.anko.alignParentEnd
import org.jetbrains.anko.below
import org.jetbrains.anko.centerVertically
import org.jetbrains.anko.dip
import org.jetbrains.anko.leftOf
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.rightOf
import org.jetbrains.anko.sameLeft
import org.jetbrains.anko.sameTop
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.wrapContent

class NoticeHolderConverter(private val themeColor:Int,private val onDeleteListener: (NoticeResult, Int) -> Unit,private val onItemClickListener: (NoticeResult, Int) -> Unit) : HolderConverter<NoticeResult>() {

    /**
     * Set once in createView and reused for every bind, so reading these before createView throws.
     */
    lateinit var nameTv: TextView
    lateinit var contentTv: TextView
    lateinit var timeTv: TextView
    lateinit var notHandTv: TextView

    lateinit var rly: ViewGroup

    override fun createView(context: Context): View {
        val themeColor = themeColor
        rly = context.relativeLayout {
            layoutParams = ViewGroup.LayoutParams(matchParent, wrapContent)

            nameTv = textView() {
                // The RelativeLayout rules below point at sibling views by id, so each view they
                // refer to needs an id set first.
                id = viewId()
                textSize = 16f
                textColor = themeColor
                // a long name ends in … and leaves the words room beside it, before the 未处理 mark
                ellipsize = TextUtils.TruncateAt.END
                singleLine = true
                maxWidth = dip(140)
            }.lparams(wrapContent, wrapContent) {
                topMargin = dip(10)
                marginStart = dip(15)
            }

            contentTv = textView() {
                id = viewId()
                textSize = 16f
            }.lparams(wrapContent, wrapContent) {
                // rightOf and sameTop put the content on the name's line, 10dp after it.
                rightOf(nameTv)
                sameTop(nameTv)
                marginStart = dip(10)
            }


            timeTv = textView() {
                id = viewId()
                textColor = 0xF9999999.toInt()
                textSize = 14f
            }.lparams(wrapContent, wrapContent) {
                // below and sameLeft put the time under the name, 3dp lower, starting at the same
                // edge.
                below(nameTv)
                topMargin = dip(3)
                sameLeft(nameTv)
            }

            notHandTv = textView {
                id= viewId()
                textColor = 0xF9999999.toInt()
                textSize = 14f
                text = "未处理"
                visibility = View.GONE
                val shape = GradientDrawable()
                shape.shape = GradientDrawable.OVAL
                shape.setColor(Color.RED)
                shape.setSize(dip(8), dip(8)) // an oval has no size of its own; without one the dot draws nothing
                // The relative end slot puts the red dot after the 未处理 text, and it flips side in
                // right-to-left layouts.
                setCompoundDrawablesRelativeWithIntrinsicBounds(null,null,shape,null)
            }.lparams(wrapContent,wrapContent) {
                // The mark is pinned to the end and centred across both lines. The content's
                // leftOf rule further down depends on it.
                alignParentEnd()
                marginEnd = dip(15)
                centerVertically()
            }
            // the words end before the 未处理 mark (when it shows), not under it
            (contentTv.layoutParams as RelativeLayout.LayoutParams).leftOf(notHandTv)

        }
        return rly

    }

    override fun initData(data: NoticeResult, position: Int) {
        // The listener is set on every bind, so its closure always uses the notice now shown in a
        // reused row.
        nameTv.setOnClickListener {
            context.startActivity(FriendInfoActivity.getCallIntent(context, data.noticeFromId));
        }
        nameTv.text = data.accountName
        contentTv.text = data.content

        // data.date has to match this pattern for the parse. convertShortTip then turns the parsed
        // date into the short time text.
        val date = DateUtils.stringToDate(data.date, "yyyy-MM-dd HH:mm:ss")
        timeTv.text = DateUtils.convertShortTip(date)

        // Visibility is set in both directions, so a reused row never keeps the previous notice's
        // mark.
        notHandTv.visibility = if(data.showNotHandleDot()) View.VISIBLE else View.GONE
        rly.setOnLongClickListener {
            MessageDialog.Builder()
                    .setMessage("确定要删除该消息吗?")
                    .setDialogButtonClickListener { i ->
                        if (i == 1) onDeleteListener(data, position)
                    }
                    .setContext(view.context)
                    .build().show()
            // Returning true marks the long press as handled, so releasing the finger does not
            // also fire a click.
            true
        }
    }

    /**
     * A tap on the whole row is passed on to the caller-supplied listener together with its
     * position.
     */
    override fun onClick(data: NoticeResult, position: Int) {
        onItemClickListener(data, position)
    }

}
