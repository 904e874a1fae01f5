/*
 * View contract for the contact list: it draws grouped contacts and redraws locally after
 * ContactListPresenter deletes a user.
 */
package com.torravel.health.user.presenter

import com.torravel.health.base.Presenter
import com.torravel.health.user.model.GroupModel

interface ContactListView: Presenter.TitleBarView {
    /**
     * 渲染通讯录列表
     * @param contacts list不为null
     */
    fun rendContact(contacts: ArrayList<GroupModel>)

    /**
     * 本地刷新UI
     */
    fun refreshUI()
}
