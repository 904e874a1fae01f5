/*
 * Builds and holds a typed view of the service_report_category_header layout. It has a
 * LinearLayout root, three TextViews and one ImageView, all required. Either inflate overload
 * creates the tree and passes its root to bind. bind checks the children in alphabetical field
 * order and returns a complete binding, or throws a NullPointerException naming the first id that
 * was absent.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ServiceReportCategoryHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView contentTv;

    @NonNull
    public final TextView countTv;

    @NonNull
    public final TextView endTv;

    @NonNull
    public final ImageView logoIv;

    /**
     * Private, reached only from bind once all four children have been found, so no field is ever
     * null.
     */
    private ServiceReportCategoryHeaderBinding(@NonNull LinearLayout rootView,
            @NonNull TextView contentTv, @NonNull TextView countTv, @NonNull TextView endTv,
            @NonNull ImageView logoIv) {
        this.rootView = rootView;
        this.contentTv = contentTv;
        this.countTv = countTv;
        this.endTv = endTv;
        this.logoIv = logoIv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ServiceReportCategoryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root detached and without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ServiceReportCategoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false so that bind receives the layout root. When the parent
        // is given, the root still gets layout params matching it.
        View root = inflater.inflate(R.layout.service_report_category_header, parent, false);
        if (attachToParent) {
            // attachToParent set to true with a null parent is not allowed, since addView is
            // called on parent directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ServiceReportCategoryHeaderBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its id.
        int id;
        // The order is contentTv, countTv, endTv, logoIv. If logoIv and countTv are both missing,
        // contentTv passes, countTv breaks out, and the message names countTv.
        missingId: {
            id = R.id.contentTv;
            TextView contentTv = ViewBindings.findChildViewById(rootView, id);
            if (contentTv == null) {
                break missingId;
            }

            id = R.id.countTv;
            TextView countTv = ViewBindings.findChildViewById(rootView, id);
            if (countTv == null) {
                break missingId;
            }

            id = R.id.endTv;
            TextView endTv = ViewBindings.findChildViewById(rootView, id);
            if (endTv == null) {
                break missingId;
            }

            id = R.id.logoIv;
            ImageView logoIv = ViewBindings.findChildViewById(rootView, id);
            if (logoIv == null) {
                break missingId;
            }

            // The root must be a LinearLayout or this cast throws ClassCastException.
            return new ServiceReportCategoryHeaderBinding((LinearLayout) rootView, contentTv, countTv,
                    endTv, logoIv);
        }
        // Resolves the id to its full package:type/entry name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
