/*
 * Shows a row of equal-width tabs, one for each image-and-name pair, and tints the selected tab in
 * themeColor and the others in the logo gray. Clicking a different tab stores its index in
 * clickIndex, repaints through refreshUI and then notifies onTabClickListener. selectIndex changes
 * the selection from code without notifying. The primary constructor only sets the background and
 * dividers, so tabs appear only after initView runs; the secondary constructor calls it after
 * storing the pairs and colour.
 */
package com.torravel.health.clubcircle.widget

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.torravel.health.base.drawable.BackgroundDrawable
import com.torravel.health.extension.divider
import com.torravel.health.extension.dividerColor
import com.torravel.health.extension.getLogoGray
import com.torravel.health.extension.viewId
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.below
import org.jetbrains.anko.centerHorizontally
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.padding
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.wrapContent

class TabHost @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : _LinearLayout(context) {
    var imageResAndName = listOf<Pair<Int, String>>()
    var themeColor: Int = 0
    /**
     * Index of the selected tab; it starts at 0, so the first tab is highlighted once initView
     * finishes.
     */
    var clickIndex: Int = 0
    val tabs = arrayListOf<TabObject>()
    var onTabClickListener: ((Int) -> Unit)? = null

    constructor(context: Context, imageResAndName: List<Pair<Int, String>>, themeColor: Int) : this(context) {
        this.imageResAndName = imageResAndName
        this.themeColor = themeColor
        initView()
    }

    init {
        layoutParams = ViewGroup.LayoutParams(matchParent, wrapContent)
        padding = dip(3)
        // white background with a 1dp divider line along the top edge
        background = BackgroundDrawable { paint, canvas, width, height ->
            paint.color = context.dividerColor
            canvas.drawColor(Color.WHITE)
            canvas.drawRect(0f, 0f, width.toFloat(), dip(1).toFloat(), paint)
        }

        divider(dip(1), context.dividerColor, dip(5))
    }

    fun initView() {
        tabs.clear()
        imageResAndName.forEachIndexed { i, resAndName ->
            relativeLayout {
                val iv = imageView {
                    id = viewId()
                    imageResource = resAndName.first
                }.lparams {
                    centerHorizontally()
                }

                val nameTv = textView {
                    textSize = 12f
                    text = resAndName.second
                }.lparams {
                    below(iv)
                    centerHorizontally()
                }
                tabs.add(TabObject(iv, nameTv))
                // Inside the relativeLayout block this call targets the cell, so the whole cell,
                // icon and label together, receives the click.
                setOnClickListener {
                    // Tapping the tab that is already selected does nothing: if clickIndex is 2
                    // and tab 2 is tapped, there is no repaint and no listener call.
                    if (clickIndex == i) {
                        return@setOnClickListener
                    }
                    clickIndex = i
                    refreshUI()
                    // The listener fires after refreshUI, so the highlight has already moved by
                    // the time it runs.
                    onTabClickListener?.invoke(i)
                }
            }.lparams(width = 0) {
                weight = 1f
            }
        }
        // Paints the starting selection after all TabObjects exist, since refreshUI has nothing to
        // colour while tabs is empty.
        refreshUI()
    }

    fun refreshUI() {
        tabs.forEachIndexed { i, tabObject ->
            if (i == clickIndex) {
                // MULTIPLY multiplies each icon pixel by the filter colour, so white parts take
                // the full theme colour and dark parts stay dark.
                tabObject.iv.setColorFilter(themeColor, PorterDuff.Mode.MULTIPLY)
                tabObject.tv.textColor = themeColor
            } else {
                tabObject.iv.setColorFilter(context.getLogoGray(), PorterDuff.Mode.MULTIPLY)
                tabObject.tv.textColor = context.getLogoGray()
            }
        }
    }

    /**
     * This repaints even when the index is unchanged, and unlike a click it never calls
     * onTabClickListener.
     */
    fun selectIndex(clickIndex: Int) {
        this.clickIndex = clickIndex
        refreshUI()
    }

    /**
     * Holds each cell's icon and label so refreshUI can recolour them by position.
     */
    data class TabObject(val iv: ImageView, val tv: TextView)
}
