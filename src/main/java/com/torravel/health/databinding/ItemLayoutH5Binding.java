/*
 * Binds the item_layout_h5 layout, a LinearLayout root holding one TextView, to the indexOneTv
 * field. inflate builds the tree, and bind finds the TextView by its index_one_tv id. If it is
 * absent, bind throws a NullPointerException with that resource name.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torravel.health.R;

public final class ItemLayoutH5Binding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView indexOneTv;

  private ItemLayoutH5Binding(LinearLayout rootView, TextView indexOneTv) {
    this.rootView = rootView;
    this.indexOneTv = indexOneTv;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemLayoutH5Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemLayoutH5Binding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent only shapes the root's layout params. Attaching happens on the next line when
    // requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_layout_h5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemLayoutH5Binding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.index_one_tv;
      TextView indexOneTv = ViewBindings.findChildViewById(rootView, id);
      if (indexOneTv == null) {
        break missingId;
      }

      // The root is cast, not searched, so it must be a LinearLayout or this line throws
      // ClassCastException.
      return new ItemLayoutH5Binding((LinearLayout) rootView, indexOneTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
