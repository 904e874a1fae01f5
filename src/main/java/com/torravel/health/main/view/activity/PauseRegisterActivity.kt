/*
 * Shows a full-screen notice that new-user registration has stopped and that new users should
 * download another app instead. initData first styles the status bar and the inherited title bar,
 * then fills a ComposeView from the layout with the notice content. The content is a scrollable
 * card above a download button that stays at the bottom of the screen. The card's underlined link
 * opens ProtocolActivity, and the button hands off to SystemUtils.goToDownloadQNPlus. Every size
 * passes through resize() and every text colour comes from the shared theme constants.
 */
package com.torravel.health.main.view.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.torravel.health.R
import com.torravel.health.base.view.activity.NotNeedLoginActivity
import com.torravel.health.main.util.StatusBarUtils
import com.torravel.health.main.widget.compose.RoundCornerBtn
import com.torravel.health.theme.CT1
import com.torravel.health.theme.CT2
import com.torravel.health.theme.FF2EC2F7
import com.torravel.health.theme.FF6DD4F8
import com.torravel.health.theme.W
import com.torravel.health.theme.SystemUtils
import com.torravel.health.theme.Medium as medium
import com.torravel.health.theme.resize
import com.torravel.health.user.view.activity.ProtocolActivity

import org.jetbrains.anko.imageResource

/**
 * The screen supplies its layout id through getResId and builds all of its visible content in
 * initData.
 */
class PauseRegisterActivity : NotNeedLoginActivity() {

    companion object {
        /**
         * Builds an explicit intent with no extras or flags, so callers start the screen with
         * context.startActivity(getCallIntent(context)).
         */
        fun getCallIntent(context: Context): Intent {
            return Intent(context, PauseRegisterActivity::class.java)
        }
    }

    /**
     * This layout must contain a ComposeView with id composeView, because initData looks it up by
     * that id and calls setContent on it without a null check.
     */
    override fun getResId(): Int {
        return R.layout.activity_pause_register
    }

