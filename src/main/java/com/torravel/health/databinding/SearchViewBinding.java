/*
 * Builds and holds a typed view of the search_view layout, which has a LinearLayout root and two
 * required children: a Button and an EditText. Each inflate overload creates the tree and passes
 * its root to bind. bind either returns a complete binding or throws a NullPointerException naming
 * the missing id.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torravel.health.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button searchBtn;

    @NonNull
    public final EditText searchEd;

    private SearchViewBinding(@NonNull LinearLayout rootView, @NonNull Button searchBtn,
            @NonNull EditText searchEd) {
        this.rootView = rootView;
        this.searchBtn = searchBtn;
        this.searchEd = searchEd;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root stays detached and has no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is false, so inflate returns the layout root rather than the parent, and a
        // non-null parent still supplies matching layout params.
        View root = inflater.inflate(R.layout.search_view, parent, false);
        if (attachToParent) {
            // A true attachToParent requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchViewBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its id.
        int id;
        // searchBtn is checked before searchEd, so if both are missing the message names
        // searchBtn. id always holds the lookup that broke out.
        missingId: {
            id = R.id.searchBtn;
            Button searchBtn = ViewBindings.findChildViewById(rootView, id);
            if (searchBtn == null) {
                break missingId;
            }

            id = R.id.searchEd;
            EditText searchEd = ViewBindings.findChildViewById(rootView, id);
            if (searchEd == null) {
                break missingId;
            }

            // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
            return new SearchViewBinding((LinearLayout) rootView, searchBtn, searchEd);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
