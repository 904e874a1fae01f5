/*
 * Builds and holds a typed view of the rn_report_share_activity layout. Both inflate overloads
 * create the view tree and pass its root to bind. bind looks up five required children under that
 * root and hands them to the private constructor. A caller therefore gets either a fully filled
 * binding or a NullPointerException naming the first id that was not found.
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

public final class RnReportShareActivityBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout bottomBar;

    @NonNull
    public final FrameLayout containerView;

    @NonNull
    public final FrameLayout reactContainerView;

    @NonNull
    public final Button saveButton;

    @NonNull
    public final Button shareButton;

    /**
     * Private, so bind is the only place that creates an instance. Every field is set once here
     * and never changes, so the binding always refers to the views that were present when bind
     * ran.
     */
    private RnReportShareActivityBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout bottomBar, @NonNull FrameLayout containerView,
            @NonNull FrameLayout reactContainerView, @NonNull Button saveButton,
            @NonNull Button shareButton) {
        this.rootView = rootView;
        this.bottomBar = bottomBar;
        this.containerView = containerView;
        this.reactContainerView = reactContainerView;
        this.saveButton = saveButton;
        this.shareButton = shareButton;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RnReportShareActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root gets no layout params from a container and stays
        // detached until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RnReportShareActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false even when attaching. With attach set to true, inflate
        // would return the parent rather than the layout root, and bind would then receive the
        // wrong view. Passing the parent still lets the inflater build layout params that suit it.
        View root = inflater.inflate(R.layout.rn_report_share_activity, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RnReportShareActivityBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its id.
        int id;
        // Each lookup stores its id in id before testing the result, so after a break, id holds
        // exactly the id that failed. Checks run in alphabetical field order, which decides the
        // name shown when several views are missing. For example, if both buttons are absent, the
        // message names saveButton.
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

            id = R.id.reactContainerView;
            FrameLayout reactContainerView = ViewBindings.findChildViewById(rootView, id);
            if (reactContainerView == null) {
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

            // The cast accepts only a RelativeLayout root or a subclass of it. Any other root type
            // throws ClassCastException, and only after all five children have been found.
            return new RnReportShareActivityBinding((RelativeLayout) rootView, bottomBar,
                    containerView, reactContainerView, saveButton, shareButton);
        }
        // getResourceName returns the package:type/entry form, so the message ends with something
        // like :id/bottom_bar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
