/*
 * Binds the create_circle_member_item_view layout, rooted at a RelativeLayout, to six typed
 * children: two ImageView fields, three TextView fields and a CircleImageView. inflate builds the
 * tree and calls bind. bind checks each child by id before the private constructor stores them, so
 * a returned binding never holds a null field.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torravel.health.R;
import com.torravel.health.other.widget.imageview.CircleImageView;

/**
 * 创建圈子界面的圈子成员item的binding
 */
public final class CreateCircleMemberItemViewBinding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout, so any other root type fails with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView accountNameTv;

  @NonNull
  public final ImageView chatIv;

  @NonNull
  public final TextView manageTv;

  @NonNull
  public final ImageView roleTypeFlag;

  /**
   * The layout must use CircleImageView or a subclass for this id, or the assignment in bind
   * fails.
   */
  @NonNull
  public final CircleImageView userAvatarIv;

  @NonNull
  public final TextView userIndividuationTv;

  /**
   * The constructor is private, so instances exist only after bind has found all six children.
   */
  private CreateCircleMemberItemViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView accountNameTv, @NonNull ImageView chatIv, @NonNull TextView manageTv,
      @NonNull ImageView roleTypeFlag, @NonNull CircleImageView userAvatarIv,
      @NonNull TextView userIndividuationTv) {
    this.rootView = rootView;
    this.accountNameTv = accountNameTv;
    this.chatIv = chatIv;
    this.manageTv = manageTv;
    this.roleTypeFlag = roleTypeFlag;
    this.userAvatarIv = userAvatarIv;
    this.userIndividuationTv = userIndividuationTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateCircleMemberItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither given container layout params nor attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateCircleMemberItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout params only. Attaching is left to addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.create_circle_member_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing view makes bind throw even though the root may already have been added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static CreateCircleMemberItemViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name below.
    int id;
    // Lookups run from accountNameTv to userIndividuationTv, and the first null one leaves the
    // block. If roleTypeFlag is missing, userAvatarIv and userIndividuationTv are skipped and the
    // message names roleTypeFlag.
    missingId: {
      id = R.id.accountNameTv;
      TextView accountNameTv = ViewBindings.findChildViewById(rootView, id);
      if (accountNameTv == null) {
        break missingId;
      }

      id = R.id.chatIv;
      ImageView chatIv = ViewBindings.findChildViewById(rootView, id);
      if (chatIv == null) {
        break missingId;
      }

      id = R.id.manageTv;
      TextView manageTv = ViewBindings.findChildViewById(rootView, id);
      if (manageTv == null) {
        break missingId;
      }

      id = R.id.roleTypeFlag;
      ImageView roleTypeFlag = ViewBindings.findChildViewById(rootView, id);
      if (roleTypeFlag == null) {
        break missingId;
      }

      id = R.id.userAvatarIv;
      CircleImageView userAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (userAvatarIv == null) {
        break missingId;
      }

      id = R.id.userIndividuationTv;
      TextView userIndividuationTv = ViewBindings.findChildViewById(rootView, id);
      if (userIndividuationTv == null) {
        break missingId;
      }

      return new CreateCircleMemberItemViewBinding((RelativeLayout) rootView, accountNameTv, chatIv,
          manageTv, roleTypeFlag, userAvatarIv, userIndividuationTv);
    }
    // Converts the id of the failed lookup into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
