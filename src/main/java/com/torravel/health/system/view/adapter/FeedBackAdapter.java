/*
 * Shows feedback entries as rows with an avatar, the entry text and its time. Entries the user
 * wrote show the current user's avatar, and all others show the launcher icon. The context passed
 * to the constructor is used only to format the time.
 */
package com.torravel.health.system.view.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torravel.health.R;
import com.torravel.health.base.view.adapter.SimpleAdapter;
import com.torravel.health.other.ui.UIUtils;
import com.torravel.health.other.widget.imageview.CircleImageView;
import com.torravel.health.system.model.FeedBackModel;
import com.torravel.health.user.model.CurUser;

public class FeedBackAdapter extends SimpleAdapter<FeedBackModel,FeedBackAdapter.FeedBackViewHolder>{
    private Context context;

    public FeedBackAdapter(Context context){
        this.context = context;
    }

    @Override
    protected FeedBackViewHolder buildHolder(View v) {
        return new FeedBackViewHolder(v);
    }

    @Override
    protected void init(FeedBackViewHolder holder,FeedBackModel item) {
        // Both branches set the image, so a reused row never keeps the avatar of the item it
        // showed before.
        if(item.isUserFeed()){
            CurUser.INSTANCE.getCurUser().setAvatarInImageView(holder.userShowIv);
        }else {
            holder.userShowIv.setImageResource(R.mipmap.ic_launcher);
        }
        holder.titleNameTv.setText(item.content);
        holder.timeTv.setText(item.getTimeString(context));
}

    @Override
    protected int getResId() {
        // This layout must contain every id bound in FeedBackViewHolder, or binding the holder
        // throws.
        return R.layout.feed_back_item;
    }


    public class FeedBackViewHolder extends SimpleViewHolder {

        @BindView(R.id.userShowIv)
        CircleImageView userShowIv;
        @BindView(R.id.titleNameTv)
        TextView titleNameTv;
        @BindView(R.id.timeTv)
        TextView timeTv;

        GradientDrawable gd;

        public FeedBackViewHolder(View v){
            super(v);
            ButterKnife.bind(this,v);
            gd = new GradientDrawable();
            gd.setCornerRadius(UIUtils.dpToPx(5f));
        }

    }
}
