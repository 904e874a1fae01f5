/*
 * Shows a list of report indicators, one row per item, with the name, the value and an optional up
 * or down arrow. The base adapter creates holders through buildHolder, inflates the layout from
 * getResId and fills each row through init. setThemeColor redraws all rows in the new color.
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

public class MeasureIndicatorAdapter extends SimpleAdapter<ReportItemData, MeasureIndicatorAdapter.IndicatorViewHold> {

    private int themeColor;

    @Override
    protected IndicatorViewHold buildHolder(View view) {
        return new IndicatorViewHold(view);
    }

    @Override
    protected void init(IndicatorViewHold hold, ReportItemData data) {
        hold.indexNameTv.setText(data.name);
        // Invalid items show a gray dash placeholder with no arrow and return early, so they never
        // take the theme color.
        if (!data.valid) {
            hold.indexValueTv.setText("- -");
            hold.indexValueTv.setTextColor(Color.GRAY);
            hold.arrowIv.setVisibility(View.GONE);
            return;
        }
        // Body shape shows a level name instead of a value and never has an arrow.
        if (data.type == ReportCalc.TYPE_BODYSHAPE) {
            hold.indexValueTv.setText(data.levelName());
            //没有箭头
            hold.arrowIv.setVisibility(View.GONE);
        } else {
            //其他指标
            hold.indexValueTv.setText(data.valueStringWithUnit());
            //展示箭头
            if (data.isHigh()) {
                hold.arrowIv.setVisibility(View.VISIBLE);
                hold.arrowIv.setBackgroundColor(themeColor);
                hold.arrowIv.setImageResource(R.drawable.arrow_inner_up);
            } else if (data.isLower()) {
                hold.arrowIv.setVisibility(View.VISIBLE);
                hold.arrowIv.setBackgroundColor(themeColor);
                hold.arrowIv.setImageResource(R.drawable.arrow_inner_down);
            } else {
                hold.arrowIv.setVisibility(View.GONE);
            }
        }
        // Reached by every valid item, body shape included.
        hold.indexValueTv.setTextColor(themeColor);
    }

    @Override
    protected int getResId() {
        return R.layout.measure_indicator_item;
    }

    public void setThemeColor(int themeColor) {
        this.themeColor = themeColor;
        notifyDataSetChanged();
    }

    class IndicatorViewHold extends SimpleAdapter.SimpleViewHolder {
        @BindView(R.id.indexNameTv)
        TextView indexNameTv;
        @BindView(R.id.indexValueTv)
        TextView indexValueTv;
        @BindView(R.id.arrowIv)
        ImageView arrowIv;

        public IndicatorViewHold(View itemView) {
            super(itemView);
        }
    }

}
