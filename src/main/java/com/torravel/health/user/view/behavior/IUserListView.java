/*
 * View contract for the user list. It receives the whole UserListModel and defines the tab ids
 * that UserListAdapter switches on, plus an action string.
 */
package com.torravel.health.user.view.behavior;

import android.content.Intent;

import com.torravel.health.base.Presenter;
import com.torravel.health.base.view.behavior.INavigateView;
import com.torravel.health.user.model.UserListModel;

public interface IUserListView extends INavigateView, Presenter.View {
    void renderUserList(UserListModel userListModel);

    /**
     * Picks INavigateView's default navigate for every implementer.
     */
    @Override
    default void navigate(Intent intent) {
        INavigateView.super.navigate(intent);
    }

    String ACTION_USER_LIST_UPDATE = "action_user_list_update";

    /**
     * UserListAdapter treats any value other than 0 or 1 as the circle tab, so 2 is the fallback
     * case.
     */
    int USER_LIST_TAB_FAMILY = 0;
    int USER_LIST_TAB_FRIEND = 1;
    int USER_LIST_TAB_CIRCLE = 2;
}
