/*
 * Binds measure_history, a RelativeLayout root with two RecyclerViews, two ImageViews, three
 * TextViews and a TimeAxisLineView from the app's history widgets. inflate builds the tree and
 * passes its root to bind. bind looks up all eight children before constructing the binding, so
 * every field is non-null in any instance it returns. A child absent from the tree stops the
 * lookups and is reported by ID in a NullPointerException.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torravel.health.R;
import com.torravel.health.measure.widget.history.TimeAxisLineView;

public final class MeasureHistoryBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView historyDelete;

    /**
     * historyLeftList and historyRightList are two separate RecyclerView references found by
     * different IDs; the binding stores them only and configures neither.
     */
    @NonNull
    public final RecyclerView historyLeftList;

    @NonNull
    public final ImageView historyReportBtn;

    @NonNull
    public final RecyclerView historyRightList;

    @NonNull
    public final TextView historyTime;

    @NonNull
    public final TextView noDataText;

    /**
     * timeAxisLineView must be the app's TimeAxisLineView; a view of another class under that ID
     * throws ClassCastException in bind.
     */
    @NonNull
    public final TimeAxisLineView timeAxisLineView;

    /**
     * The field takes its name straight from the ID R.id.year, so callers reach this TextView as
     * binding.year.
     */
    @NonNull
    public final TextView year;

    private MeasureHistoryBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView historyDelete, @NonNull RecyclerView historyLeftList,
            @NonNull ImageView historyReportBtn, @NonNull RecyclerView historyRightList,
            @NonNull TextView historyTime, @NonNull TextView noDataText,
            @NonNull TimeAxisLineView timeAxisLineView, @NonNull TextView year) {
        this.rootView = rootView;
        this.historyDelete = historyDelete;
        this.historyLeftList = historyLeftList;
        this.historyReportBtn = historyReportBtn;
        this.historyRightList = historyRightList;
        this.historyTime = historyTime;
        this.noDataText = noDataText;
        this.timeAxisLineView = timeAxisLineView;
        this.year = year;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MeasureHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument overload with a null parent and attachToParent false, so
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MeasureHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, the inflater returns the new RelativeLayout, which bind then
        // searches and casts.
        View root = inflater.inflate(R.layout.measure_history, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MeasureHistoryBinding bind(@NonNull View rootView) {
        // The last ID tried is kept so a missing view can be reported by name.
        int id;
        // The eight checks run from historyDelete to year. For example, if noDataText is missing,
        // six lookups run and id holds R.id.noDataText at the break, so timeAxisLineView and year
        // are never searched.
        missingId: {
            id = R.id.historyDelete;
            ImageView historyDelete = ViewBindings.findChildViewById(rootView, id);
            if (historyDelete == null) {
                break missingId;
            }

            id = R.id.historyLeftList;
            RecyclerView historyLeftList = ViewBindings.findChildViewById(rootView, id);
            if (historyLeftList == null) {
                break missingId;
            }

            id = R.id.historyReportBtn;
            ImageView historyReportBtn = ViewBindings.findChildViewById(rootView, id);
            if (historyReportBtn == null) {
                break missingId;
            }

            id = R.id.historyRightList;
            RecyclerView historyRightList = ViewBindings.findChildViewById(rootView, id);
            if (historyRightList == null) {
                break missingId;
            }

            id = R.id.historyTime;
            TextView historyTime = ViewBindings.findChildViewById(rootView, id);
            if (historyTime == null) {
                break missingId;
            }

            id = R.id.noDataText;
            TextView noDataText = ViewBindings.findChildViewById(rootView, id);
            if (noDataText == null) {
                break missingId;
            }

            id = R.id.timeAxisLineView;
            TimeAxisLineView timeAxisLineView = ViewBindings.findChildViewById(rootView, id);
            if (timeAxisLineView == null) {
                break missingId;
            }

            id = R.id.year;
            TextView year = ViewBindings.findChildViewById(rootView, id);
            if (year == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout here; a different root type throws
            // ClassCastException only after all eight lookups have passed.
            return new MeasureHistoryBinding((RelativeLayout) rootView, historyDelete,
                    historyLeftList, historyReportBtn, historyRightList, historyTime, noDataText,
                    timeAxisLineView, year);
        }
        // The message names only the view that ended the block, in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
