package com.torravel.health.other.dialog

/**
 * One row of an H5SheetDialog: its text and its colour as "#RRGGBB" ("" keeps the default).
 */
class TextColorBean(val text: String, val color: String)
