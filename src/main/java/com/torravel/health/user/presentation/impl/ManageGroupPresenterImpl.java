/*
 * Handles the group management screen. Each action calls UserStore and reports back to
 * IManageGroupView. A batch update closes the view on a success status, adding a group renders a
 * new row, and deleting removes the local UserDao row only after the server reports success.
 * updateView, updateGroup and addGroup toast the exception message on error. setView must run
 * first, because every call reads the view's Context.
 */
package com.torravel.health.user.presentation.impl;

import com.torravel.health.base.ApiResult;
import com.torravel.health.base.DefaultSubscriber;
import com.torravel.health.base.ProgressBarSubscriber;
import com.torravel.health.other.toast.ToastMaker;
import com.torravel.health.user.model.GroupModel;
import com.torravel.health.user.model.ManageGroupModel;
import com.torravel.health.user.presentation.ManageGroupPresenter;
import com.torravel.health.user.store.UserDao;
import com.torravel.health.user.store.UserStore;
import com.torravel.health.user.view.behavior.IManageGroupView;

import java.util.List;

public class ManageGroupPresenterImpl implements ManageGroupPresenter {
    IManageGroupView manageGroupView;
    UserStore userStore = UserStore.INSTANCE;

    @Override
    public void updateView(List<ManageGroupModel> newGroupList, List<ManageGroupModel> originGroupList) {
        // Sends both the edited list and the original list to the store. A non-success status
        // leaves the screen open and shows nothing.
        userStore.updateView(newGroupList, originGroupList).subscribe(new DefaultSubscriber<ApiResult.Status>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastMaker.show(manageGroupView.getContext(), e.getMessage());
            }

            @Override
            public void onNext(ApiResult.Status status) {
                if (status.isSuccess()) {
                    manageGroupView.finish();
                }
            }
        });
    }

    @Override
    public void setView(IManageGroupView manageUserGroupView) {
        this.manageGroupView = manageUserGroupView;
    }

    @Override
    public void updateGroup(final ManageGroupModel groupModel) {
        // A rename sends the new name with the group's serverId. onNext is empty, so a success
        // changes nothing in the view.
        userStore.updateGroup(groupModel.groupName, groupModel.serverId).subscribe(new ProgressBarSubscriber<ApiResult.Status>(manageGroupView.getContext()) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastMaker.show(manageGroupView.getContext(), e.getMessage());
            }

            @Override
            public void onNext(ApiResult.Status status) {

            }
        });
    }

    @Override
    public void addGroup(final String groupName, final int groupOrder) {
        // addGroup runs under a progress bar, while updateView uses a plain DefaultSubscriber.
        userStore.addGroup(groupName, groupOrder).subscribe(new ProgressBarSubscriber<GroupModel>(manageGroupView.getContext()) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastMaker.show(manageGroupView.getContext(), e.getMessage());
            }

            @Override
            public void onNext(GroupModel groupModel) {
                // Only the id comes from the server; the name and order are the ones requested,
                // and the new row starts with defaultFlag 0 and no members. Example:
                // addGroup("Family", 3) with returned id 42 renders serverId 42, "Family", order
                // 3, memberNum 0.
                ManageGroupModel manageGroupModel = new ManageGroupModel();
                manageGroupModel.serverId = groupModel.getGroupId();
                manageGroupModel.groupName = groupName;
                manageGroupModel.groupOrder = groupOrder;
                manageGroupModel.defaultFlag = 0;
                manageGroupModel.memberNum = 0;
                manageGroupView.rendAddGroup(manageGroupModel);
            }
        });
    }

    @Override
    public void deleteGroup(Long groupId) {
        // There is no onError override here. The local row is deleted only when the server call
        // emits a success status.
        userStore.deleteGroup(groupId).subscribe(new ProgressBarSubscriber<ApiResult.Status>(manageGroupView.getContext()) {
            @Override
            public void onNext(ApiResult.Status status) {
                if (status.isSuccess()) {
                    // The local delete uses the same groupId that was sent to the server.
                    UserDao.INSTANCE.deleteGroup(groupId);
                }
            }
        });
    }
}
