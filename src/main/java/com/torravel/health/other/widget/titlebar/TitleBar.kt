/*
 * A title bar that creates its child views only on demand. Each child is added to the bar by a
 * lazy delegate the first time it is read, and most set a flag so later restyling touches only
 * views that already exist. Screens set it up through setters that return the bar, so calls chain.
 * showWithThemeColor restyles the existing children for a colour, and selectRadio redraws the tab
 * strip from curRadioIndex and themeColor. As a ScrollViewListener it turns the scroll offset into
 * a ratio against scrollHeadHeight, then switches between the white style and originThemeColor
 * with a background fade.
 */
package com.torravel.health.other.widget.titlebar

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.torravel.health.R
import com.torravel.health.base.drawable.RowDividerDrawable
import com.torravel.health.base.view.behavior.OnTabChangeListener
import com.torravel.health.domain.other.log.LogUtils
import com.torravel.health.extension.circleImageView
import com.torravel.health.extension.getTitleColor
import com.torravel.health.extension.themeColorBitmap
import com.torravel.health.extension.themeColorResourceId
import com.torravel.health.extension.viewId
import com.torravel.health.other.image.ImageUtils
import com.torravel.health.other.widget.badgeview.BadgeView
import com.torravel.health.other.widget.scrollview.ScrollViewListener
import com.torravel.health.user.model.UserModel

import org.jetbrains.anko.bottomPadding

import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.padding
import org.jetbrains.anko.progressBar
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.rightOf
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent

