/*
 * Binds measure_handle_input, a RelativeLayout root with three EditText inputs, five TextViews and
 * one plain View, keeping each as a final field for direct use. The inflate overloads create the
 * tree and call bind. bind finds the nine children in a fixed order and constructs the binding
 * only when all of them are present. A missing child ends the lookups early and surfaces as a
 * NullPointerException naming that child's ID.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torravel.health.R;

public final class MeasureHandleInputBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * divideView is typed as plain View, so a view of any class under that ID satisfies the
     * lookup.
     */
    @NonNull
    public final View divideView;

    /**
     * hitEt, waistEt and weightEt must each resolve to an EditText or a subclass of it; any other
     * class under one of these IDs throws ClassCastException in bind.
     */
    @NonNull
    public final EditText hitEt;

    @NonNull
    public final TextView hitTv;

    @NonNull
    public final TextView titleTv;

    @NonNull
    public final EditText waistEt;

    @NonNull
    public final TextView waistTv;

    @NonNull
    public final EditText weightEt;

    @NonNull
    public final TextView weightTv;

    @NonNull
    public final TextView weightUnitTv;

    private MeasureHandleInputBinding(@NonNull RelativeLayout rootView, @NonNull View divideView,
            @NonNull EditText hitEt, @NonNull TextView hitTv, @NonNull TextView titleTv,
            @NonNull EditText waistEt, @NonNull TextView waistTv, @NonNull EditText weightEt,
            @NonNull TextView weightTv, @NonNull TextView weightUnitTv) {
        this.rootView = rootView;
        this.divideView = divideView;
        this.hitEt = hitEt;
        this.hitTv = hitTv;
        this.titleTv = titleTv;
        this.waistEt = waistEt;
        this.waistTv = waistTv;
        this.weightEt = weightEt;
        this.weightTv = weightTv;
        this.weightUnitTv = weightUnitTv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MeasureHandleInputBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, so the caller decides where the
        // returned root goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MeasureHandleInputBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the RelativeLayout itself; when a parent
        // is given, it only supplies layout parameters.
        View root = inflater.inflate(R.layout.measure_handle_input, parent, false);
        // attachToParent true requires a non-null parent, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MeasureHandleInputBinding bind(@NonNull View rootView) {
        // The last ID tried is kept so a missing view can be reported by name.
        int id;
        // Nine lookups run in the order below. For example, if titleTv is missing, divideView,
        // hitEt and hitTv are found first, then id holds R.id.titleTv, and waistEt through
        // weightUnitTv are never searched.
        missingId: {
            id = R.id.divideView;
            View divideView = ViewBindings.findChildViewById(rootView, id);
            if (divideView == null) {
                break missingId;
            }

            id = R.id.hitEt;
            EditText hitEt = ViewBindings.findChildViewById(rootView, id);
            if (hitEt == null) {
                break missingId;
            }

            id = R.id.hitTv;
            TextView hitTv = ViewBindings.findChildViewById(rootView, id);
            if (hitTv == null) {
                break missingId;
            }

            id = R.id.titleTv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            id = R.id.waistEt;
            EditText waistEt = ViewBindings.findChildViewById(rootView, id);
            if (waistEt == null) {
                break missingId;
            }

            id = R.id.waistTv;
            TextView waistTv = ViewBindings.findChildViewById(rootView, id);
            if (waistTv == null) {
                break missingId;
            }

            id = R.id.weightEt;
            EditText weightEt = ViewBindings.findChildViewById(rootView, id);
            if (weightEt == null) {
                break missingId;
            }

            id = R.id.weightTv;
            TextView weightTv = ViewBindings.findChildViewById(rootView, id);
            if (weightTv == null) {
                break missingId;
            }

            id = R.id.weightUnitTv;
            TextView weightUnitTv = ViewBindings.findChildViewById(rootView, id);
            if (weightUnitTv == null) {
                break missingId;
            }

            // The root must be a RelativeLayout; a root of another type throws ClassCastException
            // here, even though every child lookup succeeded.
            return new MeasureHandleInputBinding((RelativeLayout) rootView, divideView, hitEt, hitTv,
                    titleTv, waistEt, waistTv, weightEt, weightTv, weightUnitTv);
        }
        // getResourceName turns the numeric ID into its package:type/entry name, so the message
        // shows, for example, id/titleTv rather than a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
