/*
 * A view contract for conversations that adds no methods to Presenter.View.
 */
package com.torravel.health.user.presentation.impl

import com.torravel.health.base.Presenter

interface ConversationView : Presenter.View {
}
