/*
 * Binds the service_start_plan_project_item layout, which is a FrameLayout root holding a TextView
 * and a ChooserRingView. Both inflate paths end in bind. bind looks up healthItemInfotv and then
 * healthRadioButton, and throws a NullPointerException naming the first one missing. A returned
 * binding therefore holds both views.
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

public final class ServiceStartPlanProjectItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView healthItemInfotv;

  @NonNull
  public final ChooserRingView healthRadioButton;

  /**
   * Private, so instances come only from bind, after both views were found.
   */
  private ServiceStartPlanProjectItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView healthItemInfotv, @NonNull ChooserRingView healthRadioButton) {
    this.rootView = rootView;
    this.healthItemInfotv = healthItemInfotv;
    this.healthRadioButton = healthRadioButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceStartPlanProjectItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's own layout_ attributes produce no layout params here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceStartPlanProjectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.service_start_plan_project_item, parent, false);
    // Setting attachToParent to true needs a non-null parent. The view is added only after
    // inflation, so the layout root, not the parent, reaches bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceStartPlanProjectItemBinding bind(@NonNull View rootView) {
    int id;
    // If healthItemInfotv is absent, the block exits at once with id still holding its id, and
    // healthRadioButton is never looked up.
    missingId: {
      id = R.id.healthItemInfotv;
      TextView healthItemInfotv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (healthItemInfotv == null) {
        break missingId;
      }

      id = R.id.healthRadioButton;
      ChooserRingView healthRadioButton = (ChooserRingView) ViewBindings.findChildViewById(rootView, id);
      if (healthRadioButton == null) {
        break missingId;
      }

      return new ServiceStartPlanProjectItemBinding((FrameLayout) rootView, healthItemInfotv,
          healthRadioButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
