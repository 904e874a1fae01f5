/*
 * Shows one plan day's intake as a category wheel. Its six slices (positions 0–5) are diet
 * categories, and the left and right images select positions 6 and 7, the sport categories. The
 * caller hands in the day's data through the shared BaseApplication.params map via getCallIntent;
 * initData takes it, clears the map and passes it to the presenter, which calls back through the
 * PlanWheelView methods to fill the texts, the kcal total and the record list. Records added,
 * changed or deleted on other screens come back as local broadcasts. These adjust
 * operationFoodModelList and currentTotalCal by difference, using the recordPosition set when a
 * row was tapped.
 */
package com.torravel.health.twentyoneplan.view.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torravel.health.R;
import com.torravel.health.base.BaseApplication;
import com.torravel.health.base.view.activity.BaseActivity;
import com.torravel.health.dietexercise.constant.DietExerciseConstant;
import com.torravel.health.dietexercise.constant.FoodQueryConstant;
import com.torravel.health.dietexercise.model.FoodModel;
import com.torravel.health.dietexercise.view.activity.FoodAddRecordActivity;
import com.torravel.health.dietexercise.view.activity.FoodFirstQueryActivity;
import com.torravel.health.dietexercise.view.activity.FoodQuickAddActivity;
import com.torravel.health.dietexercise.view.activity.SportFirstQueryActivity;
import com.torravel.health.dietexercise.widget.dialog.FoodQuickAddFoodDialog;
import com.torravel.health.domain.base.http.AjaxParams;
import com.torravel.health.measure.widget.WheelMenu;
import com.torravel.health.other.toast.ToastMaker;
import com.torravel.health.other.ui.UIUtils;
import com.torravel.health.other.widget.custombtntextview.SolidBgBtnTextView;
import com.torravel.health.twentyoneplan.model.CalendarPlanItemClickedDataModel;
import com.torravel.health.twentyoneplan.model.PlanPerDayDetailModel;
import com.torravel.health.twentyoneplan.model.PlanWheelDataModel;
import com.torravel.health.twentyoneplan.presentation.PlanWheelPresenter;
import com.torravel.health.twentyoneplan.presentation.impl.PlanWheelPresenterImpl;
import com.torravel.health.twentyoneplan.view.adapter.PlanWheelAdapter;
import com.torravel.health.twentyoneplan.view.behavior.PlanWheelView;
import com.torravel.health.twentyoneplan.widget.PlanWheelKcalView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class PlanWheelActivity extends BaseActivity implements PlanWheelView {
    /**
     * Created with the activity but given its view only in initData, through setView, before the
     * presenter's initData is called.
     */
    PlanWheelPresenter presenter = new PlanWheelPresenterImpl();
    @BindView(R.id.l_wheel)
    View rootView;
    @BindView(R.id.wheelView)
    WheelMenu wheelView;
    @BindView(R.id.wheelleftIv)
    ImageView wheelLeftIv;
    @BindView(R.id.wheelrightIv)
    ImageView wheelRightIv;
    @BindView(R.id.wheelhintInfoTv)
    TextView wheelHint;
    @BindView(R.id.wheelkcal)
    TextView kcalEd;
    @BindView(R.id.wheelPic)
    PlanWheelKcalView wheelPic;
    @BindView(R.id.unitTv)
    TextView unitTv;

    @BindView(R.id.wheelFoodFragment)
    FrameLayout wheelFoodFragment;
    @BindView(R.id.wheelFrameLayout)
    FrameLayout wheelFrameLayout;

    @BindView(R.id.wheelInfoTv)
    TextView wheelInfoTv;
    @BindView(R.id.food_quick_addIv)
    TextView addFood;
    @BindView(R.id.wheelLv)
    RecyclerView wheelLv;
    @BindView(R.id.details_planBtn)
    SolidBgBtnTextView detailBtn;
    private PlanWheelAdapter planWheelAdapter;

    /**
     * The list the adapter shows for the current category; showRecordFoodList replaces it whole,
     * and the dialog and broadcast handlers edit it in place.
     */
    private List<FoodModel> operationFoodModelList = new ArrayList<>();
    /**
     * currentTotalCal is the shown kcal sum, set by showIntakeCal and then moved by differences.
     * recordPosition is the row last tapped, read later by the dialog callbacks and by the delete
     * and update broadcasts. curPosition is the category: 0–5 from the wheel, 6 or 7 from the side
     * images.
     */
    private int currentTotalCal, recordPosition, curPosition;
    private CalendarPlanItemClickedDataModel calendarPlanItemClickedDataModel;
    private PlanWheelDataModel planWheelDataModel;
    private List<PlanPerDayDetailModel> planPerDayDetailModels;
    private float[] weights;
    private FoodModel updateFood;


    @Override
    protected int getResId() {
        return R.layout.plan_wheel_activity;
    }

    @Override
    protected void initData() {
        // Registered before the try; if the start fails, finish leads to onDestroy, which
        // unregisters it.
        IntentFilter filter = new IntentFilter();
        filter.addAction(DietExerciseConstant.ACTION_FOOD_RECORD);
        filter.addAction(DietExerciseConstant.ACTION_DELETE_FOOD_RECORD);
        filter.addAction(DietExerciseConstant.ACTION_UPDATE_FOOD_RECORD);
        filter.addAction(DietExerciseConstant.ACTION_ADD_QUICK_FOOD_LIST);
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver, filter);

        wheelLv.setLayoutManager(new LinearLayoutManager(this));
        try {
            Map<String, Object> params = BaseApplication.params;
            // The model must have been put there by getCallIntent or by onCreate from saved state.
            // If it is absent, the cast yields null, the next line throws and the catch closes the
            // screen.
            calendarPlanItemClickedDataModel = (CalendarPlanItemClickedDataModel) params.get("key_plan_wheel_all_data");
            planWheelDataModel = calendarPlanItemClickedDataModel.planWheelDataModel;
            planPerDayDetailModels = calendarPlanItemClickedDataModel.planPerDayDetailModelList;
            weights = calendarPlanItemClickedDataModel.weights;
            // Clears the whole shared map, not only this key, after the three references have been
            // taken from the model.
            params.clear();

            // Six slices, so the wheel only ever reports positions 0–5; positions 6 and 7 come
            // from onClickWheelLeft and onClickWheelRight.
            wheelView.setDivCount(6);
            wheelView.setWheelImage(R.drawable.measure_wheel);
            wheelView.setWheelChangeListener(new WheelMenu.WheelChangeListener() {
                @Override
                public void onSelectionChange(int position) {
                    // A wheel turn updates the side-image highlight, which clears both images for
                    // positions below 6, then asks the presenter for that category.
                    curPosition = position;
                    setLeftRightBg();
                    presenter.changeCategoryPosition(curPosition);
                }
            });
            // setView comes before initData so that any callbacks from the presenter's initData
            // reach this activity.
            presenter.setView(this);
            presenter.initData(planWheelDataModel);

        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }

    /**
     * Only puts the model in the shared map and returns a plain intent; the caller must start this
     * activity with it before anything else clears the map.
     */
    public static Intent getCallIntent(Context context, CalendarPlanItemClickedDataModel calendarPlanItemClickedDataModel) {
        Intent intent = new Intent(context,
                PlanWheelActivity.class);
        BaseApplication.params.put("key_plan_wheel_all_data", calendarPlanItemClickedDataModel);
        return intent;
    }

    /**
     * 设置左右转盘标题的背景
     */
    private void setLeftRightBg() {
        // Position 6 highlights the left image and 7 the right; any wheel position 0–5 clears
        // both, so at most one side is marked.
        if (curPosition == 6) {
            wheelLeftIv.setBackground(getResources().getDrawable(R.drawable.plan_wheel_ivbg));
            wheelRightIv.setBackground(null);
        } else if (curPosition == 7) {
            wheelRightIv.setBackground(getResources().getDrawable(R.drawable.plan_wheel_ivbg));
            wheelLeftIv.setBackground(null);
        } else {
            wheelRightIv.setBackground(null);
            wheelLeftIv.setBackground(null);
        }
    }

    @Override
    protected void initThemeColor() {
        getTitleBar().setCaptionText("计划进行中").initThemeColor(getThemeColor());
        wheelHint.setTextColor(getThemeColor());
        // Outlined box behind the kcal number: 10dp corners and a 1dp stroke in the theme color,
        // with no fill.
        GradientDrawable drawable = new GradientDrawable();
        drawable.mutate();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(UIUtils.dpToPx(10));
        drawable.setStroke(UIUtils.dpToPx(1), getThemeColor());
        kcalEd.setBackground(drawable);
        unitTv.setTextColor(getThemeColor());

        // Gray rounded panel with 15dp corners behind the food list.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.mutate();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setCornerRadius(UIUtils.dpToPx(15));
        gradientDrawable.setColor(getResources().getColor(R.color.color_gray_50c9c9c9));
        wheelFoodFragment.setBackground(gradientDrawable);

        GradientDrawable frameDrawable = new GradientDrawable();
        frameDrawable.mutate();
        frameDrawable.setShape(GradientDrawable.RECTANGLE);
        // Radii come in pairs for top-left, top-right, bottom-right and bottom-left, so only the
        // two top corners are rounded, by 10dp.
        frameDrawable.setCornerRadii(new float[]{UIUtils.dpToPx(10), UIUtils.dpToPx(10),
                UIUtils.dpToPx(10), UIUtils.dpToPx(10), 0, 0, 0, 0});
        // The theme color at alpha 127 of 255, about half transparent.
        frameDrawable.setColor(Color.argb(127, Color.red(getThemeColor()), Color.green(getThemeColor()), Color.blue(getThemeColor())));
        wheelFrameLayout.setBackground(frameDrawable);

        detailBtn.setSolidColorTextColor(getThemeColor(), Color.WHITE, UIUtils.dpToPx(8));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
    }

    /**
     * Created again (the phone turned, or the app brought back), the screen reads the day's data
     * as it held it, with this visit's records, from its saved state, and shows the category it
     * showed.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Puts the saved model back under the key initData reads, before super.onCreate, just as
        // getCallIntent would have.
        if (savedInstanceState != null) {
            BaseApplication.params.put("key_plan_wheel_all_data", savedInstanceState.getParcelable("key_plan_wheel_all_data"));
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("key_plan_wheel_all_data", calendarPlanItemClickedDataModel);
        // The category is saved separately from the model and is read back in
        // onRestoreInstanceState.
        outState.putInt("key_plan_wheel_position", curPosition);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        curPosition = savedInstanceState.getInt("key_plan_wheel_position");
        // The wheel has six slices, so only 0–5 are set on it; a saved 7, for example, leaves the
        // wheel as it is and is shown by the right image's highlight.
        if (curPosition < 6) {
            wheelView.setDefaultPosition(curPosition);
        }
        setLeftRightBg();
        // Asks the presenter for the restored category, as a wheel turn would.
        presenter.changeCategoryPosition(curPosition);
    }

    @Override
    public void setDefaultPosition(int position) {
        // Keeps curPosition in step with the wheel when the presenter picks the starting category.
        curPosition = position;
        wheelView.setDefaultPosition(position);
    }

    @Override
    public void showChooseText(String text) {
        wheelInfoTv.setText(text);
    }

    @Override
    public void showMiddleText(String text) {
        wheelHint.setText(text);
    }

    @Override
    public void showQueryText(String text) {
        addFood.setText(text);
    }

    @Override
    public void showIntakeCal(int cal) {
        // The base that every later add, update and delete adjusts by difference, rather than by
        // summing the list again.
        this.currentTotalCal = cal;
        kcalEd.setText(currentTotalCal + "");
    }

    @Override
    public void showRecordFoodList(List<FoodModel> foodModelList) {
        // The presenter's list of the category is kept, not copied, so what is added, changed or
        // deleted here stays with the category when the wheel turns away and back.
        operationFoodModelList = foodModelList;
        // A new adapter is made for each category; the listener reads operationFoodModelList at
        // click time, so it acts on the list now shown.
        planWheelAdapter = new PlanWheelAdapter();
        planWheelAdapter.foodModelList(operationFoodModelList);
        wheelLv.setAdapter(planWheelAdapter);
        planWheelAdapter.listener(new PlanWheelAdapter.PlanWheelAdapterListener() {
            @Override
            public void onClickHandAdd() {
                startActivity(FoodQuickAddActivity.getCallIntent(getCtx(), curPosition));
            }

            @Override
            public void onClickQuickRecordFood(int position) {
                // Remembered so the dialog callbacks and the success methods act on the same row.
                recordPosition = position;

                new FoodQuickAddFoodDialog.Builder()
                        .showDeleteIv(true)
                        .foodModel(operationFoodModelList.get(recordPosition))
                        .foodQuickAddListener(new FoodQuickAddFoodDialog.FoodQuickAddListener() {
                            @Override
                            public void onClickSureBtn(String name, int calories) {
                                // The entry is edited in place before the request, so the list
                                // already holds the new values. recordCal and perCalorie both take
                                // the entered calories, and oldCal goes to the presenter so that
                                // the old kcal can be taken off the total on success.
                                updateFood = operationFoodModelList.get(recordPosition);
                                int oldCal = updateFood.recordCal;
                                updateFood.name = name;
                                updateFood.recordCal = calories;
                                updateFood.perCalorie = calories;
                                if (curPosition < 6) {
                                    //饮食
                                    presenter.updateQuickAddFood(updateFood, oldCal);
                                } else {
                                    //运动
                                    AjaxParams ajaxParams = updateFood.transformDietExerQuickAddSport(curPosition);
                                    // For the sport categories 6 and 7, the edit goes as request
                                    // params built for that position; diet entries go as the model
                                    // itself.
                                    presenter.updateQuickAddSport(ajaxParams, oldCal);
                                }
                            }

                            @Override
                            public void onDelete() {
                                // Deletes by the row's record id and the category;
                                // deleteQuickAddSuccess then drops the row at recordPosition.
                                presenter.deleteQuickAddFood(operationFoodModelList.get(recordPosition).recordId, curPosition);
                            }
                        })
                        .setContext(getCtx())
                        .build().show();
            }

            @Override
            public void onClickRecordFood(int position) {
                recordPosition = position;
                // recordPosition stays set, so a later ACTION_DELETE_FOOD_RECORD or
                // ACTION_UPDATE_FOOD_RECORD broadcast changes this row; the plan's weight is
                // passed along.
                startActivity(FoodAddRecordActivity.getCallIntent(getCtx(), operationFoodModelList.get(position),
                        planWheelDataModel.weight, DietExerciseConstant.FROM_DIET_EXERCISE_FRAGMENT));
            }
        });
    }

    @Override
    public void updateQuickAddFoodSuccess(int oldCal) {
        // updateFood is the same object as the list entry and already holds the new kcal, so the
        // total loses oldCal and gains the new value: a total of 500 with a row changed from 120
        // to 80 gives 460.
        currentTotalCal -= oldCal;
        currentTotalCal = currentTotalCal + operationFoodModelList.get(recordPosition).recordCal;
        kcalEd.setText(currentTotalCal + "");

        ToastMaker.show(getCtx(), "更新成功");
        // Removing and re-adding puts the same edited object back at its index before the adapter
        // is refreshed.
        operationFoodModelList.remove(recordPosition);
        operationFoodModelList.add(recordPosition, updateFood);
        planWheelAdapter.foodModelList(operationFoodModelList);
    }

    @Override
    public void deleteQuickAddSuccess() {
        // The row's kcal must be read before it is removed: a total of 500 with a 150 row shows
        // 350.
        currentTotalCal -= operationFoodModelList.get(recordPosition).recordCal;
        kcalEd.setText(currentTotalCal + "");

        ToastMaker.show(getCtx(), "删除成功");
        operationFoodModelList.remove(recordPosition);
        planWheelAdapter.foodModelList(operationFoodModelList);
    }

    /**
     * 显示添加食物或运动界面
     */
    @OnClick(R.id.food_quick_addIv)
    public void onClickAddFood() {
        // Positions 6 and 7 open the sport search and 0–5 the food search, each given the current
        // category.
        if (curPosition > 5) {
            startActivity(SportFirstQueryActivity.getCallIntent(this, curPosition,
                    planWheelDataModel.weight, DietExerciseConstant.FROM_USER_EXECUTE_PLAN_OR_MEASURE_FRAGMENT));
        } else {
            startActivity(FoodFirstQueryActivity.getCallIntent(this, curPosition, DietExerciseConstant.FROM_USER_EXECUTE_PLAN_OR_MEASURE_FRAGMENT));
        }
    }


    @OnClick(R.id.wheelleftIv)
    public void onClickWheelLeft() {
        // Selects sport category 6 without moving the wheel, which keeps its last slice.
        curPosition = 6;
        setLeftRightBg();
        presenter.changeCategoryPosition(curPosition);

    }

    @OnClick(R.id.wheelrightIv)
    public void onClickWheelRight() {
        // Selects sport category 7, the same way as the left image.
        curPosition = 7;
        setLeftRightBg();
        presenter.changeCategoryPosition(curPosition);
    }

    /**
     * Registered in initData and unregistered in onDestroy. Each branch, except a record for
     * another category, changes the kcal total by difference and refreshes the adapter.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent i) {

            String action = i.getAction();
            if (action.equals(DietExerciseConstant.ACTION_FOOD_RECORD)) {
                FoodModel foodModel = i.getParcelableExtra(DietExerciseConstant.KEY_BACK_FOOD_SECOND_MODEL);
                // A category picked on the record screen keeps it there, not in the one shown.
                if (foodModel.category != curPosition) {
                    // The record joins that category's list without touching the total or the
                    // adapter, but onClickDetailsPlan still counts it, since it sums
                    // categoryFoodList.
                    planWheelDataModel.categoryFoodList.get(foodModel.category).add(foodModel);
                    return;
                }
                currentTotalCal += foodModel.recordCal;
                kcalEd.setText(currentTotalCal + "");

                operationFoodModelList.add(foodModel);
                planWheelAdapter.foodModelList(operationFoodModelList);
            } else if (action.equals(DietExerciseConstant.ACTION_DELETE_FOOD_RECORD)) {
                // Acts on the recordPosition from the last onClickRecordFood, reading the row's
                // kcal before the row is removed.
                currentTotalCal -= operationFoodModelList.get(recordPosition).recordCal;
                kcalEd.setText(currentTotalCal + "");

                operationFoodModelList.remove(recordPosition);
                planWheelAdapter.foodModelList(operationFoodModelList);
            } else if (action.equals(DietExerciseConstant.ACTION_UPDATE_FOOD_RECORD)) {
                FoodModel updateFoodModel = i.getParcelableExtra(DietExerciseConstant.KEY_BACK_FOOD_SECOND_MODEL_UPDATE);
                // Swapped by difference: a total of 500 with the row's 120 replaced by 200 gives
                // 580.
                currentTotalCal = currentTotalCal - operationFoodModelList.get(recordPosition).recordCal
                        + updateFoodModel.recordCal;
                kcalEd.setText(currentTotalCal + "");

                operationFoodModelList.remove(recordPosition);
                operationFoodModelList.add(recordPosition, updateFoodModel);
                planWheelAdapter.foodModelList(operationFoodModelList);
            } else if (action.equals(DietExerciseConstant.ACTION_ADD_QUICK_FOOD_LIST)) {
                List<FoodModel> quickAddFoodList = i.getParcelableArrayListExtra(DietExerciseConstant.KEY_BACK_ADD_QUICK_FOOD_LIST);
                // All quick entries are appended, then their kcal are summed into the total:
                // entries of 100 and 50 add 150.
                operationFoodModelList.addAll(quickAddFoodList);
                planWheelAdapter.foodModelList(operationFoodModelList);
                int calSum = 0;
                for (int index = 0; index < quickAddFoodList.size(); index++) {
                    calSum += quickAddFoodList.get(index).recordCal;
                }
                currentTotalCal += calSum;
                kcalEd.setText(currentTotalCal + "");
            }
        }
    };

    @OnClick(R.id.details_planBtn)
    public void onClickDetailsPlan() {
        // Opens the per-day detail at index 0. Its entries 1–8 (the six meals, the two sports) take
        // the kcal of categories 0–7 as the wheel holds them now, with this visit's records.
        for (int i = 0; planWheelDataModel.categoryFoodList != null && i < planWheelDataModel.categoryFoodList.size(); i++) {
            int calSum = 0;
            for (FoodModel food : planWheelDataModel.categoryFoodList.get(i)) {
                calSum += food.recordCal;
            }
            // value[0] is overwritten, not added to, so tapping twice gives the same figures:
            // category 2 holding 150 and 200 sets entry 3 to 350.
            planPerDayDetailModels.get(i + 1).value[0] = calSum;
        }
        startActivity(PlanPerDayDetailActivity.getCallIntent(this, planPerDayDetailModels, FoodQueryConstant.PLAN_ING, weights));
    }

}
