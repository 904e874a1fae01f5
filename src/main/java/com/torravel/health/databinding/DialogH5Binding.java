/*
 * Binds the dialog_h5 layout. bind finds a RelativeLayout, a TextView and a RecyclerView under the
 * LinearLayout root and keeps them in final fields. inflate builds the tree and hands its root to
 * bind. The first two ids come from com.torravel.health.R. The recyclerView id comes from a fully
 * qualified R class in another package.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.torravel.health.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogH5Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout indexThreeRl;

  @NonNull
  public final TextView indexThreeTv;

  @NonNull
  public final RecyclerView recyclerView;

  private DialogH5Binding(@NonNull LinearLayout rootView, @NonNull RelativeLayout indexThreeRl,
      @NonNull TextView indexThreeTv, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.indexThreeRl = indexThreeRl;
    this.indexThreeTv = indexThreeTv;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogH5Binding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogH5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the dialog's own root as the value handed to bind.
    View root = inflater.inflate(R.layout.dialog_h5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogH5Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Searched first. A missing index_three_rl is reported even when the other two views are
      // absent too.
      id = R.id.index_three_rl;
      RelativeLayout indexThreeRl = ViewBindings.findChildViewById(rootView, id);
      if (indexThreeRl == null) {
        break missingId;
      }

      id = R.id.index_three_tv;
      TextView indexThreeTv = ViewBindings.findChildViewById(rootView, id);
      if (indexThreeTv == null) {
        break missingId;
      }

      // The lookup matches only if this R class's recyclerView id is the id carried by the view in
      // the layout.
      id = com.dravanex.tian.R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new DialogH5Binding((LinearLayout) rootView, indexThreeRl, indexThreeTv, recyclerView);
    }
    // Turns the id left after the break into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
