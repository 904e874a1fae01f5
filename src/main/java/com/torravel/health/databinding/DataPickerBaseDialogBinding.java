/*
 * Binds a dialog layout with a LinearLayout root containing buttonBar, cancelBtn, confirmBtn and
 * pickerContainer, which are looked up by ID in that order. The inflate overloads create the tree
 * detached and optionally attach it before calling bind. bind stops at the first view it cannot
 * find and throws a NullPointerException naming it. A binding is built only when all four are
 * found. dialogContainer is never searched for, because it is the root itself.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torravel.health.R;

public final class DataPickerBaseDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout buttonBar;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final Button confirmBtn;

  @NonNull
  public final LinearLayout dialogContainer;

  @NonNull
  public final LinearLayout pickerContainer;

  private DataPickerBaseDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout buttonBar, @NonNull Button cancelBtn, @NonNull Button confirmBtn,
      @NonNull LinearLayout dialogContainer, @NonNull LinearLayout pickerContainer) {
    this.rootView = rootView;
    this.buttonBar = buttonBar;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.dialogContainer = dialogContainer;
    this.pickerContainer = pickerContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataPickerBaseDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataPickerBaseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.data_picker_base_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataPickerBaseDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that, on a break, it names the view being searched. The
      // message below then reports that view.
      id = R.id.buttonBar;
      RelativeLayout buttonBar = ViewBindings.findChildViewById(rootView, id);
      if (buttonBar == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      Button confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      // dialogContainer is the root cast to LinearLayout, so it and getRoot return the same
      // object. No ID search is done for it, and a root of another type fails here with a
      // ClassCastException.
      LinearLayout dialogContainer = (LinearLayout) rootView;

      id = R.id.pickerContainer;
      LinearLayout pickerContainer = ViewBindings.findChildViewById(rootView, id);
      if (pickerContainer == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as dialogContainer.
      return new DataPickerBaseDialogBinding((LinearLayout) rootView, buttonBar, cancelBtn,
          confirmBtn, dialogContainer, pickerContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
