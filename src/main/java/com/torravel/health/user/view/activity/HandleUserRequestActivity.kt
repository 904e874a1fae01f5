/*
 * Shows one incoming friend request and lets the user answer it. initView builds the whole layout
 * in code and keeps references to the views that change later. initData reads the request message
 * id and asks the presenter for the requester's details. rendUserInfo then fills the views and
 * stores the result and its permission object. Until that happens, the row and button handlers do
 * nothing. The remark, group and permission edits are written into that result, which the accept
 * or refuse buttons send back. userRequestCheckBack then marks the notice, broadcasts the message
 * id and closes the screen.
 */
package com.torravel.health.user.view.activity

import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.torravel.health.R
import com.torravel.health.base.KotlinActivityWithPresenter
import com.torravel.health.domain.system.repository.impl.NoticeRepositoryImpl
import com.torravel.health.extension.circleImageView
import com.torravel.health.extension.divider
import com.torravel.health.extension.font
import com.torravel.health.extension.font3
import com.torravel.health.extension.font5
import com.torravel.health.extension.getDividerColor
import com.torravel.health.extension.horizontalLayout
import com.torravel.health.extension.style
import com.torravel.health.extension.viewId
import com.torravel.health.other.umengutil.UmengUtils
import com.torravel.health.other.widget.dialog.TextInputDialog
import com.torravel.health.other.widget.switchbutton.SwitchButton
import com.torravel.health.user.model.UserModel
import com.torravel.health.user.presentation.impl.HandleRequestPresenter
import com.torravel.health.user.presentation.impl.HandleRequestView
import com.torravel.health.user.result.UserDetailResult
import com.torravel.health.user.result.UserPermission
import com.torravel.health.user.store.UserDao
import org.jetbrains.anko.alignParentBottom
import org.jetbrains.anko.alignParentEnd
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.below
import org.jetbrains.anko.button
import org.jetbrains.anko.centerVertically
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.rightOf
import org.jetbrains.anko.sameLeft
import org.jetbrains.anko.sameTop
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
class HandleUserRequestActivity : KotlinActivityWithPresenter<HandleRequestPresenter, HandleRequestView>(), HandleRequestView {

    /**
     * The presenter gets this activity as its view, so its answers arrive through the rendUserInfo
     * and userRequestCheckBack overrides.
     */
    override val presenter: HandleRequestPresenter = HandleRequestPresenter(this)
    /**
     * These view references are assigned only while initView builds the layout, so nothing may
     * read them before initView has run.
     */
    lateinit var avatarIv: ImageView
    lateinit var nameTv: TextView
    lateinit var gradeTv: TextView
    lateinit var genderTv: TextView
    lateinit var birthdayTv: TextView
    lateinit var heightTv: TextView
    lateinit var userInfoSB: SwitchButton
    lateinit var measureSB: SwitchButton
    lateinit var lookMeasureDataSB: SwitchButton
    /**
     * Holds the three permission switches in the order measure, personal info, measurement data;
     * rendUserInfo walks this list to enable and recolor each one.
     */
    var switchBtnList: ArrayList<SwitchButton> = arrayListOf()
    lateinit var groupName: TextView
    lateinit var nickNameTv: TextView
    /**
     * Stays 0 until initData reads the from_user_id extra; the info row passes it to
     * FriendInfoActivity.
     */
    var userId: Long = 0
    /**
     * Id of the request message, used to load the details, to send the answer, to update the
     * notice and as the broadcast extra.
     */
    var msgId: Long = 0
    /**
     * Assigned from result.userPermission in rendUserInfo; the switch listeners write 1 for on and
     * 0 for off into its flags.
     */
    lateinit var userPermission: UserPermission
    /**
     * Filled by rendUserInfo; the remark and group pickers edit it in place, and the buttons hand
     * it to the presenter.
     */
    lateinit var result: UserDetailResult

    companion object {
        /**
         * Passed as the decision argument of acceptOrRefuseUserRequest, with 0 for refuse and 1
         * for accept.
         */
        const val REQUEST_REFUSE: Int = 0
        const val REQUEST_AGREE: Int = 1
        /**
         * Action of the local broadcast sent by userRequestCheckBack, which carries the handled
         * message id under KEY_MESSAGE_ID.
         */
        const val ACTION_HANDLE_USER_REQUEST = "intent_handle_user_request"
        const val KEY_MESSAGE_ID = "key_message_id"

    }

