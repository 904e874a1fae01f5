/*
 * Binds the food_quick_choose_dialog layout, a RelativeLayout root with three EditTexts, four
 * TextViews, an ImageView and a plain View, to a holder exposing all nine. The inflate overloads
 * inflate the layout and then call bind. bind checks the nine ids in the order of the fields and
 * throws at the first one that is missing, so a returned holder never has a null field.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torravel.health.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FoodQuickChooseDialogBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final EditText calorykjEd;

  public final ImageView deleteIv;

  public final TextView dialogTitle;

  public final TextView dialogUnit;

  public final TextView expectIntakeCal;

  public final TextView foodName;

  public final EditText kcalEt;

  /**
   * Declared as a plain View, so a view of any type with this id satisfies the lookup.
   */
  public final View line;

  public final EditText nameEd;

  private FoodQuickChooseDialogBinding(RelativeLayout rootView,
      EditText calorykjEd, ImageView deleteIv, TextView dialogTitle,
      TextView dialogUnit, TextView expectIntakeCal, TextView foodName,
      EditText kcalEt, View line, EditText nameEd) {
    this.rootView = rootView;
    this.calorykjEd = calorykjEd;
    this.deleteIv = deleteIv;
    this.dialogTitle = dialogTitle;
    this.dialogUnit = dialogUnit;
    this.expectIntakeCal = expectIntakeCal;
    this.foodName = foodName;
    this.kcalEt = kcalEt;
    this.line = line;
    this.nameEd = nameEd;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FoodQuickChooseDialogBinding inflate(LayoutInflater inflater) {
    // The single-argument form inflates with no parent and no attachment, leaving the caller to
    // place the root.
    return inflate(inflater, null, false);
  }

  public static FoodQuickChooseDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attachment happens after inflation through addView, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.food_quick_choose_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FoodQuickChooseDialogBinding bind(View rootView) {
    int id;
    // Every step assigns id before searching, so a break leaves id at the child that was not
    // found. If only nameEd were absent, the eight earlier lookups would succeed and the message
    // would name R.id.nameEd.
    missingId: {
      id = R.id.calorykjEd;
      EditText calorykjEd = ViewBindings.findChildViewById(rootView, id);
      if (calorykjEd == null) {
        break missingId;
      }

      id = R.id.deleteIv;
      ImageView deleteIv = ViewBindings.findChildViewById(rootView, id);
      if (deleteIv == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.dialogUnit;
      TextView dialogUnit = ViewBindings.findChildViewById(rootView, id);
      if (dialogUnit == null) {
        break missingId;
      }

      id = R.id.expectIntakeCal;
      TextView expectIntakeCal = ViewBindings.findChildViewById(rootView, id);
      if (expectIntakeCal == null) {
        break missingId;
      }

      id = R.id.foodName;
      TextView foodName = ViewBindings.findChildViewById(rootView, id);
      if (foodName == null) {
        break missingId;
      }

      id = R.id.kcalEt;
      EditText kcalEt = ViewBindings.findChildViewById(rootView, id);
      if (kcalEt == null) {
        break missingId;
      }

      id = R.id.line;
      // This lookup is typed View, so unlike the other steps no cast to a narrower widget type can
      // fail here.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.nameEd;
      EditText nameEd = ViewBindings.findChildViewById(rootView, id);
      if (nameEd == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new FoodQuickChooseDialogBinding((RelativeLayout) rootView, calorykjEd, deleteIv,
          dialogTitle, dialogUnit, expectIntakeCal, foodName, kcalEt, line, nameEd);
    }
    // The message is the fixed text followed by the resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
