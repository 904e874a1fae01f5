/*
 * Declares the friend-search presenter's view, adding nothing to the title bar contract.
 */
package com.torravel.health.user.presentation

import com.torravel.health.base.Presenter

public interface AddDravaNexFriendView : Presenter.TitleBarView
