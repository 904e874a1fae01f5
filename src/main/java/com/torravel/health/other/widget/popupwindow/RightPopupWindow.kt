/*
 * Shows a popup list with one row per entry of names, each row having a recoloured icon on the
 * left and the label beside it. The constructor only builds an empty list view, so initData must
 * be called before the popup is shown; until then recycleView has no adapter and no rows appear.
 * When a row is bound, the row at curIndex is painted in themeColor and every other row in grey.
 * Clicking a row passes its position to onIndexClickListener and then closes the popup.
 */
package com.torravel.health.other.widget.popupwindow

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.torravel.health.base.adapter.AmazingAdapter
import com.torravel.health.base.adapter.HolderConverter
import com.torravel.health.base.adapter.ListAdapter
import com.torravel.health.other.image.ImageUtils
import com.torravel.health.other.widget.recyclerview.layoutmanager.ExtendLinearLayoutManager

import org.jetbrains.anko.*
import org.jetbrains.anko.recyclerview.v7.recyclerView

/**
 * imageRes and names are matched by position, so imageRes needs at least as many entries as names;
 * otherwise binding a later row fails with an index exception.
 */
class RightPopupWindow(context: Context, val imageRes: Array<Int>, val names: Array<String>, val showThemeColor: Boolean = true) : TipPopupWindow() {
    /**
     * If this is null, a click only dismisses the popup.
     */
    var onIndexClickListener: ((index: Int) -> Unit)? = null
    lateinit var recycleView: RecyclerView

    init {
        contentView = context.relativeLayout {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            recycleView = recyclerView {
                overScrollMode = View.OVER_SCROLL_NEVER
                layoutManager = ExtendLinearLayoutManager(context).itemSpace(dip(1))
            }.lparams(matchParent, matchParent) { centerHorizontally() }
        }

    }

    /**
     * Only the row at curIndex is highlighted, and only when showThemeColor is true. With
     * showThemeColor false, or a curIndex outside 0 until names.size, every row stays grey.
     */
    fun initData(themeColor: Int = Color.BLACK, curIndex: Int = 0) {
        val adapter = ListAdapter(names.toList()) {
            object : HolderConverter<String>() {
                lateinit var tv: TextView

                override fun createView(context: Context): RelativeLayout = context.relativeLayout {
                    layoutParams = ViewGroup.LayoutParams(matchParent, matchParent)
                    gravity = Gravity.CENTER_HORIZONTAL
                    tv = textView {
                        textColor = 0xff999999.toInt()
                        textSize = 14f
                        gravity = Gravity.CENTER
                        minWidth = dip(120)
                        padding = dip(10)
                        leftPadding = dip(5)
                        rightPadding = dip(5)
                        singleLine = true
                        compoundDrawablePadding = dip(5)
                    }.lparams(matchParent, dip(30)) {
                        centerHorizontally()
                    }
                }

                override fun initData(data: String, i: Int) {
                    tv.text = data
                    // The icon is decoded again each time a row is bound, and is then recoloured
                    // as a whole.
                    val bmp = BitmapFactory.decodeResource(context.resources, imageRes[i])
                    // the selected item takes the opaque theme color, the others stay grey
                    val resultBmp: Bitmap = if (curIndex == i && showThemeColor) {
                        // OR-ing in 0xff000000 makes the text fully opaque, for example 0x3366CC
                        // becomes 0xFF3366CC. The icon recolour below receives themeColor
                        // unchanged.
                        tv.textColor = themeColor or 0xff000000.toInt()
                        ImageUtils.replaceColorPix(themeColor, bmp)
                    } else {
                        tv.textColor = 0xff999999.toInt()
                        ImageUtils.replaceColorPix(0xff999999.toInt(), bmp)
                    }
                    val bitmapDrawable = BitmapDrawable(context.resources, resultBmp)
                    tv.setCompoundDrawablesWithIntrinsicBounds(bitmapDrawable, null, null, null)//以左边图片
                }

                override fun onClick(data: String, i: Int) {
                    // The listener runs before dismiss, so it sees the popup still open.
                    onIndexClickListener?.invoke(i)
                    dismiss()
                }
            }
        }
        recycleView.adapter = adapter
        // Every row except the last gets a 1dp divider inset 10dp on each side. The last row gets
        // EMPTY_DIVIDER, so no line appears under the list.
        recycleView.addItemDecoration(adapter.LinearDivider { _, pos, _, _ ->
            if (pos != names.lastIndex)
                AmazingAdapter.Divider(divHeight = recycleView.dip(1), paddingLeft = recycleView.dip(10), paddingRight = recycleView.dip(10), color = 0x7DDFDFDF)
            else
                AmazingAdapter.EMPTY_DIVIDER
        })
    }
}
