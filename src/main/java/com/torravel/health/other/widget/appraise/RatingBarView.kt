package com.torravel.health.other.widget.appraise

import android.content.Context
import android.view.View

/**
 * The view that extension/AnkoViewExtension.kt's builder creates (a rating bar); nothing in the app
 * builds one yet, so it has only the constructor that builder calls.
 */
class RatingBarView(context: Context) : View(context)
