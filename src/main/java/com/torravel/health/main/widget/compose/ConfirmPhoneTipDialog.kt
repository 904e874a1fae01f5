/*
 * Shows a modal dialog that asks the signed-in user to confirm the phone number bound to their
 * account, read from CurUser when the dialog composes. A row of two equal-width buttons offers two
 * paths. One opens BindPhoneActivity to change the number and leaves the dialog open. The other
 * calls onConfirm and then onDismiss. Back presses and outside taps go only to onDismiss, and the
 * caller controls visibility: the dialog stays on screen for as long as the caller keeps composing
 * it.
 */
package com.torravel.health.main.widget.compose

import androidx.compose.runtime.Composable
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import com.torravel.health.theme.CT1
import com.torravel.health.theme.CT2
import com.torravel.health.theme.FF2EC2F7
import com.torravel.health.theme.FFE6E7F0
import com.torravel.health.theme.resize
import com.torravel.health.user.model.CurUser
import com.torravel.health.user.view.activity.BindPhoneActivity

/**
 * 非常用手机号确认提示
 */
@Composable
fun ConfirmPhoneTipDialog(
    onDismiss: () -> Unit,
    onConfirm: () -> Unit
) {
    // Turning off usePlatformDefaultWidth lets the Surface's own scaled 280dp width apply instead
    // of the platform's default dialog width.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        Surface(
            modifier = Modifier.width(280.dp.resize()),
            shape = RoundedCornerShape(16.dp.resize())
        ) {
            // The context is captured during composition because composition locals cannot be read
            // inside the click lambda where the activity is started.
            val context = LocalContext.current
            Column(
                modifier = Modifier.padding(18.dp.resize()),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // If there is no current user or the user has no phone, the message below ends
                // right after the colon.
                val phone = CurUser.curUser?.phone ?: ""
                Text(
                    "确认手机号",
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                    color = CT1,
                    textAlign = TextAlign.Start
                )
                Text(
                    "为了确保数据同步无误，请核实账号绑定手机号：$phone",
                    modifier = Modifier.padding(top = 8.dp.resize()),
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Normal,
                    color = CT2,
                    textAlign = TextAlign.Start
                )
                Text(
                    "请确认这是您的常用手机号，如果号码不符，请修改手机号",
                    modifier = Modifier.padding(top = 8.dp.resize()),
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Normal,
                    color = CT2,
                    textAlign = TextAlign.Start
                )
                Row(
                    modifier = Modifier
                        .padding(top = 20.dp.resize())
                        .fillMaxWidth()
                ) {
                    // Both button boxes use weight 1, so they split the row width left over after
                    // the 12dp spacer equally.
                    Box(
                        modifier = Modifier
                            .weight(1f)
                    ) {
                        RoundCornerBtn(
                            btnHeight = 40.dp.resize(),
                            btnRoundCorner = 22.dp.resize(),
                            btnBackground = FFE6E7F0,
                            text = "修改手机号",
                            textColor = FF2EC2F7,
                            fontSize = 15.sp
                        ) {
                            // This path neither calls onConfirm nor dismisses, so the dialog is
                            // still composed behind the started activity.
                            context.startActivity(BindPhoneActivity.getCallIntent(context))
                        }
                    }
                    Spacer(modifier = Modifier.width(12.dp.resize()))
                    Box(
                        modifier = Modifier
                            .weight(1f)
                    ) {
                        // The confirm button calls onConfirm before onDismiss, so the confirmation
                        // work runs before the caller is told to hide the dialog.
                        RoundCornerBtn(
                            btnHeight = 40.dp.resize(),
                            text = "确认",
                            fontSize = 15.sp,
                            onClick = {
                                onConfirm()
                                onDismiss()
                            }
                        )
                    }
                }
            }
        }
    }
}
