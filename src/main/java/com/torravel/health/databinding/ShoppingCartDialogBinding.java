/*
 * Gives typed access to a dialog layout whose RelativeLayout root holds three text views for
 * actions and amounts, a plain separator view, a FrameLayout, a RecyclerView and an image. Control
 * runs from inflate into bind, which finds the eight children in a fixed order and calls the
 * private constructor only if none is missing. The binding keeps just these final references into
 * one view tree.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torravel.health.R;

public final class ShoppingCartDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind's cast requires the layout root to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView chooseTv;

  @NonNull
  public final TextView deleteTv;

  @NonNull
  public final TextView discountTv;

  /**
   * Declared as plain View, so any view class under this ID satisfies bind.
   */
  @NonNull
  public final View divideLine;

  @NonNull
  public final TextView moneyTv;

  @NonNull
  public final FrameLayout shopFrameLayout;

  /**
   * Only the list view itself is bound; setting its adapter and layout manager is left to callers.
   */
  @NonNull
  public final RecyclerView shopRecycleView;

  @NonNull
  public final ImageView shoppingCartIv;

  /**
   * Private so that instances come only from bind with all children found.
   */
  private ShoppingCartDialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView chooseTv,
      @NonNull TextView deleteTv, @NonNull TextView discountTv, @NonNull View divideLine,
      @NonNull TextView moneyTv, @NonNull FrameLayout shopFrameLayout,
      @NonNull RecyclerView shopRecycleView, @NonNull ImageView shoppingCartIv) {
    this.rootView = rootView;
    this.chooseTv = chooseTv;
    this.deleteTv = deleteTv;
    this.discountTv = discountTv;
    this.divideLine = divideLine;
    this.moneyTv = moneyTv;
    this.shopFrameLayout = shopFrameLayout;
    this.shopRecycleView = shopRecycleView;
    this.shoppingCartIv = shoppingCartIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShoppingCartDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShoppingCartDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns the layout root rather than the parent, which
    // bind needs; attaching follows on the next line.
    View root = inflater.inflate(R.layout.shopping_cart_dialog, parent, false);
    // When true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShoppingCartDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break from here skips the return and leaves id set to the child that was not found.
    missingId: {
      id = R.id.chooseTv;
      // Searches the views under rootView only; a miss yields null.
      TextView chooseTv = ViewBindings.findChildViewById(rootView, id);
      if (chooseTv == null) {
        break missingId;
      }

      id = R.id.deleteTv;
      TextView deleteTv = ViewBindings.findChildViewById(rootView, id);
      if (deleteTv == null) {
        break missingId;
      }

      id = R.id.discountTv;
      TextView discountTv = ViewBindings.findChildViewById(rootView, id);
      if (discountTv == null) {
        break missingId;
      }

      id = R.id.divideLine;
      View divideLine = ViewBindings.findChildViewById(rootView, id);
      if (divideLine == null) {
        break missingId;
      }

      id = R.id.moneyTv;
      TextView moneyTv = ViewBindings.findChildViewById(rootView, id);
      if (moneyTv == null) {
        break missingId;
      }

      id = R.id.shopFrameLayout;
      FrameLayout shopFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (shopFrameLayout == null) {
        break missingId;
      }

      id = R.id.shopRecycleView;
      RecyclerView shopRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (shopRecycleView == null) {
        break missingId;
      }

      id = R.id.shoppingCartIv;
      ImageView shoppingCartIv = ViewBindings.findChildViewById(rootView, id);
      if (shoppingCartIv == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded.
      return new ShoppingCartDialogBinding((RelativeLayout) rootView, chooseTv, deleteTv, discountTv,
          divideLine, moneyTv, shopFrameLayout, shopRecycleView, shoppingCartIv);
    }
    // For example, if chooseTv, deleteTv and discountTv are found but divideLine is not, id is
    // R.id.divideLine and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
