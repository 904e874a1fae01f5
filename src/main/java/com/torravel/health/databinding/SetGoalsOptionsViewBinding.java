/*
 * Gives typed access to the views of the set_goals_options_view layout, whose root is a
 * FrameLayout. inflate builds the tree from that layout and hands its root to bind. bind finds two
 * plain views, three text views and an image view by id and keeps them in final fields. It either
 * returns a binding with all six set or throws naming the first one it could not find.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torravel.health.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SetGoalsOptionsViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as View, not a subclass, so only base View operations are available without a cast.
   */
  @NonNull
  public final View goalsLineLong;

  @NonNull
  public final View goalsLineShort;

  @NonNull
  public final TextView goalsSetDateTv;

  @NonNull
  public final TextView goalsSetNameTv;

  @NonNull
  public final ImageView goalsSetOptionsIv;

  @NonNull
  public final TextView goalsTitleTv;

  private SetGoalsOptionsViewBinding(@NonNull FrameLayout rootView, @NonNull View goalsLineLong,
      @NonNull View goalsLineShort, @NonNull TextView goalsSetDateTv,
      @NonNull TextView goalsSetNameTv, @NonNull ImageView goalsSetOptionsIv,
      @NonNull TextView goalsTitleTv) {
    this.rootView = rootView;
    this.goalsLineLong = goalsLineLong;
    this.goalsLineShort = goalsLineShort;
    this.goalsSetDateTv = goalsSetDateTv;
    this.goalsSetNameTv = goalsSetNameTv;
    this.goalsSetOptionsIv = goalsSetOptionsIv;
    this.goalsTitleTv = goalsTitleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetGoalsOptionsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetGoalsOptionsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here. It is attached below on
    // request, and this method returns the root itself in both cases.
    View root = inflater.inflate(R.layout.set_goals_options_view, parent, false);
    // Requires a non-null parent when true; a null parent throws a NullPointerException on
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetGoalsOptionsViewBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the error path can report the failing one.
    int id;
    missingId: {
      // Order matters only for the message: if both lines were absent, goalsLineLong is the one
      // reported, since the first break ends the search.
      id = R.id.goalsLineLong;
      View goalsLineLong = ViewBindings.findChildViewById(rootView, id);
      if (goalsLineLong == null) {
        break missingId;
      }

      id = R.id.goalsLineShort;
      View goalsLineShort = ViewBindings.findChildViewById(rootView, id);
      if (goalsLineShort == null) {
        break missingId;
      }

      id = R.id.goalsSetDateTv;
      TextView goalsSetDateTv = ViewBindings.findChildViewById(rootView, id);
      if (goalsSetDateTv == null) {
        break missingId;
      }

      id = R.id.goalsSetNameTv;
      TextView goalsSetNameTv = ViewBindings.findChildViewById(rootView, id);
      if (goalsSetNameTv == null) {
        break missingId;
      }

      id = R.id.goalsSetOptionsIv;
      ImageView goalsSetOptionsIv = ViewBindings.findChildViewById(rootView, id);
      if (goalsSetOptionsIv == null) {
        break missingId;
      }

      id = R.id.goalsTitleTv;
      TextView goalsTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (goalsTitleTv == null) {
        break missingId;
      }

      // A root that is not a FrameLayout makes this cast throw a ClassCastException.
      return new SetGoalsOptionsViewBinding((FrameLayout) rootView, goalsLineLong, goalsLineShort,
          goalsSetDateTv, goalsSetNameTv, goalsSetOptionsIv, goalsTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
