package com.torravel.health.extension

import java.util.Date

/**
 * The date a "yyyy-MM-dd" or "yyyy-MM-dd HH:mm:ss" text names (as toDate).
 */
fun String.getToDate(): Date = toDate
