/*
 * Binds the storage_data_distribution_dialog layout, whose RelativeLayout root holds two
 * RecyclerViews, four TextViews and a plain View. bind looks up each one by id in field order. The
 * private constructor stores them only once all seven are found, so every public field is non-null
 * for the life of the binding. The binding adds no behaviour beyond looking up the views and
 * exposing them.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torravel.health.R;

public final class StorageDataDistributionDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView chooseDataTip;

  @NonNull
  public final TextView chooseUserTip;

  @NonNull
  public final RecyclerView datasLv;

  /**
   * Declared only as View, so any view class placed under this id satisfies the lookup.
   */
  @NonNull
  public final View lvDivider;

  @NonNull
  public final TextView storageDisTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final RecyclerView usersLv;

  private StorageDataDistributionDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView chooseDataTip, @NonNull TextView chooseUserTip,
      @NonNull RecyclerView datasLv, @NonNull View lvDivider, @NonNull TextView storageDisTv,
      @NonNull TextView titleTv, @NonNull RecyclerView usersLv) {
    this.rootView = rootView;
    this.chooseDataTip = chooseDataTip;
    this.chooseUserTip = chooseUserTip;
    this.datasLv = datasLv;
    this.lvDivider = lvDivider;
    this.storageDisTv = storageDisTv;
    this.titleTv = titleTv;
    this.usersLv = usersLv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StorageDataDistributionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StorageDataDistributionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while leaving attachment to the flag gives the root layout params from
    // that parent. If the flag is true and the parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.storage_data_distribution_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StorageDataDistributionDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each of the seven lookups sets id before searching, so a break leaves id on the failed view.
    // For example, if both tips and datasLv are found but lvDivider is not, the message names
    // lvDivider.
    missingId: {
      id = R.id.chooseDataTip;
      TextView chooseDataTip = ViewBindings.findChildViewById(rootView, id);
      if (chooseDataTip == null) {
        break missingId;
      }

      id = R.id.chooseUserTip;
      TextView chooseUserTip = ViewBindings.findChildViewById(rootView, id);
      if (chooseUserTip == null) {
        break missingId;
      }

      id = R.id.datasLv;
      RecyclerView datasLv = ViewBindings.findChildViewById(rootView, id);
      if (datasLv == null) {
        break missingId;
      }

      id = R.id.lvDivider;
      View lvDivider = ViewBindings.findChildViewById(rootView, id);
      if (lvDivider == null) {
        break missingId;
      }

      id = R.id.storageDisTv;
      TextView storageDisTv = ViewBindings.findChildViewById(rootView, id);
      if (storageDisTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.usersLv;
      RecyclerView usersLv = ViewBindings.findChildViewById(rootView, id);
      if (usersLv == null) {
        break missingId;
      }

      // The root is cast rather than searched, so bind must be given the RelativeLayout the layout
      // inflates to, not one of its children.
      return new StorageDataDistributionDialogBinding((RelativeLayout) rootView, chooseDataTip,
          chooseUserTip, datasLv, lvDivider, storageDisTv, titleTv, usersLv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
