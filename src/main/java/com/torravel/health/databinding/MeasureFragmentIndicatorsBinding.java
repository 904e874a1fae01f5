/*
 * Gives typed access to seven views of measure_fragment_indicators under a FrameLayout root: three
 * IndicatorCircleView instances, one MeasureScoreView and three ImageViews. inflate builds the
 * tree and hands its root to bind, while bind alone can wrap a tree created elsewhere. bind
 * resolves every ID before constructing the binding, so any instance it returns has all seven
 * fields set. A missing view instead ends in a NullPointerException naming its ID.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torravel.health.R;
import com.torravel.health.measure.widget.IndicatorCircleView;
import com.torravel.health.measure.widget.MeasureScoreView;

public final class MeasureFragmentIndicatorsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView bleLogo;

    /**
     * fatCircle, waterCircle and weightCircle share the IndicatorCircleView type. bind checks only
     * that each ID is present; if the view found has another class, the assignment fails with
     * ClassCastException.
     */
    @NonNull
    public final IndicatorCircleView fatCircle;

    @NonNull
    public final ImageView networkLogo;

    @NonNull
    public final ImageView scoreBgIv;

    /**
     * scoreValue is a MeasureScoreView and is bound under the same rules as the other fields: it
     * must be present and of that class.
     */
    @NonNull
    public final MeasureScoreView scoreValue;

    @NonNull
    public final IndicatorCircleView waterCircle;

    @NonNull
    public final IndicatorCircleView weightCircle;

    private MeasureFragmentIndicatorsBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView bleLogo, @NonNull IndicatorCircleView fatCircle,
            @NonNull ImageView networkLogo, @NonNull ImageView scoreBgIv,
            @NonNull MeasureScoreView scoreValue, @NonNull IndicatorCircleView waterCircle,
            @NonNull IndicatorCircleView weightCircle) {
        this.rootView = rootView;
        this.bleLogo = bleLogo;
        this.fatCircle = fatCircle;
        this.networkLogo = networkLogo;
        this.scoreBgIv = scoreBgIv;
        this.scoreValue = scoreValue;
        this.waterCircle = waterCircle;
        this.weightCircle = weightCircle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MeasureFragmentIndicatorsBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to calling the three-argument overload with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MeasureFragmentIndicatorsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the new FrameLayout itself; the parent,
        // if given, only supplies layout parameters.
        View root = inflater.inflate(R.layout.measure_fragment_indicators, parent, false);
        // When attachToParent is true, parent must not be null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MeasureFragmentIndicatorsBinding bind(@NonNull View rootView) {
        // The last ID tried is kept so a missing view can be reported by name.
        int id;
        // Lookups run bleLogo, fatCircle, networkLogo, scoreBgIv, scoreValue, waterCircle,
        // weightCircle. For example, if only waterCircle is missing, the first five succeed, id
        // holds R.id.waterCircle at the break, and weightCircle is never searched.
        missingId: {
            id = R.id.bleLogo;
            ImageView bleLogo = ViewBindings.findChildViewById(rootView, id);
            if (bleLogo == null) {
                break missingId;
            }

            id = R.id.fatCircle;
            IndicatorCircleView fatCircle = ViewBindings.findChildViewById(rootView, id);
            if (fatCircle == null) {
                break missingId;
            }

            id = R.id.networkLogo;
            ImageView networkLogo = ViewBindings.findChildViewById(rootView, id);
            if (networkLogo == null) {
                break missingId;
            }

            id = R.id.scoreBgIv;
            ImageView scoreBgIv = ViewBindings.findChildViewById(rootView, id);
            if (scoreBgIv == null) {
                break missingId;
            }

            id = R.id.scoreValue;
            MeasureScoreView scoreValue = ViewBindings.findChildViewById(rootView, id);
            if (scoreValue == null) {
                break missingId;
            }

            id = R.id.waterCircle;
            IndicatorCircleView waterCircle = ViewBindings.findChildViewById(rootView, id);
            if (waterCircle == null) {
                break missingId;
            }

            id = R.id.weightCircle;
            IndicatorCircleView weightCircle = ViewBindings.findChildViewById(rootView, id);
            if (weightCircle == null) {
                break missingId;
            }

            // The root must be a FrameLayout, or this cast throws ClassCastException after all
            // seven lookups have passed.
            return new MeasureFragmentIndicatorsBinding((FrameLayout) rootView, bleLogo, fatCircle,
                    networkLogo, scoreBgIv, scoreValue, waterCircle, weightCircle);
        }
        // The message names the missing view by its full resource name, ending in id/ followed by
        // the ID, for example id/waterCircle.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
