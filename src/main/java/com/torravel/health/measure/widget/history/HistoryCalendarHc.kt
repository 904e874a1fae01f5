/*
 * A one-month calendar card: a title, arrows for the previous and next month, a weekday header
 * row, and a seven-column grid of day cells fed by a shared adapter. initData fills the grid from
 * the bound data's day list and sizes the grid to its row count. The arrows only shift curMonth
 * and call preOrNextListener; the title and cells change only when initData later runs with
 * different data. Day cells are inner holders, so they read the outer themeColor, gridItemHeight,
 * chooseBitmap and adapter. Clicking a day moves the single selected flag across the adapter's
 * items, refreshes the affected cells, then calls itemListener.
 */
package com.torravel.health.measure.widget.history

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import com.torravel.health.R
import com.torravel.health.base.adapter.HolderConverter
import com.torravel.health.base.adapter.ListAdapter
import com.torravel.health.base.drawable.BackgroundDrawable
import com.torravel.health.domain.other.date.DateUtils
import com.torravel.health.extension.`$$Anko$Factories$HorizontalLayout`
import com.torravel.health.extension.format
import com.torravel.health.extension.viewId
import com.torravel.health.measure.model.history.HistoryCalendarData
import com.torravel.health.measure.model.history.HistoryCalendarItemData
import com.torravel.health.other.image.ImageUtils
import org.jetbrains.anko.alignParentEnd
import org.jetbrains.anko.applyRecursively
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.below
import org.jetbrains.anko.centerHorizontally
import org.jetbrains.anko.centerInParent
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.onClick
import org.jetbrains.anko.recyclerview.v7.recyclerView
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.wrapContent
import java.util.Date
import java.util.HashMap

/**
 * themeColor tints the arrow icons, the Sunday and Saturday headers, the selection circle, the
 * data dot and the check bitmap; curMonth is the month the arrows step from.
 */
class HistoryCalendarHc(val themeColor: Int, var curMonth: Date = DateUtils.getCurrentDate(), val isMultiSelect: Boolean = false) : HolderConverter<HistoryCalendarData>() {

    /**
     * 选中的日期列表
     */
    var datas: HashMap<Int, HistoryCalendarItemData> = hashMapOf()

    /**
     * Returns the datas map itself, so changes through either name affect the same map.
     */
    val choseData: HashMap<Int, HistoryCalendarItemData>
        get() = datas

    /**
     * The grid and every CalendarItemHolder's onClick work on this one adapter, so a click in one
     * cell can change and refresh other cells.
     */
    val adapter: ListAdapter<HistoryCalendarItemData> = ListAdapter(holderConverterFactory = { CalendarItemHolder() })

    lateinit var calendarRey: RecyclerView
    lateinit var leftImage: ImageView
    lateinit var rightImage: ImageView
    lateinit var dateTv: TextView

    /**
     * Holds the last data bound by initData, so binding data equal to it by == skips the reset and
     * the height change.
     */
    var lastData: HistoryCalendarData? = null

    //日历行的高度
    val gridItemHeight by lazy { context.dip(45) }
    //选中的底图
    val chooseBitmap: Bitmap by lazy { ImageUtils.replaceColorPix(context, R.drawable.correct_image, themeColor) }
    //有数据的气泡背景
    var dotDrawable = GradientDrawable()

    //单击日历数据块的监听事件
    var itemListener: ((HistoryCalendarItemData) -> Unit)? = null
    //切换上下月份的监听事件
    var preOrNextListener: ((date: Date) -> Unit)? = null
    //选中与取消选中对比图
    var itemChoseListener: ((itemData: HistoryCalendarItemData, isSelected: Boolean) -> Unit)? = null

    override fun createView(context: Context): View = context.relativeLayout {
        // Column 0 is Sunday, so the grid's seven columns run Sunday to Saturday and dataList must
        // be ordered the same way.
        val title = arrayOf("日", "一", "二", "三", "四", "五", "六")
        backgroundColor = Color.WHITE
        layoutParams = ViewGroup.LayoutParams(matchParent, wrapContent)
        dateTv = textView {
            id = viewId()
            // initData overwrites this text with the bound month.
            text = "2016年10月"
            textSize = 16f
            gravity = Gravity.CENTER_VERTICAL
        }.lparams(wrapContent, dip(40)) {
            centerHorizontally()
        }
        leftImage = imageView {
            id = viewId()
            scaleType = ImageView.ScaleType.CENTER
            setImageBitmap(ImageUtils.replaceColorPix(context, R.drawable.history_prev, themeColor))
            onClick {
                //上一个月
                curMonth = DateUtils.getDifferMonth(curMonth, -1)
                preOrNextListener?.invoke(curMonth)
            }
        }.lparams(width = dip(40), height = dip(40)) {
            topMargin = dip(5)
            marginStart = dip(50)
        }
        rightImage = imageView {
            id = viewId()
            scaleType = ImageView.ScaleType.CENTER
            setImageBitmap(ImageUtils.replaceColorPix(context, R.drawable.history_next, themeColor))
            onClick {
                //下一个月
                curMonth = DateUtils.getDifferMonth(curMonth, 1)
                preOrNextListener?.invoke(curMonth)
            }
        }.lparams(width = dip(40), height = dip(40)) {
            alignParentEnd()
            topMargin = dip(5)
            marginEnd = dip(50)
        }
        val weekLayout = ankoView(`$$Anko$Factories$HorizontalLayout`, 0) {
            id = viewId()
            for (index in 0..title.lastIndex) {
                textView {
                    id = viewId()
                    text = title[index]
                    textSize = 15f
                    // Only the first and last columns, Sunday and Saturday, take themeColor.
                    if (index != 0 && index != title.lastIndex)
                        textColor = Color.BLACK
                    else
                        textColor = themeColor
                    gravity = Gravity.CENTER
                }.lparams(0, matchParent) {
                    weight = 1f
                }
            }
        }.lparams(matchParent, dip(30)) {
            below(dateTv)
        }
        calendarRey = recyclerView {
            id = viewId()
            //设置布局样式
            layoutManager = GridLayoutManager(context, 7)
            //绑定适配器
            adapter = this@HistoryCalendarHc.adapter
        }.lparams(matchParent, wrapContent) {
            below(weekLayout)
        }
    }

