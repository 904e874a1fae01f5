/*
 * Fills a list with ListPermissionModel rows, each showing a name and a checkbox icon. getLayoutId
 * names the row layout, and createHolder wraps a row view in a holder whose fields ButterKnife
 * fills. bindData casts each holder and item, then bindItem writes the text and picks the icon.
 * createViewHolder and bindItem are protected, so a subclass can replace the holder or the
 * binding.
 */
package com.torravel.health.system.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torravel.health.airhealth.model.ListPermissionModel;
import com.torravel.health.base.view.adapter.BaseListAdapter;
import com.dravanex.tian.R;

public class CirclePermissionAdapter extends BaseListAdapter {

    @Override
    protected void bindData(BaseViewHolder baseViewHolder, Object t) {
        // The casts assume holders come from createViewHolder and items are ListPermissionModel.
        // Anything else throws ClassCastException.
        bindItem((CirclePermissionViewHolder)baseViewHolder,(ListPermissionModel) t);
    }

    @Override
    protected BaseViewHolder createHolder(View convertView) {
        return createViewHolder(convertView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.circle_permission_item;
    }

    protected CirclePermissionViewHolder createViewHolder(View convertView){
        return new CirclePermissionViewHolder(convertView);
    }

    /**
     * Only a selectFlag of exactly 1 shows the checked icon; 0 or any other value shows the empty
     * box.
     */
    protected void bindItem(CirclePermissionViewHolder holder,ListPermissionModel item){
        holder.voiceNameTv.setText(item.getName());
        holder.selectViewIv.setImageResource(item.selectFlag==1?
                R.drawable.common_icon_checkbox_checked:
                R.drawable.common_icon_checkbox_none);
    }

    /**
     * As a non-static inner class, each holder keeps a reference to its adapter instance.
     */
    class CirclePermissionViewHolder extends BaseListAdapter.BaseViewHolder{

        @BindView(R.id.voiceNameTv)
        TextView voiceNameTv;

        @BindView(R.id.selectViewIv)
        ImageView selectViewIv;


        public CirclePermissionViewHolder(View itemView) {
            super(itemView);
            // The view fields are filled in the constructor, so every holder that createViewHolder
            // returns is ready for bindItem.
            ButterKnife.bind(this, itemView);
        }
    }
}
