/*
 * Keeps direct references to the four child views of the measure_diary layout, so callers do not
 * have to repeat lookups. inflate adds the layout's content straight into a parent supplied by the
 * caller and then binds against that parent, so the parent becomes the binding's root. bind can
 * also be called on its own, on any view that already contains those children. It fails fast with
 * an error naming the first child it cannot find.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torravel.health.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class MeasureDiaryBinding implements ViewBinding {
    /**
     * This is the view passed to bind; when the binding comes from inflate, it is the caller's
     * parent rather than a newly created view.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView logoIv;

    @NonNull
    public final TextView lookPastTv;

    /**
     * photoIv must resolve to a RoundedImageView; if a view of another class sits under that ID,
     * the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final RoundedImageView photoIv;

    @NonNull
    public final TextView titleTv;

    private MeasureDiaryBinding(@NonNull View rootView, @NonNull ImageView logoIv,
            @NonNull TextView lookPastTv, @NonNull RoundedImageView photoIv,
            @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.logoIv = logoIv;
        this.lookPastTv = lookPastTv;
        this.photoIv = photoIv;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static MeasureDiaryBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Checks the annotated contract at runtime, because a null parent could not host the
        // layout and would leave bind with no root to search.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the content to the given parent and returns that
        // parent, so the result is not kept and the parent is searched instead.
        inflater.inflate(R.layout.measure_diary, parent);
        return bind(parent);
    }

    @NonNull
    public static MeasureDiaryBinding bind(@NonNull View rootView) {
        // The last ID tried is kept so a missing view can be reported by name.
        int id;
        // The labelled block sends every failed lookup to one shared error path. Only the first
        // missing view in check order is reported: if lookPastTv and titleTv are both absent, id
        // still holds R.id.lookPastTv when the block is left.
        missingId: {
            id = R.id.logoIv;
            ImageView logoIv = ViewBindings.findChildViewById(rootView, id);
            if (logoIv == null) {
                break missingId;
            }

            id = R.id.lookPastTv;
            TextView lookPastTv = ViewBindings.findChildViewById(rootView, id);
            if (lookPastTv == null) {
                break missingId;
            }

            id = R.id.photoIv;
            RoundedImageView photoIv = ViewBindings.findChildViewById(rootView, id);
            if (photoIv == null) {
                break missingId;
            }

            id = R.id.titleTv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            return new MeasureDiaryBinding(rootView, logoIv, lookPastTv, photoIv, titleTv);
        }
        // getResourceName returns the full package:type/entry name, so the message ends in id/
        // followed by the missing view's ID name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
