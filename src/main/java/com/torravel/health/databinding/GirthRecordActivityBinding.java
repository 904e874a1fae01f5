/*
 * Binds the girth_record_activity layout: a confirm button and a RecyclerView under a
 * RelativeLayout root. inflate parses the layout and hands the root to bind, which resolves both
 * children and returns a holder. If either child is absent, bind throws a NullPointerException
 * naming that id. The caller then shows getRoot and fills the list through girthRecordRv.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.torravel.health.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GirthRecordActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button confirmBtn;

  /**
   * A RecyclerView from androidx; the caller still has to give it a layout manager and an adapter
   * before it shows anything.
   */
  @NonNull
  public final RecyclerView girthRecordRv;

  private GirthRecordActivityBinding(@NonNull RelativeLayout rootView, @NonNull Button confirmBtn,
      @NonNull RecyclerView girthRecordRv) {
    this.rootView = rootView;
    this.confirmBtn = confirmBtn;
    this.girthRecordRv = girthRecordRv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GirthRecordActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GirthRecordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the parent's params apply; the explicit addView below
    // attaches it, and a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.girth_record_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GirthRecordActivityBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.confirmBtn;
      Button confirmBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      // The resource id is girth_record_Rv, mixing an underscore and a capital; the field name is
      // its camel-case form girthRecordRv.
      id = R.id.girth_record_Rv;
      RecyclerView girthRecordRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (girthRecordRv == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, the type getRoot returns.
      return new GirthRecordActivityBinding((RelativeLayout) rootView, confirmBtn, girthRecordRv);
    }
    // If the button is found but the list is not, id holds R.id.girth_record_Rv and the message
    // names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
