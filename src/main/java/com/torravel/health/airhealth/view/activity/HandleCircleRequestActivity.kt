/*
 * Shows a circle invitation, lets the user choose which of four permissions to open to that
 * circle, and sends the accept or reject answer through the presenter. loadIntentData reads the
 * message and user ids from the intent extras and asks the presenter for the circle by message id.
 * The activity passes itself to the presenter as its view, and the reply comes back through
 * bindCircle, which fills the header and enables, checks and themes every switch. Each switch
 * listener writes into userSettings, and both buttons send those settings with a 0 or 1 answer.
 * onRequestHandled updates the notice, broadcasts, then closes the screen.
 */
package com.torravel.health.airhealth.view.activity

import android.content.Intent
import android.graphics.Color
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.widget.RelativeLayout
import android.widget.TextView

import com.torravel.health.airhealth.model.CircleModel
import com.torravel.health.airhealth.presentation.request.HandleCircleRequestPresenter
import com.torravel.health.airhealth.presentation.request.HandleCircleRequestView
import com.torravel.health.base.BaseActivity
import com.torravel.health.base.BasePresenter
import com.torravel.health.clubcircle.view.activity.CircleDetailActivity
import com.torravel.health.domain.system.repository.impl.NoticeRepositoryImpl
import com.torravel.health.extension.circleImageView
import com.torravel.health.extension.divider
import com.torravel.health.extension.dividerColor
import com.torravel.health.extension.viewId as generateViewId
import com.torravel.health.extension.getGray333333 as labelTextColor
import com.torravel.health.extension.style as setBackgroundResourceForSelector
import com.torravel.health.extension.font4 as setHintTextStyle
import com.torravel.health.extension.font5 as setSubTextStyle
import com.torravel.health.extension.font as setThemeTextColor
import com.torravel.health.other.widget.imageview.CircleImageView
import com.torravel.health.other.widget.switchbutton.SwitchButton
import com.torravel.health.user.result.PermissionSettings
import com.torravel.health.user.view.activity.UserInfoActivity
import com.dravanex.tian.R

import java.util.ArrayList

import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.button
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.onClick
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent

/**
 * bindCircle writes into the lateinit views, so the views from createViews must exist before the
 * presenter delivers a circle.
 */
class HandleCircleRequestActivity : BaseActivity(), HandleCircleRequestView {
    /**
     * This id and the other ids below stay 0 unless loadIntentData finds an intent with a data
     * URI; both buttons send toUserId and msgId as they are, even when they are 0.
     */
    private var toUserId: Long = 0

    private var fromUserId: Long = 0

    private var msgId: Long = 0

    private var code: Long = 0

    /**
     * The presenter is built with this activity as its view when the field is initialised, so it
     * can call bindCircle and onRequestHandled later.
     */
    private val presenter: HandleCircleRequestPresenter = HandleCircleRequestPresenter(this)

    override fun getBasePresenter(): BasePresenter {
        return presenter
    }

    /**
     * Only the four switch change listeners write to this, each storing 1 for on and 0 for off;
     * the same object is sent whether the user accepts or rejects.
     */
    internal var userSettings = PermissionSettings()

    /**
     * Holds the four switches in the order createViews adds them, so bindCircle can enable, check
     * and theme them together; a new permission row has to be added here too, or it keeps its
     * default look and state.
     */
    internal var switchButtons: MutableList<SwitchButton> = ArrayList()

    /**
     * Text shown before the invitation suffix in contentTv; it stays empty until loadIntentData
     * reads the extra.
     */
    internal var messageFromName = ""
    lateinit var avatarIv: CircleImageView
    lateinit var nameTv: TextView

    lateinit var dynamicTv: TextView
    lateinit var fansTv: TextView

    lateinit var contentTv: TextView

    /**
     * Set only in bindCircle; the circle row's click handler tests isInitialized because a tap can
     * come before the presenter answers.
     */
    lateinit var circle: CircleModel

    lateinit var userInfoSB: SwitchButton
    lateinit var lookMeasureDataSB: SwitchButton
    lateinit var autoPublishMeasureDataSB: SwitchButton
    lateinit var showMeasureDataSB: SwitchButton


