/*
 * Builds and holds a typed view of the search_circle_activity layout, whose root is a FrameLayout.
 * Its five required children are a RecyclerView, a TextView, a PtrClassicFrameLayout, a Button and
 * a BottomLineEditText. Each inflate overload creates the tree and passes its root to bind. bind
 * checks the children in alphabetical field order and either returns a complete binding or throws
 * a NullPointerException naming the first id it could not find.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.torravel.health.R;
import com.torravel.health.other.widget.edittext.BottomLineEditText;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchCircleActivityBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView circleSearchRv;

    @NonNull
    public final TextView noSearchTv;

    /**
     * Looked up by the snake_case id rotate_header_list_view_frame, unlike the camelCase ids of
     * the other fields. Renaming either the field or the id means changing the id used in bind.
     */
    @NonNull
    public final PtrClassicFrameLayout rotateHeaderListViewFrame;

    @NonNull
    public final Button searchBtn;

    @NonNull
    public final BottomLineEditText searchEdit;

    /**
     * Called only from bind, once every child has been found. The fields are final, so the binding
     * keeps those same view instances for its whole life.
     */
    private SearchCircleActivityBinding(@NonNull FrameLayout rootView,
            @NonNull RecyclerView circleSearchRv, @NonNull TextView noSearchTv,
            @NonNull PtrClassicFrameLayout rotateHeaderListViewFrame, @NonNull Button searchBtn,
            @NonNull BottomLineEditText searchEdit) {
        this.rootView = rootView;
        this.circleSearchRv = circleSearchRv;
        this.noSearchTv = noSearchTv;
        this.rotateHeaderListViewFrame = rotateHeaderListViewFrame;
        this.searchBtn = searchBtn;
        this.searchEdit = searchEdit;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchCircleActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing a null parent with attach set to false. The root returns detached and
        // without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchCircleActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates without attaching, so root is the layout's own root and not the parent.
        // This is what bind needs.
        View root = inflater.inflate(R.layout.search_circle_activity, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true, because addView is called on
            // it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchCircleActivityBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its id.
        int id;
        // findChildViewById is generic, so the local variable's declared type sets the cast. A
        // view of a different type under one of these ids throws ClassCastException rather than
        // taking the missing-view path. Only absence breaks out of the block with id pointing at
        // the failed lookup.
        missingId: {
            id = R.id.circleSearchRv;
            RecyclerView circleSearchRv = ViewBindings.findChildViewById(rootView, id);
            if (circleSearchRv == null) {
                break missingId;
            }

            id = R.id.noSearchTv;
            TextView noSearchTv = ViewBindings.findChildViewById(rootView, id);
            if (noSearchTv == null) {
                break missingId;
            }

            id = R.id.rotate_header_list_view_frame;
            PtrClassicFrameLayout rotateHeaderListViewFrame = ViewBindings.findChildViewById(rootView, id);
            if (rotateHeaderListViewFrame == null) {
                break missingId;
            }

            id = R.id.searchBtn;
            Button searchBtn = ViewBindings.findChildViewById(rootView, id);
            if (searchBtn == null) {
                break missingId;
            }

            id = R.id.searchEdit;
            BottomLineEditText searchEdit = ViewBindings.findChildViewById(rootView, id);
            if (searchEdit == null) {
                break missingId;
            }

            // The root must be a FrameLayout, or this cast throws ClassCastException.
            return new SearchCircleActivityBinding((FrameLayout) rootView, circleSearchRv, noSearchTv,
                    rotateHeaderListViewFrame, searchBtn, searchEdit);
        }
        // Turns the numeric id into its package:type/entry name, so the message reads like one
        // ending in :id/searchBtn.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
