/*
 * Adapts an EMConversation to a RecyclerView with six row layouts, one for each direction and
 * message kind. The list is read from conversation.getAllMessages() and re-read by
 * notifyMessagesChanged, which refresh, onHistoryLoaded and addMessage all call, so a caller
 * changes the conversation first and then notifies. getItemViewType chooses the layout and
 * onCreateViewHolder inflates it. onBindViewHolder fills time, avatar, name and body by view id,
 * so every layout must contain the ids it looks up.
 */
package com.torravel.health.system.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMFileMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.EMVoiceMessageBody;
import com.torravel.health.R;
import com.torravel.health.databinding.ChatReceivedImageBinding;
import com.torravel.health.databinding.ChatReceivedTxtBinding;
import com.torravel.health.databinding.ChatReceivedVoiceBinding;
import com.torravel.health.databinding.ChatSendImageBinding;
import com.torravel.health.databinding.ChatSendTxtBinding;
import com.torravel.health.databinding.ChatSendVoiceBinding;
import com.torravel.health.other.image.ImageUtils;
import com.torravel.health.system.model.ChatContact;
import com.torravel.health.user.model.UserModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The messages of one conversation in memory, oldest first: sent ones on the user's side with
 * their sending state, received ones on the contact's side.
 */
public class ChatMessageAdapter extends RecyclerView.Adapter<ChatMessageAdapter.MessageHolder> {
    /**
     * Sent types are 0 to 2 and received types are 3 to 5, each in the order text, image, voice.
     * getItemViewType builds a type as base plus kind offset, so this ordering must be kept.
     */
    static final int SEND_TXT = 0, SEND_IMAGE = 1, SEND_VOICE = 2, RECEIVED_TXT = 3, RECEIVED_IMAGE = 4, RECEIVED_VOICE = 5;

    final Context context;
    final EMConversation conversation;
    final UserModel user;
    final ChatContact contact;
    final int themeColor;
    List<EMMessage> messages = new ArrayList<>();
    /**
     * Shows month-day and 24-hour time with no year.
     */
    final SimpleDateFormat timeFormat = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);

    public ChatMessageAdapter(Context context, EMConversation conversation, UserModel user, ChatContact contact, int themeColor) {
        this.context = context;
        this.conversation = conversation;
        this.user = user;
        this.contact = contact;
        this.themeColor = themeColor;
        // The list is taken from the conversation here and again on every notifyMessagesChanged,
        // so the adapter holds no messages of its own.
        messages = conversation.getAllMessages();
    }

    public void notifyMessagesChanged() {
        messages = conversation.getAllMessages();
        // The whole list is redrawn on every change; no single-row notifications are used.
        notifyDataSetChanged();
    }

    public void refresh() {
        notifyMessagesChanged();
    }

    public void onHistoryLoaded() {
        notifyMessagesChanged();
    }

    public void addMessage(EMMessage message) {
        // The whole list is reloaded rather than one row inserted, so the conversation must
        // already contain the message when this is called.
        notifyMessagesChanged();
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    @Override
    public int getItemViewType(int position) {
        EMMessage message = messages.get(position);
        // Image gives 1, voice gives 2, and every other type gives 0, which is drawn as text. For
        // example, a received voice message gives RECEIVED_TXT + 2 = 5, which is RECEIVED_VOICE.
        int kind = message.getType() == EMMessage.Type.IMAGE ? 1 : message.getType() == EMMessage.Type.VOICE ? 2 : 0;
        return message.direct() == EMMessage.Direct.SEND ? SEND_TXT + kind : RECEIVED_TXT + kind;
    }

    @Override
    public MessageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ViewBinding binding;
        switch (viewType) {
            case SEND_IMAGE:
                binding = ChatSendImageBinding.inflate(inflater, parent, false);
                break;
            case SEND_VOICE:
                binding = ChatSendVoiceBinding.inflate(inflater, parent, false);
                break;
            case RECEIVED_TXT:
                binding = ChatReceivedTxtBinding.inflate(inflater, parent, false);
                break;
            case RECEIVED_IMAGE:
                binding = ChatReceivedImageBinding.inflate(inflater, parent, false);
                break;
            case RECEIVED_VOICE:
                binding = ChatReceivedVoiceBinding.inflate(inflater, parent, false);
                break;
            // The default covers SEND_TXT, the value 0.
            default:
                binding = ChatSendTxtBinding.inflate(inflater, parent, false);
        }
        // The holder keeps no view references, and onBindViewHolder looks up views by id on every
        // bind.
        return new MessageHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(MessageHolder holder, int position) {
        EMMessage message = messages.get(position);
        View item = holder.itemView;
        ((TextView) item.findViewById(R.id.timeTv)).setText(timeFormat.format(new Date(message.getMsgTime())));
        ImageView headIv = item.findViewById(R.id.headIv);
        TextView nameTv = item.findViewById(R.id.nameTv);
        // Sent rows show the current user, a progress bar while the message is INPROGRESS and a
        // retry icon when it is FAIL. Both are set on every bind because recycled rows keep the
        // visibility of their last message.
        if (message.direct() == EMMessage.Direct.SEND) {
            // With no user the name is blank and the avatar view is left as it was.
            nameTv.setText(user != null ? user.alias : "");
            if (user != null) user.setAvatarInImageView(headIv);
            item.findViewById(R.id.chatProgressBar).setVisibility(message.status() == EMMessage.Status.INPROGRESS ? View.VISIBLE : View.GONE);
            item.findViewById(R.id.retryIv).setVisibility(message.status() == EMMessage.Status.FAIL ? View.VISIBLE : View.GONE);
        } else {
            // Without a contact the sender id is shown, and displayImage is passed null with
            // avatar_default as the placeholder.
            nameTv.setText(contact != null ? contact.name : message.getFrom());
            ImageUtils.displayImage(contact != null ? contact.avatar : null, headIv, R.drawable.avatar_default);
        }
        switch (message.getType()) {
            case IMAGE:
                // Images are loaded from the body's local file path, not its remote one.
                ImageUtils.loadLocalImage(((EMFileMessageBody) message.getBody()).getLocalUrl(), item.findViewById(R.id.contentIv));
                break;
            case VOICE:
                ((TextView) item.findViewById(R.id.lengthTv)).setText(((EMVoiceMessageBody) message.getBody()).getLength() + "\"");
                break;
            default:
                ((TextView) item.findViewById(R.id.contentTv)).setText(((EMTextMessageBody) message.getBody()).getMessage());
        }
    }

    static class MessageHolder extends RecyclerView.ViewHolder {
        MessageHolder(View itemView) {
            super(itemView);
        }
    }
}
