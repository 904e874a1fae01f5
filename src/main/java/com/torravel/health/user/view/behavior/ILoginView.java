/*
 * Navigation view that is told when login succeeds; it also defines three keys for login-related
 * values.
 */
package com.torravel.health.user.view.behavior;

import com.torravel.health.base.view.behavior.INavigateView;

public interface ILoginView extends INavigateView{
    String KEY_WEIXIN_MODEL="key_weixin_model";
    String KEY_IMAGE_VIEW = "key_image_view";
    String KEY_NEED_CLEAR_UPGRADE_DATA="key_need_clear_upgrade_data";
    void loginSuccess();
}
