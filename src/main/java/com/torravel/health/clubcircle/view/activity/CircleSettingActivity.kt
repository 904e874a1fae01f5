/*
 * Builds a circle settings screen in code with Anko: a title bar, a four-column grid of members, a
 * row that opens the full member list, a list of permission switches, and a bottom button that
 * dissolves or leaves the circle. initView reads the circle model from the intent and lays out the
 * views. refreshView, showClassInfo and the click handlers all use that model, so they rely on
 * initView having run first. refreshView asks the presenter for class info, and showClassInfo
 * fills the grid, the button visibility and the permission rows. Each switch change writes into
 * the shared purviewItems list and sends the whole list back through the presenter.
 */
package com.torravel.health.clubcircle.view.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView

import com.torravel.health.airhealth.model.CircleModel
import com.torravel.health.base.BaseActivity
import com.torravel.health.base.BasePresenter
import com.torravel.health.base.adapter.HolderConverter as AdapterItem
import com.torravel.health.base.adapter.HeaderViewAdapter as HeaderAdapter
import com.torravel.health.base.adapter.ListAdapter
import com.torravel.health.clubcircle.apiresult.ClassMember
import com.torravel.health.clubcircle.apiresult.ClassInfoResult
import com.torravel.health.clubcircle.apiresult.PurViewModel
import com.torravel.health.clubcircle.view.adapter.MemberAdapterItem
import com.torravel.health.clubcircle.view.adapter.PurviewHeadView
import com.torravel.health.clubcircle.view.contract.CircleSettingPresenter
import com.torravel.health.clubcircle.view.contract.CircleSettingView
import com.torravel.health.extension.roundBg
import com.torravel.health.extension.viewId as generateId
import com.torravel.health.extension.font2
import com.torravel.health.other.widget.dialog.BaseDialog
import com.torravel.health.other.widget.dialog.ConfirmDialog
import com.torravel.health.other.widget.recyclerview.decoration.RecyclerDecoration
import com.torravel.health.other.widget.switchbutton.SwitchButton
import com.torravel.health.user.model.CurUser as UserManager
import com.torravel.health.user.view.activity.EditUserActivity
import com.torravel.health.user.view.activity.UserInfoActivity
import com.dravanex.tian.R

import java.util.ArrayList

import org.jetbrains.anko.*
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.recyclerview.v7.recyclerView

/**
 * 圈子设置
 */
class CircleSettingActivity : BaseActivity(), CircleSettingView {

    /**
     * Created with this activity as its view and handed to the base class through
     * getBasePresenter.
     */
    val presenter = CircleSettingPresenter(this)
    /**
     * Backs the permission list and is shared between showClassInfo and the switch listeners,
     * which change entries in place.
     */
    val purviewItems = ArrayList<PurViewModel>()
    lateinit var clubCircle: CircleModel
    lateinit var memberRecycler: RecyclerView
    lateinit var recycleViewPurview: RecyclerView
    lateinit var memberCountText: TextView
    lateinit var quitBtn: Button
    /**
     * Starts empty and is filled by reset in showClassInfo; the lambda builds one
     * MemberAdapterItem for each holder it needs.
     */
    private val memberAdapter = ListAdapter<ClassMember>(listOf()) {
        val item = MemberAdapterItem()
        // Tapping your own avatar opens the profile editor for the current user; any other member,
        // or any tap while no user is logged in, opens that member's profile by userId.
        item.onClickListener = { data, _ ->
            val userId = data.userId
            val curUser = UserManager.getCurUser()
            if (curUser != null && userId == curUser.serverId) {
                item.context.startActivity(EditUserActivity.getCallIntent(item.context, UserManager.getCurUser()))
            } else {
                item.context.startActivity(UserInfoActivity.getCallIntent(item.context, data.userId))
            }
        }
        item
    }//成员适配器

    companion object {
        /**
         * Puts the circle under the same key that initView reads back, so the two strings must
         * stay equal.
         */
        fun newIntent(context: Context, clubCircle: CircleModel): Intent {
            return Intent(context, CircleSettingActivity::class.java).putExtra(
                    "KEY_CLUB_CIRCLE_MODEL", clubCircle)
        }
    }

    override fun getBasePresenter(): BasePresenter = presenter

    override fun exitCircle() {//通知已退出圈子并关闭页面
        // Sends a local broadcast with action "intent_exit_circle" so receivers in this app can
        // react, then closes the screen.
        LocalBroadcastManager.getInstance(this).sendBroadcast(Intent("intent_exit_circle"))
        finish()
    }

