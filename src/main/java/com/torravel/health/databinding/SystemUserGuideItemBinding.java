/*
 * Exposes the answer text, question image and question text of the system_user_guide_item layout,
 * whose root is a LinearLayout. Both inflate overloads produce the view and delegate to bind. bind
 * checks answerTv, questionIv and questionTv in that order and either builds the binding or
 * throws, naming the first missing one.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torravel.health.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SystemUserGuideItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView answerTv;

    @NonNull
    public final ImageView questionIv;

    @NonNull
    public final TextView questionTv;

    private SystemUserGuideItemBinding(@NonNull LinearLayout rootView, @NonNull TextView answerTv,
            @NonNull ImageView questionIv, @NonNull TextView questionTv) {
        this.rootView = rootView;
        this.answerTv = answerTv;
        this.questionIv = questionIv;
        this.questionTv = questionTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SystemUserGuideItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the item's root layout params from the layout are not resolved
        // against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SystemUserGuideItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated with attachToRoot false and added by hand only when attachToParent
        // is set; with attachToParent true a null parent fails at addView.
        View root = inflater.inflate(R.layout.system_user_guide_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SystemUserGuideItemBinding bind(@NonNull View rootView) {
        int id;
        // If answerTv is missing, the block exits at once and questionIv and questionTv are never
        // looked up, so the message names answerTv alone.
        missingId: {
            id = R.id.answerTv;
            TextView answerTv = ViewBindings.findChildViewById(rootView, id);
            if (answerTv == null) {
                break missingId;
            }

            id = R.id.questionIv;
            ImageView questionIv = ViewBindings.findChildViewById(rootView, id);
            if (questionIv == null) {
                break missingId;
            }

            id = R.id.questionTv;
            TextView questionTv = ViewBindings.findChildViewById(rootView, id);
            if (questionTv == null) {
                break missingId;
            }

            // The root is cast to LinearLayout. answerTv and questionTv are both TextView, so the
            // argument order alone decides which field receives which view.
            return new SystemUserGuideItemBinding((LinearLayout) rootView, answerTv, questionIv,
                    questionTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
