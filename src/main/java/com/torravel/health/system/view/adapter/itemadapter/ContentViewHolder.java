/*
 * Shows a ContentBean in a row, with the reply type label drawn in the activity's theme colour.
 */
package com.torravel.health.system.view.adapter.itemadapter;

import android.view.View;
import android.widget.TextView;

import com.torravel.health.R;
import com.torravel.health.base.view.activity.BaseActivity;

public class ContentViewHolder extends BaseViewHolder<ContentBean>{

    TextView mFeedbackReplyTime;
    TextView mFeedbackReplyType;
    TextView mFeedbackReplyContent;
    private final int mThemeColor;

    public ContentViewHolder(View itemView) {
        super(itemView);

        mFeedbackReplyTime = itemView.findViewById(R.id.feedback_reply_time);
        mFeedbackReplyType = itemView.findViewById(R.id.feedback_reply_type);
        mFeedbackReplyContent = itemView.findViewById(R.id.feedback_reply_content);

        // The cast requires the row's context to be a BaseActivity. Any other context throws
        // ClassCastException. The colour is read once per holder, so a recycled holder keeps the
        // colour it was created with.
        mThemeColor = ((BaseActivity)itemView.getContext()).getThemeColor();
    }

    @Override
    public void bindViewData(ContentBean contentBean) {

        mFeedbackReplyTime.setText(contentBean.getReplyTime());
        mFeedbackReplyContent.setText(contentBean.getReplyContent());
        // The reply type view gets no text here, only the colour.
        mFeedbackReplyType.setTextColor(mThemeColor);
    }
}
