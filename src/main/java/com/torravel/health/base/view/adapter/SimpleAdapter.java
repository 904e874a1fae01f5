/*
 * Generic RecyclerView adapter that keeps its own copy of the model list while subclasses supply
 * the layout id, the holder factory and the binding in init. onCreateViewHolder inflates the
 * layout through getView and wraps it with buildHolder; onBindViewHolder tags the item view with
 * its position and calls init. Each holder registers the adapter as its click listener, and
 * onClick turns the tag back into a model for onItemClickListener.
 */
package com.torravel.health.base.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.torravel.health.base.view.behavior.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public abstract class SimpleAdapter<T, VH extends SimpleAdapter.SimpleViewHolder> extends RecyclerView.Adapter<VH> implements View.OnClickListener {
    protected final List<T> models = new ArrayList<>();
    public OnItemClickListener<T> onItemClickListener;

    public SimpleAdapter(List<T> models) {
        this.models.addAll(models);
    }

    public SimpleAdapter() {
    }

    public void setModels(List<T> models) {
        this.models.clear();
        if (models != null) this.models.addAll(models);
        notifyDataSetChanged();
    }

    public List<T> getModels() {
        return models;
    }

    protected View getView(ViewGroup parent) {
        // A resource id of 0 yields an empty plain View instead of an inflated layout.
        if (getResId() != 0) {
            return LayoutInflater.from(parent.getContext()).inflate(getResId(), parent, false);
        }
        return new View(parent.getContext());
    }

    @Override
    public int getItemCount() {
        return models.size();
    }


    public abstract class SimpleViewHolder extends RecyclerView.ViewHolder {

        public SimpleViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(SimpleAdapter.this);
            // Binds the view fields declared in the subclass holder to children of itemView.
            ButterKnife.bind(this, itemView);
        }
    }

    protected abstract VH buildHolder(View view);

    protected abstract int getResId();

    @Override
    public void onBindViewHolder(VH holder, int position) {
        T t = models.get(position);
        // Set on every bind because holders are recycled across positions; onClick reads it back.
        holder.itemView.setTag(position);
        init(holder, t);
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return buildHolder(getView(parent));
    }

    protected abstract void init(VH holder, T model);

    @Override
    public void onClick(View v) {
        if (onItemClickListener != null) {
            if (v.getTag() != null) {
                int tag = (int) v.getTag();
                // A tag past the end of the list, e.g. after clear, reaches the listener with a
                // null model.
                T t = tag < models.size() ? models.get(tag) : null;
                onItemClickListener.onItemClick(tag, t);
            }
        }
    }


    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void clear() {
        // Uses the old size, so the removal is announced before the list is emptied.
        notifyItemRangeRemoved(0, models.size());
        models.clear();
    }
}
