/*
 * Declares the navigation callbacks of a single-diary screen, together with int mode values 0, 1
 * and 2 and the string keys and actions shared with its callers.
 */
package com.torravel.health.mooddiary.view.behaivor;

import com.torravel.health.base.view.behavior.INavigateView;
import com.torravel.health.mooddiary.model.DiaryModel;

public interface IDiaryView extends INavigateView {

    int MODE_ADD = 0;
    int MODE_VIEW = 1;
    int MODE_EDIT = 2;

    String KEY_FIRST_IMAGE_LOCAL_PATH = "key_first_image_local_path";
    String KEY_DIARY = "key_diary";
    String ACTION_DIARY_UPDATE = "action_diary_update";
    String ACTION_DIARY_DELETE = "action_diary_delete";
    String ACTION_DIARY_ADD = "action_diary_add";

    void shareCircleSuccessBack(DiaryModel diaryModel);

    void finish();
}
