/*
 * Binds the include_top_bar layout to public final fields: a RelativeLayout holding an ImageView,
 * an AppCompatImageView, a Button and a TextView. inflate creates the tree, and bind finds the
 * four children by id. It returns a binding only when all exist; otherwise it throws with the name
 * of the first missing id.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torravel.health.R;

public final class IncludeTopBarBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView btnBack;

  public final AppCompatImageView btnDel;

  public final Button btnOk;

  public final TextView tvDes;

  private IncludeTopBarBinding(RelativeLayout rootView, ImageView btnBack,
      AppCompatImageView btnDel, Button btnOk, TextView tvDes) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnDel = btnDel;
    this.btnOk = btnOk;
    this.tvDes = tvDes;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static IncludeTopBarBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static IncludeTopBarBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent lends the root its layout params without attaching it. Attaching is left to the
    // check below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.include_top_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static IncludeTopBarBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Checks run in the order btn_back, btn_del, btn_ok, tv_des. A break on any one skips the rest
    // and the return, so only the first missing id is reported.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_del;
      AppCompatImageView btnDel = ViewBindings.findChildViewById(rootView, id);
      if (btnDel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so binding a view that is not a RelativeLayout
      // throws ClassCastException here.
      return new IncludeTopBarBinding((RelativeLayout) rootView, btnBack, btnDel, btnOk, tvDes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
