/*
 * Gives typed access to the views of the set_goal_activity layout. Both inflate overloads build
 * the tree from that layout and pass its root to bind. bind finds eight required descendants by id
 * and stores them, with the root, in final fields of a new instance. Code that already holds an
 * inflated tree can call bind directly. Every route ends in the same checks, so a returned binding
 * never holds a null view.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torravel.health.R;
import com.torravel.health.other.widget.goalview.GoalView;
import com.torravel.health.other.widget.setgoalview.SetGoalOptionsView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SetGoalActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView curWeightTv;

  @NonNull
  public final TextView dataTv;

  @NonNull
  public final SetGoalOptionsView goalDate;

  @NonNull
  public final SetGoalOptionsView goalWeight;

  @NonNull
  public final TextView goalWeightTv;

  @NonNull
  public final TextView goalsStateTv;

  @NonNull
  public final GoalView goalsView;

  @NonNull
  public final LinearLayout headLly;

  private SetGoalActivityBinding(@NonNull RelativeLayout rootView, @NonNull TextView curWeightTv,
      @NonNull TextView dataTv, @NonNull SetGoalOptionsView goalDate,
      @NonNull SetGoalOptionsView goalWeight, @NonNull TextView goalWeightTv,
      @NonNull TextView goalsStateTv, @NonNull GoalView goalsView, @NonNull LinearLayout headLly) {
    this.rootView = rootView;
    this.curWeightTv = curWeightTv;
    this.dataTv = dataTv;
    this.goalDate = goalDate;
    this.goalWeight = goalWeight;
    this.goalWeightTv = goalWeightTv;
    this.goalsStateTv = goalsStateTv;
    this.goalsView = goalsView;
    this.headLly = headLly;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetGoalActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetGoalActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attaching off still lets the parent supply layout params for the root.
    // Attaching is done separately below so the returned root is the inflated layout, not the
    // parent, which inflate would return if asked to attach.
    View root = inflater.inflate(R.layout.set_goal_activity, parent, false);
    // A true flag with a null parent fails with a NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetGoalActivityBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so when a failed lookup breaks out of the block it still holds
    // the id of the missing view.
    int id;
    // Lookups run in field order and stop at the first absent view; the block returns only when
    // all eight are found.
    missingId: {
      id = R.id.curWeightTv;
      TextView curWeightTv = ViewBindings.findChildViewById(rootView, id);
      if (curWeightTv == null) {
        break missingId;
      }

      id = R.id.dataTv;
      TextView dataTv = ViewBindings.findChildViewById(rootView, id);
      if (dataTv == null) {
        break missingId;
      }

      id = R.id.goalDate;
      SetGoalOptionsView goalDate = ViewBindings.findChildViewById(rootView, id);
      if (goalDate == null) {
        break missingId;
      }

      id = R.id.goalWeight;
      SetGoalOptionsView goalWeight = ViewBindings.findChildViewById(rootView, id);
      if (goalWeight == null) {
        break missingId;
      }

      id = R.id.goalWeightTv;
      TextView goalWeightTv = ViewBindings.findChildViewById(rootView, id);
      if (goalWeightTv == null) {
        break missingId;
      }

      id = R.id.goalsStateTv;
      TextView goalsStateTv = ViewBindings.findChildViewById(rootView, id);
      if (goalsStateTv == null) {
        break missingId;
      }

      id = R.id.goalsView;
      GoalView goalsView = ViewBindings.findChildViewById(rootView, id);
      if (goalsView == null) {
        break missingId;
      }

      id = R.id.headLly;
      LinearLayout headLly = ViewBindings.findChildViewById(rootView, id);
      if (headLly == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, otherwise this cast throws a ClassCastException.
      return new SetGoalActivityBinding((RelativeLayout) rootView, curWeightTv, dataTv, goalDate,
          goalWeight, goalWeightTv, goalsStateTv, goalsView, headLly);
    }
    // Reached only through a break. The id is turned into its resource name so the exception
    // message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
