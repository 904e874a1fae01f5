/*
 * Shows a profile page for another user, reached by a server id, a GroupUserModel, or a link whose
 * query carries a code. initView builds the whole layout in code with Anko and reads the id or
 * model from the intent. initData then asks the presenter for the user's details, by id or by
 * code, and registers a local broadcast receiver. The presenter answers through rendUserInfo,
 * which fills the views and sets the bottom button for a stranger or a friend. The receiver
 * reloads the details when a group edit or topic delete is broadcast, and onDestroy unregisters
 * it.
 */
package com.torravel.health.user.view.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.torravel.health.R
import com.torravel.health.airhealth.model.TopicModel
import com.torravel.health.airhealth.model.TopicReplyModel
import com.torravel.health.base.KotlinActivityWithPresenter
import com.torravel.health.chart.view.activity.WristChartActivity
import com.torravel.health.domain.other.sp.SpHelper
import com.torravel.health.domain.other.string.StringUtils
import com.torravel.health.extension.*
import com.torravel.health.main.view.activity.PhotoViewActivity
import com.torravel.health.measure.service.MeasureDataSyncHelper
import com.torravel.health.measure.view.activity.FamilyMeasureActivityTian
import com.torravel.health.other.widget.imageview.CircleImageView
import com.torravel.health.user.model.CurUser
import com.torravel.health.user.model.GroupUserModel
import com.torravel.health.user.presenter.UserInfoPresenter
import com.torravel.health.user.presenter.UserInfoView
import com.torravel.health.user.result.UserDetailResult
import com.torravel.health.user.store.UserDao

import org.jetbrains.anko.*

/**
 * 用户信息主页
 */
class FriendInfoActivity : KotlinActivityWithPresenter<UserInfoPresenter, UserInfoView>(), UserInfoView {
    // True when the viewed user is not a friend. initView sets it by id and rendUserInfo sets it
    // by code; once true it stays true, and it hides the title bar's more button and turns the
    // bottom button into add friend.
    var strangerFlag = false
    companion object {
        const val KEY_USER_SERVER_ID = "key_user_server_id"
        const val KEY_GROUP_USER_MODEL = "key_group_user_model"
        /**
         * The page looks the user up by this id; an id of 0 or less makes initData skip the lookup
         * by id.
         */
        fun getCallIntent(context: Context, id: Long): Intent = Intent(context, FriendInfoActivity::class.java).putExtra(KEY_USER_SERVER_ID, id)
        /**
         * With this overload the id extra is absent, so initView reads it as 0 and initData takes
         * the id from the model instead.
         */
        fun getCallIntent(context: Context, userModel: GroupUserModel): Intent = Intent(context, FriendInfoActivity::class.java).putExtra(KEY_GROUP_USER_MODEL, userModel)
    }

    lateinit var chatBtn: Button
    lateinit var infoLly: LinearLayout
    lateinit var measureDataRly: RelativeLayout

    // Read from the intent in initView; null when the page was opened by id or by link.
    var userModel: GroupUserModel? = null
    // 0 means no id is known yet. Set from the intent in initView, then from userModel in initData
    // when a model was passed.
    var userId: Long = 0
    lateinit var userAvatarIv: CircleImageView
    lateinit var userNameTv: TextView
    lateinit var userSignTv: TextView
    lateinit var otherBtn: Button
    lateinit var userNickNameTv: TextView
    lateinit var userCodeTv: TextView
    lateinit var userSexTv: TextView
    lateinit var userAgeTv: TextView      //年龄
    lateinit var userHeightTv: TextView      //身高

    // The receiver, filter and manager are lazy, so nothing is built until initData registers the
    // receiver.
    val localBroadcastManager: LocalBroadcastManager by lazy { LocalBroadcastManager.getInstance(this) }
    val filter: IntentFilter by lazy { IntentFilter() }
    val myBroadcastReceiver: LocalBroadcastReceiver by lazy { LocalBroadcastReceiver() }
    // Stays empty unless the launching intent has a data URI; its "code" query parameter, or empty
    // when that parameter is missing, is then used to load the user.
    var cattleCode = ""
    override val presenter: UserInfoPresenter = UserInfoPresenter(this)
    lateinit var userDetail: UserDetailResult

