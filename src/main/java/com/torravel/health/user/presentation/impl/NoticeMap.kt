/*
 * Converts server notice records into Notice objects field by field; the presenter uses this when
 * it caches notices it has marked read.
 */
package com.torravel.health.user.presentation.impl

import com.torravel.health.domain.other.date.DateUtils
import com.torravel.health.domain.system.Notice

class NoticeMap {
    fun resultToNotice(result: NoticeResult): Notice {
        val notice = Notice()

        notice.serverId = result.serverId
        notice.hostName = result.hostName
        notice.pathName = result.pathName
        notice.accountName = result.accountName
        // finishOpeFlag is stored in finOpeFlag; the field names differ on the two sides.
        notice.finOpeFlag = result. finishOpeFlag
        notice.viewFlag = result.viewFlag
        notice.operateFlag = result.operateFlag
        notice.noticeType = result.noticeType
        notice.content = result.content
        notice.date = DateUtils.stringToDate(result.date)
        notice.relationId=result.relationId
        return notice
    }

    /**
     * Keeps the input order; an empty list gives an empty list.
     */
    fun resultListToNoticeList(resultList: List<NoticeResult>): List<Notice> {
        val noticeList = ArrayList<Notice>()
        for (result in resultList) {
            noticeList.add(resultToNotice(result))
        }
        return noticeList
    }
}
