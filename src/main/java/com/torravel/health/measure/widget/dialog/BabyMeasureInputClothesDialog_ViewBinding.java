/*
 * Binds the dialog's three weight EditTexts and three unit TextViews to its fields and clears them
 * again on unbind, on top of the base dialog binding. The one-argument constructor looks the views
 * up in the window's decor view. findRequiredViewAsType makes a missing or wrongly typed view fail
 * at bind time, naming the field in its message.
 */
package com.torravel.health.measure.widget.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.torravel.health.R;
import com.torravel.health.other.widget.dialog.BaseCustomDialog_ViewBinding;

public class BabyMeasureInputClothesDialog_ViewBinding extends BaseCustomDialog_ViewBinding {
  private BabyMeasureInputClothesDialog target;

  public BabyMeasureInputClothesDialog_ViewBinding(BabyMeasureInputClothesDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public BabyMeasureInputClothesDialog_ViewBinding(BabyMeasureInputClothesDialog target,
      View source) {
    super(target, source);

    this.target = target;

    target.jacketEt = Utils.findRequiredViewAsType(source, R.id.jacketEt, "field 'jacketEt'", EditText.class);
    target.trousersEt = Utils.findRequiredViewAsType(source, R.id.trousersEt, "field 'trousersEt'", EditText.class);
    target.shoesEt = Utils.findRequiredViewAsType(source, R.id.shoesEt, "field 'shoesEt'", EditText.class);
    target.jacketTvUnitTv = Utils.findRequiredViewAsType(source, R.id.jacketTvUnitTv, "field 'jacketTvUnitTv'", TextView.class);
    target.trousersTvUnitTv = Utils.findRequiredViewAsType(source, R.id.trousersTvUnitTv, "field 'trousersTvUnitTv'", TextView.class);
    target.shoesTvUnitTv = Utils.findRequiredViewAsType(source, R.id.shoesTvUnitTv, "field 'shoesTvUnitTv'", TextView.class);
  }

  @Override
  public void unbind() {
    BabyMeasureInputClothesDialog target = this.target;
    // A second unbind fails fast, because target is cleared on the first call before the views
    // are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jacketEt = null;
    target.trousersEt = null;
    target.shoesEt = null;
    target.jacketTvUnitTv = null;
    target.trousersTvUnitTv = null;
    target.shoesTvUnitTv = null;

    // This class nulls its own fields before the base class clears its bindings.
    super.unbind();
  }
}
