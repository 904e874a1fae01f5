/*
 * Shows task cards with an image, title and content text, one row per BeanTaskModel, using the
 * layout more_task_item. It overrides only holder building, row filling and the layout id, and
 * leaves list storage and binding order to SimpleAdapter.
 */
package com.torravel.health.user.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torravel.health.R;
import com.torravel.health.base.view.adapter.SimpleAdapter;
import com.torravel.health.other.image.ImageUtils;
import com.torravel.health.user.model.BeanTaskModel;

public class MoreTaskAdapter extends SimpleAdapter<BeanTaskModel, MoreTaskAdapter.BeanTaskViewHolder> {
    @Override
    protected MoreTaskAdapter.BeanTaskViewHolder buildHolder(View contentView) {
        return new MoreTaskAdapter.BeanTaskViewHolder(contentView);
    }

    @Override
    protected void init(MoreTaskAdapter.BeanTaskViewHolder holder, BeanTaskModel model) {
        // The model's logoIv value is passed to ImageUtils as the image source for the row's
        // ImageView.
        ImageUtils.displayImage(model.logoIv,holder.imageIv);
        holder.titleTv.setText(model.name);
        holder.contextTv.setText(model.content);
    }

    @Override
    protected int getResId() {
        return R.layout.more_task_item;
    }


    class BeanTaskViewHolder extends SimpleViewHolder {
        @BindView(R.id.imageIv)
        ImageView imageIv;
        @BindView(R.id.titleTv)
        TextView titleTv;
        @BindView(R.id.contextTv)
        TextView contextTv;

        public BeanTaskViewHolder(View itemView) {
            super(itemView);
            // Binding here fills the three annotated fields before init can use them.
            ButterKnife.bind(this, itemView);
        }
    }
}
