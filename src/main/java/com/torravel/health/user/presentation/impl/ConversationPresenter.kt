/*
 * A presenter bound to a ConversationView that defines no operations of its own.
 */
package com.torravel.health.user.presentation.impl

import com.torravel.health.base.Presenter

class ConversationPresenter(view: ConversationView) : Presenter<ConversationView>(view){


}
