/*
 * Binds the icon, name and value views of a history row into the holder's fields, and nulls them
 * on unbind; each id must exist in the row layout with the stated type, or construction throws.
 */
package com.torravel.health.measure.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torravel.health.R;

public class HistoryDataAdapter$HistoryItemViewHolder_ViewBinding implements Unbinder {
  private HistoryDataAdapter.HistoryItemViewHolder target;

  public HistoryDataAdapter$HistoryItemViewHolder_ViewBinding(HistoryDataAdapter.HistoryItemViewHolder target,
      View source) {
    this.target = target;

    target.logoIv = Utils.findRequiredViewAsType(source, R.id.logoIv, "field 'logoIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.valueTv = Utils.findRequiredViewAsType(source, R.id.valueTv, "field 'valueTv'", TextView.class);
  }

  @Override
  public void unbind() {
    HistoryDataAdapter.HistoryItemViewHolder target = this.target;
    // Once cleared, target stays null, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logoIv = null;
    target.nameTv = null;
    target.valueTv = null;
  }
}
