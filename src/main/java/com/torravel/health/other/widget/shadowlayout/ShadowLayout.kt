package com.torravel.health.other.widget.shadowlayout

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * A FrameLayout whose children sit on a white card with a soft shadow around its edge.
 */
class ShadowLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr) {

    init {
        val shadow = ShadowDrawable(resources.displayMetrics.density * 4)
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        background = shadow
        val pad = shadow.shadowRadius.toInt()
        setPadding(pad, pad, pad, pad)
    }
}
