/*
 * Gives typed access to the eleven views of the commit_order_activity layout under a
 * RelativeLayout root. inflate builds the tree and defers to bind, which looks up each id in
 * alphabetical field order. The first absent id stops the lookups and raises a
 * NullPointerException naming it; only a full set of eleven reaches the private constructor. The
 * fields are final, so a different tree needs a new binding.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torravel.health.R;

public final class CommitOrderActivityBinding implements ViewBinding {
  /**
   * Root of the inflated tree; the fields below all point into views beneath it.
   */
  private final RelativeLayout rootView;

  public final ImageView alipayChoseIv;

  public final FrameLayout alipayFly;

  public final TextView chooseTv;

  public final TextView discountTv;

  public final RecyclerView indexRecycleView;

  public final TextView indexTv;

  /**
   * Declared as View, so callers get no subclass methods for this id without a cast.
   */
  public final View line;

  public final TextView moneyTv;

  public final TextView payTv;

  public final ImageView wechatPayChoseIv;

  public final FrameLayout wechatPayFly;

  private CommitOrderActivityBinding(RelativeLayout rootView, ImageView alipayChoseIv,
      FrameLayout alipayFly, TextView chooseTv, TextView discountTv, RecyclerView indexRecycleView,
      TextView indexTv, View line, TextView moneyTv, TextView payTv, ImageView wechatPayChoseIv,
      FrameLayout wechatPayFly) {
    this.rootView = rootView;
    this.alipayChoseIv = alipayChoseIv;
    this.alipayFly = alipayFly;
    this.chooseTv = chooseTv;
    this.discountTv = discountTv;
    this.indexRecycleView = indexRecycleView;
    this.indexTv = indexTv;
    this.line = line;
    this.moneyTv = moneyTv;
    this.payTv = payTv;
    this.wechatPayChoseIv = wechatPayChoseIv;
    this.wechatPayFly = wechatPayFly;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout params from a container until something adds
   * it.
   */
  public static CommitOrderActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CommitOrderActivityBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.commit_order_activity, parent, false);
    // A true flag with a null parent would throw here, so attaching needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CommitOrderActivityBinding bind(View rootView) {
    int id;
    // Each check below breaks out of this labeled block on null; the return at its end runs only
    // if none did.
    missingId: {
      id = R.id.alipayChoseIv;
      ImageView alipayChoseIv = ViewBindings.findChildViewById(rootView, id);
      if (alipayChoseIv == null) {
        break missingId;
      }

      id = R.id.alipayFly;
      FrameLayout alipayFly = ViewBindings.findChildViewById(rootView, id);
      if (alipayFly == null) {
        break missingId;
      }

      id = R.id.chooseTv;
      TextView chooseTv = ViewBindings.findChildViewById(rootView, id);
      if (chooseTv == null) {
        break missingId;
      }

      id = R.id.discountTv;
      TextView discountTv = ViewBindings.findChildViewById(rootView, id);
      if (discountTv == null) {
        break missingId;
      }

      id = R.id.indexRecycleView;
      RecyclerView indexRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (indexRecycleView == null) {
        break missingId;
      }

      id = R.id.indexTv;
      TextView indexTv = ViewBindings.findChildViewById(rootView, id);
      if (indexTv == null) {
        break missingId;
      }

      // The id named line is searched like the others; no lookup is optional, so even this one
      // fails the bind if it is absent.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.moneyTv;
      TextView moneyTv = ViewBindings.findChildViewById(rootView, id);
      if (moneyTv == null) {
        break missingId;
      }

      id = R.id.payTv;
      TextView payTv = ViewBindings.findChildViewById(rootView, id);
      if (payTv == null) {
        break missingId;
      }

      id = R.id.wechatPayChoseIv;
      ImageView wechatPayChoseIv = ViewBindings.findChildViewById(rootView, id);
      if (wechatPayChoseIv == null) {
        break missingId;
      }

      id = R.id.wechatPayFly;
      FrameLayout wechatPayFly = ViewBindings.findChildViewById(rootView, id);
      if (wechatPayFly == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order exactly, since several
      // neighbouring parameters share a type and a swap would compile but bind the wrong view.
      return new CommitOrderActivityBinding((RelativeLayout) rootView, alipayChoseIv, alipayFly,
          chooseTv, discountTv, indexRecycleView, indexTv, line, moneyTv, payTv, wechatPayChoseIv,
          wechatPayFly);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
