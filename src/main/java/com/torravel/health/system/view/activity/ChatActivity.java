/*
 * Shows one conversation from the Hyphenate chat SDK and lets the user send text, emoji, image and
 * voice messages into it. initData reads the chat id and type from the intent. It then either
 * opens the conversation at once or, when the client is not connected, logs in through ChatHelper
 * first. Both paths end in initConversationView, which loads recent history, wires the input
 * widgets and asks ChatStore for the contact. The contact callback builds the message adapter, so
 * until it arrives messageAdapter is null and several paths check for that. Outgoing messages pass
 * through sendMessage; incoming ones arrive through messageListener, registered only between
 * onResume and onPause.
 */
package com.torravel.health.system.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import rx.functions.Action1;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.EMVoiceMessageBody;
import com.hyphenate.util.EasyUtils;
import com.hyphenate.util.VoiceRecorder;
import com.torravel.health.base.ResultCallback;
import com.torravel.health.base.view.activity.BaseActivity;
import com.torravel.health.chat.helper.ChatHelper;
import com.torravel.health.chat.store.ChatStore;
import com.torravel.health.domain.other.log.LogUtils;
import com.torravel.health.domain.other.sp.SpHelper;
import com.torravel.health.domain.other.string.StringUtils;
import com.torravel.health.main.view.activity.MainActivity;
import com.torravel.health.measure.helper.PermissionHelper;
import com.torravel.health.other.util.DensityUtil;
import com.torravel.health.other.image.PhotoHandler;
import com.torravel.health.other.image.SelectPhotoTaskAdapter;
import com.torravel.health.other.utils.ThirdSdkUtils;
import com.torravel.health.other.toast.ToastUtil;
import com.torravel.health.other.widget.dialog.BaseDialog;
import com.torravel.health.other.widget.dialog.ConfirmDialog;
import com.torravel.health.other.widget.recyclerview.divider.SpaceDivider;
import com.torravel.health.system.model.ChatContact;
import com.torravel.health.system.presenter.ChatPresenter;
import com.torravel.health.system.presenter.impl.ChatPresenterImpl;
import com.torravel.health.system.view.adapter.ChatMessageAdapter;
import com.torravel.health.system.view.contract.ChatView;
import com.torravel.health.user.model.CurUser;
import com.dravanex.tian.R;
import com.rockerhieu.emojicon.EmojiconsFragment;

import java.io.File;
import java.util.List;

/**
 * Implements ChatView so the presenter can report loaded history, and OnEmojiconListener so the
 * emoji fragment can type into the input box.
 */
public class ChatActivity extends BaseActivity implements ChatView, EmojiconsFragment.OnEmojiconListener {

    /**
     * Read from the chat_type extra in initData; if the intent carries none it stays null, and
     * sendMessage then leaves the message as a single chat.
     */
    EMConversation.EMConversationType chatType;

    /**
     * The two extra keys set here are the ones initData and onNewIntent read back.
     */
    public static Intent createIntent(Context context, String chatId, EMConversation.EMConversationType chatType) {
        return new Intent(context, ChatActivity.class)
                .putExtra("key_chat_id", chatId)
                .putExtra("chat_type", chatType);
    }

    /**
     * Translates a message chat type to a conversation type; ChatRoom and any unmatched value both
     * become ChatRoom.
     */
    public static Intent createIntent(Context context, String chatId, EMMessage.ChatType chatType) {
        EMConversation.EMConversationType type;
        switch (chatType) {
            case Chat:
                type = EMConversation.EMConversationType.Chat;
                break;
            case GroupChat:
                type = EMConversation.EMConversationType.GroupChat;
                break;
            case ChatRoom:
            default:
                type = EMConversation.EMConversationType.ChatRoom;
        }

        return createIntent(context, chatId, type);
    }

    //默认点对点聊天
    public static Intent createIntent(Context context, String chatId) {
        return createIntent(context, chatId, EMConversation.EMConversationType.Chat);
    }

    /**
     * These fields are filled by the generated view binder, which looks each one up by the same
     * id.
     */
    @BindView(R.id.chatListRecyclerView)
    RecyclerView chatListRecyclerView;

