/*
 * Shows the user's circles in a list that can start with two fixed action rows. onBindViewHolder
 * and bindPosition both call bindItem. When extraItemsEnabled is true, getItemCount adds two, and
 * bindItem draws positions 0 and 1 with showAddItem and showScanItem. It reads later positions
 * from items at position minus 2 and stores each position as the row's tag. onClick reads that tag
 * back to find the clicked circle. With the flag off, binding goes to the base bindPosition.
 */
package com.torravel.health.airhealth.view.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torravel.health.airhealth.model.CircleModel;
import com.torravel.health.base.view.adapter.BaseListAdapter;
import com.torravel.health.other.widget.imageview.CircleImageView;
import com.dravanex.tian.R;

public class MainMyCircleAdapter extends BaseListAdapter {

    //开启时前两项为"添加圈子"和"扫一扫"
    public boolean extraItemsEnabled;
    @Override
    protected int getLayoutId() {
        return R.layout.main_mycircle_item;
    }

    @Override
    protected BaseViewHolder createHolder(View view) {
        return createViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // With three circles and the flag on, the list has five rows.
        return extraItemsEnabled ? items.size()+2 : items.size();
    }

    protected MyCircleViewHolder createViewHolder(View itemView){
        return new MyCircleViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder,int position) {
        bindItem((MyCircleViewHolder)holder,position);
    }

    @Override
    public void bindPosition(BaseViewHolder baseViewHolder, int i) {
        bindItem((MyCircleViewHolder) baseViewHolder, i);
    }

    public void bindItem(MyCircleViewHolder item,int index){

        // Every branch sets the name, the avatar, the logo visibility and the border, so a
        // recycled holder carries nothing over from its previous row.
        if(extraItemsEnabled){

            if(index == 0){
                item.itemView.setTag(index);
                showAddItem(item);
            }else if(index == 1){
                item.itemView.setTag(index);
                showScanItem(item);
            }else{
                // Position 4 maps to items.get(2), the third circle.
                CircleModel circleInfo = (CircleModel) items.get(index-2);
                item.itemView.setTag(index );
                bindCircle(item,circleInfo);
            }
        }else{
            // No tag is set on this path, and onClick returns early for a row without a tag.
            super.bindPosition(item,index);
        }
    }

    @Override
    public void onClick(View v) {

        //没有点击监听，或者v的tag为空
        if(itemClickListener == null || v.getTag()==null){
            return;
        }
        // The tag holds the adapter position as the Integer that bindItem stored.
        int position = (Integer) v.getTag();
        // With the flag on, positions 0 and 1 give a null item, so the listener must accept null
        // for the add and scan rows; position 3 gives items.get(1). With the flag off, the
        // position indexes items directly.
        CircleModel item = extraItemsEnabled ? (position > 1 ? (CircleModel) items.get(position-2) : null) : (CircleModel) items.get(position);
        itemClickListener.onItemClick(position,item);
    }

    /**
     * Hides the institution logo and turns the border on. showScanItem turns the border off, so
     * each fixed row resets both.
     */
    public void showAddItem(MyCircleViewHolder item){

        item.nameTv.setText("添加圈子");
        item.avatarIv.setImageResource(R.drawable.air_health_expert_add);
        item.clubLogoIv.setVisibility(View.GONE);
        item.avatarIv.setShowBorder(true);
    }

    public void showScanItem(MyCircleViewHolder item){

        item.nameTv.setText("扫一扫");
        item.avatarIv.setImageResource(R.drawable.air_health_scan);
        item.clubLogoIv.setVisibility(View.GONE);
        item.avatarIv.setShowBorder(false);
    }

    protected void bindCircle(MyCircleViewHolder holder,CircleModel circle) {
        holder.nameTv.setText(circle.getName());
        // The logo is shown only for institution circles and set to GONE otherwise, so a recycled
        // row never keeps it.
        holder.clubLogoIv.setVisibility(circle.isInstitution() ? View.VISIBLE : View.GONE);
        circle.loadAvatar(holder.avatarIv);
        holder.avatarIv.setShowBorder(true);
    }

    @Override
    protected void bindData(BaseViewHolder holder, Object entity) {
        CircleModel circle = (CircleModel) entity;
        bindCircle((MyCircleViewHolder)holder,circle);
    }

    class MyCircleViewHolder extends BaseListAdapter.BaseViewHolder{

        @BindView(R.id.nameTv)
        TextView nameTv;
        @BindView(R.id.avatarIv)
        CircleImageView avatarIv;
        @BindView(R.id.clubLogoIv)
        ImageView clubLogoIv;
        public MyCircleViewHolder(View itemView) {
            super(itemView);
            // Binds the annotated fields as soon as the holder is created.
            ButterKnife.bind(this,itemView);
        }
    }
}
