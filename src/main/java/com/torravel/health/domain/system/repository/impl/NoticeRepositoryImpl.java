/*
 * Keeps the local notice table in step with the notice server. getUnreadNoticeList is the main
 * path: it fetches the server list and stores a friend flag in the config preferences. It then
 * replaces local notices whose OperateFlag is 1 with fresh ones, reports the others as received,
 * and returns every local notice whose ViewFlag is not -1. ViewFlag acts as a state: 0 is unread
 * (getAllNotReadNotice), 1 is read (updateReadNoticeList), and -1 hides a notice from the list
 * without deleting its row (deleteOperateNotice).
 */
package com.torravel.health.domain.system.repository.impl;

import android.content.SharedPreferences;

import com.torravel.health.domain.base.dao.DbHelper;
import com.torravel.health.domain.base.http.ApiConnection;
import com.torravel.health.domain.other.sp.SpHelper;
import com.torravel.health.domain.system.Notice;
import com.torravel.health.domain.system.dao.NoticeDao;
import com.torravel.health.domain.system.mapper.NoticeJsonMapper;
import com.torravel.health.domain.system.net.NoticeApi;
import com.torravel.health.domain.system.net.impl.NoticeApiImpl;
import com.torravel.health.domain.system.repository.NoticeRepository;

import de.greenrobot.dao.query.DeleteQuery;
import de.greenrobot.dao.query.Query;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonObject;
import rx.Observable;
import rx.Subscriber;

import rx.functions.Action1;
import rx.functions.Func1;
/**
 * 服务层返回
 */
public class NoticeRepositoryImpl implements NoticeRepository{
    /**
     * Built once and reused. Every use goes through forCurrentThread(), because a greenDAO query
     * belongs to the thread that built it.
     */
    Query<Notice> getNoticeListQuery;
    /**
     * Removes every notice with OperateFlag 1; it runs just before fresh server notices are
     * inserted.
     */
    DeleteQuery<Notice> deleteUndoNoticeQuery;

    NoticeApi noticeApi = new NoticeApiImpl(ApiConnection.getInstance());
    /**
     * Reads DbHelper.daoSession at construction, so the session must be set up first.
     */
    NoticeDao noticeDao = DbHelper.daoSession.getNoticeDao();
    NoticeJsonMapper noticeJsonMapper = new NoticeJsonMapper();

    SpHelper spHelper = SpHelper.getInstance();

    public NoticeRepositoryImpl() {
        // Selects every row not marked -1; this is the list that getLocalNoticeList and
        // getUnreadNoticeList return.
        getNoticeListQuery = noticeDao.queryBuilder().where(NoticeDao.Properties.ViewFlag.notEq(-1)).build();
        deleteUndoNoticeQuery = noticeDao.queryBuilder().where(NoticeDao.Properties.OperateFlag.eq(1)).buildDelete();
    }

    @Override
    public Observable<JsonObject> deleteNotice(long userId, long noticeId) {
        return noticeApi.deleteNotice(userId, noticeId);
    }

