/*
 * Binds the views of the chat_send_voice layout to typed final fields. Inflation goes through
 * inflate, which passes the new root to bind. bind looks up eight required child views by id,
 * stopping at the first that is absent, and builds the object through the private constructor.
 * Unlike the text and image chat bindings shown here, this one also holds lengthTv, and its
 * contentIv is a plain ImageView.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torravel.health.R;
import com.torravel.health.other.widget.imageview.CircleImageView;
import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;

public final class ChatSendVoiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleProgressBar chatProgressBar;

  @NonNull
  public final FrameLayout contentBg;

  @NonNull
  public final ImageView contentIv;

  @NonNull
  public final CircleImageView headIv;

  @NonNull
  public final TextView lengthTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ImageView retryIv;

  @NonNull
  public final TextView timeTv;

  /**
   * Only bind calls this, and only after all eight lookups succeeded, so no field is ever null.
   */
  private ChatSendVoiceBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleProgressBar chatProgressBar, @NonNull FrameLayout contentBg,
      @NonNull ImageView contentIv, @NonNull CircleImageView headIv, @NonNull TextView lengthTv,
      @NonNull TextView nameTv, @NonNull ImageView retryIv, @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.chatProgressBar = chatProgressBar;
    this.contentBg = contentBg;
    this.contentIv = contentIv;
    this.headIv = headIv;
    this.lengthTv = lengthTv;
    this.nameTv = nameTv;
    this.retryIv = retryIv;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatSendVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatSendVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create layout params matching that container, while
    // attaching is done here only on request; attachToParent true with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.chat_send_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatSendVoiceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and each writes its id first, so a break leaves id pointing at
    // the first view that was not found.
    missingId: {
      id = R.id.chatProgressBar;
      CircleProgressBar chatProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (chatProgressBar == null) {
        break missingId;
      }

      id = R.id.contentBg;
      FrameLayout contentBg = ViewBindings.findChildViewById(rootView, id);
      if (contentBg == null) {
        break missingId;
      }

      id = R.id.contentIv;
      ImageView contentIv = ViewBindings.findChildViewById(rootView, id);
      if (contentIv == null) {
        break missingId;
      }

      id = R.id.headIv;
      CircleImageView headIv = ViewBindings.findChildViewById(rootView, id);
      if (headIv == null) {
        break missingId;
      }

      // lengthTv is the one lookup this layout needs beyond those of the send text and image
      // bindings shown here.
      id = R.id.lengthTv;
      TextView lengthTv = ViewBindings.findChildViewById(rootView, id);
      if (lengthTv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.retryIv;
      ImageView retryIv = ViewBindings.findChildViewById(rootView, id);
      if (retryIv == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ChatSendVoiceBinding((RelativeLayout) rootView, chatProgressBar, contentBg,
          contentIv, headIv, lengthTv, nameTv, retryIv, timeTv);
    }
    // For example, if lengthTv is missing, the six lookups before it succeed, id equals
    // R.id.lengthTv, and the thrown message ends with the resource name of id/lengthTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