    /**
     * The title bar is styled first, and the Compose tree is set only after that.
     */
    override fun initData() {
        StatusBarUtils.setStatusBarColor(this, R.color.color_2dc2f6)

        // Copying titleBar into a local val lets the null check smart-cast it; when it is null,
        // the title bar styling is skipped and the Compose content is still set.
        val view = titleBar
        if (view != null) {
            // Clears the title and sets its colour to white, then swaps in the back icon through
            // Anko's imageResource setter.
            view.titleTv.text = ""
            view.titleTv.setTextColor(Color.WHITE)
            view.backBtn.imageResource = R.drawable.mis_btn_back
        }
        val composeView = findViewById<ComposeView>(R.id.composeView)
        composeView.setContent {
            // weight(1f) sits on the first child only, so the Column measures the button Box at
            // its natural height first and gives the scrollable notice whatever height is left,
            // which keeps the button on screen however long the notice grows.
            Column(
                modifier = Modifier
                    .padding(top = 2.dp.resize())
                    .fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Scrollable notice area above the fixed download button
                Column(
                    modifier = Modifier
                        .padding(horizontal = 14.dp.resize())
                        .fillMaxWidth()
                        .verticalScroll(rememberScrollState())
                        .weight(1f)
                        .background(FF6DD4F8)
                ) {
                    // padding(12) comes before background(W), so a 12dp band of the surrounding
                    // light-blue colour frames the white card on every side.
                    Column(
                        modifier = Modifier
                            .padding(12.dp.resize())
                            .fillMaxWidth()
                            .background(W)
                    ) {
                        // Greeting heading, inset 20dp from the card's start and top edges.
                        Text(
                            text = "亲爱的用户",
                            modifier = Modifier.padding(
                                start = 20.dp.resize(),
                                top = 20.dp.resize()
                            ),
                            color = CT1,
                            fontWeight = medium,
                            fontSize = 16.sp,
                            textAlign = TextAlign.Center
                        )
                        // Main notice text, start-aligned with 20dp side insets so long lines wrap
                        // inside the card.
                        Text(
                            text = "“悦称”现已停止新用户注册，全面升级为“晨光秤”。新用户请点击下方按钮前往应用市场，或在应用市场搜索“晨光秤”下载使用，敬请知晓！",
                            modifier = Modifier
                                .padding(
                                    start = 20.dp.resize(),
                                    top = 16.dp.resize(),
                                    end = 20.dp.resize()
                                ),
                            color = CT2,
                            fontSize = 14.sp,
                            textAlign = TextAlign.Start,
                            fontWeight = medium
                        )
                        // Thin divider drawn from an image resource at a fixed 1dp height, with
                        // 16dp above and below it.
                        Image(
                            painter = painterResource(id = R.drawable.line_divide_icon),
                            contentDescription = null, modifier = Modifier
                                .padding(horizontal = 20.dp.resize(), vertical = 16.dp.resize())
                                .fillMaxWidth()
                                .height(1.dp.resize()), contentScale = ContentScale.Fit
                        )
                        // Heading for the download instructions that the two images below
                        // illustrate.
                        Text(
                            text = "下载晨光秤方式：",
                            modifier = Modifier.padding(start = 20.dp.resize()),
                            color = CT1,
                            fontWeight = medium,
                            fontSize = 16.sp,
                            textAlign = TextAlign.Center
                        )
                        // Each image gets a fixed-height box, 280 here and 125 for the next, and
                        // ContentScale.Fit scales the picture to fit inside that box while keeping
                        // its aspect ratio.
                        Image(
                            painter = painterResource(id = R.drawable.dravanex_puls_icon),
                            contentDescription = null, modifier = Modifier
                                .padding(
                                    start = 20.dp.resize(),
                                    top = 16.dp.resize(),
                                    end = 20.dp.resize()
                                )
                                .fillMaxWidth()
                                .height(280.dp.resize()), contentScale = ContentScale.Fit
                        )
                        Image(
                            painter = painterResource(id = R.drawable.dravanex_puls_icon2),
                            contentDescription = null, modifier = Modifier
                                .padding(
                                    start = 20.dp.resize(),
                                    top = 10.dp.resize(),
                                    end = 20.dp.resize()
                                )
                                .fillMaxWidth()
                                .height(125.dp.resize()), contentScale = ContentScale.Fit
                        )
                        Box(
                            modifier = Modifier
                                .padding(vertical = 12.dp.resize())
                                .fillMaxWidth()
                        ) {
                            // Center-aligned inside a full-width Box so that the underlined link
                            // stays centered even when the text is narrower than the card.
                            Text(
                                text = "悦称用户协议与隐私政策",
                                modifier = Modifier
                                    .align(Alignment.Center)
                                    .clickable {
                                        // Opens ProtocolActivity with a plain explicit intent and
                                        // leaves this screen on the back stack, so pressing back
                                        // returns here.
                                        startActivity(
                                            Intent(
                                                ctx,
                                                ProtocolActivity::class.java
                                            )
                                        )
                                    },
                                color = FF2EC2F7,
                                fontWeight = medium,
                                fontSize = 14.sp,
                                textDecoration = TextDecoration.Underline,
                                textAlign = TextAlign.Center
                            )
                        }
                    }
                }
                // This Box sits outside the scrolling Column, so the button is never scrolled
                // away; the 30dp bottom padding keeps it clear of the screen edge.
                Box(
                    modifier = Modifier
                        .padding(
                            start = 32.dp.resize(),
                            top = 10.dp.resize(),
                            end = 32.dp.resize(),
                            bottom = 30.dp.resize()
                        )
                        .fillMaxWidth()
                ) {
                    // The onClick lambda runs inside Box content, where a bare this would refer to
                    // the BoxScope receiver, so the labelled this@PauseRegisterActivity is needed
                    // to pass the activity itself.
                    RoundCornerBtn(
                        textColor = W,
                        text = "立即下载",
                        btnBackground = FF2EC2F7,
                        onClick = {
                            SystemUtils.goToDownloadQNPlus(this@PauseRegisterActivity)
                        }
                    )
                }
            }
        }
    }
}
