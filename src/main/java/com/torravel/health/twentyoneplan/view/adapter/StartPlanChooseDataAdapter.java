/*
 * Lists measured data records under a fixed title row and lets the user pick one of them. Position
 * 0 is the title, and position p maps to modelList index p - 1. The pick is held in choseModel and
 * matched by reference when rows are bound. Tapping a row's data picks it and redraws all rows,
 * while tapping its report opens the report screen for that record's server id. initThemeColor
 * must run before any rows are created, because both holders read the colors in their
 * constructors.
 */
package com.torravel.health.twentyoneplan.view.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torravel.health.R;
import com.torravel.health.measure.model.MeasuredDataModel;
import com.torravel.health.measure.view.activity.ReportNewActivity;
import com.torravel.health.twentyoneplan.widget.StartPlanChooseDataItemView;

import java.util.List;

public class StartPlanChooseDataAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final int VIEW_HOLDER_TITLE = 0;
    private final int VIEW_HOLDER_DATA = 1;

    private int negativeThemeColor;
    private int themeColor;

    private List<MeasuredDataModel> modelList;
    private MeasuredDataModel choseModel;

    /**
     * Returns the picked record, or null when none has been set or tapped.
     */
    public MeasuredDataModel getChoseMode() {
        if (choseModel == null) {
            return null;
        } else {
            return choseModel;
        }
    }

    @Override
    public int getItemCount() {
        // position 0 is the title row
        if (modelList != null) {
            // With 5 records the count is 6, the title plus one row per record; with no list set,
            // only the title shows.
            return 1 + modelList.size();
        }
        return 1;
    }

    public void initThemeColor(int themeColor, int negativeThemeColor) {
        this.negativeThemeColor = negativeThemeColor;
        this.themeColor = themeColor;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DataViewHolder) {
            // Position 1 is the first record, at index 0.
            final MeasuredDataModel model = modelList.get(position - 1);
            DataViewHolder dataViewHolder = (DataViewHolder) holder;
            // The comparison is by identity, so a picked record shows as selected only if it is
            // the same object that sits in the current list.
            dataViewHolder.dataItemView.initData(model, position - 1).setSelected(choseModel == model);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_HOLDER_TITLE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.service_start_plan_choose_data_title, parent, false);
            return new TitleViewHolder(view);
        }
        return new DataViewHolder(new StartPlanChooseDataItemView(parent.getContext()));
    }

    public void setChoseModel(MeasuredDataModel choseModel) {
        // This does not refresh the rows; the new pick shows only after the next bind.
        this.choseModel = choseModel;
    }

    public void setModelList(List<MeasuredDataModel> modelList) {
        this.modelList = modelList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return VIEW_HOLDER_TITLE;
        }
        return VIEW_HOLDER_DATA;
    }

    public class TitleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.titleTime)
        TextView timeTv;
        @BindView(R.id.titleWeight)
        TextView weightTv;
        @BindView(R.id.titlefat)
        TextView bodyfatTv;
        @BindView(R.id.titlereport)
        TextView reportTv;

        public TitleViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Holders created before initThemeColor keep the field default of 0 as their text
            // color.
            for (TextView tv : new TextView[]{timeTv, weightTv, bodyfatTv, reportTv}
            ) {
                tv.setTextColor(themeColor);
            }
        }
    }

    public class DataViewHolder extends RecyclerView.ViewHolder {
        StartPlanChooseDataItemView dataItemView;

        public DataViewHolder(@NonNull StartPlanChooseDataItemView itemView) {
            super(itemView);
            dataItemView = itemView;
            itemView.initColor(themeColor, negativeThemeColor);
            dataItemView.setOnDataClick(new StartPlanChooseDataItemView.OnDataClicked() {
                @Override
                public void onDataChoose(int pos) {
                    // pos is used as a modelList index, the same index given to initData on bind;
                    // redrawing all rows clears the mark on the previous pick.
                    choseModel = modelList.get(pos);
                    notifyDataSetChanged();
                }

                @Override
                public void onReportClicked(int pos) {
                    MeasuredDataModel model = modelList.get(pos);
                    // The final false is passed unchanged to the report screen's intent builder.
                    Intent intent = ReportNewActivity.Companion.getCallIntentWithServerId(itemView.getContext(), model.serverId, false);
                    itemView.getContext().startActivity(intent);
                }
            });
        }
    }
}
