/*
 * Declares the user editing presenter: it prepares screen data by a type code, saves edits from a
 * UserModel, and deletes a user.
 */
package com.torravel.health.user.presentation;

import com.torravel.health.base.presentation.SetViewPresenter;
import com.torravel.health.user.model.UserModel;
import com.torravel.health.user.view.behavior.IUserEditView;

public interface UserEditorPresenter extends SetViewPresenter<IUserEditView> {

    //edit页面数据传递
    void initData(int type);

    //用户信息编辑
    void doEdit(UserModel editorModel);

    void deleteUser(UserModel userModel);
}
