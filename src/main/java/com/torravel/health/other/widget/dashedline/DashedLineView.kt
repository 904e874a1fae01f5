package com.torravel.health.other.widget.dashedline

import android.content.Context
import android.view.View

/**
 * The view that extension/AnkoViewExtension.kt's builder creates (a dashed divider line); nothing in the app
 * builds one yet, so it has only the constructor that builder calls.
 */
class DashedLineView(context: Context) : View(context)
