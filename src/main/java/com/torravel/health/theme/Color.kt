/*
 * Defines the app's shared Compose color palette as ARGB constants. viewInt converts a color back
 * to an android.graphics int for View-based code.
 */
package com.torravel.health.theme

import androidx.compose.ui.graphics.Color

/**
 * Each literal is 0xAARRGGBB, with alpha in the leading byte. A 0x0A prefix gives a tint of about
 * 4% opacity.
 */
val TRANSPARENT = Color(0x00000000)
val IG = Color(0xFF1CCDAA)
val GBG = Color(0x0AA7957A)
val W = Color(0xFFFFFFFF)
val B1 = Color(0xFFF5F6FA)
val B2 = Color(0xFFF7F7F7)
val FG = Color(0xFF85CC29)
val MB = Color(0xFF5882F5)
val IB = Color(0xFF4FB1FB)
val YG2 = Color(0x0AAE9A7A)
val PG = Color(0xFF45D675)
val IY = Color(0xFFFFC53D)
val FR = Color(0xFFF98664)
val FP = Color(0xFF7D86FA)
val PR = Color(0xFFF46262)
val FO = Color(0xFFFAA74B)
val PO = Color(0xFFF59B31)

val FF6DD4F8 = Color(0xFF6DD4F8)
val D1 = Color(0xFFE6E7F0)
val FF2EC2F7 = Color(0xFF2EC2F7)
val MBG1 = Color(0x4D5882F5)
val MBG2 = Color(0x0A5882FF)

val FFE6E7F0 = Color(0xFFE6E7F0)
/**
 * The OPACITY_10 colors use alpha 0x1A, which is 26 of 255, about 10%, over MB and IG.
 */
val OPACITY_10_MB = Color(0x1A5882F5)
val OPACITY_10_IG = Color(0x1A1CCDAA)

/**
 * An alpha of 0x3D is 61 of 255, about 24%, over black.
 */
val OPACITY_24_TRANSPARENT = Color(0x3D000000)
val OPACITY_80_B1 = Color(0xCCF5F6FA)

//文字颜色
val CT1 = Color(0xFF313233)
val CT2 = Color(0xFF626366)
val CT3 = Color(0xFF939599)
val CT4 = Color(0xFFC4C5CC)
val CT5 = Color(0xFF999999)

val COLOR_FF333333 = Color(0xFF333333)
val COLOR_FF72CEAA = Color(0xFF72CEAA)

// Converts a Compose color into an android.graphics ARGB int
fun Color.viewInt(): Int {
    // Each channel runs from 0 to 1 and is scaled by 255 and truncated. For example, an alpha of
    // 0.5 gives 127.
    return android.graphics.Color.argb(
        (alpha * 255).toInt(),
        (red * 255).toInt(),
        (green * 255).toInt(),
        (blue * 255).toInt()
    )
}
