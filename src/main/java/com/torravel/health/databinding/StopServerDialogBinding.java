/*
 * Binds the stop_server_dialog layout, a RelativeLayout holding one Button and two TextViews.
 * inflate builds the tree, and bind resolves the three children in order. If one cannot be found,
 * bind throws a NullPointerException naming the first such id. Otherwise the views are exposed as
 * final fields, and getRoot returns the RelativeLayout.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torravel.health.R;

public final class StopServerDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button downloadQNPlusBtn;

  @NonNull
  public final TextView tipTv;

  @NonNull
  public final TextView titleTv;

  private StopServerDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull Button downloadQNPlusBtn, @NonNull TextView tipTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.downloadQNPlusBtn = downloadQNPlusBtn;
    this.tipTv = tipTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StopServerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StopServerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.stop_server_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StopServerDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.downloadQNPlusBtn;
      Button downloadQNPlusBtn = ViewBindings.findChildViewById(rootView, id);
      if (downloadQNPlusBtn == null) {
        break missingId;
      }

      // Unlike the other lookups, this id is read from a different package's generated R class.
      // The lookup succeeds only if that value equals the id the tipTv view actually receives in
      // the inflated layout.
      id = com.dravanex.tian.R.id.tipTv;
      TextView tipTv = ViewBindings.findChildViewById(rootView, id);
      if (tipTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only after all three lookups return non-null. The cast throws ClassCastException
      // if the root is not a RelativeLayout.
      return new StopServerDialogBinding((RelativeLayout) rootView, downloadQNPlusBtn, tipTv,
          titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
