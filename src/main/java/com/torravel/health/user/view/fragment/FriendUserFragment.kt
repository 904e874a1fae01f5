/*
 * Fragment screen for finding users by account name and inviting others to the app. A search tap
 * stores the typed name, gives it to the presenter and asks the pull-to-refresh helper to reload,
 * with that same presenter as the helper's data source. The presenter reports an empty result
 * through noUser, which swaps the list for a placeholder. The other rows open a separate add
 * screen, share a fixed invitation text, or pass that text to a contact picker once contact
 * permission is granted. initData must run before any click, since it wires the presenter, adapter
 * and helper.
 */
package com.torravel.health.user.view.fragment

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torravel.health.R
import com.torravel.health.airhealth.model.ListPermissionModel
import com.torravel.health.base.DefaultSubscriber
import com.torravel.health.base.view.fragment.BaseFragment
import com.torravel.health.domain.other.string.StringUtils
import com.torravel.health.extension.bindView
import com.torravel.health.other.share.ShareHelper
import com.torravel.health.other.ui.UIUtils
import com.torravel.health.other.widget.dialog.ListDialog
import com.torravel.health.other.widget.dialog.MessageDialog
import com.torravel.health.other.widget.recyclerview.divider.LinearDivider
import com.shizhefei.mvc.MVCUltraHelper
import com.torravel.health.user.model.CurUser
import com.torravel.health.user.model.UserModel
import com.torravel.health.user.presentation.AddRemotePresenter
import com.torravel.health.user.presentation.impl.AddRemotePresenterImpl
import com.torravel.health.user.view.activity.AddDravaNexFriendActivity
import com.torravel.health.user.view.activity.ContactListActivity
import com.torravel.health.user.view.activity.FriendInfoActivity
import com.torravel.health.user.view.adapter.MemberListAdapter
import com.torravel.health.user.view.behavior.IAddRemoteView
import com.shizhefei.mvc.MVCHelper
import com.tbruyelle.rxpermissions.RxPermissions
import `in`.srain.cube.views.ptr.PtrClassicFrameLayout
import com.tbruyelle.rxpermissions.Permission
class FriendUserFragment : BaseFragment(), IAddRemoteView {

    val usernameEt: EditText by bindView(R.id.usernameEt)
    val sendBtn: Button by bindView(R.id.sendBtn)
    //微博
    val weiboFriend: LinearLayout by bindView(R.id.weibo_friend)
    //清牛
    val dravaNexFriend: LinearLayout by bindView(R.id.dravaNexFriend)
    //暂无此用户
    val noUser: TextView by bindView(R.id.noUser)
    //微信
    val weixinFriend: LinearLayout by bindView(R.id.weixin_friend)
    val qqFriend: LinearLayout by bindView(R.id.qq_friend)
    val phoneFriend: LinearLayout by bindView(R.id.phone_friend)
    val userListRlv: RecyclerView by bindView(R.id.userListRlv)
    val ptrClassicFrameLayout: PtrClassicFrameLayout  by bindView(R.id.rotate_header_list_view_frame)

    internal var memberListAdapter: MemberListAdapter? = null
    /**
     * Holds three parts: a lead sentence, a download link and a closing sentence. The contact flow
     * joins them in the order 0, 2, 1.
     */
    internal var shareStrings: Array<String?>? = null
    /**
     * One instance serves two roles: callback owner through setView and data source for the
     * refresh helper.
     */
    internal var addRemotePresenter: AddRemotePresenter = AddRemotePresenterImpl()
    internal var recycleViewHelper: MVCHelper<List<UserModel>>? = null

    /**
     * Lazy, so it is only created on the first tap of the phone row, when ctx is available.
     */
    internal val rxPermissions: RxPermissions by lazy {
        RxPermissions.getInstance(ctx)
    }

    /**
     * 当前输入的用户名
     */
    internal var username: String = ""

    override fun initData() {
        addRemotePresenter.setView((this@FriendUserFragment))
        memberListAdapter = MemberListAdapter()
        shareStrings = arrayOf("我在用可以测脂肪的天天轻app", "http://download.example/mobile/apps/ttq_down", "你也下载试试吧！")
        userListRlv.layoutManager = LinearLayoutManager(ctx)
        userListRlv.addItemDecoration(LinearDivider.Builder()
                .setColor(Color.parseColor("#7DDFDFDF"))
                .setStartPadding(UIUtils.dpToPx(70f)).build())
        //实现上下拉刷新
        recycleViewHelper = MVCUltraHelper(ptrClassicFrameLayout)

        recycleViewHelper?.setDataSource(addRemotePresenter)
        // Tapping your own entry does nothing. Any other entry opens its info screen by serverId.
        // The !! throws if there is no master user.
        memberListAdapter?.setOnItemClickListener { i, model ->
            if (model.serverId != CurUser.getMasterUser()!!.serverId) {
                startActivity(FriendInfoActivity.getCallIntent(context!!, model.serverId))
            }
        }
        // The Weibo row is hidden, so the listener attached to it in initOnClick cannot be reached
        // by a tap.
        weiboFriend.visibility = View.GONE

        initOnClick()

    }

