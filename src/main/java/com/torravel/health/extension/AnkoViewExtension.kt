/*
 * Anko-style builders for this app's custom views, plus background and divider helpers for buttons
 * and linear layouts, and write-only ImageView properties that load images. Each builder creates
 * its view with the parent's context, passed through AnkoInternals.wrapContextIfNeeded with theme
 * 0. It then runs the caller's init block on the new view, attaches the view through
 * AnkoInternals.addView, and returns it. Because init runs before addView, settings made inside
 * the block are already in place when the view joins its parent. The PtrClassicFrameLayout factory
 * also wires up the content child that inflation would normally find.
 */
package com.torravel.health.extension

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout

import com.github.mikephil.charting.charts.LineChart
import com.torravel.health.R
import com.torravel.health.base.adapter.HolderConverter
import com.torravel.health.base.drawable.RowDividerDrawable
import com.torravel.health.base.drawable.SectionBgDrawable
import com.torravel.health.base.drawable.SpaceDrawable
import com.torravel.health.base.widget.HeaderLayout
import com.torravel.health.clubcircle.widget.HorizontalThreeHeadView
import com.torravel.health.clubcircle.widget.ThreeHeadView
import com.torravel.health.other.image.ImageUtils
import com.torravel.health.other.widget.appraise.ExpertStarView
import com.torravel.health.other.widget.appraise.RatingBarView
import com.torravel.health.other.widget.dashedline.DashedLineView
import com.torravel.health.other.widget.gridview.ExpandGridView
import com.torravel.health.other.widget.headtab.HeadTabs
import com.torravel.health.other.widget.imageview.CircleImageView
import com.torravel.health.other.widget.progress.ProgressView
import com.torravel.health.other.widget.searchview.SearchView
import com.torravel.health.other.widget.switchbutton.SwitchButton
import com.torravel.health.other.widget.titlebar.TitleBar
import com.torravel.health.wristband.view.widget.HoloCircleSeekBar

import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.dip
import org.jetbrains.anko.textColor

import org.jetbrains.anko.internals.AnkoInternals

import `in`.srain.cube.views.ptr.PtrClassicFrameLayout

/**
 * ptr
 */
val `$$Anko$Factories$PtrClassicFrameLayout`: (Context) -> PtrClassicFrameLayout = { ctx ->
    // Built in code, the frame learns its content (the child after its header) when that child is
    // added, as inflation would tell it in onFinishInflate.
    object : PtrClassicFrameLayout(ctx) {
        override fun onViewAdded(child: View) {
            super.onViewAdded(child)
            // Only an exact count of 2 fires the call, so it runs once: adding a third child does
            // not run it again. A frame that never gets a second child never has its content set.
            if (childCount == 2) onFinishInflate()
        }
    }.apply {
        //刷新头部关闭的时长
        setDurationToClose(200)
        // 200 ms to close after a refresh and 1000 ms to close the header.
        setDurationToCloseHeader(1000)
        // The header stays visible while the refresh runs instead of sliding away.
        setKeepHeaderWhenRefresh(true)
        // With this false, a refresh starts when the finger is released past the threshold, not as
        // soon as the pull reaches it.
        isPullToRefresh = false
        // The drag distance is divided by this value, so a 17 px finger move shifts the content 10
        // px.
        resistance = 1.7f
    }
}
//单个局部纯色背景
fun Button.strokeBg(color: Int = 0xffcccccc.toInt()) {
    // White fill with a 15dp corner radius and a 1dp border in the given color. The default
    // 0xffcccccc is an opaque grey.
    val drawable = GradientDrawable()
    drawable.cornerRadius = context.dip(15).toFloat()
    drawable.setColor(Color.WHITE)
    // The stroke width is converted to whole pixels: at density 2.0 it is 2 px.
    drawable.setStroke(context.dip(1), color)
    this.background = drawable;
}
/**
 * Pill-shaped white background with a fixed grey hairline border; the caller cannot pick the
 * color.
 */
fun Button.strokeBtnBg() {
    val drawable = GradientDrawable()
    drawable.cornerRadius = context.dip(22).toFloat()
    drawable.setColor(Color.WHITE)
    // dip(0.5F) is truncated to an Int: at density 3.0 it gives 1 px.
    drawable.setStroke(context.dip(0.5F), Color.parseColor("#999999"))
    this.background = drawable;
}
/**
 * Fill and stroke use the same color, so the button looks solid but keeps the same 15dp radius and
 * 1dp border width as strokeBg.
 */
fun Button.themeColorBg(color: Int = 0xffcccccc.toInt()) {
    val drawable = GradientDrawable()
    drawable.cornerRadius = context.dip(15).toFloat()
    drawable.setColor(color)
    drawable.setStroke(context.dip(1), color)
    this.background = drawable;
}
/**
 * Unlike the other helpers, this one also changes the text color and draws no border.
 */
