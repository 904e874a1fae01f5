/*
 * Fills one list row per IndexDataModel with an icon, a name, a price label and a yuan amount,
 * using the shop_item_view layout. The base SimpleAdapter calls getResId for the layout,
 * buildHolder for each row view, and init to show one item. When an item has no icon resource,
 * resId looks one up by nameCode and stores it in the item's iconRes, so later binds of that item
 * take the first branch.
 */
package com.torravel.health.measure.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torravel.health.R;
import com.torravel.health.base.view.adapter.SimpleAdapter;
import com.torravel.health.domain.other.string.StringUtils;
import com.torravel.health.measure.model.IndexDataModel;

import java.util.HashMap;
import java.util.Map;

public class ShopItemAdapter extends SimpleAdapter<IndexDataModel, ShopItemAdapter.ShopItemViewHolder> {

    /**
     * Read by every holder when it is created: zero hides the row icon, and any other value shows
     * it.
     */
    int type;

    public ShopItemAdapter(int type) {
        this.type = type;
    }

    @Override
    protected ShopItemViewHolder buildHolder(View view) {
        return new ShopItemViewHolder(view);
    }

    @Override
    protected void init(ShopItemViewHolder viewHolder, IndexDataModel data) {
        int indexIcon = data.iconRes;
        if (indexIcon != 0) {
            viewHolder.indexIcon.setImageResource(indexIcon);
        } else {
            viewHolder.indexIcon.setImageResource(resId(data));
        }
        viewHolder.nameTv.setText(data.name);
        // An order type together with a nonzero order price shows the order's own price. Otherwise
        // the label and the amount both use chosePriceType as an index into priceNames and prices,
        // so it must be in range for both arrays.
        if (StringUtils.isNotEmpty(data.orderType) && data.orderPrice != 0f) {
            viewHolder.priceTypeTv.setText(data.getPriceName());
            viewHolder.moneyTv.setText("¥" + data.orderPrice);
        } else {
            viewHolder.priceTypeTv.setText(IndexDataModel.priceNames[data.chosePriceType]);
            viewHolder.moneyTv.setText("¥" + data.prices[data.chosePriceType]);
        }

    }


    @Override
    protected int getResId() {
        return R.layout.shop_item_view;
    }

    /**
     * Rebuilds the nameCode-to-drawable map on each call, and both writes the match into
     * itemData.iconRes and returns it.
     */
    public int resId(IndexDataModel itemData) {
        Map<String, Integer> resMap = new HashMap<>();
        resMap.put("body_shape", R.drawable.report_bodyshape);
        resMap.put("fat_free_weight", R.drawable.report_ffm);
        resMap.put("weight", R.drawable.report_weight);
        resMap.put("bmi", R.drawable.report_bmi);
        resMap.put("bodyfat", R.drawable.report_bodyfat);
        resMap.put("subfat", R.drawable.report_subfat);
        resMap.put("visfat", R.drawable.report_visfat);
        resMap.put("water", R.drawable.report_water);
        resMap.put("water", R.drawable.report_water);
        resMap.put("muscle", R.drawable.report_muscle);
        resMap.put("bone", R.drawable.report_bone);
        resMap.put("sinew", R.drawable.report_skeletal_muscle);
        resMap.put("protein", R.drawable.report_protein);
        resMap.put("bmr", R.drawable.report_bmr);
        resMap.put("bodyage", R.drawable.report_bodyage);
        resMap.put("whr", R.drawable.report_waisthip);
        resMap.put("depth_report", R.drawable.deep_report_icon);
        itemData.iconRes = resMap.get(itemData.nameCode);
        return itemData.iconRes;
    }

    public class ShopItemViewHolder extends SimpleViewHolder {
        @BindView(R.id.indexIcon)
        ImageView indexIcon;
        @BindView(R.id.nameTv)
        TextView nameTv;
        @BindView(R.id.priceTypeTv)
        TextView priceTypeTv;
        @BindView(R.id.moneyTv)
        TextView moneyTv;

        public ShopItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Runs after bind because indexIcon is null until ButterKnife fills it. It reads the
            // outer adapter's type, which is why the holder is an inner class.
            indexIcon.setVisibility(type==0? View.GONE:View.VISIBLE);
        }
    }
}
