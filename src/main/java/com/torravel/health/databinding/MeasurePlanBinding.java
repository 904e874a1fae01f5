/*
 * Keeps typed references to six child views of the measure_plan layout, one of them the app's
 * SolidBgBtnTextView. inflate adds the layout's content directly into a parent the caller must
 * supply, then binds that parent, so the parent becomes the root. bind can also wrap any view that
 * already contains these children. It throws a NullPointerException naming the first one it cannot
 * find.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torravel.health.R;
import com.torravel.health.other.widget.custombtntextview.SolidBgBtnTextView;

public final class MeasurePlanBinding implements ViewBinding {
    /**
     * Typed as plain View with no cast in bind, so the root can be any view that contains the six
     * children, including the parent passed to inflate.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView bottomTv;

    @NonNull
    public final TextView historyPlanTv;

    /**
     * middleBtn must resolve to a SolidBgBtnTextView; a view of another class under that ID throws
     * ClassCastException in bind.
     */
    @NonNull
    public final SolidBgBtnTextView middleBtn;

    @NonNull
    public final ImageView planIv;

    @NonNull
    public final TextView planTipTv;

    @NonNull
    public final TextView standTv;

    private MeasurePlanBinding(@NonNull View rootView, @NonNull TextView bottomTv,
            @NonNull TextView historyPlanTv, @NonNull SolidBgBtnTextView middleBtn,
            @NonNull ImageView planIv, @NonNull TextView planTipTv, @NonNull TextView standTv) {
        this.rootView = rootView;
        this.bottomTv = bottomTv;
        this.historyPlanTv = historyPlanTv;
        this.middleBtn = middleBtn;
        this.planIv = planIv;
        this.planTipTv = planTipTv;
        this.standTv = standTv;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static MeasurePlanBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Enforces the annotated non-null contract at runtime: without a parent, the layout has
        // nowhere to be added and bind has no root.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the content to parent and returns the parent itself,
        // so the result is not stored and parent is bound instead.
        inflater.inflate(R.layout.measure_plan, parent);
        return bind(parent);
    }

    @NonNull
    public static MeasurePlanBinding bind(@NonNull View rootView) {
        // The last ID tried is kept so a missing view can be reported by name.
        int id;
        // Six checks run from bottomTv to standTv. If middleBtn and standTv are both missing, id
        // holds R.id.middleBtn at the break, so only middleBtn is named and planIv onward is not
        // searched.
        missingId: {
            id = R.id.bottomTv;
            TextView bottomTv = ViewBindings.findChildViewById(rootView, id);
            if (bottomTv == null) {
                break missingId;
            }

            id = R.id.historyPlanTv;
            TextView historyPlanTv = ViewBindings.findChildViewById(rootView, id);
            if (historyPlanTv == null) {
                break missingId;
            }

            id = R.id.middleBtn;
            SolidBgBtnTextView middleBtn = ViewBindings.findChildViewById(rootView, id);
            if (middleBtn == null) {
                break missingId;
            }

            id = R.id.planIv;
            ImageView planIv = ViewBindings.findChildViewById(rootView, id);
            if (planIv == null) {
                break missingId;
            }

            id = R.id.planTipTv;
            TextView planTipTv = ViewBindings.findChildViewById(rootView, id);
            if (planTipTv == null) {
                break missingId;
            }

            id = R.id.standTv;
            TextView standTv = ViewBindings.findChildViewById(rootView, id);
            if (standTv == null) {
                break missingId;
            }

            // rootView is stored as given, with no cast, unlike bindings whose root has a fixed
            // layout type.
            return new MeasurePlanBinding(rootView, bottomTv, historyPlanTv, middleBtn, planIv,
                    planTipTv, standTv);
        }
        // getResourceName yields the package:type/entry form, so the message ends in id/ followed
        // by the missing view's ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
