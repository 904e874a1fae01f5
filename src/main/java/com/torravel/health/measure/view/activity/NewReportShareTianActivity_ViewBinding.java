/*
 * Binds the share screen's views and click handlers, and releases them again. The constructor
 * looks up each required view in the source view, assigns it to the activity's fields, and
 * attaches click listeners that call onClickShare and onClickSave. unbind clears those fields and
 * listeners and can be called only once.
 */
package com.torravel.health.measure.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torravel.health.R;

public class NewReportShareTianActivity_ViewBinding implements Unbinder {
  private NewReportShareTianActivity target;

  /**
   * Holds the share button so unbind can detach its listener after the activity's field has been
   * cleared.
   */
  private View view7f0904a0;

  private View view7f09045b;

  public NewReportShareTianActivity_ViewBinding(NewReportShareTianActivity target) {
    // Uses the window's decor view as the root, so every view id is looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public NewReportShareTianActivity_ViewBinding(final NewReportShareTianActivity target,
                                                View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, so a layout change that drops
    // a button fails at bind time instead of later.
    view = Utils.findRequiredView(source, R.id.shareButton, "field 'shareButton' and method 'onClickShare'");
    target.shareButton = Utils.castView(view, R.id.shareButton, "field 'shareButton'", Button.class);
    view7f0904a0 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, which keeps quick double taps from
    // creating the image twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShare();
      }
    });
    view = Utils.findRequiredView(source, R.id.saveButton, "field 'saveButton' and method 'onClickSave'");
    target.saveButton = Utils.castView(view, R.id.saveButton, "field 'saveButton'", Button.class);
    view7f09045b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSave();
      }
    });
    target.dataContainer = Utils.findRequiredViewAsType(source, R.id.dataContainerView, "field 'dataContainer'", FrameLayout.class);
    target.bottomBar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'bottomBar'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NewReportShareTianActivity target = this.target;
    // A second unbind call fails here, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shareButton = null;
    target.saveButton = null;
    target.dataContainer = null;
    target.bottomBar = null;

    view7f0904a0.setOnClickListener(null);
    view7f0904a0 = null;
    view7f09045b.setOnClickListener(null);
    view7f09045b = null;
  }
}
