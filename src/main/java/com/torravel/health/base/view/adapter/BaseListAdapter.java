/*
 * Subclasses supply the layout, the holder and the binding. The adapter itself is the click
 * listener of every row view, and the position tag written at bind time is how a click finds its
 * item. setItems keeps the caller's list reference, so the list is shared with the caller rather
 * than copied.
 */
package com.torravel.health.base.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.torravel.health.base.view.behavior.OnItemClickListener;
import com.torravel.health.base.view.listener.OnItemChangeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list of items: each row inflates getLayoutId(), gets its holder from
 * createHolder and its item through bindPosition/bindData, which tag the row view with its
 * position; a tap on a row (onClick) goes to the OnItemChangeListener and the OnItemClickListener.
 */
public abstract class BaseListAdapter extends RecyclerView.Adapter<BaseListAdapter.BaseViewHolder> implements View.OnClickListener {

    /**
     * The items are a raw list of whatever type bindData and the listeners cast them to.
     */
    protected List items = new ArrayList();
    protected OnItemChangeListener itemChangeListener;
    protected OnItemClickListener itemClickListener;

    protected abstract int getLayoutId();

    protected abstract BaseViewHolder createHolder(View view);

    protected abstract void bindData(BaseViewHolder holder, Object entity);

    public void setItems(List items) {
        // The list must not be null, since getItemCount calls size on it. The whole list is
        // redrawn.
        this.items = items;
        notifyDataSetChanged();
    }

    public void setOnItemChangeListener(OnItemChangeListener listener) {
        this.itemChangeListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setData(List items) {
        setItems(items);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
        // The listener is set once per created view, and recycled views keep it, because only the
        // tag changes on rebind.
        view.setOnClickListener(this);
        return createHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        bindPosition(holder, position);
    }

    public void bindPosition(BaseViewHolder holder, int position) {
        // The tag is rewritten on every bind, because a recycled view still carries the position
        // of its previous item.
        holder.itemView.setTag(position);
        bindData(holder, items.get(position));
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onClick(View v) {
        // A view that has no Integer tag, for example one not yet bound, ignores the tap.
        if (!(v.getTag() instanceof Integer)) {
            return;
        }
        int position = (Integer) v.getTag();
        Object item = items.get(position);
        // The change listener is told before the click listener. Either one may be unset.
        if (itemChangeListener != null) {
            itemChangeListener.onItemChange(position, item);
        }
        if (itemClickListener != null) {
            itemClickListener.onItemClick(position, item);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class BaseViewHolder extends RecyclerView.ViewHolder {
        /** Binds the holder's own views (its _ViewBinding), where it has any. */
        public BaseViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