    @BindView(R.id.bottomContainer)
    View bottomContainer;
    @BindView(R.id.inputBarLy)
    View inputBarLy;
    @BindView(R.id.emojiLy)
    FrameLayout emojiBarLy;
    @BindView(R.id.inputEd)
    EditText inputEd;
    @BindView(R.id.voiceBtn)
    ImageButton voiceBtn;
    @BindView(R.id.sendBtn)
    TextView sendBtn;
    @BindView(R.id.imageBtn)
    ImageButton imageBtn;
    @BindView(R.id.emojiBtn)
    ImageButton emojiBtn;
    @BindView(R.id.voiceCtrlBtn)
    Button voiceCtrlBtn;
    @BindView(R.id.voiceRecordingHint)
    View voiceRecordingHint;
    @BindView(R.id.voiceRecordingIv)
    ImageView voiceRecordingIv;
    @BindView(R.id.voiceHintTv)
    TextView voiceHintTv;
    @BindView(R.id.chat_swipe_layout)
    SwipeRefreshLayout chatSwipeLayout;
    /**
     * Created with the activity; initConversationView gives it the conversation and then attaches
     * this view.
     */
    ChatPresenter messagePresenter = new ChatPresenterImpl();

    //聊天对象
    String chatId;
    //联系人信息
    ChatContact chatContact;
    //聊天对话
    EMConversation conversation;

