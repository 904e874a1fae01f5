/*
 * Collects the chat_received_voice layout's views into seven typed final fields under a
 * RelativeLayout root: a FrameLayout, two ImageViews, a CircleImageView and three TextViews. Both
 * inflate overloads create the tree from that layout and call bind, which can also wrap a tree
 * inflated elsewhere. bind resolves the children one at a time in field order and builds the
 * object only after all seven are found. Otherwise it throws a NullPointerException naming the
 * first missing ID.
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

import com.torravel.health.R;
import com.torravel.health.other.widget.imageview.CircleImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChatReceivedVoiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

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
  public final ImageView statusIv;

  @NonNull
  public final TextView timeTv;

  private ChatReceivedVoiceBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout contentBg, @NonNull ImageView contentIv,
      @NonNull CircleImageView headIv, @NonNull TextView lengthTv, @NonNull TextView nameTv,
      @NonNull ImageView statusIv, @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.contentBg = contentBg;
    this.contentIv = contentIv;
    this.headIv = headIv;
    this.lengthTv = lengthTv;
    this.nameTv = nameTv;
    this.statusIv = statusIv;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatReceivedVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates without a parent and without attaching, leaving placement to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatReceivedVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always passed false. parent only supplies layout params for the root, and
    // the addView below, taken when attachToParent is true, needs a non-null parent.
    View root = inflater.inflate(R.layout.chat_received_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatReceivedVoiceBinding bind(@NonNull View rootView) {
    int id;
    // A break from any of the seven checks leaves the block with id still set to the failing
    // lookup's ID, so no separate tracking is needed.
    missingId: {
      id = R.id.contentBg;
      FrameLayout contentBg = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentBg == null) {
        break missingId;
      }

      id = R.id.contentIv;
      // contentIv and statusIv are both plain ImageViews here. A view of another class under
      // either ID makes its cast throw ClassCastException.
      ImageView contentIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (contentIv == null) {
        break missingId;
      }

      id = R.id.headIv;
      CircleImageView headIv = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (headIv == null) {
        break missingId;
      }

      id = R.id.lengthTv;
      TextView lengthTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lengthTv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.statusIv;
      ImageView statusIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (statusIv == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout, and it runs only after all seven children have
      // been found.
      return new ChatReceivedVoiceBinding((RelativeLayout) rootView, contentBg, contentIv, headIv,
          lengthTv, nameTv, statusIv, timeTv);
    }
    // If lengthTv and statusIv are both missing, only lengthTv is reported, since checking stops
    // at the first gap. getResourceName turns id into the full resource name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
