/*
 * Wraps the bean_record_adapter_item layout, whose root is a RelativeLayout holding three text
 * views. Because it offers both an inflate that takes a parent and a bind on an existing view, it
 * can create the view or re-wrap one already built. bind throws if any of beanTv, nameTv or timeTv
 * is absent.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torravel.health.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BeanRecordAdapterItemBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final TextView beanTv;

  public final TextView nameTv;

  public final TextView timeTv;

  private BeanRecordAdapterItemBinding(RelativeLayout rootView, TextView beanTv,
      TextView nameTv, TextView timeTv) {
    this.rootView = rootView;
    this.beanTv = beanTv;
    this.nameTv = nameTv;
    this.timeTv = timeTv;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static BeanRecordAdapterItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BeanRecordAdapterItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // When a parent is supplied with attachToParent false, the parent still shapes the root's
    // layout params, but the view stays detached.
    View root = inflater.inflate(R.layout.bean_record_adapter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BeanRecordAdapterItemBinding bind(View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.beanTv;
      TextView beanTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (beanTv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      // Reaching this line means all three lookups returned non-null views.
      return new BeanRecordAdapterItemBinding((RelativeLayout) rootView, beanTv, nameTv, timeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
