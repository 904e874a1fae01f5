/*
 * Lists voice options by name and marks the chosen one with a check icon tinted in the theme
 * color. The overrides supply the holder type, the per-row binding and the row layout. setSelected
 * stores the choice and redraws all rows so the mark moves.
 */
package com.torravel.health.system.view.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torravel.health.R;
import com.torravel.health.base.view.adapter.SimpleAdapter;
import com.torravel.health.other.image.ImageUtils;
import com.torravel.health.system.model.VoiceDataModel;

public class BabyVoiceSetAdapter extends SimpleAdapter<VoiceDataModel,BabyVoiceSetAdapter.BabyVoiceSetViewHolder>{

    int themeColor;

    Context context;

    public BabyVoiceSetAdapter(Context context, int themeColor){
        this.context = context;
        this.themeColor = themeColor;
    }

    /**
     * init compares this by reference, so it must be the same instance that sits in the list; an
     * equal but separate object marks nothing, and null marks no row.
     */
    VoiceDataModel choice;

    /**
     * Returns this so the call can be chained after construction.
     */
    public BabyVoiceSetAdapter setSelected(VoiceDataModel selectedModel){
        this.choice = selectedModel;
        notifyDataSetChanged();
        return this;
    }

    @Override
    protected BabyVoiceSetViewHolder buildHolder(View v) {
        return new BabyVoiceSetViewHolder(v);
    }

    @Override
    protected void init(BabyVoiceSetViewHolder holder, VoiceDataModel item) {
        holder.voiceNameTv.setText(item.voiceName);
        // Visibility is set in both branches because holders are reused: a row that showed the
        // mark for an earlier item must hide it here. The tinted bitmap is rebuilt on each bind of
        // the chosen row.
        if(choice == item){
            Bitmap bitmap = ImageUtils.replaceColorPix(context, R.drawable.system_set_voice, themeColor);
            holder.selectViewIv.setImageBitmap(bitmap);
            holder.selectViewIv.setVisibility(View.VISIBLE);
        }else {
            holder.selectViewIv.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getResId() {
        return R.layout.system_voice_set_baby_item;
    }


    class BabyVoiceSetViewHolder extends SimpleAdapter.SimpleViewHolder {

        @BindView(R.id.voiceNameTv)
        TextView voiceNameTv;

        @BindView(R.id.selectViewIv)
        ImageView selectViewIv;

        public BabyVoiceSetViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

    }
}
