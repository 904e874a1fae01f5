package com.torravel.health.system.view.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torravel.health.R;
import com.torravel.health.other.widget.shadowlayout.ShadowLayout;

/**
 * Binds only the shadow layout; the card's other views are created in code rather than looked up.
 */
public class IndividualImageAdapter$SimpleViewHolder_ViewBinding implements Unbinder {
  private IndividualImageAdapter.SimpleViewHolder target;

  public IndividualImageAdapter$SimpleViewHolder_ViewBinding(
      IndividualImageAdapter.SimpleViewHolder target, View source) {
    this.target = target;

    target.shadowLayout = Utils.findRequiredViewAsType(source, R.id.shadowLayout, "field 'shadowLayout'", ShadowLayout.class);
  }

  /**
   * Nulls shadowLayout. This may run once; a second call throws.
   */
  @Override
  public void unbind() {
    IndividualImageAdapter.SimpleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shadowLayout = null;
  }
}
