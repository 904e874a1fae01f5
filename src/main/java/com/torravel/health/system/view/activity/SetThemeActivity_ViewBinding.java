/*
 * Finds the colour list RecyclerView by id in the activity's view tree and assigns it to
 * SetThemeActivity.recyclerView. unbind clears that field.
 */
package com.torravel.health.system.view.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torravel.health.R;

public class SetThemeActivity_ViewBinding implements Unbinder {
  private SetThemeActivity target;

  public SetThemeActivity_ViewBinding(SetThemeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetThemeActivity_ViewBinding(SetThemeActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.set_theme_recView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SetThemeActivity target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
