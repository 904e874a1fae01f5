/*
 * Binds ShareChoseActivity's RecyclerView for Butterknife from a root view, by default the
 * window's decor view, and clears it on unbind.
 */
package com.torravel.health.measure.view.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torravel.health.R;

public class ShareChoseActivity_ViewBinding implements Unbinder {
  private ShareChoseActivity target;

  public ShareChoseActivity_ViewBinding(ShareChoseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShareChoseActivity_ViewBinding(ShareChoseActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.shareChose_recView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShareChoseActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
