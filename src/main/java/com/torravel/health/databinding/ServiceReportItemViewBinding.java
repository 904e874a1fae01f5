/*
 * Builds and holds a typed view of the service_report_item_view layout. It has a LinearLayout root
 * and ten required children, including a plain View, two nested LinearLayouts and a ReportBarView.
 * Either inflate overload creates the tree and passes its root to bind. bind runs ten lookups in
 * alphabetical field order, stops at the first absent id and throws a NullPointerException naming
 * it, or otherwise passes all ten views to the private constructor.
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

import com.torravel.health.R;
import com.torravel.health.measure.widget.report.ReportBarView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ServiceReportItemViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as plain View, so any view type under bottomDivider is accepted and this lookup can
     * fail only when the id is absent.
     */
    @NonNull
    public final View bottomDivider;

    /**
     * bottomLy and topLy are held as LinearLayouts. The cast in bind throws ClassCastException if
     * the layout ever gives these ids a different container type.
     */
    @NonNull
    public final LinearLayout bottomLy;

    @NonNull
    public final TextView contentTv;

    @NonNull
    public final ImageView extendIv;

    @NonNull
    public final ImageView logoIv;

    @NonNull
    public final TextView nameTv;

    /**
     * ReportBarView is the cast target for this lookup, so the layout must place exactly that
     * type, or a subclass of it, under reportBarView.
     */
    @NonNull
    public final ReportBarView reportBarView;

    @NonNull
    public final LinearLayout topLy;

    @NonNull
    public final TextView unitTv;

    @NonNull
    public final TextView valueTv;

    /**
     * Called only from bind after all ten lookups succeed. Each field is final, so later changes
     * to the layout's children are not reflected here.
     */
    private ServiceReportItemViewBinding(@NonNull LinearLayout rootView,
            @NonNull View bottomDivider, @NonNull LinearLayout bottomLy, @NonNull TextView contentTv,
            @NonNull ImageView extendIv, @NonNull ImageView logoIv, @NonNull TextView nameTv,
            @NonNull ReportBarView reportBarView, @NonNull LinearLayout topLy,
            @NonNull TextView unitTv, @NonNull TextView valueTv) {
        this.rootView = rootView;
        this.bottomDivider = bottomDivider;
        this.bottomLy = bottomLy;
        this.contentTv = contentTv;
        this.extendIv = extendIv;
        this.logoIv = logoIv;
        this.nameTv = nameTv;
        this.reportBarView = reportBarView;
        this.topLy = topLy;
        this.unitTv = unitTv;
        this.valueTv = valueTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ServiceReportItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Gives a detached root with no container layout params. Callers that need params from a
        // container should use the three-argument overload with attach set to false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ServiceReportItemViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach stays false so inflate returns the item's own root and not the parent, which bind
        // requires.
        View root = inflater.inflate(R.layout.service_report_item_view, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null because addView is called on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ServiceReportItemViewBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its id.
        int id;
        // Ten checks run in order: bottomDivider, bottomLy, contentTv, extendIv, logoIv, nameTv,
        // reportBarView, topLy, unitTv, valueTv. For example, if only unitTv and valueTv are
        // missing, eight lookups pass and the ninth breaks out with unitTv in id. That name then
        // appears in the exception.
        missingId: {
            id = R.id.bottomDivider;
            View bottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (bottomDivider == null) {
                break missingId;
            }

            id = R.id.bottomLy;
            LinearLayout bottomLy = ViewBindings.findChildViewById(rootView, id);
            if (bottomLy == null) {
                break missingId;
            }

            id = R.id.contentTv;
            TextView contentTv = ViewBindings.findChildViewById(rootView, id);
            if (contentTv == null) {
                break missingId;
            }

            id = R.id.extendIv;
            ImageView extendIv = ViewBindings.findChildViewById(rootView, id);
            if (extendIv == null) {
                break missingId;
            }

            id = R.id.logoIv;
            ImageView logoIv = ViewBindings.findChildViewById(rootView, id);
            if (logoIv == null) {
                break missingId;
            }

            id = R.id.nameTv;
            TextView nameTv = ViewBindings.findChildViewById(rootView, id);
            if (nameTv == null) {
                break missingId;
            }

            id = R.id.reportBarView;
            // A view of another type under this id throws ClassCastException here rather than
            // taking the missing-view path.
            ReportBarView reportBarView = ViewBindings.findChildViewById(rootView, id);
            if (reportBarView == null) {
                break missingId;
            }

            id = R.id.topLy;
            LinearLayout topLy = ViewBindings.findChildViewById(rootView, id);
            if (topLy == null) {
                break missingId;
            }

            id = R.id.unitTv;
            TextView unitTv = ViewBindings.findChildViewById(rootView, id);
            if (unitTv == null) {
                break missingId;
            }

            id = R.id.valueTv;
            TextView valueTv = ViewBindings.findChildViewById(rootView, id);
            if (valueTv == null) {
                break missingId;
            }

            // The root must be a LinearLayout, otherwise this cast throws ClassCastException after
            // all ten lookups have passed.
            return new ServiceReportItemViewBinding((LinearLayout) rootView, bottomDivider, bottomLy,
                    contentTv, extendIv, logoIv, nameTv, reportBarView, topLy, unitTv, valueTv);
        }
        // Produces the package:type/entry name, so the message ends with something like
        // :id/unitTv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
