/*
 * Shows a list of bean earn and spend records, one row per BeanTaskModel, and takes pages of data
 * from a loader through IDataAdapter. The loader passes each result to notifyDataChanged. Rows are
 * then bound through onBindViewHolder, which calls init to fill the holder's three text views.
 */
package com.torravel.health.user.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torravel.health.R;
import com.torravel.health.base.view.adapter.SimpleAdapter;
import com.torravel.health.user.model.BeanTaskModel;
import com.shizhefei.mvc.IDataAdapter;

import java.util.List;

public class BeanRecordAdapter extends SimpleAdapter<BeanTaskModel, BeanRecordAdapter.BeanRecordViewHolder> implements IDataAdapter<List<BeanTaskModel>> {
    @Override
    public List<BeanTaskModel> getData() {
        return models;
    }

    @Override
    public boolean isEmpty() {
        return models.size() == 0 ? true : false;
    }

    @Override
    protected BeanRecordViewHolder buildHolder(View contentView) {
        return new BeanRecordViewHolder(contentView);
    }

    @Override
    protected void init(BeanRecordViewHolder holder, BeanTaskModel model) {
        holder.nameTv.setText(model.name);
        holder.timeTv.setText(model.time);
        // EarnOrConsume 0 gives a plus sign and a space, and any other value gives a bare minus:
        // bean 5 shows as "+ 5" or "-5".
        holder.beanTv.setText(model.EarnOrConsume== 0 ? "+ "+model.bean :"-"+model.bean );
    }

    @Override
    public void notifyDataChanged(List<BeanTaskModel> result, boolean isRefresh) {
        //刷新  新数据
        if (isRefresh) {
            // A refresh replaces the whole list; otherwise the new page is appended after the rows
            // already shown.
            setModels(result);
        } else {
            models.addAll(result);
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(BeanRecordViewHolder holder, int position) {
        BeanTaskModel model = models.get(position);
        // The item view is tagged with its position, so code holding the view can read the row
        // index.
        holder.itemView.setTag(position);
        init(holder, model);
    }

    @Override
    protected int getResId() {
        return R.layout.bean_record_adapter_item;
    }


    class BeanRecordViewHolder extends SimpleViewHolder {
        @BindView(R.id.nameTv)
        TextView nameTv;
        @BindView(R.id.timeTv)
        TextView timeTv;
        @BindView(R.id.beanTv)
        TextView beanTv;
        public BeanRecordViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the three annotated TextView fields from the row view before
            // init uses them.
            ButterKnife.bind(this, itemView);
        }
    }
}
