/*
 * A linear layout that inflates food_material_make and shows a food's materials in a two-column
 * grid, together with its preparation text. initData fills both, and initThemeColor tints the two
 * section labels.
 */
package com.torravel.health.dietexercise.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torravel.health.R;
import com.torravel.health.dietexercise.model.FoodMaterialModel;
import com.torravel.health.dietexercise.view.adapter.FoodAddRecordMaterialAdapter;
import com.torravel.health.other.widget.recyclerview.layoutmanager.ExtendGridLayoutManager;

import java.util.List;

public class FoodMakeAndMaterialView extends LinearLayout {
    private FoodAddRecordMaterialAdapter materialAdapter;
    @BindView(R.id.materialLv)
    RecyclerView materialGridView;
    @BindView(R.id.make_food_info)
    TextView FoodmakeInfoTv;
    @BindView(R.id.food_make)
    TextView foodMake;
    @BindView(R.id.food_material)
    TextView foodMaterial;
    @BindView(R.id.food_make_title)
    TextView titleTv;

    public FoodMakeAndMaterialView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.food_material_make, this, true));
        // The grid manager and adapter are set once here; initData only hands new models to this
        // same adapter.
        this.materialGridView.setLayoutManager(new ExtendGridLayoutManager(getContext(), 2));
        this.materialAdapter = new FoodAddRecordMaterialAdapter();
        this.materialGridView.setAdapter(this.materialAdapter);
    }

    public void initData(List<FoodMaterialModel> materials, String makeInfo) {
        // A null or empty list leaves the adapter with whatever models it had before, so the old
        // materials stay on screen, while the text is replaced either way.
        if (materials != null && materials.size() > 0) {
            this.materialAdapter.setModels(materials);
        }
        this.FoodmakeInfoTv.setText(makeInfo);
        invalidate();
    }

    public void initThemeColor(int color) {
        // half-transparent version of the theme color
        int actualColor = Color.argb(127, Color.red(color), Color.green(color), Color.blue(color));
        this.foodMaterial.setBackgroundColor(actualColor);
        this.foodMake.setBackgroundColor(actualColor);
        invalidate();
    }
}
