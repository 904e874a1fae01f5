/*
 * Serves a keyword user search as a paged data source for the list framework, with the cursor kept
 * in `lastTime` and the query in `content`. `refresh` clears the cursor and the end flag, then
 * fetches the first page. `loadMore` fetches from the current cursor. After each non-empty page,
 * the cursor moves to that page's last `createdTime`. An empty page sets `hasMore` to false.
 */
package com.torravel.health.user.presentation

import com.torravel.health.base.DefaultSubscriber
import com.torravel.health.base.Presenter
import com.torravel.health.other.widget.recyclerview.mvchelp.ObservableRequestHandler
import com.torravel.health.user.bizcase.UserInfoCase
import com.torravel.health.user.model.UserModel
import com.shizhefei.mvc.IAsyncDataSource
import com.shizhefei.mvc.RequestHandle
import com.shizhefei.mvc.ResponseSender
import rx.Subscription

class AddDravaNexFriendPresenter(view: AddDravaNexFriendView)
     : Presenter<AddDravaNexFriendView>(view)
     , IAsyncDataSource<List<UserModel>> {

    /**
     * Paging cursor passed to `searchUser`; null asks for the first page.
     */
    internal var lastTime:String? = null
    internal var content:String = ""

    /**
     * Read by the framework through `hasMore()`; only an empty page response clears it.
     */
    internal var hasMore:Boolean=true

    /**
     * Resets both the cursor and the end flag before fetching, so a refresh always starts from the
     * top.
     */
    override fun refresh(responseSender: ResponseSender<List<UserModel>>): RequestHandle {
        lastTime = null
        hasMore = true
        return ObservableRequestHandler(doRefresh(responseSender))
    }

    /**
     * Reuses the cursor left by the previous page, so it needs a prior refresh or load.
     */
    override fun loadMore(responseSender: ResponseSender<List<UserModel>>): RequestHandle {
        return ObservableRequestHandler(doLoadMore(responseSender))
    }


    override fun hasMore(): Boolean {
        return hasMore
    }

    private fun doRefresh(responseSender: ResponseSender<List<UserModel>>): Subscription {
        return UserInfoCase.searchUser(content,lastTime).subscribe(object :DefaultSubscriber<List<UserModel>>(){

            override fun onError(e: Throwable) {
                super.onError(e)
                responseSender.sendError(RuntimeException(e))
            }

            override fun onNext(listModels: List<UserModel>) {
                val size = listModels.size

                // For example, a page of 3 users sets the cursor to the third user's
                // `createdTime`. The next `loadMore` then asks for results after that time.
                if (size == 0) {
                    hasMore = false
                } else {
                    lastTime = listModels.get(size - 1).createdTime
                }
                responseSender.sendData(listModels)
            }
        })
    }

    private fun doLoadMore(responseSender: ResponseSender<List<UserModel>>): Subscription {
        return UserInfoCase.searchUser(content,lastTime).subscribe(object : DefaultSubscriber<List<UserModel>>() {

            override fun onError(e: Throwable) {
                super.onError(e)
                responseSender.sendError(RuntimeException(e))
            }

            override fun onNext(listModels: List<UserModel>) {
                val size = listModels.size

                if (size == 0) {
                    hasMore = false
                }else{
                    lastTime = listModels.get(size - 1).createdTime
                }
                responseSender.sendData(listModels)
            }
        })
    }


    /**
     * Changes the query and clears the cursor without fetching; the caller must refresh
     * afterwards.
     */
    fun setUserList(content:String) {
        this.content = content
            this.lastTime = null
    }

}
