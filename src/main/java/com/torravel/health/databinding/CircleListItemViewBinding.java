/*
 * Wraps one inflated circle_list_item_view layout, a LinearLayout holding two buttons, a
 * CircleImageView, an ImageView and three TextViews. inflate creates the tree, and bind resolves
 * the seven views by id in declaration order, building the binding only if none is missing. Each
 * instance is tied to one view tree, so keeping the instance avoids repeating the lookups.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torravel.health.R;
import com.torravel.health.other.widget.imageview.CircleImageView;

public final class CircleListItemViewBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Button addButton;

  public final CircleImageView circleHeadIv;

  public final TextView circleNameTv;

  public final ImageView circleTypeUrl;

  public final Button detailButton;

  public final TextView introductionTv;

  public final TextView peopleNumberTv;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private CircleListItemViewBinding(LinearLayout rootView, Button addButton,
      CircleImageView circleHeadIv, TextView circleNameTv, ImageView circleTypeUrl,
      Button detailButton, TextView introductionTv, TextView peopleNumberTv) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.circleHeadIv = circleHeadIv;
    this.circleNameTv = circleNameTv;
    this.circleTypeUrl = circleTypeUrl;
    this.detailButton = detailButton;
    this.introductionTv = introductionTv;
    this.peopleNumberTv = peopleNumberTv;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CircleListItemViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true adds root to parent right away through addView; false only uses parent for
   * layout params and leaves adding to the caller.
   */
  public static CircleListItemViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.circle_list_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CircleListItemViewBinding bind(View rootView) {
    int id;
    // A null from any lookup jumps past the return to the error path, with id left at that
    // lookup's value.
    missingId: {
      id = R.id.addButton;
      Button addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.circleHeadIv;
      CircleImageView circleHeadIv = ViewBindings.findChildViewById(rootView, id);
      if (circleHeadIv == null) {
        break missingId;
      }

      id = R.id.circleNameTv;
      TextView circleNameTv = ViewBindings.findChildViewById(rootView, id);
      if (circleNameTv == null) {
        break missingId;
      }

      // An ImageView is found under R.id.circleTypeUrl; field names follow the ids as they stand,
      // whatever the view type.
      id = R.id.circleTypeUrl;
      ImageView circleTypeUrl = ViewBindings.findChildViewById(rootView, id);
      if (circleTypeUrl == null) {
        break missingId;
      }

      id = R.id.detailButton;
      Button detailButton = ViewBindings.findChildViewById(rootView, id);
      if (detailButton == null) {
        break missingId;
      }

      id = R.id.introductionTv;
      TextView introductionTv = ViewBindings.findChildViewById(rootView, id);
      if (introductionTv == null) {
        break missingId;
      }

      id = R.id.peopleNumberTv;
      TextView peopleNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (peopleNumberTv == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null views.
      return new CircleListItemViewBinding((LinearLayout) rootView, addButton, circleHeadIv,
          circleNameTv, circleTypeUrl, detailButton, introductionTv, peopleNumberTv);
    }
    // getResourceName turns the numeric id into its full resource name so the message is readable
    // instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
