/*
 * Gives typed access to the views of the set_goal_weight_activity layout. The inflate overloads
 * inflate that layout and defer to bind. bind finds the bar, button and ruler views by id and
 * wraps the included title bar in its own binding. A new instance is returned only when all four
 * lookups succeed; otherwise bind throws naming the first missing id.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torravel.health.R;
import com.torravel.health.other.widget.ruleview.RulerView;
import com.torravel.health.system.widget.SetGoalBarView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SetGoalWeightActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SetGoalBarView barView;

  @NonNull
  public final Button okBtn;

  @NonNull
  public final RulerView rulerView;

  /**
   * Holds the binding built from the included title bar's root view rather than that view itself;
   * bind creates it only after the view is found.
   */
  @NonNull
  public final IncludeTitleBarBinding titleBar;

  private SetGoalWeightActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull SetGoalBarView barView, @NonNull Button okBtn, @NonNull RulerView rulerView,
      @NonNull IncludeTitleBarBinding titleBar) {
    this.rootView = rootView;
    this.barView = barView;
    this.okBtn = okBtn;
    this.rulerView = rulerView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetGoalWeightActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the returned root is detached and carries no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetGoalWeightActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left off here and done by hand below, so the value returned is the inflated
    // root whatever the flag.
    View root = inflater.inflate(R.layout.set_goal_weight_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetGoalWeightActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.barView;
      SetGoalBarView barView = ViewBindings.findChildViewById(rootView, id);
      if (barView == null) {
        break missingId;
      }

      id = R.id.okBtn;
      Button okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.rulerView;
      RulerView rulerView = ViewBindings.findChildViewById(rootView, id);
      if (rulerView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // Looked up as a plain View. It is passed to IncludeTitleBarBinding.bind on the next step,
      // which runs only after this null check passes.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      IncludeTitleBarBinding binding_titleBar = IncludeTitleBarBinding.bind(titleBar);

      return new SetGoalWeightActivityBinding((RelativeLayout) rootView, barView, okBtn, rulerView,
          binding_titleBar);
    }
    // Only a break reaches here, and id then names the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
