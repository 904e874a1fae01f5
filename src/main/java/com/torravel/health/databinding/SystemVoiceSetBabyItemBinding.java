/*
 * Binds system_voice_set_baby_item, whose root is a FrameLayout rather than a LinearLayout,
 * holding a selection image and a voice name text. inflate creates the item and passes it to bind.
 * bind checks selectViewIv then voiceNameTv and either returns a binding with both set or throws,
 * naming the first missing ID.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torravel.health.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SystemVoiceSetBabyItemBinding implements ViewBinding {
    /**
     * Typed as FrameLayout to match the layout root, so getRoot hands callers a FrameLayout
     * without a cast.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView selectViewIv;

    @NonNull
    public final TextView voiceNameTv;

    private SystemVoiceSetBabyItemBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView selectViewIv, @NonNull TextView voiceNameTv) {
        this.rootView = rootView;
        this.selectViewIv = selectViewIv;
        this.voiceNameTv = voiceNameTv;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SystemVoiceSetBabyItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SystemVoiceSetBabyItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params during inflation; the item is added to it only
        // when attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.system_voice_set_baby_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SystemVoiceSetBabyItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.selectViewIv;
            // If selectViewIv is missing, voiceNameTv is never looked up and the message names
            // selectViewIv.
            ImageView selectViewIv = ViewBindings.findChildViewById(rootView, id);
            if (selectViewIv == null) {
                break missingId;
            }

            id = R.id.voiceNameTv;
            TextView voiceNameTv = ViewBindings.findChildViewById(rootView, id);
            if (voiceNameTv == null) {
                break missingId;
            }

            // Casting to FrameLayout fails with a ClassCastException if the layout root is changed
            // to another type.
            return new SystemVoiceSetBabyItemBinding((FrameLayout) rootView, selectViewIv,
                    voiceNameTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
