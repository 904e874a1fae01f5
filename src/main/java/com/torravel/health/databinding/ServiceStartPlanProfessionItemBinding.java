/*
 * Binds the service_start_plan_profession_item layout, keeping its FrameLayout root, a
 * ChooserRingView and two TextViews. inflate creates the tree and passes it to bind. bind resolves
 * healthRingView, workInfoTv and workTitleTv in order and throws a NullPointerException naming the
 * first absent id. Every field of a returned binding is therefore set.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torravel.health.R;
import com.torravel.health.twentyoneplan.widget.ChooserRingView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ServiceStartPlanProfessionItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as ChooserRingView; the cast in bind throws ClassCastException if the view under this id
   * is of another class.
   */
  @NonNull
  public final ChooserRingView healthRingView;

  @NonNull
  public final TextView workInfoTv;

  @NonNull
  public final TextView workTitleTv;

  private ServiceStartPlanProfessionItemBinding(@NonNull FrameLayout rootView,
      @NonNull ChooserRingView healthRingView, @NonNull TextView workInfoTv,
      @NonNull TextView workTitleTv) {
    this.rootView = rootView;
    this.healthRingView = healthRingView;
    this.workInfoTv = workInfoTv;
    this.workTitleTv = workTitleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceStartPlanProfessionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceStartPlanProfessionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets the inflater build the root's layout params from
    // it. The inflater then still returns the layout root itself, which bind needs.
    View root = inflater.inflate(R.layout.service_start_plan_profession_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceStartPlanProfessionItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.healthRingView;
      ChooserRingView healthRingView = (ChooserRingView) ViewBindings.findChildViewById(rootView, id);
      if (healthRingView == null) {
        break missingId;
      }

      id = R.id.workInfoTv;
      TextView workInfoTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (workInfoTv == null) {
        break missingId;
      }

      id = R.id.workTitleTv;
      TextView workTitleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (workTitleTv == null) {
        break missingId;
      }

      // Reached only after all three lookups succeeded; the root must be a FrameLayout for this
      // cast to hold.
      return new ServiceStartPlanProfessionItemBinding((FrameLayout) rootView, healthRingView,
          workInfoTv, workTitleTv);
    }
    // The absent view is reported by resource name rather than by integer, using the id left over
    // from the failed step.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
