/*
 * Binds the delete_account_activity layout. inflate builds the tree, and bind finds five required
 * children before wrapping them with the LinearLayout root: a LinearLayout, a Button, two
 * TextViews and a RecyclerView. The layout and reasonTv use com.torravel.health.R. The other four
 * ids come from the R class imported above, so each lookup matches only when that id is the one
 * used in the layout.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.dravanex.tian.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DeleteAccountActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomLl;

  @NonNull
  public final Button logoutBtn;

  @NonNull
  public final TextView reasonTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tipTv;

  private DeleteAccountActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomLl, @NonNull Button logoutBtn, @NonNull TextView reasonTv,
      @NonNull RecyclerView recyclerView, @NonNull TextView tipTv) {
    this.rootView = rootView;
    this.bottomLl = bottomLl;
    this.logoutBtn = logoutBtn;
    this.reasonTv = reasonTv;
    this.recyclerView = recyclerView;
    this.tipTv = tipTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteAccountActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteAccountActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the call returns the layout root itself. parent only supplies layout
    // parameters until addView below.
    View root = inflater.inflate(com.torravel.health.R.layout.delete_account_activity, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteAccountActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order, and the first null result ends the block with id set to that
      // child's id.
      id = R.id.bottomLl;
      LinearLayout bottomLl = ViewBindings.findChildViewById(rootView, id);
      if (bottomLl == null) {
        break missingId;
      }

      id = R.id.logoutBtn;
      Button logoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (logoutBtn == null) {
        break missingId;
      }

      id = com.torravel.health.R.id.reasonTv;
      TextView reasonTv = ViewBindings.findChildViewById(rootView, id);
      if (reasonTv == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tipTv;
      TextView tipTv = ViewBindings.findChildViewById(rootView, id);
      if (tipTv == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout and is reached only when all five
      // children exist.
      return new DeleteAccountActivityBinding((LinearLayout) rootView, bottomLl, logoutBtn, reasonTv,
          recyclerView, tipTv);
    }
    // getResourceName turns the failed id back into a package:type/name string. If only tipTv is
    // absent, the message ends with id/tipTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
