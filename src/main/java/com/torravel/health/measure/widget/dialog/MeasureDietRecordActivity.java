/*
 * Dialog-styled screen for recording one food entry against a day record: a name, a calorie count,
 * an optional photo and a category picked on a six-slot wheel. The launch intent supplies the
 * record id, the starting wheel index and a source type. When the source type is 4, the entry is
 * posted on QNBus as "coach_add_food" and the screen closes without saving. Otherwise it goes to
 * MeasureMasterPresenterImpl.addMultipleFoodList, whose success callback resets the form and posts
 * an "add" event. The photo is chosen through PhotoHandler and uploaded by ImageUploader, and
 * saving is blocked while an upload runs; the IMeasureMasterView overrides here are all empty.
 */
package com.torravel.health.measure.widget.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.torravel.health.R;
import com.torravel.health.base.QNBus;
import com.torravel.health.base.QNEvent;
import com.torravel.health.base.view.activity.BaseActivity;
import com.torravel.health.dietexercise.constant.DietExerciseConstant;
import com.torravel.health.dietexercise.model.FoodModel;
import com.torravel.health.dietexercise.view.activity.FoodFirstQueryActivity;
import com.torravel.health.dietexercise.view.activity.PictureManagerActivity;
import com.torravel.health.domain.other.log.LogUtils;
import com.torravel.health.measure.model.MeasureDiaryModel;
import com.torravel.health.measure.model.MeasurePlanModel;
import com.torravel.health.measure.model.MeasureSportOrDietRecordModel;
import com.torravel.health.measure.model.ReportData;
import com.torravel.health.measure.presentation.impl.AbstractMeasurePresenter;
import com.torravel.health.measure.presentation.impl.MeasureMasterPresenterImpl;
import com.torravel.health.measure.utils.MeasureWheelUtils;
import com.torravel.health.measure.view.behavior.IMeasureMasterView;
import com.torravel.health.measure.widget.WheelMenu;
import com.torravel.health.other.image.ImageUploader;
import com.torravel.health.other.image.PhotoHandler;
import com.torravel.health.other.image.SelectPhotoTaskAdapter;
import com.torravel.health.other.toast.ToastMaker;
import com.torravel.health.other.widget.imageview.CircleImageView;
import com.torravel.health.twentyoneplan.model.CalendarPlanItemClickedDataModel;

import java.util.List;

public class MeasureDietRecordActivity extends BaseActivity implements IMeasureMasterView {

    @BindView(R.id.cancelBtn)
    Button cancelBtn;
    @BindView(R.id.sureBtn)
    Button sureBtn;
    @BindView(R.id.nameEt)
    EditText nameEt;
    @BindView(R.id.kcalEt)
    EditText kcalEt;
    @BindView(R.id.pictureIv)
    CircleImageView pictureIv;

    @BindView(R.id.wheelView)
    WheelMenu wheelView;

    @BindView(R.id.pictureManageLy)
    ViewGroup pictureManageLy;

    private FoodModel foodModel;
    /**
     * Intent extra keys, shared by getCallIntent and initData.
     */
    private static String KEY_PEY_DAY_RECORD_ID = "key_pey_day_record_id";
    private static String KEY_CHOSE_INDEX = "key_chose_index";
    private static String KEY_FROM_TYPE = "key_from_type";
    /**
     * Day record the food is added to; 0 when the extra is missing.
     */
    private long recordId;
    /**
     * Wheel slot: updated by the wheel listener and read again from the wheel before saving.
     */
    private int choseIndex;
    private MeasureMasterPresenterImpl measurePresenter = new MeasureMasterPresenterImpl();
    private SelectPhotoTaskAdapter mAvatarSelectPhotoTaskAdapter;
    private PhotoHandler photoHandler;
    /**
     * Holds the upload state read on save (isUploading, the upload result and the full URL); it is
     * reset after each presenter submission.
     */
    private ImageUploader imageUploader = new ImageUploader("food-sport");

    /**
     * A value of 4 selects the path that posts the food as an event instead of saving it.
     */
    private int fromType = 0;


    public static Intent getCallIntent(Context context, long dayRecordId, int chosedIndex, int fromType) {
        Intent intent = new Intent(context, MeasureDietRecordActivity.class);
        intent.putExtra(KEY_PEY_DAY_RECORD_ID, dayRecordId);
        intent.putExtra(KEY_CHOSE_INDEX, chosedIndex);
        intent.putExtra(KEY_FROM_TYPE, fromType);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The dialog theme is applied before super.onCreate so the window is created with it.
        setTheme(R.style.dialogActivity);
        super.onCreate(savedInstanceState);

    }

