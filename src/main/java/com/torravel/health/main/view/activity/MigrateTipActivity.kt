/*
 * Shows a scrollable migration notice and drives a data-sync flow from it. initData reads a sync
 * token from the launching intent's data URI and builds a single Compose column. That column holds
 * the title bar, the notice text and three instruction images with buttons laid over them, then
 * the dialog host. The "start sync" button checks whether the current user has a bound phone and,
 * after confirmation and an optional area-code choice, calls AddressStore.syncToQNPlus. The
 * activity and its dialogs share MigrateViewModel's dialog state, title, message and area code,
 * and the sync result selects which dialog shows next.
 */
package com.torravel.health.main.view.activity

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import com.github.gzuliyujiang.wheelpicker.AreaCodePicker
import com.torravel.health.R
import com.torravel.health.base.view.activity.NotNeedLoginActivity
import com.torravel.health.domain.other.log.LogUtils
import com.torravel.health.main.util.StatusBarUtils
import com.torravel.health.main.widget.compose.ConfirmPhoneTipDialog
import com.torravel.health.main.widget.compose.NoBindPhoneTipDialog
import com.torravel.health.main.widget.compose.PickerBuilder
import com.torravel.health.main.widget.compose.ReSyncTipDialog
import com.torravel.health.main.widget.compose.RoundCornerBtn
import com.torravel.health.main.widget.compose.SyncSuccessTipDialog
import com.torravel.health.theme.CT1
import com.torravel.health.theme.FF2EC2F7
import com.torravel.health.theme.SystemUtils
import com.torravel.health.theme.W
import com.torravel.health.theme.Medium as medium
import com.torravel.health.theme.Regular as regular
import com.torravel.health.theme.resize
import com.torravel.health.user.model.CurUser
import com.torravel.health.user.presentation.impl.SyncToQNPlusSubscriber
import com.torravel.health.user.store.AddressStore
import com.torravel.health.user.view.activity.BindPhoneActivity

/**
 * Reachable without a login as a NotNeedLoginActivity, but the sync steps dereference
 * CurUser.curUser with !!, so they throw if no current user is set.
 */
class MigrateTipActivity : NotNeedLoginActivity() {
    /**
     * Holds the "sign" query parameter from the launching URI. It stays an empty string when the
     * intent has no data or no such parameter, and that empty value is still sent to the sync
     * call.
     */
    private var sync_token = ""
    /**
     * Obtained through viewModels(), so dialog state, title, message and area code are kept by the
     * ViewModel rather than by this activity instance.
     */
    private val viewModel: MigrateViewModel by viewModels()

