/*
 * Builds and shows a dialog with an optional title, a message, and up to two buttons whose text
 * colors and background colors can each be set. Builder collects the settings and build() copies
 * them onto a new dialog's private fields. initView later reads those fields to show or hide each
 * view, align the message, and resolve each button color. A nonzero color resource id takes
 * precedence over the matching hex string. After the message view is laid out, autoSplitText
 * rewraps its text character by character to the view's usable width.
 */
package com.torravel.health.other.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import com.torravel.health.R
import com.torravel.health.databinding.DialogSimpleMessageBinding

/**
 * 一个可以设置按钮颜色（字体颜色和按钮颜色）、可以设置文本位置的弹框
 */

class SimpleMessageDialog(context: Context, themeResId: Int = R.style.qnPlusDialogTheme) :
    BaseDialog(context, themeResId) {
    /**
     * Typed view of the inherited binding, assigned in initViewBinding; initListener and initView
     * rely on it being set before they run.
     */
    private lateinit var viewBinding: DialogSimpleMessageBinding

    /**
     * Optional; a button click still dismisses the dialog when this is null.
     */
    protected var positiveOnClickListener: ItemOnClickListener? = null
    protected var negativeOnClickListener: ItemOnClickListener? = null

    /**
     * An empty title hides the title view in initView, and the same applies to message and each
     * button text.
     */
    private var title = ""
    private var message: CharSequence = ""


    /**
     * 确认按钮字体颜色
     */
    private var okButtonTitleColor = ""

    /**
     * 确认按钮背景色
     */
    private var okButtonBgColor = ""

    /**
     * 取消按钮字体颜色
     */
    private var cancelButtonTitleColor = ""

    /**
     * 取消按钮背景颜色
     */
    private var cancelButtonBgColor = ""


    /**
     * Holds "left", "right", or anything else; initView centers the message for any value other
     * than the first two.
     */
    private var align = ""

    protected var negativeText = ""
    protected var positiveText = ""


    /**
     * 确认按钮字体颜色
     */
    private var okButtonTitleColorResId: Int = 0

    /**
     * 确认按钮背景色
     */
    private var okButtonBgColorResId: Int = 0

    /**
     * 取消按钮字体颜色
     */
    private var cancelButtonTitleColorResId: Int = 0

    /**
     * 取消按钮背景颜色
     */
    private var cancelButtonBgColorResId: Int = 0

    /**
     * Fields mirror the dialog's own; build() copies every one onto a fresh SimpleMessageDialog,
     * so one Builder can produce several dialogs with the same settings.
     */
    class Builder(context: Context) :
        BaseDialog.BaseBuilder<Builder, SimpleMessageDialog>(context) {
        /**
         * Set to this in init, so every setter returns the same Builder for chaining.
         */
        override var dialogBuilder: Builder

        private var title = ""
        private var message: CharSequence = ""

        protected var negativeText = ""
        protected var positiveText = ""

        protected var positiveOnClickListener: ItemOnClickListener? = null
        protected var negativeOnClickListener: ItemOnClickListener? = null


        /**
         * 主要的自定义子控件颜色设置
         */

        //确认按钮字体颜色
        private var okButtonTitleColor = "#FFFFFF"

        //确认按钮背景色
        private var okButtonBgColor = "#5882F5"


        //取消按钮字体颜色
        private var cancelButtonTitleColor = "#525558"

        //取消按钮背景颜色
        private var cancelButtonBgColor = "#EEEEEE"


        /**
         * Default alignment; setAlign can only replace it with "left" or "right".
         */
        private var align = "center"


        //确认按钮字体颜色
        private var okButtonTitleColorResId: Int = 0

        //确认按钮背景色
        private var okButtonBgColorResId: Int = 0


        //取消按钮字体颜色
        private var cancelButtonTitleColorResId: Int = 0

        //取消按钮背景颜色
        private var cancelButtonBgColorResId: Int = 0


        init {
            dialogBuilder = this
        }

        fun setTitle(title: String): Builder {
            this.title = title
            return dialogBuilder
        }

        fun setMessage(message: CharSequence): Builder {
            this.message = message
            return dialogBuilder
        }

        /**
         * Passing an empty text hides the cancel button even if a listener is given.
         */
        fun setNegative(
            negativeText: String,
            negativeOnClickListener: ItemOnClickListener?
        ): Builder {
            this.negativeText = negativeText
            this.negativeOnClickListener = negativeOnClickListener
            return dialogBuilder
        }


        fun setPositive(
            positiveText: String,
            positiveOnClickListener: ItemOnClickListener?
        ): Builder {
            this.positiveText = positiveText
            this.positiveOnClickListener = positiveOnClickListener
            return dialogBuilder
        }


        /**
         * 设置确认键的字体颜色，如果设置了具体颜色，则优先使用具体颜色
         */
        fun setOkButtonTitleColor(colorString: String): Builder {
            okButtonTitleColor = colorString
            return dialogBuilder
        }

        /**
         * 设置确认键的背景颜色，如果设置了具体颜色，则优先使用具体颜色
         */
        fun setOkButtonBgColor(colorString: String): Builder {
            okButtonBgColor = colorString
            return dialogBuilder
        }

        /**
         * 设置取消键的字体颜色，如果设置了具体颜色，则优先使用具体颜色
         */
        fun setCancelButtonTitleColor(colorString: String): Builder {
            cancelButtonTitleColor = colorString
            return dialogBuilder
        }

        /**
         * 设置取消键的背景颜色，如果设置了具体颜色，则优先使用具体颜色
         */
        fun setCancelButtonBgColor(colorString: String): Builder {
            cancelButtonBgColor = colorString
            return dialogBuilder
        }

        /**
         * 设置内容文本对齐方式，暂时仅实现左对齐、右对齐，其余默认居中
         */
        fun setAlign(align: String?): Builder {
            // Null, empty or any other word leaves the current value unchanged; for example
            // setAlign("center") after setAlign("left") keeps "left".
            if (!TextUtils.isEmpty(align)) {
                if (align == "left" || align == "right") {
                    this.align = align
                }
            }
            return dialogBuilder
        }

        /**
         * The dialog is created with the default theme, so any themeResId other than the
         * constructor default is not reachable through this builder.
         */
        override fun build(): SimpleMessageDialog {
            val dialog = SimpleMessageDialog(context)
            // The field copies below happen after initDialog, and initView reads them, so they
            // must hold their values before the view is initialized.
            initDialog(dialog)

            dialog.title = title
            dialog.message = message

            dialog.negativeText = negativeText
            dialog.negativeOnClickListener = negativeOnClickListener
            dialog.positiveText = positiveText
            dialog.positiveOnClickListener = positiveOnClickListener


            //设置颜色的方法，颜色的设置最终在initView方法中使用，
            // 传入的参数是Color形式的字符型颜色，按照十六进制颜色，如：#FFFFFF
            //如果Int类型设置有值，则优先使用Int类型颜色，而不是String类型颜色

            dialog.okButtonTitleColor = okButtonTitleColor
            dialog.okButtonBgColor = okButtonBgColor
            dialog.cancelButtonTitleColor = cancelButtonTitleColor
            dialog.cancelButtonBgColor = cancelButtonBgColor


            // Copied alongside the hex strings, because initView needs both to choose: a nonzero
            // id here overrides the string copied just above.
            dialog.okButtonTitleColorResId = okButtonTitleColorResId
            dialog.okButtonBgColorResId = okButtonBgColorResId
            dialog.cancelButtonTitleColorResId = cancelButtonTitleColorResId
            dialog.cancelButtonBgColorResId = cancelButtonBgColorResId

            dialog.align = align

            return dialog
        }


        /**
         * 设置确认键的字体颜色，如果设置了具体颜色，则优先使用具体颜色
         */
        fun setOkButtonTitleColor(colorInt: Int): Builder {
            okButtonTitleColorResId = colorInt
            return dialogBuilder
        }

        /**
         * 设置确认键的背景颜色，如果设置了具体颜色，则优先使用具体颜色
         */
        fun setOkButtonBgColor(colorInt: Int): Builder {
            okButtonBgColorResId = colorInt
            return dialogBuilder
        }

        /**
         * 设置取消键的字体颜色，如果设置了具体颜色，则优先使用具体颜色
         */
        fun setCancelButtonTitleColor(colorInt: Int): Builder {
            cancelButtonTitleColorResId = colorInt
            return dialogBuilder
        }

        /**
         * 设置取消键的背景颜色，如果设置了具体颜色，则优先使用具体颜色
         */
        fun setCancelButtonBgColor(colorInt: Int): Builder {
            cancelButtonBgColorResId = colorInt
            return dialogBuilder
        }
    }

    override fun setLayoutId(): Int {
        return R.layout.dialog_simple_message
    }

    override fun initViewBinding() {
        // Fills the inherited binding field, then keeps a cast copy with the concrete binding
        // type.
        mViewBinding = DialogSimpleMessageBinding.inflate(layoutInflater)
        viewBinding = mViewBinding as DialogSimpleMessageBinding
    }


    override fun initListener() {
        // The callback runs before dismiss(), so the listener still sees the dialog showing.
        viewBinding.positiveBtn.setOnClickListener {
            positiveOnClickListener?.onItemClick()
            dismiss()
        }

        viewBinding.negativeBtn.setOnClickListener {
            negativeOnClickListener?.onItemClick()
            dismiss()
        }
    }

    override fun initData() {
    }

    /**
     * Applies all stored settings to the views: the title, the message and each button are hidden
     * when their text is empty. Colors are resolved last, with resource ids winning over strings.
     */
    override fun initView() {
        //默认配置
        if (title.isEmpty()) {
            viewBinding.titleTv.visibility = View.GONE
        } else {
            viewBinding.titleTv.visibility = View.VISIBLE
            viewBinding.titleTv.text = title
        }
        /**
         * 居中方式设置
         */
        if (align == "left") {
            // TOP keeps multi-line text starting at the top edge; only the horizontal part changes
            // with align.
            viewBinding.contentTv.gravity = Gravity.TOP or Gravity.LEFT
        } else if (align == "right") {
            viewBinding.contentTv.gravity = Gravity.TOP or Gravity.RIGHT
        } else {
            viewBinding.contentTv.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
        }

        if (message.isEmpty()) {
            viewBinding.contentTv.visibility = View.GONE
        } else {
            viewBinding.contentTv.visibility = View.VISIBLE
            viewBinding.contentTv.text = message
        }
        // autoSplitText needs the view's measured width, which is only known after layout, so the
        // rewrap waits for the first global layout.
        viewBinding.contentTv.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removed first so it runs once; setting the text below triggers another layout,
                // and without removal the text would be split again on each pass.
                viewBinding.contentTv.viewTreeObserver.removeOnGlobalLayoutListener(this)
                viewBinding.contentTv.apply {
                    text = autoSplitText(this)   //TextView内容的逐字符换行
                }
            }
        })

        if (negativeText.isEmpty()) {
            viewBinding.negativeBtn.visibility = View.GONE
        } else {
            viewBinding.negativeBtn.visibility = View.VISIBLE
            viewBinding.negativeBtn.text = negativeText
        }

        if (positiveText.isEmpty()) {
            viewBinding.positiveBtn.visibility = View.GONE
        } else {
            viewBinding.positiveBtn.visibility = View.VISIBLE
            viewBinding.positiveBtn.text = positiveText
        }

        // Hides the whole button row when both buttons are hidden, so no empty space is left under
        // the message.
        if (positiveText.isEmpty() && negativeText.isEmpty()) {
            viewBinding.btnLl.visibility = View.GONE
        } else {
            viewBinding.btnLl.visibility = View.VISIBLE
        }
        /**
         * 主要的自定义颜色设置，提供两种方式，1：String类型的颜色值，通过Color.parseColor（）转成Int，
         * 2：Int类型。
         * 如果两者都有，优先使用Int
         */

        val okButtonTitleColorInt: Int = Color.parseColor(okButtonTitleColor)
        // Every hex string is parsed even when a resource id will override it, so a value that
        // Color.parseColor rejects throws IllegalArgumentException regardless.
        val okButtonBgColorInt: Int = Color.parseColor(okButtonBgColor)
        val cancelButtonTitleColorInt: Int = Color.parseColor(cancelButtonTitleColor)
        val cancelButtonBgColorInt: Int = Color.parseColor(cancelButtonBgColor)
        //确认按钮字体颜色
        var okButtonTitleColors = okButtonTitleColorInt

        //确认按钮背景色
        var okButtonBgColors = okButtonBgColorInt


        //取消按钮字体颜色
        var cancelButtonTitleColors = cancelButtonTitleColorInt

        //取消按钮背景颜色
        var cancelButtonBgColors = cancelButtonBgColorInt


        // Example: setOkButtonTitleColor(R.color.x) makes this id nonzero, so the resolved
        // resource color replaces the parsed "#FFFFFF" default.
        if (okButtonTitleColorResId != 0) {
            okButtonTitleColors = context.resources.getColor(okButtonTitleColorResId)
        }
        if (okButtonBgColorResId != 0) {
            okButtonBgColors = context.resources.getColor(okButtonBgColorResId)
        }
        if (cancelButtonTitleColorResId != 0) {
            cancelButtonTitleColors = context.resources.getColor(cancelButtonTitleColorResId)
        }
        if (cancelButtonBgColorResId != 0) {
            cancelButtonBgColors = context.resources.getColor(cancelButtonBgColorResId)
        }

        // The buttons get color ints already resolved above, while the dialog body gets a resource
        // id.
        setViewBackground(viewBinding.allView, R.color.color9, 15f)
        setViewBackgroundDirect(viewBinding.positiveBtn, okButtonBgColors, 19f)
        setViewBackgroundDirect(viewBinding.negativeBtn, cancelButtonBgColors, 19f)
        viewBinding.positiveBtn.setTextColor(okButtonTitleColors)
        viewBinding.negativeBtn.setTextColor(cancelButtonTitleColors)
    }


    /**
     * 逐个判断字符是否可以添加进当前行
     */
    private fun autoSplitText(tv: TextView): String {
        // Reads the text already shown, which initView set from message; spans in a CharSequence
        // message are lost in the String result.
        val rawText: String = tv.text.toString() //原始文本
        if (TextUtils.isEmpty(rawText)) {
            return ""
        }
        val tvPaint: Paint = tv.paint //paint，包含字体等信息
        // Usable width excludes horizontal padding, since the text can only be drawn inside it.
        val tvWidth: Float = (tv.width - tv.paddingLeft - tv.paddingRight).toFloat() //控件可用宽度

        //将原始文本按行拆分
        val rawTextLines = rawText.replace("\r".toRegex(), "").split("\n").toTypedArray()
        // Receives each source line, wrapped if needed, followed by one newline.
        val sbNewText = StringBuilder()
        for (rawTextLine in rawTextLines) {
            // A line that fits is copied whole; only longer lines are measured one character at a
            // time.
            if (tvPaint.measureText(rawTextLine) <= tvWidth) {
                //如果整行宽度在控件可用宽度之内，就不处理了
                sbNewText.append(rawTextLine)
            } else {
                //如果整行宽度超过控件可用宽度，则按字符测量，在超过可用宽度的前一个字符处手动换行
                var lineWidth = 0f
                // Example with a usable width of 100 and every character 30 wide: "abcd" gives
                // widths 30, 60, 90, then 120 for d, so a newline goes before d, and the result is
                // "abc\nd".
                var cns = rawTextLine.toCharArray()
                var i = 0
                while (i != cns.size) {
                    val c = cns[i]
                    // Width is summed per character, so the total is the sum of single-character
                    // measurements rather than one measurement of the whole run.
                    lineWidth += tvPaint.measureText(c.toString())
                    // Compares the running width including the current character, so a character
                    // is kept only if it fits completely.
                    if (lineWidth <= tvWidth) {
                        sbNewText.append(c)

                    } else {
                        sbNewText.append("\n")
                        lineWidth = 0f
                        // Steps back so the i++ below revisits the same character, which is then
                        // measured again at the start of the new line with the width reset to
                        // zero.
                        i--

                    }
                    i++
                }
            }
            // Restores the line break removed by split; this leaves one extra newline after the
            // last line.
            sbNewText.append("\n")
        }

        //把结尾多余的\n去掉
        if (sbNewText.isNotEmpty()) {
            // Drops that final newline, so the output has as many lines as the input plus any
            // inserted breaks.
            sbNewText.deleteCharAt(sbNewText.length - 1)
        }
        return sbNewText.toString()

    }
}
