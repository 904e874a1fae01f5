/*
 * Shows a list of members, one row per UserModel with name, avatar and sign text, fed by pages of
 * results through IDataAdapter. notifyDataChanged updates models and redraws. onBindViewHolder
 * then picks the model for a position, and init fills the holder bound through ButterKnife.
 */
package com.torravel.health.user.view.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torravel.health.R;
import com.torravel.health.base.view.adapter.SimpleAdapter;
import com.torravel.health.user.model.UserModel;
import com.shizhefei.mvc.IDataAdapter;

import java.util.List;

public class MemberListAdapter extends SimpleAdapter<UserModel, MemberListAdapter.MemberListViewHolder> implements IDataAdapter<List<UserModel>> {
    @Override
    public List<UserModel> getData() {
        return models;
    }

    @Override
    public boolean isEmpty() {
        return models.size() == 0 ? true : false;
    }

    @Override
    protected MemberListViewHolder buildHolder(View contentView) {
        return new MemberListViewHolder(contentView);
    }

    @Override
    protected void init(MemberListViewHolder holder, UserModel model) {
        holder.nameTv.setText(model.accountName);
        // Avatar loading is left to the model, which sets it into the given ImageView.
        model.setAvatarInImageView(holder.avatarIv);
        holder.signTv.setText(model.getSignString());
        // 隐藏聊天按钮
        holder.chatIv.setVisibility(View.GONE);
        // Like the chat button above, the score, type and current-measure views are hidden on
        // every bind, so none of them shows in this list.
        holder.scoreTv.setVisibility(View.GONE);
        holder.typeIv.setVisibility(View.GONE);
        holder.currentMeasureUserIv.setVisibility(View.GONE);
    }

    @Override
    public void notifyDataChanged(List<UserModel> result, boolean isRefresh) {
        //刷新  新数据
        if (isRefresh) {
            // isRefresh true swaps in the new list, while false appends the page. For example, 20
            // rows shown plus 20 loaded gives 40 rows.
            setModels(result);
        } else {
            models.addAll(result);
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(MemberListViewHolder holder, int position) {
        UserModel model = models.get(position);
        holder.itemView.setTag(position);
        init(holder, model);
    }

    @Override
    protected int getResId() {
        return R.layout.user_list_item;
    }


    /**
     * ButterKnife.bind in the constructor fills the annotated fields from the row view.
     */
    class MemberListViewHolder extends SimpleViewHolder {
        @BindView(R.id.avatarIv)
        ImageView avatarIv;
        @BindView(R.id.nameTv)
        TextView nameTv;
        @BindView(R.id.signTv)
        TextView signTv;
        @BindView(R.id.scoreTv)
        TextView scoreTv;
        @BindView(R.id.chatIv)
        ImageView chatIv;
        @BindView(R.id.signBar)
        ViewGroup signBar;
        @BindView(R.id.typeIv)
        ImageView typeIv;
        @BindView(R.id.currentMeasureUserIv)
        ImageView currentMeasureUserIv;

        public MemberListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
