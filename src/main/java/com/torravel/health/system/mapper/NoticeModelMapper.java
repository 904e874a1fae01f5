/*
 * Copies a Notice into a NoticeModel field by field. Only the single-object transform is
 * overridden here.
 */
package com.torravel.health.system.mapper;

import com.torravel.health.base.mapper.BaseModelMapper;
import com.torravel.health.domain.system.Notice;
import com.torravel.health.system.NoticeModel;

public class NoticeModelMapper extends BaseModelMapper<NoticeModel , Notice> {
    /**
     * The notice must not be null, since its getters are called directly. Note that finishOpeFlag
     * is filled from getFinOpeFlag.
     */
    @Override
    public NoticeModel transform(Notice notice) {
        NoticeModel model = new NoticeModel();
        model.serverId = notice.getServerId();
        model.finishOpeFlag = notice.getFinOpeFlag();
        model.viewFlag = notice.getViewFlag();
        model.operateFlag = notice.getOperateFlag();
        model.operateFlag = notice.getOperateFlag();
        model.noticeType = notice.getNoticeType();
        model.content = notice.getContent();
        model.date = notice.getDate();
        model.relationId = notice.getRelationId();
        return model;
    }
}
