/*
 * Wraps the inflated measure_record_diet_activity layout and holds a typed, final reference to its
 * RelativeLayout root and to sixteen views found under it. Both inflate overloads end in bind,
 * which is the only place an instance is built. bind looks up every view id in a fixed order and
 * calls the private constructor only after all of them are found. A missing view stops binding at
 * the first absent id and raises a NullPointerException naming that id's resource name, so a
 * caller gets either a fully filled binding or none.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torravel.health.R;
import com.torravel.health.measure.widget.WheelMenu;
import com.torravel.health.other.widget.imageview.CircleImageView;

public final class MeasureRecordDietActivityBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts the view it is given to
   * RelativeLayout, so a root of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View buttonTopLine;

  @NonNull
  public final Button cancelBtn;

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
  public final CircleImageView pictureIv;

  @NonNull
  public final LinearLayout pictureManageLy;

  @NonNull
  public final TextView searchFoodBank;

  @NonNull
  public final Button sureBtn;

  @NonNull
  public final LinearLayout takePictureLy;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView unitTv;

  @NonNull
  public final FrameLayout wheelFly;

  @NonNull
  public final WheelMenu wheelView;

  /**
   * Private, so bind is the sole caller; bind passes only views it has already null-checked, so
   * every public field is non-null for the object's whole life.
   */
  private MeasureRecordDietActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull View buttonTopLine, @NonNull Button cancelBtn, @NonNull View divideView,
      @NonNull EditText kcalEt, @NonNull TextView kcalNameTv, @NonNull EditText nameEt,
      @NonNull TextView nameTv, @NonNull CircleImageView pictureIv,
      @NonNull LinearLayout pictureManageLy, @NonNull TextView searchFoodBank,
      @NonNull Button sureBtn, @NonNull LinearLayout takePictureLy, @NonNull TextView titleTv,
      @NonNull TextView unitTv, @NonNull FrameLayout wheelFly, @NonNull WheelMenu wheelView) {
    this.rootView = rootView;
    this.buttonTopLine = buttonTopLine;
    this.cancelBtn = cancelBtn;
    this.divideView = divideView;
    this.kcalEt = kcalEt;
    this.kcalNameTv = kcalNameTv;
    this.nameEt = nameEt;
    this.nameTv = nameTv;
    this.pictureIv = pictureIv;
    this.pictureManageLy = pictureManageLy;
    this.searchFoodBank = searchFoodBank;
    this.sureBtn = sureBtn;
    this.takePictureLy = takePictureLy;
    this.titleTv = titleTv;
    this.unitTv = unitTv;
    this.wheelFly = wheelFly;
    this.wheelView = wheelView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeasureRecordDietActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching; with no parent, the layout
    // attributes on the root element are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeasureRecordDietActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params from it.
    // Attaching is left false here and done by hand below, so the returned view is always the
    // layout root, not the parent.
    View root = inflater.inflate(R.layout.measure_record_diet_activity, parent, false);
    // When attachToParent is true, a non-null parent is required, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeasureRecordDietActivityBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding the first id that
    // was not found; reaching the return means all sixteen were present. For example, if both
    // kcalEt and wheelView are absent, the break happens at kcalEt and only that name is reported.
    missingId: {
      id = R.id.buttonTopLine;
      View buttonTopLine = ViewBindings.findChildViewById(rootView, id);
      if (buttonTopLine == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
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

      id = R.id.pictureIv;
      CircleImageView pictureIv = ViewBindings.findChildViewById(rootView, id);
      if (pictureIv == null) {
        break missingId;
      }

      id = R.id.pictureManageLy;
      LinearLayout pictureManageLy = ViewBindings.findChildViewById(rootView, id);
      if (pictureManageLy == null) {
        break missingId;
      }

      id = R.id.searchFoodBank;
      TextView searchFoodBank = ViewBindings.findChildViewById(rootView, id);
      if (searchFoodBank == null) {
        break missingId;
      }

      id = R.id.sureBtn;
      Button sureBtn = ViewBindings.findChildViewById(rootView, id);
      if (sureBtn == null) {
        break missingId;
      }

      id = R.id.takePictureLy;
      LinearLayout takePictureLy = ViewBindings.findChildViewById(rootView, id);
      if (takePictureLy == null) {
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

      id = R.id.wheelFly;
      FrameLayout wheelFly = ViewBindings.findChildViewById(rootView, id);
      if (wheelFly == null) {
        break missingId;
      }

      id = R.id.wheelView;
      WheelMenu wheelView = ViewBindings.findChildViewById(rootView, id);
      if (wheelView == null) {
        break missingId;
      }

      // Reached only when no lookup broke out; the cast to RelativeLayout is the only type check
      // on the root itself.
      return new MeasureRecordDietActivityBinding((RelativeLayout) rootView, buttonTopLine,
          cancelBtn, divideView, kcalEt, kcalNameTv, nameEt, nameTv, pictureIv, pictureManageLy,
          searchFoodBank, sureBtn, takePictureLy, titleTv, unitTv, wheelFly, wheelView);
    }
    // Runs only on the failure path and turns the numeric id into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
