/*
 * Screen for adding, updating or deleting one food or sport record held in a FoodModel.
 * getCallIntent packs the model, the user's body weight and a caller type, and initData unpacks
 * them, sets the title-bar action and asks the presenter to load details. The presenter then fills
 * the views through the FoodAddRecordView callbacks. The keyboard dialog (food) or time picker
 * (sport) writes recordCal and recordVal onto the shared model. Saving goes either to a local
 * broadcast for coach plans or to the presenter, and each success callback broadcasts locally and
 * finishes the screen.
 */
package com.torravel.health.dietexercise.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torravel.health.R;
import com.torravel.health.base.view.activity.BaseActivity;
import com.torravel.health.dietexercise.constant.DietExerciseConstant;
import com.torravel.health.dietexercise.constant.FoodQueryConstant;
import com.torravel.health.dietexercise.model.FoodMaterialModel;
import com.torravel.health.dietexercise.model.FoodModel;
import com.torravel.health.dietexercise.model.FoodNutritionModel;
import com.torravel.health.dietexercise.model.FoodUnitModel;
import com.torravel.health.dietexercise.presentation.FoodAddRecordPresenter;
import com.torravel.health.dietexercise.presentation.impl.FoodAddRecordPresenterImpl;
import com.torravel.health.dietexercise.view.adapter.FoodAddRecordNutritionAdapter;
import com.torravel.health.dietexercise.view.behavior.FoodAddRecordView;
import com.torravel.health.dietexercise.widget.FoodMakeAndMaterialView;
import com.torravel.health.dietexercise.widget.FoodOrSportTitleView;
import com.torravel.health.domain.other.date.DateUtils;
import com.torravel.health.domain.other.sp.SpHelper;
import com.torravel.health.domain.other.string.StringUtils;
import com.torravel.health.other.toast.ToastMaker;
import com.torravel.health.other.ui.UIUtils;
import com.torravel.health.other.widget.datapicker.TimePickerDialog;
import com.torravel.health.other.widget.dialog.BaseDialog;
import com.torravel.health.other.widget.dialog.DigitalKeyboardDialog;
import com.torravel.health.other.widget.dialog.MessageDialog;
import com.torravel.health.other.widget.recyclerview.divider.LinearDivider;
import com.torravel.health.other.widget.recyclerview.layoutmanager.ExtendLinearLayoutManager;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * @类描述：饮食建议的记录界面
 */
public class FoodAddRecordActivity extends BaseActivity implements FoodAddRecordView {
    /**
     * ButterKnife injects these views from the food_add_food layout returned by getResId, so every
     * id here must exist in that layout.
     */
    @BindView(R.id.categoryTypeFly)
    FrameLayout categoryTypeFly;
    @BindView(R.id.categoryName)
    TextView categoryName;
    @BindView(R.id.food_category)
    TextView food_category;
    @BindView(R.id.weightUnit)
    TextView weightUnit;
    @BindView(R.id.foodWeightTv)
    TextView foodWeightTv;
    @BindView(R.id.unitsName)
    TextView unitsName;
    @BindView(R.id.foodUnits)
    TextView foodUnits;
    @BindView(R.id.foodInfoScroll)
    ScrollView foodInfoScroll;
    @BindView(R.id.foodHealthGradeRly)
    RelativeLayout foodHealthGradeRly;
    @BindView(R.id.food_gradeIv)
    ImageView food_gradeIv;
    @BindView(R.id.foodContentTv)
    TextView foodContentTv;
    @BindView(R.id.detailsLv)
    RecyclerView detailsLv;
    @BindView(R.id.deleteBtn)
    Button deleteBtn;
    @BindView(R.id.valueFly)
    FrameLayout valueFly;
    @BindView(R.id.staetIv)
    ImageView stateIv;
    @BindView(R.id.hintIv)
    ImageView hintIv;
    @BindView(R.id.stateTv)
    TextView stateTv;
    @BindView(R.id.stateF)
    FrameLayout stateView;
    @BindView(R.id.foodMakeAndMateria)
    FoodMakeAndMaterialView foodMakeAndMaterial;
    @BindView(R.id.unitDivide)
    View unitDivide;
    @BindView(R.id.detailView)
    LinearLayout detailView;
    @BindView(R.id.unitsTypeFly)
    FrameLayout unitsTypeFly;

