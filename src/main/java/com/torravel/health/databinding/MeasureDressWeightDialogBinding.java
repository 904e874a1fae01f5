/*
 * Wraps the measure_dress_weight_dialog layout, whose root is a RelativeLayout, and exposes its
 * four named children as final fields. Callers get an instance from one of the inflate overloads,
 * which build the view tree and pass its root to bind. Callers can also call bind directly on a
 * tree that already exists. bind looks up each child in a fixed order and throws
 * NullPointerException naming the first missing ID.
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

public final class MeasureDressWeightDialogBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView dressTv;

    /**
     * dressWeightEt is typed EditText; if the view under that ID is of another class, the
     * assignment in bind throws ClassCastException.
     */
    @NonNull
    public final EditText dressWeightEt;

    @NonNull
    public final TextView titleTv;

    @NonNull
    public final TextView unitTv;

    private MeasureDressWeightDialogBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView dressTv, @NonNull EditText dressWeightEt, @NonNull TextView titleTv,
            @NonNull TextView unitTv) {
        this.rootView = rootView;
        this.dressTv = dressTv;
        this.dressWeightEt = dressWeightEt;
        this.titleTv = titleTv;
        this.unitTv = unitTv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MeasureDressWeightDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout parameters are not resolved against any
        // container and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MeasureDressWeightDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when a parent is given: the parent still supplies layout
        // parameters, but the inflater returns the new root rather than the parent, which is the
        // view bind needs.
        View root = inflater.inflate(R.layout.measure_dress_weight_dialog, parent, false);
        // Passing attachToParent as true requires a non-null parent, because addView is called on
        // it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MeasureDressWeightDialogBinding bind(@NonNull View rootView) {
        // The last ID tried is kept so a missing view can be reported by name.
        int id;
        // Checks run dressTv, dressWeightEt, titleTv, unitTv. The first null breaks out with id
        // still set to that view's ID, and the views after it are never looked up.
        missingId: {
            id = R.id.dressTv;
            TextView dressTv = ViewBindings.findChildViewById(rootView, id);
            if (dressTv == null) {
                break missingId;
            }

            id = R.id.dressWeightEt;
            EditText dressWeightEt = ViewBindings.findChildViewById(rootView, id);
            if (dressWeightEt == null) {
                break missingId;
            }

            id = R.id.titleTv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            id = R.id.unitTv;
            TextView unitTv = ViewBindings.findChildViewById(rootView, id);
            if (unitTv == null) {
                break missingId;
            }

            // The cast requires the root to be a RelativeLayout; any other root type throws
            // ClassCastException here, even after all four children were found.
            return new MeasureDressWeightDialogBinding((RelativeLayout) rootView, dressTv,
                    dressWeightEt, titleTv, unitTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
