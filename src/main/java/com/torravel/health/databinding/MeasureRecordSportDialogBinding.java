/*
 * Wraps the inflated measure_record_sport_dialog layout, giving typed references to ten views
 * under a RelativeLayout root. The inflate overloads funnel into bind, which finds each view by id
 * in a set order. It constructs the binding only when all ten exist; otherwise it throws a
 * NullPointerException naming the first id not found.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torravel.health.R;

public final class MeasureRecordSportDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView aerobicExeIv;

  @NonNull
  public final ImageView anAerobicExeIv;

  @NonNull
  public final View divideView;

  @NonNull
  public final EditText kcalEt;

  @NonNull
  public final TextView kcalNameTv;

  @NonNull
  public final EditText nameEt;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView searchFoodBank;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView unitTv;

  /**
   * Only bind calls this, after checking each view against null, so all fields are set and
   * non-null.
   */
  private MeasureRecordSportDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView aerobicExeIv, @NonNull ImageView anAerobicExeIv,
      @NonNull View divideView, @NonNull EditText kcalEt, @NonNull TextView kcalNameTv,
      @NonNull EditText nameEt, @NonNull TextView nameTv, @NonNull TextView searchFoodBank,
      @NonNull TextView titleTv, @NonNull TextView unitTv) {
    this.rootView = rootView;
    this.aerobicExeIv = aerobicExeIv;
    this.anAerobicExeIv = anAerobicExeIv;
    this.divideView = divideView;
    this.kcalEt = kcalEt;
    this.kcalNameTv = kcalNameTv;
    this.nameEt = nameEt;
    this.nameTv = nameTv;
    this.searchFoodBank = searchFoodBank;
    this.titleTv = titleTv;
    this.unitTv = unitTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeasureRecordSportDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeasureRecordSportDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive the root's layout params
    // from the parent without adding the root. The addView below does the adding when asked, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.measure_record_sport_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeasureRecordSportDialogBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    // The labeled block is exited at the first lookup that returns null, leaving id set to that
    // view's id. For example, a layout lacking anAerobicExeIv stops on the second lookup, and
    // later ids are never checked.
    missingId: {
      id = R.id.aerobicExeIv;
      ImageView aerobicExeIv = ViewBindings.findChildViewById(rootView, id);
      if (aerobicExeIv == null) {
        break missingId;
      }

      id = R.id.anAerobicExeIv;
      ImageView anAerobicExeIv = ViewBindings.findChildViewById(rootView, id);
      if (anAerobicExeIv == null) {
        break missingId;
      }

      id = R.id.divideView;
      View divideView = ViewBindings.findChildViewById(rootView, id);
      if (divideView == null) {
        break missingId;
      }

      id = R.id.kcalEt;
      EditText kcalEt = ViewBindings.findChildViewById(rootView, id);
      if (kcalEt == null) {
        break missingId;
      }

      id = R.id.kcalNameTv;
      TextView kcalNameTv = ViewBindings.findChildViewById(rootView, id);
      if (kcalNameTv == null) {
        break missingId;
      }

      id = R.id.nameEt;
      EditText nameEt = ViewBindings.findChildViewById(rootView, id);
      if (nameEt == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.searchFoodBank;
      TextView searchFoodBank = ViewBindings.findChildViewById(rootView, id);
      if (searchFoodBank == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.unitTv;
      TextView unitTv = ViewBindings.findChildViewById(rootView, id);
      if (unitTv == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so binding a view of another type throws
      // ClassCastException even when all ten views are found.
      return new MeasureRecordSportDialogBinding((RelativeLayout) rootView, aerobicExeIv,
          anAerobicExeIv, divideView, kcalEt, kcalNameTv, nameEt, nameTv, searchFoodBank, titleTv,
          unitTv);
    }
    // Resolved only on failure, from the id left by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
