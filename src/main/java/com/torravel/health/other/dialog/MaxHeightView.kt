/*
 * A FrameLayout whose measured height is capped. The cap comes from an optional maxHeight
 * attribute and a maxRatio of the screen height. At construction, the XML attributes are read
 * first and the final cap is resolved once. onMeasure then clamps the height spec against that cap
 * before FrameLayout measures the children.
 */
package com.torravel.health.other.dialog

import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.WindowManager
import android.widget.FrameLayout
import com.torravel.health.R

class MaxHeightView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr){
    private val DEFAULT_MAX_RATIO = 0.6f
    /**
     * Zero means no fixed height, so the cap falls back to the ratio alone.
     */
    private var DEFAULT_MAX_HEIGHT = 0f

    private var mMaxHeight = DEFAULT_MAX_HEIGHT
    private var mMaxRatio = DEFAULT_MAX_RATIO

    /**
     * This block runs after the field initialisers above, so the attribute values replace the
     * defaults before init() combines them.
     */
    init {
        initAttrs(context, attrs)
        init()
    }

    private fun getScreenHeight(context: Context): Int {
        val metrics = DisplayMetrics()
        (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
            .getMetrics(metrics)
        return metrics.heightPixels
    }

    /**
     * With a 2000px screen and ratio 0.6, no maxHeight gives a 1200px cap. A maxHeight of 1500px
     * is lowered to 1200px, and 800px stays 800px.
     */
    private fun init() {
        if (mMaxHeight <= 0) {
            mMaxHeight = mMaxRatio * getScreenHeight(context)
        } else {
            mMaxHeight = mMaxHeight.coerceAtMost(mMaxRatio * getScreenHeight(context))
        }
    }

    private fun initAttrs(context: Context, attrs: AttributeSet?) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightView)
        val indexCount = a.indexCount
        // Only attributes actually set in XML are visited, so unset ones keep their defaults.
        for (i in 0..<indexCount) {
            val attr = a.getIndex(i)
            when (attr) {
                R.styleable.MaxHeightView_maxHeight -> mMaxHeight =
                    a.getDimension(attr, DEFAULT_MAX_HEIGHT)

                R.styleable.MaxHeightView_maxRatio -> mMaxRatio =
                    a.getFloat(attr, DEFAULT_MAX_RATIO)

                else -> {}
            }
        }
        a.recycle()
    }

    /**
     * In every mode the size is capped at mMaxHeight; an UNSPECIFIED spec becomes AT_MOST
     * mMaxHeight, and other modes are kept. A 1500px spec with a
     * 1200px cap is measured as 1200px.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var measureSpecMode = MeasureSpec.getMode(heightMeasureSpec)
        var measureSpecHeight = MeasureSpec.getSize(heightMeasureSpec)
        if (measureSpecMode == MeasureSpec.EXACTLY) {
            measureSpecHeight = if (measureSpecHeight <= mMaxHeight) {
                measureSpecHeight
            } else {
                mMaxHeight.toInt()
            }
        }
        // A parent that does not limit height, such as a ScrollView, would let the content grow
        // freely, so the spec becomes AT_MOST the cap.
        if (measureSpecMode == MeasureSpec.UNSPECIFIED) {
            measureSpecHeight = mMaxHeight.toInt()
            measureSpecMode = MeasureSpec.AT_MOST
        }
        if (measureSpecMode == MeasureSpec.AT_MOST) {
            measureSpecHeight = if (measureSpecHeight <= mMaxHeight) {
                measureSpecHeight
            } else {
                mMaxHeight.toInt()
            }
        }
        super.onMeasure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(measureSpecHeight, measureSpecMode)
        )
    }
}
