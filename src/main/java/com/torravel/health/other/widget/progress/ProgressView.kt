package com.torravel.health.other.widget.progress

import android.content.Context
import android.view.View

/**
 * The view that extension/AnkoViewExtension.kt's builder creates (a progress bar); nothing in the app
 * builds one yet, so it has only the constructor that builder calls.
 */
class ProgressView(context: Context) : View(context)
