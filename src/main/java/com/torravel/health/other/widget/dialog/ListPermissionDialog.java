/*
 * Shows a centered dialog listing permission models as checkbox rows, where tapping a row flips
 * its selection. The adapter listens to its own item clicks. Each tap toggles the model's value
 * between 0 and 1 unless the model is marked must, then redraws that row, and init draws the
 * checked icon whenever value is 1. The Builder only supplies the model list, and the selections
 * end up in each model's value field.
 */
package com.torravel.health.other.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.torravel.health.R;
import com.torravel.health.airhealth.model.ListPermissionModel;
import com.torravel.health.base.view.adapter.SimpleAdapter;
import com.torravel.health.base.view.behavior.OnItemClickListener;
import com.torravel.health.other.ui.UIUtils;
import com.torravel.health.other.widget.recyclerview.divider.LinearDivider;
import com.torravel.health.other.widget.recyclerview.layoutmanager.ExtendLinearLayoutManager;

import java.util.List;

public class ListPermissionDialog extends BaseCustomDialog {


    public ListPermissionAdapter listPermissionAdapter;

    public ListPermissionDialog(Context context) {
        super(context);
    }

    @Override
    protected void initContentView(FrameLayout contentView) {
        RecyclerView recyclerView = new RecyclerView(getContext());
        // Rows are spaced 1dp apart and the list is at least 250dp wide, regardless of the
        // container's minimum width.
        recyclerView.setLayoutManager(new ExtendLinearLayoutManager(getContext()).itemSpace(UIUtils.dpToPx(1)));
        recyclerView.addItemDecoration(new LinearDivider.Builder().setColor(getContext().getResources().getColor(R.color.color_gray_e0e0e0)).build());
        recyclerView.setMinimumWidth(UIUtils.dpToPx(250));
        this.listPermissionAdapter = new ListPermissionAdapter();
        recyclerView.setAdapter(listPermissionAdapter);
        contentView.addView(recyclerView);

    }

    class ListPermissionAdapter extends SimpleAdapter<ListPermissionModel, ListPermissionAdapter.ListPermissionViewHolder> implements OnItemClickListener<ListPermissionModel> {

        ListPermissionModel choice;

        ListPermissionAdapter() {
            // The adapter is its own click listener, so callers do not attach one. Replacing it
            // through setOnItemClickListener would stop the toggling.
            setOnItemClickListener(this);
        }

        /**
         * Stores the given model as choice and redraws every row. Row drawing in init reads only
         * each model's value.
         */
        public ListPermissionAdapter setSelected(ListPermissionModel choice) {
            this.choice = choice;
            notifyDataSetChanged();
            return this;
        }

        @Override
        protected ListPermissionViewHolder buildHolder(View itemView) {
            return new ListPermissionViewHolder(itemView);
        }

        @Override
        protected void init(ListPermissionViewHolder viewHolder, ListPermissionModel permissionModel) {
            viewHolder.permissionTv.setText(permissionModel.getShowName());
            // Any value other than 1 shows the empty checkbox.
            viewHolder.selectIv.setImageResource(permissionModel.value == 1 ? R.drawable.common_icon_checkbox_checked : R.drawable.common_icon_checkbox_none);
        }

        @Override
        protected int getResId() {
            // Row layout holding selectIv and permissionTv, which the generated binding class
            // wires to the holder fields.
            return R.layout.dialog_permission;
        }

        @Override
        public void onItemClick(int position, ListPermissionModel item) {
            // Models with must set keep their value, so tapping cannot change their checkbox,
            // though the row is still redrawn. For example, value 1 becomes 0, value 0 becomes 1,
            // and any other value also becomes 1.
            if (!item.must) {
                item.value = item.value == 1 ? 0 : 1;
            }
            notifyItemChanged(position);
        }

        class ListPermissionViewHolder extends SimpleViewHolder {
            @BindView(R.id.selectIv)
            ImageView selectIv;
            @BindView(R.id.permissionTv)
            TextView permissionTv;

            public ListPermissionViewHolder(View itemView) {
                super(itemView);
            }
        }
    }

    public static class Builder extends BaseBuilder<ListPermissionDialog> {
        private List<ListPermissionModel> list;

        public Builder listPermission(List<ListPermissionModel> list) {
            this.list = list;
            return this;
        }

        @Override
        public ListPermissionDialog build() {
            initDefaultValue();
            ListPermissionDialog dialog = new ListPermissionDialog(context);
            // No click listener is passed, because the adapter already listens to itself.
            dialog.listPermissionAdapter.setModels(list);
            initBaseProperties(dialog);
            return dialog;
        }
    }
}
