/*
 * Binds the system_theme_color_set_item layout to typed fields: a RelativeLayout row with a
 * checkbox image, a colour name text and a colour preview image. inflate creates the views and
 * forwards them to bind. bind resolves the three children in a fixed order and throws, naming the
 * first missing ID, if any is absent, so every field of a returned instance is set.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torravel.health.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SystemThemeColorSetItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView checkboxIv;

    @NonNull
    public final TextView colorNameTv;

    @NonNull
    public final ImageView colorShowIv;

    private SystemThemeColorSetItemBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView checkboxIv, @NonNull TextView colorNameTv,
            @NonNull ImageView colorShowIv) {
        this.rootView = rootView;
        this.checkboxIv = checkboxIv;
        this.colorNameTv = colorNameTv;
        this.colorShowIv = colorShowIv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SystemThemeColorSetItemBinding inflate(@NonNull LayoutInflater inflater) {
        // The one-argument form inflates with no parent, so the root gets no layout params from a
        // container and is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SystemThemeColorSetItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and calling addView separately keeps the returned root
        // equal to the item itself; attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.system_theme_color_set_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SystemThemeColorSetItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.checkboxIv;
            // findChildViewById searches the descendants of rootView. The check order decides
            // which ID the error reports when several are absent: with both checkboxIv and
            // colorShowIv gone, only checkboxIv is named.
            ImageView checkboxIv = ViewBindings.findChildViewById(rootView, id);
            if (checkboxIv == null) {
                break missingId;
            }

            id = R.id.colorNameTv;
            TextView colorNameTv = ViewBindings.findChildViewById(rootView, id);
            if (colorNameTv == null) {
                break missingId;
            }

            id = R.id.colorShowIv;
            ImageView colorShowIv = ViewBindings.findChildViewById(rootView, id);
            if (colorShowIv == null) {
                break missingId;
            }

            // The root must really be a RelativeLayout for this cast to succeed; checkboxIv and
            // colorShowIv share a type, so their argument order matters.
            return new SystemThemeColorSetItemBinding((RelativeLayout) rootView, checkboxIv,
                    colorNameTv, colorShowIv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
