/*
 * Shows the members of one circle in a RecyclerView and handles actions on them. initData builds
 * the adapter, attaches the presenter and asks it to load members; the presenter then reports back
 * through setMembers, and after a delete through removeMember, which drops the row at the given
 * position. A tap on a row opens the current user's edit page for their own entry, or a profile
 * page for anyone else. onShow adds an invite action to the host title bar for circle admins, and
 * the search button opens a member search with the loaded list.
 */
package com.torravel.health.airhealth.view.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.torravel.health.airhealth.model.CircleModel;
import com.torravel.health.airhealth.model.CircleMember;
import com.torravel.health.airhealth.presenter.impl.SelfCirclePresenterImpl;
import com.torravel.health.airhealth.presenter.SelfCirclePresenter;
import com.torravel.health.airhealth.view.behavior.SelfCircleView;
import com.torravel.health.airhealth.view.activity.SearchMemberActivity;
import com.torravel.health.airhealth.view.adapter.SelfCircleMemberRecycleViewAdapter;
import com.torravel.health.base.view.fragment.BaseFragment;
import com.torravel.health.other.widget.recyclerview.decoration.RecyclerDecoration;
import com.torravel.health.other.widget.titlebar.TitleBar;
import com.torravel.health.user.model.CurUser;
import com.torravel.health.user.model.UserModel;
import com.torravel.health.user.view.activity.EditUserActivity;
import com.torravel.health.user.view.activity.UserInfoActivity;
import com.dravanex.tian.R;

import java.util.List;

/**
 * 圈子中的包含邀请好友入口的fragment
 */
public class SelfCircleMemberFragment extends BaseFragment implements SelfCircleView {
    @BindView(R.id.memberLv)
    RecyclerView memberLv;
    @BindView(R.id.searchMemberBtn)
    Button searchMemberBtn;
    SelfCircleMemberRecycleViewAdapter adapter;
    SelfCirclePresenter presenter = new SelfCirclePresenterImpl();
    /**
     * Must be set before initData runs, because its id, manage mode and admin flag are read there
     * and in onShow.
     */
    CircleModel circle;
    /**
     * Null until setMembers runs; the row callbacks index into this list by adapter position, so
     * it has to be the same list the adapter was given.
     */
    List<CircleMember> members;
    //防止多次跳转
    boolean needLoad = true;

    @Override
    protected int getResId() {
        return R.layout.self_circle_member_fragment;
    }

    @Override
    protected void initData() {
        memberLv.setLayoutManager(new LinearLayoutManager(getContext()));
        memberLv.addItemDecoration(new RecyclerDecoration.DividerBuilder()
                .color(this.getResources().getColor(R.color.list_divider_color))
                .size(1).build());
        // The adapter gets the current user's server id and the circle's manage mode, so circle
        // must already be set when this runs.
        adapter = new SelfCircleMemberRecycleViewAdapter(CurUser.getMasterUser().serverId, circle.getManageMode());
        adapter.setListener(new SelfCircleMemberRecycleViewAdapter.OnMemberActionListener() {

            @Override
            public void onItemClick(int position) {
                CircleMember circleMember = members.get(position);
                //如果点击的是自己 跳到自己的编辑页面
                if (circleMember.memberId == CurUser.getMasterUser().serverId) {
                    UserModel user = CurUser.getMasterUser();
                    getContext().startActivity(EditUserActivity.getCallIntent(getContext(), user));
                } else {
                    getContext().startActivity(UserInfoActivity.Companion.createIntent(getContext(), circleMember.memberId));
                }
            }

            @Override
            public void onItemDelete(int position) {
                CircleMember circleMember = members.get(position);
                // The row position is passed through to the presenter, and removeMember(int) takes
                // a position to drop from the list.
                presenter.removeMember(circle.getCircleId(), circleMember.memberId, position);
            }
        });
        memberLv.setAdapter(adapter);
        // The adapter's slide manager is registered as an item touch listener so it receives touch
        // events on the rows.
        memberLv.addOnItemTouchListener(adapter.getSlideManager());
        // attachView comes before loadMembers so the presenter has this view to deliver the loaded
        // list to.
        presenter.attachView(this);
        presenter.loadMembers(circle.getCircleId());
    }


    @Override
    public void onShow() {
        super.onShow();
        needLoad = true;
        // Only admins get the invite icon and action; for other users the title bar is left
        // unchanged here.
        if (circle.isAdmin()) {
            TitleBar titleBar = getTitleBar();
            titleBar.setRightIvResId(R.drawable.invite_friend).setRightClickAction(new Runnable() {
                @Override
                public void run() {
                    if (needLoad) {
                        //只有圈主和管理能看到此邀请按键
                        needLoad = false;
                        presenter.inviteFriends(circle, getBaseActivity());
                    }

                }
            });
        }

    }

    @Override
    public void initThemeColor() {
        // Uses the adapter, so initData must have run before the theme color is applied.
        adapter.setChatBackgroundColor(themeColor);
    }

    @OnClick(R.id.searchMemberBtn)
    public void onClickSearchMember() {
        startActivity(SearchMemberActivity.createIntent(getContext(), members, circle));
    }

    @Override
    public void setMembers(List<CircleMember> members) {
        this.members = members;
        adapter.setMembers(members);
    }

    /**
     * Mutates the list received in setMembers and pushes it to the adapter again; the position
     * must be within the list's range or remove throws.
     */
    @Override
    public void removeMember(int position) {
        members.remove(position);
        adapter.setMembers(members);
    }

    @Override
    public TitleBar getTitleBar() {
        // The title bar belongs to the host activity, so the invite action set in onShow stays on
        // that activity's bar.
        return getBaseActivity().getTitleBar();
    }
}