    /**
     * Stacks the screen with RelativeLayout rules: title bar, info block below the bar, permission
     * title below the block, switch list below the title, hint below the switches, and a button
     * bar pinned to the bottom. A view gets an id from generateViewId only when a later rule
     * anchors to it, which is why fansTv, contentTv and the rows have none.
     */
    override fun createViews() {
        relativeLayout {
            backgroundColor = 0xfff2f2f2.toInt()
            val bar = titleBar {
                setId(generateViewId())
                title = "圈子请求"
            }
            // The bar is themed and sized after it is built, then handed to setupTitleBar so the
            // base activity can use it.
            bar.initThemeColor(themeColor)
            bar.layoutParams.height = bar.TITLE_BAR_HEIGHT
            bar.backBtn.onClick {
                onBackPressed()
            }
            setupTitleBar(bar)

            val infoLayout = verticalLayout {
                setId(generateViewId())
                divider(dip(1), context.dividerColor, dip(20))
                relativeLayout {
                    setId(generateViewId())
                    backgroundColor = Color.WHITE
                    avatarIv = circleImageView {
                        setId(generateViewId())
                    }.lparams(dip(40), dip(40)) {
                        addRule(RelativeLayout.CENTER_VERTICAL)
                        marginStart = dip(20)
                    }

                    nameTv = textView {
                        setId(generateViewId())
                        setThemeTextColor(15f, Color.BLACK)
                        // a long name ends in … on one line, leaving the counts line its room
                        singleLine = true
                        ellipsize = TextUtils.TruncateAt.END
                    }.lparams {
                        // Name sits to the right of the avatar with its top aligned to the
                        // avatar's top, and dynamicTv and fansTv chain off it.
                        addRule(RelativeLayout.RIGHT_OF, avatarIv.id)
                        marginStart = dip(20)
                        marginEnd = dip(44) // ends before the arrow
                        addRule(RelativeLayout.ALIGN_TOP, avatarIv.id)
                    }

                    dynamicTv = textView {
                        setId(generateViewId())
                        setSubTextStyle()
                    }.lparams {
                        // The dynamic count goes under the name, left-aligned with it, and fansTv
                        // is placed on the same baseline to its right.
                        addRule(RelativeLayout.BELOW, nameTv.id)
                        topMargin = dip(10)
                        addRule(RelativeLayout.ALIGN_LEFT, nameTv.id)
                    }

                    fansTv = textView {
                        setSubTextStyle()
                    }.lparams {
                        // fansTv is aligned to dynamicTv's bottom, so the two counts read as one
                        // line even if their text sizes differ.
                        addRule(RelativeLayout.RIGHT_OF, dynamicTv.id)
                        marginStart = dip(10)
                        addRule(RelativeLayout.ALIGN_BOTTOM, dynamicTv.id)
                    }

                    imageView {
                        imageResource = R.drawable.common_right_arrow
                    }.lparams {
                        // The arrow is pinned to the row end, which the name's 44 dp end margin
                        // keeps clear.
                        addRule(RelativeLayout.ALIGN_PARENT_END)
                        marginEnd = dip(10)
                        addRule(RelativeLayout.CENTER_VERTICAL)
                    }

                    // Tapping the circle row opens the circle's details, and does nothing until
                    // bindCircle has set circle.
                    onClick {
                        if (this@HandleCircleRequestActivity::circle.isInitialized) {
                            CircleDetailActivity.startWithMainFlag(ctx, circle.circleId, true)
                        }
                    }
                }.lparams(matchParent, dip(90))

                // The invitation line opens the profile of fromUserId; if the intent had no data
                // URI, that id is still 0.
                contentTv = textView {
                    setThemeTextColor(13f, themeColor)
                    backgroundColor = Color.WHITE
                    gravity = Gravity.CENTER_VERTICAL
                    setPaddingRelative(dip(20), 0, 0, 0)
                    onClick {
                        startActivity(UserInfoActivity.newIntent(context, fromUserId))
                    }
                }.lparams(matchParent, dip(45))
            }.lparams(width = matchParent) {
                addRule(RelativeLayout.BELOW, bar.id)
                topMargin = dip(15)
            }

            val permissionTitleTv = textView {
                setId(generateViewId())
                text = "请设置您在该圈子开放的权限"
                setHintTextStyle()
            }.lparams {
                addRule(RelativeLayout.BELOW, infoLayout.id)
                marginStart = dip(20)
                topMargin = dip(15)
                bottomMargin = dip(15)
            }

            val switchLayout = verticalLayout {
                setId(generateViewId())
                backgroundColor = Color.WHITE
                // The switch list's divider uses a 0 inset where the info block's divider uses
                // dip(20).
                divider(dip(1), this@HandleCircleRequestActivity.dividerColor, 0)

                relativeLayout {
                    textView {
                        text = "个人资料"
                        // Only this label gets labelTextColor; the other three labels keep the
                        // default text colour.
                        textColor = ctx.labelTextColor()

                    }.lparams {
                        marginStart = dip(20)
                        addRule(RelativeLayout.CENTER_VERTICAL)
                    }

                    // Each row follows the same pattern: a label on the start side and a
                    // SwitchButton at the end, with its listener mapping checked to 1 or 0 in one
                    // userSettings field.
                    userInfoSB = ankoView({ SwitchButton(it) }) {
                        changeListener = object : SwitchButton.ChangeStateListener {
                            override fun onChangeState(checked: Boolean) {
                                userSettings.userInfo = if (checked) 1 else 0
                            }
                        }
                    }.lparams {
                        addRule(RelativeLayout.ALIGN_PARENT_END)
                        marginEnd = dip(20)
                        addRule(RelativeLayout.CENTER_VERTICAL)
                    }
                }.lparams(matchParent, dip(50))

                // Added right after its row is built so the list order matches the screen order.
                switchButtons.add(userInfoSB)

                relativeLayout {
                    textView {
                        text = "测量数据"
                    }.lparams {
                        marginStart = dip(20)
                        addRule(RelativeLayout.CENTER_VERTICAL)
                    }

                    lookMeasureDataSB = ankoView({ SwitchButton(it) }) {
                        changeListener = object : SwitchButton.ChangeStateListener {
                            override fun onChangeState(checked: Boolean) {
                                userSettings.lookMeasureData = if (checked) 1 else 0
                            }
                        }
                    }.lparams {
                        addRule(RelativeLayout.ALIGN_PARENT_END)
                        marginEnd = dip(20)
                        addRule(RelativeLayout.CENTER_VERTICAL)
                    }
                }.lparams(matchParent, dip(50))
                switchButtons.add(lookMeasureDataSB)
                relativeLayout {
                    textView {
                        text = "自动发布测量数据"
                    }.lparams {
                        marginStart = dip(20)
                        addRule(RelativeLayout.CENTER_VERTICAL)
                    }

                    autoPublishMeasureDataSB = ankoView({ SwitchButton(it) }) {
                        changeListener = object : SwitchButton.ChangeStateListener {
                            override fun onChangeState(checked: Boolean) {
                                userSettings.autoPublishMeasureData = if (checked) 1 else 0
                            }
                        }
                    }.lparams {
                        addRule(RelativeLayout.ALIGN_PARENT_END)
                        marginEnd = dip(20)
                        addRule(RelativeLayout.CENTER_VERTICAL)
                    }
                }.lparams(matchParent, dip(50))
                switchButtons.add(autoPublishMeasureDataSB)
                relativeLayout {
                    textView {
                        text = "不显示测量数据话题"
                    }.lparams {
                        marginStart = dip(20)
                        addRule(RelativeLayout.CENTER_VERTICAL)
                    }

                    showMeasureDataSB = ankoView({ SwitchButton(it) }) {
                        changeListener = object : SwitchButton.ChangeStateListener {
                            override fun onChangeState(checked: Boolean) {
                                userSettings.showMeasureData = if (checked) 1 else 0
                            }
                        }
                    }.lparams {
                        addRule(RelativeLayout.ALIGN_PARENT_END)
                        marginEnd = dip(20)
                        addRule(RelativeLayout.CENTER_VERTICAL)
                    }
                }.lparams(matchParent, wrapContent) {
                    topMargin = dip(10)
                    bottomMargin = dip(10)
                }
                switchButtons.add(showMeasureDataSB)
            }.lparams {
                addRule(RelativeLayout.BELOW, permissionTitleTv.id)
            }

            textView {
                setId(generateViewId())
                text = "打开权限后圈子成员可查看您的个人资料和测量数据。"
                setHintTextStyle()
                setPaddingRelative(dip(20), 0, dip(20), 0)
                gravity = Gravity.CENTER_VERTICAL
                // two lines on a narrow phone
                minHeight = dip(40)
            }.lparams(matchParent, wrapContent) {
                topMargin = dip(5)
                addRule(RelativeLayout.BELOW, switchLayout.id)
            }

            // Two 150×42 dp buttons sit in a 50 dp bar pinned to the parent bottom: reject at the
            // start edge and accept at the end, both vertically centred.
            frameLayout {
                val btnHeight = dip(42f)
                val btnWidth = dip(150f)
                button {
                    setPaddingRelative(0, 0, 0, 0)
                    text = "拒绝"
                    // Reject and accept pass the white and theme colours in swapped order, so the
                    // two buttons are styled as opposites.
                    setBackgroundResourceForSelector(Color.WHITE, themeColor, 16f, 0xffb3b3b3.toInt(), dip(21f))
                    onClick {
                        // 0 sends a rejection; the current userSettings go with it.
                        presenter.handleRequest(msgId, 0, toUserId, userSettings = userSettings)
                    }
                }.lparams(btnWidth, btnHeight) {
                    marginStart = dip(20)
                    gravity = Gravity.CENTER_VERTICAL
                }

                button {
                    setPaddingRelative(0, 0, 0, 0)
                    text = "接受"
                    setBackgroundResourceForSelector(themeColor, Color.WHITE, 16f, cornerRadius = dip(21f))
                    onClick {
                        // 1 sends an acceptance with the permission values the switches have
                        // written into userSettings.
                        presenter.handleRequest(msgId, 1, toUserId, userSettings = userSettings)
                    }
                }.lparams(btnWidth, btnHeight) {
                    marginEnd = dip(20)
                    gravity = Gravity.CENTER_VERTICAL or Gravity.END
                }
            }.lparams(matchParent, dip(50)) {
                addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            }

        }
    }

