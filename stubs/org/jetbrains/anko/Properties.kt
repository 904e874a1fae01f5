// Stand-in for Anko (org.jetbrains.anko, not served): the view property setters (textColor, backgroundColor, padding, margin, ...).
package org.jetbrains.anko

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

/**
 * Anko gives backgroundColor no getter, so reading it is a compile error there; this stub instead
 * returns the color of a ColorDrawable background and 0 for any other background or none.
 */
var View.backgroundColor: Int
    get() = (background as? android.graphics.drawable.ColorDrawable)?.color ?: 0
    set(v) = setBackgroundColor(v)

var View.backgroundResource: Int
    @Deprecated("Property does not have a getter", level = DeprecationLevel.ERROR) get() = throw AnkoException("'backgroundResource' property does not have a getter")
    set(v) = setBackgroundResource(v)

var View.backgroundDrawable: Drawable?
    get() = background
    set(v) {
        background = v
    }

var TextView.textColor: Int
    get() = currentTextColor
    set(v) = setTextColor(v)

var TextView.hintTextColor: Int
    get() = currentHintTextColor
    set(v) = setHintTextColor(v)

var TextView.textResource: Int
    @Deprecated("Property does not have a getter", level = DeprecationLevel.ERROR) get() = throw AnkoException("'textResource' property does not have a getter")
    set(v) = setText(v)

var TextView.hintResource: Int
    @Deprecated("Property does not have a getter", level = DeprecationLevel.ERROR) get() = throw AnkoException("'hintResource' property does not have a getter")
    set(v) = setHint(v)

var TextView.singleLine: Boolean
    get() = maxLines == 1
    set(v) = setSingleLine(v)

var TextView.lines: Int
    get() = lineCount
    set(v) = setLines(v)

var TextView.textSizeDimen: Int
    @Deprecated("Property does not have a getter", level = DeprecationLevel.ERROR) get() = throw AnkoException("'textSizeDimen' property does not have a getter")
    set(v) = setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(v))

var ImageView.imageResource: Int
    @Deprecated("Property does not have a getter", level = DeprecationLevel.ERROR) get() = throw AnkoException("'imageResource' property does not have a getter")
    set(v) = setImageResource(v)

var ImageView.imageBitmap: Bitmap?
    @Deprecated("Property does not have a getter", level = DeprecationLevel.ERROR) get() = throw AnkoException("'imageBitmap' property does not have a getter")
    set(v) = setImageBitmap(v)

var View.padding: Int
    @Deprecated("Property does not have a getter", level = DeprecationLevel.ERROR) get() = throw AnkoException("'padding' property does not have a getter")
    set(v) = setPadding(v, v, v, v)

var View.verticalPadding: Int
    @Deprecated("Property does not have a getter", level = DeprecationLevel.ERROR) get() = throw AnkoException("'verticalPadding' property does not have a getter")
    set(v) = setPadding(paddingLeft, v, paddingRight, v)

var View.horizontalPadding: Int
    @Deprecated("Property does not have a getter", level = DeprecationLevel.ERROR) get() = throw AnkoException("'horizontalPadding' property does not have a getter")
    set(v) = setPadding(v, paddingTop, v, paddingBottom)

var View.leftPadding: Int
    get() = paddingLeft
    set(v) = setPadding(v, paddingTop, paddingRight, paddingBottom)

var View.topPadding: Int
    get() = paddingTop
    set(v) = setPadding(paddingLeft, v, paddingRight, paddingBottom)

var View.rightPadding: Int
    get() = paddingRight
    set(v) = setPadding(paddingLeft, paddingTop, v, paddingBottom)

var View.bottomPadding: Int
    get() = paddingBottom
    set(v) = setPadding(paddingLeft, paddingTop, paddingRight, v)

var ViewGroup.MarginLayoutParams.margin: Int
    @Deprecated("Property does not have a getter", level = DeprecationLevel.ERROR) get() = throw AnkoException("'margin' property does not have a getter")
    set(v) = setMargins(v, v, v, v)

var ViewGroup.MarginLayoutParams.verticalMargin: Int
    @Deprecated("Property does not have a getter", level = DeprecationLevel.ERROR) get() = throw AnkoException("'verticalMargin' property does not have a getter")
    set(v) {
        topMargin = v
        bottomMargin = v
    }

var ViewGroup.MarginLayoutParams.horizontalMargin: Int
    @Deprecated("Property does not have a getter", level = DeprecationLevel.ERROR) get() = throw AnkoException("'horizontalMargin' property does not have a getter")
    set(v) {
        leftMargin = v
        rightMargin = v
    }

val Int.opaque: Int
    get() = this or 0xff000000.toInt()

/**
 * Anko rejects an alpha outside 0..255 with require, but this stub shifts any value in unchecked;
 * for example alpha 256 shl 24 overflows to 0, giving a fully transparent color.
 */
fun Int.withAlpha(alpha: Int): Int = (alpha shl 24) or (this and 0x00ffffff)

fun <T : View> T.applyRecursively(f: (View) -> Unit): T =
    org.jetbrains.anko.internals.AnkoInternals.applyRecursively(this, f)
