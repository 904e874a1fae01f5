/*
 * Lists circle permissions as rows, each with a label and a check image. bindData casts each item
 * to CirclePermission. bindPermission then sets the label and picks one of three images from the
 * item's locked flag and selectState.
 */
package com.torravel.health.airhealth.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.torravel.health.airhealth.model.CirclePermission;
import com.torravel.health.base.view.adapter.BaseListAdapter;
import com.dravanex.tian.R;

public class ListPermissionAdapter extends BaseListAdapter{


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_permission_item;
    }

    @Override
    protected BaseViewHolder createHolder(View view) {
        return createViewHolder(view);
    }

    protected ListPermissionViewHolder createViewHolder(View itemView){
        return new ListPermissionViewHolder(itemView);
    }

    @Override
    protected void bindData(BaseViewHolder holder, Object entity) {
        CirclePermission item = (CirclePermission) entity;
        bindPermission((ListPermissionViewHolder)holder,item);
    }

    protected void bindPermission(ListPermissionViewHolder holder,CirclePermission item){
        holder.permissionTv.setText(item.getName());
        // A locked item always gets the locked image, whatever its selectState.
        if(item.locked){
            holder.selectIv.setImageResource(R.drawable.individuation_select_normal2);
        }else{
            // Only selectState 1 counts as checked; 0 or any other value shows the empty box.
            holder.selectIv.setImageResource(item.selectState == 1 ? R.drawable.common_icon_checkbox_checked : R.drawable.common_icon_checkbox_none);
        }
    }

    /**
     * Declares the bound views. Its constructor binds nothing itself.
     */
    class ListPermissionViewHolder extends BaseViewHolder{

        @BindView(R.id.selectIv)
        ImageView selectIv;
        @BindView(R.id.permissionTv)
        TextView permissionTv;
        public ListPermissionViewHolder(View itemView) {
            super(itemView);
        }
    }

}
