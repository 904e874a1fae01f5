/*
 * Binds the account_already_pay_item layout, whose root is a LinearLayout, to typed fields for its
 * nineteen child views. Callers either call inflate, which builds the view tree and hands it to
 * bind, or call bind on a tree they already hold. bind looks up each required child by id in a
 * fixed order and builds the object only when every lookup succeeds. The first id that is not
 * found ends the search and raises a NullPointerException naming that id's resource.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torravel.health.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AccountAlreadyPayItemBinding implements ViewBinding {
  /**
   * The tree's top view, returned by getRoot; bind casts the given view to LinearLayout, so a root
   * of any other type fails with ClassCastException.
   */
  private final LinearLayout rootView;

  public final RelativeLayout accountItemRly;

  public final TextView accountNameTv;

  public final RelativeLayout accountTitleRly;

  public final LinearLayout bottomLy;

  public final LinearLayout btnLly;

  /**
   * A nested RecyclerView inside the item; this binding only exposes it and sets no adapter or
   * layout manager.
   */
  public final RecyclerView childRecycleView;

  public final ImageView classAvatarIv;

  public final TextView classDescriptionTv;

  public final TextView classNameTv;

  public final TextView deleteOrderTv;

  public final TextView discountTv;

  public final ImageView extendIv;

  public final View line;

  public final RelativeLayout moneyDiscountRly;

  public final TextView moneyTv;

  public final TextView onlyMoneyTv;

  public final TextView payAgainTv;

  public final TextView payStatusTv;

  public final TextView timeTv;

  /**
   * Private so that every instance comes from bind, which has already checked that none of these
   * references is null.
   */
  private AccountAlreadyPayItemBinding(LinearLayout rootView,
      RelativeLayout accountItemRly, TextView accountNameTv,
      RelativeLayout accountTitleRly, LinearLayout bottomLy,
      LinearLayout btnLly, RecyclerView childRecycleView,
      ImageView classAvatarIv, TextView classDescriptionTv,
      TextView classNameTv, TextView deleteOrderTv, TextView discountTv,
      ImageView extendIv, View line, RelativeLayout moneyDiscountRly,
      TextView moneyTv, TextView onlyMoneyTv, TextView payAgainTv,
      TextView payStatusTv, TextView timeTv) {
    this.rootView = rootView;
    this.accountItemRly = accountItemRly;
    this.accountNameTv = accountNameTv;
    this.accountTitleRly = accountTitleRly;
    this.bottomLy = bottomLy;
    this.btnLly = btnLly;
    this.childRecycleView = childRecycleView;
    this.classAvatarIv = classAvatarIv;
    this.classDescriptionTv = classDescriptionTv;
    this.classNameTv = classNameTv;
    this.deleteOrderTv = deleteOrderTv;
    this.discountTv = discountTv;
    this.extendIv = extendIv;
    this.line = line;
    this.moneyDiscountRly = moneyDiscountRly;
    this.moneyTv = moneyTv;
    this.onlyMoneyTv = onlyMoneyTv;
    this.payAgainTv = payAgainTv;
    this.payStatusTv = payStatusTv;
    this.timeTv = timeTv;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  public static AccountAlreadyPayItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AccountAlreadyPayItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, so the parent only supplies layout params and the call
    // returns the layout's own root, which is what bind needs. Attaching is done separately below.
    View root = inflater.inflate(R.layout.account_already_pay_item, parent, false);
    // When attachToParent is true the parent must not be null, otherwise addView throws
    // NullPointerException; the single-argument inflate avoids this by passing false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AccountAlreadyPayItemBinding bind(View rootView) {
    // Holds the id of the lookup in progress so that, after a break, the error message names
    // exactly the view that was missing.
    int id;
    // Labelled block: each failed lookup breaks out of it to the error path below, and only a
    // complete set of views reaches the return inside it.
    missingId: {
      id = R.id.accountItemRly;
      RelativeLayout accountItemRly = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (accountItemRly == null) {
        break missingId;
      }

      id = R.id.accountNameTv;
      TextView accountNameTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (accountNameTv == null) {
        break missingId;
      }

      id = R.id.accountTitleRly;
      RelativeLayout accountTitleRly = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (accountTitleRly == null) {
        break missingId;
      }

      id = R.id.bottomLy;
      LinearLayout bottomLy = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomLy == null) {
        break missingId;
      }

      id = R.id.btnLly;
      LinearLayout btnLly = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnLly == null) {
        break missingId;
      }

      id = R.id.childRecycleView;
      RecyclerView childRecycleView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (childRecycleView == null) {
        break missingId;
      }

      id = R.id.classAvatarIv;
      ImageView classAvatarIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (classAvatarIv == null) {
        break missingId;
      }

      id = R.id.classDescriptionTv;
      TextView classDescriptionTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (classDescriptionTv == null) {
        break missingId;
      }

      id = R.id.classNameTv;
      TextView classNameTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (classNameTv == null) {
        break missingId;
      }

      id = R.id.deleteOrderTv;
      TextView deleteOrderTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (deleteOrderTv == null) {
        break missingId;
      }

      id = R.id.discountTv;
      TextView discountTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (discountTv == null) {
        break missingId;
      }

      id = R.id.extendIv;
      ImageView extendIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (extendIv == null) {
        break missingId;
      }

      id = R.id.line;
      // No cast here, unlike the other lookups, because the field is typed as View; any view type
      // carrying this id is accepted.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.moneyDiscountRly;
      RelativeLayout moneyDiscountRly = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (moneyDiscountRly == null) {
        break missingId;
      }

      id = R.id.moneyTv;
      TextView moneyTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (moneyTv == null) {
        break missingId;
      }

      id = R.id.onlyMoneyTv;
      TextView onlyMoneyTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (onlyMoneyTv == null) {
        break missingId;
      }

      id = R.id.payAgainTv;
      TextView payAgainTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (payAgainTv == null) {
        break missingId;
      }

      id = R.id.payStatusTv;
      TextView payStatusTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (payStatusTv == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups found a view; the root cast to LinearLayout happens
      // here, after the checks.
      return new AccountAlreadyPayItemBinding((LinearLayout) rootView, accountItemRly,
          accountNameTv, accountTitleRly, bottomLy, btnLly, childRecycleView, classAvatarIv,
          classDescriptionTv, classNameTv, deleteOrderTv, discountTv, extendIv, line,
          moneyDiscountRly, moneyTv, onlyMoneyTv, payAgainTv, payStatusTv, timeTv);
    }
    // Turns the id of the first missing view into its resource name, in package:type/entry form,
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException rather than returning null, so callers never receive a partly
    // bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
