/*
 * Shows food or sport records in a RecyclerView, followed by one extra row for adding an entry by
 * hand. foodModelList(...) and listener(...) set the data and the click callback and return the
 * adapter for chaining. The list must be set before the RecyclerView asks for a count. A click on
 * a record row goes to the quick-record or record callback, depending on whether the record has a
 * server id, and a click on the trailing row goes to the hand-add callback.
 */
package com.torravel.health.twentyoneplan.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torravel.health.R;
import com.torravel.health.dietexercise.model.FoodModel;

import java.util.List;

public class PlanWheelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final int ITEM_VIEW = 0;
    private final int HANDLE_INPUT_VIEW = 1;

    private PlanWheelAdapterListener listener;
    private List<FoodModel> foodModelList;

    public PlanWheelAdapter foodModelList(List<FoodModel> list) {
        this.foodModelList = list;
        notifyDataSetChanged();
        return this;
    }

    @Override
    public int getItemCount() {
        // one extra trailing item for manual input
        return foodModelList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 records the count is 4: positions 0 to 2 are records and position 3 is the
        // hand-add row.
        if (position < foodModelList.size()) {
            return ITEM_VIEW;
        }
        return HANDLE_INPUT_VIEW;
    }

    public PlanWheelAdapter listener(PlanWheelAdapterListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only record rows are bound here; the hand-add row gets its fixed text and click handler
        // once, in its constructor.
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder viewHolder = (ItemViewHolder) holder;
            // Name and recorded amount: grams of a food ("150g"), minutes of a sport ("30分钟"),
            // nothing for one added by hand without an amount.
            FoodModel food = foodModelList.get(position);
            viewHolder.nameTv.setText(food.name + (food.recordVal == 0 ? "" : food.recordVal + (food.isSport() ? "分钟" : "g")));
            viewHolder.caloryTv.setText(foodModelList.get(position).recordCal + "");
            // The handler captures this bind's position and is replaced on each rebind, so a click
            // acts on whatever record sits at that index in the list at click time.
            viewHolder.foodItemFly.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A serverId of 0 sends the click to the quick-record callback instead of the
                    // record callback.
                    if (foodModelList.get(position).serverId == 0) {
                        listener.onClickQuickRecordFood(position);
                        return;
                    }
                    listener.onClickRecordFood(position);
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Both row types inflate the same layout; only the holder class differs.
        if (viewType == ITEM_VIEW) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.food_detail_item, parent, false);
            return new ItemViewHolder(view);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.food_detail_item, parent, false);
        return new HandleInputViewHolder(view);
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.nameTv)
        TextView nameTv;
        @BindView(R.id.caloryTv)
        TextView caloryTv;
        @BindView(R.id.foodItemFly)
        FrameLayout foodItemFly;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class HandleInputViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.nameTv)
        TextView nameTv;
        @BindView(R.id.caloryTv)
        TextView caloryTv;
        @BindView(R.id.foodItemFly)
        FrameLayout foodItemFly;

        public HandleInputViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // caloryTv is left as the layout defines it on this row.
            nameTv.setText("手动添加");
            foodItemFly.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // listener is read at click time, so it may be set after the holder is built
                    // but must be set before any click.
                    listener.onClickHandAdd();
                }
            });
        }
    }

    /**
     * Receives row clicks; the int passed is the adapter position, which for record rows is also
     * the list index.
     */
    public interface PlanWheelAdapterListener {
        void onClickHandAdd();

        void onClickQuickRecordFood(int pos);

        void onClickRecordFood(int pos);
    }
}
