/*
 * View contract that renders ListPermissionModel entries, is told through a flag whether there is
 * no user, and defines a user-type key.
 */
package com.torravel.health.user.view.behavior;

import com.torravel.health.airhealth.model.ListPermissionModel;
import com.torravel.health.base.view.behavior.INavigateView;

import java.util.List;

public interface IAddRemoteView extends INavigateView {
    String KEY_USER_TYPE="user_type";
    void rend(List<ListPermissionModel> listPermissionModel);
    void noUser(boolean noUser);
}
