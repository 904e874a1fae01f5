/*
 * Shows another user's request to join a circle and lets the viewer accept or reject it.
 * createView builds the whole screen in code and keeps the views it fills later in lateinit
 * fields. initData then reads the sender and message ids from the launching intent and asks the
 * presenter for details by message id. showUserDetail fills the profile block, the circle line and
 * four read-only switches that mirror the permissions in the result. Either bottom button hands
 * the decision to the presenter, and markMsgHandled updates the stored notice, sends a local
 * broadcast and closes the screen; createView must run before showUserDetail, since it sets every
 * view field.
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
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.torravel.health.airhealth.presentation.impl.HandleUserAddCirclePresenter
import com.torravel.health.airhealth.presentation.impl.HandleUserAddCircleView
import com.torravel.health.base.BaseActivity
import com.torravel.health.domain.system.repository.impl.NoticeRepositoryImpl
import com.torravel.health.extension.font5 as applyInfoTextStyle
import com.torravel.health.extension.font4 as applyLabelTextStyle
import com.torravel.health.extension.font2 as applyTitleTextStyle
import com.torravel.health.extension.circleImageView
import com.torravel.health.extension.dividerColor
import com.torravel.health.extension.horizontalLayout as linearLayout
import com.torravel.health.extension.viewId as newId
import com.torravel.health.extension.divider as setDivider
import com.torravel.health.extension.style as setRoundButtonStyle
import com.torravel.health.extension.font as setTextStyle
import com.torravel.health.extension.mySwitchButton as switchButton
import com.torravel.health.other.widget.switchbutton.SwitchButton
import com.torravel.health.user.result.UserDetailResult
import com.torravel.health.user.view.activity.FriendInfoActivity
import com.dravanex.tian.R

import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.button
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
 * Passes itself to the presenter as the HandleUserAddCircleView, and showUserDetail and
 * markMsgHandled below are the overrides of that interface.
 */
class HandleUserAddCircleRequestActivity : BaseActivity(), HandleUserAddCircleView {

    /**
     * Each view field is assigned while createView builds the layout and is written again in
     * showUserDetail; reading one before createView runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var avatarIv: ImageView
    lateinit var nameTv: TextView
    lateinit var gradeTv: TextView
    lateinit var genderTv: TextView
    lateinit var birthdayTv: TextView
    lateinit var heightTv: TextView
    lateinit var addCircleTv: TextView
    /**
     * The four switches follow the rows of the permission list from top to bottom and only display
     * values, because showUserDetail disables touch on them.
     */
    lateinit var userInfoSB: SwitchButton
    lateinit var lookMeasureDataSB: SwitchButton
    lateinit var autoPublishMeasureDataSB: SwitchButton
    lateinit var showMeasureDataSB: SwitchButton

    /**
     * Assigned only in showUserDetail, so it stays uninitialized until the first result arrives.
     */
    lateinit var userDetail: UserDetailResult

    /**
     * Both ids keep their default of 0 unless initData finds intent data, and the private setters
     * leave initData as the only writer.
     */
    var fromUserId: Long = 0
        private set
    var msgId: Long = 0
        private set

    /**
     * Built during field initialization with this activity as its view, and getBasePresenter hands
     * the same instance to BaseActivity.
     */
    val presenter = HandleUserAddCirclePresenter(this)

    override fun getBasePresenter() = presenter
    /**
     * Filled by createView with exactly the four permission switches, so showUserDetail can style
     * them in one loop; building the layout a second time would add them again.
     */
    private val switchButtons = arrayListOf<SwitchButton>()

