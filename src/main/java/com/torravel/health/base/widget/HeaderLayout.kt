package com.torravel.health.base.widget

import android.content.Context
import android.widget.LinearLayout

/**
 * The vertical header block of a list screen (built by the headerLayout {} builder).
 */
class HeaderLayout(context: Context) : LinearLayout(context)