    override fun initData(data: HistoryCalendarData, position: Int) {
        if (lastData == data)
            return
        lastData = data
        dateTv.text = DateUtils.dateToString(data.date, "yyyy年MM月")
        adapter.reset(data.dataList)
        // Rounds up to whole weeks, for example 35 days give 5 rows and 36 give 35/7 = 5 plus 1 =
        // 6 rows.
        val rowCount = data.dataList.size / 7 + if (data.dataList.size % 7 == 0) 0 else 1
        // The grid gets a fixed height of 45dp per row, so every row shows at once.
        calendarRey.layoutParams.height = gridItemHeight * rowCount
    }

    inner class CalendarItemHolder : HolderConverter<HistoryCalendarItemData>() {
        //日期
        lateinit var dayTv: TextView
        //对比图片
        lateinit var compareImage: ImageView
        //是否有数据的图标
        lateinit var hasDataDotView: ImageView

        override fun createView(context: Context): RelativeLayout = context.relativeLayout {
            layoutParams = ViewGroup.LayoutParams(matchParent, gridItemHeight)
            // Each new cell replaces the outer dotDrawable with a fresh oval, so the field only
            // refers to the most recently created cell's drawable; each cell keeps its own through
            // setImageDrawable.
            dotDrawable = GradientDrawable().apply {
                setColor(themeColor)
                shape = GradientDrawable.OVAL
            }

            dayTv = textView {
                id = viewId()
                textColor = Color.BLACK
            }.lparams {
                centerInParent()
            }
            compareImage = imageView {
                visibility = View.GONE
            }.lparams {
                below(dayTv)
                centerHorizontally()
            }
            hasDataDotView = imageView {
                id = viewId()
                setImageDrawable(dotDrawable)
            }.lparams(dip(8), dip(8)) {
                below(dayTv)
                centerHorizontally()
            }
        }

        override fun initData(data: HistoryCalendarItemData, position: Int) {
            // Days outside the month hide the whole cell tree and clear backgrounds, leaving a
            // blank slot that still takes up a grid position.
            if (data.isCurMonth.not()) {
                view.applyRecursively {
                    it.visibility = View.GONE
                    it.background = null
                }
                return
            }
            // Cells are reused, so the root and the day text are shown again after an earlier
            // out-of-month bind hid them.
            view.visibility = View.VISIBLE
            dayTv.visibility = View.VISIBLE
            // Inset that keeps the selection circle off the cell edges.
            val padding = context.dip(3)
            dayTv.text = data.date.format("d")
            dayTv.textColor = Color.BLACK
            var backgroundDrawable: BackgroundDrawable? = null
            // Both indicators start hidden each bind, so a reused cell never keeps an earlier
            // day's dot or check.
            hasDataDotView.visibility = View.GONE
            compareImage.visibility = View.GONE
            // Branch order sets priority: a selected day shows only the filled circle with white
            // text, then today, then days with data.
            if (data.itselfSelected) {
                backgroundDrawable = BackgroundDrawable { paint, canvas, width, height ->
                    val radius = Math.min(width, view.height) / 2 - padding
                    paint.color = themeColor
                    canvas.drawCircle(width / 2f, height / 2f, radius.toFloat(), paint)
                }
                dayTv.textColor = Color.WHITE
            } else if (data.isToday) {
                dayTv.textColor = themeColor
                // isChildSelected swaps in the tinted check image under the date.
                if (data.isChildSelected()) {
                    compareImage.setImageBitmap(chooseBitmap)
                    compareImage.visibility = View.VISIBLE
                }
            } else if (data.getHasData()) {
                //有数据
                if (data.isChildSelected()) {
                    compareImage.setImageBitmap(chooseBitmap)
                    compareImage.visibility = View.VISIBLE
                } else {
                    // With data but nothing chosen, the small themed dot shows instead of the
                    // check.
                    compareImage.visibility = View.GONE
                    hasDataDotView.visibility = View.VISIBLE
                }
            }
            // Null clears any circle left from an earlier bind of this reused cell.
            view.background = backgroundDrawable
        }

        override fun onClick(data: HistoryCalendarItemData, position: Int) {
            // temSelectPosition ends as the last index that was selected before this click, and
            // removePosition as the last index matching the clicked day.
            var temSelectPosition = -1
            var removePosition = -1
            adapter.sections.forEachIndexed { index, itemData ->
                if (itemData.itselfSelected) {
                    temSelectPosition = index
                }
                // Every item is rewritten, so only items on the clicked day stay selected; for
                // example with day 10 selected and day 15 clicked, 10 is cleared and 15 set.
                itemData.itselfSelected = DateUtils.isSameDay(itemData.date, data.date)
                if (itemData.itselfSelected) {
                    removePosition = index
                }
            }
            // Refreshes the old and the new selected cells; clicking the selected day gives the
            // same index twice.
            adapter.updateSection(temSelectPosition)
            adapter.updateSection(removePosition)
            //选中
            itemListener?.invoke(data)
        }
    }

}
