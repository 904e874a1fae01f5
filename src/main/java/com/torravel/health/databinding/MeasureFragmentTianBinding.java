/*
 * Binds the measure_fragment_tian layout: a LinearLayout root with a RecyclerView, an ImageView,
 * an inner LinearLayout and a TextView, each exposed as a final field. The inflate overloads
 * create the tree and defer to bind. bind resolves all four IDs before building the binding and
 * throws a NullPointerException naming the first one it cannot find.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torravel.health.R;

public final class MeasureFragmentTianBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * llPermissionPopup is a LinearLayout found by ID among the root's descendants. It is a
     * separate view from the root LinearLayout, which is reached only through getRoot.
     */
    @NonNull
    public final LinearLayout llPermissionPopup;

    @NonNull
    public final RecyclerView measureRecView;

    @NonNull
    public final ImageView redDogBg;

    @NonNull
    public final TextView tvPermissionPopup;

    private MeasureFragmentTianBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llPermissionPopup, @NonNull RecyclerView measureRecView,
            @NonNull ImageView redDogBg, @NonNull TextView tvPermissionPopup) {
        this.rootView = rootView;
        this.llPermissionPopup = llPermissionPopup;
        this.measureRecView = measureRecView;
        this.redDogBg = redDogBg;
        this.tvPermissionPopup = tvPermissionPopup;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MeasureFragmentTianBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MeasureFragmentTianBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.measure_fragment_tian, parent, false);
        // attachToParent true needs a non-null parent; with the one-argument overload, parent is
        // null and this branch is skipped.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MeasureFragmentTianBinding bind(@NonNull View rootView) {
        // The last ID tried is kept so a missing view can be reported by name.
        int id;
        missingId: {
            // IDs in this layout use underscores, and each field name is the camel-case form of
            // its ID. The name to look for in the layout is therefore ll_permission_popup, not
            // llPermissionPopup. Checks run in this order, and a missing measure_recView stops the
            // block before red_dog_bg is searched.
            id = R.id.ll_permission_popup;
            LinearLayout llPermissionPopup = ViewBindings.findChildViewById(rootView, id);
            if (llPermissionPopup == null) {
                break missingId;
            }

            id = R.id.measure_recView;
            RecyclerView measureRecView = ViewBindings.findChildViewById(rootView, id);
            if (measureRecView == null) {
                break missingId;
            }

            id = R.id.red_dog_bg;
            ImageView redDogBg = ViewBindings.findChildViewById(rootView, id);
            if (redDogBg == null) {
                break missingId;
            }

            id = R.id.tv_permission_popup;
            TextView tvPermissionPopup = ViewBindings.findChildViewById(rootView, id);
            if (tvPermissionPopup == null) {
                break missingId;
            }

            // The cast requires the inflated root to be a LinearLayout; any other type throws
            // ClassCastException here.
            return new MeasureFragmentTianBinding((LinearLayout) rootView, llPermissionPopup,
                    measureRecView, redDogBg, tvPermissionPopup);
        }
        // Only one ID is ever reported, the one that ended the block, even if several views are
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