    /**
     * Lays out, top to bottom, the title bar, the tappable profile block, the circle line, the
     * permission label and list, and a button bar pinned to the bottom of the root RelativeLayout.
     */
    override fun createView() {
        relativeLayout {
            backgroundColor = 0xFFF2F2F2.toInt()
            val bar = titleBar {
                id = newId()
                title = "圈子请求"
            }
            val userLayout = relativeLayout {
                // Views that later RelativeLayout rules point at get a generated id, because
                // BELOW, RIGHT_OF and ALIGN rules find their anchor by id.
                id = newId()
                backgroundColor = Color.WHITE
                avatarIv = circleImageView {
                    id = newId()
                }.lparams(dip(40), dip(40)) {
                    addRule(RelativeLayout.CENTER_VERTICAL)
                    marginStart = dip(20)
                }
                nameTv = textView {
                    id = newId()
                    setTextStyle(15f, Color.BLACK)
                    // a long name ends in … on one line, leaving the line below its room
                    singleLine = true
                    ellipsize = TextUtils.TruncateAt.END
                }.lparams {
                    addRule(RelativeLayout.RIGHT_OF, avatarIv.id)
                    marginStart = dip(20)
                    marginEnd = dip(44) // ends before the arrow
                    addRule(RelativeLayout.ALIGN_TOP, avatarIv.id)
                }
                // The info row sits under the name and shares its left edge, so it also starts
                // 20dp to the right of the avatar.
                linearLayout {
                    setDivider(dip(1), this@HandleUserAddCircleRequestActivity.dividerColor, dip(8))
                    linearLayout {
                        relativeLayout {
                            setBackgroundResource(R.drawable.user_grade)
                            // The grade number sits near the right edge of a 22 by 18 dp badge
                            // drawn by the background resource.
                            gradeTv = textView {
                                id = newId()
                                textSize = 14f
                                textColor = Color.WHITE
                            }.lparams {
                                addRule(RelativeLayout.ALIGN_PARENT_END)
                                marginEnd = dip(4)
                            }
                        }.lparams(width = dip(22), height = dip(18))
                        // The gender, birthday and height texts are sample values that
                        // showUserDetail replaces with the sender's real data.
                        genderTv = textView {
                            applyInfoTextStyle()
                            text = "女"
                        }.lparams {
                            marginStart = dip(5)
                        }
                    }
                    birthdayTv = textView {
                        applyInfoTextStyle()
                        text = "1990年10月1日"
                    }.lparams {
                        marginStart = dip(8)
                    }
                    heightTv = textView {
                        applyInfoTextStyle()
                        text = "163cm"
                    }.lparams {
                        marginStart = dip(8)
                    }
                }.lparams {
                    addRule(RelativeLayout.BELOW, nameTv.id)
                    topMargin = dip(5)
                    addRule(RelativeLayout.ALIGN_LEFT, nameTv.id)
                }
                imageView {
                    imageResource = R.drawable.common_right_arrow
                }.lparams {
                    addRule(RelativeLayout.ALIGN_PARENT_END)
                    marginEnd = dip(10)
                    addRule(RelativeLayout.CENTER_VERTICAL)
                }
                // Tapping anywhere in the profile block opens FriendInfoActivity for fromUserId,
                // which is still 0 if initData found no intent data.
                onClick {
                    startActivity(FriendInfoActivity.getCallIntent(context, fromUserId))
                }
            }.lparams(width = matchParent, height = dip(80)) {
                addRule(RelativeLayout.BELOW, bar.id)
                topMargin = dip(15)
            }
            // The circle name here is a placeholder until showUserDetail writes the real text and
            // highlight.
            addCircleTv = textView {
                id = newId()
                backgroundColor = Color.WHITE
                text = "申请加入 xxx 圈子"
                applyTitleTextStyle()
                setPaddingRelative(dip(20), 0, 0, 0)
                gravity = Gravity.CENTER_VERTICAL
                // a long circle name takes a second line
                minHeight = dip(40)
            }.lparams(width = matchParent, height = wrapContent) {
                addRule(RelativeLayout.BELOW, userLayout.id)
                topMargin = dip(1)
            }
            val permissionTv = textView {
                id = newId()
                text = "用户开放的权限有"
                applyLabelTextStyle()
                setPaddingRelative(dip(20), 0, 0, 0)
                gravity = Gravity.CENTER_VERTICAL
            }.lparams(width = matchParent, height = dip(40)) {
                addRule(RelativeLayout.BELOW, addCircleTv.id)
            }
            // A white list with 1dp dividers and no inset; the first three rows are fixed at 50dp,
            // while the last wraps its content and gets 10dp above and below.
            verticalLayout {
                backgroundColor = Color.WHITE
                setDivider(dip(1), this@HandleUserAddCircleRequestActivity.dividerColor, 0)
                relativeLayout {
                    textView {
                        text = "个人资料"
                    }.lparams {
                        marginStart = dip(20)
                        addRule(RelativeLayout.CENTER_VERTICAL)
                    }
                    userInfoSB = switchButton {

                    }.lparams {
                        addRule(RelativeLayout.ALIGN_PARENT_END)
                        marginEnd = dip(20)
                        addRule(RelativeLayout.CENTER_VERTICAL)
                    }
                }.lparams(width = matchParent, height = dip(50))
                switchButtons.add(userInfoSB)
                relativeLayout {
                    textView {
                        text = "查看测量数据"
                    }.lparams {
                        marginStart = dip(20)
                        addRule(RelativeLayout.CENTER_VERTICAL)

                    }
                    lookMeasureDataSB = switchButton {

                    }.lparams {
                        addRule(RelativeLayout.ALIGN_PARENT_END)
                        marginEnd = dip(20)
                        addRule(RelativeLayout.CENTER_VERTICAL)
                    }

                }.lparams(width = matchParent, height = dip(50))
                switchButtons.add(lookMeasureDataSB)
                relativeLayout {
                    textView {
                        text = "自动发布测量数据"
                    }.lparams {
                        marginStart = dip(20)
                        addRule(RelativeLayout.CENTER_VERTICAL)
                    }
                    autoPublishMeasureDataSB = switchButton {

                    }.lparams {
                        addRule(RelativeLayout.ALIGN_PARENT_END)
                        marginEnd = dip(20)
                        addRule(RelativeLayout.CENTER_VERTICAL)
                    }
                }.lparams(width = matchParent, height = dip(50))
                switchButtons.add(autoPublishMeasureDataSB)
                relativeLayout {
                    textView {
                        text = "不显示测量数据话题"
                    }.lparams {
                        marginStart = dip(20)
                        addRule(RelativeLayout.CENTER_VERTICAL)
                    }
                    showMeasureDataSB = switchButton {

                    }.lparams {
                        addRule(RelativeLayout.ALIGN_PARENT_END)
                        marginEnd = dip(20)
                        addRule(RelativeLayout.CENTER_VERTICAL)
                    }
                }.lparams {
                    topMargin = dip(10)
                    bottomMargin = dip(10)
                }
                switchButtons.add(showMeasureDataSB)
            }.lparams {
                addRule(RelativeLayout.BELOW, permissionTv.id)
            }
            // The button bar is aligned to the parent bottom and not placed below the permission
            // list, so its place does not depend on the list height.
            frameLayout {
                button {
                    setPaddingRelative(0, 0, 0, 0)
                    text = "拒绝"
                    // The reject button calls handleRequest with 0 as its third argument and the
                    // accept button with 1; both also pass msgId, 1 and fromUserId.
                    setRoundButtonStyle(Color.WHITE, presenterColor, 16f, 0xFFB3B3B3.toInt(), dip(21f))
                    onClick {
                        presenter.handleRequest(msgId, 1, 0, fromUserId)
                    }
                }.lparams(width = dip(150f), height = dip(42f)) {
                    marginStart = dip(20)
                    gravity = Gravity.CENTER_VERTICAL
                }
                button {
                    setPaddingRelative(0, 0, 0, 0)
                    text = "接受"
                    setRoundButtonStyle(presenterColor, Color.WHITE, 16f, cornerRadius = dip(21f))
                    onClick {
                        presenter.handleRequest(msgId, 1, 1, fromUserId)
                    }
                }.lparams(width = dip(150f), height = dip(42f)) {
                    marginEnd = dip(20)
                    gravity = Gravity.END or Gravity.CENTER_VERTICAL
                }
            }.lparams(width = matchParent, height = dip(50)) {
                bottomMargin = dip(10)
                addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            }
        }
    }

