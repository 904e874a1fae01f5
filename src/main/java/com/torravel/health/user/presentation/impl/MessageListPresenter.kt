/*
 * Feeds a paged list of notices for one host name to a list view through the refresh, loadMore and
 * hasMore contract, and deletes notices on request. Refresh and load more both ask MessageStore
 * for a page that starts after lastMsgId. Their subscribers store the returned lastId and whether
 * the page was empty, so each load more continues from the previous page. Refresh first resets the
 * cursor to 0. Once its page arrives, it reports the page's ids to the server as read and writes
 * those notices to the local database with viewFlag 1. Results and errors go back to the list
 * through the ResponseSender.
 */
package com.torravel.health.user.presentation.impl

import com.torravel.health.base.ApiResult
import com.torravel.health.base.DefaultSubscriber
import com.torravel.health.base.Presenter
import com.torravel.health.domain.other.sp.SpHelper
import com.torravel.health.other.widget.recyclerview.mvchelp.ObservableRequestHandler
import com.torravel.health.user.view.store.MessageStore
import com.shizhefei.mvc.IAsyncDataSource
import com.shizhefei.mvc.RequestHandle
import com.shizhefei.mvc.ResponseSender
import com.google.gson.JsonObject
import rx.Subscription

class MessageListPresenter(view: MessageListView) : Presenter<MessageListView>(view), IAsyncDataSource<NoticeListResult> {

    /**
     * Set from each page that arrives and reported through hasMore(): false once a page comes back
     * empty.
     */
    internal var hasMore:Boolean = false

    var hostName = "club_topics"//默认展示圈子消息
    /**
     * Paging cursor passed to MessageStore: 0 for the first page, and after that the lastId of the
     * latest page.
     */
    var lastMsgId = 0L

    val spHelper = SpHelper.getInstance()

    inner class RefreshSubscriber(var responseSender: ResponseSender<NoticeListResult>) : DefaultSubscriber<NoticeListResult>(view.ctx) {
        override fun onNext(result: NoticeListResult) {
            // Only refresh pages are marked read; load more pages are not.
            setAllMsgRead(result)
            lastMsgId = result.lastId
            // Any non-empty page leaves hasMore true, so the end is found only by fetching an
            // empty page.
            hasMore = !result.noticeList.isEmpty()
            responseSender.sendData(result)
        }

        override fun onError(e: Throwable) {
            responseSender.sendError(RuntimeException(e))
        }

    }

    inner class LoadMoreSubscriber(var responseSender: ResponseSender<NoticeListResult>) : DefaultSubscriber<NoticeListResult>() {
        override fun onNext(result: NoticeListResult) {
            lastMsgId = result.lastId
            hasMore = !result.noticeList.isEmpty()
            responseSender.sendData(result)
        }

        override fun onError(e: Throwable?) {
            super.onError(e)
            responseSender.sendError(RuntimeException(e))
        }

    }

    fun doRefresh(responseSender: ResponseSender<NoticeListResult>): Subscription {
        // The cursor is reset before the request so the first page is fetched whatever paging
        // happened earlier.
        lastMsgId = 0
        return MessageStore.getMessageList(hostName, lastMsgId).subscribe(RefreshSubscriber(responseSender))
    }

    fun doLoadMore(responseSender: ResponseSender<NoticeListResult>): Subscription {
        return MessageStore.getMessageList(hostName, lastMsgId).subscribe(LoadMoreSubscriber(responseSender))
    }

    override fun hasMore(): Boolean {
        return hasMore
    }

    override fun loadMore(responseSender: ResponseSender<NoticeListResult>): RequestHandle? {
        // Wraps the subscription as the RequestHandle the list framework expects.
        return ObservableRequestHandler(doLoadMore(responseSender))
    }

    override fun refresh(responseSender: ResponseSender<NoticeListResult>): RequestHandle? {
        return ObservableRequestHandler(doRefresh(responseSender))
    }

    fun deleteMsg(ids: String, deleteAll: Boolean) {
        MessageStore.deleteMsg(ids).subscribe(object : DefaultSubscriber<ApiResult.Status>() {
            override fun onNext(t: ApiResult.Status) {
                // ids and deleteAll are passed back unchanged for the view to act on.
                view.deleteMsgSuccess(ids, deleteAll)
            }

        })
    }

    fun setAllMsgRead(result: NoticeListResult) {
        val noticeList = result.noticeList
        // Joins the server ids with commas in list order, e.g. ids 5, 7 and 9 give "5,7,9"; an
        // empty page returns early and sends no request.
        val requestIds = if (noticeList.size != 0) {
            StringBuilder().apply {
                append(noticeList[0].serverId)
                noticeList.forEachIndexed { index, noticeResult ->
                    if (index == 0)
                        return@forEachIndexed
                    append(",")
                    append(noticeList[index].serverId)
                }
            }
        } else {
            return
        }
        MessageStore.setAllMsgRead(requestIds.toString()).subscribe(object : DefaultSubscriber<JsonObject>() {
            override fun onNext(t: JsonObject?) {
                val noticeMap = NoticeMap()
                // Only after the server accepts the read request is each notice stored locally,
                // with viewFlag forced to 1.
                for (result in noticeList) {
                    val notice = noticeMap.resultToNotice(result)
                    if (result.viewFlag != 1) {
                        notice.viewFlag = 1
                    }
                    MessageStore.putNoticeToDataBase(notice)
                }
            }
        })
    }


}
