/*
 * Lets the user search one club circle's members by text and shows the matches in a list, with a
 * message in place of the list when nothing matches. initView reads the circle from the starting
 * Intent and builds the layout with Anko. The search callback checks that the text is not empty
 * and passes it, with the circle id, to the presenter. Results come back through showMembers,
 * which refills the shared adapter. createItemUi builds each row: its chat icon opens a chat, and
 * a tap on the row opens the profile editor for oneself or the user page for anyone else.
 */
package com.torravel.health.clubcircle.view.activity

import android.content.Context
import android.graphics.Color
import androidx.recyclerview.widget.LinearLayoutManager
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.torravel.health.airhealth.model.CircleModel
import com.torravel.health.airhealth.model.CircleMemberGroupModel
import com.torravel.health.base.BaseActivity
import com.torravel.health.base.BasePresenter
import com.torravel.health.base.adapter.HolderConverter as BaseItemUi
import com.torravel.health.base.adapter.ListAdapter as BaseListAdapter
import com.torravel.health.clubcircle.apiresult.ClassInfoResult
import com.torravel.health.clubcircle.apiresult.ClassMember
import com.torravel.health.clubcircle.view.presenter.ClubCircleMemberPresenter
import com.torravel.health.clubcircle.view.presenter.ClubCircleMemberView
import com.torravel.health.domain.base.util.PhoneValidator
import com.torravel.health.extension.IdGenerator
import com.torravel.health.extension.circleImageView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.verticalLayout as customVerticalLayout
import com.torravel.health.other.image.ImageUtils
import com.torravel.health.other.toast.ToastUtil
import com.torravel.health.other.widget.searchview.SearchView
import com.torravel.health.extension.mySearchView as searchView
import com.torravel.health.system.view.activity.ChatActivity
import com.torravel.health.user.view.activity.EditUserActivity
import com.torravel.health.user.view.activity.UserInfoActivity
import com.torravel.health.user.model.CurUser
import com.dravanex.tian.R

import org.jetbrains.anko.*
import org.jetbrains.anko.recyclerview.v7.recyclerView

class SearchClubCircleMemberActivity : BaseActivity(), ClubCircleMemberView {

    companion object {
    }

    /**
     * Set in initView from the Intent extra. It must be set before any search, since the search
     * callback reads its circleId.
     */
    lateinit var clubCircle: CircleModel
    /**
     * Assigned in initView. showMembers reads it, so calling showMembers before initView throws
     * UninitializedPropertyAccessException.
     */
    lateinit var searchView: SearchView
    lateinit var noText: TextView
    /**
     * Built when the activity is constructed, with this activity as its view.
     */
    val presenter = ClubCircleMemberPresenter(this)
    /**
     * Starts with no rows. createItemUi is the factory that makes the converter for each row
     * holder.
     */
    private val adapter = BaseListAdapter<ClassMember>(listOf(), { createItemUi() })

    override fun getBasePresenter(): BasePresenter {
        return presenter
    }

    override fun initData() {
    }

    override fun showInfo() {
    }

    override fun showList(t: List<CircleMemberGroupModel>) {

    }

    /**
     * A non-empty result replaces the list rows. An empty one clears the previous rows and
     * shows the "no such member" text, keeping the search box available.
     */
    override fun showMembers(classInfoResult: ClassInfoResult) {
        // Both branches reset the adapter. With 3 users the list shows 3 rows and the text is
        // hidden. With 0 users the old rows are cleared and the text appears.
        if (classInfoResult.userArray.size != 0) {
            adapter.reset(classInfoResult.userArray)
            noText.visibility = View.GONE
        } else {
            adapter.reset(classInfoResult.userArray)
            noText.visibility = View.VISIBLE
            searchView.visibility = View.VISIBLE
        }
    }

