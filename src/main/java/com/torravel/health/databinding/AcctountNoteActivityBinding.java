/*
 * Binds the acctount_note_activity layout, a RelativeLayout root holding a text view and a
 * RecyclerView. inflate builds the tree and passes it to bind, which finds both children by id in
 * turn and throws NullPointerException naming the first id it cannot find.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torravel.health.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AcctountNoteActivityBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final TextView noAccountTv;

  public final RecyclerView recyclerView;

  private AcctountNoteActivityBinding(RelativeLayout rootView,
      TextView noAccountTv, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.noAccountTv = noAccountTv;
    this.recyclerView = recyclerView;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is attached nowhere and gets no container layout
   * params.
   */
  public static AcctountNoteActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AcctountNoteActivityBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout's own root. Attaching, when
    // asked for, follows by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.acctount_note_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AcctountNoteActivityBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.noAccountTv;
      TextView noAccountTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noAccountTv == null) {
        break missingId;
      }

      // This id comes from com.dravanex.tian.R, not the app's own R, so the layout's list must
      // carry that id.
      id = com.dravanex.tian.R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Both lookups succeeded; the root cast to RelativeLayout fails with ClassCastException for
      // any other root type.
      return new AcctountNoteActivityBinding((RelativeLayout) rootView, noAccountTv, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
