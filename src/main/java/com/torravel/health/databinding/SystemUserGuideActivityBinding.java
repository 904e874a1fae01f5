/*
 * Binds system_user_guide_activity, a LinearLayout holding a single RecyclerView, to typed fields.
 * inflate creates the tree and passes it to bind. bind returns the binding, or throws a
 * NullPointerException naming userGuideRv if that view is absent.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.torravel.health.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SystemUserGuideActivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView userGuideRv;

    private SystemUserGuideActivityBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView userGuideRv) {
        this.rootView = rootView;
        this.userGuideRv = userGuideRv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SystemUserGuideActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SystemUserGuideActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here even when attachToParent is true, so the root is added
        // through addView afterwards and a null parent with attachToParent true fails there.
        View root = inflater.inflate(R.layout.system_user_guide_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SystemUserGuideActivityBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.userGuideRv;
            // With only one required child the labelled block has a single exit, and the error
            // message can only ever name userGuideRv.
            RecyclerView userGuideRv = ViewBindings.findChildViewById(rootView, id);
            if (userGuideRv == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout; a different root type throws
            // a ClassCastException here.
            return new SystemUserGuideActivityBinding((LinearLayout) rootView, userGuideRv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
