/*
 * Holds typed references to the children of the baby_measure_input_clothes_dialog layout, under a
 * RelativeLayout root. The children are a title, a divider view, and for each of jacket, shoes and
 * trousers an EditText and two TextViews. inflate builds the layout and passes its root to bind.
 * bind resolves all eleven children in a fixed order and constructs the object only when every one
 * is present, so callers can read the three EditTexts without null checks.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torravel.health.R;

public final class BabyMeasureInputClothesDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View divideView;

  @NonNull
  public final EditText jacketEt;

  @NonNull
  public final TextView jacketTv;

  @NonNull
  public final TextView jacketTvUnitTv;

  @NonNull
  public final EditText shoesEt;

  @NonNull
  public final TextView shoesTv;

  @NonNull
  public final TextView shoesTvUnitTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final EditText trousersEt;

  @NonNull
  public final TextView trousersTv;

  @NonNull
  public final TextView trousersTvUnitTv;

  /**
   * Private; bind is the only caller and passes arguments it has already checked for null. The
   * argument order must match the new call in bind, where the eleven children follow the root.
   */
  private BabyMeasureInputClothesDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull View divideView, @NonNull EditText jacketEt, @NonNull TextView jacketTv,
      @NonNull TextView jacketTvUnitTv, @NonNull EditText shoesEt, @NonNull TextView shoesTv,
      @NonNull TextView shoesTvUnitTv, @NonNull TextView titleTv, @NonNull EditText trousersEt,
      @NonNull TextView trousersTv, @NonNull TextView trousersTvUnitTv) {
    this.rootView = rootView;
    this.divideView = divideView;
    this.jacketEt = jacketEt;
    this.jacketTv = jacketTv;
    this.jacketTvUnitTv = jacketTvUnitTv;
    this.shoesEt = shoesEt;
    this.shoesTv = shoesTv;
    this.shoesTvUnitTv = shoesTvUnitTv;
    this.titleTv = titleTv;
    this.trousersEt = trousersEt;
    this.trousersTv = trousersTv;
    this.trousersTvUnitTv = trousersTvUnitTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BabyMeasureInputClothesDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BabyMeasureInputClothesDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is present, it only supplies layout params for the root. The attaching is done
    // separately by addView, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.baby_measure_input_clothes_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BabyMeasureInputClothesDialogBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    // A break leaves this block with id naming the lookup that failed. For example, if shoesEt is
    // missing, the four lookups before it have succeeded, id is R.id.shoesEt, and no later view is
    // searched.
    missingId: {
      id = R.id.divideView;
      // The divider is bound as a plain View, so a view of any class under this id is accepted.
      View divideView = ViewBindings.findChildViewById(rootView, id);
      if (divideView == null) {
        break missingId;
      }

      id = R.id.jacketEt;
      EditText jacketEt = ViewBindings.findChildViewById(rootView, id);
      if (jacketEt == null) {
        break missingId;
      }

      id = R.id.jacketTv;
      TextView jacketTv = ViewBindings.findChildViewById(rootView, id);
      if (jacketTv == null) {
        break missingId;
      }

      id = R.id.jacketTvUnitTv;
      TextView jacketTvUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (jacketTvUnitTv == null) {
        break missingId;
      }

      id = R.id.shoesEt;
      EditText shoesEt = ViewBindings.findChildViewById(rootView, id);
      if (shoesEt == null) {
        break missingId;
      }

      id = R.id.shoesTv;
      TextView shoesTv = ViewBindings.findChildViewById(rootView, id);
      if (shoesTv == null) {
        break missingId;
      }

      id = R.id.shoesTvUnitTv;
      TextView shoesTvUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (shoesTvUnitTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.trousersEt;
      EditText trousersEt = ViewBindings.findChildViewById(rootView, id);
      if (trousersEt == null) {
        break missingId;
      }

      id = R.id.trousersTv;
      TextView trousersTv = ViewBindings.findChildViewById(rootView, id);
      if (trousersTv == null) {
        break missingId;
      }

      id = R.id.trousersTvUnitTv;
      TextView trousersTvUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (trousersTvUnitTv == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new BabyMeasureInputClothesDialogBinding((RelativeLayout) rootView, divideView, jacketEt,
          jacketTv, jacketTvUnitTv, shoesEt, shoesTv, shoesTvUnitTv, titleTv, trousersEt,
          trousersTv, trousersTvUnitTv);
    }
    // getResourceName yields the full package:type/entry name for the message, and it throws
    // Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
