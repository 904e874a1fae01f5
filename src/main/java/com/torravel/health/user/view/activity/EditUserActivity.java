/*
 * Edit screen for one user profile, used both to edit an existing user and to create a new one.
 * The Intent sets the mode and may carry the user; if it does not, the presenter is asked for one.
 * render then stores the user in the user field, along with an untouched clone in originalUser.
 * Every picker, text field and gender tap writes straight into that user object, and save or
 * register copies the name and sign texts into it before handing it on. Avatar changes go through
 * the photo handler and an uploader, and saving waits until the upload has finished.
 */
package com.torravel.health.user.view.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torravel.health.R;
import com.torravel.health.base.DefaultSubscriber;
import com.torravel.health.base.view.activity.BaseActivity;
import com.torravel.health.domain.other.date.DateUtils;
import com.torravel.health.domain.other.drawable.GradientDrawableUtils;
import com.torravel.health.domain.other.number.NumberUtils;
import com.torravel.health.domain.other.sp.SpHelper;
import com.torravel.health.domain.other.string.StringUtils;
import com.torravel.health.domain.user.constant.UserConst;
import com.torravel.health.other.image.ImagePathListener;
import com.torravel.health.other.image.ImageUploader;
import com.torravel.health.other.image.NewPhotoHandler;
import com.torravel.health.other.toast.ToastMaker;
import com.torravel.health.other.widget.datapicker.DatePickerDialog;
import com.torravel.health.other.widget.datapicker.HeightPickerDialog;
import com.torravel.health.other.widget.datapicker.WhrPickerDialog;
import com.torravel.health.other.widget.dialog.BaseDialog;
import com.torravel.health.other.widget.dialog.MessageDialog;
import com.torravel.health.user.model.CurUser;
import com.torravel.health.user.model.ManageGroupModel;
import com.torravel.health.user.model.UserModel;
import com.torravel.health.user.presentation.UserEditorPresenter;
import com.torravel.health.user.presentation.impl.UserEditorPresenterImpl;
import com.torravel.health.user.store.UserDao;
import com.torravel.health.user.view.behavior.IUserEditView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Implements IUserEditView so the presenter can call render with the user to show; the widgets
 * below are bound by ButterKnife from edit_user_activity.
 */
public class EditUserActivity extends BaseActivity implements IUserEditView {
    @BindView(R.id.saveBtn)
    Button saveBtn;
    @BindView(R.id.deleteBtn)
    Button deleteBtn;
    @BindView(R.id.modelOneTv)
    TextView modeTv;
    @BindView(R.id.heightTv)
    TextView heightTv;
    @BindView(R.id.ageTv)
    TextView ageTv;
    @BindView(R.id.signEt)
    EditText signEt;
    @BindView(R.id.nameEt)
    EditText nameEt;
    @BindView(R.id.user_head)
    ImageView avatarIv;
    @BindView(R.id.accountTv)
    TextView accountTv;
    @BindView(R.id.babyIntroduceView)
    ImageView babyIntroduceView;
    @BindView(R.id.accountLy)
    LinearLayout accountLy;
    /**
     * 注册绑定
     */
    @BindView(R.id.registerTv)
    TextView registerTv;
    @BindView(R.id.l_reg)
    LinearLayout lReg;
    @BindView(R.id.signNameLly)
    LinearLayout signNameLly;
    @BindView(R.id.signView)
    View signView;
    @BindView(R.id.useTypeName)
    TextView useTypeName;
    @BindView(R.id.typeName)
    TextView typeName;
    @BindView(R.id.nameLly)
    LinearLayout nameLly;
    @BindView(R.id.waistIntroduceView)
    ImageView waistIntroduceView;
    @BindView(R.id.waistHipTv)
    TextView waistHipTv;
    @BindView(R.id.l_Waisthip)
    LinearLayout waistHipBar;
    @BindView(R.id.whrLine)
    View whrLine;
    @BindView(R.id.tv_register_man)
    TextView manInfo;
    @BindView(R.id.iv_register_man)
    ImageView ivRegisterMan;
    @BindView(R.id.iv_register_choice_man)
    ImageView ivRegisterChoiceMan;
    @BindView(R.id.l_man)
    LinearLayout userMan;
    @BindView(R.id.tv_register_woman)
    TextView femaleInfo;
    @BindView(R.id.iv_register_feman)
    ImageView ivRegisterFeman;
    @BindView(R.id.iv_register_choice_feman)
    ImageView ivRegisterChoiceFeman;
    @BindView(R.id.l_feman)
    LinearLayout userFemale;
    @BindView(R.id.manageGroupLy)
    ViewGroup manageGroupLy;
    @BindView(R.id.groupNameTv)
    TextView groupNameTv;


