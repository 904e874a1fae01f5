/*
 * Connects the share screen's two buttons to the activity. Each button is looked up once, stored
 * in its field and given a click listener. The lookups are required, so a missing id or a view
 * that is not a Button fails in the constructor.
 */
package com.torravel.health.measure.view.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravanex.tian.R;

/**
 * Written from RNReportShareActivity$$ViewBinder for the ButterKnife 8 runtime: binds both buttons
 * and sends their clicks to onClickShare and onClickSave; unbind clears the fields only.
 */
public class RNReportShareActivity_ViewBinding implements Unbinder {
  private RNReportShareActivity target;

  public RNReportShareActivity_ViewBinding(RNReportShareActivity target) {
    // The decor view search needs the activity's content view to be set first.
    this(target, target.getWindow().getDecorView());
  }

  public RNReportShareActivity_ViewBinding(final RNReportShareActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.shareButton, "field 'shareButton' and method 'onClickShare'");
    target.shareButton = Utils.castView(view, R.id.shareButton, "field 'shareButton'", Button.class);
    // The listener holds the activity through the final parameter, not through this.target, so it
    // keeps calling onClickShare after unbind for as long as the view keeps it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShare();
      }
    });
    view = Utils.findRequiredView(source, R.id.saveButton, "field 'saveButton' and method 'onClickSave'");
    target.saveButton = Utils.castView(view, R.id.saveButton, "field 'saveButton'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSave();
      }
    });
  }

  @Override
  public void unbind() {
    RNReportShareActivity target = this.target;
    // A second call finds target already null and throws, so each binding can be unbound once
    // only.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shareButton = null;
    target.saveButton = null;
  }
}
