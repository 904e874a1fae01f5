/*
 * Gives typed references to the views of the chat_send_image layout so callers need no repeated id
 * lookups. Both inflate overloads build the view tree and pass its root to bind. bind finds each
 * of the seven required child views by id and hands them, with the root cast to RelativeLayout, to
 * the private constructor. A binding is made only when every view was found; otherwise bind throws
 * before any object exists.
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
import com.makeramen.roundedimageview.RoundedImageView;

public final class ChatSendImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleProgressBar chatProgressBar;

  @NonNull
  public final FrameLayout contentBg;

  @NonNull
  public final RoundedImageView contentIv;

  @NonNull
  public final CircleImageView headIv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ImageView retryIv;

  @NonNull
  public final TextView timeTv;

  private ChatSendImageBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleProgressBar chatProgressBar, @NonNull FrameLayout contentBg,
      @NonNull RoundedImageView contentIv, @NonNull CircleImageView headIv,
      @NonNull TextView nameTv, @NonNull ImageView retryIv, @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.chatProgressBar = chatProgressBar;
    this.contentBg = contentBg;
    this.contentIv = contentIv;
    this.headIv = headIv;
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
  public static ChatSendImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params for the root from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatSendImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachment off, so the root gets layout params for that parent's
    // type while adding it stays under this method's control. When attachToParent is true, parent
    // must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.chat_send_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatSendImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, and a null result breaks out of this block to the
    // throw below, so id then holds the first missing view in this order.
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
      RoundedImageView contentIv = ViewBindings.findChildViewById(rootView, id);
      if (contentIv == null) {
        break missingId;
      }

      id = R.id.headIv;
      CircleImageView headIv = ViewBindings.findChildViewById(rootView, id);
      if (headIv == null) {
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

      // The cast needs the layout's root to be a RelativeLayout, or a ClassCastException is
      // thrown.
      return new ChatSendImageBinding((RelativeLayout) rootView, chatProgressBar, contentBg,
          contentIv, headIv, nameTv, retryIv, timeTv);
    }
    // For example, if only contentBg is absent, id still equals R.id.contentBg and the message
    // ends with its resource name in package:type/entry form, such as id/contentBg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