    // Relies on initView having already filled userModel and userId from the intent; if it ran
    // first, userId would stay 0 and no lookup by id would be made.
    override fun initData() {
        // For a page opened with a GroupUserModel, this is where userId gets its value, after
        // initView's stranger check has already seen 0.
        if (userModel != null) {
            userId = userModel!!.userId
        }

        // A link opens the page by code. When no one is signed in, user?.cattleCode is null and
        // never equals the string, so the page stays open.
        intent.data?.let {
            cattleCode = it.getQueryParameter("code") ?: ""
            val user = curUser.getMasterUser()
            if (cattleCode == user?.cattleCode) {
                // Closes the page when the code is the signed-in user's own; leaving the let block
                // does not stop the rest of initData, which still runs.
                finish()
                return@let
            }
            // Passing null for the id tells the presenter to look the user up by code.
            presenter.getUserDetail(null, cattleCode)
        }
        // Same self-check by server id: a user opening their own id has the page closed.
        curUser.getMasterUser()?.let {
            if (userId == it.serverId) {
                finish()
                return@let
            }
        }
        // A page opened by link alone has userId 0 here, so only the request by code is sent; a
        // page opened with both sends both.
        if (userId > 0) {
            presenter.getUserDetail(userId, null)
        }
        // Fetches the user groups only when no value is stored under "sp_key_user_list_time".
        if (StringUtils.isEmpty(SpHelper.getInstance().getString("sp_key_user_list_time", null))) {
            presenter.getUserGroup()
        }
        // Either action reloads the details through LocalBroadcastReceiver; registration here is
        // undone in onDestroy.
        filter.addAction("action_edit_user_group")
        filter.addAction("action_topic_delete")
        localBroadcastManager.registerReceiver(myBroadcastReceiver, filter);
    }

