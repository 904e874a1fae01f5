/*
 * Butter Knife binder for RNReportShareTianActivity. bind looks up each required view by id, casts
 * it and stores it on the target's fields, and it also wires the share and save buttons to their
 * click methods. unbind clears the same four fields, so the activity stops holding the views.
 */
package com.torravel.health.measure.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dravanex.tian.R;

public class RNReportShareTianActivity$$ViewBinder<T extends RNReportShareTianActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.shareButton, "field 'shareButton' and method 'onClickShare'");
    target.shareButton = finder.<Button>castView(view, R.id.shareButton, "field 'shareButton'");
    // The debouncing listener drops back-to-back clicks, so a quick double tap on share does not
    // start two captures and two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickShare();
      }
    });
    view = finder.findRequiredView(source, R.id.saveButton, "field 'saveButton' and method 'onClickSave'");
    target.saveButton = finder.<Button>castView(view, R.id.saveButton, "field 'saveButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickSave();
      }
    });
    target.dataContainer = finder.<FrameLayout>castView((View) finder.findRequiredView(source, R.id.dataContainerView, "field 'dataContainer'"), R.id.dataContainerView, "field 'dataContainer'");
    target.bottomBar = finder.<LinearLayout>castView((View) finder.findRequiredView(source, R.id.bottom_bar, "field 'bottomBar'"), R.id.bottom_bar, "field 'bottomBar'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listeners set in bind stay attached to the
    // button views themselves.
    target.shareButton = null;
    target.saveButton = null;
    target.dataContainer = null;
    target.bottomBar = null;
  }
}