    /**
     * The views are stacked in a RelativeLayout. Each block gets a generated id so the next block
     * can sit below it, in this order: title bar, user info row, remark and group rows, permission
     * title, permission switches. The answer buttons are pinned to the bottom.
     */
    override fun initView() {
        relativeLayout {
            backgroundColor = 0xFFF2F2F2.toInt()
            val titleBarView = titleBar {
                id = viewId()
                setCaptionText("好友请求")
            }

            val infoRly = relativeLayout {
                id = viewId()
                backgroundColor = Color.WHITE
                // 40dp round avatar, filled by UserModel.setAvatarInImageView in rendUserInfo.
                avatarIv = circleImageView {
                    id = viewId()
                }.lparams(width = dip(40), height = dip(40)) {
                    centerVertically()
                    marginStart = dip(20)
                }
                nameTv = textView {
                    id = viewId()
                    font(15f, Color.BLACK)
                    // a long name ends in … on one line, clear of the arrow, and the line below it stays inside the row
                    singleLine = true
                    ellipsize = TextUtils.TruncateAt.END
                    maxWidth = dip(220)
                }.lparams(width = wrapContent, height = wrapContent) {
                    rightOf(avatarIv)
                    marginStart = dip(20)
                    sameTop(avatarIv)
                }

                // Second line of the info row, left-aligned with the name. It holds a divider, the
                // grade badge with gender, then birthday and height. The fixed texts set here show
                // until rendUserInfo overwrites them.
                horizontalLayout {
                    divider(dip(1), getDividerColor(), dip(8))
                    horizontalLayout {
                        relativeLayout {
                            setBackgroundResource(R.drawable.user_grade)

                            // The grade number sits at the end of a 22x18dp badge drawn by the
                            // user_grade background.
                            gradeTv = textView {
                                id = viewId()
                                textSize = 14f
                                textColor = Color.WHITE
                            }.lparams(width = wrapContent, height = wrapContent) {
                                alignParentEnd()
                                marginEnd = dip(4)
                            }
                        }.lparams(dip(22), dip(18))

                        genderTv = textView {
                            font5()
                            text = "女"
                        }.lparams(width = wrapContent, height = wrapContent) {
                            marginStart = dip(5)
                        }
                    }
                    birthdayTv = textView {
                        font5()
                        text = "1990年10月1日"
                    }.lparams(width = wrapContent, height = wrapContent) {
                        marginStart = dip(8)
                    }
                    heightTv = textView {
                        font5()
                        text = "163cm"
                    }.lparams(width = wrapContent, height = wrapContent) {
                        marginStart = dip(8)
                    }
                }.lparams(wrapContent, wrapContent) {
                    below(nameTv)
                    topMargin = dip(5)
                    sameLeft(nameTv)
                }

                imageView {
                    imageResource = R.drawable.common_right_arrow
                }.lparams(width = wrapContent, height = wrapContent) {
                    alignParentEnd()
                    marginEnd = dip(10)
                    centerVertically()
                }

                // Opens the requester's profile with userId; this handler has no infoLoaded check,
                // so it runs even before the details arrive.
                setOnClickListener {
                    startActivity(FriendInfoActivity.getCallIntent(context, userId))
                }

            }.lparams(width = matchParent, height = dip(80)) {
                below(titleBarView)
                topMargin = dip(15)
            }

            val nickGroupLy = verticalLayout {
                id = viewId()
                backgroundColor = Color.WHITE
                divider(dip(1), getDividerColor(), 0)
                relativeLayout {
                    textView("备注").lparams(wrapContent, wrapContent) {
                        marginStart = dip(20)
                        centerVertically()
                    }
                    nickNameTv = textView {
                        singleLine = true
                        ellipsize = TextUtils.TruncateAt.END
                        setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.common_right_arrow, 0)
                        compoundDrawablePadding = dip(10)
                    }.lparams(wrapContent, wrapContent) {
                        alignParentEnd()
                        marginStart = dip(50)
                        marginEnd = dip(20)
                        centerVertically()
                    }
                    setOnClickListener {
                        // result and userPermission are lateinit, so reading them before
                        // rendUserInfo would throw; the guard makes the tap a no-op until then.
                        if (!infoLoaded()) return@setOnClickListener
                        // The dialog opens empty rather than with the current remark. On confirm
                        // the text goes both to the label and to result.userRemark, so the remark
                        // is sent with the answer.
                        TextInputDialog.Builder().setText("")
                                .textInputConfirmListener { remark ->
                                    nickNameTv.text = remark
                                    result.userRemark = remark
                                    true
                                }.setContext(ctx).build().show()
                    }
                }.lparams(width = matchParent, height = dip(40))

                relativeLayout {
                    textView("分组").lparams(width = wrapContent, height = wrapContent) {
                        marginStart = dip(20)
                        centerVertically()
                    }
                    groupName = textView {
                        setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.common_right_arrow, 0)
                        compoundDrawablePadding = dip(10)
                    }.lparams(width = wrapContent, height = wrapContent) {
                        alignParentEnd()
                        marginEnd = dip(20)
                        centerVertically()
                    }
                    setOnClickListener {
                        if (!infoLoaded()) return@setOnClickListener
                        // Group names are copied in the same order as allGroupModel. This lets the
                        // picker's first index map straight back to a group. For example, picking
                        // the second name gives options1 = 1, and allGroupModel[1].serverId
                        // becomes result.groupId.
                        val allGroupModel = UserDao.allGroupModel
                        val lists: MutableList<String> = arrayListOf()
                        for (index in allGroupModel.indices) {
                            lists.add(allGroupModel[index].groupName)
                        }
                        val pickerView = OptionsPickerBuilder(context, { options1, option2, options3, v ->
                            groupName.text = allGroupModel[options1].groupName
                            result.groupId = allGroupModel[options1].serverId
                        }).setTitleBgColor(Color.WHITE).setBgColor(Color.WHITE).setSubmitColor(themeColor).setCancelColor(themeColor).setTextColorCenter(themeColor).build<String>()
                        pickerView.setPicker(lists)
                        pickerView.show()
                    }
                }.lparams(width = matchParent, height = dip(40))
            }.lparams(width = matchParent, height = dip(80)) {
                below(infoRly)
                topMargin = dip(15)
            }

