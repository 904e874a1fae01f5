/*
 * Runs the profile form that completes an account sign-up and submits it through
 * RegisterPresenter. One of four getCallIntent overloads starts it: phone sign-up (login type 3)
 * or a QQ, Weibo or Weixin login (types 0, 1, 2). Each field the user picks is written straight
 * into the shared userModel. The pickers chain forward: birthday opens height if it is empty,
 * height opens waist/hip, and waist/hip moves focus to the signature. The avatar is uploaded
 * through imageUploader as soon as it is chosen, and onRegisterClick refuses to submit while that
 * upload is still running.
 */
package com.torravel.health.user.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torravel.health.R;
import com.torravel.health.base.DefaultSubscriber;
import com.torravel.health.base.view.activity.NotNeedLoginActivity;
import com.torravel.health.domain.base.http.ApiConnection;
import com.torravel.health.domain.base.http.corepregress.listener.impl.UIProgressResponseListener;
import com.torravel.health.domain.other.date.DateUtils;
import com.torravel.health.domain.other.drawable.GradientDrawableUtils;
import com.torravel.health.domain.other.file.FileUtils;
import com.torravel.health.domain.other.number.NumberUtils;
import com.torravel.health.domain.other.string.StringUtils;
import com.torravel.health.other.image.ImagePathListener;
import com.torravel.health.other.image.ImageUploader;
import com.torravel.health.other.image.ImageUtils;
import com.torravel.health.other.image.NewPhotoHandler;
import com.torravel.health.other.toast.ToastMaker;
import com.torravel.health.other.widget.datapicker.DatePickerDialog;
import com.torravel.health.other.widget.datapicker.HeightPickerDialog;
import com.torravel.health.other.widget.datapicker.WhrPickerDialog;
import com.torravel.health.user.model.QQInfoModel;
import com.torravel.health.user.model.UserModel;
import com.torravel.health.user.model.WeiboInfoModel;
import com.torravel.health.user.model.WeixinInfoModel;
import com.torravel.health.user.presentation.RegisterPresenter;
import com.torravel.health.user.presentation.impl.RegisterPresenterImpl;
import com.torravel.health.user.view.behavior.IRegisterView;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.File;
import java.util.Calendar;
import java.util.Date;
import java.util.UUID;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
/**
 * Gets its login-free base behaviour from NotNeedLoginActivity and receives presenter callbacks
 * through IRegisterView.
 */
public class RegisterActivity extends NotNeedLoginActivity implements IRegisterView {
    @BindView(R.id.iv_register_choice_man)
    ImageView ivRegisterChoiceMan;
    @BindView(R.id.iv_register_choice_feman)
    ImageView ivRegisterChoiceFeman;
    @BindView(R.id.iv_register_man)
    ImageView ivRegisterMan;
    @BindView(R.id.iv_register_feman)
    ImageView ivRegisterFeman;


    @BindView(R.id.registerHeadIv)
    ImageView avatarIv;
    @BindView(R.id.waistHipTv)
    TextView edWaistHip;
    @BindView(R.id.heightTv)
    TextView heightTv;
    @BindView(R.id.userNameEt)
    EditText accountName;
    @BindView(R.id.signEt)
    EditText signEt;
    @BindView(R.id.birthdayTv)
    TextView birthdayEt;
    @BindView(R.id.bt_register)
    Button saveRegister;

    @BindView(R.id.tv_register_man)
    TextView manInfo;
    @BindView(R.id.tv_register_woman)
    TextView femaleInfo;
    @BindView(R.id.l_man)
    LinearLayout userMan;
    @BindView(R.id.l_feman)
    LinearLayout userFemale;
    @BindView(R.id.waistIntroduceView)
    ImageView waistIntroduceView;

    /**
     * Holds the profile being built; the pickers, gender buttons and avatar upload all write into
     * this one object, and onRegisterClick sends it.
     */
    UserModel userModel;
    QQInfoModel qqInfoModel;
    WeiboInfoModel weiboInfoModel;
    WeixinInfoModel weixinInfoModel;


    //邀请码
    String code;

