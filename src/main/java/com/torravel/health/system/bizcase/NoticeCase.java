/*
 * Handles notices for the current master user. Local notices come from NoticeRepository and are
 * mapped to NoticeModel. Server calls carry the master user's serverId. getNoticeFlag reduces a
 * list of notices to one integer used as a badge state. synNoticeStatus computes that integer from
 * the server's unread list and broadcasts it as the "notice_flag" extra of a "notice_update"
 * intent. Other components therefore learn the state through the broadcast rather than through a
 * return value.
 */
package com.torravel.health.system.bizcase;

import android.content.Intent;

import com.torravel.health.base.BaseApplication;
import com.torravel.health.base.DefaultSubscriber;
import com.torravel.health.domain.base.bizcase.BizCase;
import com.torravel.health.domain.other.date.DateUtils;
import com.torravel.health.domain.system.Notice;
import com.torravel.health.domain.system.repository.NoticeRepository;
import com.torravel.health.domain.system.repository.impl.NoticeRepositoryImpl;
import com.torravel.health.system.NoticeModel;
import com.torravel.health.system.mapper.NoticeModelMapper;
import com.torravel.health.user.model.CurUser;
import com.torravel.health.user.model.UserModel;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonObject;
import rx.Observable;

import rx.functions.Func1;
public class NoticeCase extends BizCase {

    NoticeRepository noticeRepository = new NoticeRepositoryImpl();
    CurUser curUser = CurUser.INSTANCE;
    NoticeModelMapper noticeModelMapper = new NoticeModelMapper();

    public void deleteLocalNotice(String notifyServerId) {
        noticeRepository.deleteLocalNotice(notifyServerId);
    }

    public Observable<JsonObject> deleteNotice(long serverId) {
        // Sends the master user's serverId together with the notice's serverId, and returns the
        // raw JSON.
        return prepareThread(noticeRepository.deleteNotice(CurUser.getMasterUser().serverId, serverId));
    }

    public Observable<Object> deleteOperateNotice(List<NoticeModel> noticeModels) {
        List<String> idList = new ArrayList<>(noticeModels.size());
        for (NoticeModel noticeModel : noticeModels) {
        }
        return prepareThread(noticeRepository.deleteOperateNotice(idList));
    }

    /**
     * 获取圈子相关信息
     */
    public Observable<JsonObject> getCircleModel(int noticeType, long relationId) {
        // noticeType and relationId are typically taken from the NoticeModel fields of the same
        // names.
        return prepareThread(noticeRepository.getCircleModel(noticeType, relationId));
    }

    public List<NoticeModel> getLocalNotice() {
        List<Notice> notices = noticeRepository.getLocalNoticeList();
        return noticeModelMapper.transform(notices);
    }


    public int getNoticeFlag() {
        // Computes the badge state from the locally stored notices only, without any network call.
        return getNoticeFlag(getLocalNotice());
    }

    public Observable<UserModel> getUserInfoForUserRequest(final NoticeModel noticeModel) {
        // Viewing the notice returns the requesting user's profile, whose JSON fields are copied
        // into a new UserModel. gender is read as a byte and birthday is parsed by
        // DateUtils.stringToDate.
        Observable<UserModel> resultObservable = noticeRepository.viewNotice(CurUser.getMasterUser().serverId, noticeModel.serverId).map(new Func1<JsonObject, UserModel>() {
            @Override
            public UserModel call(JsonObject jsonNode) {
                UserModel userModel = new UserModel();
                userModel.avatar = jsonNode.get("avatar").getAsString();
                userModel.accountName = jsonNode.get("account_name").getAsString();
                userModel.gender = jsonNode.get("gender").getAsByte();
                userModel.serverId = jsonNode.get("user_id").getAsLong();
                userModel.level = jsonNode.get("grade_level").getAsInt();
                userModel.height = jsonNode.get("height").getAsInt();
                userModel.birthday = DateUtils.stringToDate(jsonNode.get("birthday").getAsString());
                return userModel;
            }
        });
        return prepareThread(resultObservable);
    }

    public void synNoticeStatus() {
        Observable<List<Notice>> listObservable =
                noticeRepository.getUnreadNoticeList(CurUser.getMasterUser().serverId, 0);

        // The subscription is made here and nothing is returned, so callers only see the outcome
        // through the broadcast; only onNext is overridden.
        prepareThread(listObservable).subscribe(new DefaultSubscriber<List<Notice>>() {
            @Override
            public void onNext(List<Notice> dataList) {
                List<NoticeModel> noticeModels = noticeModelMapper.transform(dataList);
                // A broadcast lets any registered receiver refresh its badge without holding a
                // reference to this case.
                Intent intent = new Intent("notice_update");
                intent.putExtra("notice_flag", getNoticeFlag(noticeModels));
                BaseApplication.getAppContext().sendBroadcast(intent);
            }
        });
    }

    public void updateNeedOperateNotice(long serverId) {
        // Updates only the local store; no server call is made.
        noticeRepository.updateNeedOperateNotice(serverId);
    }

    public void updateReadNoticeList() {
        // Also a local-only update of the stored notices.
        noticeRepository.updateReadNoticeList();
    }


    /**
     * >0 需要处理的消息数量，0 有未读消息，-1 没有未读消息
     */
    int getNoticeFlag(List<NoticeModel> noticeModels) {
        // unSystem counts notices awaiting an operation, and hasUnread records any other unread
        // notice.
        int unSystem = 0;
        boolean hasUnread = false;
        for (NoticeModel notice : noticeModels) {
            if (notice.needOperate()) {
                unSystem++;
            } else if (notice.unread()) {
                hasUnread = true;
            }
        }
        // For example, one pending notice plus one unread message gives 1. With no pending notice
        // and one unread message it gives 0. With everything read it gives -1.
        return unSystem > 0 ? unSystem : (hasUnread ? 0 : -1);
    }

}
