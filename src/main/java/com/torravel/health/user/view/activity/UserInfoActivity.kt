/*
 * Shows one user's profile and topics, fetched by the presenter either by server id (from the
 * intent extras or a group-user model) or by a code from a deep-link URI. initView reads the
 * extras, sets the stranger flag and builds the layout. initData picks the lookup key, calls
 * finish when it points at the signed-in master user, and registers a local receiver. Each result
 * reaches rendUserInfo, which rebuilds the adapter and the title-bar actions. The receiver
 * requests the detail again when a group is edited or a topic is deleted.
 */
package com.torravel.health.user.view.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.torravel.health.R
import com.torravel.health.airhealth.model.TopicModel
import com.torravel.health.airhealth.model.TopicReplyModel
import com.torravel.health.base.KotlinActivityWithPresenter
import com.torravel.health.base.adapter.AmazingAdapter
import com.torravel.health.domain.other.sp.SpHelper
import com.torravel.health.domain.other.string.StringUtils
import com.torravel.health.extension.viewId
import com.torravel.health.user.model.GroupUserModel
import com.torravel.health.user.presenter.UserInfoPresenter
import com.torravel.health.user.presenter.UserInfoView
import com.torravel.health.user.result.UserDetailResult
import com.torravel.health.user.store.UserDao
import com.torravel.health.user.view.adapter.UserInfoAdapter

import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.recyclerview.v7.recyclerView
import org.jetbrains.anko.verticalLayout

class UserInfoActivity : KotlinActivityWithPresenter<UserInfoPresenter, UserInfoView>(), UserInfoView {


    override val presenter = UserInfoPresenter(this)

    lateinit var adapter: UserInfoAdapter
    /**
     * Parcelable extra read in initView; when present, its userId overrides the id extra in
     * initData.
     */
    var userModel: GroupUserModel? = null

    /**
     * Server id of the shown user; 0 means unknown, and no id-based lookup is made unless it is
     * above 0.
     */
    var userId = 0L

    lateinit var userDetail: UserDetailResult

    /**
     * Query parameter "code" of the launching URI, or empty when the URI lacks it or there is no
     * URI.
     */
    var cattleCode = ""

    lateinit var userInfoRecyclerView: RecyclerView
    /**
     * Set when the user is not a friend, by id in initView or by code in rendUserInfo; nothing
     * sets it back to false, and it picks the adapter mode and the title-bar actions.
     */
    var strangerFlag: Boolean = false

    override fun initData() {
        userModel?.let {
            userId = it.userId
        }
        // A URI in the intent means a code-based lookup, but a code equal to the master user's own
        // code calls finish instead.
        intent?.data?.let {
            cattleCode = it.getQueryParameter("code") ?: ""

            if (cattleCode == curUser.masterUser?.cattleCode) {
                finish()
            } else {
                presenter.getUserDetail(null, cattleCode)
            }
        }
        val masterUser = curUser.masterUser
        // serverId is widened to Long to compare with userId; opening one's own profile by id also
        // calls finish.
        if (masterUser != null && userId == masterUser.serverId.toLong()) {
            finish()
        }

        if (userId > 0) {
            presenter.getUserDetail(userId, null)
        }

        //获取用户组
        if (StringUtils.isEmpty(SpHelper.getInstance().getString("sp_key_user_list_time", null))) {
            presenter.getUserGroup()
        }

        filter.addAction("action_edit_user_group")
        filter.addAction("action_topic_delete")
        localBroadcastManager.registerReceiver(myBroadcastReceiver, filter)
    }