fun Button.themeBg(color: Int) {
    // The text is forced white so it reads on the filled color.
    textColor = Color.WHITE
    val drawable = GradientDrawable()
    drawable.cornerRadius = context.dip(22).toFloat()
    drawable.setColor(color)
    backgroundDrawable = drawable
}
fun Context.ptrClassicFrameLayout(init: PtrClassicFrameLayout.() -> Unit): PtrClassicFrameLayout {
    // Works from a Context instead of a parent, so no parent context is looked up; the context
    // passed in is wrapped directly.
    val view = `$$Anko$Factories$PtrClassicFrameLayout`(AnkoInternals.wrapContextIfNeeded(this, 0))
    view.init()
    AnkoInternals.addView(this, view)
    // refreshComplete runs after init and attachment, so the frame is handed back out of any
    // refreshing state.
    return view.apply { refreshComplete() }
}
fun ViewManager.holderConverter(hc: HolderConverter<*>): View {
    // The view comes from the converter itself and gets the parent's context without wrapping. No
    // init block is run in this overload.
    val view = hc.createViewForAdapter(AnkoInternals.getContext(this))
    AnkoInternals.addView(this, view)
    return view
}

fun ViewManager.holderConverter(hc: HolderConverter<*>, init: HolderConverter<*>.() -> Unit): View {
    val view = hc.createViewForAdapter(AnkoInternals.getContext(this))
    // The init block receives the converter, not the created view, and runs after the view already
    // exists but before it is attached.
    hc.init()
    AnkoInternals.addView(this, view)
    return view
}

fun ViewManager.ptrClassicFrameLayout(init: PtrClassicFrameLayout.() -> Unit): PtrClassicFrameLayout {
    // Same steps as the Context overload, but the context is taken from the parent ViewManager.
    val view = `$$Anko$Factories$PtrClassicFrameLayout`(AnkoInternals.wrapContextIfNeeded(AnkoInternals.getContext(this), 0))
    view.init()
    AnkoInternals.addView(this, view)
    return view.apply { refreshComplete() }
}
/**
 * 动态添加分割线
 *
 * @param size 分割线粗细
 * @param color 分割线颜色
 * @param margin 分割线边距
 */
fun LinearLayout.divider(size: Int, color: Int = this.context.dividerColor, margin: Int = 0) {
    // Orientation is read at call time, so it must be set before this call. In a horizontal layout
    // the divider is a vertical bar `size` wide and padded by `margin` above and below; in a
    // vertical layout it is a line `size` tall indented by `margin` on the left only.
    if (orientation == LinearLayout.HORIZONTAL) {
        dividerDrawable = RowDividerDrawable(width = size, height = MATCH_PARENT, color = color, leftPadding = 0, verticalPadding = margin)
    } else {
        dividerDrawable = RowDividerDrawable(width = MATCH_PARENT, height = size, color = color, leftPadding = margin)
    }
    // Dividers are drawn only between children: three children get two dividers, and a single
    // child gets none.
    showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
}

/**
 * 动态添加分隔空间
 *
 * @param space 间隔大小
 */
fun LinearLayout.itemSpace(space: Int) {
    // A transparent gap along the layout's axis: height `space` for vertical layouts, width
    // `space` otherwise. Orientation is read now, so a later change of orientation leaves the gap
    // on the wrong axis.
    if (orientation == LinearLayout.VERTICAL) {
        dividerDrawable = SpaceDrawable(0, space)
    } else {
        dividerDrawable = SpaceDrawable(space, 0)
    }
    showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
}



/**
 * 动态添加section背景
 *
 * @param padding 分割线起始边距
 * @param dividerHeight 分割线高度
 * @param dividerColor 分割线颜色
 */
fun LinearLayout.sectionBg(padding: Int = 0, dividerHeight: Int = context.dip(1), dividerColor: Int = 0xffcccccc.toInt()) {
    // This replaces the background and divider at once. The divider spans the full width and is
    // indented only on the left by `padding`.
    background = SectionBgDrawable(context)
    dividerDrawable = RowDividerDrawable(width = MATCH_PARENT, height = dividerHeight, color = dividerColor, leftPadding = padding)
    showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
}

fun ViewManager.headerLayout(init: HeaderLayout.() -> Unit): HeaderLayout {
    // Orientation is set to vertical before init, so the init block may still change it.
    val layout = HeaderLayout(AnkoInternals.wrapContextIfNeeded(AnkoInternals.getContext(this), 0)).apply { orientation = LinearLayout.VERTICAL }
    layout.init()
    AnkoInternals.addView(this, layout)
    return layout
}

