/*
 * Binds StartPlanChooseDataActivity's three view fields to the views of its layout and sends taps
 * on sureBtn to onClickSureBtn. unbind, which may run only once, nulls the fields and removes that
 * listener.
 */
package com.torravel.health.twentyoneplan.view.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torravel.health.R;
import com.torravel.health.other.widget.custombtntextview.SolidBgBtnTextView;

public class StartPlanChooseDataActivity_ViewBinding implements Unbinder {
  private StartPlanChooseDataActivity target;

  private View sureBtnClickView;

  /**
   * Roots the lookups at the window's decor view, so the layout must already be set before
   * binding.
   */
  public StartPlanChooseDataActivity_ViewBinding(StartPlanChooseDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StartPlanChooseDataActivity_ViewBinding(final StartPlanChooseDataActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup and cast is done in one call; a missing id or a view of the wrong type throws
    // IllegalStateException naming the field.
    target.tipIv = Utils.findRequiredViewAsType(source, R.id.tipIv, "field 'tipIv'", ImageView.class);
    target.dataRv = Utils.findRequiredViewAsType(source, R.id.dataRv, "field 'dataRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.sureBtn, "field 'sureBtn' and method 'onClickSureBtn'");
    target.sureBtn = Utils.castView(view, R.id.sureBtn, "field 'sureBtn'", SolidBgBtnTextView.class);
    sureBtnClickView = view;
    // Debounced, so a fast double tap on sureBtn runs onClickSureBtn only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSureBtn();
      }
    });
  }

  @Override
  public void unbind() {
    StartPlanChooseDataActivity target = this.target;
    // Throws if unbind has already run, since the first call clears target below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tipIv = null;
    target.dataRv = null;
    target.sureBtn = null;

    sureBtnClickView.setOnClickListener(null);
    sureBtnClickView = null;
  }
}
