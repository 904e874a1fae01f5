/*
 * Binds the manual input dialog's weight, waist and hip fields and its weight unit label on top of
 * the base dialog binding. unbind clears them before handing over to the base class.
 */
package com.torravel.health.measure.widget.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.torravel.health.R;
import com.torravel.health.other.widget.dialog.BaseCustomDialog_ViewBinding;

public class MeasureHandleInputDialog_ViewBinding extends BaseCustomDialog_ViewBinding {
    private MeasureHandleInputDialog target;

    public MeasureHandleInputDialog_ViewBinding(MeasureHandleInputDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public MeasureHandleInputDialog_ViewBinding(MeasureHandleInputDialog target, View source) {
        super(target, source);

        this.target = target;

        target.weightEt = Utils.findRequiredViewAsType(source, R.id.weightEt, "field 'weightEt'", EditText.class);
        target.waistEt = Utils.findRequiredViewAsType(source, R.id.waistEt, "field 'waistEt'", EditText.class);
        // The hip field is found by the id hitEt; renaming that id means changing both this line
        // and the BindView annotation.
        target.hipEt = Utils.findRequiredViewAsType(source, R.id.hitEt, "field 'hipEt'", EditText.class);
        target.weightUnitTv = Utils.findRequiredViewAsType(source, R.id.weightUnitTv, "field 'weightUnitTv'", TextView.class);
    }

    @Override
    public void unbind() {
        MeasureHandleInputDialog target = this.target;
        // Calling unbind twice throws, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.weightEt = null;
        target.waistEt = null;
        target.hipEt = null;
        target.weightUnitTv = null;

        super.unbind();
    }
}
