/*
 * Binds the conversation_list_item layout, whose root is a RelativeLayout, to four typed child
 * views: a CircleImageView, an EmojiconTextView from the emojicon library and two TextView fields.
 * inflate creates the tree and passes it to bind. bind either returns a fully filled binding or
 * throws a NullPointerException with the resource name of the first child it cannot find.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torravel.health.R;
import com.torravel.health.other.widget.imageview.CircleImageView;
import com.rockerhieu.emojicon.EmojiconTextView;

/**
 * 会话列表item的binding
 */
public final class ConversationListItemBinding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout, so a different root type fails with a
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView avatarIv;

  /**
   * The layout must use EmojiconTextView or a subclass for this id, or the assignment in bind
   * fails.
   */
  @NonNull
  public final EmojiconTextView lastMessageTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView timeTv;

  private ConversationListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView avatarIv, @NonNull EmojiconTextView lastMessageTv,
      @NonNull TextView nameTv, @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.avatarIv = avatarIv;
    this.lastMessageTv = lastMessageTv;
    this.nameTv = nameTv;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and the addView below needs it to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.conversation_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name below.
    int id;
    // Lookups run as avatarIv, lastMessageTv, nameTv, timeTv, and the first null one leaves the
    // block. If only nameTv is missing, timeTv is never looked up and the message names nameTv.
    missingId: {
      id = R.id.avatarIv;
      CircleImageView avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.lastMessageTv;
      EmojiconTextView lastMessageTv = ViewBindings.findChildViewById(rootView, id);
      if (lastMessageTv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      return new ConversationListItemBinding((RelativeLayout) rootView, avatarIv, lastMessageTv,
          nameTv, timeTv);
    }
    // Converts the id of the failed lookup into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