    /**
     * Created in initData with cropping on; its path listener shows the picked image and starts
     * the upload.
     */
    NewPhotoHandler mPhotoHandler;
    /**
     * The user being edited; every picker and field writes into it. It stays null until render
     * runs, which is why the picker handlers return early on null.
     */
    private UserModel user;
    private int actionType;//0 表示编辑用户，其他值表示新建用户
    /**
     * Index in UserDao's group list of the group that matches user.groupId, set while initShow
     * looks up the group name.
     */
    int defaultId=0;

    UserEditorPresenter userEditorPresenter = new UserEditorPresenterImpl();

    SpHelper spHelper = SpHelper.getInstance();
    /**
     * Clone taken in render; onClickChangeModel checks this rather than user, so mode changes made
     * on this screen do not change whether the mode may be changed.
     */
    private UserModel originalUser;


    /**
     * Tracks the avatar upload; doEdit refuses to save while isUploading reports true.
     */
    ImageUploader imageUploader = new ImageUploader("user-avatar");

    /**
     * Opens in edit mode with no user attached, so initData asks the presenter for the data.
     */
    public static Intent getCallIntent(Context context) {
        return new Intent(context, EditUserActivity.class)
                .putExtra("action_type", ACTION_TYPE_EDIT);
    }

    /** The name the circle member search calls this factory by. */
    public static Intent newIntent(Context context) {
        return getCallIntent(context);
    }

    /**
     * Opens in edit mode with a user attached, which initData renders directly without asking the
     * presenter.
     */
    public static Intent getCallIntent(Context context, UserModel user) {
        return new Intent(context, EditUserActivity.class)
                .putExtra("action_type", ACTION_TYPE_EDIT)
                .putExtra("key_user", user);
    }

    /**
     * Lets the caller pick the action type, for example the add flow, which allows the under-3
     * switch to baby mode in onClickChangeAge and the birthday clearing in onClickChangeModel.
     */
    public static Intent getCallIntent(Context context, int clickType) {
        return new Intent(context, EditUserActivity.class)
                .putExtra("action_type", clickType);
    }

    @Override
    protected int getResId() {
        return R.layout.edit_user_activity;
    }


    @Override
    protected void initData() {
        mPhotoHandler = new NewPhotoHandler(this);
        mPhotoHandler.setNeedCrop(true);
        // For each new image path: show the image at once, clear user.avatar, then upload. Only
        // the upload's onNext puts the returned path back into user.avatar, so until then the user
        // carries no avatar.
        mPhotoHandler.setPathListener(new ImagePathListener() {
            @Override
            public void onNext(String path) {
                Log.d("UserEditActivity", "图片路径:  " + path);
                File file = new File(path);
                Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                avatarIv.setImageBitmap(bitmap);
                user.avatar = null;
                imageUploader.uploadImage(file, null, new DefaultSubscriber<String>() {
                    @Override
                    public void onNext(String path) {
                        user.avatar = path;
                    }
                });
            }

            @Override
            public void onError(String path) {

            }

            @Override
            public void onNeedCallNullFilePathCallback() {

            }


        });

        // Defaults to edit mode when the extra is absent; elsewhere actionType is compared with
        // ACTION_TYPE_ADD to allow adjustments made only for new users.
        actionType = getIntent().getIntExtra("action_type", ACTION_TYPE_EDIT);
        if (actionType == ACTION_TYPE_EDIT) {
            getTitleBar().setCaptionText("编辑资料");
        } else {
            getTitleBar().setCaptionText("新用户");
        }

        // Must be set before presenter.initData below, because the presenter answers through this
        // view.
        userEditorPresenter.setView(this);

        // This local shadows the field; the field is only assigned inside render.
        UserModel user = getIntent().getParcelableExtra("key_user");
        UserModel curUser = CurUser.INSTANCE.getCurUser();
        // Before any editing, stores the signed-in user's hip and waistline in persistent
        // preferences, under keys suffixed with that user's serverId.
        if (curUser != null) {
            spHelper.getPersistentEditor().putInt("key_hip_last"+curUser.serverId, curUser.hip).apply();
            spHelper.getPersistentEditor().putInt("key_waistline_last"+curUser.serverId, curUser.waistline).apply();
        }
        if (user == null) {
            // With no user passed in, the presenter loads one for this action type and delivers it
            // through render.
            userEditorPresenter.initData(actionType);

        } else {
            render(user);
        }
    }


