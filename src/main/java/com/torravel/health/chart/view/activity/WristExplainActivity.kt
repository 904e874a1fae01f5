/*
 * Builds a fixed explanation screen in code with Anko: a themed title bar whose back button
 * finishes the activity, above a text block explaining the sleep chart's time windows.
 */
package com.torravel.health.chart.view.activity

import com.torravel.health.base.KotlinActivity
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout

class WristExplainActivity : KotlinActivity() {
    override fun initView() {

        verticalLayout {

            titleBar {
                setCaptionText("图表说明")
                //修改titleBar的主题,返回键事件
                initThemeColor(themeColor)
                setBackClickAction { finish() }
            }.lparams(width = matchParent, height = dip(45))
            textView {
                setTextSize(16f)
                text = "睡眠图表说明: 睡眠时间是当天0点到24点的睡眠时间，而睡眠详情图表中展示的是前一天18点至当天18点之间的睡眠数据.\n\n当天18点以后的睡眠数据不会在睡眠详情中展示，而是在第二天的睡眠详情中展示."
            }.lparams(width = matchParent) {
                topMargin = dip(30)
                horizontalMargin = dip(20)
            }
        }
    }

    /**
     * Nothing to load here, since all content is set in initView.
     */
    override fun initData() {

    }

}
