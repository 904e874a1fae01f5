/*
 * Wires SearchMemberActivity's edit text, cancel button, result list and empty-state text to their
 * layout views. It forwards cancel-button clicks to onClickCancel and loads the divider color into
 * divideColor. unbind clears the four view fields.
 */
package com.torravel.health.airhealth.view.activity;

import android.content.res.Resources;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dravanex.tian.R;

public class SearchMemberActivity$$ViewBinder<T extends SearchMemberActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.searchEd, "field 'searchEd'");
    target.searchEd = finder.castView(view, R.id.searchEd, "field 'searchEd'");
    // One lookup serves both the cancelSearchBtn field and the click listener attached below it.
    view = finder.findRequiredView(source, R.id.cancelSearchBtn, "field 'cancelSearchBtn' and method 'onClickCancel'");
    target.cancelSearchBtn = finder.castView(view, R.id.cancelSearchBtn, "field 'cancelSearchBtn'");
    // The debouncing listener suppresses rapid repeated taps before calling onClickCancel.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickCancel();
        }
      });
    view = finder.findRequiredView(source, R.id.memberSearchRv, "field 'memberSearchRv'");
    target.memberSearchRv = finder.castView(view, R.id.memberSearchRv, "field 'memberSearchRv'");
    view = finder.findRequiredView(source, R.id.noSearchTv, "field 'noSearchTv'");
    target.noSearchTv = finder.castView(view, R.id.noSearchTv, "field 'noSearchTv'");
    // The color is read through the context's resources at bind time. Because divideColor is an
    // int and not a view reference, unbind leaves it alone.
    Resources res = finder.getContext(source).getResources();
    target.divideColor = res.getColor(R.color.list_divider_color);
  }

  @Override
  public void unbind(T target) {
    target.searchEd = null;
    target.cancelSearchBtn = null;
    target.memberSearchRv = null;
    target.noSearchTv = null;
  }
}
