/*
 * Edits one food record and then saves it as a local draft or uploads it through the presenter.
 * initData reloads the record by recordId from local storage and fills in its nutrition and
 * material lists. It then hands the record to the presenter, which drives the view callbacks. The
 * single foodModel instance is shared state: pickers, the switch, tab clicks, event-bus events and
 * activity results write into it directly, while saveFood copies the free-text fields only on save
 * or upload. The EventBus subscription opened in initData is closed in onDestroy.
 */
package com.torravel.health.dietexercise.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import butterknife.BindView;
import butterknife.OnClick;

import com.torravel.health.R;
import com.torravel.health.base.BaseApplication;
import com.torravel.health.base.DefaultSubscriber;
import com.torravel.health.base.view.activity.BaseActivity;
import com.torravel.health.dietexercise.constant.FoodQueryConstant;
import com.torravel.health.dietexercise.model.FoodCategoryDataModel;
import com.torravel.health.dietexercise.model.FoodMaterialModel;
import com.torravel.health.dietexercise.model.FoodModel;
import com.torravel.health.dietexercise.model.FoodNutritionModel;
import com.torravel.health.dietexercise.presentation.FoodQuickAddNewFoodPresenter;
import com.torravel.health.dietexercise.presentation.impl.FoodQuickAddNewFoodPresenterImpl;
import com.torravel.health.dietexercise.view.adapter.FoodNewFoodNutritionOrMaterialAdapter;
import com.torravel.health.dietexercise.view.behavior.FoodQuickAddNewFoodView;
import com.torravel.health.domain.food.constant.FoodConstant;
import com.torravel.health.domain.other.string.StringUtils;
import com.torravel.health.other.image.ImageUploader;
import com.torravel.health.other.image.ImageUtils;
import com.torravel.health.other.image.PhotoHandler;
import com.torravel.health.other.image.SelectPhotoTaskAdapter;
import com.torravel.health.other.toast.ToastMaker;
import com.torravel.health.other.ui.UIUtils;
import com.torravel.health.other.umengutil.UmengUtils;
import com.torravel.health.other.widget.custombtntextview.SolidBgBtnTextView;
import com.torravel.health.other.widget.imageview.CircleImageView;
import com.torravel.health.other.widget.recyclerview.layoutmanager.ExtendLinearLayoutManager;
import com.torravel.health.other.widget.switchbutton.SwitchButton;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FoodQuickAddNewFoodActivity extends BaseActivity implements FoodQuickAddNewFoodView {

    @BindView(R.id.uploadFoodIv) CircleImageView head;
    @BindView(R.id.foodCategoryLy) FrameLayout fcView;
    @BindView(R.id.foodNameEt) EditText name;
    @BindView(R.id.rawMaterialsLy) View rawLy;
    @BindView(R.id.dishLy) View dishLy;
    @BindView(R.id.foodSortTv) EditText foodSortEt;
    @BindView(R.id.gradeIv) ImageView gradeIv;
    @BindView(R.id.foodGradeLy) FrameLayout fgView;
    @BindView(R.id.nutritionIv) ImageView nutritionIv;
    @BindView(R.id.fullCaloriesEt) EditText fullCaloriesEt;
    @BindView(R.id.nutritionTv) TextView nutritionTv;
    @BindView(R.id.nutritionLv) RecyclerView nutritionLv;
    @BindView(R.id.nutrientsLy) View nutrientsView;
    @BindView(R.id.describeFoodEt) EditText describeFood;
    @BindView(R.id.displayApproachEt) EditText displayApproach;
    @BindView(R.id.rawMaterialLv) RecyclerView rawMaterialLv;
    @BindView(R.id.rawMaterialsTv) TextView rawMaterialsBg;
    @BindView(R.id.dishTv) TextView dishBg;
    @BindView(R.id.saveBtn) SolidBgBtnTextView saveBtn;
    @BindView(R.id.uploadBtn) SolidBgBtnTextView uploadBtn;
    @BindView(R.id.gradeTv) EditText gradeTv;
    @BindView(R.id.pushSwitchBtn) SwitchButton switchBtn;

    /**
     * Created with the activity; setView must be called before initData so the presenter's
     * callbacks have a view to reach.
     */
    FoodQuickAddNewFoodPresenter presenter = new FoodQuickAddNewFoodPresenterImpl();
    ImageUploader imageUploader = new ImageUploader("food-sport");
    private FoodNewFoodNutritionOrMaterialAdapter nutritionAdapter;
    private FoodModel foodModel;
    /**
     * Handles the picked photo for the round head image; its onFinish override also starts the
     * upload.
     */
    private SelectPhotoTaskAdapter mAvatarSelectPhotoTaskAdapter;
    private PhotoHandler photoHandler;
    /**
     * Both adapters are created by showMaterialList and showNutritionList; onEvent,
     * onActivityResult and rendOtherView call into them and assume those methods already ran.
     */
    private FoodNewFoodNutritionOrMaterialAdapter materialAdapter;

    /**
     * Selected tab: true means raw material (FOOD_TYPE_FOOD), false means dish;
     * setRawMaterialOrDish turns it into foodType and the tab highlight.
     */
    private boolean isRawMaterial;
    /**
     * Theme color at alpha 0x33, used as the background of the selected tab.
     */
    private int selectColor;

    /**
     * Only the record's recordId is read back; initData replaces the passed model with the stored
     * copy.
     */
    public static Intent getCallIntent(Context context, FoodModel foodModel) {
        Intent intent = new Intent(context, FoodQuickAddNewFoodActivity.class);
        intent.putExtra("key_food_quick_food_model", foodModel);
        return intent;
    }

    @Override
    protected void initData() {
        UmengUtils.onEvent(this, "add_food");
        // Uses the application's shared bus, so FoodModel events posted anywhere in the app reach
        // onEvent.
        eventBus = ((BaseApplication) this.getApplication()).getEventBus();
        eventBus.register(this);

        mAvatarSelectPhotoTaskAdapter = new SelectPhotoTaskAdapter.AvatarSelectTaskAdapter(this, head, imageUploader) {

            @Override
            public void onFinish() {
                super.onFinish();
                // remoteImage is cleared before the upload starts, so it stays null if the upload
                // never reports a result.
                foodModel.remoteImage = null;
                imageUploader.uploadImage(targetFile, null, new DefaultSubscriber<String>() {
                    @Override
                    public void onNext(String url) {
                        foodModel.remoteImage = targetFile.getAbsolutePath();
                    }
                });
            }
        };
        photoHandler = new PhotoHandler(this);

        nutritionLv.setLayoutManager(new ExtendLinearLayoutManager(this));
        rawMaterialLv.setLayoutManager(new ExtendLinearLayoutManager(this));
        // The parceled model is used only for its recordId; the stored record, nutrition list and
        // material list replace it.
        foodModel = getIntent().getParcelableExtra("key_food_quick_food_model");
        foodModel = presenter.getFoodModelFromBase(foodModel.recordId);
        foodModel.nutritions = presenter.getFoodNutritionFromBase(foodModel.recordId);
        foodModel.materials = presenter.getFoodMaterialFromBase(foodModel.recordId);
        List<FoodNutritionModel> foodNutrition = foodModel.nutritions;
        // A record with no stored nutrition starts from the default nutrient list built from
        // resources.
        if (foodNutrition == null || foodNutrition.size() == 0) {
            foodModel.nutritions = getNutrientListData();
        }
        getTitleBar().setCaptionText("新食物").initThemeColor(getThemeColor());
        // Keeps the theme's red, green and blue and sets alpha to 0x33; for example, theme
        // 0xFF4CAF50 gives 0x334CAF50, about 20% opacity.
        selectColor = Color.argb(0x33, Color.red(getThemeColor()), Color.green(getThemeColor()), Color.blue(getThemeColor()));
        presenter.setView(this);
        // Runs last, after foodModel is complete, so the presenter sees the reloaded lists and
        // defaults.
        presenter.initData(foodModel);
    }

    /**
     * Builds one empty nutrient row per name, taking the unit from the parallel array at the same
     * index, so the unit array must be at least as long as the name array. Ids and serial numbers
     * are 1-based: the first name gets nutritionId 1 and serialNum 1.
     */
    private List<FoodNutritionModel> getNutrientListData() {
        String[] unit = getResources().getStringArray(R.array.food_quick_nutrients_list_name_unit);
        String[] name = getResources().getStringArray(R.array.food_quick_nutrients_names);
        List<FoodNutritionModel> list = new ArrayList<>();
        for (int i = 0; i < name.length; i++) {
            FoodNutritionModel model = new FoodNutritionModel();
            model.foodId = foodModel.recordId;
            model.name = name[i];
            model.unit = unit[i];
            model.nutritionId = i + 1;
            model.serialNum = i + 1;
            list.add(model);
        }
        return list;
    }

    @Override
    public void initSwitchBtn(boolean isOpen) {
        // The checked state comes from foodModel.userShowFlag, where any nonzero value means on;
        // each toggle writes back 1 or 0.
        switchBtn.setChecked(foodModel.userShowFlag == 0 ? false : true);
        switchBtn.setChangeListener(new SwitchButton.ChangeStateListener() {
            @Override
            public void onChangeState(boolean isChecked) {
                foodModel.userShowFlag = isChecked ? 1 : 0;
            }
        });
    }

    @Override
    protected int getResId() {
        return R.layout.food_upload_food_fragment;
    }

    @Override
    protected void initThemeColor() {
        // Both buttons and the switch follow the activity's theme color.
        saveBtn.setStrokeColorTextColor(getResources().getColor(R.color.color_gray_b3b3b3), getThemeColor(), UIUtils.dpToPx(20));
        uploadBtn.setSolidColorTextColor(getThemeColor(), Color.WHITE, UIUtils.dpToPx(20));
        switchBtn.setThemeColor(getThemeColor());
    }

    @Override
    public void showLoading() {
        getTitleBar().showProgress();
    }

    @Override
    public void hideLoading() {
        getTitleBar().hideProgress();
    }

    @Override
    public void showRetry() {

    }

    @Override
    public void hideRetry() {

    }

    @Override
    public void showError(String message) {
        // Errors only stop the title-bar progress; no message is shown.
        getTitleBar().hideProgress();
    }

    @OnClick(R.id.saveBtn)
    public void onSaveFoodClick() {
        // saveFood must run first so the typed name, calories, description and practice reach
        // foodModel before it is persisted.
        saveFood();
        presenter.updateFoodFromDataBase(foodModel);
        ToastMaker.show(this, "草稿保存成功");
        // Closes the screen after every draft save; the toast reports success without checking a
        // result.
        finish();
    }

    @OnClick(R.id.uploadBtn)
    public void onUploadClick() {
        saveFood();
        // Uploading is blocked while the image upload is still running, because remoteImage is not
        // yet set in that case.
        if (imageUploader.isUploading()) {
            ToastMaker.show(this, "图片还没上传成功，请稍等");
        } else {
            // Success comes back through uploadFoodSuccess.
            presenter.onClickUploadBtn(foodModel);
        }
    }

    /**
     * The calorie field maps empty text, "0" and values outside the int range, such as
     * 3000000000, to 0, so uploading then asks for the calories.
     */
    private void saveFood() {
        // Only these text fields are copied here; category, grade, type and the show flag are
        // written by their own listeners as they change.
        foodModel.name = name.getText().toString().trim();
        String calorieText = fullCaloriesEt.getText().toString().trim();
        if (StringUtils.isEmpty(calorieText)) {
            foodModel.recordCal = 0;
        } else if (calorieText.equals("0")) {
            foodModel.recordCal = 0;
        } else {
            try {
                foodModel.recordCal = Integer.parseInt(calorieText);
            } catch (NumberFormatException e) {
                foodModel.recordCal = 0;
            }
        }
        foodModel.description = describeFood.getText().toString().trim();
        foodModel.foodPractice = displayApproach.getText().toString().trim();
    }

    @OnClick(R.id.uploadFoodIv)
    public void onUploadImageClick() {
        photoHandler.beginSelectPhoto(mAvatarSelectPhotoTaskAdapter);
    }

    @OnClick(R.id.rawMaterialsTv)
    public void onRawMaterialsBgClick() {
        isRawMaterial = true;
        setRawMaterialOrDish();
    }

    @OnClick(R.id.dishTv)
    public void onDishBgClick() {
        isRawMaterial = false;
        setRawMaterialOrDish();
    }

    private void setRawMaterialOrDish() {
        // The dish-only section is hidden for raw material; the tab picked decides both foodType
        // and which tab gets selectColor.
        dishLy.setVisibility(isRawMaterial ? View.GONE : View.VISIBLE);
        if (isRawMaterial) {
            foodModel.foodType = FoodQueryConstant.FOOD_TYPE_FOOD;
            rawMaterialsBg.setBackgroundColor(selectColor);
            dishBg.setBackgroundColor(Color.TRANSPARENT);
        } else {
            foodModel.foodType = FoodQueryConstant.FOOD_TYPE_DISH;
            rawMaterialsBg.setBackgroundColor(Color.TRANSPARENT);
            dishBg.setBackgroundColor(selectColor);
        }
    }

    @OnClick(R.id.nutrientsLy)
    public void onNutrientsClick() {
        List<FoodNutritionModel> foodNutrition = foodModel.nutritions;
        // The list is refilled here because onEvent can set nutritions to null or empty for
        // non-dish foods, and the nutrient editor needs rows to show.
        if (foodNutrition == null || foodNutrition.size() == 0) {
            foodModel.nutritions = getNutrientListData();
        }
        startActivity(FoodNewFoodNutrientsActivity.getCallIntent(this, foodModel.nutritions));
    }

    @OnClick(R.id.rawMaterialsLy)
    public void onDisplayRawMaterialsClick() {
        // Passes the current list as is, which may be null.
        startActivity(FoodNewFoodMaterialActivity.getCallIntent(this, foodModel.materials));
    }

    @OnClick(R.id.foodSortTv)
    public void onFoodSortClick() {
        // Categories are requested for the current foodType, so the raw-material or dish choice
        // affects what the picker can offer.
        presenter.getFoodCategory(foodModel.foodType);
    }

    @OnClick(R.id.foodGradeLy)
    public void onFoodGradeLyClick() {
        String[] gradeValue = {"绿色", "黄色", "红色"};
        final List<String> gradeList = Arrays.asList(new String[]{"绿色", "黄色", "红色"});
        // The picked index (0 green, 1 yellow, 2 red) is stored as healthType and also used to
        // pick the label and drawable; the picker always opens on the first grade, whatever the
        // current value.
        OptionsPickerView<String> pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                foodModel.healthType = options1;
                setFoodGradeAndImage(gradeValue, options1);
            }
        })
                .setTitleBgColor(Color.WHITE)
                .setBgColor(Color.WHITE)
                .setSubmitColor(getThemeColor())
                .setCancelColor(getThemeColor())
                .setTextColorCenter(getThemeColor())
                .setSelectOptions(0)
                .build();
        pvOptions.setPicker(gradeList);
        pvOptions.show();
    }

    @Override
    public void showMaterialList(List<FoodMaterialModel> materialModels) {
        // Each call builds a fresh adapter; category type 1 marks it as the material list.
        materialAdapter = new FoodNewFoodNutritionOrMaterialAdapter();
        rawMaterialLv.setAdapter(materialAdapter);
        materialAdapter.categoryType(1);
        // An empty or null list leaves the new adapter without data.
        if (materialModels != null && materialModels.size() != 0) {
            materialAdapter.materialModelList(materialModels);
        }
        materialAdapter.isExtend(false);
    }

    @Override
    public void showNutritionList(List<FoodNutritionModel> nutritionModels) {
        // Same as the material list, but with category type 0 for nutrition rows.
        nutritionAdapter = new FoodNewFoodNutritionOrMaterialAdapter();
        nutritionLv.setAdapter(nutritionAdapter);
        nutritionAdapter.categoryType(0);
        if (nutritionModels != null && nutritionModels.size() != 0) {
            nutritionAdapter.nutritionModels(nutritionModels);
        }
        nutritionAdapter.isExtend(false);
    }

    @Override
    public void showNameCategory(String name, boolean isRawMaterial) {
        this.name.setText(name);
        // Restores the stored tab choice and reapplies foodType and highlight through the same
        // path as the tab clicks.
        FoodQuickAddNewFoodActivity.this.isRawMaterial = isRawMaterial;
        setRawMaterialOrDish();
    }

    private void setFoodGradeAndImage(String[] gradeValue, int options) {
        // options must be 0 to 2; any other value, including a stored healthType outside that
        // range, throws ArrayIndexOutOfBoundsException on both arrays.
        gradeTv.setText(gradeValue[options]);
        gradeIv.setVisibility(View.VISIBLE);
        final int[] grade = {R.drawable.food_grade_green, R.drawable.food_grade_yellow, R.drawable.food_grade_red};
        gradeIv.setImageResource(grade[options]);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // the extra keys end with a space
        if (resultCode == RESULT_CANCELED && requestCode == 1) {
            foodModel.nutritions = getIntent().getParcelableArrayListExtra("key_food_quick_add_new_food_nutrition ");
            nutritionAdapter.nutritionModels(foodModel.nutritions);
        } else if (resultCode == RESULT_CANCELED && requestCode == 2) {
            materialAdapter.categoryType(1);
            foodModel.materials = getIntent().getParcelableArrayListExtra("key_food_quick_add_new_food_material ");
            materialAdapter.materialModelList(foodModel.materials);
        } else {
            photoHandler.onActivityResult(requestCode, resultCode, data);
        }
    }

    EventBus eventBus;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData; without it the bus would keep a reference to
        // the finished activity.
        eventBus.unregister(this);
    }

    @Subscribe
    public void onEvent(FoodModel model) {
        // For dishes, each list is replaced only when the event carries one. For other types the
        // nutrition list is always replaced, even by null, which onNutrientsClick later fills in
        // with defaults.
        if (foodModel.foodType == FoodQueryConstant.FOOD_TYPE_DISH) {
            if (model.materials != null) {
                foodModel.materials = model.materials;
                materialAdapter.categoryType(1);
                materialAdapter.materialModelList(foodModel.materials);
            }
            if (model.nutritions != null) {
                foodModel.nutritions = model.nutritions;
                nutritionAdapter.nutritionModels(foodModel.nutritions);
            }
        } else {
            List<FoodNutritionModel> foodNutrition = model.nutritions;
            foodModel.nutritions = foodNutrition;
            nutritionAdapter.nutritionModels(foodNutrition);
        }
    }

    @Override
    public void showFoodCategory(List<FoodCategoryDataModel> items) {
        final List<String> categoryNames = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            categoryNames.add(items.get(i).name);
        }
        OptionsPickerView<String> pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // The category id is the picked position plus one, not an id from the item; for
                // example, picking the third name sets foodClassifyId 3.
                foodModel.foodClassify = categoryNames.get(options1);
                // Ties foodClassifyId to the order of the items returned for this foodType.
                foodModel.foodClassifyId = options1 + 1;
                foodSortEt.setText(foodModel.foodClassify);
            }
        })
                .setTitleBgColor(Color.WHITE)
                .setBgColor(Color.WHITE)
                .setSubmitColor(getThemeColor())
                .setCancelColor(getThemeColor())
                .setTextColorCenter(getThemeColor())
                .setSelectOptions(0)
                .build();
        pvOptions.setPicker(categoryNames);
        pvOptions.show();
    }

    @Override
    public void rendOtherView(FoodModel foodModel) {
        // The parameter shadows the field; remoteImage holds a local path, so the image loads from
        // disk and falls back to the default drawable.
        ImageUtils.displayImage("file://" + foodModel.remoteImage, head, R.drawable.food_upload_default);
        foodSortEt.setText(foodModel.foodClassify);
        String[] gradeValue = {"绿色", "黄色", "红色"};
        setFoodGradeAndImage(gradeValue, foodModel.healthType);
        // A stored calorie value of 0 is shown as "0", which saveFood maps back to 0.
        fullCaloriesEt.setText(foodModel.recordCal + "");
        describeFood.setText(foodModel.description);
        // Nutrition rows are pushed only for raw materials with a non-empty list, and the cooking
        // method only for dishes.
        if (foodModel.foodType == FoodQueryConstant.FOOD_TYPE_FOOD) {
            if (foodModel.nutritions != null && foodModel.nutritions.size() != 0) {
                nutritionAdapter.nutritionModels(foodModel.nutritions);
            }
        } else if (foodModel.foodType == FoodQueryConstant.FOOD_TYPE_DISH) {
            displayApproach.setText(foodModel.foodPractice);
        }
    }

    @Override
    public void uploadFoodSuccess() {
        ToastMaker.show(this, "上传成功");
        // The local broadcast carries foodType so receivers can tell whether a food or a dish was
        // uploaded; the screen closes right after.
        Intent intent = new Intent(FoodConstant.ACTION_UPLOAD_FOOD_OR_SPORT_SUCCESS);
        intent.putExtra(FoodConstant.KEY_UPLOAD_FOOD_TYPE, foodModel.foodType);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        finish();
    }
}