/**
 * 以下为ImageView加载图片的扩展属性
 */

var ImageView.circleAvatarUrl: String?
    get() = throw RuntimeException("不支持操作")
    set(url) {
        // The property is write-only, because reading it throws. Each assignment starts a load
        // into this view, with avatar_circle as the placeholder image.
        ImageUtils.displayImage(url, this, R.drawable.avatar_circle)
    }

var ImageView.classUrl: String?
    get() = throw RuntimeException("不支持操作")
    set(url) {
        // Uses the same placeholder as circleAvatarUrl; only the property name differs.
        ImageUtils.displayImage(url, this, R.drawable.avatar_circle)
    }

var ImageView.pictureUrl: String?
    get() = throw RuntimeException("不支持操作")
    set(url) {
        // Placeholder is default_picture_image; like the others, reading this property throws.
        ImageUtils.displayImage(url, this, R.drawable.default_picture_image)
    }

var ImageView.webUrl: String?
    get() = throw RuntimeException("不支持操作")
    set(url) {
        // Placeholder is image_default.
        ImageUtils.displayImage(url, this, R.drawable.image_default)
    }

/**
 * 圆形头像
 */
val `$$Anko$Factories$circleImageView`: (Context) -> CircleImageView = { CircleImageView(it) }
fun Context.circleImageView(init: CircleImageView.() -> Unit): CircleImageView {
    // Context overload: the given context is wrapped directly instead of taken from a parent.
    val view = `$$Anko$Factories$circleImageView`(AnkoInternals.wrapContextIfNeeded(this, 0))
    view.init()
    AnkoInternals.addView(this, view)
    return view
}
fun ViewManager.circleImageView(init: CircleImageView.() -> Unit): CircleImageView {
    val view = `$$Anko$Factories$circleImageView`(AnkoInternals.wrapContextIfNeeded(AnkoInternals.getContext(this), 0))
    view.init()
    AnkoInternals.addView(this, view)
    return view
}

/**
 * lineChar
 */
fun ViewManager.myLineChart(init: LineChart.() -> Unit): LineChart {
    // Builds the chart directly instead of through a factory value, but follows the same create,
    // init, attach order.
    val chart = LineChart(AnkoInternals.wrapContextIfNeeded(AnkoInternals.getContext(this), 0))
    chart.init()
    AnkoInternals.addView(this, chart)
    return chart
}

/**
 * 横向线性布局
 */
fun Context.horizontalLayout(init: _LinearLayout.() -> Unit): _LinearLayout {
    // Uses the shared horizontal factory below, so this overload and the ViewManager overload
    // produce identical layouts.
    val view = `$$Anko$Factories$HorizontalLayout`(AnkoInternals.wrapContextIfNeeded(this, 0))
    view.init()
    AnkoInternals.addView(this, view)
    return view
}

val `$$Anko$Factories$HorizontalLayout`: (Context) -> _LinearLayout = {
    _LinearLayout(it).apply {
        // _LinearLayout is Anko's subclass that lets children inside init set layout params
        // through lparams; only the orientation differs from Anko's default.
        orientation = LinearLayout.HORIZONTAL
    }
}

fun ViewManager.horizontalLayout(init: _LinearLayout.() -> Unit): _LinearLayout {
    val view = `$$Anko$Factories$HorizontalLayout`(AnkoInternals.wrapContextIfNeeded(AnkoInternals.getContext(this), 0))
    view.init()
    AnkoInternals.addView(this, view)
    return view
}

/**水平排列
 */
fun ViewManager.horizontalThreeHeadview(init: HorizontalThreeHeadView.() -> Unit): HorizontalThreeHeadView {
    // The factory value at the end of this group creates the view; both overloads share it.
    val view = `$$Anko$Factories$horizontalThreeHeadview`(AnkoInternals.wrapContextIfNeeded(AnkoInternals.getContext(this), 0))
    view.init()
    AnkoInternals.addView(this, view)
    return view
}
fun Context.horizontalThreeHeadview(init: HorizontalThreeHeadView.() -> Unit): HorizontalThreeHeadView {
    val view = `$$Anko$Factories$horizontalThreeHeadview`(AnkoInternals.wrapContextIfNeeded(this, 0))
    view.init()
    AnkoInternals.addView(this, view)
    return view
}
/**
 * Plain constructor call with the wrapped context; nothing is set before the caller's init.
 */
val `$$Anko$Factories$horizontalThreeHeadview`: (Context) -> HorizontalThreeHeadView = { HorizontalThreeHeadView(it) }

/**并排布局
 */
