/*
 * Shows a fixed grid of service tiles, each made of an icon and a label. The constructor pairs the
 * label and icon arrays by index into ServiceItem objects and stores them with setItems. bindData
 * later casts each item back to ServiceItem, and bindService copies its icon and label into the
 * row. Each holder gives its row a white background with rounded corners.
 */
package com.torravel.health.airhealth.view.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torravel.health.base.view.adapter.BaseListAdapter;
import com.torravel.health.other.util.DensityUtil;
import com.dravanex.tian.R;

import java.util.ArrayList;
import java.util.List;

public class CirclePlayOrServiceAdapter extends BaseListAdapter {

    /**
     * serviceLabels drives the loop, so serviceDrawable needs at least as many entries. Extra
     * drawables are ignored, and a shorter array throws ArrayIndexOutOfBoundsException. Two arrays
     * of length 3 give three tiles.
     */
    public CirclePlayOrServiceAdapter(String[] serviceLabels,int[] serviceDrawable) {
        // The capacity of 2 is only an initial size; the list grows when there are more labels.
        List<ServiceItem> list = new ArrayList<>(2);
        for(int i = 0;i<serviceLabels.length;i++){
            ServiceItem item = new ServiceItem();
            item.iconRes = serviceDrawable[i];
            item.label = serviceLabels[i];
            list.add(item);
        }
        setItems(list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.analyzer_gridview_item;
    }

    @Override
    protected BaseViewHolder createHolder(View view) {
        return createViewHolder(view);
    }

    protected PlayOrServiceViewHolder createViewHolder(View itemView){
        return new PlayOrServiceViewHolder(itemView);
    }

    @Override
    protected void bindData(BaseViewHolder holder, Object entity) {
        ServiceItem serviceItem = (ServiceItem) entity;
        bindService((PlayOrServiceViewHolder)holder,serviceItem);
    }

    protected void bindService(PlayOrServiceViewHolder holder, ServiceItem service) {
        holder.serviceIv.setImageResource(service.iconRes);
        holder.serviceView.setText(service.label);
    }

    /**
     * A plain value holder for one tile. As an inner class it needs an adapter instance, which the
     * constructor supplies.
     */
    public class ServiceItem{
        public String label;
        public int iconRes;
    }

    public class PlayOrServiceViewHolder extends BaseViewHolder{

        @BindView(R.id.serviceIv)
        ImageView serviceIv;
        @BindView(R.id.serviceView)
        TextView serviceView;

        public PlayOrServiceViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            // Built once per holder, so each tile has its own drawable rather than sharing one.
            GradientDrawable backgrounddrawable = new GradientDrawable();
            backgrounddrawable.setColor(Color.WHITE);
            backgrounddrawable.setCornerRadius(DensityUtil.dpToPx(5.0F));
            itemView.setBackground(backgrounddrawable);
        }
    }
}
