/*
 * Puts the add-institution-circle screen's views and a divider colour into the activity's fields
 * by resource id, and wires two buttons to the activity's handler methods. bind looks up each
 * view, casts it to the field's type and stores it. unbind clears the view fields, so it belongs
 * after bind, once the activity no longer needs its views.
 */
package com.torravel.health.airhealth.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dravanex.tian.R;

public class AddInstitutionCircleActivity$$ViewBinder<T extends com.torravel.health.airhealth.view.activity.AddInstitutionCircleActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each lookup is required: the quoted description names the field in the error raised when the
    // layout lacks the id.
    view = finder.findRequiredView(source, R.id.circleHeadIv, "field 'circleHeadIv'");
    target.circleHeadIv = finder.castView(view, R.id.circleHeadIv, "field 'circleHeadIv'");
    view = finder.findRequiredView(source, R.id.circleTypeIv, "field 'circleTypeIv'");
    target.circleTypeIv = finder.castView(view, R.id.circleTypeIv, "field 'circleTypeIv'");
    view = finder.findRequiredView(source, R.id.circleNameTv, "field 'circleNameTv'");
    target.circleNameTv = finder.castView(view, R.id.circleNameTv, "field 'circleNameTv'");
    view = finder.findRequiredView(source, R.id.peopleNumberTv, "field 'peopleNumberTv'");
    target.peopleNumberTv = finder.castView(view, R.id.peopleNumberTv, "field 'peopleNumberTv'");
    // One lookup serves both the field and the click handler, so the description names both.
    view = finder.findRequiredView(source, R.id.detailButton, "field 'detailBtn' and method 'onClickDetailBtn'");
    target.detailBtn = finder.castView(view, R.id.detailButton, "field 'detailBtn'");
    // The debouncing listener ignores further taps until the main thread has handled this one, so
    // a quick double tap calls onClickDetailBtn once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClickDetailBtn();
        }
      });
    view = finder.findRequiredView(source, R.id.permissionLv, "field 'permissionRv'");
    target.permissionRv = finder.castView(view, R.id.permissionLv, "field 'permissionRv'");
    view = finder.findRequiredView(source, R.id.addCircleRequestLly, "field 'addCircleRequestLly'");
    target.addCircleRequestLly = finder.castView(view, R.id.addCircleRequestLly, "field 'addCircleRequestLly'");
    view = finder.findRequiredView(source, R.id.requestInforTv, "field 'requestInfoTv'");
    target.requestInfoTv = finder.castView(view, R.id.requestInforTv, "field 'requestInfoTv'");
    view = finder.findRequiredView(source, R.id.sureButton, "field 'sureBtn' and method 'onClickSureButton'");
    target.sureBtn = finder.castView(view, R.id.sureButton, "field 'sureBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClickSureButton();
        }
      });
    // The colour is resolved from resources once, at bind time; unbind leaves it alone because it
    // holds no view.
    target.divideColor = finder.getContext(source).getResources().getColor(R.color.list_divider_color);
  }

  @Override
  public void unbind(T target) {
    // Only the view fields are nulled; the click listeners stay on the views themselves.
    target.circleHeadIv = null;
    target.circleTypeIv = null;
    target.circleNameTv = null;
    target.peopleNumberTv = null;
    target.detailBtn = null;
    target.permissionRv = null;
    target.addCircleRequestLly = null;
    target.requestInfoTv = null;
    target.sureBtn = null;
  }
}
