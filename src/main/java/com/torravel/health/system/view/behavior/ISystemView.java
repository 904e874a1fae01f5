/*
 * Implemented by SystemSetActivity; it defines the notice-flag extra key, the notice update action
 * name and the flag states (0 unread, -1 nothing, -2 unknown), plus showNewVersion.
 */
package com.torravel.health.system.view.behavior;

import com.torravel.health.base.view.behavior.INavigateView;

public interface ISystemView extends INavigateView {

    public static final int NOTICE_FLAG_UNREAD = 0;
    public static final String KEY_NOTICE_FLAG = "notice_flag";
    public static final String ACTION_NOTICE_UPDATE = "notice_update";
    public static final int NOTICE_FLAG_NOTHING = -1;
    public static final int NOTICE_FLAG_UNKNOWN = -2;

    void showNewVersion();
}
