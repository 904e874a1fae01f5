/*
 * Fills a fixed 13-row list for one plan day: a title row, three section headers for measurement,
 * food and exercise, and detail rows between them. getItemViewType picks row types from the
 * position alone, and onBindViewHolder maps positions to entries of detailModelList and to indexes
 * of kcals and weights. setPerDayDetailData and initThemeColor must run before the RecyclerView
 * builds holders, because the holder constructors read kcals, state and themeColor.
 */
package com.torravel.health.twentyoneplan.view.adapter;

import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torravel.health.R;
import com.torravel.health.domain.other.number.NumberUtils;
import com.torravel.health.domain.other.sp.SpHelper;
import com.torravel.health.other.ui.UIUtils;
import com.torravel.health.twentyoneplan.constant.TwentyOnePlanConstant;
import com.torravel.health.twentyoneplan.model.PlanPerDayDetailModel;
import com.torravel.health.twentyoneplan.widget.PlanPerDayDataDetailTypeHintView;
import com.torravel.health.twentyoneplan.widget.PlanPerDayDetailTitleView;

import java.util.List;

public class PlanPerDayDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * When it is non-empty it needs at least nine entries. Entry 0 feeds position 2, entries 1 to
     * 6 feed positions 4 to 9, and entries 7 and 8 feed positions 11 and 12.
     */
    private List<PlanPerDayDetailModel> detailModelList;
    /**
     * Four values are read. kcals[0] minus kcals[2] is the intake balance and kcals[1] minus
     * kcals[3] is the exercise balance. kcals[2] and kcals[3] are also shown as totals in the food
     * and exercise headers.
     */
    private float kcals[];
    private int state;
    /**
     * weights[0] is shown as the weight and compared with weights[1]; a 0 in weights[1] means no
     * difference is shown.
     */
    private float weights[];
    private int themeColor;
    public final int TYPE_TITLE = 0;
    public final int TYPE_HINT_VIEW = 1;
    public final int TYPE_ITEM_VIEW = 2;

    public int type;
    /**
     * Each default label is replaced by its "over the limit" wording when its balance is negative.
     * For example, kcals {2000, 300, 2200, 100} gives an intake balance of -200, so only the first
     * label changes.
     */
    public String[] getInfo()
    {
        String infoHint[]={"可摄入热量","需消耗热量"};
        double kcalLeftToEat = kcals[0] - kcals[2];
        double kcalLeftToSport = kcals[1] - kcals[3];
        if(kcalLeftToEat<0)
        {
            infoHint[0] = "摄入热量超标";
        }
        if(kcalLeftToSport<0)
        {
            infoHint[1] = "多消耗热量";
        }
        return infoHint;
    }
    public PlanPerDayDetailAdapter() {
    }
    public void initThemeColor(int themeColor)
    {
        this.themeColor = themeColor;
    }

    /**
     * Stores the arrays by reference and does not call notifyDataSetChanged.
     */
    public void setPerDayDetailData(List<PlanPerDayDetailModel> detailModelList ,float [] kcals ,float [] weights,int state)
    {

        this.detailModelList = detailModelList;
        this.kcals = kcals;
        this.weights = weights;
        this.state = state;


    }



    public class TitleViewHolder extends RecyclerView.ViewHolder {
        public PlanPerDayDetailTitleView titleView;
        public TitleViewHolder(PlanPerDayDetailTitleView view) {
            super(view);
            titleView = view;
            // The title is filled once, when the holder is built, from kcals, state, getProgress
            // and getInfo; onBindViewHolder does not touch it again.
            titleView.initData(kcals, TwentyOnePlanConstant.getCricleColor(state,kcals),state,getProgress(),getInfo());
        }
    }

    /**
     * Returns the two percentages, 0 to 100, for intake and exercise. Example with kcals[0] =
     * 2000: eating 1500 leaves 500, which gives 25; eating 1990 gives 0.5, which is raised to 1;
     * eating 2600 is 600 over, which gives 30; eating 4500 is 2500 over, which is capped at 100.
     */
    private double[] getProgress()
    {
        double progress[] = new double[2];
        double kcalLeftToEat = kcals[0] - kcals[2];
        double kcalLeftToSport = kcals[1] - kcals[3];
        // Nothing eaten counts as 100, and this is checked before the balance.
        if(kcals[2]==0)
        {
            progress[0] = 100;
        }else if(kcalLeftToEat==0)
        {
            // An exact hit on the target gives 0.
            progress[0] = 0;
        }else if(kcalLeftToEat>0)
        {
            if((kcalLeftToEat/kcals[0])*100<1)
            {
                progress[0] = 1;
            }else {
                progress[0] = (kcalLeftToEat/kcals[0])*100;
            }
        }else{
            if (Math.abs(kcalLeftToEat)>=kcals[0])
            {
                progress[0] = 100;
            }else {
                progress[0] = (Math.abs(kcalLeftToEat)/kcals[0])*100;
            }
        }
        // The exercise value follows the same rules, using kcals[1] and kcals[3].
        if(kcals[3]==0)
        {
            progress[1] = 100;
        }else if(kcalLeftToSport==0)
        {
            progress[1] = 0;
        }else if(kcalLeftToSport>0)
        {
            if((kcalLeftToSport/kcals[1])*100<1)
            {
                progress[1] = 1;
            }else {
                progress[1] = (kcalLeftToSport/kcals[1])*100;
            }
        }else{
            if (Math.abs(kcalLeftToSport)>=kcals[1])
            {
                progress[1] = 100;
            }else {
                progress[1] = (Math.abs(kcalLeftToSport)/kcals[1])*100;
            }
        }
        return progress;
    }

    public class TypeHintViewHolder extends RecyclerView.ViewHolder {
        public PlanPerDayDataDetailTypeHintView typeHintView;


        public TypeHintViewHolder(PlanPerDayDataDetailTypeHintView view) {
            super(view);
            typeHintView = view;
            // The theme color is read when the holder is built, so a later initThemeColor does not
            // reach existing headers.
            typeHintView.initThemeColor(themeColor);
        }

    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.nameFly)
        FrameLayout nameFly;
        @BindView(R.id.stateIv)
        ImageView stateIv;
        @BindView(R.id.titleNameTv)
        TextView titleNameTv;
        @BindView(R.id.kcalTv)
        TextView kcalTv;

        @BindView(R.id.infoTv)
        TextView infoTv;



        public ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // A fresh drawable per row gives kcalTv a rounded rectangle of 5dp in the theme color.
            GradientDrawable drawable = new GradientDrawable();
            drawable.mutate();
            drawable.setShape(GradientDrawable.RECTANGLE);
            drawable.setCornerRadius(UIUtils.dpToPx(5));
            drawable.setColor(themeColor);
            kcalTv.setBackground(drawable);
            // Each row starts with the collapsed icon; the click listener set in onBindViewHolder
            // toggles it.
            stateIv.setImageResource(R.drawable.plan_per_day_detail_data_type_plan_extends_shrink);
        }

        /**
         * strings[0] is the title, strings[1] is the info text and strings[2] is the calorie text,
         * in the order the callers pass category, context and value.
         */
        public void setStringArray(String[] strings) {
            titleNameTv.setText(strings[0]);
            kcalTv.setText(strings[2]);
            infoTv.setText(strings[1]);

        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        switch (viewType) {
            case TYPE_TITLE:
                PlanPerDayDetailTitleView titleView = new PlanPerDayDetailTitleView(parent.getContext());
                return new TitleViewHolder(titleView);
            case TYPE_HINT_VIEW:
                PlanPerDayDataDetailTypeHintView typeHintView = new PlanPerDayDataDetailTypeHintView(parent.getContext());
                return new TypeHintViewHolder(typeHintView);
            case TYPE_ITEM_VIEW:
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.plan_per_day_detail_data_item, parent, false);
                return new ItemViewHolder(itemView);

        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof TypeHintViewHolder) {
            final TypeHintViewHolder typeHintViewHolder = (TypeHintViewHolder) viewHolder;
            // Position 1 is the measurement header.
            if (position == 1) {
                float weigthDiff = 0;
                // The difference stays 0 when there is no earlier weight in weights[1].
                if (weights[1] != 0) {
                    weigthDiff = Math.abs(NumberUtils.getPrecision(weights[0] - weights[1], 1));
                }
                String examInfos[] = null;
                // Without kg, the weight and the difference are doubled to jin (half a kilogram
                // each), so 60 kg is shown as 120 jin.
                if(SpHelper.getInstance().isKg())
                {
                    examInfos =  new String[]{"体重为", NumberUtils.getOnePrecision(weights[0])+"", "公斤", returnInfo(weights), weigthDiff + "", "公斤"};
                }else{
                    examInfos =  new String[]{"体重为", NumberUtils.getOnePrecision((weights[0]*2))+"", "斤", returnInfo(weights), (weigthDiff*2) + "", "斤"};
                }
                typeHintViewHolder.typeHintView.initData(R.drawable.plan_per_day_detail_data_hint_exam, "测量", examInfos);
            } else if (position == 3) {

                // Position 3 is the food header. The total is cut to an int, so 1850.7 is shown as
                // "1850".
                typeHintViewHolder.typeHintView.initData(R.drawable.plan_per_day_detail_data_hint_food, "食物", new String[]{"总共摄入的卡路里为", (int) kcals[2]+"", "kcal"});
            } else {
                // This branch covers the remaining header, position 10, which is exercise.
                typeHintViewHolder.typeHintView.initData(R.drawable.plan_per_day_detail_data_hint_sport, "运动", new String[]{"总共消耗的卡路里为", (int) kcals[3]+"", "kcal"});
            }
        } else if (viewHolder instanceof ItemViewHolder) {
            // With a null or empty list the row text is not set, but the toggle listener below is
            // still attached.
            if(detailModelList!=null&&detailModelList.size()!=0) {
                if (position == 2) {
                    // The measurement row reads entry 0, and its calorie slot shows the examInfo
                    // status instead of a number.
                    PlanPerDayDetailModel examModel = detailModelList.get(0);
                    ((ItemViewHolder) viewHolder).setStringArray(new String[]{examModel.category, examModel.context, examInfo(examModel)});
                } else {
                    PlanPerDayDetailModel planPerDayDetailModel = null;

                    // Positions 4 to 9 map to entries 1 to 6. From position 11 on, one more is
                    // subtracted to skip the header at 10, so 11 and 12 map to entries 7 and 8.
                    if (position < 10) {
                        planPerDayDetailModel = detailModelList.get(position - 3);
                    } else {
                        planPerDayDetailModel = detailModelList.get(position - 4);
                    }
                    // The calorie value is cut to an int before it is shown.
                    int kcal = (int) planPerDayDetailModel.value[0];
                    ((ItemViewHolder) viewHolder).setStringArray(new String[]{planPerDayDetailModel.category, planPerDayDetailModel.context, kcal + ""});
                }
            }
            final ItemViewHolder itemHolder = (ItemViewHolder) viewHolder;
            // Attached again on every bind. Each tap switches infoTv between VISIBLE and GONE and
            // swaps the icon to match.
            itemHolder.nameFly.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(itemHolder.infoTv.getVisibility()==View.VISIBLE)
                    {
                        itemHolder.stateIv.setImageResource(R.drawable.plan_per_day_detail_data_type_plan_extends_shrink);
                        itemHolder.infoTv.setVisibility(View.GONE);
                    }else {
                        itemHolder.stateIv.setImageResource(R.drawable.plan_per_day_detail_data_type_extends_normal);
                        itemHolder.infoTv.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }


    @Override
    public int getItemViewType(int position) {

        // Row layout: 0 is the title, 1, 3 and 10 are headers, and 2, 4 to 9, 11 and 12 are detail
        // rows.
        if (position == 0) {
            return TYPE_TITLE;
        } else if (position == 1 || position == 3 || position == 10) {
            return TYPE_HINT_VIEW;
        }
        return TYPE_ITEM_VIEW;
    }

    public String examInfo(PlanPerDayDetailModel model) {
        String info = "";
        // A non-zero value[0] means a measurement was recorded.
        if (model.value[0] != 0) {
            info = "已完成";
        } else {
            info = "未测量";
        }

        return info;
    }


    public String returnInfo(float weights[])
    {
        String info = "";
        // Equal weights fall to the "less than last time" wording.
        if (weights[0] > weights[1]) {
            info = "，比上次多";
        } else {
            info = "，比上次少";
        }
        return info;
    }

    @Override
    public int getItemCount() {
        // Always 13 rows, whatever the size of detailModelList.
        return 13;
    }
}
