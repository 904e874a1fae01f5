/*
 * Fills BeanRecordActivity's five view fields and its divider color from the layout and resources,
 * and clears the view fields on unbind. Each lookup throws when a required id is absent or the
 * view has another type.
 */
package com.torravel.health.user.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torravel.health.R;
import com.torravel.health.other.widget.titlebar.TitleBar;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class BeanRecordActivity_ViewBinding implements Unbinder {
  private BeanRecordActivity target;

  public BeanRecordActivity_ViewBinding(BeanRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BeanRecordActivity_ViewBinding(BeanRecordActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.beanNoTv = Utils.findRequiredViewAsType(source, R.id.beanNoTv, "field 'beanNoTv'", TextView.class);
    target.recordTv = Utils.findRequiredViewAsType(source, R.id.recordTv, "field 'recordTv'", TextView.class);
    target.recordRv = Utils.findRequiredViewAsType(source, R.id.recordRv, "field 'recordRv'", RecyclerView.class);
    target.ptrClassicFrameLayout = Utils.findRequiredViewAsType(source, R.id.rotate_header_list_view_frame, "field 'ptrClassicFrameLayout'", PtrClassicFrameLayout.class);
    // Resolved once through the source view's context and stored as a plain int for the divider
    // built in initData.
    target.divideColor = ContextCompat.getColor(source.getContext(), R.color.list_divider_color);
  }

  @Override
  public void unbind() {
    BeanRecordActivity target = this.target;
    // Only one unbind is allowed; target is dropped before the fields, so a repeat call fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.beanNoTv = null;
    target.recordTv = null;
    target.recordRv = null;
    // divideColor is a plain int, so it is left unchanged.
    target.ptrClassicFrameLayout = null;
  }
}
