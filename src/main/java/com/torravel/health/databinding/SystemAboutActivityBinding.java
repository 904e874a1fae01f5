/*
 * Gives typed access to six views of the system_about_activity layout under a LinearLayout root:
 * the lScore, privicyTv, protocolTv and versionTv texts, plus newVersionIv and its frame
 * newVersionLy. The one-argument inflate defers to the three-argument one, which inflates the
 * layout and then calls bind. bind resolves the views by id in the order the fields are declared.
 * It builds the object once all six exist, and otherwise throws a NullPointerException naming the
 * missing id.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torravel.health.R;

public final class SystemAboutActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lScore;

  @NonNull
  public final ImageView newVersionIv;

  @NonNull
  public final FrameLayout newVersionLy;

  @NonNull
  public final TextView privicyTv;

  @NonNull
  public final TextView protocolTv;

  @NonNull
  public final TextView versionTv;

  /**
   * Private, so bind is the only place that creates instances, and it passes only views it has
   * already found.
   */
  private SystemAboutActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView lScore,
      @NonNull ImageView newVersionIv, @NonNull FrameLayout newVersionLy,
      @NonNull TextView privicyTv, @NonNull TextView protocolTv, @NonNull TextView versionTv) {
    this.rootView = rootView;
    this.lScore = lScore;
    this.newVersionIv = newVersionIv;
    this.newVersionLy = newVersionLy;
    this.privicyTv = privicyTv;
    this.protocolTv = protocolTv;
    this.versionTv = versionTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SystemAboutActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SystemAboutActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false so that the layout root is returned even when parent is
    // given. Attaching is then done separately.
    View root = inflater.inflate(R.layout.system_about_activity, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SystemAboutActivityBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress, so a break out of this block reports
    // exactly the view that failed. For example, a missing protocolTv stops the search before
    // versionTv.
    missingId: {
      // The resource id is written l_score but is stored in the field lScore, so a search for one
      // spelling will not find the other.
      id = R.id.l_score;
      TextView lScore = ViewBindings.findChildViewById(rootView, id);
      if (lScore == null) {
        break missingId;
      }

      id = R.id.newVersionIv;
      ImageView newVersionIv = ViewBindings.findChildViewById(rootView, id);
      if (newVersionIv == null) {
        break missingId;
      }

      id = R.id.newVersionLy;
      FrameLayout newVersionLy = ViewBindings.findChildViewById(rootView, id);
      if (newVersionLy == null) {
        break missingId;
      }

      id = R.id.privicyTv;
      TextView privicyTv = ViewBindings.findChildViewById(rootView, id);
      if (privicyTv == null) {
        break missingId;
      }

      id = R.id.protocolTv;
      TextView protocolTv = ViewBindings.findChildViewById(rootView, id);
      if (protocolTv == null) {
        break missingId;
      }

      id = R.id.versionTv;
      TextView versionTv = ViewBindings.findChildViewById(rootView, id);
      if (versionTv == null) {
        break missingId;
      }

      // Runs only after all six views are found. Casting rootView to LinearLayout fails with
      // ClassCastException for any other root type.
      return new SystemAboutActivityBinding((LinearLayout) rootView, lScore, newVersionIv,
          newVersionLy, privicyTv, protocolTv, versionTv);
    }
    // getResourceName gives the readable package:id/entry form, so the message names the view
    // instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
