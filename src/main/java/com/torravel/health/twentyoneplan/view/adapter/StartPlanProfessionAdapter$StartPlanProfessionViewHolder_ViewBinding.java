/*
 * Binds a profession row holder's title, description text and selection ring to their views by id,
 * and nulls them on unbind. The healthRingView id must hold a ChooserRingView, or construction
 * throws.
 */
package com.torravel.health.twentyoneplan.view.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torravel.health.R;
import com.torravel.health.twentyoneplan.widget.ChooserRingView;

public class StartPlanProfessionAdapter$StartPlanProfessionViewHolder_ViewBinding implements Unbinder {
  private StartPlanProfessionAdapter.StartPlanProfessionViewHolder target;

  @UiThread
  public StartPlanProfessionAdapter$StartPlanProfessionViewHolder_ViewBinding(
      StartPlanProfessionAdapter.StartPlanProfessionViewHolder target, View source) {
    this.target = target;

    // The ids carry a work prefix while the fields do not, so this pairing is the only link
    // between them.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.workTitleTv, "field 'titleTv'", TextView.class);
    target.infoTv = Utils.findRequiredViewAsType(source, R.id.workInfoTv, "field 'infoTv'", TextView.class);
    target.ringView = Utils.findRequiredViewAsType(source, R.id.healthRingView, "field 'ringView'", ChooserRingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StartPlanProfessionAdapter.StartPlanProfessionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target here makes a second unbind throw.
    this.target = null;

    target.titleTv = null;
    target.infoTv = null;
    target.ringView = null;
  }
}
