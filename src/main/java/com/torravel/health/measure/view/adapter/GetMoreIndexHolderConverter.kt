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
import db.b_2
import db.h_2
import db.j_2
import db.u_2
import fb.a_2

class GetMoreIndexHolderConverter(val themeColor:Int) : HolderConverter<MoreIndexData>() {

    /**
     * Inflates nothing; the whole row is built in code.
     */
    override fun createView(context: Context): u_2 {
        val factory = `$$Anko$Factories$HorizontalLayout`
        val theme = context.getThemeColor()
        val internals = a_2.a
        val layout = factory.invoke(internals.i(context, theme))

        val lp = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        h_2.c(lp, j_2.b(layout.context, 10))
        layout.layoutParams = lp
        // Unlike the category header, all four corners are rounded.
        layout.background = GradientDrawable().apply {
            cornerRadius = j_2.b(context, 8).toFloat()
            setColor(Color.WHITE)
        }

        val viewFactories = b_2.V
        val textView = viewFactories.g().invoke(internals.i(internals.g(layout), 0)) as TextView
        textView.text = "更完美的报告,您还可以获取"
        textView.font(16F, Color.BLACK)
        textView.gravity = Gravity.CENTER_VERTICAL
        internals.c(layout, textView)
        val textParams = LinearLayout.LayoutParams(h_2.b(), j_2.b(layout.context, 50))
        textParams.marginStart = j_2.b(layout.context, 20)
        textView.layoutParams = textParams

        val button = viewFactories.a().invoke(internals.i(internals.g(layout), 0)) as Button
        button.text = "更多指标"
        // Uses the constructor's themeColor, not the theme read from the context above.
        button.style(themeColor, Color.WHITE, 15F)
        // Padding is cleared so the fixed 80×30 size and CENTER gravity alone place the label.
        button.setPaddingRelative(0, 0, 0, 0)
        button.gravity = Gravity.CENTER
        internals.c(layout, button)
        val buttonParams = LinearLayout.LayoutParams(j_2.b(layout.context, 80), j_2.b(layout.context, 30))
        buttonParams.marginStart = j_2.b(layout.context, 15)
        buttonParams.gravity = Gravity.CENTER_VERTICAL
        button.layoutParams = buttonParams
        // Kept so initData can rebind it; calling initData before createView throws, since moreBtn
        // is lateinit.
        moreBtn = button

        internals.b(context, layout)
        return layout
    }

    override fun initData(data: MoreIndexData, position: Int) {
        // Replaced on every bind so a recycled row opens BuyIndexActivity with the current item's
        // scaleName and internalModel.
        moreBtn.setOnClickListener {
            context.startActivity(BuyIndexActivity.getCallIntent(context,data.scaleName,data.internalModel))
        }
    }
    lateinit var moreBtn: Button
}
