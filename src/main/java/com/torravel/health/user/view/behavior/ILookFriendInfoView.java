/*
 * View contract for showing another user's profile. rend fills in a UserModel and addFriend
 * receives permission entries. The KEY_ constants name values handed to the view, and the MY_
 * constants are plain string identifiers.
 */
package com.torravel.health.user.view.behavior;

import com.torravel.health.airhealth.model.ListPermissionModel;
import com.torravel.health.base.view.behavior.ILoadDataView;
import com.torravel.health.base.view.behavior.INavigateView;
import com.torravel.health.user.model.UserModel;

import java.util.List;

public interface ILookFriendInfoView extends INavigateView, ILoadDataView {
    String KEY_USER_MODEL = "key_user_model";
    String KEY_USER_TYPE = "key_user_type";
    String KEY_USER_CLASS_REMARK = "key_user_class_remark";

    String KEY_COACH_USER = "key_coach_user";
    String KEY_CLASS_ID = "key_class_id";

    String KEY_USER_ID = "key_user_id";
    String KEY_CIRCLE_ID = "key_circle_id";
    String KEY_FROM_CHAT_ACTIVITY="key_from_chat_activity";

    /**
     * Holds "my_attention", so match on this value rather than on the constant's name.
     */
    String MY_NOTICE = "my_attention";
    String MY_TOPIC = "my_topic";
    String MY_REMARK = "my_remark";
    String MY_PERMISSION = "my_permission";
    String MY_MEASURING = "my_measuring";
    String MY_DELETE = "my_delete";
    String MY_RELATION = "my_relation";

    void rend(UserModel userModel);

    void addFriend(List<ListPermissionModel> data);
}
