/*
 * Binds the ten views of the share-list header into the holder's fields when it is built, and
 * nulls them all on unbind. The set covers the circular avatar, name and date texts, the shape
 * icon and background images, the three score texts and the RelativeLayout that wraps the shape
 * block. Every lookup uses Utils.findRequiredViewAsType, so the header layout must hold each id
 * with a view of the stated type, or construction throws.
 */
package com.torravel.health.measure.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torravel.health.R;
import com.torravel.health.other.widget.imageview.CircleImageView;

public class CurDataShareAdapter$HeadViewHolder_ViewBinding implements Unbinder {
    private CurDataShareAdapter.HeadViewHolder target;

    /**
     * source is the inflated header view; all ten fields on target are set before the constructor
     * returns, so the holder can be bound right after.
     */
    public CurDataShareAdapter$HeadViewHolder_ViewBinding(CurDataShareAdapter.HeadViewHolder target,
                                                          View source) {
        this.target = target;

        target.mUserIcon = Utils.findRequiredViewAsType(source, R.id.user_icon, "field 'mUserIcon'", CircleImageView.class);
        target.mUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mUserName'", TextView.class);
        target.mDataTime = Utils.findRequiredViewAsType(source, R.id.data_time, "field 'mDataTime'", TextView.class);
        target.mUserShapeIcon = Utils.findRequiredViewAsType(source, R.id.user_shape_icon, "field 'mUserShapeIcon'", ImageView.class);
        target.mUserShapeBackground = Utils.findRequiredViewAsType(source, R.id.user_shape_background, "field 'mUserShapeBackground'", ImageView.class);
        target.mUserScore = Utils.findRequiredViewAsType(source, R.id.user_score, "field 'mUserScore'", TextView.class);
        target.mUserScoreOutside = Utils.findRequiredViewAsType(source, R.id.user_score_outside, "field 'mUserScoreOutside'", TextView.class);
        target.mUserScoreMiddle = Utils.findRequiredViewAsType(source, R.id.user_score_middle, "field 'mUserScoreMiddle'", TextView.class);
        target.mUserShapeTextinfo = Utils.findRequiredViewAsType(source, R.id.user_shape_textinfo, "field 'mUserShapeTextinfo'", TextView.class);
        target.mUserShape = Utils.findRequiredViewAsType(source, R.id.user_shape, "field 'mUserShape'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        CurDataShareAdapter.HeadViewHolder target = this.target;
        // Clearing this.target first makes any further unbind call fail fast with
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the holder's references to the views, so the holder no longer
        // keeps the header view tree reachable through them.
        target.mUserIcon = null;
        target.mUserName = null;
        target.mDataTime = null;
        target.mUserShapeIcon = null;
        target.mUserShapeBackground = null;
        target.mUserScore = null;
        target.mUserScoreOutside = null;
        target.mUserScoreMiddle = null;
        target.mUserShapeTextinfo = null;
        target.mUserShape = null;
    }
}
