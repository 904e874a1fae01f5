/*
 * Shows food ingredients as single-line text rows. Each row shows the name shortened through
 * StringUtils.cutString with a limit of 6, then a space and the ingredient's value. Rows are
 * TextViews built in buildHolder, because getResId returns 0.
 */
package com.torravel.health.dietexercise.view.adapter;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torravel.health.base.view.adapter.SimpleAdapter;
import com.torravel.health.dietexercise.model.FoodMaterialModel;
import com.torravel.health.domain.other.string.StringUtils;
import com.torravel.health.other.ui.UIUtils;

public class FoodAddRecordMaterialAdapter extends SimpleAdapter<FoodMaterialModel, FoodAddRecordMaterialAdapter.MaterialViewHolder> {
    @Override
    protected int getResId() {
        return 0;
    }

    @Override
    protected MaterialViewHolder buildHolder(View view) {
        // The passed view is only used for its context. The text width wraps its content, and the
        // height is a fixed 30dp.
        TextView materialTv = new TextView(view.getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, UIUtils.dpToPx(30));
        materialTv.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        materialTv.setPadding(UIUtils.dpToPx(20), 0, 0, 0);
        materialTv.setLayoutParams(layoutParams);

        materialTv.setTextSize(17);
        return new MaterialViewHolder(materialTv);
    }

    @Override
    protected void init(MaterialViewHolder materialViewHolder, FoodMaterialModel foodMaterialModel) {
        // The value is appended as it is, with no shortening, so only the name is limited.
        materialViewHolder.textView.setText(StringUtils.cutString(foodMaterialModel.name, 6) + " " + foodMaterialModel.value);
    }

    class MaterialViewHolder extends SimpleViewHolder {

        TextView textView;

        public MaterialViewHolder(View itemView) {
            super(itemView);
            // The cast holds because buildHolder always passes a TextView.
            textView = (TextView) itemView;
        }
    }
}