    @Override
    protected int getResId() {
        return R.layout.measure_record_diet_activity;
    }

    @Override
    protected void initData() {
        measurePresenter.setView(this);
        recordId = getIntent().getLongExtra(KEY_PEY_DAY_RECORD_ID, 0);
        choseIndex = getIntent().getIntExtra(KEY_CHOSE_INDEX, 0);
        fromType = getIntent().getIntExtra(KEY_FROM_TYPE, 0);
        foodModel = new FoodModel();

        // For source type 4, the picture-management entry, which opens PictureManagerActivity for
        // recordId, is hidden.
        if (fromType == 4) {
            pictureManageLy.setVisibility(View.GONE);
        }


        // This local shadows the field and holds the position from MeasureWheelUtils. A position
        // of 6 is folded to 0 to match the six wheel slots, 0 to 5.
        int choseIndex = MeasureWheelUtils.wheelPosition();
        if (choseIndex == 6) {
            choseIndex = 0;
        }
        // Only an intent index of -1 falls back to that position. For example, -1 with
        // wheelPosition() returning 6 starts the wheel at 0, while an intent index of 3 is kept.
        if (this.choseIndex == -1) {
            this.choseIndex = choseIndex;
        }

        wheelView.setDefaultPosition(this.choseIndex);
        wheelView.setWheelImage(R.drawable.measure_wheel);

        wheelView.setDivCount(6);

        wheelView.setWheelChangeListener(new WheelMenu.WheelChangeListener() {
            @Override
            public void onSelectionChange(int position) {
                MeasureDietRecordActivity.this.choseIndex = position;
            }
        });

        photoHandler = new PhotoHandler(this);
        // When photo selection finishes, the chosen targetFile is uploaded; pictureIv is passed in
        // for the adapter to show the image.
        mAvatarSelectPhotoTaskAdapter = new SelectPhotoTaskAdapter.AvatarSelectTaskAdapter(getCtx(), pictureIv, imageUploader) {
            @Override
            public void onFinish() {
                super.onFinish();
                imageUploader.uploadImage(targetFile);
            }
        };
        //照片不需要显示为圆形
        mAvatarSelectPhotoTaskAdapter.setNeedRound(false);

        openInput(nameEt);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are forwarded to photoHandler so a taken or picked photo reaches the adapter;
        // super is not called.
        photoHandler.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R.id.cancelBtn)
    public void onClickCancelBtn() {
        finish();
        // The same enter and exit animation pair is used on every close of this screen.
        overridePendingTransition(R.anim.dialog_activity_enter_anim, R.anim.dialog_activity_exit_anim);
    }


    @OnClick(R.id.pictureManageLy)
    public void onClickDietManage() {
        //进入饮食管理
        LogUtils.log("hr", "进入饮食管理界面");
        getCtx()
                .startActivity(PictureManagerActivity.Companion.getCallIntent(getCtx(), recordId));
    }

    @OnClick(R.id.pictureIv)
    public void onClickPicture() {
        //弹出照片选择框
        LogUtils.log("hr", "弹出拍照、选择本地图片的对话框");
        photoHandler.beginSelectPhoto(mAvatarSelectPhotoTaskAdapter);
    }

    /**
     * Opens food search with the current wheel slot; source type 4 passes the coach-plan origin,
     * and any other type passes the user origin.
     */
    @OnClick(R.id.searchFoodBankTv)
    public void onClickSearchFoodBank() {
        //跳到query界面
        startActivity(FoodFirstQueryActivity.getCallIntent(getCtx(), this.choseIndex,
                fromType == 4 ? DietExerciseConstant.FROM_COACH_MAKE_PLAN_FOR_USER : DietExerciseConstant.FROM_USER_EXECUTE_PLAN_OR_MEASURE_FRAGMENT));
    }


