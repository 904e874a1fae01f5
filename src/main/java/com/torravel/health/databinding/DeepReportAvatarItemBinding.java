/*
 * Binds a LinearLayout item holding six required TextViews in three pairs: fatRateTv with
 * fatRateValueTv, muscleRatioTv with muscleRatioValueTv, and weightTv with weightValueTv. inflate
 * creates the tree detached, optionally adds it to the parent, and calls bind. bind searches for
 * each ID under the root in field order. It stops at the first absent view with a
 * NullPointerException naming that resource, and builds the binding only when all six are present.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torravel.health.R;

public final class DeepReportAvatarItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fatRateTv;

  @NonNull
  public final TextView fatRateValueTv;

  @NonNull
  public final TextView muscleRatioTv;

  @NonNull
  public final TextView muscleRatioValueTv;

  @NonNull
  public final TextView weightTv;

  @NonNull
  public final TextView weightValueTv;

  /**
   * All six parameters are TextViews. A call that passes them in the wrong order still compiles
   * but wires text to the wrong views, so the order in bind must match this list.
   */
  private DeepReportAvatarItemBinding(@NonNull LinearLayout rootView, @NonNull TextView fatRateTv,
      @NonNull TextView fatRateValueTv, @NonNull TextView muscleRatioTv,
      @NonNull TextView muscleRatioValueTv, @NonNull TextView weightTv,
      @NonNull TextView weightValueTv) {
    this.rootView = rootView;
    this.fatRateTv = fatRateTv;
    this.fatRateValueTv = fatRateValueTv;
    this.muscleRatioTv = muscleRatioTv;
    this.muscleRatioValueTv = muscleRatioValueTv;
    this.weightTv = weightTv;
    this.weightValueTv = weightValueTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeepReportAvatarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeepReportAvatarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached so a null parent is accepted. Attaching happens only through
    // the explicit addView below.
    View root = inflater.inflate(R.layout.deep_report_avatar_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeepReportAvatarItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id always holds the ID currently being searched. For example, if fatRateTv and
      // fatRateValueTv are found but muscleRatioTv is not, the break leaves id at
      // R.id.muscleRatioTv and the message names that view.
      id = R.id.fatRateTv;
      TextView fatRateTv = ViewBindings.findChildViewById(rootView, id);
      if (fatRateTv == null) {
        break missingId;
      }

      id = R.id.fatRateValueTv;
      TextView fatRateValueTv = ViewBindings.findChildViewById(rootView, id);
      if (fatRateValueTv == null) {
        break missingId;
      }

      id = R.id.muscleRatioTv;
      TextView muscleRatioTv = ViewBindings.findChildViewById(rootView, id);
      if (muscleRatioTv == null) {
        break missingId;
      }

      id = R.id.muscleRatioValueTv;
      TextView muscleRatioValueTv = ViewBindings.findChildViewById(rootView, id);
      if (muscleRatioValueTv == null) {
        break missingId;
      }

      id = R.id.weightTv;
      TextView weightTv = ViewBindings.findChildViewById(rootView, id);
      if (weightTv == null) {
        break missingId;
      }

      id = R.id.weightValueTv;
      TextView weightValueTv = ViewBindings.findChildViewById(rootView, id);
      if (weightValueTv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every child lookup has succeeded. A root
      // of another type therefore fails with a ClassCastException rather than the missing-view
      // message.
      return new DeepReportAvatarItemBinding((LinearLayout) rootView, fatRateTv, fatRateValueTv,
          muscleRatioTv, muscleRatioValueTv, weightTv, weightValueTv);
    }
    // Runs only after a break, turning the numeric ID into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
