/*
 * Shows a modal tip card with a bold centered title, a body text and one button that calls
 * SystemUtils.goToDownloadQNPlus with the current context before calling onDismiss. Outside taps
 * and back presses also go to onDismiss, so every way out runs the same callback, and the caller
 * decides whether the dialog stays shown.
 */
package com.torravel.health.main.widget.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.torravel.health.theme.CT1
import com.torravel.health.theme.CT2
import com.torravel.health.theme.SystemUtils
import com.torravel.health.theme.resize

/**
 * Title and content default to empty, but both Text elements and the button are still laid out
 * whatever they hold.
 */
@Composable
fun SyncSuccessTipDialog(
    title: String = "",
    content: String = "",
    onDismiss: () -> Unit,
) {
    // Turning off usePlatformDefaultWidth lets the Surface's fixed 280dp width, passed through
    // resize(), set the dialog's width instead of the platform default.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        val shape = RoundedCornerShape(16.dp.resize())
        Surface(
            modifier = Modifier.width(280.dp.resize()),
            shape = shape
        ) {
            // The context is read during composition because the click lambda runs later, outside
            // composition, where LocalContext cannot be read.
            val context = LocalContext.current
            Column(
                modifier = Modifier.padding(18.dp.resize()),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = title,
                    color = CT1,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )
                Text(
                    text = content,
                    modifier = Modifier.padding(top = 8.dp.resize()),
                    color = CT2,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Center
                )
                // The Box fills the row's width and centers its content, so the button stays
                // centered whatever its own width.
                Box(
                    modifier = Modifier
                        .padding(top = 20.dp.resize())
                        .fillMaxWidth(),
                    contentAlignment = Alignment.Center
                ) {
                    // Opens the download page, then closes the dialog
                    RoundCornerBtn(
                        40.dp.resize(),
                        text = "下载示例应用",
                        fontSize = 15.sp,
                        onClick = {
                            SystemUtils.goToDownloadQNPlus(context)
                            onDismiss()
                        },
                    )
                }
            }
        }
    }
}
