/*
 * Lays typed fields over the chat_received_txt layout: an EmojiconTextView, a CircleImageView and
 * two TextViews inside a RelativeLayout root. The inflate factories create the tree and pass it to
 * bind, which finds the four children by ID. bind succeeds only if every one exists and otherwise
 * throws with the first missing ID's name.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torravel.health.R;
import com.torravel.health.other.widget.imageview.CircleImageView;
import com.rockerhieu.emojicon.EmojiconTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChatReceivedTxtBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmojiconTextView contentTv;

  @NonNull
  public final CircleImageView headIv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView timeTv;

  private ChatReceivedTxtBinding(@NonNull RelativeLayout rootView,
      @NonNull EmojiconTextView contentTv, @NonNull CircleImageView headIv,
      @NonNull TextView nameTv, @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.headIv = headIv;
    this.nameTv = nameTv;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatReceivedTxtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatReceivedTxtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater. parent only provides layout params, and the
    // manual add below needs it non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.chat_received_txt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatReceivedTxtBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its ID in id before searching. A break therefore jumps below with id
    // naming the absent view, and the lookups after it are skipped.
    missingId: {
      id = R.id.contentTv;
      // A view under this ID that is not an EmojiconTextView makes this cast throw
      // ClassCastException instead of the missing-view error.
      EmojiconTextView contentTv = (EmojiconTextView) ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.headIv;
      CircleImageView headIv = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (headIv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout for this cast to succeed.
      return new ChatReceivedTxtBinding((RelativeLayout) rootView, contentTv, headIv, nameTv,
          timeTv);
    }
    // For example, with headIv and nameTv both absent, the message names headIv, which is searched
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
