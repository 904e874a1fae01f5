/*
 * Wires ChartContainerView's six view fields to views found by id under a source view, and nulls
 * them again on unbind. The single-argument constructor uses the target itself as the source.
 * findRequiredViewAsType fails when an id is missing or its view has another type, and names the
 * field in its message.
 */
package com.torravel.health.chart.view.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torravel.health.R;

public class ChartContainerView_ViewBinding implements Unbinder {
    private ChartContainerView target;

    public ChartContainerView_ViewBinding(ChartContainerView target) {
        this(target, target);
    }

    public ChartContainerView_ViewBinding(ChartContainerView target, View source) {
        this.target = target;

        target.dateTypeTv = Utils.findRequiredViewAsType(source, R.id.dateTypeTv, "field 'dateTypeTv'", TextView.class);
        target.chartTypeTv = Utils.findRequiredViewAsType(source, R.id.chartTypeTv, "field 'chartTypeTv'", TextView.class);
        target.measureTimeTv = Utils.findRequiredViewAsType(source, R.id.measureTimeTv, "field 'measureTimeTv'", TextView.class);
        target.clickedValueTv = Utils.findRequiredViewAsType(source, R.id.clickedValueTv, "field 'clickedValueTv'", TextView.class);
        target.clickedDateTv = Utils.findRequiredViewAsType(source, R.id.clickedDateTv, "field 'clickedDateTv'", TextView.class);
        target.chartView = Utils.findRequiredViewAsType(source, R.id.chartView, "field 'chartView'", ChartView.class);
    }

    @Override
    public void unbind() {
        ChartContainerView target = this.target;
        // unbind works once; clearing target below makes any second call throw here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dateTypeTv = null;
        target.chartTypeTv = null;
        target.measureTimeTv = null;
        target.clickedValueTv = null;
        target.clickedDateTv = null;
        target.chartView = null;
    }
}
