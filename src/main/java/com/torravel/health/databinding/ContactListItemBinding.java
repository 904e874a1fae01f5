/*
 * Resolves the five children of the contact_list_item layout under a RelativeLayout root: three
 * TextViews, a Button and an ImageView. Either inflate overload produces the tree and passes it to
 * bind, which looks the ids up in order. bind returns a binding only when every view was found.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torravel.health.R;

public final class ContactListItemBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final TextView alpha;

  public final Button invitationBtn;

  public final TextView name;

  public final TextView number;

  public final ImageView qcb;

  /**
   * Called only from bind with five non-null views, so no field here needs a null check.
   */
  private ContactListItemBinding(RelativeLayout rootView, TextView alpha, Button invitationBtn,
      TextView name, TextView number, ImageView qcb) {
    this.rootView = rootView;
    this.alpha = alpha;
    this.invitationBtn = invitationBtn;
    this.name = name;
    this.number = number;
    this.qcb = qcb;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ContactListItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used for layout params; it is touched through addView only when attachToParent is
   * true, and then it must be non-null.
   */
  public static ContactListItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.contact_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ContactListItemBinding bind(View rootView) {
    int id;
    missingId: {
      // Ids are looked up below rootView, not on it, so a descendant with this id is matched but
      // the root itself would not be.
      id = R.id.alpha;
      TextView alpha = ViewBindings.findChildViewById(rootView, id);
      if (alpha == null) {
        break missingId;
      }

      id = R.id.invitationBtn;
      Button invitationBtn = ViewBindings.findChildViewById(rootView, id);
      if (invitationBtn == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.qcb;
      ImageView qcb = ViewBindings.findChildViewById(rootView, id);
      if (qcb == null) {
        break missingId;
      }

      // Only reached with all five views present.
      return new ContactListItemBinding((RelativeLayout) rootView, alpha, invitationBtn, name,
          number, qcb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