    override fun initView() {
        userModel = intent.getParcelableExtra(KEY_GROUP_USER_MODEL)
        userId = intent.getLongExtra(KEY_USER_SERVER_ID, 0L)

        if (userId > 0) {
            if (!UserDao.isFriend(userId)) {
                strangerFlag = true
            }
        }

        verticalLayout {
            titleBar {
                setRightIvResId(R.drawable.circle_detail_card)
            }

            userInfoRecyclerView = recyclerView {
                id = viewId()
                backgroundColor = Color.WHITE
                layoutManager = LinearLayoutManager(context)
            }.lparams(width = matchParent, height = 0) {
                weight = 1f
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        localBroadcastManager.unregisterReceiver(myBroadcastReceiver)
    }

    override fun rendUserInfo(data: UserDetailResult) {
        this.userDetail = data


        if (StringUtils.isNotEmpty(cattleCode) && !UserDao.isFriendFormCode(cattleCode)) {
            strangerFlag = true
        }

        // A new adapter is built on each result so that it picks up the current strangerFlag.
        adapter = UserInfoAdapter(strangerFlag, ctx, themeColor)
        userInfoRecyclerView.adapter = adapter

        //放一个分割线
        val divider = adapter.LinearDivider { item, position, view, recyclerView ->
            if (position != adapter.itemCount - 1) {
                // Every row except the last gets a 10dp gap: with the user row and two topics (3
                // items), gaps follow positions 0 and 1 only.
                AmazingAdapter.Divider(dip(10), color = Color.parseColor("#F4F4F4"))
            } else {
                null
            }
        }
        // a reload (a permission or group changed) builds a new adapter: its divider replaces the last one
        if (userInfoRecyclerView.itemDecorationCount > 0) userInfoRecyclerView.removeItemDecorationAt(0)
        userInfoRecyclerView.addItemDecoration(divider)

        // Rows mix three types: the UserDetailResult first, then either TopicModel entries or a
        // single String marking that there are no topics.
        val displayItems = arrayListOf<Any>()
        //放用户信息
        displayItems.add(data)

        //如果没有话题，添加一个哨兵提示空状态
        if (data.topicModels.size > 0) {
            displayItems.addAll(data.topicModels)
        } else {
            //放一个话题钩子，标识没有话题
            displayItems.add("没有话题")
        }

        //重置数据
        adapter.reset(displayItems)

        // Strangers get only the card icon, with an empty action; others get the permission icon,
        // which opens SetUserPermissionActivity with the latest userDetail, plus the card icon as
        // a second action.
        if (strangerFlag) {
            titleBar?.setCaptionText(data.accountName)?.setRightIvResId(R.drawable.circle_detail_card)
                    ?.initThemeColor(themeColor)?.setRightClickAction { }
        } else {
            titleBar?.setCaptionText(data.accountName)?.setRightIvResId(R.drawable.user_permission_more)
                    ?.setRightClickAction { ctx.startActivity(SetUserPermissionActivity.getCallIntent(this, userDetail)) }
                    ?.setSecondRightIvResId(R.drawable.circle_detail_card)
                    ?.initThemeColor(themeColor)
                    ?.setSecondRightClickAction { }
        }
    }

    override fun showReplySuccess() {

    }

    override fun showReplyFailure() {
    }

    override fun prepareToReply(topic: TopicModel?, model: TopicReplyModel?) {
    }

    companion object {

        const val KEY_GROUP_USER_MODEL = "key_group_user_model"

        const val KEY_USER_SERVER_ID = "key_user_server_id"

        /**
         * Only the server id is set here; the group-user model extra that initView reads is not.
         */
        fun getCallIntent(context: Context, id: Long): Intent {

            return Intent(context, UserInfoActivity::class.java)
                    .putExtra(KEY_USER_SERVER_ID, id)
        }

        /** Other names the circle screens call the factory by. */
        fun newIntent(context: Context, id: Long): Intent = getCallIntent(context, id)

        fun createIntent(context: Context, id: Long): Intent = getCallIntent(context, id)
    }
    val localBroadcastManager: LocalBroadcastManager by lazy { LocalBroadcastManager.getInstance(this) }

    /**
     * Lazy single instances, so the receiver registered in initData is the same object
     * unregistered in onDestroy.
     */
    val filter: IntentFilter by lazy { IntentFilter() }
    val myBroadcastReceiver by lazy { LocalBroadcastReceiver() }

    inner class LocalBroadcastReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The reload uses userId when it is known, otherwise cattleCode.
            if (userId > 0) presenter.getUserDetail(userId, null) else presenter.getUserDetail(null, cattleCode)
        }
    }
}
