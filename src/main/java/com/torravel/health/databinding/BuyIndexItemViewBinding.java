/*
 * Exposes the buy_index_item_view layout, rooted at a RelativeLayout, through thirteen final
 * fields: three ImageViews, six TextViews, a FrameLayout, a RelativeLayout and two plain Views.
 * The static factories inflate that layout and delegate to bind, which can also wrap a tree
 * inflated elsewhere. bind resolves the children in field order, and any absent one aborts with an
 * exception before an object exists. No state is kept between calls, so every successful bind
 * returns a new wrapper over the tree it was given.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torravel.health.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BuyIndexItemViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView chooseIv;

  @NonNull
  public final TextView dayUseTv;

  @NonNull
  public final ImageView extendIv;

  @NonNull
  public final TextView foreverUseTv;

  @NonNull
  public final View framelayoutView;

  @NonNull
  public final ImageView indexIcon;

  @NonNull
  public final FrameLayout indexNameFly;

  @NonNull
  public final TextView indexNameTv;

  @NonNull
  public final RelativeLayout introductionRly;

  @NonNull
  public final TextView introductionTv;

  @NonNull
  public final TextView monthUseTv;

  @NonNull
  public final View relativeLine;

  @NonNull
  public final TextView validTimeTv;

  private BuyIndexItemViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView chooseIv,
      @NonNull TextView dayUseTv, @NonNull ImageView extendIv, @NonNull TextView foreverUseTv,
      @NonNull View framelayoutView, @NonNull ImageView indexIcon,
      @NonNull FrameLayout indexNameFly, @NonNull TextView indexNameTv,
      @NonNull RelativeLayout introductionRly, @NonNull TextView introductionTv,
      @NonNull TextView monthUseTv, @NonNull View relativeLine, @NonNull TextView validTimeTv) {
    this.rootView = rootView;
    this.chooseIv = chooseIv;
    this.dayUseTv = dayUseTv;
    this.extendIv = extendIv;
    this.foreverUseTv = foreverUseTv;
    this.framelayoutView = framelayoutView;
    this.indexIcon = indexIcon;
    this.indexNameFly = indexNameFly;
    this.indexNameTv = indexNameTv;
    this.introductionRly = introductionRly;
    this.introductionTv = introductionTv;
    this.monthUseTv = monthUseTv;
    this.relativeLine = relativeLine;
    this.validTimeTv = validTimeTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyIndexItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent shortcut suits callers that add the root to a container themselves later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyIndexItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. parent only supplies layout params for the root,
    // and the manual addView below runs only when attachToParent is true, which then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.buy_index_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyIndexItemViewBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each of the thirteen lookups, so any break leaves it naming the
    // view that was not found. Checking stops at the first gap, and later views are not examined.
    missingId: {
      id = R.id.chooseIv;
      ImageView chooseIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (chooseIv == null) {
        break missingId;
      }

      id = R.id.dayUseTv;
      TextView dayUseTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dayUseTv == null) {
        break missingId;
      }

      id = R.id.extendIv;
      ImageView extendIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (extendIv == null) {
        break missingId;
      }

      id = R.id.foreverUseTv;
      TextView foreverUseTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (foreverUseTv == null) {
        break missingId;
      }

      id = R.id.framelayoutView;
      // This field is typed as a plain View, so no cast is made and a view of any class under this
      // ID is accepted.
      View framelayoutView = ViewBindings.findChildViewById(rootView, id);
      if (framelayoutView == null) {
        break missingId;
      }

      id = R.id.indexIcon;
      ImageView indexIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (indexIcon == null) {
        break missingId;
      }

      id = R.id.indexNameFly;
      // A view of another class under this ID makes this cast throw ClassCastException rather than
      // reaching the missing-ID message.
      FrameLayout indexNameFly = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (indexNameFly == null) {
        break missingId;
      }

      id = R.id.indexNameTv;
      TextView indexNameTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (indexNameTv == null) {
        break missingId;
      }

      id = R.id.introductionRly;
      RelativeLayout introductionRly = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (introductionRly == null) {
        break missingId;
      }

      id = R.id.introductionTv;
      TextView introductionTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (introductionTv == null) {
        break missingId;
      }

      id = R.id.monthUseTv;
      TextView monthUseTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (monthUseTv == null) {
        break missingId;
      }

      id = R.id.relativeLine;
      View relativeLine = ViewBindings.findChildViewById(rootView, id);
      if (relativeLine == null) {
        break missingId;
      }

      id = R.id.validTimeTv;
      TextView validTimeTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (validTimeTv == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout. Passing any other root type fails here after all
      // thirteen children were found.
      return new BuyIndexItemViewBinding((RelativeLayout) rootView, chooseIv, dayUseTv, extendIv,
          foreverUseTv, framelayoutView, indexIcon, indexNameFly, indexNameTv, introductionRly,
          introductionTv, monthUseTv, relativeLine, validTimeTv);
    }
    // If, for example, both chooseIv and validTimeTv are absent, the message names only chooseIv,
    // because it is checked first. The message is built from the resource name of id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
