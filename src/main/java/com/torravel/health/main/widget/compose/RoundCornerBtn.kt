/*
 * Draws a full-width button of fixed height, clipped to rounded corners, with a solid background
 * and centered text, and passes each tap to onClick. Only text and onClick must be given; every
 * other look setting has a default.
 */
package com.torravel.health.main.widget.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.torravel.health.theme.FF2EC2F7
import com.torravel.health.theme.Medium
import com.torravel.health.theme.W
import com.torravel.health.theme.resize

@Composable
fun RoundCornerBtn(
    btnHeight: Dp = 45.dp.resize(),
    btnRoundCorner: Dp = 25.dp.resize(),
    btnBackground: Color = FF2EC2F7,
    text: String,
    textColor: Color = W,
    fontSize: TextUnit = 16.sp,
    onClick: () -> Unit
) {
    // Modifier order matters. clip comes before background, so the fill is drawn with rounded
    // corners, and before clickable, so the press ripple stays inside the rounded shape. With the
    // defaults, a 25 dp corner on a 45 dp height is more than half the height, so the ends are
    // drawn as full semicircles.
    Box(
        Modifier
            .fillMaxWidth()
            .height(btnHeight)
            .clip(RoundedCornerShape(btnRoundCorner))
            .background(btnBackground)
            .clickable(onClick = {
                onClick()
            })
    ) {
        // align centers the text inside the box, and TextAlign.Center also centers each line if
        // the label wraps.
        Text(
            text = text,
            modifier = Modifier.align(Alignment.Center),
            fontSize = fontSize,
            fontWeight = Medium,
            color = textColor,
            textAlign = TextAlign.Center,
        )
    }
}
