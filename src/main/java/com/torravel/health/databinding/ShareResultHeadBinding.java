/*
 * Gives typed access to a header layout with a round image, several text views, a LinearLayout
 * container and a RelativeLayout group holding two images and a text view. Callers get an instance
 * only through inflate or bind; inflate creates the view tree and hands its root to bind, which
 * finds the eleven required children in order and fails on the first one absent. The fields are
 * final references into that single tree.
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

public final class ShareResultHeadBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; bind accepts only a LinearLayout root because of its
   * cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dataTime;

  /**
   * A LinearLayout; a child of another class under this ID makes bind throw ClassCastException at
   * the assignment.
   */
  @NonNull
  public final LinearLayout resultIndicatorStandard;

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
   * Private so that only bind, after all lookups have succeeded, can create an instance.
   */
  private ShareResultHeadBinding(@NonNull LinearLayout rootView, @NonNull TextView dataTime,
      @NonNull LinearLayout resultIndicatorStandard, @NonNull CircleImageView userIcon,
      @NonNull TextView userName, @NonNull TextView userScore, @NonNull TextView userScoreMiddle,
      @NonNull TextView userScoreOutside, @NonNull RelativeLayout userShape,
      @NonNull ImageView userShapeBackground, @NonNull ImageView userShapeIcon,
      @NonNull TextView userShapeTextinfo) {
    this.rootView = rootView;
    this.dataTime = dataTime;
    this.resultIndicatorStandard = resultIndicatorStandard;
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
   * Delegates with a null parent, so the root is neither attached nor given layout params.
   */
  @NonNull
  public static ShareResultHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareResultHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's return value as the layout root, not the parent, so bind
    // receives the right view; any parent still supplies layout params.
    View root = inflater.inflate(R.layout.share_result_head, parent, false);
    // Needs a non-null parent when true, since addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareResultHeadBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Breaking out of this block skips the constructor call and leaves id holding the ID of the
    // child that was not found.
    missingId: {
      id = R.id.data_time;
      // Only views below rootView are searched; rootView itself is never matched, and a miss
      // returns null.
      TextView dataTime = ViewBindings.findChildViewById(rootView, id);
      if (dataTime == null) {
        break missingId;
      }

      id = R.id.result_indicator_standard;
      LinearLayout resultIndicatorStandard = ViewBindings.findChildViewById(rootView, id);
      if (resultIndicatorStandard == null) {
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

      // Reached only after all eleven lookups succeed; the views are passed in the constructor's
      // parameter order.
      return new ShareResultHeadBinding((LinearLayout) rootView, dataTime, resultIndicatorStandard,
          userIcon, userName, userScore, userScoreMiddle, userScoreOutside, userShape,
          userShapeBackground, userShapeIcon, userShapeTextinfo);
    }
    // For example, with data_time present but result_indicator_standard absent, id is
    // R.id.result_indicator_standard and the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