            val permissionTitleTv = textView {
                id = viewId()
                text = "设置向对方开放的权限"
                font3()
            }.lparams(width = wrapContent, height = wrapContent) {
                below(nickGroupLy)
                marginStart = dip(20)
                topMargin = dip(15)
                bottomMargin = dip(15)
            }

            verticalLayout {
                backgroundColor = Color.WHITE
                divider(dip(1), getDividerColor(), 0)
                relativeLayout {
                    textView("测量(您可在对方账户下测量）")
                            .lparams(wrapContent, wrapContent) {
                                marginStart = dip(20)
                                centerVertically()
                            }
                    // This first listener is replaced in rendUserInfo by one that also unlocks the
                    // data switch when measuring is turned off.
                    measureSB = ankoView({ SwitchButton(it) }, theme = 0) {
                        changeListener = SwitchButton.ChangeStateListener { check ->
                            ui_userPermissionMeasure(check)
                        }
                    }.lparams(wrapContent, wrapContent) {
                        alignParentEnd()
                        marginEnd = dip(20)
                        centerVertically()
                    }
                }.lparams(width = matchParent, height = dip(50))
                // Each switch is added right after it is created, which fixes the list order used
                // by rendUserInfo.
                switchBtnList.add(measureSB)

                relativeLayout {
                    textView("个人资料(对方可查看您的个人资料)")
                            .lparams(wrapContent, wrapContent) {
                                marginStart = dip(20)
                                centerVertically()
                            }
                    userInfoSB = ankoView({ SwitchButton(it) }, theme = 0) {
                        // Writes into userPermission, which exists only after rendUserInfo. The
                        // switches stay touch-disabled until rendUserInfo turns them on.
                        changeListener = SwitchButton.ChangeStateListener { check ->
                            userPermission.lookInfoFlag = if (check) 1 else 0
                        }
                    }.lparams(wrapContent, wrapContent) {
                        alignParentEnd()
                        marginEnd = dip(20)
                        centerVertically()
                    }
                }.lparams(width = matchParent, height = dip(50))
                switchBtnList.add(userInfoSB)

                relativeLayout {
                    textView("测量数据(对方可查看您的测量数据)")
                            .lparams(wrapContent, wrapContent) {
                                marginStart = dip(20)
                                centerVertically()
                            }
                    lookMeasureDataSB = ankoView({ SwitchButton(it) }, theme = 0) {
                        changeListener = SwitchButton.ChangeStateListener { check ->
                            userPermission.lookMeasureData = if (check) 1 else 0
                        }
                    }.lparams(wrapContent, wrapContent) {
                        alignParentEnd()
                        marginEnd = dip(20)
                        centerVertically()
                    }
                }.lparams(width = matchParent, height = dip(50))
                switchBtnList.add(lookMeasureDataSB)
            }.lparams(wrapContent, wrapContent) {
                below(permissionTitleTv)
            }

