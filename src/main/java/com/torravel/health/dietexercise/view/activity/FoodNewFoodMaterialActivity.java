/*
 * Lets the user edit a list of raw materials received through the intent and shown through the
 * presenter. Tapping a row copies its name and value into the two text fields and switches the
 * button to edit that entry (isItem and position). Otherwise the button appends a new entry. Each
 * press stores the text with unit "g", refreshes the list and clears the fields. Save posts a
 * FoodModel carrying the list on the application's EventBus and closes the screen.
 */
package com.torravel.health.dietexercise.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Parcelable;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;

import com.torravel.health.R;
import com.torravel.health.base.BaseApplication;
import com.torravel.health.base.view.activity.BaseActivity;
import com.torravel.health.base.view.behavior.OnItemClickListener;
import com.torravel.health.dietexercise.model.FoodMaterialModel;
import com.torravel.health.dietexercise.model.FoodModel;
import com.torravel.health.dietexercise.presentation.FoodNewFoodMaterialPresenter;
import com.torravel.health.dietexercise.presentation.impl.FoodNewFoodMaterialPresenterImpl;
import com.torravel.health.dietexercise.view.adapter.FoodNewFoodMaterialAdapter;
import com.torravel.health.dietexercise.view.behavior.FoodNewFoodMaterialView;
import com.torravel.health.other.ui.UIUtils;
import com.torravel.health.other.widget.custombtntextview.SolidBgBtnTextView;
import com.torravel.health.other.widget.recyclerview.layoutmanager.ExtendLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class FoodNewFoodMaterialActivity extends BaseActivity implements FoodNewFoodMaterialView {

    @BindView(R.id.rawMaterialNameEt)
    EditText name;
    @BindView(R.id.rawWeightEt)
    EditText kg;
    @BindView(R.id.rawBtn)
    SolidBgBtnTextView rawBtn;
    @BindView(R.id.rawLv)
    RecyclerView rawLv;
    FoodNewFoodMaterialPresenter presenter = new FoodNewFoodMaterialPresenterImpl();
    EventBus eventBus;
    private FoodNewFoodMaterialAdapter adapter;
    private boolean isItem;
    private List<FoodMaterialModel> materialModelList;//原材料collect

    private int position;//item position


    /**
     * The list must really be an ArrayList of Parcelable elements, or the cast fails. The key must
     * match the one read in initData.
     */
    public static Intent getCallIntent(Context ctx,List<FoodMaterialModel> materialModelList){
        Intent intent=new Intent(ctx,FoodNewFoodMaterialActivity.class);
        intent.putParcelableArrayListExtra("key_food_material_list", (ArrayList<? extends Parcelable>) materialModelList);
        return intent;
    }

    @Override
    protected int getResId() {
        return R.layout.food_row_materials_fragment;
    }

    @Override
    protected void initData() {
        eventBus = ((BaseApplication) getApplication()).getEventBus();
        rawLv.setLayoutManager(new ExtendLinearLayoutManager(this));
        getTitleBar().setCaptionText("原材料")
                .setRightText("保存").setRightClickAction(new Runnable() {
            @Override
            public void run() {
                FoodModel foodModel = new FoodModel();
                foodModel.materials = materialModelList;
                eventBus.post(foodModel);
                finish();
            }
        }).initThemeColor(getThemeColor());

        // Reads the list under the same key that getCallIntent writes. A missing extra leaves it
        // null until the first button press creates one.
        materialModelList = getIntent().getParcelableArrayListExtra("key_food_material_list");
        presenter.setView(this);
        presenter.initData(materialModelList);
    }

    @Override
    protected void initThemeColor() {
        rawBtn.setSolidColorTextColor(getResources().getColor(R.color.button_red), Color.WHITE, UIUtils.dpToPx(5.0F));
    }

    @Override
    public void showMaterialList(final List<FoodMaterialModel> materialModels) {
        adapter = new FoodNewFoodMaterialAdapter();
        rawLv.setAdapter(adapter);
        adapter.setModels(materialModels);
        adapter.setOnItemClickListener(new OnItemClickListener<FoodMaterialModel>() {
            @Override
            public void onItemClick(int position, FoodMaterialModel foodMaterialModel) {
                // Remembers the tapped row, so the next button press overwrites that entry instead
                // of appending.
                isItem = true;
                FoodNewFoodMaterialActivity.this.position = position;
                name.setText(materialModels.get(position).name);
                // Appending an empty string turns the stored value into text for the field.
                kg.setText(materialModels.get(position).value + "");
            }
        });
    }

    @OnClick(R.id.rawBtn)
    public void onSaveRawMaterialItemClick() {
        FoodMaterialModel materialModel;
        // In edit mode the saved position is used as an index into materialModelList.
        if (isItem) {
            materialModel = materialModelList.get(position);
        } else {
            materialModel = new FoodMaterialModel();
        }
        materialModel.name = name.getText().toString();
        // Both fields are stored as raw text with no checks, so empty input is saved as empty
        // strings. The unit is always "g".
        materialModel.value = kg.getText().toString();
        materialModel.unit = "g";
        if (materialModelList == null) {
            materialModelList = new ArrayList<>();
        }
        // an edited item is already in the list
        if (!isItem) {
            materialModelList.add(materialModel);
        }
        // Returns to add mode after every press. The refresh below needs the adapter that
        // showMaterialList created.
        isItem = false;
        adapter.setModels(materialModelList);
        adapter.notifyDataSetChanged();
        name.setText("");
        kg.setText("");
    }
}
