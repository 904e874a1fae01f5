package com.torravel.health.chat.helper

import android.os.Handler
import android.os.Looper

import com.hyphenate.EMCallBack
import com.hyphenate.EMMessageListener
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMMessage
import com.torravel.health.domain.other.sp.SpHelper
import com.torravel.health.domain.system.constant.SystemConst
import com.torravel.health.user.model.CurUser

import rx.functions.Action1

/**
 * Signs the master user in to the chat service and hands the chat service's message events to
 * the one chat screen that listens (on the main thread).
 */
object ChatHelper {

    interface MessageListener {
        fun onMessagesReceived(messages: List<EMMessage>)
        fun onMessagesUpdated(messages: List<EMMessage>)
        fun onMessageChanged(message: EMMessage)
        fun isCurrentConversation(message: EMMessage): Boolean
    }

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }
    private var messageListener: MessageListener? = null

    private val clientListener = object : EMMessageListener {
        override fun onMessageReceived(messages: List<EMMessage>) {
            mainHandler.post { messageListener?.onMessagesReceived(messages) }
        }

        override fun onCmdMessageReceived(messages: List<EMMessage>) {}

        override fun onMessageRead(messages: List<EMMessage>) {
            mainHandler.post { messageListener?.onMessagesUpdated(messages) }
        }

        override fun onMessageDelivered(messages: List<EMMessage>) {
            mainHandler.post { messageListener?.onMessagesUpdated(messages) }
        }

        override fun onMessageChanged(message: EMMessage, change: Any?) {
            mainHandler.post { messageListener?.onMessageChanged(message) }
        }
    }

    fun setMessageListener(listener: MessageListener?) {
        messageListener = listener
        EMClient.getInstance().chatManager().removeMessageListener(clientListener)
        if (listener != null) EMClient.getInstance().chatManager().addMessageListener(clientListener)
    }

    /**
     * Answers true at once when already signed in; otherwise signs in with the stored chat account
     * (the master user's chat id when none is stored) and answers whether that worked.
     */
    fun ensureLogin(settings: SpHelper, callback: Action1<Boolean>) {
        val client = EMClient.getInstance()
        if (client.isLoggedInBefore) {
            callback.call(true)
            return
        }
        val userName = settings.getString(SystemConst.SP_KEY_IM_USERNAME, CurUser.getMasterUser()?.chatId)
        val password = settings.getString(SystemConst.SP_KEY_IM_PASSWORD, "")
        client.login(userName, password, object : EMCallBack {
            override fun onSuccess() {
                callback.call(true)
            }

            override fun onError(code: Int, error: String?) {
                callback.call(false)
            }

            override fun onProgress(progress: Int, status: String?) {}
        })
    }
}
