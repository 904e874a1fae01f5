/*
 * Fills SimpleAdapter rows with plan projects, each showing its name and intent on one line beside
 * a ring that marks the chosen project. The pick is matched by reference, and setChoseProject
 * redraws all rows and returns the adapter for chaining. The ring colors come from the constructor
 * and are reapplied on every bind.
 */
package com.torravel.health.twentyoneplan.view.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.torravel.health.R;
import com.torravel.health.base.view.adapter.SimpleAdapter;
import com.torravel.health.twentyoneplan.model.StartPlanProjectModel;
import com.torravel.health.twentyoneplan.widget.ChooserRingView;

public class StartPlanProjectAdapter extends SimpleAdapter<StartPlanProjectModel, StartPlanProjectAdapter.StartPlanProjectViewHolder> {
    private StartPlanProjectModel choseModel;
    private int themeColor;
    private int negativeThemeColor;

    public StartPlanProjectAdapter(int themeColor, int negativeThemeColor) {
        this.themeColor = themeColor;
        this.negativeThemeColor = negativeThemeColor;
    }

    public StartPlanProjectAdapter setChoseProject(StartPlanProjectModel model) {
        this.choseModel = model;
        notifyDataSetChanged();
        return this;
    }

    @Override
    protected StartPlanProjectViewHolder buildHolder(View view) {
        return new StartPlanProjectViewHolder(view);
    }

    @Override
    protected void init(StartPlanProjectViewHolder viewHolder, StartPlanProjectModel model) {
        // Name and intent are joined by two spaces: a name "A" with intent "B" reads "A  B".
        viewHolder.infoTv.setText(model.name + "  " + model.intent);
        if (choseModel != null) {
            viewHolder.ringView.setColor(themeColor, negativeThemeColor).setRingViewData(choseModel == model);
        } else {
            viewHolder.ringView.setColor(themeColor, negativeThemeColor).setRingViewData(false);
        }
    }

    @Override
    protected int getResId() {
        return R.layout.service_start_plan_project_item;
    }

    class StartPlanProjectViewHolder extends SimpleViewHolder {
        /**
         * These are looked up with findViewById rather than ButterKnife, so they have no generated
         * binding and stay null if the ids are missing from the layout.
         */
        ChooserRingView ringView;
        TextView infoTv;

        public StartPlanProjectViewHolder(@NonNull View itemView) {
            super(itemView);
            this.ringView = itemView.findViewById(R.id.healthRadioButton);
            this.infoTv = itemView.findViewById(R.id.healthItemInfotv);
        }
    }
}
