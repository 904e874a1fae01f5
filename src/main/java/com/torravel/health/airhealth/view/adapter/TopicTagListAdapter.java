/*
 * Shows topic tags as text rows on BaseListAdapter and also acts as an IDataAdapter, loading
 * string pages through notifyDataChanged into the base's items list. Tapping a tag reports its
 * position and value to the base's itemChangeListener when one is set.
 */
package com.torravel.health.airhealth.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.shizhefei.mvc.IDataAdapter;
import com.torravel.health.base.view.adapter.BaseListAdapter;
import com.dravanex.tian.R;

import java.util.List;

public class TopicTagListAdapter extends BaseListAdapter implements IDataAdapter<List<String>> {

    @Override
    protected void bindData(BaseViewHolder holder, Object item) {
        bindTag((TagViewHolder) holder, (String) item);
    }

    @Override
    protected BaseViewHolder createHolder(View v) {
        return createViewHolder(v);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.topic_tag_list_item;
    }

    protected TagViewHolder createViewHolder(View v) {
        return new TagViewHolder(v);
    }

    protected void bindTag(TagViewHolder holder, String tag) {
        // Wraps the tag in hash marks, so a tag run shows as #run#.
        holder.contentTv.setText("#" + tag + "#");
    }

    @Override
    public void notifyDataChanged(List<String> data, boolean isRefresh) {
        if (isRefresh) {
            // Refresh copies the page into the existing list and redraws all rows.
            items.clear();
            items.addAll(data);
            notifyDataSetChanged();
        } else {
            // Append notifies only the new range. Example: 10 items plus a page of 5 inserts
            // positions 10 to 14.
            int s = items.size();
            items.addAll(data);
            notifyItemRangeInserted(s, data.size());
        }
    }

    @Override
    public boolean isEmpty() {
        return items.size() == 0;
    }


    class TagViewHolder extends BaseViewHolder {

        @BindView(R.id.contentTv)
        TextView contentTv;

        public TagViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

        @OnClick(R.id.contentTv)
        void onContentTvClick() {
            // getAdapterPosition is negative while the row has no current adapter position, for
            // example during removal, and such clicks are dropped.
            int position = getAdapterPosition();
            if (itemChangeListener != null && position >= 0) {
                itemChangeListener.onItemChange(position, items.get(position));
            }
        }
    }
}
