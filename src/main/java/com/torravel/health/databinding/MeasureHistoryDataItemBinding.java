/*
 * Binds measure_history_data_item, a LinearLayout root holding an ImageView and two TextViews,
 * each exposed as a final field. The inflate overloads create the tree and call bind. bind finds
 * all three children or throws a NullPointerException naming the first missing ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torravel.health.R;

public final class MeasureHistoryDataItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView logoIv;

    @NonNull
    public final TextView nameTv;

    @NonNull
    public final TextView valueTv;

    private MeasureHistoryDataItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView logoIv,
            @NonNull TextView nameTv, @NonNull TextView valueTv) {
        this.rootView = rootView;
        this.logoIv = logoIv;
        this.nameTv = nameTv;
        this.valueTv = valueTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MeasureHistoryDataItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout parameters are not taken from any
        // container and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MeasureHistoryDataItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With a parent and attachToRoot false, the new root gets layout parameters from the
        // parent but is returned unattached, which leaves adding it to the caller unless
        // attachToParent is true.
        View root = inflater.inflate(R.layout.measure_history_data_item, parent, false);
        // attachToParent true requires a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MeasureHistoryDataItemBinding bind(@NonNull View rootView) {
        // The last ID tried is kept so a missing view can be reported by name.
        int id;
        // Checks run logoIv, nameTv, valueTv. If nameTv is missing, id holds R.id.nameTv at the
        // break and valueTv is never looked up.
        missingId: {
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

            id = R.id.valueTv;
            TextView valueTv = ViewBindings.findChildViewById(rootView, id);
            if (valueTv == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException after all
            // three children were found.
            return new MeasureHistoryDataItemBinding((LinearLayout) rootView, logoIv, nameTv,
                    valueTv);
        }
        // Converts the numeric ID into its full resource name so the error names the view, for
        // example id/nameTv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
