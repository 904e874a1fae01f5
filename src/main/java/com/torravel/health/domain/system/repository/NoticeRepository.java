/*
 * Declares the notice store used by the app. Methods returning Observable go to the server, while
 * the list and void methods read or write the local notice table. The implementation below filters
 * that table by a view flag and an operate flag.
 */
package com.torravel.health.domain.system.repository;

import com.torravel.health.domain.system.Notice;

import java.util.List;

import com.google.gson.JsonObject;
import rx.Observable;

public interface NoticeRepository {
    /**
     * The second id names the notice on the server; the implementation passes both ids straight to
     * the API and leaves local rows untouched.
     */
    Observable<JsonObject> deleteNotice(long userId, long serverId);

    Observable<Object> deleteOperateNotice(List<String> noticeServerIdList);

    List<Notice> getAllNotReadNotice();

    Observable<JsonObject> getCircleModel(int bizType, long serverId);

    List<Notice> getLocalNoticeList();

    List<Notice> getMsgTypeMsgList(String hostName);

    /**
     * max is passed unchanged to the server request.
     */
    Observable<List<Notice>> getUnreadNoticeList(long userId, int max);

    void putMsgList(List<Notice> noticeList);

    void updateList(List<Notice> noticeList);

    void updateNeedOperateNotice(long serverId);

    void updateReadNoticeList();

    Observable<JsonObject> viewNotice(long userId, long serverId);

    void deleteLocalNotice(String noticeServerId);
}