    fun initOnClick() {
        //搜索按钮
        sendBtn.setOnClickListener {
            // The adapter is attached on each search rather than in initData, so the list stays
            // unbound until the first search.
            recycleViewHelper?.setAdapter(memberListAdapter)
            username = usernameEt.text.toString()

            // Blank input shows a toast and returns before the keyboard is hidden or any request
            // is made.
            if (StringUtils.isEmpty(username)) {
                Toast.makeText(requireActivity(), "请输入正确的账号或用户名", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // The keyboard is hidden only when some view holds focus, because the window token is
            // taken from that view.
            if (activity!!.getCurrentFocus() != null) {
                (ctx.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                        .hideSoftInputFromWindow(activity!!.getCurrentFocus()!!.windowToken,
                                InputMethodManager.HIDE_NOT_ALWAYS)
            }
            //请求数据
            addRemotePresenter.getUserList(username)
            // The name is handed to the presenter before refresh, so the reload that follows runs
            // after the presenter has received it.
            recycleViewHelper?.refresh()
        }
        //青牛好友点击
        dravaNexFriend.setOnClickListener {
            activity!!.startActivity(Intent(activity, AddDravaNexFriendActivity::class.java))
        }
        //微博好友
        weiboFriend.setOnClickListener { v -> ShareHelper(activity).webViewShareToAll(0, shareStrings) }
        // The number given to webViewShareToAll selects the target. Per the labels, 1 is WeChat
        // friends and 2 is Moments; the other rows pass 0 and 3.
        weixinFriend.setOnClickListener {
            var helper = ShareHelper(activity)
            //微信好友或朋友圈
            ListDialog.Builder()
                    .texts(arrayOf("微信好友", "微信朋友圈"))
                    .onItemClickListener { i, s ->
                        if (i == 0)
                            // Dialog index 0 maps to mode 1. Any other index maps to mode 2.
                            helper.webViewShareToAll(1, shareStrings)
                        else
                            helper.webViewShareToAll(2, shareStrings)
                    }
                    .setContext(ctx).build().show()
        }
        //QQ好友
        qqFriend.setOnClickListener { v -> ShareHelper(activity).webViewShareToAll(3, shareStrings) }
        //手机好友
        phoneFriend.setOnClickListener {
            // requestEach emits one Permission per requested permission. Only READ_CONTACTS is
            // asked for, so onNext runs once per tap.
            rxPermissions.requestEach(Manifest.permission.READ_CONTACTS)
                .subscribe(object : DefaultSubscriber<Permission>() {
                    override fun onNext(permission: Permission) {
                        when {
                            permission.granted -> {//同意授权
                                // The text is built as part 0 + ',' + part 2 + "网址是：" + part 1, so
                                // the link ends the message. A null shareStrings would put the
                                // literal "null" into each slot.
                                startActivity(ContactListActivity.getCallIntent(ctx, shareStrings?.get(0) + ',' + shareStrings?.get(2) + "网址是：" + shareStrings?.get(1)))
                            }
                            else -> {//授权失败
                                // On denial, the dialog's single button opens this app's system
                                // details page so the permission can be granted by hand.
                                MessageDialog.Builder()
                                    .setMessage("您未授权天天轻读取通讯录权限\n请在权限管理中开启通讯录权限")
                                    .setButtonTexts(arrayOf("确定"))
                                    .setContext(context)
                                    .setDialogButtonClickListener {
                                        startActivity(
                                            Intent(
                                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                                Uri.parse("package:" + ctx.packageName)
                                            )
                                        )
                                    }.build()
                                    .show()
                            }
                        }
                    }

                })
        }

    }

    /**
     * Gives the search button a rounded background filled with the theme color, a 22dp corner
     * radius and white text.
     */
    override fun initThemeColor() {
        val gradientDrawable = GradientDrawable()
        gradientDrawable.setColor(themeColor)
        gradientDrawable.cornerRadius = UIUtils.dpToPx(22f).toFloat()
        sendBtn.setTextColor(Color.WHITE)
        sendBtn.setBackground(gradientDrawable)
    }


    override fun getResId(): Int {
        return R.layout.add_family_activity
    }

    /**
     * Left empty; this screen does not use permission lists.
     */
    override fun rend(data: List<ListPermissionModel>) {

    }

    /**
     * Exactly one of the placeholder and the list is visible after each call.
     */
    override fun noUser(isNoUser: Boolean) {
        if (isNoUser) {
            noUser.visibility = View.VISIBLE
            ptrClassicFrameLayout.visibility = View.GONE
        } else {
            noUser.visibility = View.GONE
            ptrClassicFrameLayout.visibility = View.VISIBLE
        }
    }

}
