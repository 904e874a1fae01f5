/*
 * Binds the delete_reason_item layout. bind searches the LinearLayout root for an ImageView, a
 * RelativeLayout, a TextView and an EditText, in that order, and builds the binding only when all
 * four exist. inflate creates the tree and hands its root to bind. The first missing child stops
 * the search and is named in a NullPointerException.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torravel.health.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DeleteReasonItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView noHelpIv;

  @NonNull
  public final RelativeLayout noHelpRl;

  @NonNull
  public final TextView noHelpTv;

  @NonNull
  public final EditText otherEt;

  /**
   * Private so that instances come only from bind, which guarantees all four children were found.
   */
  private DeleteReasonItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView noHelpIv,
      @NonNull RelativeLayout noHelpRl, @NonNull TextView noHelpTv, @NonNull EditText otherEt) {
    this.rootView = rootView;
    this.noHelpIv = noHelpIv;
    this.noHelpRl = noHelpRl;
    this.noHelpTv = noHelpTv;
    this.otherEt = otherEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteReasonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteReasonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns this item's own root, so bind receives the LinearLayout
    // and not parent.
    View root = inflater.inflate(R.layout.delete_reason_item, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent would make this addView throw
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteReasonItemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it names the child that was missing.
    missingId: {
      id = R.id.noHelpIv;
      ImageView noHelpIv = ViewBindings.findChildViewById(rootView, id);
      if (noHelpIv == null) {
        break missingId;
      }

      id = R.id.noHelpRl;
      RelativeLayout noHelpRl = ViewBindings.findChildViewById(rootView, id);
      if (noHelpRl == null) {
        break missingId;
      }

      id = R.id.noHelpTv;
      TextView noHelpTv = ViewBindings.findChildViewById(rootView, id);
      if (noHelpTv == null) {
        break missingId;
      }

      // Checked last, so a missing otherEt is reported only when the three earlier views are
      // present.
      id = R.id.otherEt;
      EditText otherEt = ViewBindings.findChildViewById(rootView, id);
      if (otherEt == null) {
        break missingId;
      }

      return new DeleteReasonItemBinding((LinearLayout) rootView, noHelpIv, noHelpRl, noHelpTv,
          otherEt);
    }
    // For example, if noHelpRl is absent, id holds R.id.noHelpRl and the message names that
    // entry's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
