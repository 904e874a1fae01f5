/*
 * Binds a list-item layout with a RelativeLayout root holding one image and three text views,
 * exposing each as a typed final field. inflate creates the tree and passes its root to bind,
 * which finds the four children in order and builds the object only when all are present.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torravel.health.R;

public final class ShopItemViewBinding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout, so the layout's top view must be of that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView indexIcon;

  @NonNull
  public final TextView moneyTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView priceTypeTv;

  /**
   * Private; only bind calls it, once every child has been found.
   */
  private ShopItemViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView indexIcon,
      @NonNull TextView moneyTv, @NonNull TextView nameTv, @NonNull TextView priceTypeTv) {
    this.rootView = rootView;
    this.indexIcon = indexIcon;
    this.moneyTv = moneyTv;
    this.nameTv = nameTv;
    this.priceTypeTv = priceTypeTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so the returned view is the layout root itself; the parent, if
    // given, only supplies layout params here.
    View root = inflater.inflate(R.layout.shop_item_view, parent, false);
    // A true flag requires a non-null parent, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopItemViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each missing child breaks out of this block with id naming it.
    missingId: {
      id = R.id.indexIcon;
      ImageView indexIcon = ViewBindings.findChildViewById(rootView, id);
      if (indexIcon == null) {
        break missingId;
      }

      id = R.id.moneyTv;
      TextView moneyTv = ViewBindings.findChildViewById(rootView, id);
      if (moneyTv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.priceTypeTv;
      TextView priceTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTypeTv == null) {
        break missingId;
      }

      return new ShopItemViewBinding((RelativeLayout) rootView, indexIcon, moneyTv, nameTv,
          priceTypeTv);
    }
    // For example, if indexIcon and moneyTv are found but nameTv is not, id is R.id.nameTv and the
    // exception message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