    /**
     * The view is attached later in initData through setView, before any presenter call that
     * reports back.
     */
    FoodAddRecordPresenter presenter = new FoodAddRecordPresenterImpl();
    /**
     * Used only to read the per-day record id stored under a date-suffixed key.
     */
    SpHelper spHelper = SpHelper.getInstance();
    /**
     * The record being edited, read from the intent. Pickers and dialogs change its category,
     * recordVal and recordCal, and save, update and delete send it or its fields to the presenter.
     */
    private FoodModel model;

    private FoodAddRecordNutritionAdapter nutritionAdapter;

    /**
     * Index into units and unitStrings of the unit now shown. Index 0 is the standard unit that
     * initUnit always puts first.
     */
    int choseUnitIndex = 0;

    /**
     * Body weight taken from the intent and passed to calcSportConsumeKcal. It stays 0 if the
     * extra is absent.
     */
    float weight;

    /**
     * The unit whose getStandValue turns a typed amount into the standard value stored in
     * recordVal. It starts as units.get(0).
     */
    private FoodUnitModel choseUnitModel;

    /**
     * Built in initUnit with the standard unit at position 0, then the model's own units.
     * unitStrings runs parallel to it, so a picker index selects the same unit in both.
     */
    private List<FoodUnitModel> units;//单位
    private String[] unitStrings;//单位String

    FoodOrSportTitleView categoryView;

    /**
     * Set in initThemeColor and passed as the time picker's theme color in onClickValueFly.
     */
    int transparentColor;//颜色透明度值127转换的颜色

    /**
     * The extra keys here must match those read in initData. fromType decides whether saving goes
     * to a coach-plan broadcast or to the presenter.
     */
    public static Intent getCallIntent(Context context, FoodModel foodModel ,float weight, int fromType){
        Intent intent=new Intent(context,FoodAddRecordActivity.class);
        intent.putExtra("key_food_model",foodModel);
        intent.putExtra("weight", weight);
        intent.putExtra(DietExerciseConstant.KEY_FROM_TYPE, fromType);
        return intent;
    }

    /**
     * Stays 0 when the caller sends no KEY_FROM_TYPE extra, which takes the presenter save path.
     */
    private int fromType = 0;

    @Override
    protected int getResId() {
        return R.layout.food_add_food;
    }

    /**
     * The save action set here is replaced by showDeleteBtn when the model already has a recordId.
     * Reading model, initUnit and getFoodModel all depend on the intent carrying key_food_model.
     */
    @Override
    protected void initData() {
        categoryView = findViewById(R.id.addCategoryFood);
        // The default is the field itself, still 0f here, so a missing extra leaves weight at 0.
        weight = getIntent().getFloatExtra("weight", weight);//体重

        fromType = getIntent().getIntExtra(DietExerciseConstant.KEY_FROM_TYPE, 0);
        //添加记录
        final String dateText = DateUtils.dateToString(DateUtils.getCurrentDate());
        final long perDayRecordId = spHelper.getLong(DietExerciseConstant.KEY_PER_DAY_RECORD_ID + dateText, 0l);
        getTitleBar().setCaptionText("添加记录")
                .setRightText("保存").setRightClickAction(new Runnable() {
            @Override
            public void run() {
                // 教练定制的是计划
                if (fromType == DietExerciseConstant.FROM_COACH_MAKE_PLAN_FOR_USER) {
                    Intent intent = new Intent(model.category < 6 ?
                            DietExerciseConstant.KEY_COACH_MAKE_PLAN_FOOD : DietExerciseConstant.KEY_COACH_MAKE_PLAN_SPORT);
                    intent.putExtra(DietExerciseConstant.KEY_COACH_MAKE_PLAN_FOOD_MODEL, model);
                    LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
                    ToastMaker.show(getContext(), "保存成功");
                    finish();
                } else {
                    // The result returns through backToFoodSecondQuery, which broadcasts and
                    // closes the screen.
                    presenter.saveFoodOrSport(model, perDayRecordId);
                }
            }
        }).initThemeColor(getThemeColor());

        detailsLv.setLayoutManager(new ExtendLinearLayoutManager(this));
        detailsLv.addItemDecoration(new LinearDivider.Builder().
                setColor(getResources().getColor(R.color.color_gray_f2f2f2)).build());
        presenter.setView(this);

        // The listener ignores the foodModel it is handed and passes the activity's own model
        // together with categoryView.
        categoryView.setOnCollectionListener(new FoodOrSportTitleView.OnCollectionFoodListener() {
            @Override
            public void onCollection(boolean collection, FoodModel foodModel) {
                presenter.collectFoodOrSport(model, collection, categoryView);
            }
        });
        nutritionAdapter = new FoodAddRecordNutritionAdapter();
        detailsLv.setAdapter(nutritionAdapter);
        model = getIntent().getParcelableExtra("key_food_model");
        // A nonzero recordId marks an existing record. showDeleteBtn then reveals delete and swaps
        // the title action to update.
        if (model.recordId != 0) {
            showDeleteBtn();
        }
        presenter.setView(this);
        presenter.getFoodModel(model);
        initUnit();
        setStateViewType();
    }

