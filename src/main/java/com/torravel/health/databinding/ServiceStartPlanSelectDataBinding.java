/*
 * Binds the service_start_plan_select_data layout, which holds a LinearLayout root, a
 * RecyclerView, a SolidBgBtnTextView and an ImageView. inflate builds the tree and passes it to
 * bind. bind resolves dataRv, sureBtn and tipIv in that order. A missing id aborts with a
 * NullPointerException that names it, so a returned binding has every field set.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.torravel.health.R;
import com.torravel.health.other.widget.custombtntextview.SolidBgBtnTextView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ServiceStartPlanSelectDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Taken straight from the layout; bind sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView dataRv;

  @NonNull
  public final SolidBgBtnTextView sureBtn;

  @NonNull
  public final ImageView tipIv;

  private ServiceStartPlanSelectDataBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView dataRv, @NonNull SolidBgBtnTextView sureBtn,
      @NonNull ImageView tipIv) {
    this.rootView = rootView;
    this.dataRv = dataRv;
    this.sureBtn = sureBtn;
    this.tipIv = tipIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceStartPlanSelectDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceStartPlanSelectDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but is not attached here. Attaching is done with addView
    // below, so inflate still returns the layout root.
    View root = inflater.inflate(R.layout.service_start_plan_select_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceStartPlanSelectDataBinding bind(@NonNull View rootView) {
    int id;
    // Example: if sureBtn is absent, dataRv succeeds, id becomes R.id.sureBtn, the lookup returns
    // null, and the break skips tipIv, so the message names sureBtn.
    missingId: {
      id = R.id.dataRv;
      RecyclerView dataRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (dataRv == null) {
        break missingId;
      }

      id = R.id.sureBtn;
      SolidBgBtnTextView sureBtn = (SolidBgBtnTextView) ViewBindings.findChildViewById(rootView, id);
      if (sureBtn == null) {
        break missingId;
      }

      id = R.id.tipIv;
      ImageView tipIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (tipIv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ServiceStartPlanSelectDataBinding((LinearLayout) rootView, dataRv, sureBtn,
          tipIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
