/*
 * QQ sync navigate view with int flags for auto-sync off (0) and on (1), and finish() to close the
 * screen.
 */
package com.torravel.health.system.view.behavior;

import com.torravel.health.base.view.behavior.INavigateView;

public interface ISynchronousQQView extends INavigateView {
    //关闭自动同
    public static final int CLOSE_AUTO_SYNC_QQ_FLAG = 0;
    public static final int OPEN_AUTO_SYNC_QQ_FLAG = 1;

    void finish();

}
