/*
 * Binds the dress-weight dialog's input field and unit label on top of the base dialog binding,
 * and clears them again on unbind.
 */
package com.torravel.health.measure.widget.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.torravel.health.R;
import com.torravel.health.other.widget.dialog.BaseCustomDialog_ViewBinding;

public class MeasureDressWeightDialog_ViewBinding extends BaseCustomDialog_ViewBinding {
    private MeasureDressWeightDialog target;

    public MeasureDressWeightDialog_ViewBinding(MeasureDressWeightDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public MeasureDressWeightDialog_ViewBinding(MeasureDressWeightDialog target, View source) {
        // The base binding runs first; unbind reverses the order, clearing its own fields before
        // calling super.unbind.
        super(target, source);

        this.target = target;

        target.dressWeightEt = Utils.findRequiredViewAsType(source, R.id.dressWeightEt, "field 'dressWeightEt'", EditText.class);
        target.unitTv = Utils.findRequiredViewAsType(source, R.id.unitTv, "field 'unitTv'", TextView.class);
    }

    @Override
    public void unbind() {
        MeasureDressWeightDialog target = this.target;
        // A second unbind throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dressWeightEt = null;
        target.unitTv = null;

        super.unbind();
    }
}