    /**
     * Fixed-height bar with a back icon pinned to the start and the screen title centred over the
     * full width. Because both sit in one Box, the title stays centred whatever the icon's width.
     */
    @Composable
    private fun titleBar() {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(44.dp.resize())
        ) {
            Image(
                painter = painterResource(R.drawable.icon_back_black),
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .clickable {
                        // Tapping the icon behaves like the system back action.
                        onBackPressed()
                    }
            )
            Text(
                "晨秤迁移提醒",
                modifier = Modifier.align(Alignment.Center),
                color = CT1,
                fontSize = 18.sp,
                fontWeight = medium,
                textAlign = TextAlign.Center
            )
        }
    }

    /**
     * Static notice text: a greeting, a paragraph whose final sentence is shown in red, then
     * headings for the synced content and the sync method, with two numbered rows in between.
     */
    @Composable
    private fun tipText() {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top
        ) {
            Text(
                "亲爱的用户：",
                modifier = Modifier.padding(top = 16.dp.resize()),
                color = CT1,
                fontSize = 16.sp,
                fontWeight = medium,
                textAlign = TextAlign.Start,
                lineHeight = 21.sp
            )

            // buildAnnotatedString lets a single Text mix styles: the plain part takes the color
            // given below, and only the span inside withStyle overrides it.
            Text(
                buildAnnotatedString {
                    append("感谢您对晨秤App长期的喜爱与支持，晨秤即将不再维护并停服，我们现已推出功能更丰富的全新版本云衡，可为您提供更好的使用体验。即日起，您可将数据同步至云衡衔接使用，数据同步后，")
                    // Only this span, the warning that the old app stops serving after sync, is
                    // drawn in red.
                    withStyle(style = SpanStyle(color = Color.Red)) {
                        append("晨秤App将不再提供服务。")
                    }
                },
                modifier = Modifier.padding(top = 12.dp.resize()),
                color = CT1,
                fontSize = 14.sp,
                fontWeight = medium,
                textAlign = TextAlign.Start,
                lineHeight = 21.sp,
            )
            Text(
                "数据同步内容：",
                modifier = Modifier.padding(top = 20.dp.resize()),
                color = CT1,
                fontSize = 16.sp,
                fontWeight = medium,
                textAlign = TextAlign.Start,
                lineHeight = 21.sp

            )
            // Each row pairs a medium-weight label with a regular-weight description on one line.
            Row(
                horizontalArrangement = Arrangement.Start,
                modifier = Modifier.padding(top = 12.dp.resize())
            ) {
                Text(
                    "1. 个人信息：",
                    color = CT1,
                    fontSize = 14.sp,
                    fontWeight = medium,
                    textAlign = TextAlign.Start,
                    lineHeight = 21.sp
                )
                Text(
                    "主用户与子用户个人信息",
                    color = CT1,
                    fontSize = 14.sp,
                    fontWeight = regular,
                    textAlign = TextAlign.Start,
                    lineHeight = 21.sp
                )
            }
            Row(
                horizontalArrangement = Arrangement.Start,
                modifier = Modifier.padding(top = 8.dp.resize())
            ) {
                Text(
                    "2. 测量数据：",
                    color = CT1,
                    fontSize = 14.sp,
                    fontWeight = medium,
                    textAlign = TextAlign.Start,
                    lineHeight = 21.sp
                )
                Text(
                    "主用户与子用户所有测量数据",
                    color = CT1,
                    fontSize = 14.sp,
                    fontWeight = regular,
                    textAlign = TextAlign.Start,
                    lineHeight = 21.sp
                )
            }
            Text(
                "数据同步方式：",
                modifier = Modifier.padding(top = 20.dp.resize()),
                color = CT1,
                fontSize = 16.sp,
                fontWeight = medium,
                textAlign = TextAlign.Start,
                lineHeight = 21.sp,
            )
        }
    }

    /**
     * Instruction image 1 with the sync button and a phone-binding link laid over it. Positions
     * are top paddings inside a Box of fixed height 166, so the button sits at 75 and the link at
     * 132; changing the image requires retuning these offsets.
     */
    @Composable
    private fun tipImg1() {
        Box(
            modifier = Modifier
                .padding(top = 12.dp.resize())
                .fillMaxWidth()
                .height(166.dp.resize())
        ) {
            Image(
                painter = painterResource(id = R.drawable.migrate_tip1),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.Fit
            )
            // Declared after the Image, so this Box is drawn on top of it. The 73 start and end
            // padding narrows the button to the middle of the picture.
            Box(
                modifier = Modifier
                    .padding(
                        start = 73.dp.resize(),
                        top = 75.dp.resize(),
                        end = 73.dp.resize()
                    )
                    .fillMaxWidth()
            ) {
                // Entry point of the sync flow: checkPhone only chooses the first dialog and
                // starts no network work itself.
                RoundCornerBtn(text = "开始同步") {
                    checkPhone()
                }
            }
            Box(
                Modifier
                    .padding(top = 132.dp.resize())
                    .fillMaxWidth()
            ) {
                Text(
                    "绑定或修改手机号",
                    modifier = Modifier
                        .align(Alignment.Center)
                        .clickable {
                            // Opens BindPhoneActivity. Nothing here refreshes CurUser afterwards,
                            // so checkPhone sees whatever state CurUser holds at the next tap.
                            startActivity(BindPhoneActivity.getCallIntent(this@MigrateTipActivity))
                        },
                    color = FF2EC2F7,
                    fontSize = 12.sp,
                    fontWeight = medium,
                    textDecoration = TextDecoration.Underline,
                    textAlign = TextAlign.Center,
                )
            }
        }
    }

    /**
     * Instruction image 2 in a 466-high Box, with the download button placed at top offset 405 so
     * it falls near the bottom of the picture.
     */
    @Composable
    private fun tipImg2() {
        Box(
            modifier = Modifier
                .padding(top = 12.dp.resize())
                .fillMaxWidth()
                .height(466.dp.resize())
        ) {
            Image(
                painter = painterResource(id = R.drawable.migrate_tip2),
                null,
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.Fit
            )
            Box(
                Modifier
                    .padding(
                        start = 73.dp.resize(),
                        top = 405.dp.resize(),
                        end = 73.dp.resize()
                    )
                    .fillMaxWidth()
            ) {
                RoundCornerBtn(text = "下载云衡") {
                    //下载App
                    SystemUtils.goToDownloadQNPlus(this@MigrateTipActivity)
                }
            }
        }
    }

    /**
     * Instruction image 3 with no controls. The bottom padding of 15 leaves space before the end
     * of the scrolling column.
     */
    @Composable
    private fun tipImg3() {
        Column(
            modifier = Modifier
                .padding(top = 12.dp.resize(), bottom = 15.dp.resize())
                .fillMaxWidth()
                .height(344.dp.resize()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(id = R.drawable.migrate_tip3),
                null,
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.Fit
            )
        }
    }

    /**
     * Dialog host. Reading the ViewModel states through `by` inside a composable makes it
     * recompose whenever any of them changes, so updateDialogState alone is enough to swap
     * dialogs.
     */
    @Composable
    private fun showDialog() {
        val curDialogState by viewModel.curDialogState
        val title by viewModel.sync_qnplus_title
        val message by viewModel.sync_qnplus_message
        // Exactly one dialog is composed for each state. Every onDismiss returns the state to
        // None, which composes nothing.
        when (curDialogState) {
            // Confirming goes to checkAreaCode. The state stays ConfirmPhoneTip until a sync
            // result replaces it.
            MigrateDialogState.ConfirmPhoneTip -> {
                ConfirmPhoneTipDialog(
                    onDismiss = {
                        viewModel.updateDialogState(MigrateDialogState.None)
                    },
                    onConfirm = {
                        checkAreaCode()
                    })
            }

            MigrateDialogState.NoBindPhoneTip -> {
                NoBindPhoneTipDialog(
                    onDismiss = {
                        viewModel.updateDialogState(MigrateDialogState.None)
                    })
            }

            // Shown when the last sync returned a status other than 2. Title and message come from
            // that response, and confirming repeats syncToQNPlus with the same token, phone and
            // area code.
            MigrateDialogState.ReSyncTip -> {
                ReSyncTipDialog(
                    title = title,
                    content = message,
                    onDismiss = {
                        viewModel.updateDialogState(MigrateDialogState.None)
                    },
                    onConfirm = {
                        syncToQNPlus()
                    })
            }

            // Shown when the sync returned status 2, using the server's title and message.
            MigrateDialogState.SyncSuccessTip -> {
                SyncSuccessTipDialog(
                    title = title,
                    content = message,
                    onDismiss = {
                        viewModel.updateDialogState(MigrateDialogState.None)
                    })
            }

            MigrateDialogState.None -> {}

            else -> {}
        }
    }

    /**
     * The returned layout must contain a ComposeView with id composeView, because initData looks
     * it up by that id.
     */
    override fun getResId(): Int {
        return R.layout.activity_migrate
    }

    /**
     * Runs in the base activity's setup, after the layout from getResId is in place.
     */
    override fun initData() {
        StatusBarUtils.setStatusBarColor(this, R.color.white, true)
        findViewById<ComposeView>(R.id.composeView).setContent {
            // verticalScroll is needed because the three images alone total 166 + 466 + 344 dp
            // plus padding, more than a screen.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(color = W)
                    .padding(horizontal = 14.dp.resize())
                    .verticalScroll(rememberScrollState()),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                titleBar()
                tipText()
                tipImg1()
                tipImg2()
                tipImg3()
                // Placed last so the dialogs compose after the page content and observe the same
                // ViewModel state.
                showDialog()
            }
        }
        // The token is read after setContent, which is safe because it is used only later, in
        // syncToQNPlus when a button is pressed.
        intent?.let {
            intent.data?.also {
                sync_token = it.getQueryParameter("sign") ?: ""
            }
            LogUtils.log("dev", "MigrateTipActivity intent: $intent sync_token: $sync_token")
        }
    }

    /**
     * Chooses between the confirm dialog and the "no bound phone" dialog from CurUser's
     * bindPhone(). Nothing is sent at this step.
     */
    private fun checkPhone() {
        //判断是否绑定手机号
        if (CurUser.curUser!!.bindPhone()) {
            viewModel.updateDialogState(MigrateDialogState.ConfirmPhoneTip)
        } else {
            viewModel.updateDialogState(MigrateDialogState.NoBindPhoneTip)
        }
    }

    private fun checkAreaCode() {
        // Matches 11 digits that start with 1 and then 3–9, for example 13812345678. A number such
        // as 12812345678 or one with a + prefix fails and leads to the picker.
        val regex = "^1[3-9]\\d{9}$".toRegex()
        // On a match the area code is not touched, so the sync uses whatever curAreaCode already
        // holds in the ViewModel.
        if (regex.matches(CurUser.curUser!!.phone)) {
            // 手机号验证通过
            syncToQNPlus()
        } else {
            // 手机号验证不通过，继续弹区号选择框
            PickerBuilder.buildAreaCodePicker(this) { position, item ->
                val selected = item as AreaCodePicker.AreaCodeEntity
                LogUtils.log("dev", "选中了 ${selected.code} ${selected.name}")
                // The area code is stored before syncToQNPlus runs, because syncToQNPlus reads it
                // back from the ViewModel.
                viewModel.updateAreaCode(selected.code)
                syncToQNPlus()
            }.show()
        }
    }

    /**
     * Sends the URI token, the current user's phone and the ViewModel area code. The subscriber's
     * doOnNext turns the response into the next dialog state, and a null response changes nothing.
     */
    private fun syncToQNPlus() {
        AddressStore
            .syncToQNPlus(sync_token, CurUser.curUser!!.phone, viewModel.curAreaCode.value)
            .subscribe(SyncToQNPlusSubscriber(this, doOnNext = { data ->
                data?.run {
                    // Title and message are stored before the state changes, so the dialog
                    // composed for the new state already shows the new text.
                    viewModel.updateSyncQnplusTitle(sync_qnplus_title)
                    viewModel.updateSyncQnplusMessage(sync_qnplus_message)
                    // Only status 2 counts as success; any other value, including an unexpected
                    // one, offers a retry through ReSyncTip.
                    if (sync_qnplus_status == 2) {
                        viewModel.updateDialogState(MigrateDialogState.SyncSuccessTip)
                    } else {
                        viewModel.updateDialogState(MigrateDialogState.ReSyncTip)
                    }
                }
            }))
    }

    /**
     * getCallIntent builds a plain explicit intent with no data URI, so an activity started this
     * way keeps an empty sync_token.
     */
    companion object {
        fun getCallIntent(context: Context): Intent {
            return Intent(context, MigrateTipActivity::class.java)
        }
    }
}
