/*
 * Base holder for the feedback list. It keeps the row view and caches getView lookups by id, so
 * the row is searched only once for each id found. Subclasses fill the row in bindViewData.
 */
package com.torravel.health.system.view.adapter.itemadapter;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    View mItemView;
    SparseArray<View> mViews;

    public BaseViewHolder(View itemView) {
        super(itemView);
        mItemView = itemView;
        mViews = new SparseArray<>();
    }

    public View getView(int viewId){
        View view = mViews.get(viewId);
        // A null result for an id missing from the row is stored, but it is searched for again on
        // each call.
        if (view == null){
            view = mItemView.findViewById(viewId);
            mViews.put(viewId,view);
        }
        return view;
    }

    public abstract void bindViewData(T data);
}
