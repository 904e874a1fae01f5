/*
 * Binds the contact_list_activity layout, a RelativeLayout root with a ListView, a TextView and a
 * QuickAlphabeticBar. bind finds the three children by id in order and constructs the binding only
 * when all exist, otherwise throwing with the first missing id's name.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torravel.health.R;
import com.torravel.health.user.view.widget.QuickAlphabeticBar;

public final class ContactListActivityBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ListView contactList;

  public final TextView fastPosition;

  public final QuickAlphabeticBar fastScroller;

  private ContactListActivityBinding(RelativeLayout rootView, ListView contactList,
      TextView fastPosition, QuickAlphabeticBar fastScroller) {
    this.rootView = rootView;
    this.contactList = contactList;
    this.fastPosition = fastPosition;
    this.fastScroller = fastScroller;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ContactListActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ContactListActivityBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Keeps attachToRoot false so bind receives this layout's RelativeLayout, then attaches by
    // hand if asked.
    View root = inflater.inflate(R.layout.contact_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ContactListActivityBinding bind(View rootView) {
    int id;
    missingId: {
      // XML ids with underscores map to camel-case fields: contact_list becomes contactList,
      // fast_position becomes fastPosition, and fast_scroller becomes fastScroller.
      id = R.id.contact_list;
      ListView contactList = ViewBindings.findChildViewById(rootView, id);
      if (contactList == null) {
        break missingId;
      }

      id = R.id.fast_position;
      TextView fastPosition = ViewBindings.findChildViewById(rootView, id);
      if (fastPosition == null) {
        break missingId;
      }

      id = R.id.fast_scroller;
      QuickAlphabeticBar fastScroller = ViewBindings.findChildViewById(rootView, id);
      if (fastScroller == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ContactListActivityBinding((RelativeLayout) rootView, contactList, fastPosition,
          fastScroller);
    }
    // Example: if contact_list is found but fast_position is not, the fast_scroller lookup never
    // runs and the message names fast_position.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