    override fun initView() {
        clubCircle = intent.getParcelableExtra<CircleModel>("KEY_CLUB_CIRCLE_MODEL")
        relativeLayout {
            backgroundColor = Color.parseColor("#F4F4F4")
            val bar = titleBar {
                title = "圈子设置"
            }
            bar.initThemeColor(presenterColor)
            // The bar's id is used below to place the top block under it.
            bar.layoutParams.height = bar.TITLE_BAR_HEIGHT
            bar.backBtn.onClick {
                finish()
            }
            setupTitleBar(bar)

            //圈子设置页面控件初始化
            val topLayout = verticalLayout {
                id = generateId()
                backgroundColor = Color.WHITE

                memberRecycler = recyclerView {
                    // Four columns in a 160dp-high list give room for the at most eight members
                    // shown as two rows of four.
                    layoutManager = GridLayoutManager(context, 4)
                    adapter = memberAdapter
                }.lparams(matchParent, dip(160)) {
                    topMargin = dip(10)
                    bottomMargin = dip(10)
                }
                view { backgroundColor = 0xFFDFDFDF.toInt() }.lparams(matchParent, dip(1))
                relativeLayout {
                    memberCountText = textView {
                        // The count comes from the passed-in model, so it can exceed the at most
                        // eight avatars shown in the grid.
                        text = "全部成员(${clubCircle.memberCount})"
                        textSize = 16f
                        verticalPadding = dip(10)
                    }.lparams {
                        marginStart = dip(20)
                    }
                    imageView {
                        setBackgroundResource(R.drawable.common_right_arrow)
                    }.lparams {
                        addRule(RelativeLayout.ALIGN_PARENT_END)
                        marginEnd = dip(20)
                        addRule(RelativeLayout.CENTER_VERTICAL)
                    }
                    onClick {
                        // Passes the same circle model on to the full member list under the same
                        // key.
                        startActivity<ClubCircleMemberActivity>("KEY_CLUB_CIRCLE_MODEL" to clubCircle)
                    }
                }
            }.lparams(width = matchParent) {
                addRule(RelativeLayout.BELOW, bar.id)
            }

            recycleViewPurview = recyclerView {
                layoutManager = LinearLayoutManager(context)
                addItemDecoration(RecyclerDecoration.DividerBuilder().left(dip(20)).color(resources.getColor(R.color
                        .color_gray_f4f4f4)).build())
            }.lparams(matchParent, dip(260)) {
                addRule(RelativeLayout.BELOW, topLayout.id)
            }

            quitBtn = button {
                roundBg(presenterColor, height)
                textColor = Color.WHITE
                textSize = 14f

                // Owners get a dissolve action and members get a leave action; both ask for
                // confirmation in a dialog before calling the presenter.
                when (clubCircle.isOwner) {
                    true -> {//圈主
                        text = "解散圈子"

                        onClick {
                            ConfirmDialog.ConfirmDialogBuilder().setContent("您是否确定解散   ${clubCircle.circleName
                            }  圈子").setContext(context).setListener(object : BaseDialog.DialogListener() {
                                override fun onPositiveClick() {
                                    presenter.requestDeleteCircle(clubCircle)
                                }
                            }).build().show()
                        }
                    }

                    false -> {//群成员
                        text = "退出圈子"

                        onClick {
                            ConfirmDialog.ConfirmDialogBuilder().setContent("您是否确定退出   ${clubCircle.circleName
                            }  圈子").setContext(context).setListener(object : BaseDialog.DialogListener() {
                                override fun onPositiveClick() {
                                    presenter.requestExitCircle(clubCircle, 0)
                                }
                            }).build().show()
                        }
                    }
                }
            }.lparams(matchParent, dip(42)) {
                addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                horizontalMargin = dip(20)
                bottomMargin = dip(20)
            }
        }
    }

    override fun refreshView() {
        // Fetches fresh class info for this circle; the result comes back through showClassInfo.
        presenter.getClassInfo(clubCircle.circleId, 1, null)
    }

    override fun showClassInfo(classInfoResult: ClassInfoResult) {
        // A classFlag of 0 shows the dissolve or leave button; any other value hides it.
        when (classInfoResult.classFlag) {
            0 -> quitBtn.visibility = View.VISIBLE
            else -> quitBtn.visibility = View.GONE
        }
        // With eight or more members, only indices 0 through 7 are copied. For example, 12 members
        // show the first 8, while 5 members are all shown.
        if (classInfoResult.userArray.toList().size >= 8) {//最多显示8个成员
            val userArray = arrayListOf<ClassMember>()
            for (i in 0..7) {
                userArray.add(classInfoResult.userArray[i])
            }
            memberAdapter.reset(userArray)
        } else {
            memberAdapter.reset(classInfoResult.userArray.toList())
        }

        //初始化在该圈子的权限和其他设置
        purviewItems.add(0, PurViewModel("my_info", "个人资料", findPurviewByFlag(
                "my_info", classInfoResult.purviewList)!!.value, 0))
        // Every flag looked up here must exist in purviewList, because the non-null assertion on a
        // missing flag throws a NullPointerException.
        purviewItems.add(1, PurViewModel("my_measuring", "查看测量数据", findPurviewByFlag
        ("my_measuring", classInfoResult.purviewList)!!.value, 0))
        // Official circles get only the two profile and measurement rows. Other circles also get a
        // section title and two more switches, at list positions 2 to 4.
        if (!clubCircle.isOfficial) {
            // Has an empty flag and value 0. It is recognised in initData by its name and drawn as
            // a grey title without a switch.
            purviewItems.add(2, PurViewModel("", "其他设置", 0, 0))//标题
            purviewItems.add(3, PurViewModel("topic_measuring", "自动发布测量数据", findPurviewByFlag("topic_measuring",
                    classInfoResult.purviewList)!!.value, 0))
            purviewItems.add(4, PurViewModel("measurement_show_flag", "不显示测量数据话题"
                    , findPurviewByFlag("measurement_show_flag", classInfoResult.purviewList
                    )!!.value, 0))
        }
        // The adapter is rebuilt on each call. It uses the given text and a PurviewHeadView as the
        // header, followed by one row per purviewItems entry.
        recycleViewPurview.adapter = HeaderAdapter("在该圈子的权限:打开权限后，圈子成员可查看您的个人资料或测量数据", purviewItems,
                { PurviewHeadView() }, {
            object : AdapterItem<PurViewModel>() {
                lateinit var nameTv: TextView
                lateinit var mySwitchButton: SwitchButton

                /**
                 * Each row is a 40dp white line with the name on the left and a themed switch on
                 * the right.
                 */
                override fun createView(context: Context): View {
                    return context.relativeLayout {
                        backgroundColor = Color.WHITE
                        layoutParams = ViewGroup.LayoutParams(matchParent, dip(40))
                        nameTv = textView {
                            textSize = 16f
                            font2()
                        }.lparams {
                            addRule(RelativeLayout.CENTER_VERTICAL)
                            marginStart = dip(20)
                        }
                        mySwitchButton = ankoView({ SwitchButton(it) }) {
                            setThemeColor(presenterColor)
                            padding = dip(5)
                        }.lparams {
                            addRule(RelativeLayout.ALIGN_PARENT_END)
                            addRule(RelativeLayout.CENTER_VERTICAL)
                            marginEnd = dip(20)
                        }
                    }
                }

                override fun initData(data: PurViewModel, index: Int) {
                    nameTv.text = if (data.required == 1) data.name + "(必选)" else data.name
                    if (data.name == "其他设置") {
                        nameTv.textSize = 14f
                        mySwitchButton.visibility = View.GONE
                        nameTv.textColor = 0xFF999999.toInt()
                        // The title row's own background and text styles are set here. The else
                        // branch resets them, because recycled rows may have shown the title
                        // before.
                        view.backgroundColor = 0xFFF3F3F3.toInt()
                    } else {
                        view.backgroundColor = Color.WHITE
                        nameTv.textSize = 16f
                        mySwitchButton.visibility = View.VISIBLE
                        mySwitchButton.setChecked(data.isOpen())
                        if (data.required == 1) {
                            mySwitchButton.setTouchDisable(true)
                        } else {
                            mySwitchButton.setTouchDisable(false)
                            // The listener is attached only to rows the user may change. For
                            // example, toggling the second data row (adapter index 2) updates
                            // purviewItems[1].
                            mySwitchButton.setChangeListener(object : SwitchButton.ChangeStateListener {
                                override fun onChangeState(isChecked: Boolean) {
                                    //列表首项为头部，数据下标需减一
                                    purviewItems[index - 1].value = if (isChecked) 1 else 0
                                    // The full list is sent, not only the changed entry, so the
                                    // request carries every current permission value.
                                    presenter.requestSetRight(clubCircle, purviewItems)
                                }
                            })
                        }
                    }
                }
            }
        })
    }

    /**
     * Scans every entry and keeps the last one whose nameFlag equals flag. It returns null when
     * none matches or the list is empty.
     */
    fun findPurviewByFlag(flag: String, lists: List<PurViewModel>): PurViewModel? {//根据Flag查找权限对象
        var result: PurViewModel? = null

        lists.forEachIndexed { index, item ->
            if (lists[index].nameFlag == flag) {
                result = item
            }
        }

        return result
    }
}
