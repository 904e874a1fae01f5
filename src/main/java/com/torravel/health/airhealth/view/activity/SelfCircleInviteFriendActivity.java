/*
 * Lets the user pick friends from a list grouped by circle and send them invitations to a circle.
 * initData reads the circle and the groups from the intent, shows every group expanded and
 * registers as the presenter's view. The invite button collects the checked members and passes
 * them, together with the circle, to the presenter. The presenter reports back through showLoading
 * and hideLoading, which disable and re-enable the button, and through onInviteSuccess, which
 * shows a toast and closes the screen.
 */
package com.torravel.health.airhealth.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.widget.Button;
import android.widget.ExpandableListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torravel.health.airhealth.model.CircleModel;
import com.torravel.health.airhealth.model.CircleMemberGroupModel;
import com.torravel.health.airhealth.model.RemindMember;
import com.torravel.health.airhealth.presenter.SelfCircleInvitePresenter;
import com.torravel.health.airhealth.presenter.impl.SelfCircleInvitePresenterImpl;
import com.torravel.health.airhealth.view.behavior.SelfCircleInviteFriendView;
import com.torravel.health.airhealth.view.adapter.CircleMemberExpandableAdapter;
import com.torravel.health.base.view.activity.BaseActivity;
import com.torravel.health.domain.other.drawable.GradientDrawableUtils;
import com.torravel.health.domain.other.log.LogUtils;
import com.torravel.health.other.toast.ToastUtil;
import com.dravanex.tian.R;

import java.util.ArrayList;
import java.util.List;

public class SelfCircleInviteFriendActivity extends BaseActivity implements SelfCircleInviteFriendView {
    @BindView(R.id.inviteEl)
    ExpandableListView inviteEl;
    @BindView(R.id.inviteBtn)
    Button btn;
    CircleMemberExpandableAdapter adapter;
    SelfCircleInvitePresenter presenter = new SelfCircleInvitePresenterImpl();
    CircleModel circle;
    List<CircleMemberGroupModel> members;

    /**
     * circleMembers is cast to ArrayList, so callers must pass an ArrayList of Parcelable groups.
     */
    public static Intent createIntent(Context context, CircleModel circle,
                                      List<CircleMemberGroupModel> circleMembers) {
        Intent intent = new Intent(context, SelfCircleInviteFriendActivity.class);
        intent.putExtra("key_self_circle_invite_circle", circle);
        intent.putParcelableArrayListExtra("key_self_circle_invite_circle_member", (ArrayList<? extends Parcelable>) circleMembers);
        return intent;
    }

    @Override
    protected int getResId() {
        return R.layout.air_invite_friend_fragment;
    }

    @Override
    protected void initData() {
        getTitleBar().setTitle("邀请好友").initThemeColor(getThemeColor());
        circle = getIntent().getParcelableExtra("key_self_circle_invite_circle");
        members = getIntent().getParcelableArrayListExtra("key_self_circle_invite_circle_member");
        adapter = new CircleMemberExpandableAdapter(this, members, inviteEl);
        inviteEl.setAdapter(adapter);
        // Every group is expanded up front, so all friends are visible for selection without
        // tapping headers.
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            inviteEl.expandGroup(i);
        }
        presenter.setView(this);
        LogUtils.log("hdr", new Object[]{"drawable.class:", btn.getBackground().getClass()});
    }

    @Override
    protected void initThemeColor() {
        // The button background is replaced with a drawable built from the theme color, so it
        // follows the theme instead of the layout's background.
        btn.setBackground(GradientDrawableUtils.getDrawable(this.getThemeColor()));
    }

    @OnClick(R.id.inviteBtn)
    public void onInviteFriendClick() {
        final List<RemindMember> result = adapter.getCheckedMembers();
        // A null or empty selection stops here with a toast, so the presenter is only called with
        // at least one member.
        if (result == null || result.size() == 0) {
            ToastUtil.show(this, "请选择需要邀请的好友");
            return;
        }
        presenter.inviteFriends(result, circle);
    }

    @Override
    public void showLoading() {
        // Disabling the button while a request runs keeps further taps from sending duplicate
        // invitations until hideLoading is called.
        btn.setEnabled(false);
    }

    @Override
    public void hideLoading() {
        btn.setEnabled(true);
    }

    @Override
    public void onInviteSuccess() {
        ToastUtil.show(this, "邀请发送成功");
        finish();
    }

    @Override
    public void onInviteFailed() {
    }
}
