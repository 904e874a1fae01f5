/*
 * Binds the service_chart_container layout, which is inflated directly into a required parent. It
 * differs from the other bindings shown: there is a single inflate that always attaches, and bind
 * is given the parent itself. getRoot therefore returns that parent, typed only as View. bind
 * looks up six children in alphabetical order and returns a full binding or throws a
 * NullPointerException naming the first missing id.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.torravel.health.R;
import com.torravel.health.chart.view.widget.ChartView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ServiceChartContainerBinding implements ViewBinding {
    /**
     * Typed as View because the root is whatever parent the caller supplied, so no layout-specific
     * root type is assumed.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView chartTypeTv;

    @NonNull
    public final ChartView chartView;

    @NonNull
    public final TextView clickedDateTv;

    @NonNull
    public final TextView clickedValueTv;

    @NonNull
    public final TextView dateTypeTv;

    @NonNull
    public final TextView measureTimeTv;

    /**
     * Called only from bind after all six lookups pass. Unlike the other bindings here, the root
     * is stored without a cast.
     */
    private ServiceChartContainerBinding(@NonNull View rootView, @NonNull TextView chartTypeTv,
            @NonNull ChartView chartView, @NonNull TextView clickedDateTv,
            @NonNull TextView clickedValueTv, @NonNull TextView dateTypeTv,
            @NonNull TextView measureTimeTv) {
        this.rootView = rootView;
        this.chartTypeTv = chartTypeTv;
        this.chartView = chartView;
        this.clickedDateTv = clickedDateTv;
        this.clickedValueTv = clickedValueTv;
        this.dateTypeTv = dateTypeTv;
        this.measureTimeTv = measureTimeTv;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ServiceChartContainerBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The annotation does not stop a null at runtime, so this check throws before inflate can
        // run. The message is just "parent".
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate with a non-null root attaches the layout's views under parent.
        // That is why no attach flag exists and why bind is given parent rather than the inflate
        // result.
        inflater.inflate(R.layout.service_chart_container, parent);
        // Lookups search the whole parent, including any views it already held before this
        // inflation.
        return bind(parent);
    }

    @NonNull
    public static ServiceChartContainerBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its id.
        int id;
        // id is set before each lookup, so a break leaves it at the child that was absent. For
        // example, if only measureTimeTv is missing, five lookups pass and the sixth breaks with
        // measureTimeTv in id.
        missingId: {
            id = R.id.chartTypeTv;
            TextView chartTypeTv = ViewBindings.findChildViewById(rootView, id);
            if (chartTypeTv == null) {
                break missingId;
            }

            id = R.id.chartView;
            // ChartView is the cast target for this lookup. A different view type under this id
            // throws ClassCastException, not the missing-view error.
            ChartView chartView = ViewBindings.findChildViewById(rootView, id);
            if (chartView == null) {
                break missingId;
            }

            id = R.id.clickedDateTv;
            TextView clickedDateTv = ViewBindings.findChildViewById(rootView, id);
            if (clickedDateTv == null) {
                break missingId;
            }

            id = R.id.clickedValueTv;
            TextView clickedValueTv = ViewBindings.findChildViewById(rootView, id);
            if (clickedValueTv == null) {
                break missingId;
            }

            id = R.id.dateTypeTv;
            TextView dateTypeTv = ViewBindings.findChildViewById(rootView, id);
            if (dateTypeTv == null) {
                break missingId;
            }

            id = R.id.measureTimeTv;
            TextView measureTimeTv = ViewBindings.findChildViewById(rootView, id);
            if (measureTimeTv == null) {
                break missingId;
            }

            return new ServiceChartContainerBinding(rootView, chartTypeTv, chartView, clickedDateTv,
                    clickedValueTv, dateTypeTv, measureTimeTv);
        }
        // Reports the missing id in its package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
