/*
 * Wraps the buy_index_activity layout, whose root must be a LinearLayout, in nine final fields:
 * three TextViews, an ImageView, a RecyclerView, two layout groups, a plain View and a
 * SolidBgBtnTextView. Both factories inflate the layout and funnel into bind, which can also wrap
 * a tree built elsewhere. bind checks the children in a fixed order and throws on the first absent
 * ID, so an object is built only when all nine resolve.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.torravel.health.R;
import com.torravel.health.other.widget.custombtntextview.SolidBgBtnTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BuyIndexActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chooseTv;

  @NonNull
  public final TextView discountTv;

  @NonNull
  public final LinearLayout emptyShoppingCart;

  @NonNull
  public final RecyclerView indexRecycleView;

  @NonNull
  public final View line;

  @NonNull
  public final TextView moneyTextView;

  @NonNull
  public final ImageView shoppingCartImage;

  @NonNull
  public final RelativeLayout shoppingCartRly;

  @NonNull
  public final SolidBgBtnTextView topTextView;

  private BuyIndexActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView chooseTv,
      @NonNull TextView discountTv, @NonNull LinearLayout emptyShoppingCart,
      @NonNull RecyclerView indexRecycleView, @NonNull View line, @NonNull TextView moneyTextView,
      @NonNull ImageView shoppingCartImage, @NonNull RelativeLayout shoppingCartRly,
      @NonNull SolidBgBtnTextView topTextView) {
    this.rootView = rootView;
    this.chooseTv = chooseTv;
    this.discountTv = discountTv;
    this.emptyShoppingCart = emptyShoppingCart;
    this.indexRecycleView = indexRecycleView;
    this.line = line;
    this.moneyTextView = moneyTextView;
    this.shoppingCartImage = shoppingCartImage;
    this.shoppingCartRly = shoppingCartRly;
    this.topTextView = topTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyIndexActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params for the root from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyIndexActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. The root is added below only on request, and that
    // path needs a non-null parent, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.buy_index_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyIndexActivityBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it, while the
    // success path returns from inside. id is reassigned before every lookup.
    missingId: {
      id = R.id.chooseTv;
      TextView chooseTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (chooseTv == null) {
        break missingId;
      }

      id = R.id.discountTv;
      TextView discountTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (discountTv == null) {
        break missingId;
      }

      id = R.id.emptyShoppingCart;
      // Each cast assumes the view under that ID has the declared type. A different type raises
      // ClassCastException, not the missing-ID error.
      LinearLayout emptyShoppingCart = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (emptyShoppingCart == null) {
        break missingId;
      }

      id = R.id.indexRecycleView;
      RecyclerView indexRecycleView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (indexRecycleView == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.moneyTextView;
      TextView moneyTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (moneyTextView == null) {
        break missingId;
      }

      id = R.id.shoppingCartImage;
      ImageView shoppingCartImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (shoppingCartImage == null) {
        break missingId;
      }

      id = R.id.shoppingCartRly;
      RelativeLayout shoppingCartRly = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (shoppingCartRly == null) {
        break missingId;
      }

      id = R.id.topTextView;
      SolidBgBtnTextView topTextView = (SolidBgBtnTextView) ViewBindings.findChildViewById(rootView, id);
      if (topTextView == null) {
        break missingId;
      }

      // rootView is cast here, so bind fails with ClassCastException on a tree whose root is not a
      // LinearLayout, even when every child was found.
      return new BuyIndexActivityBinding((LinearLayout) rootView, chooseTv, discountTv,
          emptyShoppingCart, indexRecycleView, line, moneyTextView, shoppingCartImage,
          shoppingCartRly, topTextView);
    }
    // This is reached only after a break, so id is the first of the nine IDs not found.
    // getResourceName turns it into a name such as com.torravel.health:id/chooseTv for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