    /**
     * Seven animation frames for the recording hint; the recorder handler picks one with msg.what
     * / 2, so msg.what must stay between 0 and 13.
     */
    int[] voiceRecordingIcons = new int[]{
            R.drawable.chat_voice_recording_0,
            R.drawable.chat_voice_recording_1,
            R.drawable.chat_voice_recording_2,
            R.drawable.chat_voice_recording_3,
            R.drawable.chat_voice_recording_4,
            R.drawable.chat_voice_recording_5,
            R.drawable.chat_voice_recording_6,};
    SpHelper appSettings = SpHelper.getInstance();
    /**
     * Stays null until initConversationView runs, which is why onImageClicked returns early when
     * it is null.
     */
    PhotoHandler photoHandler;
    /**
     * Receives the contact loaded at the end of initConversationView and only then builds and
     * attaches the message adapter.
     */
    ResultCallback<ChatContact> contactCallback = new ResultCallback<ChatContact>() {
        @Override
        public void onSuccess(ChatContact chatContact) {
            ChatActivity.this.chatContact = chatContact;
            getTitleBar().setCaptionText(chatContact.name);
            //聊天记录为空时，默认显示一条消息
            if (chatContact.isServiceAccount() && conversation.getAllMsgCount() == 0) {
                // Built as a send message but flipped to RECEIVE direction with SUCCESS status and
                // sender admin; insertMessage stores it in the local conversation only and does
                // not send it.
                EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
                message.setFrom("admin");
                message.setDirection(EMMessage.Direct.RECEIVE);
                message.setStatus(EMMessage.Status.SUCCESS);
                message.addBody(new EMTextMessageBody("亲爱的天天轻用户，您在使用过程中有任何疑问或者建议都可以给我们留言哦，天天轻如果不能及时给您回复的时候，还麻烦您耐心等候！"));
                conversation.insertMessage(message);
            }
            // Replaces any adapter sendMessage created before the contact arrived; this is the
            // only place an adapter is set on the RecyclerView.
            messageAdapter = new ChatMessageAdapter(ChatActivity.this, conversation, CurUser.INSTANCE.getCurUser(), chatContact, getThemeColor());
            chatListRecyclerView.setAdapter(messageAdapter);
            // Waiting 200 ms lets the list lay out the new adapter before it scrolls toward the
            // newest message.
            chatListRecyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    chatListRecyclerView.smoothScrollToPosition(messageAdapter.getItemCount());
                }
            }, 200);

        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // Any exception while building or showing the dialog is printed and swallowed, so the
            // screen stays open without a prompt.
            try {
                new ConfirmDialog.ConfirmDialogBuilder()
                    .setContent("无法获取联系人信息")
                    .setContext(ChatActivity.this)
                    .setListener(new BaseDialog.DialogListener() {
                        @Override
                        public void onPositiveClick() {
                            finish();
                        }
                    })
                    .setButtonTexts(new String[]{"确定"})
                    .build()
                    .show();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    };

    @OnClick(R.id.voiceBtn)
    public void onVoiceBtnClick(View view) {
        // The callback receives whether RECORD_AUDIO was granted; when it was not, the input mode
        // is left unchanged.
        PermissionHelper.INSTANCE.requestPermission("android.permission.RECORD_AUDIO", ChatActivity.this, "您未授权天天轻录音权限,请在权限管理中开启录音权限", new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean aBoolean) {
                if (aBoolean) {
                    // Toggles between voice mode and keyboard mode; the button icon always shows
                    // the mode a tap would switch to.
                    if (voiceCtrlBtn.getVisibility() == View.VISIBLE) {
                        voiceCtrlBtn.setVisibility(View.GONE);
                        inputEd.setVisibility(View.VISIBLE);
                        inputEd.requestFocus();
                        voiceBtn.setImageResource(R.drawable.chat_voice_btn);
                    } else {
                        // Entering voice mode hides the soft keyboard and the emoji panel, so only
                        // the hold-to-talk button remains.
                        hideInput();
                        voiceCtrlBtn.setVisibility(View.VISIBLE);
                        inputEd.setVisibility(View.GONE);
                        emojiBarLy.setVisibility(View.GONE);
                        voiceBtn.setImageResource(R.drawable.chat_keyboard_btn);
                    }
                }
                return Unit.INSTANCE;
            }
        });
    }

    @OnClick(R.id.sendBtn)
    public void onSendClicked(View v) {
        // The input box is only hidden in voice mode, so here the button returns to text input
        // instead of sending.
        if (inputEd.getVisibility() == View.GONE) {
            inputEd.setVisibility(View.VISIBLE);
            voiceCtrlBtn.setVisibility(View.GONE);
        } else {
            // The text watcher shows sendBtn only while the box has text, so in normal use the
            // content is non-empty.
            sendTextMessage(inputEd.getText().toString());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is passed to photoHandler, which handles the photo picker's results.
        photoHandler.onActivityResult(requestCode, resultCode, data);
    }

    //表情
    @OnClick(R.id.emojiBtn)
    public void onEmojiClick(View v) {
        // Emoji do nothing in voice mode, because the input box is hidden then.
        if (inputEd.getVisibility() == View.VISIBLE) {
            if (emojiBarLy.getVisibility() == View.VISIBLE) {
                emojiBarLy.setVisibility(View.GONE);
                inputEd.requestFocus();
            } else {
                // The keyboard is hidden first and the panel shown 100 ms later, so the two do not
                // appear together.
                hideInput();
                emojiBarLy.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        emojiBarLy.setVisibility(View.VISIBLE);
                    }
                }, 100);
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String chatId = intent.getStringExtra("key_chat_id");
        // A new intent for a different chat closes this screen and starts a fresh one with the new
        // extras; the same chat id, or no id, keeps the current screen.
        if (chatId != null && !chatId.equals(this.chatId)) {
            finish();
            startActivity(new Intent(this, ChatActivity.class).putExtras(intent.getExtras()));
        }
    }

    //图片
    @OnClick(R.id.imageBtn)
    public void onImageClicked(View v) {
        // photoHandler is null while login is pending or has failed, so image picking is
        // unavailable then.
        if (photoHandler == null) {
            return;
        }
        hideInput();
        emojiBarLy.setVisibility(View.GONE);
        photoHandler.beginSelectPhoto(selectPhotoTaskAdapter);
    }

    VoiceRecorder voiceRecorder;
    Drawable[] drawables;
    SelectPhotoTaskAdapter selectPhotoTaskAdapter;

    /**
     * Addresses and sends any message and refreshes the list; every message type passes through
     * here.
     */
    void sendMessage(EMMessage message) {
        message.setTo(chatId);
        // Single chat is the message default, so only group and room types need setting.
        if (chatType == EMConversation.EMConversationType.GroupChat) {
            message.setChatType(EMMessage.ChatType.GroupChat);
        } else if (chatType == EMConversation.EMConversationType.ChatRoom) {
            message.setChatType(EMMessage.ChatType.ChatRoom);
        }
        EMClient.getInstance().chatManager().sendMessage(message);
        // If the contact has not loaded yet, an adapter is built so the refresh has a target, but
        // it is not attached to the list until contactCallback replaces it.
        if (messageAdapter == null) {
            messageAdapter = new ChatMessageAdapter(ChatActivity.this, conversation, CurUser.INSTANCE.getCurUser(), chatContact, getThemeColor());
        }
        messageAdapter.notifyMessagesChanged();
    }

    void sendTextMessage(String content) {
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
        EMTextMessageBody emTextMessageBody = new EMTextMessageBody(content);
        message.addBody(emTextMessageBody);

        sendMessage(message);

        // Clearing the text also makes the text watcher hide sendBtn and show imageBtn again.
        inputEd.getText().clear();
    }

    void sendImageMessage(File imgFile) {
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.IMAGE);
        EMImageMessageBody body = new EMImageMessageBody(imgFile);
        message.addBody(body);

        sendMessage(message);
    }

    void sendVoiceMessage(String filePath, int audioLen) {
        File voicefile = new File(filePath);
        // A missing recording file is skipped without any message to the user; failures while
        // building or sending are only printed.
        if (voicefile.exists()) {
            try {
                EMMessage message = EMMessage.createSendMessage(EMMessage.Type.VOICE);
                EMVoiceMessageBody voiceBody = new EMVoiceMessageBody(voicefile, audioLen);
                message.addBody(voiceBody);

                sendMessage(message);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //退出当前对话内容界面时，标记所有消息为已读
        if (messageAdapter != null) conversation.markAllMessagesAsRead();
    }

    ChatMessageAdapter messageAdapter;

    /**
     * Shared by the list touch listener and the voice button listener; the two are never touched
     * at once, so they reuse one set of fields.
     */
    long touchDownTime;
    float touchDownX;
    float touchDownY;

    @Override
    protected int getResId() {
        return R.layout.system_chat_activity;
    }

    @Override
    protected void initData() {
        chatId = getIntent().getStringExtra("key_chat_id");
        // An empty id, or the user's own chat id, is rejected before any SDK call.
        if (StringUtils.isEmpty(chatId) || chatId.equals(CurUser.INSTANCE.getCurUser().chatId)) {
            ToastUtil.show(this, "无效的聊天对象");
            finish();
            return;
        }

        chatType = (EMConversation.EMConversationType) getIntent().getSerializableExtra("chat_type");

        // When connected, getConversation with true creates the conversation if it does not exist
        // yet. An IllegalStateException falls back to the login path.
        if (!EMClient.getInstance().isConnected()) {
            loadConversation();
        } else {
            try {
                conversation = EMClient.getInstance().chatManager().getConversation(chatId, chatType, true);
            } catch (IllegalStateException e) {
                loadConversation();
                return;
            }
            initConversationView();
            // The analytics event is only logged on this direct path, not after a delayed login.
            ThirdSdkUtils.INSTANCE.mobclickAgentOnEvent(this, "talk_with_other");
        }

    }

    /**
     * Logs in to the chat SDK, then continues as initData would. UI work is posted with
     * runOnUiThread, and the isDestroyed check skips everything if the screen closed while
     * waiting.
     */
    void loadConversation() {
        ChatHelper.INSTANCE.ensureLogin(appSettings, new Action1<Boolean>() {
            @Override
            public void call(final Boolean success) {
                if (isDestroyed()) {
                    return;
                }
                if (success) {
                    conversation = EMClient.getInstance().chatManager().getConversation(chatId, chatType, true);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            initConversationView();
                        }
                    });

                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            new ConfirmDialog.ConfirmDialogBuilder()
                                .setContent("即时通讯初始化，请尝试重新登录")
                                .setButtonTexts(new String[]{"返回", "注销"})
                                .setListener(new BaseDialog.DialogListener() {
                                    @Override
                                    public void onNegativeClick() {
                                        finish();
                                    }

                                    @Override
                                    public void onPositiveClick() {
                                        // The second button logs out by passing an
                                        // "action_user_logout" broadcast.
                                        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(new Intent("action_user_logout"));
                                    }
                                })
                                .setContext(ChatActivity.this)
                                .build()
                                .show();
                        }
                    });
                }
            }
        });
    }

    /**
     * Requires conversation to be set; both callers assign it first.
     */
    void initConversationView() {
        messagePresenter.setConversation(conversation);

        conversation.markAllMessagesAsRead();//标记全部已读
        final List<EMMessage> history = conversation.getAllMessages();
        int currentCount = history != null ? history.size() : 0;
        // Tops memory up to ten messages. Example: 3 in memory and 50 stored loads 7 older ones
        // before the first id; an empty history passes a null id and loads the latest 10.
        if (currentCount < conversation.getAllMsgCount() && currentCount < 10) {
            String msgId = null;
            if (history != null && history.size() > 0) {
                msgId = history.get(0).getMsgId();
            }
            conversation.loadMoreMsgFromDB(msgId, 10 - currentCount);
        }

        drawables = new Drawable[voiceRecordingIcons.length];
        for (int i = 0; i < voiceRecordingIcons.length; i++) {
            drawables[i] = getResources().getDrawable(voiceRecordingIcons[i]);
        }
        // The Handler is created on the main thread, so frame updates from the recorder are
        // applied there.
        voiceRecorder = new VoiceRecorder(new Handler() {

            @Override
            public void handleMessage(Message msg) {
                voiceRecordingIv.setImageDrawable(drawables[msg.what / 2]);
            }
        });


        // All input wiring, the presenter attach and the contact load sit inside this check, so
        // none of them run if the view is missing.
        if (voiceCtrlBtn != null) {
            voiceCtrlBtn.setOnTouchListener(createVoiceTouchListener());

            inputEd.setOnClickListener(new View
                .OnClickListener() {
                @Override
                public void onClick(View v) {
                    emojiBarLy.setVisibility(View.GONE);
                }
            });

            inputEd.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // The image button and the send button share one slot: empty text shows the
                    // image button, any text shows the send button.
                    if (s.length() == 0) {
                        sendBtn.setVisibility(View.GONE);
                        imageBtn.setVisibility(View.VISIBLE);
                    } else {
                        sendBtn.setVisibility(View.VISIBLE);
                        imageBtn.setVisibility(View.GONE);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            EmojiconsFragment emojiconsFragment = EmojiconsFragment.newInstance(false);
            // The emoji fragment fills the emojiLy container; its clicks come back to this
            // activity through the listener.
            getSupportFragmentManager().beginTransaction().add(R.id.emojiLy, emojiconsFragment).commit();
            emojiconsFragment.setEmojiconListener(this);

            photoHandler = new PhotoHandler(this);
            // The picked image file arrives as targetFile and is sent immediately.
            selectPhotoTaskAdapter = new SelectPhotoTaskAdapter(this) {
                @Override
                public void onFinish() {
                    sendImageMessage(targetFile);
                }
            };

            chatSwipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // Pull to refresh asks the presenter for older messages and gives it the swipe
                    // layout; the presenter later calls showHistoryMessages.
                    messagePresenter.loadMoreMessages(chatSwipeLayout);
                }
            });

            chatListRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            chatListRecyclerView.addItemDecoration(new SpaceDivider(0, DensityUtil.dpToPx(10.0F)));
            chatListRecyclerView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Counts a tap as a press under 200 ms that moves less than 5 dp. For example,
                    // 150 ms with a 3 dp drift dismisses the keyboard and emoji panel, while 250
                    // ms does not. Returning false lets the list still scroll.
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            touchDownTime = System.currentTimeMillis();
                            touchDownX = event.getX();
                            touchDownY = event.getY();
                            break;
                        case MotionEvent.ACTION_UP:
                            if (System.currentTimeMillis() - touchDownTime < 200
                                && DensityUtil.isNear(touchDownX, touchDownY, event.getX(), event.getY(), DensityUtil.dpToPx(5.0F))) {
                                hideInput();
                                emojiBarLy.setVisibility(View.GONE);
                            }
                            break;
                    }
                    return false;
                }
            });

            // The contact load is the last step; its result builds the adapter in contactCallback.
            messagePresenter.attachView(this);
            //预加载联系人信息
            ChatStore.INSTANCE.loadChatUser(chatId, conversation.isGroup(), false)
                .subscribe(contactCallback);
        }
    }


    /**
     * Press to record, release to send, drag above the button to cancel. getY is relative to the
     * button, so a negative value means the finger is above its top edge.
     */
    View.OnTouchListener createVoiceTouchListener() {
        return new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        touchDownTime = System.currentTimeMillis();
                        voiceRecorder.startRecording(null, chatId, getContext());
                        voiceRecordingHint.setVisibility(View.VISIBLE);
                        break;
                    case MotionEvent.ACTION_UP:
                        if (event.getY() < 0) {
                            voiceRecorder.discardRecording();
                            showToast("已取消发送");
                        } else {
                            try {
                                int dur = voiceRecorder.stopRecoding();
                                // A return of 401 is reported as missing record permission; any
                                // other positive duration is sent, and anything else is reported
                                // as too short.
                                if (dur == 401) {
                                    showToast("无录音权限");
                                } else if (dur > 0) {
                                    sendVoiceMessage(voiceRecorder.getVoiceFilePath(), dur);
                                } else {
                                    showToast("录音时间太短");
                                }
                            } catch (Exception e) {
                                LogUtils.error("chat", "发送语音出错", e);
                                showToast("发送语音失败");
                                // After a failed stop the recording is discarded, so no partial
                                // file is sent.
                                voiceRecorder.discardRecording();
                            }
                        }
                        voiceRecordingHint.setVisibility(View.GONE);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        voiceRecorder.discardRecording();
                        voiceRecordingHint.setVisibility(View.GONE);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (event.getY() < 0) {
                            voiceHintTv.setText("松开手指取消发送");
                            // Red text warns that releasing now cancels; otherwise the hint
                            // reverts to white.
                            voiceHintTv.setTextColor(0xffff0000);
                        } else {
                            voiceHintTv.setText("手指上滑取消发送");
                            voiceHintTv.setTextColor(0xffffffff);
                        }
                        break;
                }
                // Returning true claims the whole gesture, so the button keeps receiving MOVE and
                // UP events after DOWN.
                return true;
            }
        };
    }

    @Override
    protected void initThemeColor() {
        getTitleBar().setThemeColor(getThemeColor());
        // A grey multiply filter tints the three toolbar icons the same way whatever the theme
        // color.
        imageBtn.setColorFilter(0xff808080, PorterDuff.Mode.MULTIPLY);
        emojiBtn.setColorFilter(0xff808080, PorterDuff.Mode.MULTIPLY);
        voiceBtn.setColorFilter(0xff808080, PorterDuff.Mode.MULTIPLY);
    }

    @Override
    public void onEmojiconBackspaceClicked(View v) {
        EmojiconsFragment.backspace(inputEd);
    }

    @Override
    public void onEmojiconClicked(com.rockerhieu.emojicon.emoji.Emojicon emojicon) {
        EmojiconsFragment.input(inputEd, emojicon);
    }

    @Override
    public void showHistoryMessages() {
        // Called after the presenter loads older messages; it assumes the adapter already exists.
        messageAdapter.onHistoryLoaded();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Messages that arrive while paused are not delivered here, so the adapter is refreshed on
        // return.
        ChatHelper.INSTANCE.setMessageListener(messageListener);
        if (messageAdapter != null) {
            messageAdapter.refresh();
        }
    }

    @Override
    public void finish() {
        // When EasyUtils reports this as the only activity, MainActivity is opened first so
        // closing the chat does not leave the app.
        if (EasyUtils.isSingleActivity(this)) {
            startActivity(new Intent(this, MainActivity.class));
        }
        super.finish();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open emoji panel and only then leaves the screen.
        if (emojiBarLy.getVisibility() == View.VISIBLE) {
            emojiBarLy.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Registered in onResume and removed in onPause; each callback passes only messages for this
     * chat to the adapter.
     */
    ChatHelper.MessageListener messageListener = new ChatHelper.MessageListener() {
        @Override
        public void onMessagesReceived(List<? extends EMMessage> messages) {
            for (EMMessage message : messages) {
                if (messageAdapter != null && isCurrentConversation(message)) {//是当前会话的消息
                    messageAdapter.addMessage(message);
                }
            }
        }

        @Override
        public void onMessagesUpdated(List<? extends EMMessage> messages) {
            for (EMMessage message : messages) {
                if (isCurrentConversation(message)) {//是当前会话的消息
                    messageAdapter.addMessage(message);
                }
            }
        }

        @Override
        public void onMessageChanged(EMMessage message) {
            // Any single change refreshes the whole list instead of one row.
            messageAdapter.notifyMessagesChanged();
        }

        @Override
        public boolean isCurrentConversation(EMMessage message) {
            // Every sent message counts as current, whatever its recipient. Received group and
            // room messages are matched by their group or room (getTo); other chats are matched
            // by sender.
            if (message.direct() == EMMessage.Direct.SEND) {//发送方
                return true;
            } else {//接收方
                String from = message.getChatType() == EMMessage.ChatType.GroupChat || message.getChatType() == EMMessage.ChatType.ChatRoom ? message.getTo() : message.getFrom();
                return from.equals(chatId);
            }
        }
    };

    @Override
    protected void onPause() {
        super.onPause();
        // Clearing the listener stops delivery to a screen that is no longer in front.
        ChatHelper.INSTANCE.setMessageListener(null);
    }
}
