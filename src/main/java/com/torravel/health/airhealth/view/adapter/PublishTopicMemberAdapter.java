/*
 * Shows selected members as avatar-and-name rows on top of BaseListAdapter. The base calls
 * getLayoutId and createHolder to build a row and bindData to fill it. Those overrides forward to
 * the protected, typed createViewHolder and bindMember, which a subclass can override instead.
 */
package com.torravel.health.airhealth.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torravel.health.airhealth.model.RemindMember;
import com.torravel.health.base.view.adapter.BaseListAdapter;
import com.torravel.health.other.image.ImageUtils;
import com.torravel.health.other.widget.imageview.CircleImageView;
import com.dravanex.tian.R;

/**
 * List adapter for selected members. Every item must be a RemindMember, or the casts in
 * bindData fail.
 */
public class PublishTopicMemberAdapter extends BaseListAdapter {
    @Override
    protected void bindData(BaseViewHolder holder, Object item) {
        bindMember((MemberViewHolder) holder, (RemindMember) item);
    }

    @Override
    protected BaseViewHolder createHolder(View v) {
        return createViewHolder(v);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.air_remind_selected_member_item;
    }

    protected MemberViewHolder createViewHolder(View v) {
        return new MemberViewHolder(v);
    }

    protected void bindMember(MemberViewHolder holder, RemindMember m) {
        // Gender 0 picks the woman placeholder drawable for ImageUtils, and any other value picks
        // the man one.
        ImageUtils.displayImage(m.avatarUrl,holder.remindHead,m.gender==0?R.drawable.avatar_woman:R.drawable.avatar_man);
        holder.remindName.setText(m.name);
    }

    class MemberViewHolder extends BaseViewHolder {
        @BindView(R.id.remindHead)
        CircleImageView remindHead;
        @BindView(R.id.remindName)
        TextView remindName;

        public MemberViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
