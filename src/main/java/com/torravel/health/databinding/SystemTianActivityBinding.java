/*
 * Wraps the system_tian_activity layout in a binding with a public field for each view: a
 * LinearLayout root containing six FrameLayout entries and one ImageView. Both inflate overloads
 * build the view tree and call bind. bind finds the seven children one after another by ID and
 * returns the binding only if every lookup succeeds. On the first failed lookup it stops and
 * throws a NullPointerException naming that resource, so later IDs are never checked and the
 * fields of a returned binding are never null.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torravel.health.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SystemTianActivityBinding implements ViewBinding {
    /**
     * The root is kept private and exposed only through getRoot, which returns the concrete
     * LinearLayout type rather than a plain View.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout accountManagerTv;

    @NonNull
    public final FrameLayout keepFly;

    @NonNull
    public final FrameLayout lAbout;

    @NonNull
    public final FrameLayout lDevicepsw;

    @NonNull
    public final FrameLayout lThemeSet;

    @NonNull
    public final FrameLayout lVoiceSet;

    @NonNull
    public final ImageView newVersionIv;

    private SystemTianActivityBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout accountManagerTv, @NonNull FrameLayout keepFly,
            @NonNull FrameLayout lAbout, @NonNull FrameLayout lDevicepsw,
            @NonNull FrameLayout lThemeSet, @NonNull FrameLayout lVoiceSet,
            @NonNull ImageView newVersionIv) {
        this.rootView = rootView;
        this.accountManagerTv = accountManagerTv;
        this.keepFly = keepFly;
        this.lAbout = lAbout;
        this.lDevicepsw = lDevicepsw;
        this.lThemeSet = lThemeSet;
        this.lVoiceSet = lVoiceSet;
        this.newVersionIv = newVersionIv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SystemTianActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SystemTianActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params for the root while attachToRoot stays false; the root
        // is added to parent only when attachToParent is true, which then requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.system_tian_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SystemTianActivityBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Each step stores the ID in id before its lookup, which is what lets the shared error
            // path after the block report the view that failed.
            id = R.id.accountManagerTv;
            FrameLayout accountManagerTv = ViewBindings.findChildViewById(rootView, id);
            if (accountManagerTv == null) {
                break missingId;
            }

            id = R.id.keepFly;
            FrameLayout keepFly = ViewBindings.findChildViewById(rootView, id);
            if (keepFly == null) {
                break missingId;
            }

            // Field names are camelCase forms of the snake_case layout IDs, so l_about is read
            // into lAbout; renaming the ID in the layout breaks this R.id reference at compile
            // time.
            id = R.id.l_about;
            FrameLayout lAbout = ViewBindings.findChildViewById(rootView, id);
            if (lAbout == null) {
                break missingId;
            }

            id = R.id.l_devicepsw;
            FrameLayout lDevicepsw = ViewBindings.findChildViewById(rootView, id);
            if (lDevicepsw == null) {
                break missingId;
            }

            id = R.id.l_theme_set;
            FrameLayout lThemeSet = ViewBindings.findChildViewById(rootView, id);
            if (lThemeSet == null) {
                break missingId;
            }

            id = R.id.l_voice_set;
            FrameLayout lVoiceSet = ViewBindings.findChildViewById(rootView, id);
            if (lVoiceSet == null) {
                break missingId;
            }

            id = R.id.newVersionIv;
            ImageView newVersionIv = ViewBindings.findChildViewById(rootView, id);
            if (newVersionIv == null) {
                break missingId;
            }

            // The root is cast to LinearLayout. Six arguments share the FrameLayout type, so their
            // order must match the constructor's parameters, because swapping two would still
            // compile but bind the wrong views.
            return new SystemTianActivityBinding((LinearLayout) rootView, accountManagerTv,
                    keepFly, lAbout, lDevicepsw, lThemeSet, lVoiceSet, newVersionIv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
