/*
 * Builds, with Anko DSL calls, a centred block of white text: a first row holding two TextViews, a
 * second-line TextView below it and a 40x5dp colour bar below that, hidden until shown. The
 * setters then fill these views by slot, recolour them and resize them. setStrings routes an array
 * of strings into two or three slots depending on its flag.
 */
package com.torravel.health.chart.view.widget

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.torravel.health.domain.other.string.StringUtils
import com.torravel.health.extension.`$$Anko$Factories$HorizontalLayout`
import com.torravel.health.extension.viewId
import org.jetbrains.anko._RelativeLayout
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.below
import org.jetbrains.anko.centerHorizontally
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent

public class TwoLineTextView(context: Context) : _RelativeLayout(context) {
    /**
     * 颜色条
     */
    public var colorView: View
    /**
     * 第一行第一个文本框
     */
    public lateinit var firstLineFirstTv: TextView
    /**
     * 第一行第二个文本框
     */
    public lateinit var firstLineSecondTv: TextView
    /**
     * 第二行文本框
     */
    public var secondLineTv: TextView

    /**
     * 文本框列表
     */
    var tvList = ArrayList<TextView>()

    init {
        // Views get ids so the RelativeLayout below() rules can refer to them. The two first-row
        // TextViews are assigned inside let lambdas, which is why they are lateinit.
        val firstLine = ankoView(`$$Anko$Factories$HorizontalLayout`, 0) {
            id = viewId()
            textView {
                id = viewId()
                textSize = 16f
                textColor = Color.WHITE
            }.let {
                firstLineFirstTv = it
            }
            textView {
                id = viewId()
                textSize = 16f
                textColor = Color.WHITE
            }.let {
                firstLineSecondTv = it
            }
        }.lparams(wrapContent, wrapContent) {
            centerHorizontally()
        }

        secondLineTv = textView {
            id = viewId()
            textSize = 14f
            textColor = Color.WHITE
        }.lparams(wrapContent, wrapContent) {
            below(firstLine)
            centerHorizontally()
        }

        colorView = view {
            visibility = View.GONE
        }.lparams(dip(40), dip(5)) {
            below(secondLineTv)
            centerHorizontally()
        }
    }

    public fun setViewThemeColor(color: Int) {
        colorView.backgroundColor = color
    }

    /**
     * Only makes the bar visible; passing false leaves the current visibility as it is.
     */
    public fun setColorViewVisible(visible: Boolean) {
        if (visible) {
            colorView.visibility = View.VISIBLE
        }
    }

    public fun setStrings(strs: Array<String>, hasColorLine: Boolean, isStringFormatDigit: Boolean, textColor: Int) {
        // tvList is rebuilt on every call, so the slots added by this call decide which
        // TextView each string goes to.
        tvList.clear()
        // With the flag there are three slots: both first-row views, then the second line. Without
        // it there are two: the first first-row view and the second line, so ["12", "km"] puts
        // "12" on top and "km" below. A strs array longer than the slot count throws
        // IndexOutOfBoundsException.
        if (hasColorLine) {
            tvList.add(firstLineFirstTv)
            tvList.add(firstLineSecondTv)
            tvList.add(secondLineTv)
        } else {
            tvList.add(firstLineFirstTv)
            tvList.add(secondLineTv)
        }

        (0..strs.lastIndex).forEach {
            if (isStringFormatDigit) {
                tvList[it].text = StringUtils.formatDigit(strs[it])
            } else {
                tvList[it].text = strs[it]
            }

            // OR with 0xff000000 forces full alpha, so 0x336699 becomes 0xFF336699 and a colour
            // given without alpha never comes out transparent.
            tvList[it].textColor = textColor or 0xff000000.toInt()
        }
    }

    public fun setTextSize(size: Float, volumeSize: Float) {
        firstLineFirstTv.textSize = size
        firstLineSecondTv.textSize = size
        secondLineTv.textSize = volumeSize
    }

    public fun setTextColor(textColor: Int, valuesColor: Int) {
        firstLineFirstTv.textColor = textColor or 0xff000000.toInt()
        firstLineSecondTv.textColor = textColor or 0xff000000.toInt()
        secondLineTv.textColor = valuesColor or 0xff000000.toInt()
    }
}
