package com.torravel.health.base.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torravel.health.base.view.listener.OnItemChangeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list of items: each row inflates getLayoutId(), gets its holder from
 * createHolder and its item through bindData; a tap on a row goes to the OnItemChangeListener.
 */
public abstract class BaseListAdapter extends RecyclerView.Adapter<BaseListAdapter.BaseViewHolder> {

    protected List items = new ArrayList();
    protected OnItemChangeListener itemChangeListener;

    protected abstract int getLayoutId();

    protected abstract BaseViewHolder createHolder(View view);

    protected abstract void bindData(BaseViewHolder holder, Object entity);

    public void setItems(List items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setOnItemChangeListener(OnItemChangeListener listener) {
        this.itemChangeListener = listener;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false));
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull final BaseViewHolder holder, int position) {
        final Object item = items.get(position);
        bindData(holder, item);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemChangeListener != null) {
                    itemChangeListener.onItemChange(holder.getAdapterPosition(), item);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(View itemView) {
            super(itemView);
        }
    }
}
