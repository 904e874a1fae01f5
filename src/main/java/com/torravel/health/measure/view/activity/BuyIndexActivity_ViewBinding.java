/*
 * Binds the views of BuyIndexActivity's layout into the activity's fields and wires two clicks:
 * chooseTv calls onClickChooseTv and shoppingCartRly calls onClickShoppingCart. Every lookup is
 * required, so a missing id or a view of another type fails in the constructor. unbind nulls the
 * fields and, through the two kept click views, removes those listeners; a second unbind throws.
 */
package com.torravel.health.measure.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torravel.health.R;
import com.torravel.health.other.widget.custombtntextview.SolidBgBtnTextView;

public class BuyIndexActivity_ViewBinding implements Unbinder {
  private BuyIndexActivity target;

  /**
   * The two clicked views are kept here, apart from the activity's fields, so unbind can still
   * detach their listeners after it has nulled those fields.
   */
  private View chooseTvView;

  private View shoppingCartRlyView;

  public BuyIndexActivity_ViewBinding(BuyIndexActivity target) {
    // Searching the window's decor view covers the whole activity, so this works only once
    // setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  public BuyIndexActivity_ViewBinding(final BuyIndexActivity target, View source) {
    this.target = target;

    View view;
    target.topTextView = Utils.findRequiredViewAsType(source, R.id.topTextView, "field 'topTextView'", SolidBgBtnTextView.class);
    target.indexRecycleView = Utils.findRequiredViewAsType(source, R.id.indexRecycleView, "field 'indexRecycleView'", RecyclerView.class);
    target.discountTv = Utils.findRequiredViewAsType(source, R.id.discountTv, "field 'discountTv'", TextView.class);
    target.moneyTextView = Utils.findRequiredViewAsType(source, R.id.moneyTextView, "field 'moneyTextView'", TextView.class);
    target.shoppingCartImage = Utils.findRequiredViewAsType(source, R.id.shoppingCartImage, "field 'shoppingCartImage'", ImageView.class);
    // One lookup serves both the field and the handler, and castView then checks the type; the
    // description text names both in the error for a missing view.
    view = Utils.findRequiredView(source, R.id.chooseTv, "field 'chooseTv' and method 'onClickChooseTv'");
    target.chooseTv = Utils.castView(view, R.id.chooseTv, "field 'chooseTv'", TextView.class);
    chooseTvView = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances, so a second tap
    // on either view is dropped if it comes before the main thread's next posted task runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickChooseTv();
      }
    });
    target.emptyShoppingCart = Utils.findRequiredViewAsType(source, R.id.emptyShoppingCart, "field 'emptyShoppingCart'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.shoppingCartRly, "field 'shoppingCartRly' and method 'onClickShoppingCart'");
    target.shoppingCartRly = Utils.castView(view, R.id.shoppingCartRly, "field 'shoppingCartRly'", RelativeLayout.class);
    shoppingCartRlyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickShoppingCart();
      }
    });
  }

  @Override
  public void unbind() {
    BuyIndexActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTextView = null;
    target.indexRecycleView = null;
    target.discountTv = null;
    target.moneyTextView = null;
    target.shoppingCartImage = null;
    target.chooseTv = null;
    target.emptyShoppingCart = null;
    target.shoppingCartRly = null;

    chooseTvView.setOnClickListener(null);
    chooseTvView = null;
    shoppingCartRlyView.setOnClickListener(null);
    shoppingCartRlyView = null;
  }
}
