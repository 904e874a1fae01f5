/*
 * Lists circles as community rows, each with an avatar, a name and a description. bindData, the
 * base adapter's hook, casts each item to CircleModel and passes it to bindCommunity, which fills
 * the row from that model. The holder declares five bound views, but this adapter writes only
 * three of them.
 */
package com.torravel.health.airhealth.view.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.torravel.health.airhealth.model.CircleModel;
import com.torravel.health.base.view.adapter.BaseListAdapter;
import com.dravanex.tian.R;

public class CommunityAdapter extends BaseListAdapter {

    @Override
    protected int getLayoutId() {
        return R.layout.airhealth_community_item;
    }

    @Override
    protected BaseViewHolder createHolder(View view) {
        return createViewHolder(view);
    }

    protected CommunityViewHolder createViewHolder(View itemView){
        return new CommunityViewHolder(itemView);
    }

    @Override
    protected void bindData(BaseViewHolder holder, Object entity) {
        // Items must be CircleModel instances; any other type throws a ClassCastException here.
        CircleModel circle = (CircleModel) entity;
        bindCommunity((CommunityViewHolder)holder,circle);
    }

    /**
     * CircleModel loads its own avatar. Both text fields are overwritten on every bind, so a
     * recycled row keeps no old text.
     */
    protected void bindCommunity(CommunityViewHolder holder,CircleModel communityItem) {
        communityItem.loadAvatar(holder.avatarIv);
        holder.descriptionTv.setText(communityItem.getDescription());
        holder.circleNameTv.setText(communityItem.getName());
    }

    /**
     * Declares the annotated views. Its constructor only calls super and binds nothing itself.
     */
    class CommunityViewHolder extends BaseListAdapter.BaseViewHolder{

        @BindView(R.id.communityItem)
        ViewGroup communityItem;
        @BindView(R.id.avatarIv)
        ImageView avatarIv;
        @BindView(R.id.circleNameTv)
        TextView circleNameTv;
        @BindView(R.id.descriptionTv)
        TextView descriptionTv;
        @BindView(R.id.rightArrowIv)
        ImageView rightArrowIv;
        public CommunityViewHolder(View itemView) {
            super(itemView);
        }
    }

}
