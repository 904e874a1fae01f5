/*
 * Shows the members of one club circle as a pull-to-refresh list. setupViews reads the circle from
 * the intent, hands it to the presenter, then builds an MVCUltraHelper that loads from the
 * presenter into a CircleMemberAdapter and starts the first load. Row deletes and the manager-only
 * invite button are passed to the presenter. As a ClubCircleMemberView, the activity reloads the
 * list or opens the invite screen when these callbacks are invoked. Every lateinit field is
 * assigned in setupViews, so nothing may use them before it runs.
 */
package com.torravel.health.clubcircle.view.activity

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.widget.LinearLayout
import com.torravel.health.airhealth.model.CircleModel
import com.torravel.health.airhealth.model.CircleMemberGroupModel
import com.torravel.health.airhealth.view.activity.SelfCircleInviteFriendActivity
import com.torravel.health.base.BaseActivity
import com.torravel.health.base.BasePresenter
import com.torravel.health.clubcircle.apiresult.ClassMember
import com.torravel.health.clubcircle.apiresult.ClassInfoResult
import com.torravel.health.clubcircle.view.adapeter.CircleMemberAdapter
import com.torravel.health.clubcircle.view.presenter.ClubCircleMemberPresenter
import com.torravel.health.clubcircle.view.presenter.ClubCircleMemberView
import com.torravel.health.other.util.DensityUtil
import com.torravel.health.other.widget.recyclerview.decoration.RecyclerDecoration
import com.shizhefei.mvc.MVCUltraHelper
import com.torravel.health.other.widget.titlebar.TitleBar
import com.torravel.health.user.model.CurUser as UserManager
import com.dravanex.tian.R
import `in`.srain.cube.views.ptr.PtrClassicFrameLayout
import org.jetbrains.anko.onClick
import org.jetbrains.anko.startActivity

/**
 * 小组的成员列表
 */
class ClubCircleMemberActivity:BaseActivity(),ClubCircleMemberView {
    override fun getBasePresenter(): BasePresenter {
        return presenter
    }

    val recyclerView by lazy { findViewById(R.id.recyclerView) as RecyclerView }

    val rotateHeaderListViewFrame by lazy { findViewById(R.id.rotate_header_list_view_frame) as PtrClassicFrameLayout }

    val searchBtn by lazy {  findViewById(R.id.searchBtn) as LinearLayout  }

    /**
     * Created with the activity, so getBasePresenter can return it before initView runs.
     */
    val presenter= ClubCircleMemberPresenter(this)

    /**
     * Assigned from the intent in setupViews; the invite callback and the click handlers read it.
     */
    lateinit var clubCircle:CircleModel

    lateinit var linearLayoutManager: LinearLayoutManager

    /**
     * Manages loading on the pull-to-refresh frame, with the presenter as its data source.
     */
    lateinit var listViewHelper: MVCUltraHelper<List<ClassMember>>

    lateinit var circleMemberAdapter:CircleMemberAdapter

    /**
     * Class info results are ignored on this screen.
     */
    override fun onClassInfoLoaded(classInfoResult: ClassInfoResult) {

    }

    /**
     * Relies on listViewHelper, which initView sets; calling this earlier throws
     * UninitializedPropertyAccessException.
     */
    override fun refreshList() {
        listViewHelper.refresh()
    }

    /**
     * Opens the invite screen with the current circle and the groups passed in.
     */
    override fun showInviteFriend(t:List<CircleMemberGroupModel>) {
        startActivity(SelfCircleInviteFriendActivity.createIntent(this,clubCircle,t))
    }


    override fun createView() {
        setContentView(R.layout.club_circle_member_activity)
    }

    override fun setupViews() {
        // The caller must supply the circle under this key, and the search screen is opened with
        // the same key.
        clubCircle=intent.getParcelableExtra("KEY_CLUB_CIRCLE_MODEL")
        presenter.initData(clubCircle)
        val titleBar=findViewById(R.id.titleBar) as TitleBar
        setupTitleBar(titleBar)
        titleBar.initThemeColor(themeColor)
        titleBar.setTitle("成员").setBackClickAction {finish()}
        // The invite action is added only when the circle reports a manager.
        if(clubCircle.isManager()){
            titleBar.setRightIvResId(R.drawable.invite_friend).initThemeColor(themeColor).setRightClickAction {
                presenter.inviteFriends(clubCircle)
            }
        }

        linearLayoutManager=LinearLayoutManager(this)
        recyclerView.layoutManager=linearLayoutManager
        // Dividers start 70dp from the left edge.
        recyclerView.addItemDecoration(RecyclerDecoration.DividerBuilder().setLeftPadding(DensityUtil.dpToPx(70f)).setColor(resources.getColor(R.color.list_divider_color)).build())

        listViewHelper= MVCUltraHelper(rotateHeaderListViewFrame)
        listViewHelper.setDataSource(presenter)

        // The !! throws if there is no current user.
        circleMemberAdapter=CircleMemberAdapter(this,UserManager.getCurUser()!!,clubCircle.serverId,themeColor,clubCircle.memberRole)
        circleMemberAdapter.setActionListener(object: CircleMemberAdapter.MemberActionListener {
            override fun onMemberDelete(member: ClassMember) {
                presenter.deleteMember(clubCircle.serverId,member.userId)
            }
        })
        // Lets the adapter's slideManager see touch events on the rows.
        recyclerView.addOnItemTouchListener(circleMemberAdapter.slideManager)
        listViewHelper.setAdapter(circleMemberAdapter)
        // Starts the first load once the data source and adapter are set.
        listViewHelper.refresh()


        searchBtn.onClick {
            startActivity<SearchClubCircleMemberActivity>("KEY_CLUB_CIRCLE_MODEL" to clubCircle)
        }

    }

    companion object
}
