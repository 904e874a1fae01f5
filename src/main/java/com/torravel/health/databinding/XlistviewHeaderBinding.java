/*
 * Binds the xlistview_header layout, whose root is a RelativeLayout, to its arrow image, hint and
 * time texts, inner LinearLayout and CircleProgress wheel. inflate builds the tree and calls bind,
 * which searches for five children by id in a fixed order and throws on the first one missing.
 * headerRl is never searched: it is the root view itself, so headerRl and getRoot() return the
 * same object.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torravel.health.R;
import com.torravel.health.other.widget.refreshlistview.CircleProgress;

public final class XlistviewHeaderBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView headerArrowIv;

  public final TextView headerHintTv;

  public final LinearLayout headerLy;

  /**
   * Same instance as rootView; bind takes it from the root cast rather than from a child lookup.
   */
  public final RelativeLayout headerRl;

  public final TextView headerTimeTv;

  public final CircleProgress progressWheel;

  private XlistviewHeaderBinding(RelativeLayout rootView, ImageView headerArrowIv,
      TextView headerHintTv, LinearLayout headerLy,
      RelativeLayout headerRl, TextView headerTimeTv,
      CircleProgress progressWheel) {
    this.rootView = rootView;
    this.headerArrowIv = headerArrowIv;
    this.headerHintTv = headerHintTv;
    this.headerLy = headerLy;
    this.headerRl = headerRl;
    this.headerTimeTv = headerTimeTv;
    this.progressWheel = progressWheel;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static XlistviewHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static XlistviewHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.xlistview_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static XlistviewHeaderBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.headerArrowIv;
      ImageView headerArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (headerArrowIv == null) {
        break missingId;
      }

      id = R.id.headerHintTv;
      TextView headerHintTv = ViewBindings.findChildViewById(rootView, id);
      if (headerHintTv == null) {
        break missingId;
      }

      id = R.id.headerLy;
      LinearLayout headerLy = ViewBindings.findChildViewById(rootView, id);
      if (headerLy == null) {
        break missingId;
      }

      // No lookup and no id update happen here, so the checked ids go from headerLy straight to
      // headerTimeTv; a root that is not a RelativeLayout throws ClassCastException at this cast.
      RelativeLayout headerRl = (RelativeLayout) rootView;

      id = R.id.headerTimeTv;
      TextView headerTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (headerTimeTv == null) {
        break missingId;
      }

      id = R.id.progressWheel;
      CircleProgress progressWheel = ViewBindings.findChildViewById(rootView, id);
      if (progressWheel == null) {
        break missingId;
      }

      return new XlistviewHeaderBinding((RelativeLayout) rootView, headerArrowIv, headerHintTv,
          headerLy, headerRl, headerTimeTv, progressWheel);
    }
    // id is the last one assigned before the break; for example, when headerTimeTv is missing but
    // the first three children exist, the message names R.id.headerTimeTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
