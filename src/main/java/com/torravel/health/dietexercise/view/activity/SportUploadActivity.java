/*
 * Edits one sport draft held in a single FoodModel. The model arrives in the intent and goes to
 * the presenter in initData, and rendView replaces it with whatever model it is given. Every
 * button first copies the text fields into the model through saveSport. Save then writes the model
 * to the local database and closes. Upload waits until no picture upload is in flight and then
 * hands the model to the presenter. The picture path enters the model only after the uploader
 * reports success.
 */
package com.torravel.health.dietexercise.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.torravel.health.R;
import com.torravel.health.base.DefaultSubscriber;
import com.torravel.health.base.view.activity.BaseActivity;
import com.torravel.health.databinding.SportUploadSportFragmentBinding;
import com.torravel.health.dietexercise.model.FoodCategoryDataModel;
import com.torravel.health.dietexercise.model.FoodModel;
import com.torravel.health.dietexercise.presentation.impl.SportUploadPresenterImpl;
import com.torravel.health.dietexercise.view.behavior.SportUploadView;
import com.torravel.health.domain.food.constant.FoodConstant;
import com.torravel.health.domain.other.string.StringUtils;
import com.torravel.health.other.image.ImageUploader;
import com.torravel.health.other.image.ImageUtils;
import com.torravel.health.other.image.PhotoHandler;
import com.torravel.health.other.image.SelectPhotoTaskAdapter;
import com.torravel.health.other.toast.ToastMaker;
import com.torravel.health.other.ui.UIUtils;
import com.torravel.health.other.widget.switchbutton.SwitchButton;

import java.util.ArrayList;
import java.util.List;

/**
 * Submits one of the user's own quick-add sports for review: picture, name, category, energy per
 * hour, description and whether others may see it. Save keeps a draft in the local cache; upload
 * sends it to the server. The sport counterpart of FoodQuickAddNewFoodActivity.
 */
public class SportUploadActivity extends BaseActivity implements SportUploadView {

    /**
     * Set in initData from the first child of the content frame; null before that.
     */
    SportUploadSportFragmentBinding binding;
    SportUploadPresenterImpl presenter = new SportUploadPresenterImpl();
    /**
     * Its isUploading state decides whether the upload button may send the draft.
     */
    ImageUploader imageUploader = new ImageUploader("food-sport");
    /**
     * The single draft that every handler reads and writes; rendView swaps in a new instance.
     */
    private FoodModel foodModel;
    private SelectPhotoTaskAdapter mAvatarSelectPhotoTaskAdapter;
    private PhotoHandler photoHandler;

    public static Intent getCallIntent(Context context, FoodModel foodModel) {
        Intent intent = new Intent(context, SportUploadActivity.class);
        // initData reads this back with getParcelableExtra under the same key.
        intent.putExtra(KEY_SPORT_MODE, foodModel);
        return intent;
    }

    @Override
    protected int getResId() {
        return R.layout.sport_upload_sport_fragment;
    }

