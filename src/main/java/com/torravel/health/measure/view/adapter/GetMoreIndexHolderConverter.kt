/*
 * Builds in code, through Anko's factories, a white rounded horizontal card with a prompt text and
 * a button. It wires the button to open BuyIndexActivity for the bound MoreIndexData. createView
 * must run before initData, because it stores the button in moreBtn, and initData reads that
 * lateinit field. Calling initData first throws on the uninitialized property. The button's colour
 * comes from the themeColor given to the constructor.
 */
package com.torravel.health.measure.view.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torravel.health.base.adapter.HolderConverter
import com.torravel.health.extension.`$$Anko$Factories$HorizontalLayout`
import com.torravel.health.extension.font
import com.torravel.health.extension.getThemeColor
import com.torravel.health.extension.style
import com.torravel.health.measure.view.activity.BuyIndexActivity
import org.jetbrains.anko.`$$Anko$Factories$Sdk15View`
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.internals.AnkoInternals
import org.jetbrains.anko.wrapContent

class GetMoreIndexHolderConverter(val themeColor:Int) : HolderConverter<MoreIndexData>() {

    override fun createView(context: Context): _LinearLayout {
        val factory = `$$Anko$Factories$HorizontalLayout`
        val theme = context.getThemeColor()
        val internals = AnkoInternals
        // The factory creates the horizontal LinearLayout directly, on the context that Anko's
        // wrapContextIfNeeded returns for theme 0.
        val layout = factory.invoke(internals.wrapContextIfNeeded(context, 0))

        val lp = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        lp.horizontalMargin = layout.context.dip(10)
        layout.layoutParams = lp
        layout.background = GradientDrawable().apply {
            cornerRadius = context.dip(8).toFloat()
            setColor(Color.WHITE)
        }

        val viewFactories = `$$Anko$Factories$Sdk15View`
        // Children are made from the layout's own context. addView appends them in order, so the
        // text comes before the button.
        val textView = viewFactories.TEXT_VIEW.invoke(internals.wrapContextIfNeeded(internals.getContext(layout), 0)) as TextView
        textView.text = "更完美的报告,您还可以获取"
        textView.font(16F, Color.BLACK)
        textView.gravity = Gravity.CENTER_VERTICAL
        internals.addView(layout, textView)
        // The card's height wraps its content, so this 50dp text sets the row height. The 30dp
        // button is centred vertically within it.
        val textParams = LinearLayout.LayoutParams(wrapContent, layout.context.dip(50))
        textParams.marginStart = layout.context.dip(20)
        textView.layoutParams = textParams

        val button = viewFactories.BUTTON.invoke(internals.wrapContextIfNeeded(internals.getContext(layout), 0)) as Button
        button.text = "更多指标"
        button.style(themeColor, Color.WHITE, 15F)
        // Padding is cleared so the label has the whole fixed 80 by 30dp button area.
        button.setPaddingRelative(0, 0, 0, 0)
        button.gravity = Gravity.CENTER
        internals.addView(layout, button)
        val buttonParams = LinearLayout.LayoutParams(layout.context.dip(80), layout.context.dip(30))
        buttonParams.marginStart = layout.context.dip(15)
        buttonParams.gravity = Gravity.CENTER_VERTICAL
        button.layoutParams = buttonParams
        // Kept for initData, which attaches the click handler.
        moreBtn = button

        internals.addView(context, layout)
        return layout
    }

    /**
     * The listener is replaced on each bind. A recycled row therefore opens BuyIndexActivity with
     * its current item's scaleName and internalModel, not an earlier item's.
     */
    override fun initData(data: MoreIndexData, position: Int) {
        moreBtn.setOnClickListener {
            context.startActivity(BuyIndexActivity.getCallIntent(context,data.scaleName,data.internalModel))
        }
    }
    lateinit var moreBtn: Button
}
