/*
 * Wraps the delete_dialog layout, whose LinearLayout root must hold two Buttons with ids
 * sureDeleteBt and thinkMoreBt. inflate builds the tree, and bind checks for both buttons before
 * creating the binding.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torravel.health.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DeleteDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button sureDeleteBt;

  @NonNull
  public final Button thinkMoreBt;

  private DeleteDialogBinding(@NonNull LinearLayout rootView, @NonNull Button sureDeleteBt,
      @NonNull Button thinkMoreBt) {
    this.rootView = rootView;
    this.sureDeleteBt = sureDeleteBt;
    this.thinkMoreBt = thinkMoreBt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so nothing is attached and the caller decides where the root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the dialog's root view rather than parent.
    View root = inflater.inflate(R.layout.delete_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If sureDeleteBt is missing, the break leaves id at R.id.sureDeleteBt and thinkMoreBt is
      // never searched.
      id = R.id.sureDeleteBt;
      Button sureDeleteBt = ViewBindings.findChildViewById(rootView, id);
      if (sureDeleteBt == null) {
        break missingId;
      }

      id = R.id.thinkMoreBt;
      Button thinkMoreBt = ViewBindings.findChildViewById(rootView, id);
      if (thinkMoreBt == null) {
        break missingId;
      }

      // Both buttons were found, so the root is cast to LinearLayout and stored with them.
      return new DeleteDialogBinding((LinearLayout) rootView, sureDeleteBt, thinkMoreBt);
    }
    // Builds the exception message from the id left by the break, so it always names the first
    // missing button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
