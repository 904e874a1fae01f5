/*
 * Lists theme colors as rows with a rounded color swatch, a name and a checkbox. Each holder owns
 * one GradientDrawable, and bindItem recolors it for each item. The checkbox compares the item's
 * color with the theme_color value from SpHelper, which falls back to the emerald green constant
 * when nothing is stored.
 */
package com.torravel.health.system.view.adapter;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torravel.health.base.view.adapter.BaseListAdapter;
import com.torravel.health.domain.other.sp.SpHelper;
import com.torravel.health.other.util.DensityUtil;
import com.torravel.health.system.model.BackgroundInfo;
import com.torravel.health.system.presentation.ThemeColorPresenter;
import com.dravanex.tian.R;

public class ThemeColorAdapter extends BaseListAdapter {

    /**
     * Rows whose color int equals this value exactly show as checked. It is the stored theme
     * color, read again on every bind.
     */
    private int selectedColor;

    @Override
    protected void bindData(BaseViewHolder baseViewHolder, Object t) {
        bindItem((ThemeColorViewHolder)baseViewHolder,(BackgroundInfo) t);
    }

    @Override
    protected BaseViewHolder createHolder(View convertView) {
        return createViewHolder(convertView);
    }

    protected ThemeColorViewHolder createViewHolder(View convertView){
        return new ThemeColorViewHolder(convertView);
    }

    protected void bindItem(ThemeColorViewHolder holder,BackgroundInfo item){
        // The drawable belongs to the holder, so a recycled row reuses the same object and only
        // its color changes on each bind.
        holder.colorDrawable.setColor(item.color);
        holder.colorShowIv.setImageDrawable(holder.colorDrawable);
        holder.colorNameTv.setText(item.name);
        selectedColor = SpHelper.getInstance().getInt("theme_color", ThemeColorPresenter.COLOR_VALUE_EMERALD_GREEN, true);
        // The comparison is an exact int match that includes alpha, so a stored 0xFF00FF00 does
        // not match an item color of 0x0000FF00.
        holder.checkBoxIv.setImageResource(selectedColor==item.color?
                R.drawable.common_icon_checkbox_checked:
                R.drawable.common_icon_checkbox_none);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.system_theme_color_set_item;
    }

    class ThemeColorViewHolder extends BaseViewHolder{

        GradientDrawable colorDrawable = new GradientDrawable();

        public ThemeColorViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // 5 dp is converted to pixels once per holder, which gives every swatch the same
            // corner radius.
            colorDrawable.setCornerRadius(DensityUtil.dpToPx(5.0F));
        }


        @BindView(R.id.colorShowIv)
        ImageView colorShowIv;
        @BindView(R.id.colorNameTv)
        TextView colorNameTv;
        @BindView(R.id.checkboxIv)
        ImageView checkBoxIv;
    }
}
