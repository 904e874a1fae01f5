/*
 * Shows the nutrition entries passed in through the launching intent and sends them back inside a
 * FoodModel on the application's event bus. initData unpacks the list under the same extra key
 * that getCallIntent writes. It gives the list to the presenter, which delivers entries to
 * showNutritionList for the RecyclerView. The add button posts a FoodModel whose only set field is
 * nutritions, then closes the screen.
 */
package com.torravel.health.dietexercise.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Parcelable;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torravel.health.R;
import com.torravel.health.base.BaseApplication;
import com.torravel.health.base.view.activity.BaseActivity;
import com.torravel.health.base.view.adapter.SimpleAdapter;
import com.torravel.health.dietexercise.model.FoodModel;
import com.torravel.health.dietexercise.model.FoodNutritionModel;
import com.torravel.health.dietexercise.presentation.FoodNewFoodNutritionPresenter;
import com.torravel.health.dietexercise.presentation.impl.FoodNewFoodNutritionPresenterImpl;
import com.torravel.health.dietexercise.view.adapter.FoodNewFoodNutritionAdapter;
import com.torravel.health.dietexercise.view.behavior.FoodNewFoodNutritionView;
import com.torravel.health.other.ui.UIUtils;
import com.torravel.health.other.widget.custombtntextview.SolidBgBtnTextView;
import com.torravel.health.other.widget.recyclerview.layoutmanager.ExtendLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FoodNewFoodNutrientsActivity extends BaseActivity implements FoodNewFoodNutritionView {

    @BindView(R.id.inputLv)
    RecyclerView inputLv;
    @BindView(R.id.addBtn)
    SolidBgBtnTextView addBtn;

    /**
     * The list unpacked from the intent. onAddNutrientsClick posts this same reference, not the
     * list later given to showNutritionList.
     */
    private ArrayList<FoodNutritionModel> nutritionModels;

    FoodNewFoodNutritionPresenter presenter = new FoodNewFoodNutritionPresenterImpl();

    EventBus eventBus;

    public static Intent getCallIntent(Context context, List<FoodNutritionModel> foodNutritionModels) {
        Intent i = new Intent(context, FoodNewFoodNutrientsActivity.class);
        // The caller must pass an ArrayList, since any other List implementation fails this cast
        // with a ClassCastException.
        i.putParcelableArrayListExtra("key_food_nutrition_list", (ArrayList<? extends Parcelable>) foodNutritionModels);
        return i;
    }

    @Override
    protected int getResId() {
        return R.layout.food_quick_nutrients_fragment;
    }

    @Override
    protected void initData() {
        // Taken from the application object, so posts go to that shared bus instead of a new
        // instance.
        eventBus = ((BaseApplication)getApplication()).getEventBus();
        inputLv.setLayoutManager(new ExtendLinearLayoutManager(this));
        getTitleBar().setCaptionText("营养成份").initThemeColor(getThemeColor());
        nutritionModels = getIntent().getParcelableArrayListExtra("key_food_nutrition_list");
        // The view is attached before initData so the presenter has a target for its
        // showNutritionList call.
        presenter.setView(this);
        presenter.initData(nutritionModels);
    }

    @Override
    protected void initThemeColor() {
        addBtn.setSolidColorTextColor(getResources().getColor(R.color.btn_red), Color.WHITE, UIUtils.dpToPx(5f));
    }

    @OnClick(R.id.addBtn)
    public void onAddNutrientsClick() {
        FoodModel foodModel = new FoodModel();
        foodModel.nutritions = nutritionModels;
        // Posted before finish. Every other field of foodModel keeps its default from the
        // no-argument constructor.
        eventBus.post(foodModel);
        finish();
    }

    @Override
    public void showNutritionList(List<FoodNutritionModel> models) {
        // Each call creates a new adapter and replaces any earlier one on the list.
        FoodNewFoodNutritionAdapter foodNutritionAdapter = new FoodNewFoodNutritionAdapter();
        inputLv.setAdapter(foodNutritionAdapter);
        foodNutritionAdapter.setModels(models);
    }

}
