/*
 * View contract for group management, rendering the ManageGroupModel returned after a group is
 * added or after one is updated.
 */
package com.torravel.health.user.view.behavior;

import com.torravel.health.base.view.behavior.INavigateView;
import com.torravel.health.user.model.ManageGroupModel;

public interface IManageGroupView extends INavigateView{
    void  rendAddGroup(ManageGroupModel resManageGroupModel);
    void  rendUpdateGroup(ManageGroupModel resultModel);
}
