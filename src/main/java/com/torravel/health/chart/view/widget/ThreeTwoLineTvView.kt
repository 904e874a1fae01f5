/*
 * Lays out three TwoLineTextView cells side by side at equal widths (width 0, weight 1) and fans
 * theme colour, strings and text colours out to them by position.
 */
package com.torravel.health.chart.view.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.wrapContent

public class ThreeTwoLineTvView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    var twoLineTvList = ArrayList<TwoLineTextView>()

    init {
        layoutParams = ViewGroup.LayoutParams(matchParent, wrapContent)
        (0..2).forEach {
            val view = TwoLineTextView(context)
            twoLineTvList.add(view)
            val params = LinearLayout.LayoutParams(matchParent, wrapContent)
            params.gravity = Gravity.CENTER_VERTICAL;
            params.weight = 1f
            params.width = 0
            view.layoutParams = params
            addView(view)
        }
    }

    public fun setViewColor(color: Int) {
        // Makes three shades of one colour for the three cells: opaque, alpha 153 and alpha 77.
        // For 0x3366CC they are 0xFF3366CC, 0x993366CC and 0x4D3366CC.
        val colors = arrayOf(
                color or 0xff000000.toInt(),
                android.graphics.Color.argb(153, Color.red(color), Color.green(color), Color.blue(color)),
                android.graphics.Color.argb(77, Color.red(color), Color.green(color), Color.blue(color)))

        (0..2).forEach {
            twoLineTvList[it].setViewThemeColor(colors[it])
        }
    }

    public fun setColorViewVisible(visible: Boolean) {
        twoLineTvList.forEach { it.setColorViewVisible(visible) }
    }

    /**
     * strArray supplies one string array per cell and may have at most three entries. isAvg and
     * isThousand are passed on as each cell's hasColorLine and isStringFormatDigit flags.
     */
    public fun setStrings(strArray: Array<Array<String>>, isAvg: Boolean, isThousand: Boolean, color: Int) {
        (0..strArray.lastIndex).forEach {
            twoLineTvList[it].setStrings(strArray[it], isAvg, isThousand, color)
        }
    }

    public fun setTextColor(textColor: Int, valuesColor: Int) {
        (0..twoLineTvList.lastIndex).forEach {
            twoLineTvList[it].setTextColor(textColor, valuesColor)
        }
    }

    constructor(context: Context) : this(context, null)

}