    /**
     * Shows userModel; originalUser keeps a copy of it as first loaded, which later mode changes
     * leave alone.
     */
    @Override
    public void render(UserModel userModel) {
        user = userModel;
        // The clone is taken before initShow, because initShow nulls user.avatar and later edits
        // keep changing user.
        originalUser = (UserModel) userModel.clone();
        initShow();
    }

    public void initShow() {
        // userType decides which rows show. -1 hides the account, sign and delete rows. 0 puts the
        // stored username in the account row and hides delete, group and register. 1 locks the
        // name field and shows delete. 2 keeps the register row. 3 hides register and the
        // waist-hip row. Every case except -1 draws the avatar and then nulls user.avatar.
        switch (this.user.userType) {
            case -1:
                hideAccountBar();
                hideSignBar();
                deleteBtn.setVisibility(View.GONE);
                break;
            case 0:
                user.setAvatarInImageView(avatarIv);
                user.avatar = null;
                String userName = spHelper.getString("username", "", true);
                accountTv.setText(userName);
                babyIntroduceView.setVisibility(View.GONE);
                deleteBtn.setVisibility(View.GONE);
                manageGroupLy.setVisibility(View.GONE);
                hideRegisterBar();
                break;
            case 1:
                user.setAvatarInImageView(avatarIv);
                user.avatar = null;
                hideAccountBar();
                nameEt.setEnabled(false);
                babyIntroduceView.setVisibility(View.GONE);
                hideRegisterBar();
                deleteBtn.setVisibility(View.VISIBLE);
                break;
            case 2:
                user.setAvatarInImageView(avatarIv);
                user.avatar = null;
                hideAccountBar();
                babyIntroduceView.setVisibility(View.GONE);
                deleteBtn.setVisibility(View.VISIBLE);
                break;
            case 3:
                user.setAvatarInImageView(avatarIv);
                user.avatar = null;
                hideAccountBar();
                hideRegisterBar();
                waistHipBar.setVisibility(View.GONE);
                whrLine.setVisibility(View.GONE);
                deleteBtn.setVisibility(View.VISIBLE);
                break;
        }
        UserDao userDao = UserDao.INSTANCE;
        // A groupId of 0 skips the lookup. Otherwise every group is scanned, and if several share
        // the serverId, the last match sets defaultId and the shown name.
        if (user.groupId != 0) {
            List<ManageGroupModel> groupModels= userDao.getAllGroupModel();
            for (int i = 0; i < groupModels.size(); i++) {
                if (user.groupId.equals(groupModels.get(i).serverId )) {
                    defaultId = i;
                    groupNameTv.setText(groupModels.get(i).groupName);
                }
            }
        }
        nameEt.setText(user.getShowName());

        // Puts the cursor after the loaded name, so a 5-character name places it at index 5; any
        // failure is only logged.
        if (user.getShowName() != null) {
            try {
                nameEt.setSelection(user.getShowName().length());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        showPicked();


        signEt.setText(user.sign);

    }

    /** The rows the user picks (gender, height, birthday, mode, waist-hip) as the user holds them. */
    void showPicked() {
        showGender(user.gender);
        heightTv.setText(user.getHeightString());
        ageTv.setText(user.getBirthdayString());
        modeTv.setText(user.getModeString());
        waistHipTv.setText(user.getWhrString());
    }


    /**
     * Hides both the sign row and the divider view beneath it.
     */
    void hideSignBar() {
        signNameLly.setVisibility(View.GONE);
        signView.setVisibility(View.GONE);
    }

    void hideAccountBar() {
        accountLy.setVisibility(View.GONE);
    }

    void hideRegisterBar() {
        lReg.setVisibility(View.GONE);
    }

    @Override
    protected void initThemeColor() {
        // The theme color goes to the title bar, both introduction views and the save button; the
        // delete button gets a white fill with a grey border.
        getTitleBar().initThemeColor(getThemeColor());
        babyIntroduceView.setBackgroundColor(getThemeColor());
        waistIntroduceView.setBackgroundColor(getThemeColor());
        saveBtn.setBackground(GradientDrawableUtils.getDrawable(getThemeColor(), 80));

        deleteBtn.setBackground(GradientDrawableUtils.getDrawable(Color.WHITE, 80, Color.parseColor("#D2D2D2")));

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every activity result is handed to the photo handler, which turns it into the path
        // listener callbacks set up in initData.
        mPhotoHandler.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R.id.deleteBtn)
    public void onClickDeleteBtn() {
        // deleteUser is called only from the confirm callback; the message names user.accountName.
        new MessageDialog.Builder()
                .setMessage("您确定要删除" + user.accountName + "么?")
                .setContext(this)
                .setDialogButtonClickListener(new BaseDialog.DefaultDialogButtonClickListener() {
                    @Override
                    public void onConfirmClick() {
                        userEditorPresenter.deleteUser(user);
                    }
                })
                .build()
                .show();

    }

    @OnClick(R.id.user_head)
    public void onClickChangeHead() {
        // Starts photo selection; the result returns through onActivityResult to the path
        // listener.
        mPhotoHandler.beginSelectPhoto();
    }

    @OnClick({R.id.ageLly, R.id.l_age})
    public void onClickChangeAge() {
        if (user == null) {
            return;
        }

        DatePickerDialog.Builder builder = new DatePickerDialog.Builder()
                .dateChooseListener(new DatePickerDialog.DateChooseListener() {
                    @Override
                    public void onChoose(Date birthday) {
                        //如果用户选择的是宝宝模式，其实不存在小于10岁不能使用的情况
                        if (!user.isBaby()) {
                            //10岁以下提示测量数据不准确
                            if (DateUtils.getAge(birthday) < 10) {
                                ToastMaker.show(getCtx(), "您的年龄小于10岁,测试时您无法获取准确的测量数据");
                            }

                            //18岁以下部分数据无法获取 通知用户
                            else if (DateUtils.getAge(birthday) < 18) {
                                ToastMaker.show(getCtx(), "您的年龄小于18岁,测试时部分测试数据您无法获取");
                            }

                            // Only in the add flow does a birthday under 3 years turn the new user
                            // into a baby and hide the waist-hip row. For example, age 2 first
                            // shows the under-10 toast and then switches the mode.
                            if(actionType==ACTION_TYPE_ADD&&DateUtils.getAge(birthday)<3){
                                user.userType = UserConst.USER_TYPE_BABY;
                                modeTv.setText("宝宝模式");
                                waistHipBar.setVisibility(View.GONE);
                                whrLine.setVisibility(View.GONE);
                            }
                        }


                        // The birthday is stored even after a warning toast; the toasts only
                        // inform.
                        user.birthday = birthday;
                        ageTv.setText(user.getBirthdayString());
                    }
                });
        // For babies the picker's earliest date is today minus 3 years, which keeps the choice
        // inside the baby age range.
        if (user.isBaby()) {
            builder
                    .minDate(DateUtils.getDifferYear(new Date(), -3));
        }

        // Seeds the picker with the saved birthday. Calendar.MONTH is zero-based, so March reads
        // as 2 and is passed as 3.
        if (user.birthday != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(user.birthday);
            builder.defaultYear(calendar.get(Calendar.YEAR));
            builder.defaultMonth(calendar.get(Calendar.MONTH) + 1);
            builder.defaultDay(calendar.get(Calendar.DAY_OF_MONTH));
        }


        builder.context(this).themeColor(getThemeColor()).build().show();
    }

    @OnClick({R.id.heightLly, R.id.l_height})
    public void onClickChangeHeight() {
        if (user == null) {
            return;
        }

        HeightPickerDialog.Builder builder = new HeightPickerDialog.Builder()
                .heightChooseListener(new HeightPickerDialog.HeightChooseListener() {
                    @Override
                    public void onChoose(int height) {
                        user.height = height;
                        heightTv.setText(user.getHeightString());
                    }
                });

        // Babies get a 30 to 120 range, the same limit onClickChangeModel enforces by clearing
        // heights over 120.
        if (user.isBaby()) {
            builder.maxHeight(120);
            builder.minHeight(30);

        }

        // A height of 0 means none is set, so the picker keeps its own default.
        if (user.height != 0) {
            builder.defaultHeight(user.height);
        }

        builder.themeColor(getThemeColor()).context(this).build().show();
    }

    @OnClick({R.id.waistHipLly, R.id.l_Waisthip})
    public void onClickChangeWhr() {
        if (user == null) {
            return;
        }
        WhrPickerDialog.Builder builder = new WhrPickerDialog.Builder()
                .whrChooseListener(new WhrPickerDialog.WhrChooseListener() {
                    @Override
                    public void onChoose(int waist, int hip) {
                        // The ratio is waist divided by hip as a float, passed through
                        // getPrecision with 2 digits, and it must lie between 0.5 and 1.5. For
                        // example, 70/95 = 0.7368 becomes 0.74 and is kept, while 40/100 = 0.4 is
                        // rejected with a toast and nothing is stored. Waist and hip are written
                        // together only when the ratio is accepted.
                        double value = waist / (float) hip;
                        value = NumberUtils.getPrecision((float) value, 2);
                        if (value < 0.5 || value > 1.5) {
                            ToastMaker.show(getCtx(), "您设置的腰臀围超出了范围，请重新设置");
                            return;
                        }
                        user.waistline = waist;
                        user.hip = hip;
                        waistHipTv.setText(user.getWhrString());
                    }
                });

        // The picker is seeded only when a waistline exists, and then with both stored values.
        if (user.waistline != 0) {
            builder.defaultHip(user.hip).defaultWaistline(user.waistline);
        }
        builder.themeColor(getThemeColor()).context(this).build().show();
    }

    @OnClick({R.id.modelLly, R.id.l_model})
    public void onClickChangeModel() {
        if (user == null) {
            return;
        }
        // The mode may change only if the user as first loaded was a baby or was not yet saved; a
        // saved normal user gets a toast instead.
        if (!originalUser.isBaby()&&!originalUser.notSave()) {
            ToastMaker.show(this, "普通模式下，不可以修改模式");
            return;
        }

        List<String> modes = new ArrayList<>();
        modes.add("普通模式");
        modes.add("宝宝模式");


        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                int mode;
                // The second picker entry (index 1) becomes userType 3 and any other index becomes
                // userType 2; type 3 is also the case initShow renders without the waist-hip row.
                if (options1 != 1) {
                    mode = 2;
                } else {
                    mode = 3;
                }

                user.userType = mode;
                modeTv.setText(user.getModeString());

                // Choosing baby hides the waist-hip row. Switching back to normal shows it again
                // but does not restore a height or birthday cleared here.
                if (user.isBaby()) {
                    waistHipBar.setVisibility(View.GONE);
                    whrLine.setVisibility(View.GONE);
                    // Switching to baby clears a height over 120. For new users it also clears a
                    // birthday older than 3; age 3 itself is kept.
                    if (user.height > 120) {
                        user.height = 0;
                        heightTv.setText("");
                    }
                    if(user.birthday!=null&&actionType==ACTION_TYPE_ADD){
                       if(DateUtils.getAge(user.birthday)>3) {
                           user.birthday = null;
                           ageTv.setText("");
                       }
                    }
                } else {
                    waistHipBar.setVisibility(View.VISIBLE);
                    whrLine.setVisibility(View.VISIBLE);
                }

            }

        })
                .setTitleBgColor(Color.WHITE)
                .setBgColor(Color.WHITE)
                .setSubmitColor(getThemeColor())
                .setCancelColor(getThemeColor())
                .setTextColorCenter(getThemeColor())
                .build();

