/*
 * Chat navigate view holding the intent keys for the conversation type and the chat partner id,
 * plus a moreMsg() callback.
 */
package com.torravel.health.system.view.behavior;

import com.torravel.health.base.view.behavior.INavigateView;

public interface IChatView extends INavigateView {
    //航医聊天列表类型flag
    String KEY_CONVERSATION_TYPE = "chat_type";
    //聊天对象id
    String KEY_CHAT_ID = "key_chat_id";

    void moreMsg();


}
