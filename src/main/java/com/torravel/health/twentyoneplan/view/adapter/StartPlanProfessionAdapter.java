/*
 * Fills SimpleAdapter rows with professions, each showing a name, a description and a ring that
 * marks whether it is the chosen one. The theme colors are fixed at construction and applied to
 * every ring on each bind. The pick is held in choseModel and compared by reference, and setting
 * it redraws all rows so only the new pick shows as selected.
 */
package com.torravel.health.twentyoneplan.view.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torravel.health.R;
import com.torravel.health.base.view.adapter.SimpleAdapter;
import com.torravel.health.twentyoneplan.model.StartPlanProfessionModel;
import com.torravel.health.twentyoneplan.widget.ChooserRingView;

public class StartPlanProfessionAdapter extends SimpleAdapter<StartPlanProfessionModel, StartPlanProfessionAdapter.StartPlanProfessionViewHolder> {
    private int negativeThemeColor;
    private int themeColor;
    private StartPlanProfessionModel choseModel;

    public StartPlanProfessionAdapter(int themeColor, int negativeThemeColor) {
        this.themeColor = themeColor;
        this.negativeThemeColor = negativeThemeColor;
    }

    public void setChoseModel(StartPlanProfessionModel choseModel) {
        this.choseModel = choseModel;
        notifyDataSetChanged();
    }

    @Override
    protected StartPlanProfessionViewHolder buildHolder(View view) {
        return new StartPlanProfessionViewHolder(view);
    }

    @Override
    protected void init(StartPlanProfessionViewHolder viewHolder, StartPlanProfessionModel model) {
        viewHolder.titleTv.setText(model.name);
        viewHolder.infoTv.setText(model.description);
        // With nothing chosen, every ring is drawn unselected.
        if (choseModel != null) {
            viewHolder.ringView.setColor(themeColor, negativeThemeColor).setRingViewData(choseModel == model);
        } else {
            viewHolder.ringView.setColor(themeColor, negativeThemeColor).setRingViewData(false);
        }
    }

    @Override
    protected int getResId() {
        // This layout must contain the three ids that StartPlanProfessionViewHolder binds.
        return R.layout.service_start_plan_profession_item;
    }

    class StartPlanProfessionViewHolder extends SimpleViewHolder {
        @BindView(R.id.workTitleTv)
        TextView titleTv;
        @BindView(R.id.workInfoTv)
        TextView infoTv;
        @BindView(R.id.healthRingView)
        ChooserRingView ringView;

        public StartPlanProfessionViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