        pvOptions.setPicker(modes);
        pvOptions.show();

    }

    @OnClick(R.id.promptView)
    public void onClickPromptView() {

        // The baby introduction opens only for baby or unsaved users; for anyone else the tap does
        // nothing.
        if (user.isBaby()||user.notSave()) {
            startActivity(BabyModelIntroduceActivity.getCallIntent(getCtx(), R.layout.baby_model_info, "宝宝模式"));
        }
    }

    @OnClick(R.id.saveBtn)
    public void onClickSaveBtn() {
        doEdit();
    }

    @OnClick(R.id.l_man)
    public void selectSexMan() {
        // Gender 1 is male and 0 is female; the user is updated before the display, so the two
        // agree.
        user.gender = 1;
        showGender(1);
    }
    @OnClick(R.id.l_feman)
    public void selectSexFemale() {
        user.gender = 0;
        showGender(0);
    }

    public void showGender(int gender) {
        // Only 1 selects the male styling; every other value takes the female branch, which also
        // sets manInfo's background to white.
        if (gender == 1) {
            manInfo.setTextColor(getResources().getColor(R.color.sex_blue_man));
            femaleInfo.setTextColor(getResources().getColor(R.color.color_gray_b3b3b3));
            ivRegisterMan.setVisibility(View.GONE);
            ivRegisterChoiceMan.setVisibility(View.VISIBLE);
            ivRegisterFeman.setVisibility(View.VISIBLE);
            ivRegisterChoiceFeman.setVisibility(View.GONE);
        } else {
            manInfo.setTextColor(getResources().getColor(R.color.color_gray_b3b3b3));
            femaleInfo.setTextColor(getResources().getColor(R.color.sex_pink_woman));
            manInfo.setBackgroundColor(getResources().getColor(R.color.r_all_white));
            ivRegisterMan.setVisibility(View.VISIBLE);
            ivRegisterChoiceMan.setVisibility(View.GONE);
            ivRegisterFeman.setVisibility(View.GONE);
            ivRegisterChoiceFeman.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.registerTv)
    public void onRegisterClick() {
        String errorMsg = null;
        // The checks run in order and only the first failure is shown: baby users cannot register,
        // then birthday and height are required. Name and gender are not checked here, unlike in
        // doEdit.
        if (user.isBaby()) {
            errorMsg = "宝宝用户不可注册";
        } else if (user.birthday == null) {
            errorMsg = "生日必填";
        } else if (user.height == 0) {
            errorMsg = "身高必填";
        }

        if (errorMsg != null) {
            ToastMaker.show(this, errorMsg);
            return;
        }

        // Only local family users move on. setUserField first copies the name and sign text, so
        // the register screen receives what was typed; for other users nothing happens.
        if (user.isLocalFamily()) {
            setUserField();
            startActivity(FromUserRegisterActivity.getCallIntent(this, user));
        }

    }

    @OnClick(R.id.waistIntroduceView)
    void onClickWaistIntroduceView(){
        startActivity(BabyModelIntroduceActivity.getCallIntent(getCtx(),R.layout.user_waisthip_info,"腰臀围"));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {

        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {

        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // The user is kept across recreation under the "user" key written by onSaveInstanceState,
        // and its picked rows are shown again (initData showed the user as first loaded).
        user = savedInstanceState.getParcelable("user");
        super.onRestoreInstanceState(savedInstanceState);
        showPicked();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Parcels the user with all unsaved edits so that onRestoreInstanceState can bring them
        // back after recreation.
        outState.putParcelable("user", user);
        super.onSaveInstanceState(outState);
    }

    void doEdit() {
        // Copies the text fields into user first, so the presenter gets the current name and sign,
        // even though the name check below reads nameEt directly.
        setUserField();


        String msg = null;
        // Checks run in order: name, then birthday, then height (0 means unset), then gender (-1
        // means unset). Only the first missing value is shown in a toast.
        if (StringUtils.isEmpty(nameEt.getText().toString())) {
            msg = getResources().getString(R.string.register_username_null);
        } else if (user.birthday == null) {
            msg = getResources().getString(R.string.register_birthday_null);
        } else if (user.height == 0) {
            msg = getResources().getString(R.string.register_height_null);
        } else if (user.gender == -1) {
            msg = getResources().getString(R.string.register_sex_null);
        }

        if (msg != null) {
            ToastMaker.show(this, msg);
            return;
        }

        // Saving waits for the avatar upload, because user.avatar is filled only when the upload
        // returns.
        if (imageUploader.isUploading()) {
            ToastMaker.show(this,"图片还没上传成功，请稍等");
            return;
        }

        userEditorPresenter.doEdit(user);
    }

    void setUserField() {

        // The typed name goes to accountName for the master user and to alias for anyone else, so
        // both share one EditText.
        if (user.isMaster()) {
            user.accountName = nameEt.getText().toString();
        } else {
            user.alias = nameEt.getText().toString();
        }

        user.sign = signEt.getText().toString();
    }

    @OnClick({R.id.manageGroupLy,R.id.groupNameTv})
    public void onClickManageGroup(){


        UserDao userDao = UserDao.INSTANCE;
        // Names are added in the same order as groupModels, so the picker's options1 index selects
        // the matching model.
        List<ManageGroupModel> groupModels = userDao.getAllGroupModel();
        List<String> modes = new ArrayList<>();
        for (int i = 0; i < groupModels.size(); i++) {
            modes.add(groupModels.get(i).groupName);
        }


        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                groupNameTv.setText(groupModels.get(options1).groupName);
                // Only the shown name and user.groupId change here; nothing is persisted until
                // doEdit hands the user to the presenter.
                user.groupId=groupModels.get(options1).serverId;
            }

        })
                .setTitleBgColor(Color.WHITE)
                .setBgColor(Color.WHITE)
                .setSubmitColor(getThemeColor())
                .setCancelColor(getThemeColor())
                .setTextColorCenter(getThemeColor())
                .build();

        pvOptions.setPicker(modes);
        pvOptions.show();

    }
}
