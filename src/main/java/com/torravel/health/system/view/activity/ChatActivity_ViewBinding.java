/*
 * Binds ChatActivity's views to its fields and hooks four buttons to its click methods, in the
 * form of a ButterKnife binding. The constructor looks up each id under a root view, which by
 * default is the window's decor view. It fails with a message naming the field when a required
 * view is missing or has the wrong type. unbind clears every bound field and may run only once.
 */
package com.torravel.health.system.view.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravanex.tian.R;

public class ChatActivity_ViewBinding implements Unbinder {
  /**
   * Set from binding until unbind; null afterwards marks the binding as cleared.
   */
  private ChatActivity target;

  public ChatActivity_ViewBinding(ChatActivity target) {
    // Uses the whole window as the search root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ChatActivity_ViewBinding(final ChatActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a click listener.
    View view;
    target.chatListRecyclerView = Utils.findRequiredViewAsType(source, R.id.chatListRecyclerView, "field 'chatListRecyclerView'", RecyclerView.class);
    target.bottomContainer = Utils.findRequiredView(source, R.id.bottomContainer, "field 'bottomContainer'");
    target.inputBarLy = Utils.findRequiredView(source, R.id.inputBarLy, "field 'inputBarLy'");
    // The field emojiBarLy is bound from the id emojiLy, not from an id of the same name.
    target.emojiBarLy = Utils.findRequiredViewAsType(source, R.id.emojiLy, "field 'emojiBarLy'", android.widget.FrameLayout.class);
    target.inputEd = Utils.findRequiredViewAsType(source, R.id.inputEd, "field 'inputEd'", android.widget.EditText.class);
    // Looked up once, then cast to the field's type and given the listener, so one view serves
    // both purposes.
    view = Utils.findRequiredView(source, R.id.voiceBtn, "field 'voiceBtn' and method 'onVoiceBtnClick'");
    target.voiceBtn = Utils.castView(view, R.id.voiceBtn, "field 'voiceBtn'", android.widget.ImageButton.class);
    // DebouncingOnClickListener ignores further clicks until the main looper has moved on after an
    // accepted one, so a fast double tap reaches onVoiceBtnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVoiceBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sendBtn, "field 'sendBtn' and method 'onSendClicked'");
    target.sendBtn = Utils.castView(view, R.id.sendBtn, "field 'sendBtn'", android.widget.TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageBtn, "field 'imageBtn' and method 'onImageClicked'");
    target.imageBtn = Utils.castView(view, R.id.imageBtn, "field 'imageBtn'", android.widget.ImageButton.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.emojiBtn, "field 'emojiBtn' and method 'onEmojiClick'");
    target.emojiBtn = Utils.castView(view, R.id.emojiBtn, "field 'emojiBtn'", android.widget.ImageButton.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEmojiClick(p0);
      }
    });
    // The remaining views are bound for field access only, with no listener.
    target.voiceCtrlBtn = Utils.findRequiredViewAsType(source, R.id.voiceCtrlBtn, "field 'voiceCtrlBtn'", android.widget.Button.class);
    target.voiceRecordingHint = Utils.findRequiredView(source, R.id.voiceRecordingHint, "field 'voiceRecordingHint'");
    target.voiceRecordingIv = Utils.findRequiredViewAsType(source, R.id.voiceRecordingIv, "field 'voiceRecordingIv'", android.widget.ImageView.class);
    target.voiceHintTv = Utils.findRequiredViewAsType(source, R.id.voiceHintTv, "field 'voiceHintTv'", android.widget.TextView.class);
    target.chatSwipeLayout = Utils.findRequiredViewAsType(source, R.id.chat_swipe_layout, "field 'chatSwipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ChatActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fields are cleared; the click listeners set in the constructor stay on their views.
    target.chatListRecyclerView = null;
    target.bottomContainer = null;
    target.inputBarLy = null;
    target.emojiBarLy = null;
    target.inputEd = null;
    target.voiceBtn = null;
    target.sendBtn = null;
    target.imageBtn = null;
    target.emojiBtn = null;
    target.voiceCtrlBtn = null;
    target.voiceRecordingHint = null;
    target.voiceRecordingIv = null;
    target.voiceHintTv = null;
    target.chatSwipeLayout = null;
  }
}
