/*
 * Declares the presenter for managing groups: deleting one by id, adding one by name and type,
 * updating one, and refreshing the view from two lists of ManageGroupModel.
 */
package com.torravel.health.user.presentation;

import com.torravel.health.base.presentation.SetViewPresenter;
import com.torravel.health.user.model.ManageGroupModel;
import com.torravel.health.user.view.behavior.IManageGroupView;

import java.util.List;

public interface ManageGroupPresenter extends SetViewPresenter<IManageGroupView> {
    /**
     * The id is a boxed Long, so callers can pass null.
     */
    void deleteGroup(Long manageModelId);

    void addGroup(String groupName, int type);

    void updateGroup(ManageGroupModel groupModel);

    void updateView(List<ManageGroupModel> userModelList,List<ManageGroupModel> manageGroupModelList);
}
