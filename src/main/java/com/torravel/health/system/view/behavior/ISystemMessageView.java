/*
 * Message screen view that is handed two separate NoticeModel lists, one shown as notices and the
 * other as operation messages.
 */
package com.torravel.health.system.view.behavior;

import com.torravel.health.base.view.behavior.INavigateView;
import com.torravel.health.system.NoticeModel;

import java.util.List;

public interface ISystemMessageView extends INavigateView {
    void showNoticeMessage(List<NoticeModel> noticeModels);

    void showOperateMessage(List<NoticeModel> operateModels);
}
