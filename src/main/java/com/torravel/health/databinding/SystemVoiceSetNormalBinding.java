/*
 * Gives typed access to the nine views of the system_voice_set_normal layout under a LinearLayout
 * root. There are three voice choice texts and, for each of the add, reduce and steady cases, a
 * TextView paired with a FrameLayout ending in Type. Both inflate overloads end in bind. bind
 * checks the nine IDs in a fixed order: the three choice texts, then add, reduce and steady, each
 * text before its frame. It stops at the first missing one and throws, so a returned binding has
 * all nine fields set.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torravel.health.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SystemVoiceSetNormalBinding implements ViewBinding {
    /**
     * Private and returned only through getRoot as a LinearLayout, so callers reach the child
     * views through the public fields.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView addVoiceChoice;

    @NonNull
    public final TextView reduceVoiceChoice;

    @NonNull
    public final TextView steadyVoiceChoice;

    @NonNull
    public final TextView weightAdd;

    @NonNull
    public final FrameLayout weightAddType;

    @NonNull
    public final TextView weightReduce;

    @NonNull
    public final FrameLayout weightReduceType;

    @NonNull
    public final TextView weightSteady;

    @NonNull
    public final FrameLayout weightSteadyType;

    private SystemVoiceSetNormalBinding(@NonNull LinearLayout rootView,
            @NonNull TextView addVoiceChoice, @NonNull TextView reduceVoiceChoice,
            @NonNull TextView steadyVoiceChoice, @NonNull TextView weightAdd,
            @NonNull FrameLayout weightAddType, @NonNull TextView weightReduce,
            @NonNull FrameLayout weightReduceType, @NonNull TextView weightSteady,
            @NonNull FrameLayout weightSteadyType) {
        this.rootView = rootView;
        this.addVoiceChoice = addVoiceChoice;
        this.reduceVoiceChoice = reduceVoiceChoice;
        this.steadyVoiceChoice = steadyVoiceChoice;
        this.weightAdd = weightAdd;
        this.weightAddType = weightAddType;
        this.weightReduce = weightReduce;
        this.weightReduceType = weightReduceType;
        this.weightSteady = weightSteady;
        this.weightSteadyType = weightSteadyType;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SystemVoiceSetNormalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SystemVoiceSetNormalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here; when attachToParent is true the root is added
        // afterwards through addView, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.system_voice_set_normal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SystemVoiceSetNormalBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The ID is stored in id before each lookup so the error path can name it. With, for
            // example, weight_add and weight_steady both missing, the block exits at weight_add
            // and only that name is reported.
            id = R.id.add_voice_choice;
            TextView addVoiceChoice = ViewBindings.findChildViewById(rootView, id);
            if (addVoiceChoice == null) {
                break missingId;
            }

            id = R.id.reduce_voice_choice;
            TextView reduceVoiceChoice = ViewBindings.findChildViewById(rootView, id);
            if (reduceVoiceChoice == null) {
                break missingId;
            }

            id = R.id.steady_voice_choice;
            TextView steadyVoiceChoice = ViewBindings.findChildViewById(rootView, id);
            if (steadyVoiceChoice == null) {
                break missingId;
            }

            // Each text view comes before its frame in the sequence, so a missing weight_add is
            // reported ahead of a missing weight_add_type.
            id = R.id.weight_add;
            TextView weightAdd = ViewBindings.findChildViewById(rootView, id);
            if (weightAdd == null) {
                break missingId;
            }

            id = R.id.weight_add_type;
            FrameLayout weightAddType = ViewBindings.findChildViewById(rootView, id);
            if (weightAddType == null) {
                break missingId;
            }

            id = R.id.weight_reduce;
            TextView weightReduce = ViewBindings.findChildViewById(rootView, id);
            if (weightReduce == null) {
                break missingId;
            }

            id = R.id.weight_reduce_type;
            FrameLayout weightReduceType = ViewBindings.findChildViewById(rootView, id);
            if (weightReduceType == null) {
                break missingId;
            }

            id = R.id.weight_steady;
            TextView weightSteady = ViewBindings.findChildViewById(rootView, id);
            if (weightSteady == null) {
                break missingId;
            }

            id = R.id.weight_steady_type;
            FrameLayout weightSteadyType = ViewBindings.findChildViewById(rootView, id);
            if (weightSteadyType == null) {
                break missingId;
            }

            // The root is cast to LinearLayout. Six of these arguments are TextView and three are
            // FrameLayout, so their order must match the constructor exactly, because a swap of
            // two same-typed views compiles but binds them to the wrong fields.
            return new SystemVoiceSetNormalBinding((LinearLayout) rootView, addVoiceChoice,
                    reduceVoiceChoice, steadyVoiceChoice, weightAdd, weightAddType, weightReduce,
                    weightReduceType, weightSteady, weightSteadyType);
        }
        // getResourceName resolves the integer ID to its resource name for the message; the
        // NullPointerException stops bind from ever returning a partly filled binding.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
