package com.torravel.health.other.widget.appraise;

import android.content.Context;
import android.widget.RatingBar;

/**
 * A five-star rating bar (built by the myRatingBarView {} builder).
 */
public class RatingBarView extends RatingBar {

    public RatingBarView(Context context) {
        super(context);
        setNumStars(5);
        setStepSize(1f);
    }
}
