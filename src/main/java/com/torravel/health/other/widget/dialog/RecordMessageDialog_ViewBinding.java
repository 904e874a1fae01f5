/*
 * Binds the ruler view of the record dialog on top of the base dialog's bindings and clears it on
 * unbind. The one-argument constructor uses the window's decor view as the root for the lookup.
 */
package com.torravel.health.other.widget.dialog;

import android.view.View;

import butterknife.internal.Utils;

import com.torravel.health.R;
import com.torravel.health.other.widget.ruleview.RulerView;

public class RecordMessageDialog_ViewBinding extends BaseCustomDialog_ViewBinding {
  private RecordMessageDialog target;

  public RecordMessageDialog_ViewBinding(RecordMessageDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public RecordMessageDialog_ViewBinding(RecordMessageDialog target, View source) {
    super(target, source);

    this.target = target;

    target.rulerView = Utils.findRequiredViewAsType(source, R.id.rulerView, "field 'rulerView'", RulerView.class);
  }

  @Override
  public void unbind() {
    RecordMessageDialog target = this.target;
    // A repeated unbind throws rather than clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rulerView = null;

    // This class's field is cleared before the base bindings are released.
    super.unbind();
  }
}