fun ViewManager.threeHeadView(init: ThreeHeadView.() -> Unit): ThreeHeadView {
    // Same pattern as horizontalThreeHeadview, with its own factory value.
    val view = `$$Anko$Factories$threeHeadView`(AnkoInternals.wrapContextIfNeeded(AnkoInternals.getContext(this), 0))
    view.init()
    AnkoInternals.addView(this, view)
    return view
}

fun Context.threeHeadView(init: ThreeHeadView.() -> Unit): ThreeHeadView {
    val view = `$$Anko$Factories$threeHeadView`(AnkoInternals.wrapContextIfNeeded(this, 0))
    view.init()
    AnkoInternals.addView(this, view)
    return view
}

val `$$Anko$Factories$threeHeadView`: (Context) -> ThreeHeadView = { ThreeHeadView(it) }

fun ViewManager.myDashedLine(init: DashedLineView.() -> Unit): DashedLineView {
    // Built with a constructor call like the builders that follow it, not through a factory value.
    val view = DashedLineView(AnkoInternals.wrapContextIfNeeded(AnkoInternals.getContext(this), 0))
    view.init()
    AnkoInternals.addView(this, view)
    return view
}

fun ViewManager.myRatingBarView(init: RatingBarView.() -> Unit): RatingBarView {
    // Any rating settings must be made in init; nothing is preset here.
    val view = RatingBarView(AnkoInternals.wrapContextIfNeeded(AnkoInternals.getContext(this), 0))
    view.init()
    AnkoInternals.addView(this, view)
    return view
}


fun ViewManager.myProgressView(init: ProgressView.() -> Unit): ProgressView {
    // The init block runs before the view has a parent.
    val view = ProgressView(AnkoInternals.wrapContextIfNeeded(AnkoInternals.getContext(this), 0))
    view.init()
    AnkoInternals.addView(this, view)
    return view
}

/**
 * 自定义环形滚动条
 */
fun ViewManager.myHoloCircleSeekBar(init: HoloCircleSeekBar.() -> Unit): HoloCircleSeekBar {
    // Named bar here, but the steps match every other builder.
    val bar = HoloCircleSeekBar(AnkoInternals.wrapContextIfNeeded(AnkoInternals.getContext(this), 0))
    bar.init()
    AnkoInternals.addView(this, bar)
    return bar
}

fun ViewManager.myExpandGridView(init: ExpandGridView.() -> Unit): ExpandGridView {
    // Created with the parent's context, then configured by init before attachment.
    val view = ExpandGridView(AnkoInternals.wrapContextIfNeeded(AnkoInternals.getContext(this), 0))
    view.init()
    AnkoInternals.addView(this, view)
    return view
}

/**
 * 头部导航栏
 */
fun ViewManager.titleBar(init: TitleBar.() -> Unit): TitleBar {
    // Only a ViewManager overload exists for the title bar, but its factory is a separate value.
    val view = `$$Anko$Factories$titleBar`(AnkoInternals.wrapContextIfNeeded(AnkoInternals.getContext(this), 0))
    view.init()
    AnkoInternals.addView(this, view)
    return view
}

/**
 * Plain constructor, with nothing preset before init.
 */
val `$$Anko$Factories$titleBar`: (Context) -> TitleBar = { TitleBar(it) }

/**
 * 搜索输入框
 */
fun ViewManager.mySearchView(init: SearchView.() -> Unit): SearchView {
    // This is the app's own SearchView type, not the platform widget.
    val view = SearchView(AnkoInternals.wrapContextIfNeeded(AnkoInternals.getContext(this), 0))
    view.init()
    AnkoInternals.addView(this, view)
    return view
}

/**
 * 自定义SwitchButton
 */
fun ViewManager.mySwitchButton(init: SwitchButton.() -> Unit): SwitchButton {
    // This is the app's own SwitchButton type, configured entirely in init.
    val button = SwitchButton(AnkoInternals.wrapContextIfNeeded(AnkoInternals.getContext(this), 0))
    button.init()
    AnkoInternals.addView(this, button)
    return button
}

/**
 * 自定义ExpertStarView
 */
fun ViewManager.myExpertStarView(init: ExpertStarView.() -> Unit): ExpertStarView {
    // Same create, init, attach order as the other builders.
    val view = ExpertStarView(AnkoInternals.wrapContextIfNeeded(AnkoInternals.getContext(this), 0))
    view.init()
    AnkoInternals.addView(this, view)
    return view
}
/**
 * 自定义HeadTabs顶部切换栏
 */
fun ViewManager.myHeadTabs(init: HeadTabs.() -> Unit): HeadTabs {
    // The last builder in the file; it adds the tab strip after init has configured it.
    val tabs = HeadTabs(AnkoInternals.wrapContextIfNeeded(AnkoInternals.getContext(this), 0))
    tabs.init()
    AnkoInternals.addView(this, tabs)
    return tabs
}