    /**
     * Returns early if the intent or its data URI is null, leaving every id at 0 and requesting no
     * circle, so the header stays empty and the circle row ignores taps.
     */
    override fun loadIntentData() {
        val intent = intent
        if (intent == null || intent.data == null) {
            return
        }

        // Each missing long extra becomes 0.
        toUserId = intent.getLongExtra("to_user_id", 0)
        fromUserId = intent.getLongExtra("from_user_id", 0)
        messageFromName = intent.getStringExtra("message_from_name")
        msgId = intent.getLongExtra("msg_id", 0)
        code = intent.getLongExtra("code", 0)

        // The circle is looked up by message id, not by a circle id, and the result is expected
        // back through bindCircle.
        presenter.requestCircle(msgId)
    }

    /**
     * Fills the header from the model and turns on the switches; it uses views from createViews
     * and the messageFromName read in loadIntentData.
     */
    override fun bindCircle(circle: CircleModel) {
        this.circle = circle
        circle.loadAvatar(avatarIv)
        nameTv.text = circle.name
        dynamicTv.text = "动态 " + circle.dynamicCount
        fansTv.text = "粉丝 " + circle.fansCount
        // The suffix after messageFromName is nine characters, a space plus eight characters, so
        // the span below starts exactly where the name ends.
        val content = messageFromName + " 邀请你加入该圈子"
        val builder = SpannableStringBuilder().append(content)
        // grey out the trailing invitation text after the sender's name
        builder.setSpan(ForegroundColorSpan(0xff999999.toInt()), content.length - 9, content.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        contentTv.text = builder

        // Every switch is made touchable, switched on and given the theme colour once the circle
        // is known.
        for (switchButton in switchButtons) {
            switchButton.setTouchDisable(false)
            switchButton.setChecked(true)
            switchButton.setThemeColor(themeColor)
        }
    }

    /**
     * The accept value is not used here: both answers mark the notice for msgId, broadcast, and
     * close the screen.
     */
    override fun onRequestHandled(accept: Int) {
        // This runs before the broadcast is sent, so the notice is updated first.
        NoticeRepositoryImpl().updateNeedOperateNotice(msgId)

        // Sends a local broadcast with action "intent_handle_user_request" so receivers in the app
        // can refresh after the request is handled.
        LocalBroadcastManager.getInstance(this).sendBroadcast(Intent("intent_handle_user_request"))
        finish()
    }

}
