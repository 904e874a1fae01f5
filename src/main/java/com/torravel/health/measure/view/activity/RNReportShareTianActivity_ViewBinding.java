/*
 * Connects the Tian share screen's views to RNReportShareTianActivity: two buttons with click
 * handlers and two containers. Each lookup is required, so the constructor fails when an id is
 * absent or a view has another type, e.g. if dataContainerView is not a FrameLayout.
 */
package com.torravel.health.measure.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravanex.tian.R;

/**
 * Written from RNReportShareTianActivity$$ViewBinder for the ButterKnife 8 runtime: binds the two
 * buttons (clicks to onClickShare and onClickSave), the data container and the bottom bar; unbind
 * clears the fields only.
 */
public class RNReportShareTianActivity_ViewBinding implements Unbinder {
  private RNReportShareTianActivity target;

  public RNReportShareTianActivity_ViewBinding(RNReportShareTianActivity target) {
    // Looks through the window's decor view, so call it only after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public RNReportShareTianActivity_ViewBinding(final RNReportShareTianActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.shareButton, "field 'shareButton' and method 'onClickShare'");
    target.shareButton = Utils.castView(view, R.id.shareButton, "field 'shareButton'", Button.class);
    // DebouncingOnClickListener drops a tap that follows another bound tap before the main
    // thread's next posted task runs, so one quick double tap cannot fire both share and save.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickShare();
      }
    });
    view = Utils.findRequiredView(source, R.id.saveButton, "field 'saveButton' and method 'onClickSave'");
    target.saveButton = Utils.castView(view, R.id.saveButton, "field 'saveButton'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickSave();
      }
    });
    // The field dataContainer is filled from the id dataContainerView; the names differ, so the
    // layout must keep that id.
    target.dataContainer = Utils.findRequiredViewAsType(source, R.id.dataContainerView, "field 'dataContainer'", FrameLayout.class);
    target.bottomBar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'bottomBar'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RNReportShareTianActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shareButton = null;
    target.saveButton = null;
    target.dataContainer = null;
    target.bottomBar = null;
  }
}
