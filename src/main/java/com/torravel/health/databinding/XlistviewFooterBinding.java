/*
 * Binds the xlistview_footer layout, a LinearLayout root, to its footer container, hint text and
 * CircleProgress wheel. inflate builds the tree and calls bind, which resolves the three children
 * in the order footerLy, hintTv, progressWheel and stops at the first one missing. Each field of a
 * returned binding is therefore non-null.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torravel.health.R;
import com.torravel.health.other.widget.refreshlistview.CircleProgress;

public final class XlistviewFooterBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final FrameLayout footerLy;

  public final TextView hintTv;

  public final CircleProgress progressWheel;

  private XlistviewFooterBinding(LinearLayout rootView, FrameLayout footerLy,
      TextView hintTv, CircleProgress progressWheel) {
    this.rootView = rootView;
    this.footerLy = footerLy;
    this.hintTv = hintTv;
    this.progressWheel = progressWheel;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static XlistviewFooterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static XlistviewFooterBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards means parent may be null only when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.xlistview_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static XlistviewFooterBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Example: if hintTv is absent, id is R.id.hintTv when the break happens, progressWheel is
    // never searched, and the exception names the hintTv resource.
    missingId: {
      id = R.id.footerLy;
      FrameLayout footerLy = ViewBindings.findChildViewById(rootView, id);
      if (footerLy == null) {
        break missingId;
      }

      id = R.id.hintTv;
      TextView hintTv = ViewBindings.findChildViewById(rootView, id);
      if (hintTv == null) {
        break missingId;
      }

      id = R.id.progressWheel;
      CircleProgress progressWheel = ViewBindings.findChildViewById(rootView, id);
      if (progressWheel == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a root of another type throws ClassCastException.
      return new XlistviewFooterBinding((LinearLayout) rootView, footerLy, hintTv, progressWheel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
