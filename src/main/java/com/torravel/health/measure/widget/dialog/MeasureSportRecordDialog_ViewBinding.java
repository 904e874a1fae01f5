/*
 * Binds the sport record dialog's views by id with ButterKnife Utils, on top of the base dialog
 * bindings the superclass makes, and clears them again on unbind.
 */
package com.torravel.health.measure.widget.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.torravel.health.R;
import com.torravel.health.other.widget.dialog.BaseCustomDialog_ViewBinding;

public class MeasureSportRecordDialog_ViewBinding extends BaseCustomDialog_ViewBinding {
  private MeasureSportRecordDialog target;

  public MeasureSportRecordDialog_ViewBinding(MeasureSportRecordDialog target) {
    // Uses the dialog window's decor view as the root in which the ids are looked up.
    this(target, target.getWindow().getDecorView());
  }

  public MeasureSportRecordDialog_ViewBinding(MeasureSportRecordDialog target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing or the view has
    // another type.
    target.searchFoodBank = Utils.findRequiredViewAsType(source, R.id.searchFoodBank, "field 'searchFoodBank'", TextView.class);
    target.aerobicExeIv = Utils.findRequiredViewAsType(source, R.id.aerobicExeIv, "field 'aerobicExeIv'", ImageView.class);
    target.anAerobicExeIv = Utils.findRequiredViewAsType(source, R.id.anAerobicExeIv, "field 'anAerobicExeIv'", ImageView.class);
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.nameEt, "field 'nameEt'", EditText.class);
    target.kcalEt = Utils.findRequiredViewAsType(source, R.id.kcalEt, "field 'kcalEt'", EditText.class);
  }

  @Override
  public void unbind() {
    MeasureSportRecordDialog target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchFoodBank = null;
    target.aerobicExeIv = null;
    target.anAerobicExeIv = null;
    target.nameEt = null;
    target.kcalEt = null;

    // The subclass fields are nulled before the base class clears its own.
    super.unbind();
  }
}
