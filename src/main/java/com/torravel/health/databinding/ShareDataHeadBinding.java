/*
 * Holds typed references to every child view of one inflated header layout, so callers can fill in
 * its texts and images without looking up IDs again. Both inflate overloads end in bind, which
 * finds each required child below the root and only then calls the private constructor, so no
 * field is ever null. The object keeps no state beyond these final references, all from the view
 * tree that getRoot returns.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torravel.health.R;
import com.torravel.health.other.widget.imageview.CircleImageView;

public final class ShareDataHeadBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the passed view to LinearLayout, so a root of any
   * other type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dataTime;

  /**
   * Typed as the app's CircleImageView, so a child under this ID that is not that class fails at
   * the assignment in bind.
   */
  @NonNull
  public final CircleImageView userIcon;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userScore;

  @NonNull
  public final TextView userScoreMiddle;

  @NonNull
  public final TextView userScoreOutside;

  @NonNull
  public final RelativeLayout userShape;

  @NonNull
  public final ImageView userShapeBackground;

  @NonNull
  public final ImageView userShapeIcon;

  @NonNull
  public final TextView userShapeTextinfo;

  /**
   * Private, so an instance exists only after bind has found all ten children.
   */
  private ShareDataHeadBinding(@NonNull LinearLayout rootView, @NonNull TextView dataTime,
      @NonNull CircleImageView userIcon, @NonNull TextView userName, @NonNull TextView userScore,
      @NonNull TextView userScoreMiddle, @NonNull TextView userScoreOutside,
      @NonNull RelativeLayout userShape, @NonNull ImageView userShapeBackground,
      @NonNull ImageView userShapeIcon, @NonNull TextView userShapeTextinfo) {
    this.rootView = rootView;
    this.dataTime = dataTime;
    this.userIcon = userIcon;
    this.userName = userName;
    this.userScore = userScore;
    this.userScoreMiddle = userScoreMiddle;
    this.userScoreOutside = userScoreOutside;
    this.userShape = userShape;
    this.userShapeBackground = userShapeBackground;
    this.userShapeIcon = userShapeIcon;
    this.userShapeTextinfo = userShapeTextinfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and is attached nowhere.
   */
  @NonNull
  public static ShareDataHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareDataHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when attaching is wanted, so inflate returns the layout
    // root itself rather than the parent, which is what bind needs; a given parent still supplies
    // layout params.
    View root = inflater.inflate(R.layout.share_data_head, parent, false);
    // When true, parent must be non-null because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareDataHeadBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break leaves this block, skips the return and keeps id set to the ID whose lookup failed.
    missingId: {
      id = R.id.data_time;
      TextView dataTime = ViewBindings.findChildViewById(rootView, id);
      if (dataTime == null) {
        break missingId;
      }

      id = R.id.user_icon;
      CircleImageView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_score;
      TextView userScore = ViewBindings.findChildViewById(rootView, id);
      if (userScore == null) {
        break missingId;
      }

      id = R.id.user_score_middle;
      TextView userScoreMiddle = ViewBindings.findChildViewById(rootView, id);
      if (userScoreMiddle == null) {
        break missingId;
      }

      id = R.id.user_score_outside;
      TextView userScoreOutside = ViewBindings.findChildViewById(rootView, id);
      if (userScoreOutside == null) {
        break missingId;
      }

      id = R.id.user_shape;
      RelativeLayout userShape = ViewBindings.findChildViewById(rootView, id);
      if (userShape == null) {
        break missingId;
      }

      id = R.id.user_shape_background;
      ImageView userShapeBackground = ViewBindings.findChildViewById(rootView, id);
      if (userShapeBackground == null) {
        break missingId;
      }

      id = R.id.user_shape_icon;
      ImageView userShapeIcon = ViewBindings.findChildViewById(rootView, id);
      if (userShapeIcon == null) {
        break missingId;
      }

      id = R.id.user_shape_textinfo;
      TextView userShapeTextinfo = ViewBindings.findChildViewById(rootView, id);
      if (userShapeTextinfo == null) {
        break missingId;
      }

      return new ShareDataHeadBinding((LinearLayout) rootView, dataTime, userIcon, userName,
          userScore, userScoreMiddle, userScoreOutside, userShape, userShapeBackground, userShapeIcon,
          userShapeTextinfo);
    }
    // For example, if data_time and user_icon are found but user_name is not, id is R.id.user_name
    // here and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
