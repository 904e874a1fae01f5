/*
 * Binds ServiceData entries into grid cells built from main_service_item_view, choosing one of
 * three presentations from the entry's title. It overrides SimpleAdapter's hooks: getResId gives
 * the layout, buildHolder wraps a view and init fills the holder. Three listed titles show an
 * unread count badge. One title shows a status text instead, and every other title shows neither.
 */
package com.torravel.health.main.view.adapter;

import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torravel.health.R;
import com.torravel.health.base.view.adapter.SimpleAdapter;
import com.torravel.health.main.model.ServiceData;

public class ServiceGridAdapter extends SimpleAdapter<ServiceData, ServiceGridAdapter.ServiceViewHolder> {

    /**
     * ButterKnife.bind fills the annotated fields from itemView, so they are null until the
     * constructor finishes.
     */
    class ServiceViewHolder extends SimpleAdapter.SimpleViewHolder {

        @BindView(R.id.imageView)
        ImageView imageView;
        @BindView(R.id.nameTv)
        TextView nameTv;
        @BindView(R.id.feedBackUnreadTv)
        TextView feedBackUnreadTv;
        @BindView(R.id.wristBandStatus)
        TextView wristBandStatus;
        @BindView(R.id.rightImage)
        ImageView rightImage;
        @BindView(R.id.systemFly)
        FrameLayout systemFly;
        @BindView(R.id.serviceFly)
        FrameLayout serviceFly;

        public ServiceViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    protected int getResId() {
        return R.layout.main_service_item_view;
    }

    @Override
    protected ServiceViewHolder buildHolder(View convertView) {
        return new ServiceViewHolder(convertView);
    }

    @Override
    protected void init(ServiceViewHolder holder, ServiceData serviceData) {
        // title is compared with equals, so a null title throws here. Every branch sets nameTv and
        // decodes iconResId into imageView; the branches differ only in which views they show or
        // hide.
        if (serviceData.title.equals("设置目标") || serviceData.title.equals("饮食与运动") || serviceData.title.equals("反馈")) {
            show(holder);
            holder.nameTv.setText(serviceData.title);
            holder.wristBandStatus.setVisibility(View.GONE);
            holder.imageView.setImageBitmap(BitmapFactory.decodeResource(holder.nameTv.getResources(), serviceData.iconResId));
            //显示未读反馈
            if (serviceData.count > 0) {
                // Only a positive count shows the badge, with the number as its text. Zero or a
                // negative count hides it.
                holder.feedBackUnreadTv.setVisibility(View.VISIBLE);
                holder.feedBackUnreadTv.setText(String.valueOf(serviceData.count));
            } else {
                holder.feedBackUnreadTv.setVisibility(View.GONE);
            }
        } else if (serviceData.title.equals("智玩手环")) {
            // This branch skips show, so systemFly, serviceFly, rightImage, nameTv and imageView
            // keep whatever visibility the layout or an earlier bind left. Only the background is
            // reset to white.
            holder.nameTv.setText(serviceData.title);
            holder.wristBandStatus.setText(serviceData.status);
            holder.wristBandStatus.setVisibility(View.VISIBLE);
            holder.feedBackUnreadTv.setVisibility(View.GONE);
            holder.imageView.setImageBitmap(BitmapFactory.decodeResource(holder.nameTv.getResources(), serviceData.iconResId));
            holder.systemFly.setBackgroundColor(holder.systemFly.getResources().getColor(R.color.white));
        } else {
            show(holder);
            holder.nameTv.setText(serviceData.title);
            holder.feedBackUnreadTv.setVisibility(View.GONE);
            holder.wristBandStatus.setVisibility(View.GONE);
            holder.imageView.setImageBitmap(BitmapFactory.decodeResource(holder.nameTv.getResources(), serviceData.iconResId));
        }
    }

    /**
     * Sets the shared visible state: system frame, arrow image, name and icon visible, service
     * frame hidden, white background. Callers run it first so their branch-specific settings can
     * override it.
     */
    public void show(ServiceViewHolder holder) {
        holder.systemFly.setVisibility(View.VISIBLE);
        holder.serviceFly.setVisibility(View.GONE);
        holder.rightImage.setVisibility(View.VISIBLE);
        holder.nameTv.setVisibility(View.VISIBLE);
        holder.imageView.setVisibility(View.VISIBLE);
        holder.systemFly.setBackgroundColor(holder.systemFly.getResources().getColor(R.color.white));
    }
}
