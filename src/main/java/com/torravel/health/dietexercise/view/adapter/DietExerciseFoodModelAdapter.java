/*
 * Lists food records followed by one extra manual-add row. foodModelList must be set before the
 * RecyclerView asks for the count. Each record row shows a name and recorded calories, and its
 * click goes through RecordFoodDetailListener to either quick recording or full recording. The
 * manual-add row is a styled TextView built in code, and its click calls onClickHandAdd.
 */
package com.torravel.health.dietexercise.view.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torravel.health.R;
import com.torravel.health.dietexercise.model.FoodModel;
import com.torravel.health.other.ui.UIUtils;

import java.util.List;

public class DietExerciseFoodModelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes. Only their difference matters.
     */
    private int FOOD_ITEM = 0;
    private int HANDLE_ADD_ITEM = 1;

    /**
     * Positions passed to these callbacks are indexes into foodModelList. The owner must set the
     * listener through listener() before any row is clicked.
     */
    public interface RecordFoodDetailListener {
        void onClickRecordFood(int position);

        void onClickHandAdd();

        void onClickQuickRecordFood(int position);
    }

    private List<FoodModel> foodModelList;

    private RecordFoodDetailListener listener;

    public void foodModelList(List<FoodModel> foodModelList) {
        this.foodModelList = foodModelList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // One more than the list size, for the trailing manual-add row. For example, three foods
        // give four rows.
        return foodModelList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Every index inside the list is a food row. The single index equal to the size is the
        // manual-add row.
        if (position < foodModelList.size()) {
            return FOOD_ITEM;
        } else {
            return HANDLE_ADD_ITEM;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ItemViewHolder) {
            ((ItemViewHolder) holder).nameTv.setText(foodModelList.get(position).name);
            ((ItemViewHolder) holder).caloryTv.setText(foodModelList.get(position).recordCal + "");

            ((ItemViewHolder) holder).foodItemFly.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position was captured at bind time, so it is checked against the current
                    // list before it is used.
                    if (position >= 0 && position < foodModelList.size()) {
                        // && binds tighter than ||. Quick recording is chosen when both perCalorie
                        // and quickAddId are 0, or when serverId alone is 0. For example,
                        // perCalorie 0, quickAddId 5 and serverId 3 go to onClickRecordFood.
                        if (foodModelList.get(position).perCalorie == 0 && foodModelList.get(position).quickAddId == 0
                                || foodModelList.get(position).serverId == 0) {
                            listener.onClickQuickRecordFood(position);
                        } else {
                            listener.onClickRecordFood(position);
                        }
                    }
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == FOOD_ITEM) {
            // Inflating with the parent and attachToRoot false gives the row the parent's layout
            // params without attaching it; RecyclerView attaches it later.
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.food_detail_item, parent, false);
            return new ItemViewHolder(itemView);
        } else {
            TextView textView = new TextView(parent.getContext());
            return new HandleAddViewHolder(textView);
        }
    }

    public void listener(RecordFoodDetailListener listener) {
        this.listener = listener;
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.foodItemFly)
        FrameLayout foodItemFly;
        @BindView(R.id.nameTv)
        TextView nameTv;
        @BindView(R.id.caloryTv)
        TextView caloryTv;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class HandleAddViewHolder extends RecyclerView.ViewHolder {
        TextView textView;

        public HandleAddViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = (TextView) itemView;
            LinearLayout.LayoutParams layoutParams =
                    new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, UIUtils.dpToPx(35));
            textView.setLayoutParams(layoutParams);


            // The arrow is drawn at its decoded pixel size. setCompoundDrawablesRelative needs
            // explicit bounds, and setBounds supplies them.
            Bitmap bitmap = BitmapFactory.decodeResource(itemView.getResources(), R.drawable.food_detail_arraw);
            Drawable drawable = new BitmapDrawable(itemView.getResources(), bitmap);
            drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
            // The arrow goes in the end slot, which follows the layout direction.
            textView.setCompoundDrawablesRelative(null, null, drawable, null);

            textView.setPaddingRelative(UIUtils.dpToPx(10), UIUtils.dpToPx(5), UIUtils.dpToPx(10), UIUtils.dpToPx(5));

            textView.setGravity(Gravity.START);
            textView.setTextColor(itemView.getResources().getColor(R.color.color_gray_666666));
            textView.setText("手动添加");
            textView.setTextSize(15);

            // The click listener is registered once per holder, because this row carries no
            // position and always means the same action.
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onClickHandAdd();
                }
            });
        }
    }

}
