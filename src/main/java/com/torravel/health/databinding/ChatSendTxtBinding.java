/*
 * Holds final references to the views of the chat_send_txt layout, found once instead of on every
 * use. Either inflate overload inflates that layout and calls bind, which looks up seven child
 * views in a fixed order and builds the binding through the private constructor. Any missing view
 * makes bind throw, naming only the first one missing. getRoot returns the root view, a
 * RelativeLayout, for as long as the binding is held.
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
import com.rockerhieu.emojicon.EmojiconTextView;

public final class ChatSendTxtBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleProgressBar chatProgressBar;

  @NonNull
  public final FrameLayout contentBg;

  @NonNull
  public final EmojiconTextView contentTv;

  @NonNull
  public final CircleImageView headIv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ImageView retryIv;

  @NonNull
  public final TextView timeTv;

  /**
   * Reached only from bind after every lookup returned non-null; the fields are never reassigned
   * afterwards.
   */
  private ChatSendTxtBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleProgressBar chatProgressBar, @NonNull FrameLayout contentBg,
      @NonNull EmojiconTextView contentTv, @NonNull CircleImageView headIv,
      @NonNull TextView nameTv, @NonNull ImageView retryIv, @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.chatProgressBar = chatProgressBar;
    this.contentBg = contentBg;
    this.contentTv = contentTv;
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
  public static ChatSendTxtBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params can't be resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatSendTxtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent but not attaching lets the inflater make layout params matching the
    // parent; the view is added by hand only when attachToParent is true, which then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.chat_send_txt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatSendTxtBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null from any lookup jumps past the return to the throw below, with id still set to the
    // view that was not found.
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

      id = R.id.contentTv;
      // The found view must be an EmojiconTextView, since the typed local needs that type.
      EmojiconTextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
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

      // The root is cast to RelativeLayout, so a layout with a different root type fails here with
      // a ClassCastException.
      return new ChatSendTxtBinding((RelativeLayout) rootView, chatProgressBar, contentBg,
          contentTv, headIv, nameTv, retryIv, timeTv);
    }
    // For example, if nameTv and timeTv are both missing, the lookup stops at nameTv, so only the
    // resource name of id/nameTv appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