    /**
     * Sport records have no unit row, so the unit divider and selector are hidden. The unit list
     * is still built so choseUnitModel is never null.
     */
    private void initUnit() {
        if (model.isSport()) {
            unitDivide.setVisibility(View.GONE);
            unitsTypeFly.setVisibility(View.GONE);
        } else {
            unitDivide.setVisibility(View.VISIBLE);
            unitsTypeFly.setVisibility(View.VISIBLE);
        }
        units = new ArrayList<>();
        // The standard unit comes from perCalorie and always sits first, so units is never empty
        // and units.get(0) below always succeeds.
        units.add(FoodUnitModel.standFoodUnit(this.model.perCalorie));
        if (this.model.units != null) {
            if (this.model.units.size() >= 0) {
                units.addAll(this.model.units);
            }
        }
        unitStrings = new String[units.size()];
        for (int i = 0; i < unitStrings.length; i++) {
            unitStrings[i] = units.get(i).name;
        }

        choseUnitModel = units.get(0);

    }

    /**
     * After confirmation the presenter deletes by recordId and category, and success arrives in
     * deleteRecordFoodSuccess.
     */
    @OnClick(R.id.deleteBtn)
    public void onClickDelete() {
        new MessageDialog.Builder().setMessage("你确定要删除该记录?").setContext(this).setDialogButtonClickListener(new BaseDialog.DefaultDialogButtonClickListener() {
            @Override
            public void onConfirmClick() {
                presenter.deleteRecord(model.recordId, model.category);
            }
        }).build().show();
    }

