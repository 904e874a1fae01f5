package com.torravel.health.wristband

import com.torravel.health.domain.other.date.DateUtils
import java.util.Date

/**
 * The date and time as "yyyy-MM-dd HH:mm:ss", the form the server sends times in.
 */
fun Date.getLongFormat(): String = DateUtils.dateToString(this, "yyyy-MM-dd HH:mm:ss")