    @OnClick(R.id.sureBtn)
    public void onClickSureBtn() {
        // Checks run in this order: name, calories, numeric parse, then upload. Each failure shows
        // a toast and keeps the form.
        if (nameEt.getText().toString().isEmpty()) {
            ToastMaker.show(getCtx(), "您还没有输入名称");
            return;
        }
        if (kcalEt.getText().toString().isEmpty()) {
            ToastMaker.show(getCtx(), "您还没有输入热量");
            return;
        }
        int kcal;
        try {
            // Calories must be a whole number that fits an int, so "120.5" or an over-long value
            // is rejected.
            kcal = Integer.parseInt(kcalEt.getText().toString());
        } catch (NumberFormatException e) {
            ToastMaker.show(getCtx(), "热量数值无效");
            return;
        }
        //图片若在上传就提示等上传成功
        if (imageUploader.isUploading()) {
            ToastMaker.show(getCtx(), "图片还没上传成功");
            return;
        }

        // The wheel's current selection is read again so the saved category matches what is shown.
        choseIndex = wheelView.getSelectedPosition();

        foodModel.category = choseIndex;
        foodModel.name = nameEt.getText().toString();
        // The typed amount is used as both the per-unit and the recorded calories.
        foodModel.perCalorie = kcal;
        foodModel.recordCal = kcal;


        // Captured before imageUploader.reset() below, so the success callback still has the URL
        // after the uploader is cleared.
        final String fullUrl = imageUploader.getFullUrl();

        // 教练为用户制定计划：通过事件回传饮食，不提交记录
        if (fromType == 4) {
            // On this path the full URL becomes localImage and the upload result becomes
            // remoteImage; on the save path the upload result goes to localImage instead.
            foodModel.localImage = fullUrl;
            foodModel.remoteImage = imageUploader.getUploadResult();
            //发送事件
            QNEvent<FoodModel> qnEvent = new QNEvent<FoodModel>("coach_add_food", foodModel);
            QNBus.INSTANCE.post(qnEvent);
            finish();
            overridePendingTransition(R.anim.dialog_activity_enter_anim, R.anim.dialog_activity_exit_anim);
            return;
        }

        foodModel.localImage = imageUploader.getUploadResult();

        // The listener is set before the request so the success callback reaches this screen. It
        // relabels the buttons to exit and continue, clears the form and restores the placeholder
        // picture.
        measurePresenter.setRecordListener(new AbstractMeasurePresenter.MeasureRecordListener() {
            @Override
            public void recordSuccess(FoodModel successFoodModel) {
                ToastMaker.show(MeasureDietRecordActivity.this.getContext(), "记录成功");
                cancelBtn.setText("退出");
                sureBtn.setText("继续记录");
                nameEt.setText("");
                kcalEt.setText("");
                pictureIv.setImageResource(R.drawable.take_picture_image);
                // The saved model's localImage is replaced with the full URL before it is turned
                // into food data and posted as "add".
                successFoodModel.localImage = fullUrl;
                //在测量界面记录后发送
                QNEvent qnEvent = new QNEvent<>("add", successFoodModel.toFoodData());
                QNBus.INSTANCE.post(qnEvent);

            }
        });
        measurePresenter.addMultipleFoodList(foodModel, recordId, 0);


        // Fields and the uploader are cleared as soon as the request is sent, before any callback
        // arrives.
        nameEt.setText("");
        kcalEt.setText("");
        imageUploader.reset();

    }

    @Override
    protected void initThemeColor() {

    }

    @Override
    public void rendPerDayRecordIdBaBack(int perDayRecordForId, int intakeCal, int consumeCal) {

    }


    @Override
    public void recordSportSuccessBack(List<FoodModel> foodModelList) {

    }


    @Override
    public void resetWristViewPage(boolean animate) {

    }



    @Override
    public void getGoalSteps(int goalSteps) {

    }

    @Override
    public void showIndicator(ReportData reportData) {

    }

    @Override
    public void getTotalCalDayRecordId(int dayRecordId, int needCal, int needCon) {

    }

    @Override
    public void hideTwentyOnePlan() {

    }

    @Override
    public void showPlan(MeasurePlanModel measurePlanModel) {

    }

    @Override
    public void showDietRecord(MeasureSportOrDietRecordModel measureSportOrDietRecordModel) {

    }

    @Override
    public void showSportRecord(MeasureSportOrDietRecordModel measureSportOrDietRecordModel) {

    }

    @Override
    public void onWeightUnitChange() {

    }

    @Override
    public void initCurUserData() {

    }

    @Override
    public void showDiary(MeasureDiaryModel measureDiaryModel) {

    }

    @Override
    public void recordFoodSuccessBack(List<FoodModel> foodModelList) {

    }



    @Override
    public void onClickTodaySuccess(CalendarPlanItemClickedDataModel model) {

    }

    @Override
    public void onGoalChange() {

    }
}
