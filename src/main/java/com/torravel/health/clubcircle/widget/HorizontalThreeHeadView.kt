/*
 * Builds a horizontal row of equal-width cells, each holding a name label followed by a bold
 * number. initNames must run first, because it rebuilds the cells and fills the two parallel lists
 * that initValues and the textColor setter index into.
 */
package com.torravel.health.clubcircle.widget

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import com.torravel.health.extension.viewId
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.centerVertically
import org.jetbrains.anko.dip
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.rightOf
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView

class HorizontalThreeHeadView(context: Context) : _LinearLayout(context) {
    // 文字变化的数字，有具体下标区分
    var valueTvs = arrayListOf<TextView>()
    var nameTvs = arrayListOf<TextView>()
    /**
     * This property can only be written; setting it recolours every name and value label built so
     * far, so set it after initNames.
     */
    var textColor: Int
        set(value) {
            for (i in 0..nameTvs.lastIndex) {
                nameTvs[i].textColor = value
                valueTvs[i].textColor = value
            }
        }
        get() = throw UnsupportedOperationException()

    init {
        orientation = LinearLayout.HORIZONTAL
        minimumWidth = dip(140)
    }


    fun initNames(vararg names: String) {
        // Clears the old cells and both lists, so a new call replaces the names instead of adding
        // to them.
        this.removeAllViewsInLayout()
        nameTvs.clear()
        valueTvs.clear()
        for (i in 0..names.lastIndex) {
            relativeLayout {
                val nameTv = textView {
                    id = viewId()
                    text = names[i]
                    textSize = 16f
                }.lparams {
                    centerVertically()
                    marginStart = dip(5)
                }
                val valueTv = textView {
                    id = viewId()
                    textSize = 16f
                    paint.isFakeBoldText = true
                }.lparams {
                    centerVertically()
                    marginStart = dip(10)
                    // RelativeLayout places views by id, so nameTv needs the id set above for this
                    // label to sit to its right.
                    rightOf(nameTv)
                }
                nameTvs.add(nameTv)
                valueTvs.add(valueTv)
            }.lparams(width = 0) {
                weight = 1f
            }
        }
    }

    /**
     * Values match cells by position, so values[i] goes beside names[i].
     */
    fun initValues(vararg values: Int) {
        for (i in 0..values.lastIndex) {
            valueTvs[i].text = "${values[i]}"
        }
    }

}