    @OnClick(R.id.categoryTypeFly)
    public void onClickCategoryTypeFly() {
        // A visible delete button means the record already exists, and its category is locked.
        if (deleteBtn.getVisibility() == View.VISIBLE) {
            ToastMaker.show(this, "已记录的食物不能修改类别");
            return;
        }
        String[] names;
        if (model.isSport()) {
            names = FoodQueryConstant.categorySportNames;
        } else {
            names = FoodQueryConstant.categoryFoodsNames;
        }
        final String[] categarys = names;
        final OptionsPickerView optionsPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Out-of-range picks are ignored.
                if (options1 >= 0 && options1 < categarys.length) {
                    food_category.setText(categarys[options1]);
                    // The picker index becomes the category. Sport picks are shifted by 6, so the
                    // category < 6 and > 5 tests in this class keep food and sport apart: sport
                    // index 2 is stored as 8, food index 2 stays 2.
                    model.category = options1;
                    // 运动类别排在食物类别之后
                    if (model.isSport()) {
                        model.category += 6;
                    }
                }
            }
        })
                .setTitleBgColor(Color.WHITE).setBgColor(Color.WHITE).setSubmitColor(getThemeColor())
                .setCancelColor(getThemeColor()).setTextColorCenter(getThemeColor()).build();
        optionsPicker.setPicker(Arrays.asList(categarys));
        optionsPicker.show();
    }

    @OnClick(R.id.foodHealthGradeRly)
    public void onClickHealthGrade() {
        startActivity(FoodHealthGradeActivity.getCallIntent(this));
    }

    @OnClick(R.id.unitsTypeFly)
    public void onClickUnitsTypeFly() {
        // Sport records have no units, so the picker is never shown.
        if (model.isSport()) {
            return;
        }
        final OptionsPickerView optionsPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // choseUnitModel is replaced even when the same index is picked again.
                choseUnitModel = units.get(options1);
                // On a unit change only the labels reset to "0<unit>=0kcal". recordCal and
                // recordVal keep their last values until a new amount is entered.
                if (choseUnitIndex != options1) {
                    foodUnits.setText(choseUnitModel.name);
                    foodWeightTv.setText("0" + choseUnitModel.name + "=0kcal");
                    choseUnitIndex = options1;
                }
            }
        }).setTitleBgColor(Color.WHITE).setBgColor(Color.WHITE).setSubmitColor(getThemeColor())
                .setCancelColor(getThemeColor()).setTextColorCenter(getThemeColor()).build();
        optionsPicker.setPicker(Arrays.asList(unitStrings));
        optionsPicker.show();
    }

    /**
     * Food only. The typed digits are an amount in the chosen unit, converted to the standard
     * value before kcal is computed.
     */
    @OnClick(R.id.foodWeightTv)
    public void onClickFoodWeight() {
        if (model.isSport()) {
            return;
        }

        new DigitalKeyboardDialog.Builder().setThemeColor(getThemeColor()).setConfirmBtnClickListener(new DigitalKeyboardDialog.ConfirmBtnClickListener() {
            @Override
            public void onClickConfirm(String weightStr) {
                int weightValue = 0;
                if (StringUtils.isNotEmpty(weightStr)) {
                    weightValue = Integer.parseInt(weightStr);
                }
                // An empty entry or 0 leaves the label and the record untouched.
                if (weightValue != 0) {
                    // For example, typing 2 with a unit named "碗" shows "2碗=<kcal>kcal". recordVal
                    // then gets the standard value that getStandValue(2) returns for that unit.
                    int kcal = model.calcFoodIntakeKcal(choseUnitModel.getStandValue(weightValue));
                    String foodWeight = weightValue + choseUnitModel.name + "=" + kcal + "kcal";
                    foodWeightTv.setText(foodWeight);
                    model.recordCal = kcal;
                    model.recordVal = choseUnitModel.getStandValue(weightValue);
                }
            }
        }).setContext(this).build().show();
    }


    /**
     * Toggles the nutrition details, then refreshes the toggle's label and arrow to match.
     */
    @OnClick(R.id.stateF)
    public void onClickShowOrCloseDetail() {
        if (detailView.getVisibility() == View.GONE) {
            detailView.setVisibility(View.VISIBLE);
        } else {
            detailView.setVisibility(View.GONE);
        }
        setStateViewType();
    }

    /**
     * Builds a 20dp rounded rectangle in the theme color at alpha 127 for the details toggle. It
     * also stores the same color in transparentColor for the time picker.
     */
    @Override
    protected void initThemeColor() {
        transparentColor = Color.argb(127, Color.red(getThemeColor()), Color.green(getThemeColor()), Color.blue(getThemeColor()));
        GradientDrawable gd = new GradientDrawable();//创建drawable
        gd.mutate();
        gd.setShape(GradientDrawable.RECTANGLE);
        gd.setCornerRadius(UIUtils.dpToPx(20f));
        gd.setColor(Color.argb(127, Color.red(getThemeColor()), Color.green(getThemeColor()), Color.blue(getThemeColor())));
        stateView.setBackground(gd);
        hintIv.setBackgroundColor(getThemeColor());

        foodMakeAndMaterial.initThemeColor(getThemeColor());
    }

    /**
     * Sport only. recordVal holds minutes, split into hour and minute for the picker; for example,
     * 135 opens at 2h 15m.
     */
    @OnClick(R.id.valueFly)
    public void onClickValueFly() {
        if (model.isSport()) {
            int value = model.recordVal;
            final int hour = value / 60;
            final int minute = value % 60;
            new TimePickerDialog.Builder().defaultHour(hour).defaultMinute(minute).TimeChoseListener(new TimePickerDialog.TimeChoseListener() {
                @Override
                public void onChoose(int h, int m) {
                    // Converts back to minutes: 2h 15m gives 2*60+15 = 135. Kcal comes from body
                    // weight and minutes, and the cast to int drops the fraction when storing
                    // recordCal.
                    int minutes = h * 60 + m;
                    float consumeKcal = model.calcSportConsumeKcal(weight, minutes);
                    String foodWeight = consumeKcal + "kcal" + "/" + minutes + "分钟";
                    foodWeightTv.setText(foodWeight);
                    model.recordVal = minutes;
                    model.recordCal = (int) (consumeKcal);
                }
            }).themeColor(transparentColor).context(this).build().show();
        }
    }

    /**
     * The presenter calls this and the show* methods below to fill the screen from the loaded
     * model.
     */
    @Override
    public void showCategoryView(FoodModel foodModel) {
        categoryView.initData(foodModel);
    }

    /**
     * Shows or hides only the toggle. Whether details are open still depends on detailView.
     */
    @Override
    public void showLookDetailBtn(boolean look) {
        if (look) {
            stateView.setVisibility(View.VISIBLE);
        } else {
            stateView.setVisibility(View.GONE);
        }
    }

    /**
     * Chooses the toggle's text and icon from detailView's current visibility. It runs once at
     * setup and after each toggle.
     */
    private void setStateViewType() {
        if (detailView.getVisibility() == View.GONE) {
            stateTv.setText("查看详情");
            stateIv.setImageResource(R.drawable.food_add_detail_extend);
        } else {
            stateTv.setText("隐藏详情");
            stateIv.setImageResource(R.drawable.food_add_detail_shrink);
        }
    }

    @Override
    public void showFoodInstruction(String content) {
        foodContentTv.setText(content);
    }

    @Override
    public void showNutritionList(List<FoodNutritionModel> list) {
        nutritionAdapter.nutritionModels(list);
    }

    /**
     * grade is a drawable resource id used directly as the image.
     */
    @Override
    public void showFoodHealthGrade(int grade) {
        food_gradeIv.setImageResource(grade);
    }

    /**
     * The unit label is always the fixed text "单位". The other texts come from the presenter as
     * given.
     */
    @Override
    public void showTypeWeight(String categoryName, String foodCategory, String weightUnit, String foodWeightStr, String foodUnit) {
        this.categoryName.setText(categoryName);
        food_category.setText(foodCategory);
        this.weightUnit.setText(weightUnit);
        this.foodWeightTv.setText(foodWeightStr);
        unitsName.setText("单位");
        foodUnits.setText(foodUnit);
    }

    /**
     * For an existing record, saving becomes updating. Sport categories (above 5) are converted
     * with transformDietExerQuickAddSport before updateRecordSport, and food goes to updateRecord
     * unchanged. This action does not check fromType.
     */
    public void showDeleteBtn() {
        deleteBtn.setVisibility(View.VISIBLE);
        getTitleBar().setRightText("更新").setRightClickAction(new Runnable() {
            @Override
            public void run() {
                if (model.category > 5) {//运动
                    presenter.updateRecordSport(model.transformDietExerQuickAddSport(model.category));
                } else {
                    presenter.updateRecord(model);
                }
            }
        });
    }

    /**
     * The material and method view is revealed only when the presenter has data for it.
     */
    @Override
    public void showMaterialAndPractice(List<FoodMaterialModel> foodMaterialList, String functionDesc) {
        foodMakeAndMaterial.setVisibility(View.VISIBLE);
        foodMakeAndMaterial.initData(foodMaterialList, functionDesc);
    }

    /**
     * Broadcasts the edited model so listening screens can refresh the changed record.
     */
    @Override
    public void updateRecordFoodSuccess() {
        ToastMaker.show(this, "记录更新成功");
        Intent intent = new Intent(DietExerciseConstant.ACTION_UPDATE_FOOD_RECORD);

        intent.putExtra(DietExerciseConstant.KEY_BACK_FOOD_SECOND_MODEL_UPDATE, model);

        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);

        finish();
    }

    /**
     * The broadcast carries no extras, so receivers learn only that a deletion happened.
     */
    @Override
    public void deleteRecordFoodSuccess(long ID) {

        ToastMaker.show(this, "该记录删除成功");
        Intent intent = new Intent(DietExerciseConstant.ACTION_DELETE_FOOD_RECORD);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);

        finish();
    }

    /**
     * Copies the saved id, kcal and value onto the model before broadcasting, so receivers get the
     * stored record, not the draft.
     */
    @Override
    public void backToFoodSecondQuery(int id, int cal, int val) {
        ToastMaker.show(this, "保存成功");
        model.recordId = id;
        model.recordCal = cal;
        model.recordVal = val;

        Intent intent = new Intent(DietExerciseConstant.ACTION_FOOD_RECORD);//表示饮食记录
        intent.putExtra(DietExerciseConstant.KEY_BACK_FOOD_SECOND_MODEL, model);

        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);

        finish();
    }

    /**
     * Progress appears in the title bar, and both hideLoading and showError clear it.
     */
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

    /**
     * Ends the title-bar progress started by showLoading.
     */
    @Override
    public void showError(String message) {
        getTitleBar().hideProgress();
    }
}
