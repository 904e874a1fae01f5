/*
 * Fills the view fields of a ChatActivity from its layout and wires click handlers for four of
 * them, then clears the fields again on unbind. bind looks up each view by resource id with
 * findRequiredView, which throws with the given description if the layout lacks it. castView
 * converts the view to the field's declared type. For the voice, send, image and emoji buttons the
 * same view also gets a debouncing click listener that calls the matching handler on the target.
 * unbind nulls exactly the fourteen fields bind assigns, so a field added to one method must be
 * added to the other.
 */
package com.torravel.health.system.view.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dravanex.tian.R;

/**
 * The type parameter lets the same binder serve ChatActivity and any subclass, since every
 * assignment goes through target.
 */
public class ChatActivity$$ViewBinder<T extends ChatActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        // One local is reused for every lookup; each field is assigned from it before the next
        // lookup overwrites it.
        View view;
        view = (View) finder.findRequiredView(source, R.id.chatListRecyclerView, "field 'chatListRecyclerView'");
        target.chatListRecyclerView = finder.castView(view, R.id.chatListRecyclerView, "field 'chatListRecyclerView'");
        view = (View) finder.findRequiredView(source, R.id.bottomContainer, "field 'bottomContainer'");
        // bottomContainer is declared as a plain View, so the found view is stored without
        // castView; voiceRecordingHint is handled the same way.
        target.bottomContainer = view;
        view = (View) finder.findRequiredView(source, R.id.inputBarLy, "field 'inputBarLy'");
        target.inputBarLy = view;
        // The layout id emojiLy feeds the field emojiBarLy; the description string uses the field
        // name so a failure names the Java field.
        view = (View) finder.findRequiredView(source, R.id.emojiLy, "field 'emojiBarLy'");
        target.emojiBarLy = finder.castView(view, R.id.emojiLy, "field 'emojiBarLy'");
        view = (View) finder.findRequiredView(source, R.id.inputEd, "field 'inputEd'");
        target.inputEd = finder.castView(view, R.id.inputEd, "field 'inputEd'");
        // The description names both the field and the click method, because this one lookup
        // serves both bindings.
        view = (View) finder.findRequiredView(source, R.id.voiceBtn, "field 'voiceBtn' and method 'onVoiceBtnClick'");
        target.voiceBtn = finder.castView(view, R.id.voiceBtn, "field 'voiceBtn'");
        // The debouncing listener ignores a second click that arrives before the first is handled,
        // so a quick double tap runs onVoiceBtnClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onVoiceBtnClick(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.sendBtn, "field 'sendBtn' and method 'onSendClicked'");
        target.sendBtn = finder.castView(view, R.id.sendBtn, "field 'sendBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onSendClicked(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.imageBtn, "field 'imageBtn' and method 'onImageClicked'");
        target.imageBtn = finder.castView(view, R.id.imageBtn, "field 'imageBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onImageClicked(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.emojiBtn, "field 'emojiBtn' and method 'onEmojiClick'");
        target.emojiBtn = finder.castView(view, R.id.emojiBtn, "field 'emojiBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onEmojiClick(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.voiceCtrlBtn, "field 'voiceCtrlBtn'");
        target.voiceCtrlBtn = finder.castView(view, R.id.voiceCtrlBtn, "field 'voiceCtrlBtn'");
        view = (View) finder.findRequiredView(source, R.id.voiceRecordingHint, "field 'voiceRecordingHint'");
        target.voiceRecordingHint = view;
        view = (View) finder.findRequiredView(source, R.id.voiceRecordingIv, "field 'voiceRecordingIv'");
        target.voiceRecordingIv = finder.castView(view, R.id.voiceRecordingIv, "field 'voiceRecordingIv'");
        view = (View) finder.findRequiredView(source, R.id.voiceHintTv, "field 'voiceHintTv'");
        target.voiceHintTv = finder.castView(view, R.id.voiceHintTv, "field 'voiceHintTv'");
        view = (View) finder.findRequiredView(source, R.id.chat_swipe_layout, "field 'chatSwipeLayout'");
        target.chatSwipeLayout = finder.castView(view, R.id.chat_swipe_layout, "field 'chatSwipeLayout'");
    }

    /**
     * Only the field references are cleared; the click listeners set in bind stay attached to the
     * views.
     */
    @Override
    public void unbind(T target) {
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