    /**
     * 0 is QQ, 1 is Weibo, 2 is Weixin and 3 is phone sign-up; it picks both how initData fills
     * the model and which presenter call onRegisterClick makes.
     */
    int loginType; //登录类型

    String phone;
    /**
     * Stays an empty string for the third-party paths, because only the phone intent carries a
     * password.
     */
    String password = "";

    RegisterPresenter registerPresenter = new RegisterPresenterImpl();

    NewPhotoHandler mPhotoHandler;

    /**
     * Its isUploading state gates submission, so the same instance must handle every avatar
     * upload.
     */
    ImageUploader imageUploader = new ImageUploader("user-avatar");

    ApiConnection apiConnection;

    /**
     * Phone sign-up entry; it passes login type 3, so initData reads the phone, password and
     * invitation code instead of a prepared user model.
     */
    public static Intent getCallIntent(Context context, String invitationCode, String phone, String password) {
        return new Intent(context, RegisterActivity.class)
                .putExtra("key_register_password", password)
                .putExtra("key_register_phone", phone)
                .putExtra("key_invitation_code", invitationCode)
                .putExtra("key_login_type", 3);
    }

    @Override
    protected int getResId() {
        return R.layout.data_register_activity;
    }

    @Override
    protected void initData() {
        getTitleBar().setCaptionText("填写注册资料");
        getTitleBar().getBackBtn().setImageResource(R.drawable.login_left_close);

        registerPresenter.setView(this);

        // The default of 0 means an intent without the key is handled as a QQ registration.
        loginType = getIntent().getIntExtra("key_login_type", 0);

        if (loginType == 3) {
            phone = getIntent().getStringExtra("key_register_phone");
            password = getIntent().getStringExtra("key_register_password");
            code = getIntent().getStringExtra("key_invitation_code");
            userModel = new UserModel();
            // Marks gender as unset; onRegisterClick rejects -1, which forces the user to tap a
            // gender before submitting.
            userModel.gender = -1;//表明性别为空
        } else {
            otherRegister();
        }


        mPhotoHandler = new NewPhotoHandler(this);

        // Cropping is on, so the path listener receives the cropped image and not the raw pick.
        mPhotoHandler.setNeedCrop(true);

        apiConnection = ApiConnection.getInstance();

        mPhotoHandler.setPathListener(new ImagePathListener() {

            @Override
            public void onNext(String path) {
                Log.d("UserEditActivity", "图片路径:  " + path);
                final File imageFile = new File(path);

                Bitmap mHeadPortraitBitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
                avatarIv.setImageBitmap(mHeadPortraitBitmap);
                // Clears any earlier URL so an old avatar is not submitted; the field is filled
                // again only when the new upload emits its URL.
                userModel.avatar = null;

                // Upload runs in the background; while it is pending, onRegisterClick blocks
                // submission through isUploading.
                imageUploader.uploadImage(imageFile, null, new DefaultSubscriber<String>() {
                    @Override
                    public void onNext(String url) {
                        userModel.avatar = url;
                    }
                });
            }

            @Override
            public void onError(String error) {
            }

            @Override
            public void onNeedCallNullFilePathCallback() {
            }
        });

        // Pressing the keyboard action on the name field hides the keyboard and, if no birthday is
        // set yet, opens the birthday picker next.
        accountName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                hideInput();

                if (birthdayEt.getText().equals("")) {
                    onClickBirthday();
                    return false;
                }
                // Returning true marks the action as handled; the birthday branch returns false
                // instead.
                return true;
            }
        });
    }

    @Override
    protected void initThemeColor() {
        getTitleBar().initThemeColor(getThemeColor());

        waistIntroduceView.setBackgroundColor(getThemeColor());

        saveRegister.setBackground(GradientDrawableUtils.getDrawable(getThemeColor()));
    }

    /**
     * Every activity result goes to the photo handler, which turns camera, gallery or crop results
     * into a call on the path listener set in initData.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        mPhotoHandler.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R.id.registerHeadIvBt)
    public void onClickAvatar() {
        mPhotoHandler.beginSelectPhoto();
    }

    /**
     * Reached from the birthday row, from its text view, and from the name field's editor action.
     */
    @OnClick({R.id.dateRl, R.id.birthdayTv})
    public void onClickBirthday() {
        hideInput();

        DatePickerDialog.Builder builder = new DatePickerDialog.Builder()
                .dateChooseListener(new DatePickerDialog.DateChooseListener() {
                    @Override
                    public void onChoose(Date date) {
                        // Ages under 18 only show a warning; the date is still accepted, so a
                        // 9-year-old gets the first toast and still registers.
                        if (DateUtils.getAge(date) < 10) {
                            ToastMaker.show(getCtx(), "您的年龄小于10岁,测试时您无法获取准确的测量数据");
                        } else if (DateUtils.getAge(date) < 18) {
                            ToastMaker.show(getCtx(), "您的年龄小于18岁,测试时部分测试数据您无法获取");
                        }
                        birthdayEt.setText(DateUtils.dateToString(date));
                        userModel.birthday = date;

                        // Moves the user on to height only while height is blank, so editing a
                        // birthday later does not reopen the height picker.
                        if (heightTv.getText().equals("")) {
                            onClickHeight();
                        }
                    }
                });

        // Opens on the saved date when one exists; otherwise the dialog uses its own default.
        if (userModel.birthday != null) {
            Calendar cal = Calendar.getInstance();
            cal.setTime(userModel.birthday);
            // Calendar months start at 0, so the +1 gives the picker 1 to 12, for example March
            // becomes 3.
            builder.defaultYear(cal.get(Calendar.YEAR))
                    .defaultMonth(cal.get(Calendar.MONTH) + 1)
                    .defaultDay(cal.get(Calendar.DAY_OF_MONTH));
        }
        builder.context(this).themeColor(getThemeColor()).build().show();
    }

    @OnClick({R.id.heightRl, R.id.heightTv})
    public void onClickHeight() {
        HeightPickerDialog.Builder builder = new HeightPickerDialog.Builder()
                .heightChooseListener(new HeightPickerDialog.HeightChooseListener() {
                    @Override
                    public void onChoose(int height) {
                        heightTv.setText(height + "cm");
                        userModel.height = height;

                        if (edWaistHip.getText().equals("")) {
                            onClickWaistHip();
                        }
                    }
                });
        // A height of 0 counts as unset, which is also the value onRegisterClick rejects.
        if (userModel.height != 0) {
            builder.defaultHeight(userModel.height);
        }

        builder.themeColor(getThemeColor()).context(this).build().show();
    }

    /**
     * The waist/hip values go into the model only if their ratio passes the range check below.
     */
    @OnClick({R.id.waistHipRl, R.id.waistHipTv})
    public void onClickWaistHip() {
        WhrPickerDialog.Builder builder = new WhrPickerDialog.Builder()
                .whrChooseListener(new WhrPickerDialog.WhrChooseListener() {
                    @Override
                    public void onChoose(int w, int h) {
                        // For example w=70, h=90 gives about 0.78, so both values are stored;
                        // w=40, h=100 gives 0.4, so a toast is shown and the model keeps its
                        // previous values.
                        double rate = NumberUtils.getPrecision((float) w / h, 2);
                        if (rate < 0.5 || rate > 1.5) {
                            ToastMaker.show(getCtx(), "您设置的腰臀围超出了范围，请重新设置");
                        } else {
                            userModel.waistline = w;
                            userModel.hip = h;
                            edWaistHip.setText(userModel.getWhrString());

                            // Once waist and hip are stored, focus moves to an empty signature
                            // with the keyboard open, which ends the picker chain.
                            if (signEt.getText().toString().equals("")) {
                                signEt.requestFocus();
                                openInput(signEt);
                            }
                        }

                    }
                });
        // Waistline 0 counts as unset; when it is set, the saved hip and waist become the dialog's
        // starting values.
        if (userModel.waistline != 0) {
            builder.defaultHip(userModel.hip)
                    .defaultWaistline(userModel.waistline);
        }
        builder.themeColor(getThemeColor())
                .context(this).build().show();

    }

    @OnClick(R.id.waistTextView)
    public void onClickWaistIntroduceView() {
        startActivity(BabyModelIntroduceActivity.getCallIntent(getCtx(), R.layout.user_waisthip_info, "腰臀围"));
    }

    /**
     * Validates the form, waits for any avatar upload, copies the text fields into the model and
     * then calls the presenter that matches loginType.
     */
    @OnClick(R.id.bt_register)
    public void onRegisterClick() {

        String accountNameString = accountName.getText().toString();
        String alert = null;
        // Checks run in order name, birthday, height, gender, and only the first failure is shown;
        // waist/hip and signature are optional.
        if (StringUtils.isEmpty(accountNameString))
            alert = getResources().getString(R.string.register_username_null);
        else if (userModel.birthday == null)
            alert = getResources().getString(R.string.register_birthday_null);
        else if (userModel.height == 0)
            alert = getResources().getString(R.string.register_height_null);
        else if (userModel.gender == -1)
            alert = getResources().getString(R.string.register_sex_null);

        if (alert != null) {
            ToastMaker.show(this, alert);
            return;
        }
        // Stops submission while an avatar is still uploading, because until then userModel.avatar
        // is null.
        if (imageUploader.isUploading()) {
            ToastMaker.show(this, "图片还没上传成功，请稍等");
            return;
        }

        // For the third-party paths phone is never assigned, so this writes null into the model.
        userModel.phone = phone;
        userModel.accountName = accountNameString;

        userModel.sign = signEt.getText().toString();

        // QQ passes its whole info model; Weibo passes its uid and Weixin passes its openId plus
        // unionid, with type 1 or 2 telling them apart; phone sign-up uses the plain register
        // call.
        switch (loginType) {
            case 0:
                registerPresenter.qqRegister(userModel, password, qqInfoModel, code);
                break;
            case 1:
                registerPresenter.WeiXinOrWeiBoRegister(userModel, password, weiboInfoModel.uid, loginType, code, null);
                break;
            case 2:
                registerPresenter.WeiXinOrWeiBoRegister(userModel, password, weixinInfoModel.openId, loginType, code, weixinInfoModel.unionid);
                break;
            case 3:
                registerPresenter.register(userModel, password, code);
                break;
        }
    }

    /**
     * Loads the user model and the provider-specific info passed by a third-party login, then
     * prefills the avatar, name and gender.
     */
    public void otherRegister() {
        // Without a user model the form cannot work, so the missing extra is reported to Bugly and
        // the screen closes.
        userModel = getIntent().getParcelableExtra("key_user");
        if (userModel == null) {
            CrashReport.postCatchedException(new NullPointerException("在绑定QQ界面中，mUserModel is null"));
            finish();
            return;
        }
        // Only the info model that matches loginType is read; the other two stay null.
        switch (loginType) {
            case 0:
                qqInfoModel = getIntent().getParcelableExtra("key_qq_info_model");
                break;
            case 1:
                weiboInfoModel = getIntent().getParcelableExtra("key_weibo_info_model");
                break;
            case 2:
                weixinInfoModel = getIntent().getParcelableExtra("key_weixin_info_model");
                break;
        }

        final String url = userModel.avatar;
        // A random UUID name gives each launch its own file in the disk cache directory.
        final String filePath = FileUtils.getDiskCacheDir(getCtx()) + UUID.randomUUID().toString() + ".png";
        if (!StringUtils.isEmpty(url)) {
            ImageUtils.downloadImage(url, new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    // Returns early when the bound avatar view is null, so nothing is shown or
                    // downloaded then.
                    if (avatarIv == null) {
                        return;
                    }

                    avatarIv.setImageBitmap(loadedImage);

                    // Downloads the provider's avatar URL again, this time to a file, so it can be
                    // uploaded through imageUploader as this user's avatar.
                    apiConnection.downloadFile(url, filePath, new UIProgressResponseListener() {
                        @Override
                        public void onUIResponseProgress(long bytesRead, long contentLength, boolean done) {
                            // Progress can fire many times; the upload starts only on the final
                            // call, where done is true, and the avatar is cleared until the new
                            // URL arrives.
                            if (done) {
                                userModel.avatar = null;
                                File file = new File(filePath);

                                imageUploader.uploadImage(file, null, new DefaultSubscriber<String>() {
                                    @Override
                                    public void onNext(String url) {
                                        userModel.avatar = url;
                                    }
                                });
                            }
                        }

                        // A failed file download shows a toast and closes the whole registration
                        // screen.
                        @Override
                        public void onFailure(Throwable e) {
                            ToastMaker.show(RegisterActivity.this.getContext(), "头像保存失败");
                            finish();
                        }
                    });

                }

                @Override
                public void onLoadingCancelled(String imageUri, View view) {
                }
            });
        }
        // Prefills the name from the provider profile so the user only needs to confirm it.
        accountName.setText(userModel.accountName);
        String name = userModel.accountName;
        // Places the cursor after the prefilled name; any exception from setSelection is ignored.
        if (name != null) {
            try {
                accountName.setSelection(name.length());
            } catch (Exception e) {
            }
        }

        // Draws the gender that came from the provider profile.
        showGender(userModel.gender);

    }

    /**
     * 1 means male here and 0 female, matching the checks in showGender.
     */
    @OnClick(R.id.l_man)
    public void selectSexMan() {
        userModel.gender = 1;
        showGender(1);
    }

    @OnClick(R.id.l_feman)
    public void selectSexFemale() {
        userModel.gender = 0;
        showGender(0);
    }

    /**
     * Only 1 draws the male state; any other value, including the unset -1, draws the female state
     * and leaves userModel.gender unchanged.
     */
    public void showGender(int gender) {
        if (gender == 1) { //男
            manInfo.setTextColor(getResources().getColor(R.color.themeColor_0fbfef));
            femaleInfo.setBackgroundColor(getResources().getColor(R.color.r_all_white));
            femaleInfo.setTextColor(getResources().getColor(R.color.color_gray_999999));
            ivRegisterMan.setVisibility(View.GONE);
            ivRegisterChoiceMan.setVisibility(View.VISIBLE);

            ivRegisterFeman.setVisibility(View.VISIBLE);
            ivRegisterChoiceFeman.setVisibility(View.GONE);
        } else {
            femaleInfo.setTextColor(getResources().getColor(R.color.sex_pink_woman));
            manInfo.setBackgroundColor(getResources().getColor(R.color.r_all_white));
            manInfo.setTextColor(getResources().getColor(R.color.color_gray_999999));

            ivRegisterMan.setVisibility(View.VISIBLE);
            ivRegisterChoiceMan.setVisibility(View.GONE);

            ivRegisterFeman.setVisibility(View.GONE);
            ivRegisterChoiceFeman.setVisibility(View.VISIBLE);
        }

        // After any gender draw, focus returns to the name field with the keyboard open.
        accountName.requestFocus();
        openInput(accountName);
    }

    /**
     * QQ entry: login type 0, with the prepared user model and the QQ info that qqRegister needs.
     */
    public static Intent getCallIntent(Context context, QQInfoModel qqInfoModel, UserModel userModel) {
        return new Intent(context, RegisterActivity.class)
                .putExtra("key_user", userModel)
                .putExtra("key_qq_info_model", qqInfoModel)
                .putExtra("key_login_type", 0);
    }

    /**
     * Weibo entry: login type 1; its uid is what onRegisterClick sends to the presenter.
     */
    public static Intent getCallIntent(Context context, WeiboInfoModel weiboInfoModel, UserModel userModel) {
        return new Intent(context, RegisterActivity.class)
                .putExtra("key_user", userModel)
                .putExtra("key_weibo_info_model", weiboInfoModel)
                .putExtra("key_login_type", 1);
    }

    /**
     * Weixin entry: login type 2; onRegisterClick sends its openId and unionid.
     */
    public static Intent getCallIntent(Context context, WeixinInfoModel weixinInfoModel, UserModel userModel) {
        return new Intent(context, RegisterActivity.class)
                .putExtra("key_user", userModel)
                .putExtra("key_weixin_info_model", weixinInfoModel)
                .putExtra("key_login_type", 2);
    }
}
