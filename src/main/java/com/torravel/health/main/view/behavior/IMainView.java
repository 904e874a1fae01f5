/*
 * Main screen contract on top of INavigateView. It holds string keys and broadcast action names as
 * constants, tab index constants, and callbacks for a notice dialog, the tab host color, user data
 * changes and three red dots.
 */
package com.torravel.health.main.view.behavior;

import com.torravel.health.base.view.behavior.INavigateView;

public interface IMainView extends INavigateView {

    //切换帐号回到首页时选中的tab
    String KEY_TAB_INDEX = "tab_index";
    //是否登录
    String KEY_IS_LOGIN = "key_is_login";

    /**
     * Tab indices run from 0 to 4, one per tab, all distinct.
     */
    int MAIN_TAB_MEASURE = 0;
    int MAIN_TAB_SERVICE = 1;
    int MAIN_TAB_AIRHEALTH = 2;
    int MAIN_TAB_SYSTEM = 3;   //通知
    int MAIN_TAB_ME = 4;         //我
    /*
    清空fragment的toolbar后清除所有fragment
     */
    String KEY_CLEAR_FRAGMENT = "key_clear_fragment";
    String ACTION_NEW_MESSAGE_BROADCAST = "action_new_message_broadcast";
    String ACTION_MIGRATION_DATA_UPDATE = "action_migration_data_update";

    String MESSAGE_ATTR_IS_BIG_EXPRESSION = "em_is_big_expression";

    String JUMP_URL_BIND_PHONE = "bindPhone";


    void showNoticeDialog(String content);

    void changTabHostColor();

    void userDataChange();


    void showMineRedDot(boolean isShow);

    void showSystemRedDot(boolean isShow);

    void showCircleRedDot(boolean isShow);
}
