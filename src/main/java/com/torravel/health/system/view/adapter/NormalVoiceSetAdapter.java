/*
 * Lists VoiceSetItem rows, each with a name and a checkbox icon that is checked only for the item
 * held in selectedItem. Rows are created through createHolder and filled through bindData, which
 * casts and hands off to bindItem.
 */
package com.torravel.health.system.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torravel.health.base.view.adapter.BaseListAdapter;
import com.torravel.health.system.model.VoiceSetItem;
import com.dravanex.tian.R;

public class NormalVoiceSetAdapter extends BaseListAdapter {

    /**
     * This field is compared by reference, not equals, so an equal but distinct VoiceSetItem stays
     * unchecked. While it is null, every row shows the empty box.
     */
    VoiceSetItem selectedItem;

    @Override
    protected void bindData(BaseViewHolder baseViewHolder, Object t) {
        bindItem((BaByVoiceViewHolder)baseViewHolder,(VoiceSetItem) t);
    }

    @Override
    protected BaseViewHolder createHolder(View convertView) {
        return createViewHolder(convertView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sys_set_voice_normal_item;
    }

    protected BaByVoiceViewHolder createViewHolder(View convertView){
        return new BaByVoiceViewHolder(convertView);
    }

    protected void bindItem(BaByVoiceViewHolder holder,VoiceSetItem item){
        holder.voiceNameTv.setText(item.name);
        holder.selectViewIv.setImageResource(selectedItem==item?
            R.drawable.common_icon_checkbox_checked:
            R.drawable.common_icon_checkbox_none);
    }

    class BaByVoiceViewHolder extends BaseViewHolder{

        @BindView(R.id.voiceName)
        TextView voiceNameTv;

        @BindView(R.id.selectView)
        ImageView selectViewIv;


        public BaByVoiceViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
