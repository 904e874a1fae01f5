/*
 * Lists saved quick-add entries, either foods or sports depending on the launch extra. The user
 * can create or edit an entry in a dialog, upload one, delete the chosen ones, or add the chosen
 * ones to today's record. The presenter does the storage and network work and reports back through
 * showFoodModelList, updateFoodSuccess, addFoodListSuccess and deleteFoodListSuccess.
 * foodModelList, itemPosition, type and updateFood are shared state between the click handlers,
 * the dialog callback, those replies and the upload broadcast receiver. onResume reloads the list
 * from local storage each time the screen returns.
 */
package com.torravel.health.dietexercise.view.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Parcelable;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonArray;

import com.torravel.health.R;
import com.torravel.health.base.view.activity.BaseActivity;
import com.torravel.health.dietexercise.constant.DietExerciseConstant;
import com.torravel.health.dietexercise.constant.FoodQueryConstant;
import com.torravel.health.dietexercise.model.FoodModel;
import com.torravel.health.dietexercise.presentation.FoodQuickAddPresenter;
import com.torravel.health.dietexercise.presentation.impl.FoodQuickAddPresenterImpl;
import com.torravel.health.dietexercise.view.adapter.FoodQuickAddAdapter;
import com.torravel.health.dietexercise.view.behavior.FoodQuickAddView;
import com.torravel.health.dietexercise.widget.dialog.FoodQuickAddFoodDialog;
import com.torravel.health.domain.base.http.AjaxParams;
import com.torravel.health.domain.food.constant.FoodConstant;
import com.torravel.health.domain.other.date.DateUtils;
import com.torravel.health.domain.other.sp.SpHelper;
import com.torravel.health.domain.other.string.StringUtils;
import com.torravel.health.other.toast.ToastMaker;
import com.torravel.health.other.ui.UIUtils;
import com.torravel.health.other.widget.custombtntextview.SolidBgBtnTextView;
import com.torravel.health.other.widget.dialog.BaseDialog;
import com.torravel.health.other.widget.dialog.MessageDialog;