            // Both buttons share one FrameLayout pinned 10dp above the bottom: refuse is placed at
            // the start edge, accept at the end edge.
            frameLayout {
                button {
                    text = "拒绝"
                    setPaddingRelative(0, 0, 0, 0)
                    style(Color.WHITE, themeColor, 16f, 0xFFB3B3B3.toInt(), dip(21f))
                    setOnClickListener {
                        if (!infoLoaded()) return@setOnClickListener
                        // Puts the switch-edited permission object back on result, so the request
                        // carries the current flags together with the remark and group.
                        result.userPermission = userPermission
                        // Sends the refusal. Any remark, group or permission edits are sent as
                        // well, because the whole result goes with it.
                        presenter.acceptOrRefuseUserRequest(msgId, REQUEST_REFUSE, userDetailResult = result)

                    }
                }.lparams(width = dip(150f), height = dip(42f)) {
                    marginStart = dip(20)
                    gravity = Gravity.CENTER_VERTICAL
                }

                button {
                    text = "接受"
                    setPaddingRelative(0, 0, 0, 0)
                    style(themeColor, Color.WHITE, 16f, cornerRadius = dip(21f))
                    setOnClickListener {
                        if (!infoLoaded()) return@setOnClickListener
                        result.userPermission = userPermission
                        // Same path as refuse, differing only in the decision value REQUEST_AGREE.
                        presenter.acceptOrRefuseUserRequest(msgId, REQUEST_AGREE, userDetailResult = result)

                    }
                }.lparams(width = dip(150f), height = dip(42f)) {
                    marginEnd = dip(20)
                    gravity = Gravity.END or Gravity.CENTER_VERTICAL
                }
            }.lparams(width = matchParent, height = dip(50)) {
                bottomMargin = dip(10)
                alignParentBottom()
            }

        }
    }

    // userPermission is assigned after result in rendUserInfo, so both are set once this is true
    private fun infoLoaded(): Boolean = this::userPermission.isInitialized

    // Granting measurement also grants access to the measurement data and locks that switch on
    private fun ui_userPermissionMeasure(check: Boolean) {
        // Turning measuring on also sets lookMeasureData to 1, then checks and locks the data
        // switch. Turning it off only sets measureFlag to 0 and leaves the data switch as it is.
        userPermission.measureFlag = if (check) 1 else 0
        if (check) {
            userPermission.lookMeasureData = 1
            lookMeasureDataSB.setChecked(true)
            lookMeasureDataSB.setTouchDisable(true)
        }
    }

    /**
     * Logs an analytics event first. The extras are read only when the launching intent has a data
     * URI; otherwise userId and msgId stay 0 and no details are requested.
     */
    override fun initData() {
        UmengUtils.onEvent(this, "accept_friend_reqeust")
        intent?.data?.apply {
            // Both ids are read from the intent extras, not from the URI itself, and default to 0
            // when missing.
            userId = intent.getLongExtra("from_user_id", 0)
            msgId = intent.getLongExtra("msg_id", 0)
            // The details come back through rendUserInfo, the view callback that takes a
            // UserDetailResult; until then infoLoaded() stays false.
            presenter.getUserInfoWithMessageId(msgId)
        }
    }


    /**
     * Stores result before userPermission. infoLoaded() checks only userPermission, so this order
     * lets the handlers rely on both being set. Gender, birthday and height texts come from the
     * UserModel built from result, while the grade comes from result directly.
     */
    override fun rendUserInfo(result: UserDetailResult) {
        this.result = result
        val user: UserModel = result.toUserModel()
        user.setAvatarInImageView(avatarIv)
        nameTv.text = user.accountName
        gradeTv.text = result.gradeLevel.toString()
        genderTv.text = user.genderString
        birthdayTv.text = user.birthdayString
        heightTv.text = user.heightString
        userPermission = result.userPermission
        // Unlocks every permission switch and applies the theme color. Their checked states are
        // left as they are, not taken from the loaded flags.
        switchBtnList.forEach {
            it.setTouchDisable(false)
            it.setThemeColor(themeColor)
        }
        // Replaces the listener set in initView. Checking measure gives measureFlag 1 and
        // lookMeasureData 1, and leaves the data switch checked and locked. Unchecking gives
        // measureFlag 0 and unlocks the data switch. The switch stays checked and lookMeasureData
        // stays 1 until the user changes it.
        measureSB.changeListener = SwitchButton.ChangeStateListener { check ->
            userPermission.measureFlag = if (check) 1 else 0
            if (check) {
                userPermission.lookMeasureData = 1
                lookMeasureDataSB.setChecked(true)
                lookMeasureDataSB.setTouchDisable(true)
            } else {
                lookMeasureDataSB.setTouchDisable(false)
            }
        }
    }

    /**
     * Called by the presenter once the answer is handled. checkType is not read here, so accept
     * and refuse end the same way.
     */
    override fun userRequestCheckBack(checkType: Int) {
        // Updates the stored notice for this message id before telling listeners, then the screen
        // closes.
        NoticeRepositoryImpl().updateNotice(msgId)
        // Tell listeners that this request message has been handled
        val intent = Intent(ACTION_HANDLE_USER_REQUEST)
        intent.putExtra(KEY_MESSAGE_ID, msgId)
        // The broadcast is local to the app, so only receivers registered with
        // LocalBroadcastManager for ACTION_HANDLE_USER_REQUEST get the message id.
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
        finish()
    }
}
