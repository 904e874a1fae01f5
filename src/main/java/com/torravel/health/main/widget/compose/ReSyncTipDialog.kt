/*
 * Shows a modal dialog with a centered title, a centered body text and one full-width rounded
 * button below them, built with RoundCornerBtn from this package. Dismissing the dialog from
 * outside calls only onDismiss. Tapping the button calls onConfirm and then onDismiss, so the
 * caller's confirm action runs before the dialog is hidden. The caller controls visibility: the
 * dialog stays on screen for as long as the caller keeps composing it.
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
import com.torravel.health.theme.resize

@Composable
fun ReSyncTipDialog(
    title: String = "",
    content: String = "",
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
) {
    // Setting usePlatformDefaultWidth to false turns off the platform's default dialog width, so
    // the fixed width on the Surface below sets the dialog's size.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false),
        content = {
            Surface(
                modifier = Modifier.width(280.dp.resize()),
                shape = RoundedCornerShape(16.dp.resize())
            ) {
                val context = LocalContext.current
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                    modifier = Modifier
                        .padding(18.dp.resize())
                ) {
                    Text(
                        text = title,
                        fontSize = 18.sp,
                        color = CT1,
                        fontWeight = FontWeight.Medium,
                        textAlign = TextAlign.Center,
                    )

                    // The top padding puts space between the body text and the title.
                    // TextAlign.Center centers each wrapped line, while the column's alignment
                    // only centers the text block as a whole.
                    Text(
                        text = content,
                        fontSize = 15.sp,
                        color = CT2,
                        fontWeight = FontWeight.Normal,
                        modifier = Modifier.padding(top = 8.dp.resize()),
                        textAlign = TextAlign.Center,
                    )
                    // The button fills its maximum width, so this full-width Box makes it as wide
                    // as the column's inner area: 280 minus two 18 dp paddings, which is 244 dp
                    // before resize.
                    Box(
                        modifier = Modifier.padding(top = 20.dp.resize()).fillMaxWidth()
                    ) {
                        // onConfirm runs before onDismiss, so the confirm action is not lost if
                        // the dismiss removes the dialog. The 40 dp height here replaces the
                        // button's default of 45 dp.
                        RoundCornerBtn( btnHeight = 40.dp.resize(),
                            text = "重新同步",
                            fontSize = 15.sp,
                            onClick = {
                                onConfirm()
                                onDismiss()
                            })
                    }
                }
            }
        }
    )
}
