/*
 * Gives typed, non-null access to the views of the system_set_goal_activity layout: a
 * RelativeLayout root holding a SetGoalBarView, a RulerView and a Button. Callers either inflate
 * the layout through one of the two inflate methods, which both end in bind, or pass an already
 * inflated view tree to bind directly. bind looks up each child by its ID. It then either builds
 * an instance holding all three references or throws, so a constructed binding never has a missing
 * view.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torravel.health.R;
import com.torravel.health.other.widget.ruleview.RulerView;
import com.torravel.health.system.widget.SetGoalBarView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 目标设置界面
 */
public final class SystemSetGoalActivityBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final SetGoalBarView reportBarView;

    @NonNull
    public final RulerView rulerView;

    @NonNull
    public final Button sureBtn;

    private SystemSetGoalActivityBinding(@NonNull RelativeLayout rootView,
            @NonNull SetGoalBarView reportBarView, @NonNull RulerView rulerView,
            @NonNull Button sureBtn) {
        this.rootView = rootView;
        this.reportBarView = reportBarView;
        this.rulerView = rulerView;
        this.sureBtn = sureBtn;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SystemSetGoalActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SystemSetGoalActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params for the
        // root from the parent without adding it. The add is done separately below only when
        // requested, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.system_set_goal_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SystemSetGoalActivityBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets any failed lookup jump straight to the error path, with id still
        // holding the ID that was not found.
        missingId: {
            id = R.id.reportBarView;
            SetGoalBarView reportBarView = ViewBindings.findChildViewById(rootView, id);
            if (reportBarView == null) {
                break missingId;
            }

            id = R.id.rulerView;
            RulerView rulerView = ViewBindings.findChildViewById(rootView, id);
            if (rulerView == null) {
                break missingId;
            }

            id = R.id.sureBtn;
            Button sureBtn = ViewBindings.findChildViewById(rootView, id);
            if (sureBtn == null) {
                break missingId;
            }

            // The cast assumes the layout root is a RelativeLayout; any other root type fails here
            // with a ClassCastException instead of the missing-view error.
            return new SystemSetGoalActivityBinding((RelativeLayout) rootView, reportBarView,
                    rulerView, sureBtn);
        }
        // getResourceName turns the numeric ID into its package:type/name form, so the message
        // names the view rather than printing a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
