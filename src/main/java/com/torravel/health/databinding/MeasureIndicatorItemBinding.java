/*
 * Binds measure_indicator_item, a RelativeLayout root with an ImageView and two TextViews, kept as
 * final fields. The inflate overloads build the tree and pass its root to bind. bind resolves the
 * three children in order and either returns a binding with all of them set or throws a
 * NullPointerException naming the first missing ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torravel.health.R;

public final class MeasureIndicatorItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * arrowIv must be an ImageView or a subclass of it; any other class under that ID throws
     * ClassCastException during bind.
     */
    @NonNull
    public final ImageView arrowIv;

    @NonNull
    public final TextView indexNameTv;

    @NonNull
    public final TextView indexValueTv;

    private MeasureIndicatorItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrowIv,
            @NonNull TextView indexNameTv, @NonNull TextView indexValueTv) {
        this.rootView = rootView;
        this.arrowIv = arrowIv;
        this.indexNameTv = indexNameTv;
        this.indexValueTv = indexValueTv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MeasureIndicatorItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument overload with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MeasureIndicatorItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the new RelativeLayout; the parent, if
        // given, only supplies layout parameters.
        View root = inflater.inflate(R.layout.measure_indicator_item, parent, false);
        // attachToParent true requires a non-null parent, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MeasureIndicatorItemBinding bind(@NonNull View rootView) {
        // The last ID tried is kept so a missing view can be reported by name.
        int id;
        // Checks run arrowIv, indexNameTv, indexValueTv. If only indexValueTv is missing, two
        // lookups succeed and id holds R.id.indexValueTv at the break.
        missingId: {
            id = R.id.arrowIv;
            ImageView arrowIv = ViewBindings.findChildViewById(rootView, id);
            if (arrowIv == null) {
                break missingId;
            }

            id = R.id.indexNameTv;
            TextView indexNameTv = ViewBindings.findChildViewById(rootView, id);
            if (indexNameTv == null) {
                break missingId;
            }

            id = R.id.indexValueTv;
            TextView indexValueTv = ViewBindings.findChildViewById(rootView, id);
            if (indexValueTv == null) {
                break missingId;
            }

            // The cast requires a RelativeLayout root; another root type throws ClassCastException
            // here.
            return new MeasureIndicatorItemBinding((RelativeLayout) rootView, arrowIv, indexNameTv,
                    indexValueTv);
        }
        // The error carries the full resource name of the one ID that ended the block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
