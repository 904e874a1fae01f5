/*
 * Binds protocol_activity: a LinearLayout root with one TextView and one Button, both required.
 * Either inflate first, which then binds, or call bind on a view inflated elsewhere from the same
 * layout.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torravel.health.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProtocolActivityBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView protocolTv;

  public final Button yolandaBtn;

  /**
   * Only bind calls this, after both lookups succeed, so neither field is ever null.
   */
  private ProtocolActivityBinding(LinearLayout rootView, TextView protocolTv, Button yolandaBtn) {
    this.rootView = rootView;
    this.protocolTv = protocolTv;
    this.yolandaBtn = yolandaBtn;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ProtocolActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ProtocolActivityBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent serves only for layout params here. Attaching happens in the next step, so bind
    // receives the root rather than the parent.
    View root = inflater.inflate(R.layout.protocol_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ProtocolActivityBinding bind(View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.protocolTv;
      TextView protocolTv = ViewBindings.findChildViewById(rootView, id);
      if (protocolTv == null) {
        break missingId;
      }

      id = R.id.yolandaBtn;
      Button yolandaBtn = ViewBindings.findChildViewById(rootView, id);
      if (yolandaBtn == null) {
        break missingId;
      }

      return new ProtocolActivityBinding((LinearLayout) rootView, protocolTv, yolandaBtn);
    }
    // If protocolTv is found but yolandaBtn is not, id still holds R.id.yolandaBtn, so the message
    // names the button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
