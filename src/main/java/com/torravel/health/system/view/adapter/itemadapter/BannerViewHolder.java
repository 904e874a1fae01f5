/*
 * Shows a BannerBean in a row. The constructor finds the three text views once, and bindViewData
 * copies the bean's type, time and content into them on every bind.
 */
package com.torravel.health.system.view.adapter.itemadapter;

import android.view.View;
import android.widget.TextView;

import com.torravel.health.R;

public class BannerViewHolder extends BaseViewHolder<BannerBean> {

    TextView mFeedbackType;
    TextView mFeedbackTime;
    TextView mFeedbackContent;
    public BannerViewHolder(View itemView) {
        super(itemView);

        // If an id is not in the inflated layout, the field stays null and setText throws when the
        // row is bound.
        mFeedbackType = itemView.findViewById(R.id.feedback_type);
        mFeedbackTime = itemView.findViewById(R.id.feedback_time);
        mFeedbackContent = itemView.findViewById(R.id.feedback_content);
    }

    @Override
    public void bindViewData(BannerBean bannerBean) {
        mFeedbackType.setText(bannerBean.getType());
        mFeedbackTime.setText(bannerBean.getTime());
        mFeedbackContent.setText(bannerBean.getContent());
    }
}
