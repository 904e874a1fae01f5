/*
 * Shows one day's food and exercise diary: calorie totals, a list of categories, and a sliding
 * side panel with the entries of the chosen category. The presenter loads a day and calls back
 * through the view methods. Those callbacks fill the copied lists and panel, and the category
 * clicks reach showRightFrame. Record screens and dialogs report changes either as local
 * broadcasts or through presenter success callbacks. Both paths patch three things in place:
 * foodModelList, the day model's list at extendCategoryPos, and the category total at
 * categoryPosition. Category positions 0 to 5 are handled as food and anything above 5 as
 * exercise.
 */
package com.torravel.health.dietexercise.view.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torravel.health.R;
import com.torravel.health.base.view.fragment.BaseFragment;
import com.torravel.health.dietexercise.constant.DietExerciseConstant;
import com.torravel.health.dietexercise.model.DietExerciseDataModel;
import com.torravel.health.dietexercise.model.DietExerciseItemModel;
import com.torravel.health.dietexercise.model.FoodModel;
import com.torravel.health.dietexercise.presentation.DietExercisePresenter;
import com.torravel.health.dietexercise.presentation.impl.DietExercisePresenterImpl;
import com.torravel.health.dietexercise.view.activity.DietExerciseEncourageActivity;
import com.torravel.health.dietexercise.view.activity.FoodAddRecordActivity;
import com.torravel.health.dietexercise.view.activity.FoodFirstQueryActivity;
import com.torravel.health.dietexercise.view.activity.FoodQuickAddActivity;
import com.torravel.health.dietexercise.view.activity.SportFirstQueryActivity;
import com.torravel.health.dietexercise.view.activity.SportManagerActivity;
import com.torravel.health.dietexercise.view.adapter.DietExerciseCategoryAdapter;
import com.torravel.health.dietexercise.view.adapter.DietExerciseFoodModelAdapter;
import com.torravel.health.dietexercise.view.behavior.DietExerciseInputView;
import com.torravel.health.dietexercise.widget.FoodCaloryShow;
import com.torravel.health.dietexercise.widget.dialog.FoodQuickAddFoodDialog;
import com.torravel.health.domain.base.http.AjaxParams;
import com.torravel.health.domain.other.date.DateUtils;
import com.torravel.health.other.toast.ToastMaker;
import com.torravel.health.other.ui.UIUtils;
import com.torravel.health.other.widget.custombtntextview.SolidBgBtnTextView;
import com.torravel.health.other.widget.recyclerview.layoutmanager.ExtendLinearLayoutManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class DietExerciseInputFragment extends BaseFragment implements DietExerciseInputView {

    @BindView(R.id.prevBtn)
    ImageView prevBtn;
    @BindView(R.id.nextBtn)
    ImageView nextBtn;
    @BindView(com.dravanex.tian.R.id.logoutBtn)
    SolidBgBtnTextView encourageBtn;
    @BindView(R.id.dateTitle)
    TextView dateTitle;
    @BindView(R.id.categoryList)
    RecyclerView categoryList;
    @BindView(R.id.detailList)
    RecyclerView detailLv;
    @BindView(R.id.caloryShow)
    FoodCaloryShow caloryShow;
    @BindView(R.id.leftTv)
    TextView leftTv;
    @BindView(R.id.rightTv)
    TextView rightTv;
    @BindView(R.id.foodIv)
    ImageView foodIv;
    @BindView(R.id.checkFoodBankBtn)
    TextView checkFoodBankBtn;
    @BindView(R.id.baseUnitTv)
    TextView baseUnitTv;
    @BindView(R.id.intakeUnitTv)
    TextView intakeUnitTv;
    @BindView(R.id.consumeUnitTv)
    TextView consumeUnitTv;
    @BindView(R.id.baseTv)
    TextView baseTv;
    @BindView(R.id.intakeTv)
    TextView intakeTv;
    @BindView(R.id.consumeTv)
    TextView consumeTv;
    @BindView(R.id.categoryEndBtn)
    ImageView categoryRightBtn;
    @BindView(R.id.rightFrame)
    FrameLayout rightFrame;
    @BindView(R.id.scroll)
    ScrollView scroll;

    private DietExerciseDataModel model;//总model
    DietExercisePresenter presenter = new DietExercisePresenterImpl();
    /**
     * A copy of the presenter's categories; their calory totals are edited in place here and
     * pushed back to the adapter after each change.
     */
    private final List<DietExerciseItemModel> categoryItemModelList = new ArrayList<>();
    /**
     * Entries of the category whose panel is open; recordPosition indexes into this list.
     */
    private final List<FoodModel> foodModelList = new ArrayList<>();

    /**
     * Built in initData; initThemeColor and showCategoryList call into it, so they depend on
     * initData having run first.
     */
    private DietExerciseCategoryAdapter categoryAdapter;
    private DietExerciseFoodModelAdapter foodDetailAdapter = new DietExerciseFoodModelAdapter();

    private int categoryPosition;//当前点击的

    private int extendCategoryPos;//原来展开的位置
    private Date requestDate;//需要request的日期
    private int recordPosition;//当前被记录的位置


    //广播接收
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            //1添加成功
            if (action.equals(DietExerciseConstant.ACTION_FOOD_RECORD)) {
                //添加部分的model
                FoodModel secondModel = intent.getParcelableExtra(DietExerciseConstant.KEY_BACK_FOOD_SECOND_MODEL);
                foodModelList.add(secondModel);
                foodDetailAdapter.foodModelList(foodModelList);
                model.totalCategoryModelList.get(extendCategoryPos).clear();
                model.totalCategoryModelList.get(extendCategoryPos).addAll(foodModelList);

                //总的food int改变
                categoryItemModelList.get(categoryPosition).calory = categoryItemModelList.get(categoryPosition).calory + secondModel.recordCal;
                categoryAdapter.itemModelList(categoryItemModelList);

            }
            //2删除成功
            else if (action.equals(DietExerciseConstant.ACTION_DELETE_FOOD_RECORD)) {
                // The calorie is subtracted before the remove below, because it reads the entry
                // that is about to go.
                categoryItemModelList.get(categoryPosition).calory = categoryItemModelList.get(categoryPosition).calory - foodModelList.get(recordPosition).recordCal;
                categoryAdapter.itemModelList(categoryItemModelList);

                foodModelList.remove(recordPosition);
                foodDetailAdapter.foodModelList(foodModelList);
                model.totalCategoryModelList.get(extendCategoryPos).clear();
                model.totalCategoryModelList.get(extendCategoryPos).addAll(foodModelList);

            }
            //3更新成功
            else if (action.equals(DietExerciseConstant.ACTION_UPDATE_FOOD_RECORD)) {
                //先减去原来
                categoryItemModelList.get(categoryPosition).calory = categoryItemModelList.get(categoryPosition).calory - foodModelList.get(recordPosition).recordCal;
                FoodModel updateModel = intent.getParcelableExtra(DietExerciseConstant.KEY_BACK_FOOD_SECOND_MODEL_UPDATE);
                foodModelList.remove(recordPosition);
                foodModelList.add(recordPosition, updateModel);
                foodDetailAdapter.foodModelList(foodModelList);
                model.totalCategoryModelList.get(extendCategoryPos).clear();
                model.totalCategoryModelList.get(extendCategoryPos).addAll(foodModelList);
                //重新加上去
                categoryItemModelList.get(categoryPosition).calory = categoryItemModelList.get(categoryPosition).calory + updateModel.recordCal;
                categoryAdapter.itemModelList(categoryItemModelList);
            }
            //4快速添加食物共同回调
            else if (action.equals(DietExerciseConstant.ACTION_ADD_QUICK_FOOD_LIST)) {
                // With no categories loaded yet, there is no total to add to, so the list is
                // dropped.
                if (categoryItemModelList.size() == 0) return;
                List<FoodModel> addQuickList = intent.getParcelableArrayListExtra(DietExerciseConstant.KEY_BACK_ADD_QUICK_FOOD_LIST);
                foodModelList.addAll(addQuickList);
                foodDetailAdapter.foodModelList(foodModelList);
                model.totalCategoryModelList.get(extendCategoryPos).clear();
                model.totalCategoryModelList.get(extendCategoryPos).addAll(foodModelList);


                for (FoodModel m : addQuickList) {
                    categoryItemModelList.get(categoryPosition).calory = categoryItemModelList.get(categoryPosition).calory + m.recordCal;
                }

                categoryAdapter.itemModelList(categoryItemModelList);
            }
        }
    };

    /**
     * Gives the Y offset of the category marker button. Exercise rows (position above 5) get the
     * 34 dp head offset doubled. Example in dp before conversion: position 2 gives 45*2 - 5 + 34 =
     * 119, and position 6 gives 45*6 - 5 + 68 = 333.
     */
    private float getRightPos(int catePos) {
        float firstRBtnPos = UIUtils.dpToPx(34);
        if (catePos > 5) {
            firstRBtnPos *= 2;
        }
        float each = UIUtils.dpToPx(45);
        float pad = UIUtils.dpToPx(5);
        pad = -pad;
        return each * catePos + pad + firstRBtnPos;
    }

    @Override
    protected int getResId() {
        return R.layout.diet_exercise_input_fragment;
    }

    @Override
    protected void initData() {

        categoryList.setLayoutManager(new ExtendLinearLayoutManager(getCtx()));
        detailLv.setLayoutManager(new ExtendLinearLayoutManager(getCtx()));
        categoryAdapter = new DietExerciseCategoryAdapter();
        presenter.setView(this);
        //消息
        IntentFilter filter = new IntentFilter();
        //添加
        filter.addAction(DietExerciseConstant.ACTION_FOOD_RECORD);
        //删除
        filter.addAction(DietExerciseConstant.ACTION_DELETE_FOOD_RECORD);
        //更新成功
        filter.addAction(DietExerciseConstant.ACTION_UPDATE_FOOD_RECORD);
        //添加食物列表成功
        filter.addAction(DietExerciseConstant.ACTION_ADD_QUICK_FOOD_LIST);
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(broadcastReceiver, filter);

        //是第一次，今天
        if (requestDate == null) {
            requestDate = DateUtils.getCurrentDate();
        }
        // A null second argument is the plain load of the given date; the next and previous
        // buttons pass 1 and 0 instead.
        presenter.initData(requestDate, null);
        caloryShow.initData(0, 0, 0);

    }

    @Override
    protected void initThemeColor() {
        prevBtn.setBackgroundColor(themeColor);
        nextBtn.setBackgroundColor(themeColor);
        dateTitle.setTextColor(themeColor);
        categoryAdapter.themeColor(themeColor);
        encourageBtn.setSolidColorTextColor(getResources().getColor(R.color.button_red), Color.WHITE, UIUtils.dpToPx(5));

    }


    @OnClick(R.id.categoryEndBtn)
    public void onCategoryRightClicked() {
        slideRight();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in initData, so no broadcast reaches the fragment after it is
        // destroyed.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(broadcastReceiver);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String error) {

    }

    @Override
    public void showRetry() {

    }

    @Override
    public void hideRetry() {

    }

    /** The panel of an exercise category opens the day's sport records for managing. */
    @OnClick(R.id.rightFrame)
    public void onRightFrameClicked() {
        if (model != null && categoryPosition > 5) {
            startActivity(new Intent(getCtx(), SportManagerActivity.class).putExtra(SportManagerActivity.KEY_RECORD_ID, model.perDayRecordId)
                    .putExtra(SportManagerActivity.KEY_DATE, DateUtils.dateToString(model.curDate)));
        }
    }

    @OnClick(com.dravanex.tian.R.id.logoutBtn)
    public void onEncourageClicked() {
        if (model == null) return;
        //今天
        if (requestDate.getTime() == DateUtils.getCurrentDate().getTime()) {
            int remainCal = model.baseCalorie - model.totalIntakeCalorie + model.totalConsumeCalorie;
            startActivity(DietExerciseEncourageActivity.getCallIntent(getCtx(), remainCal, model.weight));
        }
    }

    @OnClick(R.id.nextBtn)
    public void onNextClicked() {
        if (model == null) return;
        //最后一天
        if (model.curDate.getTime() == DateUtils.getCurrentDate().getTime()) {
            ToastMaker.show(getCtx(), "没数据了，点前一天看看");
            return;
        }
        if (rightFrame.getVisibility() == View.VISIBLE) {
            rightFrame.setVisibility(View.GONE);
        }

        presenter.initData(model.curDate, 1);
    }

    @OnClick(R.id.prevBtn)
    public void onPrevClicked() {
        if (model == null) return;
        if (model.curDate.getTime() <= model.firstDate.getTime()) {//小于等于第一天
            ToastMaker.show(getCtx(), "没数据了，点后一天看看");
            return;
        }
        if (rightFrame.getVisibility() == View.VISIBLE) {
            rightFrame.setVisibility(View.GONE);
        }

        presenter.initData(model.curDate, 0);
    }

    @OnClick(R.id.checkFoodBankBtn)
    public void onQuickAddClicked() {
        //运动
        if (categoryPosition > 5) {
            startActivity(SportFirstQueryActivity.getCallIntent(getCtx(), categoryPosition, model.weight, DietExerciseConstant.FROM_DIET_EXERCISE_FRAGMENT));
        }
        //食物
        else {
            startActivity(FoodFirstQueryActivity.getCallIntent(getCtx(), categoryPosition, DietExerciseConstant.FROM_DIET_EXERCISE_FRAGMENT));
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        if (model != null) presenter.initData(model.curDate, null); // back on the diary after a record changed, or a quick edit: the day's totals again
    }

    @Override
    public void showCategoryList(List<DietExerciseItemModel> exerciseItemModelList) {
        //数据
        categoryItemModelList.clear();
        categoryItemModelList.addAll(exerciseItemModelList);
        categoryAdapter.itemModelList(exerciseItemModelList);
        categoryAdapter.setItemClickListener(presenter);
        categoryList.setAdapter(categoryAdapter);
        if (rightFrame.getVisibility() == View.VISIBLE) showFoodDetailList(model.totalCategoryModelList.get(extendCategoryPos)); // the open panel: its category of the day loaded
    }

    @Override
    public void showDietExerciseData(DietExerciseDataModel model) {
        this.model = model;
    }



    @Override
    public void showFoodDetailList(List<FoodModel> foodModelList) {
        //加入当前foodModel list
        this.foodModelList.clear();
        this.foodModelList.addAll(foodModelList);
        foodDetailAdapter.foodModelList(this.foodModelList);
        detailLv.setAdapter(foodDetailAdapter);

        foodDetailAdapter.listener(new DietExerciseFoodModelAdapter.RecordFoodDetailListener() {
            @Override
            public void onClickHandAdd() {
                startActivity(FoodQuickAddActivity.getCallIntent(getCtx(), categoryPosition));
            }

            @Override
            public void onClickQuickRecordFood(final int pos) {
                // Drops a tap whose index is past the end of the current list.
                if (pos >= DietExerciseInputFragment.this.foodModelList.size()) return;
                // Kept so deleteQuickAddSuccess removes the same entry the dialog was opened for.
                recordPosition = pos;
                final FoodModel tappedFoodModel = DietExerciseInputFragment.this.foodModelList.get(recordPosition);
                FoodQuickAddFoodDialog dialog = new FoodQuickAddFoodDialog.Builder().showDeleteIv(true).foodModel(tappedFoodModel).foodQuickAddListener(new FoodQuickAddFoodDialog.FoodQuickAddListener() {
                    @Override
                    public void onClickSureBtn(String foodName, int calory) {
                        // The tapped entry is edited in place before the server call, so
                        // updateQuickAddFoodSuccess can rebuild the total from foodModelList.
                        tappedFoodModel.name = foodName;
                        tappedFoodModel.recordCal = calory;
                        //修改食物
                        if (categoryPosition < 6) {
                            presenter.updateQuickAddFood(tappedFoodModel, true);
                        }
                        //修改运动
                        else {
                            AjaxParams params = tappedFoodModel.transformDietExerQuickAddSport(categoryPosition);
                            presenter.updateQuickAddSport(params);
                        }
                    }

                    @Override
                    public void onDelete() {
                        presenter.deleteQuickAddFood(tappedFoodModel.recordId, categoryPosition);
                    }
                }).setContext(getCtx()).build();
                dialog.show();
            }

            @Override
            public void onClickRecordFood(int pos) {
                // Remembered for the delete or update broadcast that FoodAddRecordActivity may
                // send back.
                recordPosition = pos;
                startActivity(FoodAddRecordActivity.getCallIntent(getCtx(), DietExerciseInputFragment.this.foodModelList.get(pos), model.weight, DietExerciseConstant.FROM_DIET_EXERCISE_FRAGMENT));

            }
        });
    }

    @Override
    public void showKcalProgressPart(int recommend, int intake, int exercise) {
        caloryShow.initData(recommend, intake, exercise);
        baseTv.setText(recommend + "");
        intakeTv.setText(intake + "");
        consumeTv.setText(exercise + "");
    }

    @Override
    public void showLeftRightFoodIV(String leftSt, String rightSt, int foodResId) {
        leftTv.setText(leftSt);
        rightTv.setText(rightSt);
        //颜色
        rightTv.setTextColor(caloryShow.getProgressColor());
        // A resource id of 0 leaves the previous image in place.
        if (foodResId != 0) {
            foodIv.setImageResource(foodResId);
        }
    }

    @Override
    public void showPreNextEncourageBtn(boolean prevBtnEnable, boolean nextBtnEnable, boolean encourageBtnEnable, String dateSt) {
        prevBtn.setBackgroundColor(prevBtnEnable ? themeColor : getCtx().getResources().getColor(R.color.color_gray_666666));
        nextBtn.setBackgroundColor(nextBtnEnable ? themeColor : getCtx().getResources().getColor(R.color.color_gray_666666));
        encourageBtn.setEnabled(encourageBtnEnable);
        encourageBtn.setSolidColorTextColor(encourageBtnEnable ? getResources().getColor(R.color.button_red) : getResources().getColor(R.color.color_gray_666666), Color.WHITE, UIUtils.dpToPx(8));
        dateTitle.setText(dateSt);
    }

    @Override
    public void showRightFrame(int clickPosition) {
        this.categoryPosition = clickPosition;
        //==当前可见相同点击
        if (clickPosition == extendCategoryPos && rightFrame.getVisibility() == View.VISIBLE) {
            slideRight();
        }
        //不可见
        if (rightFrame.getVisibility() == View.GONE) {
            slideLeft();
        }
        extendCategoryPos = clickPosition;
        //不管显示不显示，都更新位置和右边标记
        categoryRightBtn.setY(getRightPos(clickPosition));
        if (clickPosition > 5) {
            checkFoodBankBtn.setText("查找运动库");
        } else {
            checkFoodBankBtn.setText("查找食物库");
        }
        getView().findViewById(R.id.sportManageTv).setVisibility(clickPosition > 5 ? View.VISIBLE : View.GONE); // a meal's panel opens no manager
    }

    @Override
    public void updateQuickAddFoodSuccess() {
        ToastMaker.show(getCtx(), "更新成功");
        //重新加总值
        int totalCal = 0;
        for (FoodModel foodModel : foodModelList) {
            totalCal += foodModel.recordCal;
        }
        categoryItemModelList.get(categoryPosition).calory = totalCal;
        categoryAdapter.itemModelList(categoryItemModelList);
        foodDetailAdapter.foodModelList(foodModelList);
        onResume();
    }

    @Override
    public void deleteQuickAddSuccess() {
        ToastMaker.show(getCtx(), "删除成功");
        categoryItemModelList.get(categoryPosition).calory = categoryItemModelList.get(categoryPosition).calory - foodModelList.get(recordPosition).recordCal;
        categoryAdapter.itemModelList(categoryItemModelList);
        foodModelList.remove(recordPosition);
        foodDetailAdapter.foodModelList(foodModelList);
        onResume();
    }

    /**
     * Loads the given day without changing requestDate, so onEncourageClicked still compares
     * against the first date.
     */
    public void setDate(Date date) {
        presenter.initData(date, null);
    }

    /**
     * 右边栏滑入显示
     */
    private void slideLeft() {
        // Made visible before the animation starts so the slide-in is drawn.
        rightFrame.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_left_in);
        rightFrame.startAnimation(animation);
    }

    /**
     * 右边栏滑出隐藏
     */
    private void slideRight() {
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_right_out);

        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                rightFrame.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        rightFrame.setAnimation(animation);
    }

}