    override fun initView() {
        // The Intent that starts this activity must carry the circle under this key.
        clubCircle = intent.getParcelableExtra("KEY_CLUB_CIRCLE_MODEL")
        verticalLayout {
            titleBar {
                setTitle("搜索成员")
            }.apply {
                // layoutParams only exist once the bar has been added to its parent
                initThemeColor(this@SearchClubCircleMemberActivity.themeColor)
                layoutParams.height = TITLE_BAR_HEIGHT
                backBtn.onClick { finish() }
                setupTitleBar(this)
            }
            customVerticalLayout {
                backgroundColor = Color.WHITE
                // This is the mySearchView extension under its alias. The result is stored so
                // showMembers can change its visibility.
                searchView = searchView {
                    setSearchCallBack { searchInfo ->
                        if (PhoneValidator.isNotEmpty(searchInfo)) {
                            // The text is sent to the presenter as typed, with no trimming.
                            presenter.getClubCircleMemberSearch(clubCircle.circleId, searchInfo)
                        } else {
                            // Empty input only shows a toast. No request is made, and the current
                            // rows stay as they are.
                            ToastUtil.show(context, "搜索的内容不能为空")
                        }
                    }
                }.lparams(width = matchParent) {
                    topMargin = dip(10)
                    bottomMargin = dip(10)
                    horizontalMargin = dip(10)
                }
            }.lparams(width = matchParent)
            // Height 0 with weight 1 lets the list fill the leftover height. While noText is
            // visible it also has weight 1, so the two split that space evenly. While noText is
            // GONE, the list takes all of it.
            recyclerView {
                layoutManager = LinearLayoutManager(context)
                adapter = this@SearchClubCircleMemberActivity.adapter
            }.lparams(width = matchParent, height = 0) {
                topMargin = dip(1)
                weight = 1f
            }
            // Kept in a field so showMembers can show or hide it.
            noText = textView {
                text = "该圈子中不存在该成员"
                gravity = Gravity.CENTER_HORIZONTAL
                visibility = View.GONE
            }.lparams(width = matchParent, height = 0) {
                topMargin = dip(10)
                weight = 1f
            }
        }
    }

    /**
     * Each call returns a new converter with its own view fields. createView makes the views once,
     * and initData rebinds them for each row.
     */
    private fun createItemUi(): BaseItemUi<ClassMember> {
        return object : BaseItemUi<ClassMember>() {
            lateinit var avatarIv: ImageView
            lateinit var nameTv: TextView
            lateinit var chatImageView: ImageView
            override fun createView(context: Context): View {
                with(context) {
                    return relativeLayout {
                        backgroundColor = Color.WHITE
                        layoutParams = ViewGroup.LayoutParams(matchParent, dip(60))
                        avatarIv = circleImageView {
                            // Generated ids are needed because RelativeLayout rules such as
                            // rightOf(avatarIv) refer to a sibling by its id.
                            id = IdGenerator.generateId()
                        }.lparams(width = dip(40), height = dip(40)) {
                            centerVertically()
                            marginStart = dip(15)
                        }
                        nameTv = textView {
                            id = IdGenerator.generateId()
                            textSize = 16f
                            // Placeholder text only; initData overwrites it on every bind.
                            text = "用户名(教练)"
                        }.lparams {
                            centerVertically()
                            topMargin = dip(10)
                            rightOf(avatarIv)
                            marginStart = dip(20)
                        }
                        chatImageView = imageView {
                            id = IdGenerator.generateId()
                            setImageDrawable(resources.getDrawable(R.drawable.user_list_chat))
                            backgroundColor = this@SearchClubCircleMemberActivity.themeColor
                        }.lparams {
                            centerVertically()
                            addRule(RelativeLayout.ALIGN_PARENT_END)
                            marginEnd = dip(20)
                        }
                    }
                }
            }

            override fun initData(data: ClassMember, position: Int) {
                // ClassMember works out its name and flags on each read, so nothing is refreshed first.
                ImageUtils.displayImage(data.avatar, avatarIv, R.drawable.avatar_man)
                // A non-empty remark is shown in place of the member's name.
                if (PhoneValidator.isNotEmpty(data.remark)) {
                    nameTv.text = data.remark
                } else {
                    nameTv.text = data.name
                }
                // The creator marker is added after the chosen name. For example, remark "Coach"
                // becomes "Coach (创建者)".
                if (data.isCreator) {
                    nameTv.text = "${nameTv.text} (创建者)"
                }
                // The listener is set again on every bind, so a reused row opens the chat for the
                // member it now shows.
                chatImageView.onClick {
                    context.startActivity(ChatActivity.createIntent(context, data.chatId))
                }
            }

            override fun onClick(data: ClassMember, position: Int) {
                var userId=data.userId
                // Needs a logged-in current user, because getCurUser returning null makes the !!
                // throw. A match on serverId opens one's own editor, and any other id opens that
                // user's info page.
                if (userId==CurUser.getCurUser()!!.serverId) {
                    startActivity(EditUserActivity.newIntent(context))
                } else {
                    context.startActivity(UserInfoActivity.newIntent(context, data.userId))
                }
            }
        }
    }
}