    @Override
    protected void initData() {
        // Binds to the root view already placed under android.R.id.content instead of inflating
        // again, so this must run after the layout is set.
        binding = SportUploadSportFragmentBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        getTitleBar().setCaptionText("新运动").initThemeColor(getThemeColor());
        // The adapter is built before foodModel is read, but onFinish runs only after a photo is
        // picked, and by then foodModel is set.
        mAvatarSelectPhotoTaskAdapter = new SelectPhotoTaskAdapter.AvatarSelectTaskAdapter(this, binding.uploadSportIv, imageUploader) {
            @Override
            public void onFinish() {
                super.onFinish();
                // Clearing remoteImage first means that while the new picture uploads, or if the
                // upload fails, the draft holds no picture path.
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
        foodModel = getIntent().getParcelableExtra(KEY_SPORT_MODE);
        presenter.setView(this);
        // setView comes first so the presenter already has its view when initData runs.
        presenter.initData(foodModel);

        binding.uploadSportIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                photoHandler.beginSelectPhoto(mAvatarSelectPhotoTaskAdapter);
            }
        });
        View.OnClickListener categoryClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the model's foodType to the presenter; the picker appears when
                // showFoodCategory is called.
                presenter.getSportCategory(foodModel.foodType);
            }
        };
        binding.sportCategoryLy.setOnClickListener(categoryClick);
        // The category text is made non-focusable, so a tap reaches the click listener instead of
        // opening it for typing.
        binding.sportSortTv.setFocusable(false);
        binding.sportSortTv.setOnClickListener(categoryClick);
        binding.saveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fields are copied first so the saved draft holds the latest text.
                saveSport();
                presenter.updateFoodFromDataBase(foodModel);
                // The toast shows and the screen closes without waiting for any result from
                // updateFoodFromDataBase.
                ToastMaker.show(SportUploadActivity.this, "草稿保存成功");
                finish();
            }
        });
        binding.uploadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // saveSport runs even when the upload is held back, so the typed text stays in the
                // model.
                saveSport();
                // While a picture upload is in flight, the request is refused with a toast; a
                // later tap sends it once the upload has finished.
                if (imageUploader.isUploading()) {
                    ToastMaker.show(SportUploadActivity.this, "图片还没上传成功，请稍等");
                } else {
                    presenter.onClickUploadBtn(foodModel);
                }
            }
        });
    }

    @Override
    protected void initThemeColor() {
        binding.saveBtn.setStrokeColorTextColor(getResources().getColor(R.color.color_gray_b3b3b3), getThemeColor(), UIUtils.dpToPx(20));
        binding.uploadBtn.setSolidColorTextColor(getThemeColor(), Color.WHITE, UIUtils.dpToPx(20));
        binding.pushSwitchBtn.setThemeColor(getThemeColor());
    }

    /**
     * Copies only the three text fields into foodModel; the category, switch and picture are
     * written by their own handlers.
     */
    private void saveSport() {
        foodModel.name = binding.sportNameEt.getText().toString().trim();
        String calorieText = binding.fullCaloriesEt.getText().toString().trim();
        try {
            // An empty field gives 0 and "350" gives 350. Text that is not an int, such as "12.5",
            // falls to the catch as well.
            foodModel.recordCal = StringUtils.isEmpty(calorieText) ? 0 : Integer.parseInt(calorieText);
        } catch (NumberFormatException e) {
            foodModel.recordCal = 0; // past the int range: uploading then asks for the calories
        }
        foodModel.description = binding.describeSportEt.getText().toString().trim();
    }

    @Override
    public void initSwitchBtn(boolean isOpen) {
        // Checked means 1 in userShowFlag and unchecked means 0; the flag changes only through the
        // listener below, so setChecked alone leaves it as it was.
        binding.pushSwitchBtn.setChecked(isOpen);
        binding.pushSwitchBtn.setChangeListener(new SwitchButton.ChangeStateListener() {
            @Override
            public void onChangeState(boolean isChecked) {
                foodModel.userShowFlag = isChecked ? 1 : 0;
            }
        });
    }

    @Override
    public void rendView(FoodModel model) {
        // Later edits, saves and uploads go to this new object, not the one from the intent.
        foodModel = model;
        binding.sportNameEt.setText(model.name);
        binding.sportSortTv.setText(model.foodClassify);
        // Concatenating with an empty string turns the int into text, so a 0 shows as "0".
        binding.fullCaloriesEt.setText(model.recordCal + "");
        binding.describeSportEt.setText(model.description);
        if (StringUtils.isNotEmpty(model.remoteImage)) {
            ImageUtils.displayImage("file://" + model.remoteImage, binding.uploadSportIv, R.drawable.food_upload_default);
        }
    }

    @Override
    public void showFoodCategory(List<FoodCategoryDataModel> items) {
        final List<String> categoryNames = new ArrayList<>();
        // Names keep the list order, so a picker index maps straight back to a position.
        for (int i = 0; i < items.size(); i++) {
            categoryNames.add(items.get(i).name);
        }
        OptionsPickerView<String> pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // As for foods, the category id is the list position plus one.
                foodModel.foodClassify = categoryNames.get(options1);
                // For example, picking the third row (options1 = 2) stores the id 3.
                foodModel.foodClassifyId = options1 + 1;
                binding.sportSortTv.setText(foodModel.foodClassify);
            }
        })
                .setTitleBgColor(Color.WHITE)
                .setBgColor(Color.WHITE)
                .setSubmitColor(getThemeColor())
                .setCancelColor(getThemeColor())
                .setTextColorCenter(getThemeColor())
                .setSelectOptions(0)
                .build();
        // A single column, so option2 and options3 are not used.
        pvOptions.setPicker(categoryNames);
        pvOptions.show();
    }

    @Override
    public void uploadFoodSuccess() {
        ToastMaker.show(this, "上传成功");
        // Sent only inside the app through LocalBroadcastManager, with the model's foodType as an
        // extra.
        Intent intent = new Intent(FoodConstant.ACTION_UPLOAD_FOOD_OR_SPORT_SUCCESS);
        intent.putExtra(FoodConstant.KEY_UPLOAD_FOOD_TYPE, foodModel.foodType);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to PhotoHandler, which started the photo selection in beginSelectPhoto.
        photoHandler.onActivityResult(requestCode, resultCode, data);
    }
}