    override fun initView() {
        userModel = intent.getParcelableExtra(KEY_GROUP_USER_MODEL)
        userId = intent.getLongExtra(KEY_USER_SERVER_ID, 0)
        // Only an id passed in the intent is checked here; a model's id is not, and a code is
        // checked later in rendUserInfo.
        if (userId > 0 && !UserDao.isFriend(userId)) {
            strangerFlag = true
        }
        // Root relative layout: a scroll view with the content fills it, and the button bar
        // aligned to the bottom is added after it so it draws on top.
        relativeLayout {
            backgroundColor = Color.parseColor("#F4F4F4")
            // The content scrolls while the 50dp button bar below stays fixed.
            scrollView {
                verticalLayout {
                    relativeLayout {
                        relativeLayout {
                            backgroundColor = themeColor
                            relativeLayout {
                                // The avatar needs an id so the name below can use
                                // below(userAvatarIv).
                                userAvatarIv = circleImageView {
                                    id = viewId()
                                }.lparams(width = dip(70), height = dip(70))
                                userNameTv = textView {
                                    id = viewId()
                                    textColor = Color.WHITE
                                    textSize = 18f
                                }.lparams(width = wrapContent, height = wrapContent) {
                                    below(userAvatarIv)
                                    centerHorizontal()
                                    topMargin = dip(5)
                                }

                            }.lparams(width = wrapContent, height = wrapContent) {
                                centerHorizontal()
                                centerVertical()
                            }


                        }.lparams(width = matchParent, height = dip(200))
                        // Added after the header inside the same relative layout, so the title bar
                        // draws over the top of the header.
                        titleBar {}
                        titleBar?.setBackgroundColor(themeColor)
                        titleBar?.setBackBtnResId(R.drawable.mis_btn_back)?.hideLineView()

                        // Signature card. With topMargin 175dp inside a 200dp header it overlaps
                        // the header's bottom by 25dp.
                        horizontalLayout {
                            itemSpace(dip(20))
                            // White card with 10dp rounded corners; the info card and the measure
                            // row use the same background.
                            backgroundDrawable = GradientDrawable().apply {
                                setCornerRadius(dip(10).toFloat())
                                setColor(Color.WHITE)
                            }

                            textView {
                                text = "个性签名"
                                font(15.0f, gray999999)
                            }.lparams(width = wrapContent, height = wrapContent) {
                                gravity = Gravity.CENTER_VERTICAL;
                                marginStart = dip(20)
                            }

                            textView {
                                font(15.0f, gray4D4D4D)
                                // Kept so rendUserInfo can set the signature text.
                                userSignTv = this
                            }.lparams(width = wrapContent, height = wrapContent) {
                                gravity = Gravity.CENTER_VERTICAL;
                            }
                        }.lparams(width = matchParent, height = dip(60)) {
                            marginStart = dip(15)
                            marginEnd = dip(15)
                            topMargin = dip(175)
                            // this sets the gravity of the enclosing relative layout
                            gravity = Gravity.CENTER_VERTICAL
                        }

                        // Stored in a val so the measure row can be placed below it; the id from
                        // viewId() is needed for that rule.
                        val infoCard = verticalLayout {
                            id = viewId()
                            backgroundDrawable = GradientDrawable().apply {
                                setCornerRadius(dip(10).toFloat())
                                setColor(Color.WHITE)
                            }
                            // Each row is 50dp high with its label and value 20dp apart, separated
                            // by 1dp dividers inset 20dp from the start.
                            horizontalLayout {
                                itemSpace(dip(20))

                                textView {
                                    text = "昵称"
                                    font(15.0f, gray999999)
                                }.lparams(width = wrapContent, height = wrapContent) {
                                    gravity = Gravity.CENTER_VERTICAL
                                    marginStart = dip(20)
                                }
                                textView {
                                    font(15.0f, gray4D4D4D)
                                    userNickNameTv=this
                                }.lparams(width = wrapContent, height = wrapContent) {
                                    gravity = Gravity.CENTER_VERTICAL
                                }

                            }.lparams(width = matchParent, height = dip(50))
                            view {
                                backgroundColor = Color.parseColor("#E6E6E6")
                            }.lparams(width = matchParent, height = dip(1)) {
                                marginStart = dip(20)
                            }
                            horizontalLayout {
                                itemSpace(dip(20))

                                textView {
                                    text = "轻号"
                                    font(15.0f, gray999999)
                                }.lparams(width = wrapContent, height = wrapContent) {
                                    gravity = Gravity.CENTER_VERTICAL
                                    marginStart = dip(20)
                                }
                                textView {
                                    font(15.0f, gray4D4D4D)
                                    userCodeTv=this
                                }.lparams(width = wrapContent, height = wrapContent) {
                                    gravity = Gravity.CENTER_VERTICAL
                                }

                            }.lparams(width = matchParent, height = dip(50))
                            view {
                                backgroundColor = Color.parseColor("#E6E6E6")
                            }.lparams(width = matchParent, height = dip(1)) {
                                marginStart = dip(20)
                            }
                            horizontalLayout {
                                itemSpace(dip(20))

                                textView {
                                    text = "性别"
                                    font(15.0f, gray999999)
                                }.lparams(width = wrapContent, height = wrapContent) {
                                    gravity = Gravity.CENTER_VERTICAL
                                    marginStart = dip(20)
                                }
                                textView {
                                    font(15.0f, gray4D4D4D)
                                    userSexTv=this
                                }.lparams(width = wrapContent, height = wrapContent) {
                                    gravity = Gravity.CENTER_VERTICAL
                                }

                            }.lparams(width = matchParent, height = dip(50))

                            // The divider above age sits inside this group, so hiding the group
                            // removes that divider as well and the card ends cleanly after gender.
                            infoLly = verticalLayout {
                                view {
                                    backgroundColor = Color.parseColor("#E6E6E6")
                                }.lparams(width = matchParent, height = dip(1)) {
                                    marginStart = dip(20)
                                }
                                horizontalLayout {
                                    itemSpace(dip(20))

                                    textView {
                                        text = "年龄"
                                        font(15.0f, gray999999)
                                    }.lparams(width = wrapContent, height = wrapContent) {
                                        gravity = Gravity.CENTER_VERTICAL
                                        marginStart = dip(20)
                                    }
                                    textView {
                                        font(15.0f, gray4D4D4D)
                                        userAgeTv=this
                                    }.lparams(width = wrapContent, height = wrapContent) {
                                        gravity = Gravity.CENTER_VERTICAL
                                    }
                                }.lparams(width = matchParent, height = dip(50))
                                view {
                                    backgroundColor = Color.parseColor("#E6E6E6")
                                }.lparams(width = matchParent, height = dip(1)) {
                                    marginStart = dip(20)
                                }
                                horizontalLayout {
                                    itemSpace(dip(20))

                                    textView {
                                        text = "身高"
                                        font(15.0f, gray999999)
                                    }.lparams(width = wrapContent, height = wrapContent) {
                                        gravity = Gravity.CENTER_VERTICAL
                                        marginStart = dip(20)
                                    }
                                    textView {
                                        font(15.0f, gray4D4D4D)
                                        userHeightTv=this
                                    }.lparams(width = wrapContent, height = wrapContent) {
                                        gravity = Gravity.CENTER_VERTICAL
                                    }

                                }.lparams(width = matchParent, height = dip(50))
                            }
                        }.lparams(width = matchParent, height = wrapContent) {
                            marginEnd = dip(15)
                            marginStart = dip(15)
                            // 245dp = 175dp top of the signature card + its 60dp height + a 10dp
                            // gap, so the two cards stack without overlapping.
                            topMargin = dip(245)
                        }

                        // Hidden until rendUserInfo finds the user may view measure data.
                        measureDataRly = relativeLayout {
                            visibility = View.GONE
                            backgroundDrawable = GradientDrawable().apply {
                                setCornerRadius(dip(10).toFloat())
                                setColor(Color.WHITE)
                            }
                            textView {
                                font(15.0f, gray999999)
                                text = "测量数据"
                            }.lparams(width = wrapContent, height = wrapContent) {
                                centerVertical()
                                marginStart = dip(20)
                            }

                            imageView {
                                backgroundResource = R.drawable.common_right_arrow
                            }.lparams(width = wrapContent, height = wrapContent) {
                                marginEnd = dip(15)
                                centerVertical()
                                alignParentEnd()

                            }
                        }.lparams(width = matchParent, height = dip(50)) {
                            // The measure row follows the info card's height, which depends on
                            // whether age and height are shown.
                            below(infoCard)
                            marginEnd = dip(15)
                            marginStart = dip(15)
                            topMargin = dip(10)
                        }

                    }
                    // Its 50dp height matches the bottom bar, so the last card can scroll out from
                    // under the bar.
                    textView {
                        //底部留白
                    }.lparams(width = matchParent, height = dip(50))
                }.lparams(width = matchParent, height = matchParent)

            }

            // Bottom bar of 50dp holding the chat and action buttons; both start hidden and
            // rendUserInfo decides what shows.
            linearLayout {
                orientation = LinearLayout.HORIZONTAL
                padding = dip(10)
                backgroundColor = Color.parseColor("#E6E6E6")
                itemSpace(dip(20))
                chatBtn = button {
                    text = "会话"
                    font(15f, themeColor)
                    strokeBtnBg()
                    visibility = View.GONE
                }.lparams(width = 0, height = wrapContent) {
                    gravity = Gravity.CENTER_VERTICAL
                    topMargin = dip(5)
                    bottomMargin = dip(5)
                }
                // Used for either "add friend" or "measure"; rendUserInfo sets its text, listener
                // and visibility on each call.
                otherBtn = button {
                    text = "测量"
                    font(15f, Color.WHITE)
                    themeBg(themeColor)
                    verticalPadding = 0 // the bar leaves it 20dp: the style's padding would hide the word
                    visibility = View.GONE
                }.lparams(width = matchParent, height = wrapContent) {
                    gravity = Gravity.CENTER_VERTICAL
                    topMargin = dip(5)
                    bottomMargin = dip(5)
                }
            }.lparams(width = matchParent, height = dip(50)) {
                alignParentBottom()
            }
        }
    }

