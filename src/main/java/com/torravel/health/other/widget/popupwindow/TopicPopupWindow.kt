/*
 * Shows a popup list of labels, where each label may be preceded by an icon, and highlights the
 * label equal to defaultItem in themeColor. Items are Pair(iconRes, label), and an iconRes of 0
 * hides the icon. The secondary constructors wrap plain names with icon 0. Unlike
 * RightPopupWindow, the constructor fills the list itself, so the popup is ready once created. A
 * click hands the label, not the position, to onIndexClickListener and dismisses the popup.
 */
package com.torravel.health.other.widget.popupwindow

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.torravel.health.base.adapter.AmazingAdapter
import com.torravel.health.base.adapter.HolderConverter
import com.torravel.health.base.adapter.ListAdapter
import com.torravel.health.extension.font
import com.torravel.health.extension.getTitleColor
import com.torravel.health.extension.viewId
import com.torravel.health.other.widget.recyclerview.layoutmanager.ExtendLinearLayoutManager

import org.jetbrains.anko.*
import org.jetbrains.anko.recyclerview.v7.recyclerView

/**
 * defaultItem is read each time a row is bound, so changing it affects only rows bound afterwards.
 */
class TopicPopupWindow(context: Context, val themeColor: Int, val items: List<Pair<Int, String>>, var defaultItem: String = "") : TipWindow() {
    var onIndexClickListener: ((item: String) -> Unit)? = null
    lateinit var recycleView: RecyclerView

    init {
        contentView = context.relativeLayout {
            lparams(matchParent, matchParent)
            padding = dip(15)

            recycleView = recyclerView {
                overScrollMode = View.OVER_SCROLL_NEVER
                layoutManager = ExtendLinearLayoutManager(context).itemSpace(dip(1))
            }
        }
        // This must run after contentView has assigned recycleView; called earlier, reading the
        // lateinit property would throw.
        initData()
    }

    /**
     * In this overload defaultItem comes before the names, and every item gets icon 0, so no icons
     * are shown.
     */
    constructor(context: Context, themeColor: Int, defaultItem: String, itemNames: List<String>) : this(context, themeColor, itemNames.map { 0 to it }, defaultItem)
    /**
     * defaultItem stays "", so no row is highlighted unless one label is itself empty.
     */
    constructor(context: Context, themeColor: Int, itemNames: List<String>) : this(context, themeColor, itemNames.map { 0 to it })

    fun initData() {
        val adapter = ListAdapter(items.toList()) {
            object : HolderConverter<Pair<Int, String>>() {
                lateinit var iv: ImageView
                lateinit var tv: TextView

                override fun createView(context: Context): LinearLayout = context.linearLayout {
                    gravity = Gravity.NO_GRAVITY
                    topPadding = dip(5)
                    layoutParams = RecyclerView.LayoutParams(matchParent, matchParent)
                    minimumWidth = dip(105)
                    iv = imageView {
                        id = viewId()
                    }.lparams {
                        marginStart = dip(10)
                    }
                    textView {
                        id = viewId()
                        font(14f, context.getTitleColor())
                        singleLine = true
                    }.lparams {
                        marginStart = dip(10)
                        marginEnd = dip(10)
                    }.let {
                        tv = it
                    }
                }

                override fun initData(data: Pair<Int, String>, i: Int) {
                    tv.text = data.second
                    // Labels are matched by exact string equality, so every row with a duplicate
                    // label is highlighted.
                    tv.textColor = if (defaultItem == data.second) {
                        // Forcing the alpha byte to ff keeps a themeColor that has no alpha
                        // visible.
                        0xff000000.toInt() or themeColor
                    } else {
                        Color.BLACK
                    }

                    // an icon resource of 0 means the item has no icon
                    if (data.first != 0) {
                        iv.visibility = View.VISIBLE
                        iv.imageResource = data.first
                    } else {
                        iv.visibility = View.GONE
                    }
                }

                override fun onClick(data: Pair<Int, String>, i: Int) {
                    // Only the label is reported, so the listener cannot tell rows with the same
                    // text apart.
                    onIndexClickListener?.invoke(data.second)
                    dismiss()
                }
            }
        }
        recycleView.adapter = adapter
        // All rows except the last get a 1dp divider with no side insets.
        recycleView.addItemDecoration(adapter.LinearDivider { _, pos, _, _ ->
            if (pos != items.lastIndex)
                AmazingAdapter.Divider(divHeight = recycleView.dip(1), color = 0x7DDFDFDF)
            else
                AmazingAdapter.EMPTY_DIVIDER
        })
    }

    /**
     * Both show overloads end in TipWindow's show(anchor, Int, Boolean), passing -1 and, unless
     * given, px = true.
     */
    fun show(anchor: View) {
        show(anchor, true)
    }

    fun show(anchor: View, px: Boolean) {
        show(anchor, -1, px)
    }

}
