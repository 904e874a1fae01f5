/*
 * Shows a modal card saying no phone number is bound and that syncing data requires binding one,
 * with one button that opens the bind-phone screen. The caller decides whether the dialog is
 * shown, and onDismiss is its signal to stop composing it, both on back or outside tap and after
 * the button is pressed. All dp sizes pass through resize().
 */
package com.torravel.health.main.widget.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
import androidx.compose.foundation.shape.RoundedCornerShape
import com.torravel.health.theme.CT1
import com.torravel.health.theme.CT2
import com.torravel.health.theme.resize
import com.torravel.health.user.view.activity.BindPhoneActivity

@Composable
fun NoBindPhoneTipDialog(
    onDismiss: () -> Unit
) {
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        Surface(
            modifier = Modifier.size(280.dp.resize()),
            shape = RoundedCornerShape(16.dp.resize())
        ) {
            Column(
                modifier = Modifier.padding(18.dp.resize()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = "未绑定手机号",
                    color = CT1,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                )
                Text(
                    text = "同步数据至示例应用需绑定手机号，请绑定手机号",
                    modifier = Modifier.padding(top = 8.dp.resize()),
                    color = CT2,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Center,
                )
                Box(
                    modifier = Modifier.padding(top = 20.dp.resize()).fillMaxWidth(),
                    contentAlignment = Alignment.Center
                ) {
                    // The context is read here during composition because the click lambda below
                    // is not composable and cannot read LocalContext itself.
                    val context = LocalContext.current
                    RoundCornerBtn(
                        40.dp.resize(),
                        text = "绑定手机号",
                        fontSize = 15.sp,
                    ) {
                        context.startActivity(BindPhoneActivity.getCallIntent(context))
                        // Launching the activity does not close the dialog, so onDismiss must be
                        // called to have the caller hide it.
                        onDismiss()
                    }
                }
            }
        }
    }
}
