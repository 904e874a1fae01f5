/*
 * Binds the new_mine_fragment layout: a LinearLayout root whose nine required descendants are two
 * RelativeLayouts, a RecyclerView, a CircleImageView, two ImageViews and three TextViews. Both
 * inflate overloads create the tree and hand its root to bind. bind looks up each view by ID in a
 * fixed order and returns a populated instance only when all nine are found. The first missing
 * view ends the search and is reported by resource name in a NullPointerException.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.torravel.health.R;
import com.torravel.health.other.widget.imageview.CircleImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NewMineFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView messageIv;

  @NonNull
  public final RelativeLayout messageRly;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView redDotBg;

  @NonNull
  public final TextView userAccountTv;

  @NonNull
  public final RelativeLayout userBg;

  @NonNull
  public final TextView userEditTv;

  @NonNull
  public final CircleImageView userHeadIv;

  @NonNull
  public final TextView userNameTv;

  private NewMineFragmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView messageIv,
      @NonNull RelativeLayout messageRly, @NonNull RecyclerView recyclerView,
      @NonNull ImageView redDotBg, @NonNull TextView userAccountTv,
      @NonNull RelativeLayout userBg, @NonNull TextView userEditTv,
      @NonNull CircleImageView userHeadIv, @NonNull TextView userNameTv) {
    this.rootView = rootView;
    this.messageIv = messageIv;
    this.messageRly = messageRly;
    this.recyclerView = recyclerView;
    this.redDotBg = redDotBg;
    this.userAccountTv = userAccountTv;
    this.userBg = userBg;
    this.userEditTv = userEditTv;
    this.userHeadIv = userHeadIv;
    this.userNameTv = userNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewMineFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewMineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that root is what bind receives; parent, when given,
    // only supplies layout parameters, and it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.new_mine_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewMineFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // IDs are checked in the order messageIv, messageRly, recyclerView, redDotBg, userAccountTv,
    // userBg, user_edit_Tv, userHeadIv, userNameTv. For example, if only redDotBg and userNameTv
    // are absent, the exception names redDotBg.
    missingId: {
      id = R.id.messageIv;
      ImageView messageIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (messageIv == null) {
        break missingId;
      }

      id = R.id.messageRly;
      RelativeLayout messageRly = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (messageRly == null) {
        break missingId;
      }

      // This ID comes from com.dravanex.tian.R rather than this package's R. The view must carry
      // that exact ID, or the lookup fails and recyclerView is reported missing.
      id = com.dravanex.tian.R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.redDotBg;
      ImageView redDotBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (redDotBg == null) {
        break missingId;
      }

      id = R.id.userAccountTv;
      TextView userAccountTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (userAccountTv == null) {
        break missingId;
      }

      id = R.id.userBg;
      RelativeLayout userBg = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (userBg == null) {
        break missingId;
      }

      // The resource name is user_edit_Tv while the field is userEditTv, so searching the layout
      // for the field name will not find this ID.
      id = R.id.user_edit_Tv;
      TextView userEditTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (userEditTv == null) {
        break missingId;
      }

      id = R.id.userHeadIv;
      // A plain ImageView under userHeadIv would throw ClassCastException here, since the cast
      // requires CircleImageView.
      CircleImageView userHeadIv = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (userHeadIv == null) {
        break missingId;
      }

      id = R.id.userNameTv;
      TextView userNameTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (userNameTv == null) {
        break missingId;
      }

      // The root cast needs a LinearLayout; the nine views are passed in the constructor's
      // parameter order.
      return new NewMineFragmentBinding((LinearLayout) rootView, messageIv, messageRly,
          recyclerView, redDotBg, userAccountTv, userBg, userEditTv, userHeadIv, userNameTv);
    }
    // getResourceName resolves whichever ID the failed lookup left in id, including the
    // recyclerView ID taken from the other R class.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