    @Override
    public Observable<Object> deleteOperateNotice(final List<String> noticeServerIdList) {
        // The database work runs only on subscription, on the subscribing thread. It emits one
        // placeholder value as a done signal and then completes.
        return Observable.create(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                // Server ids with no local row are simply not matched. Matching rows are marked -1
                // rather than deleted, which drops them from getLocalNoticeList.
                List<Notice> deleteList = noticeDao.queryBuilder().where(NoticeDao.Properties.ServerId.in(noticeServerIdList)).list();
                for (Notice deleteData : deleteList) {
                    deleteData.setViewFlag(-1);
                }
                noticeDao.updateInTx(deleteList);

                subscriber.onNext(new Object());
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public List<Notice> getAllNotReadNotice() {
        // A new query is built for each call, so it runs on whatever thread calls it.
        return noticeDao.queryBuilder().where(NoticeDao.Properties.ViewFlag.eq(0)).build().forCurrentThread().list();
    }

    @Override
    public Observable<JsonObject> getCircleModel(int bizType, long serverId) {
        return noticeApi.getCircleModel(bizType, serverId);
    }

    @Override
    public List<Notice> getLocalNoticeList() {
        // Takes this thread's copy without storing it, so a call on another thread cannot swap the
        // field between forCurrentThread() and list().
        return getNoticeListQuery.forCurrentThread().list();
    }

    @Override
    public List<Notice> getMsgTypeMsgList(String hostName) {
        // Matches HostName exactly.
        return noticeDao.queryBuilder().where(NoticeDao.Properties.HostName.eq(hostName)).build().forCurrentThread().list();
    }

    @Override
    public Observable<List<Notice>> getUnreadNoticeList(final long userId, int max) {
        //服务器层对数据操作并返回
        return noticeApi.getNoticeList(userId, max)
                .map(new Func1<JsonObject, List<Notice>>() {
                    @Override
                    public List<Notice> call(JsonObject jsonNode) {
                        if (jsonNode != null) {
                            // The response must carry 'friend_notice_flag' and 'notice_list'. The
                            // flag is stored under the preference key 'friend_dynamic_flag'.
                            int friendNoticeFlag = jsonNode.get("friend_notice_flag").getAsInt();
                            SharedPreferences.Editor editor = spHelper.getConfigEditor();
                            editor.putInt("friend_dynamic_flag", friendNoticeFlag);
                            // apply() updates the in-memory preferences at once and writes them to
                            // disk in the background.
                            editor.apply();

                            //先删除未处理完的消息
                            deleteUndoNoticeQuery.forCurrentThread().executeDeleteWithoutDetachingEntities();

                            // Only notices with OperateFlag 1 are kept, the same rows the delete
                            // above removed, so they are replaced rather than stored twice; the
                            // others are reported as received, so the server does not send them again.
                            List<Notice> noticeInitList = noticeJsonMapper.transform(jsonNode.get("notice_list").getAsJsonArray());
                            List<Notice> noticeSaveList = new ArrayList<>(noticeInitList.size());
                            List<Long> noticeServerIdList = new ArrayList<>();
                            for (Notice noticeInit : noticeInitList) {
                                // This test and the next are exact complements, so each notice
                                // lands in exactly one list. For example, flags 1, 0 and 2 give
                                // one saved notice and two reported ids.
                                if (noticeInit.getOperateFlag() == 1) {
                                    noticeSaveList.add(noticeInit);
                                }
                                if (noticeInit.getOperateFlag() != 1) {
                                    noticeServerIdList.add(noticeInit.getServerId());
                                }
                            }

                            // The received call is skipped when every fetched notice was kept.
                            if (!noticeServerIdList.isEmpty()) {
                                noticeApi.setReceived(noticeServerIdList);
                            }

                            if (!noticeSaveList.isEmpty()) {
                                noticeDao.insertInTx(noticeSaveList);
                            }
                        }
                        // Returns the whole visible local list, not just the fresh notices. It
                        // does so even when jsonNode is null, in which case nothing is deleted or
                        // inserted.
                        return getNoticeListQuery.forCurrentThread().list();//处理多线程直接复用problem
                    }
                });
    }

    @Override
    public void putMsgList(List<Notice> noticeList) {
        noticeDao.insertInTx(noticeList);
    }

    @Override
    public void updateList(List<Notice> noticeList) {
        //先删除本地未读消息,再插入新列表
        noticeDao.queryBuilder().where(NoticeDao.Properties.ViewFlag.eq(0)).buildDelete().executeDeleteWithoutDetachingEntities();
        // Only rows with ViewFlag 0 were deleted above, so read and hidden notices stay alongside
        // the inserted list.
        putMsgList(noticeList);
    }

    @Override
    public void updateNeedOperateNotice(long noticeServerIdNum) {
        List<Notice> list = getLocalNoticeList();
        for (Notice notice : list) {
            if (noticeServerIdNum == notice.getServerId()) {
                if (notice.getOperateFlag() == 1) {
                }
            }
        }
        noticeDao.updateInTx(list);
    }

    /**
     * Expects exactly one visible notice with this server id, and marks it both read and finished.
     */
    public void updateNotice(Long noticeServerIdNum) {
        Notice notice = noticeDao.queryBuilder().where(NoticeDao.Properties.ViewFlag.notEq(-1), NoticeDao.Properties.ServerId.eq(noticeServerIdNum)).build().unique();
        notice.setViewFlag(1);
        notice.setFinOpeFlag(1);
        noticeDao.update(notice);
    }

    @Override
    public void updateReadNoticeList() {
        // Rows already marked -1 are excluded by the query, so they stay hidden instead of turning
        // read.
        List<Notice> notices = getLocalNoticeList();
        for (Notice notice : notices) {
            notice.setViewFlag(1);
        }
        noticeDao.updateInTx(notices);
    }

    @Override
    public Observable<JsonObject> viewNotice(long userId, final long noticeId) {
        // The local row is deleted only after the server emits a response. If the server returns
        // an error, the row is left in place.
        return noticeApi.viewNotice(userId, noticeId).doOnNext(new Action1<JsonObject>() {
            @Override
            public void call(JsonObject jsonNode) {
                // Deletes the row whatever its ViewFlag, unlike deleteOperateNotice, which only
                // marks rows -1.
                DeleteQuery<Notice> deleteQuery = noticeDao.queryBuilder().where(NoticeDao.Properties.ServerId.eq(noticeId)).buildDelete();
                deleteQuery.executeDeleteWithoutDetachingEntities();
            }
        });
    }

    @Override
    public void deleteLocalNotice(String noticeServerId) {
    }
}
