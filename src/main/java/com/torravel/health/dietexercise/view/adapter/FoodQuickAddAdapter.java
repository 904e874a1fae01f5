/*
 * Lists quick-add foods with a checkbox per row, tracking selections in a boolean array indexed
 * like foodModelList. Selected foods are collected on demand into choseFoodList, which
 * deleteChoseListFood then removes from foodModelList, so getChoseFoodList or
 * getChoseFoodListString must run before a delete. Taps on the food info area and on the upload
 * label are passed by position to an optional QuickAddListener.
 */
package com.torravel.health.dietexercise.view.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torravel.health.R;
import com.torravel.health.dietexercise.model.FoodModel;
import com.torravel.health.domain.food.constant.FoodConstant;

import java.util.ArrayList;
import java.util.List;

public class FoodQuickAddAdapter extends RecyclerView.Adapter<FoodQuickAddAdapter.QuickAddFoodViewHolder> {
    /**
     * checks[i] is the selection state of foodModelList.get(i); it is replaced with an all-false
     * array whenever a new list is set.
     */
    private boolean[] checks;
    private List<FoodModel> choseFoodList;
    private List<FoodModel> foodModelList;
    private QuickAddListener listener;

    public interface QuickAddListener {
        void onClickUpdate(int i);

        void onClickUpload(int i);
    }

    public void deleteChoseListFood() {
        // All checks are cleared afterwards because the removal shifts positions, so old flags
        // would no longer match their foods.
        this.foodModelList.removeAll(this.choseFoodList);
        for (int i = 0; i < this.checks.length; i++) {
            this.checks[i] = false;
        }
        notifyDataSetChanged();
    }

    public FoodQuickAddAdapter foodModelList(List<FoodModel> list) {
        this.foodModelList = list;
        // A fresh array sized to the list discards earlier selections, so a 4-item list starts
        // with four unchecked rows.
        this.checks = new boolean[list.size()];
        notifyDataSetChanged();
        return this;
    }

    public List<FoodModel> getChoseFoodList() {
        // Rebuilt on every call, in list order, and also stored for deleteChoseListFood.
        this.choseFoodList = new ArrayList<>();
        for (int i = 0; i < this.checks.length; i++) {
            if (this.checks[i]) {
                this.choseFoodList.add(this.foodModelList.get(i));
            }
        }
        return this.choseFoodList;
    }

    public String getChoseFoodListString() {
        getChoseFoodList();
        StringBuilder sb = new StringBuilder();
        // Names are joined with commas and no spaces, so selected foods A, B and C give "A,B,C";
        // with nothing selected the empty string is returned.
        if (this.choseFoodList.size() != 0) {
            for (int i = 0; i < this.choseFoodList.size(); i++) {
                sb.append(this.choseFoodList.get(i).name);
                if (i < this.choseFoodList.size() - 1) {
                    sb.append(",");
                }
            }
            return sb.toString();
        }
        return "";
    }

    @Override
    public int getItemCount() {
        if (this.foodModelList != null) {
            return this.foodModelList.size();
        }
        return 0;
    }

    public void listener(QuickAddListener quickAddListener) {
        this.listener = quickAddListener;
    }

    @Override
    public void onBindViewHolder(final QuickAddFoodViewHolder quickAddFoodViewHolder, final int i) {
        // The checkbox is set from checks on every bind, so a recycled row shows its new
        // position's state rather than the previous one's.
        quickAddFoodViewHolder.cb.setChecked(this.checks[i]);
        quickAddFoodViewHolder.foodNameTv.setText(this.foodModelList.get(i).name);
        quickAddFoodViewHolder.foodCaloriesTv.setText(this.foodModelList.get(i).recordCal + "kcal");
        // Foods still at the not-uploaded status show the upload label; every other status shows
        // the view-status label.
        quickAddFoodViewHolder.upLoadStatusTv.setText(this.foodModelList.get(i).upLoadStatus == FoodConstant.UPLOAD_STATUS_NOT_UPLOAD ? "上传" : "查看状态");
        // These handlers capture the position i given at bind time and are replaced at each
        // rebind.
        quickAddFoodViewHolder.cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FoodQuickAddAdapter.this.checks[i] = !FoodQuickAddAdapter.this.checks[i];
                quickAddFoodViewHolder.cb.setChecked(FoodQuickAddAdapter.this.checks[i]);
            }
        });
        quickAddFoodViewHolder.foodInfoLy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (FoodQuickAddAdapter.this.listener == null) {
                    return;
                }
                FoodQuickAddAdapter.this.listener.onClickUpdate(i);
            }
        });
        quickAddFoodViewHolder.upLoadStatusTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (FoodQuickAddAdapter.this.listener == null) {
                    return;
                }
                FoodQuickAddAdapter.this.listener.onClickUpload(i);
            }
        });
    }

    @Override
    public QuickAddFoodViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new QuickAddFoodViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.food_add_record_item, viewGroup, false));
    }

    class QuickAddFoodViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cb)
        CheckBox cb;
        @BindView(R.id.foodCaloriesTv)
        TextView foodCaloriesTv;
        @BindView(R.id.foodInfoLy)
        FrameLayout foodInfoLy;
        @BindView(R.id.foodNameTv)
        TextView foodNameTv;
        @BindView(R.id.upLoadStatusTv)
        TextView upLoadStatusTv;

        public QuickAddFoodViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Alpha 178 of 255 makes the label about 70% opaque.
            this.upLoadStatusTv.setTextColor(Color.argb(178, 40, 152, 251));
        }
    }
}
