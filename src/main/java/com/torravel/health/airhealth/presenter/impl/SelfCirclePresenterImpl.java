/*
 * Serves a circle's member screen through one CircleRepositoryImpl. loadMembers turns the
 * repository's SelfCircleMember records into CircleMember models. removeMember deletes a member
 * and tells the view which row to drop. inviteFriends builds grouped friend lists and opens the
 * invite screen with them. Each request runs on an IO thread, delivers on the main thread, and
 * sends errors to one toast helper.
 */
package com.torravel.health.airhealth.presenter.impl;

import com.torravel.health.airhealth.model.CircleMember;
import com.torravel.health.airhealth.model.CircleMemberGroupModel;
import com.torravel.health.airhealth.model.CircleModel;
import com.torravel.health.airhealth.model.RemindMember;
import com.torravel.health.airhealth.presenter.SelfCirclePresenter;
import com.torravel.health.airhealth.view.activity.SelfCircleInviteFriendActivity;
import com.torravel.health.airhealth.view.behavior.SelfCircleView;
import com.torravel.health.base.BaseApplication;
import com.torravel.health.base.view.activity.BaseActivity;
import com.torravel.health.domain.airhealth.CircleMemberGroup;
import com.torravel.health.domain.airhealth.SelfCircleMember;
import com.torravel.health.domain.airhealth.repository.impl.CircleRepositoryImpl;
import com.torravel.health.other.toast.ToastMaker;
import com.torravel.health.user.model.CurUser;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * A circle's member list: its members (clubs/members), removing one (clubs/delete_member), and
 * the friends I can invite (clubs/invite_friend_list, in groups) for the invitation screen.
 */
public class SelfCirclePresenterImpl implements SelfCirclePresenter {

    private SelfCircleView view;
    private final CircleRepositoryImpl circles = new CircleRepositoryImpl();

    @Override
    public void attachView(SelfCircleView view) {
        this.view = view;
    }

    @Override
    public void loadMembers(long circleId) {
        // The mapping also runs on the IO thread, because subscribeOn sets where the whole chain
        // starts.
        circles.getSelfMemberData(circleId)
                .map(list -> {
                    List<CircleMember> members = new ArrayList<>();
                    for (SelfCircleMember m : list) {
                        // Copies id, name, avatar, gender, manage flag, sign and chat id, in that
                        // constructor order.
                        members.add(new CircleMember(m.serverId, m.accountName, m.avatarUrl, m.gender, m.manageFlag,
                                m.sign, m.chatId));
                    }
                    return members;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(members -> view.setMembers(members), this::showError);
    }

    @Override
    public void removeMember(long circleId, long memberId, int position) {
        // The signed-in master user's id is used as the acting user; the position is only echoed
        // back to the view.
        circles.selfCircleDeleteMember(CurUser.getMasterUser().serverId, circleId, memberId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(done -> view.removeMember(position), this::showError);
    }

    @Override
    public void inviteFriends(CircleModel circle, BaseActivity activity) {
        circles.getSelfCircleInviteList(CurUser.getMasterUser().serverId, circle.getCircleId())
                .map(list -> {
                    ArrayList<CircleMemberGroupModel> groups = new ArrayList<>();
                    for (CircleMemberGroup g : list) {
                        List<RemindMember> friends = new ArrayList<>();
                        for (com.torravel.health.domain.airhealth.CircleMember m : g.circleMemberList) {
                            // The domain CircleMember's memberId fills both ids, and every friend
                            // gets false as the third argument.
                            friends.add(new RemindMember(m.memberId, m.memberId, false, m.avatarUrl, m.gender, m.name));
                        }
                        CircleMemberGroupModel group = new CircleMemberGroupModel(friends);
                        // Each group keeps the domain group's name, and the groups stay in the
                        // repository's order.
                        group.name = g.groupName;
                        groups.add(group);
                    }
                    return groups;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(groups -> activity.startActivity(SelfCircleInviteFriendActivity.createIntent(activity, circle, groups)),
                        this::showError);
    }

    private void showError(Throwable error) {
        // Uses the application context, so the toast does not depend on the view being an
        // Activity.
        ToastMaker.show(BaseApplication.getAppContext(), String.valueOf(error.getMessage()));
    }
}
