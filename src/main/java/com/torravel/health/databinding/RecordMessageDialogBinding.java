/*
 * Binds record_message_dialog, a LinearLayout whose one required child is a RulerView; inflate
 * builds the tree and bind fetches the ruler by id.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.torravel.health.R;
import com.torravel.health.other.widget.ruleview.RulerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecordMessageDialogBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Never null on a constructed binding, since bind throws before construction when the ruler is
   * absent.
   */
  public final RulerView rulerView;

  private RecordMessageDialogBinding(LinearLayout rootView, RulerView rulerView) {
    this.rootView = rootView;
    this.rulerView = rulerView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static RecordMessageDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RecordMessageDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attaching is done by addView below, not by the inflater, so bind receives the dialog root.
    View root = inflater.inflate(R.layout.record_message_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RecordMessageDialogBinding bind(View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.rulerView;
      RulerView rulerView = ViewBindings.findChildViewById(rootView, id);
      if (rulerView == null) {
        break missingId;
      }

      return new RecordMessageDialogBinding((LinearLayout) rootView, rulerView);
    }
    // With a single lookup, id can only be R.id.rulerView here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