    // Called by the presenter with the loaded details, and again each time a broadcast triggers a
    // reload; each call replaces the click listeners.
    override fun rendUserInfo(data: UserDetailResult) {
        data.setAvatarInImageView(userAvatarIv)
        // A page opened by code learns whether the user is a friend only now, after the details
        // arrive.
        if (StringUtils.isNotEmpty(cattleCode) && !UserDao.isFriendFormCode(cattleCode))
            strangerFlag = true
        // Tapping the avatar opens the full photo view of data.userAvatar.
        userAvatarIv.onClick {
            ctx.startActivity(PhotoViewActivity.getCallIntent(ctx, data.userAvatar))
        }
        userSignTv.text=data.signString
        userNickNameTv.text=data.showUserRemark
        userNameTv.text=data.accountName
        userCodeTv.text=data.code
        userSexTv.text=data.genderString
        // Age and height are shown only when the permission allows viewing info; otherwise the
        // whole group is hidden.
        if (data.userPermission.isLookInfo){
            infoLly.visibility=View.VISIBLE
         // For example, an age of 30 shows as "30 岁 " and a height of 175 shows as "175 cm".
         userAgeTv.text="${data.age} 岁 "
         userHeightTv.text="${data.userHeight} cm"
        }else{
            infoLly.visibility=View.GONE
        }

        chatBtn.onClick {
        }

        // A stranger gets the back button only, while a friend also gets a more icon that opens
        // SetUserPermissionActivity with these details.
        if (strangerFlag){
            titleBar?.setBackgroundColor(themeColor)
            titleBar?.setBackBtnResId(R.drawable.mis_btn_back)


        }else{
            titleBar?.setBackgroundColor(themeColor)
            titleBar?.setBackBtnResId(R.drawable.mis_btn_back)
                    ?.setRightIvResId(R.drawable.user_friend_info_more)
                    ?.setRightClickAction {
                        ctx.startActivity(SetUserPermissionActivity.getCallIntent(this@FriendInfoActivity, data))
                    }
        }

        // The measure row shows only when measure data may be viewed.
        if (data.userPermission.isLookMeasureData){
            measureDataRly.visibility=View.VISIBLE
        }else{
            measureDataRly.visibility=View.GONE
        }
        if (data.userPermission.isLookMeasureData){
            // The listener is set only when viewing is allowed; a later reload without that
            // permission hides the row but keeps the older listener.
            measureDataRly.onClick {
                // Sync for the viewed user starts before the chart screen opens.
                MeasureDataSyncHelper.startSyn(data.userId)
                WristChartActivity.getCallIntent(ctx,data.toUserModel()).apply {
                    ctx.startActivity(this)
                }
            }
        }

        // A stranger always gets the add friend button, whatever the measure permission says.
        if (strangerFlag) {
            otherBtn.visibility = View.VISIBLE
            otherBtn.text = "加为好友"
            otherBtn.onClick {
                ctx.startActivity(AddFriendActivity.getCallIntent(ctx, data.toUserModel()))
            }
        } else {
            // For a friend, the button shows only when the permission allows measuring.
            if (data.userPermission.isMeasure) {
                otherBtn.visibility = View.VISIBLE
                otherBtn.text = "测量"
                otherBtn.onClick {
                    // The viewed user's base data is passed to CurUser.initCurUser first, then
                    // sync starts and the family measure screen opens with true.
                    CurUser.initCurUser(data.fromBaseData())
                    MeasureDataSyncHelper.startSyn(data.userId)
                    ctx.startActivity(FamilyMeasureActivityTian.getCallIntent(ctx, true))
                }
            } else {
                otherBtn.visibility = View.GONE
            }
        }

    }

    // Required by UserInfoView; nothing on this page replies to topics, so these three callbacks
    // do nothing.
    override fun prepareToReply(topic: TopicModel?, info: TopicReplyModel?) {
    }

    override fun showReplySuccess() {
    }

    override fun showReplyFailure() {
    }

    // Unregisters before the superclass call, pairing with the registration in initData.
    override fun onDestroy() {
        localBroadcastManager.unregisterReceiver(myBroadcastReceiver)
        super.onDestroy()
    }

    // An inner class so it can read userId and cattleCode and call the presenter of this activity.
    inner class LocalBroadcastReceiver : BroadcastReceiver() {
        /**
         * Reacts the same way to both registered actions, without looking at the intent.
         */
        override fun onReceive(context: Context, intent: Intent) {
            // This reloads by userId, or by code when the page was opened by code only and that
            // id is still 0.
            if (userId == 0L && StringUtils.isNotEmpty(cattleCode)) {
                presenter.getUserDetail(null, cattleCode)
            } else {
                presenter.getUserDetail(userId, null)
            }
        }
    }

}
