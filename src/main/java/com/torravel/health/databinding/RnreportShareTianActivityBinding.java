/*
 * Builds and holds a typed view of the rnreport_share_tian_activity layout. The flow is the same
 * as for the other share screen binding, but the third required child is dataContainerView. Both
 * inflate overloads create the tree and pass its root to bind. bind checks five children in
 * alphabetical order and either builds the binding or throws a NullPointerException naming the
 * first missing id.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torravel.health.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RnreportShareTianActivityBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout bottomBar;

    @NonNull
    public final FrameLayout containerView;

    @NonNull
    public final FrameLayout dataContainerView;

    @NonNull
    public final Button saveButton;

    @NonNull
    public final Button shareButton;

    /**
     * Only bind calls this constructor. It runs after every lookup has succeeded, so no field is
     * ever null, which the NonNull annotations promise.
     */
    private RnreportShareTianActivityBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout bottomBar, @NonNull FrameLayout containerView,
            @NonNull FrameLayout dataContainerView, @NonNull Button saveButton,
            @NonNull Button shareButton) {
        this.rootView = rootView;
        this.bottomBar = bottomBar;
        this.containerView = containerView;
        this.dataContainerView = dataContainerView;
        this.saveButton = saveButton;
        this.shareButton = shareButton;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RnreportShareTianActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and does not attach, so the root has no container layout params until the
        // caller places it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RnreportShareTianActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is always false here, so the return value is the layout root and not the parent.
        // Passing a non-null parent still gives the root matching layout params.
        View root = inflater.inflate(R.layout.rnreport_share_tian_activity, parent, false);
        if (attachToParent) {
            // This branch needs a non-null parent, because addView is called on it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RnreportShareTianActivityBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its id.
        int id;
        // The labelled block lets a failing lookup jump past the return straight to the error
        // path. At that point, id still holds the id that was just tried. For example, if only
        // dataContainerView is missing, bottom_bar and containerView pass, the third check breaks
        // out, and the error names dataContainerView.
        missingId: {
            id = R.id.bottom_bar;
            LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
            if (bottomBar == null) {
                break missingId;
            }

            id = R.id.containerView;
            FrameLayout containerView = ViewBindings.findChildViewById(rootView, id);
            if (containerView == null) {
                break missingId;
            }

            id = R.id.dataContainerView;
            FrameLayout dataContainerView = ViewBindings.findChildViewById(rootView, id);
            if (dataContainerView == null) {
                break missingId;
            }

            id = R.id.saveButton;
            Button saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }

            id = R.id.shareButton;
            Button shareButton = ViewBindings.findChildViewById(rootView, id);
            if (shareButton == null) {
                break missingId;
            }

            // bind only accepts a root that is a RelativeLayout. Any other root type fails here
            // with ClassCastException after the five lookups have passed.
            return new RnreportShareTianActivityBinding((RelativeLayout) rootView, bottomBar,
                    containerView, dataContainerView, saveButton, shareButton);
        }
        // The resource name is in the full package:type/entry form, for example ending with
        // :id/shareButton.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
