package com.torravel.health.chat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.torravel.health.R;
import com.torravel.health.domain.base.dao.DbHelper;
import com.torravel.health.domain.base.http.Api;
import com.torravel.health.domain.other.sp.SpHelper;
import com.torravel.health.domain.user.User;
import com.torravel.health.server.ServerTestBase;
import com.torravel.health.system.view.activity.ChatActivity;
import com.torravel.health.user.model.CurUser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Issue 9 job 6 (chat with a member): the member list opens the chat with a member's chat id; the
 * screen signs in to the chat service, names the member in its title, and a typed text is sent
 * into the conversation with that member.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatJobTest extends ServerTestBase {

    /** The signed-in user stays in CurUser's memory: later tests start without it. */
    @After
    public void signOut() {
        CurUser.INSTANCE.logout();
    }

    @Test
    public void memberChatSendsTypedText() throws Exception {
        long me = registerUser("13600000071", "pw").get("id").getAsLong();
        String myKey = sessionKey;
        long peer = registerUser("13600000072", "pw").get("id").getAsLong();
        SpHelper.getInstance().getConfigEditor().putString("session_key", myKey).commit();
        Api.configSessionKey(myKey);
        User master = new User();
        master.setServerId(me);
        master.setChatId("u" + me);
        master.setAccountName("n13600000071");
        master.setUserType(0);
        master.setGender((byte) 1);
        master.setHeight(170);
        DbHelper.daoSession.getUserDao().insertOrReplace(master);

        Intent intent = ChatActivity.createIntent(RuntimeEnvironment.getApplication(), "u" + peer);
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        for (int i = 0; i < 200 && chat.getTitleBar().getCaptionText().length() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("n13600000072", chat.getTitleBar().getCaptionText().toString());

        ((EditText) chat.findViewById(R.id.inputEd)).setText("hello");
        chat.findViewById(R.id.sendBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        EMConversation conversation = EMClient.getInstance().chatManager().getConversation("u" + peer);
        EMMessage sent = conversation.getLastMessage();
        assertEquals("hello", ((EMTextMessageBody) sent.getBody()).getMessage());
        assertEquals("u" + me, sent.getFrom());
        assertEquals(EMMessage.Status.SUCCESS, sent.status());
        assertEquals(1, chat.<androidx.recyclerview.widget.RecyclerView>findViewById(R.id.chatListRecyclerView).getAdapter().getItemCount());
    }
}
