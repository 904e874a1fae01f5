/*
 * Builds a search screen where the user types a name, presses the search button and sees the
 * matching users in a pull-to-refresh list. Tapping a result opens either the current user's own
 * edit screen or that person's info screen. The presenter is both the screen's logic and the data
 * source of the list helper, so a search first passes the typed name to the presenter and then
 * asks the helper to refresh. initView creates the views that initData later configures, so
 * initView must run first.
 */
package com.torravel.health.user.view.activity

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.torravel.health.base.KotlinActivityWithPresenter
import com.torravel.health.base.view.behavior.OnItemClickListener
import com.torravel.health.domain.other.string.StringUtils
import com.torravel.health.extension.getBackgroudColor
import com.torravel.health.extension.ptrClassicFrameLayout
import com.torravel.health.extension.roundBg
import com.torravel.health.other.ui.UIUtils
import com.torravel.health.other.widget.recyclerview.divider.LinearDivider
import com.shizhefei.mvc.MVCUltraHelper
import com.torravel.health.user.model.UserModel
import com.torravel.health.user.presentation.AddDravaNexFriendPresenter
import com.torravel.health.user.presentation.AddDravaNexFriendView
import com.torravel.health.user.view.adapter.MemberListAdapter

import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.dip
import org.jetbrains.anko.editText
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.recyclerview.v7.recyclerView
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent

import `in`.srain.cube.views.ptr.PtrClassicFrameLayout

import com.shizhefei.mvc.MVCHelper

/**
 * 添加青牛好友
 */
class AddDravaNexFriendActivity:KotlinActivityWithPresenter<AddDravaNexFriendPresenter, AddDravaNexFriendView>(),AddDravaNexFriendView{
    /**
     * Built with this activity as its view; initData also hands it to the list helper as the
     * source that loads results.
     */
    override val presenter = AddDravaNexFriendPresenter(this)
    val linearLayoutManager by lazy { LinearLayoutManager(this) }
    internal var memberListAdapter:MemberListAdapter? =null
    /**
     * Wraps the pull-to-refresh frame; calling refresh() on it reloads the list through the
     * presenter.
     */
    internal var recycleViewHelper: MVCHelper<List<UserModel>>?=null
    /**
     * Holds the raw search-box text from the most recent click on the search button, including
     * empty input.
     */
    var username=""
    var groupId:Long =0
    var userModel: UserModel? = null
    /**
     * These three are assigned only inside initView; reading them before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var usernameEt:EditText
    lateinit var userListRlv:RecyclerView
    lateinit var rotateHeaderListViewFrame: PtrClassicFrameLayout

    override fun initData() {
        memberListAdapter = MemberListAdapter()
        userListRlv.addItemDecoration(LinearDivider.Builder().setColor(Color.parseColor("#7DDFDFDF")).setStartPadding(UIUtils.dpToPx(70f)).build())
        // The adapter is not attached here but on each search click, so the list stays empty until
        // the first search.
        recycleViewHelper= MVCUltraHelper<List<UserModel>>(rotateHeaderListViewFrame).apply {
            setDataSource(presenter)
        }
        memberListAdapter?.setOnItemClickListener(object : OnItemClickListener<UserModel> {
            override fun onItemClick(pos: Int, t: UserModel) {
                // A result whose serverId matches the current master user's opens the edit-profile
                // screen; any other result opens the info screen for that serverId.
                if (t.serverId == curUser.masterUser!!.serverId){
                    startActivity(EditUserActivity.getCallIntent(this@AddDravaNexFriendActivity))
                } else startActivity(FriendInfoActivity.getCallIntent(this@AddDravaNexFriendActivity, t.serverId))
            }
        })
    }

    override fun initView(){
        verticalLayout {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            backgroundColor = context.getBackgroudColor()
            titleBar {
                setCaptionText("天天轻好友")
            }
            linearLayout {
                backgroundColor = Color.WHITE
                usernameEt = editText {
                    hint = "搜索好友"
                    textSize = 15f
                    background = null
                }.lparams(width = 0, height = wrapContent) {
                    weight = 1f
                    gravity = Gravity.CENTER_VERTICAL
                    marginStart = dip(20)
                }

                textView {
                    roundBg(themeColor, dip(32))
                    textColor = Color.WHITE
                    text = "查找"
                    setOnClickListener {
                        // Runs before the input check, so even a click with empty input attaches
                        // the adapter; repeated clicks attach the same adapter again.
                        recycleViewHelper?.setAdapter(memberListAdapter)
                        username = usernameEt.text.toString()
                        // Empty input only shows a toast; the presenter gets no query and the list
                        // is not refreshed.
                        if (StringUtils.isEmpty(username)) {
                            val toast = Toast.makeText(this@AddDravaNexFriendActivity, "请输入正确的账号或用户名", Toast.LENGTH_SHORT)
                            toast.show()
                        } else {
                            // currentFocus is null when no view holds focus, and in that case
                            // there is no window token to hide the keyboard from.
                            if (currentFocus != null) {
                                //隐藏软键盘
                                val inputMgr = ctx.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                                inputMgr.hideSoftInputFromWindow(currentFocus!!.windowToken, InputMethodManager
                                        .HIDE_NOT_ALWAYS)
                            }
                            // The name must reach the presenter before refresh(), because the
                            // helper's load reads from the presenter.
                            presenter.setUserList(username)
                            recycleViewHelper?.refresh()
                        }
                    }
                }.lparams(wrapContent, dip(32)) {
                    marginStart = dip(10)
                    marginEnd = dip(10)
                    gravity = Gravity.CENTER_VERTICAL
                }
            }.lparams(matchParent, dip(50)) {
                topMargin = dip(20)
            }
            textView {
                text = "搜索结果"
            }.lparams(wrapContent, wrapContent) {
                marginStart = dip(20)
                topMargin = dip(10)
            }

            rotateHeaderListViewFrame = ptrClassicFrameLayout {
                userListRlv = recyclerView{
                    layoutManager = linearLayoutManager

                }.lparams(matchParent, matchParent)
            }.apply {
                // Called right after the frame is created so it is not left showing a refresh in
                // progress before any search.
                refreshComplete()
            }.lparams(matchParent, 0) {
                topMargin = dip(5)
                weight = 1f
            }
        }
    }
}
