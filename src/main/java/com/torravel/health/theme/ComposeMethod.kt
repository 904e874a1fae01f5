/*
 * Scales Compose sizes to the device, with a 375 dp wide screen as the design baseline, by
 * multiplying each size by actual width / 375. Screen width comes first from
 * SystemUtils.screenWidth divided by the app density. If that throws, runCatching yields null and
 * the width falls back to the real display metrics of the given context. The file also holds dp/px
 * helpers and a click modifier without a visual indication.
 */
package com.torravel.health.theme

import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

import com.torravel.health.base.BaseApplication

import kotlin.math.min

/**
 * 尺寸换算，统一为375宽度
 */

@Composable
fun getScreenWidthDp(): Dp {
    return runCatching {
        getScreenWidthDpCompact().dp
    }.getOrNull() ?: getScreenWidthDpPreview(LocalContext.current).dp
}

private fun getScreenWidthDpCompact(): Float {
    val widthPixels = SystemUtils.screenWidth
    val density = BaseApplication.getAppContext().resources.displayMetrics.density
    return widthPixels / density
}

private fun getScreenWidthDpPreview(context: Context): Float {
    val metrics = DisplayMetrics()
    val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    windowManager.defaultDisplay.getRealMetrics(metrics)
    // Takes the smaller side, so landscape still gives the portrait width.
    return min(metrics.widthPixels, metrics.heightPixels) / metrics.density
}

@Composable
fun TextUnit.resize(): TextUnit {
    // For example, on a 411 dp wide screen the scale is 411/375 ≈ 1.096, so 14.sp becomes about
    // 15.3.sp.
    val scale = getScreenWidthDp().value / 375f     // 得到尺寸缩放比例

    return this * scale
}

@Composable
fun Dp.resize(): Dp {
    return (this.value * (getScreenWidthDp().value / 375f)).dp
}

/**
 * This non-composable variant takes an explicit Context and uses the same primary width and
 * fallback.
 */
fun Dp.resize(context: Context): Dp {
    return runCatching {
        (getScreenWidthDpCompact() / 375f * this.value).dp
    }.getOrNull() ?: (this.value * (getScreenWidthDpPreview(context) / 375f)).dp
}

@Composable
fun Dp.toPx(): Float {
    // Multiplies by the current density. For example, 10 dp at density 2.75 gives 27.5 px.
    return this.value.times(
        LocalDensity.current.density
    )
}

@Composable
fun Int.px2Dp(): Dp {
    return (this / LocalDensity.current.density).dp
}

@Composable
fun Float.dp2Px(): Float {
    return this.times(
        LocalDensity.current.density
    )
}

fun Modifier.clickableNoUIEffect(onClick: () -> Unit) = composed {
    // With indication set to null, no press effect is drawn. The interaction source is remembered
    // across recompositions.
    clickable(
        indication = null,
        interactionSource = remember { MutableInteractionSource() },
        onClick = onClick
    )
}
