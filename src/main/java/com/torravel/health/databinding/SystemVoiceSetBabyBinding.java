/*
 * Binds system_voice_set_baby, a LinearLayout root holding one RecyclerView stored as voiceBabyRv.
 * Both inflate overloads end in bind. bind returns the binding, or throws a NullPointerException
 * naming voiceBabyRv when it is absent from the tree.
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

public final class SystemVoiceSetBabyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView voiceBabyRv;

    private SystemVoiceSetBabyBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView voiceBabyRv) {
        this.rootView = rootView;
        this.voiceBabyRv = voiceBabyRv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SystemVoiceSetBabyBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with a null parent and no attaching, so the root is returned
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SystemVoiceSetBabyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is added to parent only when attachToParent is true, and then parent must not
        // be null.
        View root = inflater.inflate(R.layout.system_voice_set_baby, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SystemVoiceSetBabyBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.voiceBabyRv;
            // The RecyclerView is searched among the descendants of rootView by ID; a null result
            // takes the single break to the error path.
            RecyclerView voiceBabyRv = ViewBindings.findChildViewById(rootView, id);
            if (voiceBabyRv == null) {
                break missingId;
            }

            // The layout root must be a LinearLayout or this cast throws a ClassCastException.
            return new SystemVoiceSetBabyBinding((LinearLayout) rootView, voiceBabyRv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
