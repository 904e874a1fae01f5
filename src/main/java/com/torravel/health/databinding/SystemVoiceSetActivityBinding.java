/*
 * Binds the system_voice_set_activity layout: a LinearLayout root with two FrameLayout entries,
 * l_baby_voice and l_normal_voice, held in lBabyVoice and lNormalVoice. inflate builds the views
 * and hands the root to bind. bind looks up the baby entry first, then the normal one, and throws
 * naming the first ID it cannot find, so a returned binding always holds both entries.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torravel.health.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SystemVoiceSetActivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout lBabyVoice;

    @NonNull
    public final FrameLayout lNormalVoice;

    private SystemVoiceSetActivityBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout lBabyVoice, @NonNull FrameLayout lNormalVoice) {
        this.rootView = rootView;
        this.lBabyVoice = lBabyVoice;
        this.lNormalVoice = lNormalVoice;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SystemVoiceSetActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SystemVoiceSetActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attachToRoot false gives the root parent-based layout
        // params but leaves attaching to the addView call, which needs parent non-null.
        View root = inflater.inflate(R.layout.system_voice_set_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SystemVoiceSetActivityBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The order of lookups sets the reported ID: with both entries absent the error names
            // l_baby_voice.
            id = R.id.l_baby_voice;
            FrameLayout lBabyVoice = ViewBindings.findChildViewById(rootView, id);
            if (lBabyVoice == null) {
                break missingId;
            }

            id = R.id.l_normal_voice;
            FrameLayout lNormalVoice = ViewBindings.findChildViewById(rootView, id);
            if (lNormalVoice == null) {
                break missingId;
            }

            // Both entries are FrameLayout, so swapping these two arguments would compile and
            // silently exchange the fields.
            return new SystemVoiceSetActivityBinding((LinearLayout) rootView, lBabyVoice,
                    lNormalVoice);
        }
        // Reached only through a break, when id holds the ID whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