import java.util.ArrayList;
import java.util.List;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class FoodQuickAddActivity extends BaseActivity implements FoodQuickAddView {

    @BindView(R.id.addRecordIv)
    ImageView addRecordIv;

    @BindView(R.id.foodLv)
    RecyclerView foodLv;
    @BindView(R.id.deleteBtn)
    SolidBgBtnTextView deleteBtn;
    @BindView(R.id.addBtn)
    SolidBgBtnTextView addBtn;

    private FoodQuickAddAdapter addAdapter;

    FoodQuickAddPresenter presenter = new FoodQuickAddPresenterImpl();

    /**
     * foodModelList is the list on screen and is replaced on each showFoodModelList and onResume.
     * addFoodList holds the entries chosen at commit until addFoodListSuccess gives them their
     * record ids.
     */
    private List<FoodModel> foodModelList, addFoodList;

    /**
     * The entry the dialog created or edited. updateFoodSuccess reads it, so it must stay set
     * until the presenter replies.
     */
    private FoodModel updateFood;

    SpHelper spHelper = SpHelper.getInstance();

    private int type; //0为新增快速加入，1为修改快速加入
    private int foodOrSport; //0为食物，1为运动
    /**
     * Also read by the dialog, updateFoodSuccess and the upload broadcast receiver, so it must
     * point at the entry last clicked.
     */
    private int itemPosition; //食物修改的时候传该food


    /**
     * The position decides both the kind and the request params: initData treats values above 5 as
     * sport, so 6 means sport and 0 means food.
     */
    public static Intent getCallIntent(Context context, int categoryPosition) {
        Intent i = new Intent(context, FoodQuickAddActivity.class);
        i.putExtra("key_food_or_sport", categoryPosition);
        return i;
    }

    private int categoryPosition;

    /**
     * Returns true only when there is an active network that reports isConnected and a CONNECTED
     * state. A null manager or no active network gives false.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        } else {
            // 获取NetworkInfo对象
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

            if (networkInfo != null && networkInfo.isConnected()) {
                if (networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                    return true;
                }
            }
            return false;
        }
    }


    @Override
    protected int getResId() {
        return R.layout.food_quick_add_fragment;
    }

    private void showQuickAddDialog() {
        FoodQuickAddFoodDialog.Builder foodAddDialog = (FoodQuickAddFoodDialog.Builder) new FoodQuickAddFoodDialog.Builder()
                .showDeleteIv(false)
                .foodQuickAddListener(new FoodQuickAddFoodDialog.FoodQuickAddListener() {
                    @Override
                    public void onClickSureBtn(String name, int recordCal) {
                        // In update mode this is the list's own object, so name and recordCal
                        // change in the list at once, even if the request is never sent.
                        if (type == UPDATE_FOOD) {
                            updateFood = foodModelList.get(itemPosition);
                        } else {
                            updateFood = new FoodModel();
                        }
                        updateFood.name = name;
                        updateFood.recordCal = recordCal;

                        // When offline only a toast is shown and no request goes out.
                        if (isNetworkAvailable(getCtx())) {
                            // foodOrSport tells the presenter which kind of entry is being saved,
                            // while categoryPosition goes into the params.
                            AjaxParams ajaxParams = updateFood.transformUpdateQuickAdd(updateFood, categoryPosition);
                            presenter.updateFood(ajaxParams, foodOrSport);
                        } else {
                            ToastMaker.show(getCtx(), "网络不给力，请检查网络设置");
                        }
                    }

                    @Override
                    public void onDelete() {

                    }
                }).setContext(getCtx());
        // Add mode opens an empty dialog; update mode pre-fills it with the entry at itemPosition.
        if (type == ADD_FOOD) {
            foodAddDialog.build().show();
        } else {
            foodAddDialog.foodModel(foodModelList.get(itemPosition)).build().show();
        }

    }

    @Override
    protected void initData() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(FoodConstant.ACTION_UPLOAD_FOOD_OR_SPORT_SUCCESS);
        // Registered here and unregistered in onDestroy, matching the activity's lifetime.
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver, intentFilter);

        foodLv.setLayoutManager(new LinearLayoutManager(this));
        addAdapter = new FoodQuickAddAdapter();
        foodLv.setAdapter(addAdapter);

        categoryPosition = getIntent().getIntExtra("key_food_or_sport", 0);
        // Example: an extra of 7 gives REQUEST_SPORT, and an extra of 3 or a missing extra (0)
        // gives REQUEST_FOOD.
        foodOrSport = categoryPosition > 5 ? FoodConstant.REQUEST_SPORT : FoodConstant.REQUEST_FOOD;

        // The view is set before the first request so the presenter's reply can reach
        // showFoodModelList.
        presenter.setView(this);
        presenter.initData(foodOrSport, 1);


    }

    @Override
    public void showFoodModelList(final List<FoodModel> foodModelList) {
        this.foodModelList = foodModelList;
        addAdapter.foodModelList(foodModelList);
        // A new listener is set on every call, and each one reads the activity's current fields.
        addAdapter.listener(new FoodQuickAddAdapter.QuickAddListener() {
            @Override
            public void onClickUpdate(int position) {
                // Mode and position are stored before the dialog opens, because its confirm
                // callback reads them later.
                type = UPDATE_FOOD;
                itemPosition = position;
                showQuickAddDialog();
            }

            @Override
            public void onClickUpload(int position) {
                List<FoodModel> foodModelList = FoodQuickAddActivity.this.foodModelList; // the list shown, which onResume reads again
                if (foodModelList == null || foodModelList.isEmpty()) {
                    return;
                }
                itemPosition = position;

                // Clamps the position into range. With 3 entries, a position of 5 becomes 2 and -1
                // becomes 0.
                if (itemPosition >= foodModelList.size()) {
                    itemPosition = foodModelList.size() - 1;
                }

                if (itemPosition < 0) {
                    itemPosition = 0;
                }

                FoodModel tempFoodModel = foodModelList.get(itemPosition);
                // Entries already uploaded only have their status queried, with the long recordId
                // narrowed to int. All others open the upload screen that matches their foodType.
                if (tempFoodModel.upLoadStatus == FoodConstant.UPLOAD_STATUS_SUCCESS) {
                    presenter.getUploadFoodStatus((int) tempFoodModel.recordId, tempFoodModel.foodType);
                } else {
                    if (tempFoodModel.foodType == FoodQueryConstant.FOOD_TYPE_SPORT) {
                        startActivity(SportUploadActivity.getCallIntent(getCtx(), tempFoodModel));
                    } else {
                        startActivity(FoodQuickAddNewFoodActivity.getCallIntent(getCtx(), tempFoodModel));
                    }
                }
            }
        });
    }

    @Override
    protected void initThemeColor() {
        getTitleBar().setCaptionText("快速添加").initThemeColor(getThemeColor());
        deleteBtn.setStrokeColorTextColor(getResources().getColor(R.color.color_gray_b3b3b3), getThemeColor(), UIUtils.dpToPx(20f));
        addBtn.setSolidColorTextColor(getThemeColor(), Color.WHITE, UIUtils.dpToPx(20f));
    }

    @OnClick(R.id.addRecordIv)
    public void onAddRecordClick() {
        type = ADD_FOOD;
        showQuickAddDialog();
    }

    @OnClick(R.id.addBtn)
    public void onAddRecordCommitClick() {

        addFoodList = addAdapter.getChoseFoodList();
        // Stops with a toast when nothing is chosen, so no empty request is sent.
        if (addFoodList.size() == 0) {
            ToastMaker.show(this, "您还没有选中要添加的记录");
            return;
        }
        String execDate = DateUtils.dateToString(DateUtils.getCurrentDate());
        // Today's record id is kept in shared preferences under the key plus the date string. It
        // is 0 when none has been stored.
        long id = spHelper.getLong(DietExerciseConstant.KEY_PER_DAY_RECORD_ID + execDate, 0L);
        AjaxParams ajaxParams = FoodQueryConstant.transformFoodAddQuickFood(addFoodList, categoryPosition, id);
        presenter.addMultipleFoodList(ajaxParams, categoryPosition);
    }

    @Override
    public void addFoodListSuccess(JsonArray dataIdAry) {
        ToastMaker.show(this, "添加成功");
        // Handed on as the day's records: each chosen entry takes its new record's id.
        for (int i = 0; i < addFoodList.size(); i++) {
            addFoodList.get(i).recordId = dataIdAry.get(i).getAsLong();
        }
        // The filled-in entries are broadcast locally under ACTION_ADD_QUICK_FOOD_LIST before the
        // screen closes.
        Intent intent = new Intent(DietExerciseConstant.ACTION_ADD_QUICK_FOOD_LIST);
        intent.putParcelableArrayListExtra(DietExerciseConstant.KEY_BACK_ADD_QUICK_FOOD_LIST, (ArrayList<? extends Parcelable>) addFoodList);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        finish();
    }

    @OnClick(R.id.deleteBtn)
    public void onAddRecordDeleteClick() {
        final String choseFoodListString = addAdapter.getChoseFoodListString();
        // An empty selection string means nothing is chosen. Otherwise deletion waits for the user
        // to confirm.
        if (StringUtils.isEmpty(choseFoodListString)) {
            ToastMaker.show(this, "您还没有选中需要删除的记录");
        } else {
            new MessageDialog.Builder().setMessage("您确定要删除该记录吗?").setContext(this).setDialogButtonClickListener(new BaseDialog.DefaultDialogButtonClickListener() {
                @Override
                public void onConfirmClick() {
                    presenter.deleteMultipleFood(choseFoodListString);
                }
            }).build().show();
        }
    }

    @Override
    public void deleteFoodListSuccess() {
        // The chosen list is read before deleteChoseListFood runs, so the same entries are removed
        // from local storage and then from the adapter.
        List<FoodModel> foodModels = addAdapter.getChoseFoodList();
        presenter.deleteFoodListFromBase(foodModels);
        addAdapter.deleteChoseListFood();
    }


    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Marks the last clicked entry as uploaded, takes its type from the extra (0 when
            // missing) and redraws just that row.
            if (action.equals(FoodConstant.ACTION_UPLOAD_FOOD_OR_SPORT_SUCCESS)) {
                int foodType = intent.getIntExtra(FoodConstant.KEY_UPLOAD_FOOD_TYPE, 0);
                foodModelList.get(itemPosition).upLoadStatus = FoodConstant.UPLOAD_STATUS_SUCCESS;
                foodModelList.get(itemPosition).foodType = foodType;
                addAdapter.notifyItemChanged(itemPosition);
            }
        }
    };

    @Override
    public void updateFoodSuccess(long id) {
        // On add, the server id becomes both recordId and quickAddId, and foodType follows the
        // screen: 2 for sport, 0 for food. The new item is also saved locally. On edit, the stored
        // row (keyed by the entry's own recordId) is updated and the entry replaced at the same
        // position.
        if (type == ADD_FOOD) {
            ToastMaker.show(this, "添加成功");
            updateFood.recordId = id;
            updateFood.quickAddId = id;
            if (foodOrSport == FoodConstant.REQUEST_SPORT) {
                updateFood.foodType = FoodQueryConstant.FOOD_TYPE_SPORT;
            } else {
                updateFood.foodType = FoodQueryConstant.FOOD_TYPE_FOOD;
            }
            foodModelList.add(updateFood);
            presenter.putFoodToBase(updateFood);
            addAdapter.foodModelList(foodModelList);
        } else {
            ToastMaker.show(this, "更新成功");
            presenter.updateFoodFromDataBase(updateFood);
            // Removing and then inserting at the same index keeps the list order. In update mode
            // updateFood is already that element.
            foodModelList.remove(itemPosition);
            foodModelList.add(itemPosition, updateFood);
            addAdapter.foodModelList(foodModelList);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Replaces the list with the locally stored entries of the current kind, so edits and
        // uploads made in other screens show on return.
        foodModelList = presenter.getAllBaseFoodList(foodOrSport == FoodConstant.REQUEST_SPORT ? FoodQueryConstant.FOOD_TYPE_SPORT : FoodQueryConstant.FOOD_TYPE_FOOD);
        addAdapter.foodModelList(foodModelList);
        addAdapter.notifyDataSetChanged();
    }
}