    /**
     * Runs the lookup only when the launching intent carries data; otherwise both ids stay 0, no
     * request is made and the placeholders remain.
     */
    override fun initData() {
        val intent = intent
        if (intent != null && intent.data != null) {
            // A missing extra falls back to 0, and the detail request is keyed by msgId, not by
            // the sender id.
            fromUserId = intent.getLongExtra("from_user_id", 0)
            msgId = intent.getLongExtra("msg_id", 0)
            presenter.getUserDetail(msgId)
        }
    }

    /**
     * Converts the result's user info into a user model for the profile texts and avatar, then
     * fills the circle line and the switches.
     */
    override fun showUserDetail(result: UserDetailResult) {
        this.userDetail = result

        val u = result.userInfo.toUserModel()
        u.setAvatarInImageView(avatarIv)
        nameTv.text = u.accountName
        gradeTv.text = result.gradeLevel.toString()
        genderTv.text = u.genderString
        birthdayTv.text = u.birthdayString
        heightTv.text = u.heightString
        // With a circle name of "abc", text is 申请加入 + space + abc + space + 圈子; the span runs from
        // index 4 to 3 + 5 = 8, covering the space before the name and the three name characters.
        val text = "申请加入 " + result.circleName + " 圈子"
        addCircleTv.text = SpannableStringBuilder().append(text).apply {
            // Highlights the circle name
            setSpan(ForegroundColorSpan(presenterColor), 4, result.circleName.length + 5, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        }
        // Touch is disabled on every switch so the viewer cannot change the displayed permissions,
        // and each one takes the screen's theme color.
        switchButtons.forEach {
            it.setTouchDisable(true)
            it.setThemeColor(presenterColor)
        }

        val userPermission = result.userPermission

        // Each switch takes the matching flag of userPermission in list order: look at info, look
        // at measure data, auto publish measure data, show measure data topic.
        userInfoSB.setChecked(userPermission.isLookInfo)
        lookMeasureDataSB.setChecked(userPermission.isLookMeasureData)
        autoPublishMeasureDataSB.setChecked(userPermission.isAutoPublishMd)
        showMeasureDataSB.setChecked(userPermission.isShowMdTopic)
    }

    /**
     * The handled argument is not read; the notice for msgId is updated whatever the outcome was.
     */
    override fun markMsgHandled(handled: Int) {
        NoticeRepositoryImpl().updateNeedOperateNotice(msgId)

        // The local broadcast goes out with action "intent_handle_user_request" before finish, so
        // registered receivers in this app hear about the handled request.
        LocalBroadcastManager.getInstance(this).sendBroadcast(Intent("intent_handle_user_request"))
        finish()
    }

    companion object
}
