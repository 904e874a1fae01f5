/*
 * Android view-styling helpers written as Kotlin extensions: fixed ARGB colour getters, a default
 * button height, and setters that give text views and buttons backgrounds, centred text, and font
 * sizes and colours. Heights, strokes and radii go through Anko's dip, so they scale with screen
 * density. The font1 to font7 presets all route through font, which fills in the alpha byte. The
 * theme helpers read the colour from the application object, which must be a BaseApplication.
 */
package com.torravel.health.extension

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.torravel.health.base.BaseApplication
import com.torravel.health.base.drawable.RoundBgDrawable
import com.torravel.health.other.image.ImageUtils
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.textColor

fun Context.getThemeColor():Int{
    // The cast throws ClassCastException if the application class is not a BaseApplication.
    return (applicationContext as BaseApplication).getThemeColor()
}
fun Context.themeColorBitmap(colorInt: Int,drawableRes:Int): Bitmap {
    // The !! turns a null result from ImageUtils.replaceColorPix into a NullPointerException.
    return ImageUtils.replaceColorPix(this, drawableRes, colorInt)!!
}

fun Context.getDEFAULT_BUTTON_HEIGHT(): Int {
    return dip(42);
}

fun Context.getBackgroudColor():Int{
    return 0xFFF4F4F4.toInt()
}
fun Context.getTitleColor():Int{
    return 0xFF333333.toInt()
}
fun Context.getLogoGray():Int{
    return 0xFF666666.toInt()
}
fun Context.getDividerColor():Int{
    return 0xFFE6E6E6.toInt()
}

fun Context.getGrayC5C5C5():Int{
    return 0xFFC5C5C5.toInt()
}
fun Context.getGray4D4D4D():Int{
    return 0xFF4D4D4D.toInt()
}

fun Context.getGray333333():Int{
    return 0xFF333333.toInt()
}

fun Context.getGray999999():Int{
    return 0xFF999999.toInt()
}

/**
 * The same colours in the property form (`ctx.dividerColor`, `gray999999`).
 */
val Context.dividerColor: Int
    /**
     * JvmName gives the getter a JVM name that differs from the getDividerColor function, whose
     * JVM signature it would otherwise share.
     */
    @JvmName("dividerColorValue") get() = getDividerColor()

val Context.gray999999: Int
    @JvmName("gray999999Value") get() = getGray999999()

val Context.gray4D4D4D: Int
    @JvmName("gray4D4D4DValue") get() = getGray4D4D4D()


fun View.getDEFAULT_BUTTON_HEIGHT(): Int {
    return context.getDEFAULT_BUTTON_HEIGHT()
}


/**
 * @param height 不指定就用默认的高度 42*/
fun TextView.roundBg(colorInt: Int, height: Int = 0) {
    // Zero selects the default of 42dp. On a density-2 screen that gives a minimum height of 84px
    // and 42px padding on each side.
    val buttonHeight = if (height == 0) getDEFAULT_BUTTON_HEIGHT() else height
    gravity = Gravity.CENTER;
    horizontalPadding = buttonHeight / 2
    backgroundDrawable = RoundBgDrawable(colorInt);
    minHeight = buttonHeight
}

fun Button.style(backgroundColor: Int=Color.WHITE, textColor: Int=-0xf04011,
                     textSize: Float=16F, strokeColor: Int=Color.TRANSPARENT,
                     cornerRadius: Int= context.dip(20f)){
    gravity = Gravity.CENTER
    this.textColor = textColor;
    // setTextSize(Float) takes sp, so the default 16F means 16sp.
    setTextSize(textSize);
    val bg = GradientDrawable();
    // The stroke is always 1dp wide; with the default transparent colour it does not show.
    bg.setStroke(context.dip(1), strokeColor);
    bg.setCornerRadius(cornerRadius.toFloat());
    bg.setColor(backgroundColor);
    background = bg
}

fun ImageView.themeColorResourceId(colorInt: Int,bitmapRes:Int){
    setImageBitmap(context.themeColorBitmap(colorInt,bitmapRes))
}


//##############################################有关font样式##########################################

fun TextView.font1(){
    font(17f,0x333333)
}

fun TextView.font2(){
    font(16f,0x333333)
}

fun TextView.font3(){
    font(15f,0x333333)
}

fun TextView.font4(){
    font(15f,0x999999)
}


fun TextView.font5(){
 font(13f,0x999999)

}

fun TextView.font6(){
font(12f,0x999999)
}

fun TextView.font7(){
    font(10f,0x999999)
}


/**
 * @param hexColor 颜色
 * @param sp 字体
 * */
fun TextView.font(sp: Float, hexColor:Int){
    textSize=sp
    // OR-ing in 0xFF000000 makes the colour opaque, so 0x333333 becomes 0xFF333333. Any alpha
    // passed in is replaced by full opacity. textSize here is in sp.
    textColor = hexColor or 0xff000000.toInt()
}
