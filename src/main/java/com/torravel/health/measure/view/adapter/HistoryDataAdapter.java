/*
 * Shows one report item per row in the measurement history list: icon, name and value text, with
 * the value colored by status. SimpleAdapter calls buildHolder to wrap each row inflated from
 * getResId, then init to fill it from an item. Valid items show green when within standard and red
 * otherwise, and invalid items are gray.
 */
package com.torravel.health.measure.view.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.torravel.health.R;
import com.torravel.health.base.view.adapter.SimpleAdapter;
import com.torravel.health.measure.calc.ReportCalc;
import com.torravel.health.measure.model.ReportItemData;

/**
 * 历史测量数据
 */
public class HistoryDataAdapter extends SimpleAdapter<ReportItemData, HistoryDataAdapter.HistoryItemViewHolder> {
    private int themeColor;


    public void setThemeColor(int color) {
        this.themeColor = color;
    }


    @Override
    protected HistoryItemViewHolder buildHolder(View view) {
        return new HistoryItemViewHolder(view);
    }

    @Override
    protected void init(HistoryItemViewHolder holder, ReportItemData reportItemData) {
        holder.nameTv.setText(reportItemData.name);
        // Gray is kept for invalid items; valid ones become green (32,165,88) when isStand() is
        // true, else red.
        int textColor=Color.GRAY;
        String valueText;
        if (reportItemData.valid) {
            textColor=reportItemData.isStand()?Color.rgb(32,165,88):Color.RED;
            // Body shape is shown by its level name instead of a number.
            if(reportItemData.type==ReportCalc.TYPE_BODYSHAPE){
                valueText=reportItemData.levelName();
            }else {
                // Other valid types show the value and unit text from the item itself.
                valueText=reportItemData.valueStringWithUnit();
            }
        } else {
            if(reportItemData.type==ReportCalc.TYPE_BODYSHAPE){
                // An invalid body-shape item reads "无法判断" instead of "- -".
                valueText="无法判断";
            }else {
                // Any other invalid item shows "- -" in gray.
                valueText="- -";
            }

        }
        // Text, icon and color are set on every call, so a recycled row keeps nothing from an
        // earlier item.
        holder.valueTv.setText(valueText);
        holder.logoIv.setImageResource(reportItemData.logoResId);
        holder.valueTv.setTextColor(textColor);
    }

    @Override
    protected int getResId() {
        // Every row, valid or not, uses this single layout.
        return R.layout.measure_history_data_item;
    }


    class HistoryItemViewHolder extends SimpleAdapter.SimpleViewHolder {

        @BindView(R.id.logoIv)
        ImageView logoIv;
        @BindView(R.id.nameTv)
        TextView nameTv;
        @BindView(R.id.valueTv)
        TextView valueTv;

        public HistoryItemViewHolder(View itemView) {
            super(itemView);
        }
    }
}
