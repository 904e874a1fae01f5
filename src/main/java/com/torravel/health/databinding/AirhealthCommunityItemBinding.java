/*
 * Binds the airhealth_community_item layout, a RelativeLayout root holding an avatar, a name text,
 * a description text and an arrow image. The root is exposed twice: as the private rootView
 * returned by getRoot, and as the public communityItem field, so callers can reach it by name.
 * bind looks up the four child ids in order and throws a NullPointerException that names the first
 * one absent.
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

public final class AirhealthCommunityItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView avatarIv;

  @NonNull
  public final TextView circleNameTv;

  /**
   * Same reference as rootView, so a listener or a style set through either one affects the same
   * view.
   */
  @NonNull
  public final RelativeLayout communityItem;

  @NonNull
  public final TextView descriptionTv;

  @NonNull
  public final ImageView rightArrowIv;

  private AirhealthCommunityItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView avatarIv, @NonNull TextView circleNameTv,
      @NonNull RelativeLayout communityItem, @NonNull TextView descriptionTv,
      @NonNull ImageView rightArrowIv) {
    this.rootView = rootView;
    this.avatarIv = avatarIv;
    this.circleNameTv = circleNameTv;
    this.communityItem = communityItem;
    this.descriptionTv = descriptionTv;
    this.rightArrowIv = rightArrowIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AirhealthCommunityItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AirhealthCommunityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflation is again detached, so bind gets the RelativeLayout itself rather than parent.
    View root = inflater.inflate(R.layout.airhealth_community_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AirhealthCommunityItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.avatarIv;
      CircleImageView avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.circleNameTv;
      TextView circleNameTv = ViewBindings.findChildViewById(rootView, id);
      if (circleNameTv == null) {
        break missingId;
      }

      // The root view itself is the community item.
      RelativeLayout communityItem = (RelativeLayout) rootView;

      // The RelativeLayout cast above runs before descriptionTv and rightArrowIv are checked, so a
      // root of another type throws ClassCastException even when a later view is also missing.
      id = R.id.descriptionTv;
      TextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.rightArrowIv;
      ImageView rightArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (rightArrowIv == null) {
        break missingId;
      }

      // communityItem and the root argument are the same view; it gets no lookup because
      // findChildViewById searches only below rootView and would never match the root.
      return new AirhealthCommunityItemBinding((RelativeLayout) rootView, avatarIv, circleNameTv,
          communityItem, descriptionTv, rightArrowIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