class TitleBar : RelativeLayout, ScrollViewListener {
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context) : this(context, null, 0)

    /**
     * Tab labels kept so initRadios can rebuild the strip. Null or fewer than two labels hides the
     * strip.
     */
    private var radios: Array<String>? = null

    //页内跳转的redio组
    var radioTvs: Array<TextView>? = null
    /**
     * Indexed like radioTvs. showRedDot fills it lazily, and initRadios resets it to null so
     * badges never stay attached to discarded tab views.
     */
    var badgeViews: Array<BadgeView?>? = null

    /**
     * Only selectRadio turns this index into a highlight. Setting it through setCurRadioIndex
     * before setRadios makes that tab the first one selected.
     */
    var curRadioIndex = 0
        internal set

    /**
     * Lazy because it reads resources through context. It sets the minimum bar height and the size
     * of the square icons, and onScrollChanged subtracts it from scrollHeadHeight.
     */
    val TITLE_BAR_HEIGHT: Int by lazy { context.resources.getDimension(R.dimen.title_bar_height).toInt() }


    //是否有标题
    var titleTvFlag = false
    /**
     * Reading this, including through the title or captionText getters, adds the view to the bar.
     * The flag is set first, so showWithThemeColor and progressBar see the title from then on. The
     * generated id lets progressBar sit rightOf it.
     */
    val titleTv by lazy {
        titleTvFlag = true
        textView {
            id=viewId();
            textSize = 16f
            // a long title (a circle's or a member's name) ends in ... clear of the back button and up to two right icons
            singleLine = true
            ellipsize = android.text.TextUtils.TruncateAt.END
            // Example: a screen 1080px wide at density 3 gives dip(190) = 570, so the title is at
            // most 510px wide.
            maxWidth = resources.displayMetrics.widthPixels - dip(190)
        }.lparams{
            addRule(CENTER_IN_PARENT)
        }
    }

    //是否有头像
    var avatarIvFlag = false
    /**
     * Adds an empty RelativeLayout child and then the 30dp circular image. The lazy value is the
     * image, because lparams returns the view it is called on.
     */
    val avatarIv by lazy {
        avatarIvFlag = true
        relativeLayout { }
        circleImageView { id=viewId();
        }.lparams(dip(30),dip(30)){
            addRule(CENTER_VERTICAL)
            marginStart = dip(20)
        }
    }
    //是否有后退键
    var backBtnFlag = false
    val backBtn by lazy {
        backBtnFlag = true
        // No alignment rule, so it sits at the bar's top start, 60dp wide and as tall as the bar.
        imageView {
            imageResource = R.mipmap.title_bar_logo_back_gray
            scaleType = ImageView.ScaleType.CENTER_INSIDE
            padding = dip(10)
        }.lparams(dip(60), TITLE_BAR_HEIGHT)
    }

    //导航栏右边图标
    var rightIvFlag = false
    val rightIv by lazy {
        rightIvFlag = true
        // Square, bar-high and aligned to the end with a 10dp margin. secondRightIv uses a 45dp
        // margin so it sits further in.
        imageView {
            scaleType = ImageView.ScaleType.CENTER_INSIDE
        }.lparams(TITLE_BAR_HEIGHT, TITLE_BAR_HEIGHT) {
            marginEnd = dip(10)
            addRule(RelativeLayout.ALIGN_PARENT_END)
        }
    }
    //导航栏右边文字
    var rightTvFlag = false
    val rightTv by lazy {
        rightTvFlag = true
        textView {
            // Uses a fixed resource id instead of viewId(), so code can look it up by
            // R.id.rightImage.
            id=R.id.rightImage;
            textSize = 16f
        }.lparams{
            addRule(CENTER_VERTICAL)
            marginEnd = dip(10)
            addRule(RelativeLayout.ALIGN_PARENT_END)
        }
    }


    //导航栏右边第二个图标
    var secondRightIvFlag = false
    val secondRightIv by lazy {
        secondRightIvFlag = true
        imageView {
            scaleType = ImageView.ScaleType.CENTER_INSIDE
        }.lparams(TITLE_BAR_HEIGHT, TITLE_BAR_HEIGHT) {
            marginEnd = dip(45)
            addRule(RelativeLayout.ALIGN_PARENT_END)
        }
    }

    //tab切换
    var tabBarLyFlag = false
    val tabBarLy by lazy {
        tabBarLyFlag = true
        // A horizontal row centred at the bottom of the bar, with a divider between tabs. Its
        // generated id lets progressBar sit rightOf it.
        linearLayout {
            id = viewId()
            showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            dividerDrawable = RowDividerDrawable(dip(10))
            bottomPadding = dip(1)
        }.lparams {
            addRule(RelativeLayout.CENTER_HORIZONTAL)
            addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        }
    }

    //底部line
    val bottomLineView by lazy {
        // Has no flag. showWithThemeColor always reads it, so the first restyle creates this line.
        view {
            backgroundColor = 0xffb3b3b3.toInt()
        }.lparams(matchParent, dip(0.5f)) { addRule(ALIGN_PARENT_BOTTOM) }
    }


    //进度条
    val progressBar by lazy {
        // The position is chosen once, when the bar is first read. It goes right of the title if
        // the title exists, else right of the tabs, else in the centre. Views created later do not
        // move it, so build the title or tabs before showProgress.
        progressBar().lparams(dip(30), dip(30)) {
            when {
                titleTvFlag -> {
                    rightOf(titleTv)
                    addRule(CENTER_VERTICAL)
                }
                tabBarLyFlag -> {
                    rightOf(tabBarLy)
                    addRule(CENTER_VERTICAL)
                }
                else -> {
                    addRule(CENTER_IN_PARENT)
                }
            }
        }

    }

    init {
        minimumHeight = TITLE_BAR_HEIGHT
        // Fixed id, so a screen can find the bar by R.id.titleBar.
        id = com.torravel.health.R.id.titleBar
    }

    fun isShowRadios(): Boolean {
        // Reading this creates the tab strip if needed. The result reflects the visibility last
        // set by initRadios.
        return tabBarLy.visibility == View.VISIBLE
    }

    fun setRadios(radios: Array<String>): TitleBar {
        this.radios = radios
        initRadios()
        return this
    }


    /**
     * Rebuilds the strip from radios. Old tab views and badges are dropped, and one 70dp TextView
     * is made per label, with its index as the tag. curRadioIndex is not reset. If it is past the
     * new tab count, no tab is highlighted until the index changes.
     */
    private fun initRadios() {
        if (radios == null || radios!!.size < 2) {
            tabBarLy.visibility = View.GONE
            return
        }
        tabBarLy.removeAllViews()
        tabBarLy.visibility = View.VISIBLE
        badgeViews = null

        val tvs = mutableListOf<TextView>()

        // One listener shared by all tabs, which reads the position from the tag. A tap on the
        // current tab does nothing. Any other tap updates the index, redraws, and then notifies
        // onTabChangeListener.
        val onClickListener = View.OnClickListener { v ->
            val pos = v.getTag() as Int
            if (pos == curRadioIndex) return@OnClickListener

            curRadioIndex = pos
            selectRadio()

            onTabChangeListener?.invoke(pos)
        }

        val tabLayout = tabBarLy
        radios!!.forEachIndexed { i, s ->
            tvs.add(tabLayout.textView {
                textSize = 16f
                gravity = Gravity.CENTER
                layoutParams = LinearLayout.LayoutParams(dip(70),wrapContent);
                compoundDrawablePadding = dip(2)
                tag = i;
                setOnClickListener(onClickListener);
                text=s;
            })
        }

        radioTvs =tvs.toTypedArray()

        selectRadio()
    }


    /**
     * Works in ratios, not pixels. Example: scrollHeadHeight 400 and TITLE_BAR_HEIGHT 100 give
     * present = 300. A past of 0 gives 0, 150 gives 0.5, 280 gives about 0.93, and 300 or more
     * gives 1. So the threshold of 0.9 is crossed at 270. scrollHeadHeight has to be set above
     * TITLE_BAR_HEIGHT first.
     */
    override fun onScrollChanged(who: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {

        val offsetY: Float
        if (who is RecyclerView) {
            // A RecyclerView reports its offset through computeVerticalScrollOffset. Other views
            // report theirs through scrollY.
            offsetY = who.computeVerticalScrollOffset().toFloat()
        }else{
            offsetY = who.scrollY.toFloat()
        }

        val past = Math.max(offsetY, 0f)    //滑过距离
        val present = scrollHeadHeight - TITLE_BAR_HEIGHT
        val alphaV = 1 - Math.max((present - past) / present, 0f)

        // Compared against lastOffset, so each branch runs once per crossing, not on every scroll
        // event.
        if (alphaV > thresholdValue && lastOffset <= thresholdValue) {
            showWithThemeColor(originThemeColor)

            val anim = ValueAnimator.ofFloat(0f, 1f)              //透明度动画
            anim.duration = animDuration
            anim.addUpdateListener {
                val value = it.animatedValue as Float
                // The animated value goes into the alpha byte over white RGB. Example: 0.5 gives
                // 127, which is 0x7F000000 or 0x00FFFFFF, which is 0x7FFFFFFF.
                this@TitleBar.backgroundColor = (value * 255).toInt().shl(24) or 0x00ffffff
            }
            anim.start()

            isTopChangeListener?.invoke(false)

        } else if (alphaV <= thresholdValue && lastOffset > thresholdValue) {
            showWithThemeColor(Color.WHITE)             //变成白色样式


            //与前面相反, 渐隐至背景全透
            val anim = ValueAnimator.ofFloat(1f, 0f)
            anim.duration = animDuration
            anim.addUpdateListener {
                val value = it.animatedValue as Float
                this@TitleBar.backgroundColor = (value * 255).toInt().shl(24) or 0x00ffffff
            }
            anim.start()

            isTopChangeListener?.invoke(true)

        }

        // Stores the ratio, not pixels. It starts at 0, so the first scroll only switches style if
        // it lands above the threshold.
        lastOffset = alphaV
    }

    /**
     * The colour restored once the content scrolls past the header. initThemeColor sets it.
     */
    var originThemeColor = 0
    /**
     * The current style colour. The resource-and-action helpers and selectRadio tint with it.
     */
    var themeColor = Color.WHITE       //当前的主题色的

    //有scrollView的页面(大多数情况是顶部有个scrollHeadView) 组件跟着变色
    var scrollHeadHeight = 0
    /**
     * The ratio from the previous scroll event. It is compared with the new ratio to detect a
     * threshold crossing.
     */
    var lastOffset = 0f
    val animDuration: Long = 200
    /**
     * The scroll ratio at which the bar switches between the white style and the theme style.
     */
    var thresholdValue = 0.9f

    /**
     * Called with true when the bar returns to the white style near the top, and false when it
     * switches to the theme style.
     */
    var isTopChangeListener: ((Boolean) -> Unit)? = null

    //显示标题
    var title: CharSequence
        get(){
            return titleTv.text;
        }
        /**
         * The JVM name keeps this setter from clashing with setTitle(CharSequence), which returns
         * the bar.
         */
        @JvmName("setTitleText") set(value){
            titleTv.text = value
        }

    /** The call form the screens use; returns the bar, like setCaptionText, so calls can chain. */
    fun setTitle(title: CharSequence): TitleBar {
        this.title = title
        return this
    }

    val captionTv: TextView
        get() =  titleTv

    /**
     * A no-op with an Any receiver, so it fits as the default for an init block on
     * RelativeLayout.LayoutParams.
     */
    private val defaultInit: Any.() -> Unit = {}

    /**
     * Each overload builds RelativeLayout.LayoutParams, runs init on them, assigns them and
     * returns the view. This is why the lazy blocks yield the child view itself.
     */
    fun <T : View> T.lparams(
            width: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
            height: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
            init: RelativeLayout.LayoutParams.() -> Unit = defaultInit
    ): T {
        val params = RelativeLayout.LayoutParams(width, height)
        params.init()
        this.layoutParams = params
        return this
    }

    fun <T : View> T.lparams(
            source: ViewGroup.LayoutParams?,
            init: RelativeLayout.LayoutParams.() -> Unit = defaultInit
    ): T {
        // A null source throws here.
        val params = RelativeLayout.LayoutParams(source!!)
        params.init()
        this.layoutParams = params
        return this
    }

    fun <T : View> T.lparams(
            source: ViewGroup.MarginLayoutParams?,
            init: RelativeLayout.LayoutParams.() -> Unit = defaultInit
    ): T {
        val params = RelativeLayout.LayoutParams(source!!)
        params.init()
        this.layoutParams = params
        return this
    }

    /**
     * 向左功能键（返回图标）
     */
    fun setBackBtnResId(res: Int): TitleBar {
        backBtn.setImageResource(res)
        return this
    }

    fun setBackClickAction(backClickAction: (View) -> Unit): TitleBar {
        // Replaces any earlier listener and creates the back button if needed.
        backBtn.setOnClickListener { backClickAction(it) }
        return this
    }

    fun setBackClickAction(backClickAction: Runnable): TitleBar {
        return setBackClickAction { _: View ->
            run {
                backClickAction.run()
            }
        }
    }


    fun setRightClickAction(rightClickAction: (View) -> Unit): TitleBar {
        // The listener goes only to a right view that already exists, with rightIv preferred. If
        // neither exists, the action is not kept, so set the icon or text first.
        if (rightIvFlag) {
            rightIv.setOnClickListener {
                rightClickAction(it)
            }
        } else if (rightTvFlag) {
            rightTv.setOnClickListener {
                rightClickAction(it)
            }
        }
        return this
    }

    fun rightResourceAndAction(resId: Int, action: (() -> Unit)?=null){
        // Reading rightIv creates it and passes the current themeColor with the resource. A null
        // action leaves any earlier listener in place.
        rightIv.themeColorResourceId(themeColor,resId);
        if (action!=null) {
            rightIv.setOnClickListener { action?.invoke(); }
        }
    }

    fun rightTextAndAction(text: CharSequence,action: (() -> Unit)?=null){
        rightTv.text = text;
        if (action!=null) {
            rightTv.setOnClickListener { action?.invoke(); }
        }
    }

    fun secondRightResourceAndAction(resId: Int, action: (() -> Unit)?=null){
        secondRightIv.themeColorResourceId(themeColor,resId);
        if (action!=null) {
            secondRightIv.setOnClickListener { action?.invoke(); }
        }
    }

    fun setLeftResourceAndAction(resId: Int, action: (() -> Unit)?=null){
        backBtn.themeColorResourceId(themeColor,resId);
        if (action!=null) {
            backBtn.setOnClickListener { action?.invoke(); }
        }
    }

    fun setRightClickAction(runnable: Runnable?): TitleBar {
        // A null runnable still installs a listener, one that does nothing.
        return setRightClickAction { _: View ->
            run {
                runnable?.run()
            }
        }
    }

    fun setRightIvResId(res: Int): TitleBar {
        rightIv.setImageResource(res)
        return this
    }

    fun setRightText(rightText: String): TitleBar {
        rightTv.text = rightText
        return this
    }

    fun setSecondRightClickAction(secondRightClickAction: (View) -> Unit): TitleBar {
        // Has no effect until secondRightIv has been created, for example by
        // setSecondRightIvResId.
        if (secondRightIvFlag) {
            secondRightIv.setOnClickListener {
                secondRightClickAction(it)
            }
        }
        return this
    }

    fun setSecondRightClickAction(secondRightClickAction: Runnable): TitleBar {
        return setSecondRightClickAction { _: View ->
            run {
                secondRightClickAction.run()
            }
        }
    }

    fun setSecondRightIvResId(res: Int): TitleBar {
        secondRightIv.setImageResource(res)
        return this
    }

    fun setCurRadioIndex(curRadioIndex: Int): TitleBar {
        // Does not redraw or notify. The change shows at the next selectRadio.
        this.curRadioIndex = curRadioIndex
        return this
    }

    fun setCaptionText(captionText: String): TitleBar {
        titleTv.text = captionText
        return this
    }

    /** The property forms the Kotlin screens assign; the setters above keep the chaining forms. */
    var captionText: CharSequence
        get() = titleTv.text
        /**
         * Java callers use assignCaptionText. setCaptionText stays the chaining form.
         */
        @JvmName("assignCaptionText") set(value) { titleTv.text = value }

    var rightText: CharSequence
        get() = rightTv.text
        @JvmName("assignRightText") set(value) { rightTv.text = value }

    var rightClickAction: ((View) -> Unit)? = null
        /**
         * The JVM name avoids clashing with setRightClickAction((View) -> Unit). A null is stored
         * but leaves the current listeners as they are.
         */
        @JvmName("assignRightClickAction") set(value) { field = value; value?.let { setRightClickAction(it) } }

    var backClickAction: ((View) -> Unit)? = null
        @JvmName("assignBackClickAction") set(value) { field = value; value?.let { setBackClickAction(it) } }

    /**
     * 头像点击跳转
     */
    fun setAvatarClickAction(avatarClickAction: Runnable): TitleBar {
        // Hides the back button only if it already exists. Reading avatarIv creates the avatar.
        if (backBtnFlag) {
            backBtn.visibility = View.GONE
        }
        avatarIv.setOnClickListener { avatarClickAction.run() }
        return this
    }

    fun setShowHead(shouldShow: Boolean,user:UserModel): TitleBar {
        // Shows or hides the avatar, and loads the user's avatar into it either way.
        avatarIv.visibility = if (shouldShow) View.VISIBLE else View.GONE
        user.setAvatarInImageView(avatarIv);
        return this
    }

    // 头像在屏幕上的位置, 第三项为头像半径
    fun getPos(): IntArray {
        // getLocationOnScreen fills only the first two slots. The third is then set to half the
        // width, so a 90px avatar gives 45.
        val location = IntArray(3)
        avatarIv.getLocationOnScreen(location)
        LogUtils.log("hd", "avatarIvr\u7684\u4f4d\u7f6e:", location[0], ",", location[1], "\u5706\u5fc3\u4f4d\u7f6e:" + location[2])
        location[2] = avatarIv.width / 2
        return location
    }


    /**
     * 标题文字点击事件

     * @param captionClickAction
     */
    fun setCaptionClickAction(captionClickAction: Runnable?): TitleBar {
        titleTv.setOnClickListener { captionClickAction?.run() }
        return this
    }


    fun setOnTabChangeListener(onTabChangeListener: OnTabChangeListener): TitleBar {
        // Wraps the interface in a lambda so both forms end up in the same onTabChangeListener.
        return setOnTabChangeListener({ index: Int -> onTabChangeListener.onTabChange(index) })
    }

    var onTabChangeListener: ((Int) -> Unit)? = null

    fun setOnTabChangeListener(onTabChangeListener: (Int) -> Unit): TitleBar {
        this.onTabChangeListener = onTabChangeListener;
        return this
    }

    fun showProgress(): TitleBar {
        // The first call creates the bar, which fixes its position.
        progressBar.visibility = View.VISIBLE
        return this
    }

    fun hideProgress(): TitleBar {
        progressBar.visibility = View.GONE
        return this
    }

    fun hideLineView(): TitleBar {
        // A later showWithThemeColor with a colour other than white shows the line again.
        bottomLineView.visibility = View.GONE
        return this
    }

    fun initThemeColor(originThemeColor: Int): TitleBar {
        // Starts the bar opaque white and applies the theme. Only children created before this
        // call are restyled, so build them first.
        this.originThemeColor = originThemeColor
        this.backgroundColor = Color.WHITE
        showWithThemeColor(originThemeColor)
        return this
    }


    /**
     * 根据当前主题色重新处理title样式颜色
     */
    fun showWithThemeColor(themeColor: Int) {
        // White is the style used over a header: no bottom line, a white title and the white back
        // icon. Any other colour shows the line, uses the context's title colour and the gray back
        // icon. Right-hand text takes the colour directly.
        this.themeColor = themeColor

        if (themeColor == Color.WHITE) {
            bottomLineView.visibility = View.GONE
        } else {
            bottomLineView.visibility = View.VISIBLE
        }

        //标题根据白色和非白色
        if (titleTvFlag) {
            if (themeColor == Color.WHITE) {
                titleTv.textColor = Color.WHITE
            } else {
                titleTv.textColor = context.getTitleColor()
            }
        }
        //左上边返回白色或灰色
        if (backBtnFlag) {
            if (themeColor == Color.WHITE) {
                backBtn.imageResource = R.mipmap.title_bar_logo_back
            } else {
                backBtn.imageResource = R.mipmap.title_bar_logo_back_gray
            }

        }
        //右上角文字或图标为主题色
        if (rightTvFlag) {
            rightTv.textColor = themeColor
        }

        if (rightIvFlag) {
            // rightIv must already hold a BitmapDrawable. Any other drawable, or none, makes this
            // cast throw. The recoloured copy is written back into the view.
            val bitmap = ImageUtils.replaceColorPix(themeColor, (rightIv.drawable as BitmapDrawable).bitmap)
            rightIv.setImageBitmap(bitmap)
        }


        if (secondRightIvFlag) {
            // The same requirement applies: secondRightIv must hold a BitmapDrawable.
            val bitmap = ImageUtils.replaceColorPix(themeColor, (secondRightIv.drawable as BitmapDrawable).bitmap)
            secondRightIv.setImageBitmap(bitmap)
        }

        if (tabBarLyFlag){
            selectRadio();
        }
    }

    /**
     * Tints one indicator bitmap with themeColor. The tab whose position equals curRadioIndex gets
     * it below its text, plus themeColor text. All other tabs lose their indicator and take the
     * title colour.
     */
    fun selectRadio() {
        var radiosTv = radioTvs;
        if (radiosTv == null) return
        val bitmap = context.themeColorBitmap(themeColor, R.mipmap.title_bar_cur_tab);
        val drawable = BitmapDrawable(context.resources, bitmap)

        var iViewIndex = 0;
        radiosTv.forEach {
            var i = iViewIndex++
            if (i == curRadioIndex) {
                it.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, drawable);
                it.textColor=themeColor;
            } else {
                it.setCompoundDrawablesRelative(null, null, null, null);
                it.textColor = context.getTitleColor()
            }
        }

    }

    /**
     * 显示导航栏红点

     * @param pos 按钮位置
     * *
     * @param count 显示红点的数量
     */
    fun showRedDot(pos: Int, count: Int) {
        // Does nothing before tabs exist or when pos is out of range. The badge array is sized to
        // the tabs on first use. An existing badge is updated or hidden. A new badge is made only
        // when count > 0, so showRedDot(1, 0) with no badge yet does nothing.
        if(radioTvs == null) return;
        if (pos < 0 || pos >= radioTvs!!.size) return
        var showRedDot = count > 0;

        if (badgeViews == null) {
            badgeViews = arrayOfNulls<BadgeView>(radioTvs!!.size)
        }

        var badge = badgeViews!!.get(pos)
        if (badge != null) {
            if (showRedDot) {
                badge.visibility = View.VISIBLE
                badge.setBadgeCount(count)
            } else {
                badge.visibility = View.GONE
            }
        } else {
            if (showRedDot) {
                badge = BadgeView(context);
                badge.setTargetView(radioTvs!!.get(pos)) //TextView
                badge.gravity = Gravity.END or Gravity.TOP //位置
                badge.setBadgeCount(count)
                badgeViews!!.set(pos, badge)
            }
        }
    }

}
