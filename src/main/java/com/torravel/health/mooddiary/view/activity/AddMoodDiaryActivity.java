/*
 * Screen for writing, viewing and editing one mood diary entry, with a picked mood and weather, an
 * optional link to measured data, and uploaded images. initData takes the entry from the intent or
 * creates one for the current user, snapshots it for change checks, and wires the pickers, image
 * adapter, emoji panel and presenter. The title bar's right action in rightClickAction drives the
 * mode: add saves through doAdd, view switches to edit and redraws through initView, and edit
 * saves through doEdit. Saves, deletes and circle shares reach the presenter only after a
 * connectivity check, and leaving with changes found by isChange asks for confirmation first.
 */
package com.torravel.health.mooddiary.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torravel.health.R;
import com.torravel.health.airhealth.model.CircleModel;
import com.torravel.health.base.view.activity.BaseActivity;
import com.torravel.health.base.view.adapter.MultiUploadImageAdapter;
import com.torravel.health.domain.other.date.DateUtils;
import com.torravel.health.domain.other.string.StringUtils;
import com.torravel.health.main.widget.ImageGridLayout;
import com.torravel.health.measure.model.MeasuredDataModel;
import com.torravel.health.measure.view.activity.ReportNewActivity;
import com.torravel.health.mooddiary.model.DiaryImageModel;
import com.torravel.health.mooddiary.model.DiaryModel;
import com.torravel.health.mooddiary.presentation.DiaryPresenter;
import com.torravel.health.mooddiary.presentation.impl.DiaryPresenterImpl;
import com.torravel.health.mooddiary.view.behaivor.IDiaryView;
import com.torravel.health.mooddiary.view.widget.DiaryBiz;
import com.torravel.health.mooddiary.view.widget.DiaryEditText;
import com.torravel.health.mooddiary.view.widget.DiaryPictureView;
import com.torravel.health.mooddiary.view.widget.OperationView;
import com.torravel.health.mooddiary.view.widget.WeatherPictureView;
import com.torravel.health.mooddiary.widget.DisplayReportView;
import com.torravel.health.other.toast.ToastMaker;
import com.torravel.health.other.widget.dialog.BaseDialog;
import com.torravel.health.other.widget.dialog.MessageDialog;
import com.torravel.health.other.widget.titlebar.TitleBar;
import com.rockerhieu.emojicon.EmojiconsFragment;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class AddMoodDiaryActivity extends BaseActivity implements IDiaryView, DiaryPictureView.OnMoodClickListener, WeatherPictureView.WeatherChooseListener, OperationView.OperationListener,
        EmojiconsFragment.OnEmojiconListener {

    /**
     * Intent for a new entry; with no "key_diary" extra, initData creates a DiaryModel and stays
     * in add mode.
     */
    public static Intent getCallIntent(Context ctx) {
        return new Intent(ctx, AddMoodDiaryActivity.class);
    }

    /**
     * Intent for an existing entry; initData reads the parcelable "key_diary" extra and opens it
     * in view mode.
     */
    public static Intent getCallIntent(Context ctx, DiaryModel model) {
        return new Intent(ctx, AddMoodDiaryActivity.class).putExtra("key_diary", model);
    }

    /**
     * firstImageLocalPath为其他界面选择的第一张图片的本地路径
     */
    public static Intent getCallIntent(Context ctx, String firstImageLocalPath) {
        // initView reads this extra only in add mode and passes the path to the image adapter
        // after a half-second delay.
        return new Intent(ctx, AddMoodDiaryActivity.class).putExtra("key_first_image_local_path", firstImageLocalPath);
    }

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.diaryView)
    DiaryPictureView diaryView;
    @BindView(R.id.weatherView)
    WeatherPictureView weatherView;
    @BindView(R.id.writeDiaryEd)
    DiaryEditText writeDiaryEd;
    @BindView(R.id.uploadImageGv)
    GridView uploadImageGv;
    @BindView(R.id.imageGridLayout)
    ImageGridLayout imageGridLayout;
    @BindView(R.id.displayReportView)
    DisplayReportView displayReportView;
    @BindView(R.id.writeOperationView)
    OperationView operationView;
    @BindView(R.id.showBodyInfoBg)
    ImageView showBodyInfoBg;
    @BindView(R.id.l_viewBodyInfo)
    FrameLayout lViewBodyInfo;
    @BindView(R.id.emojiFragmentContainer)
    FrameLayout emojiFragmentContainer;
    @BindView(R.id.emojiHideBtn)
    ImageView emojiHideBtn;
    @BindView(R.id.insertExpressionIv)
    ImageView emojiIcon;

    /**
     * Holds the images picked in add and edit modes; doAdd and doEdit build the diary's image list
     * from its remote URLs and refuse to save until isAllOk reports that uploads are finished.
     */
    MultiUploadImageAdapter multiUploadImageAdapter;
    /**
     * Created with the activity, but initData attaches this activity as its view only at its last
     * step, so presenter callbacks need initData to have run.
     */
    DiaryPresenter diaryPresenter = new DiaryPresenterImpl();
    //记录编辑前的数据，用于判断数据是否改变(在编辑状态有用)
    DiaryModel originalDiary;
    //编辑的数据(编辑、添加状态都有用)
    DiaryModel diary;

    //系统软键盘
    private InputMethodManager imm;
    //标识编辑前的图片的列表
    List<String> moodImageUrls;
    /**
     * Scratch flag for the matching loop in doEdit: set when a new URL equals an original one and
     * cleared in the same iteration, so it is false whenever an iteration starts.
     */
    boolean moodImageUrlsFlag = false;


    /**
     * Returns at once for an invalid user, which leaves diary null and no views wired. mode must
     * be set before initView runs, because initView picks its layout from it.
     */
    protected void initData() {
        if (curUser.isInvalidate()) return;
        //如果是添加，则为NULL
        diary = getIntent().getParcelableExtra("key_diary");
        Date dateTime;
        if (diary == null) {
            diary = new DiaryModel();
            diary.userId = curUser.getCurUser().serverId;  //新添加的日记
            dateTime = new Date();
        } else {
            dateTime = diary.date;
            // Any entry passed in starts read-only; only rightClickAction moves it on to edit
            // mode.
            mode = MODE_VIEW; //如果不为null,则为显示
        }
        multiUploadImageAdapter = new MultiUploadImageAdapter(this);
        // A grid delete changes the diary's own image list only in edit mode; in add mode doAdd
        // rebuilds that list from the adapter, so nothing needs removing here.
        multiUploadImageAdapter.setOnDeleteListener(new MultiUploadImageAdapter.OnDeleteListener() {
            @Override
            public void onDelete(int position) {
                if (mode == MODE_EDIT) {
                    diary.removeImage(position);
                }
            }
        });
        initView();
        //数据检测
        originalDiary = (DiaryModel) diary.clone();

        // The caption uses the entry's date, or the current time for a new entry, as month and day
        // with a trailing space, followed by DateUtils' weekday text.
        String dateStr = DateUtils.dateToString(dateTime, "M月d日 ") + DateUtils.getWeekString(dateTime);
        titleBar.setCaptionText(dateStr).setRightClickAction(rightClickAction);
        //设置“Cursor”
        initCursorEdit();
        // The operation bar shows the icons of the current mood and weather. The two pickers below
        // receive the full resource arrays, so a picked position maps back to a type in
        // onMoodClick and onWeatherClick.
        operationView.initMoodData(diary.getMoodResId());//心情
        operationView.initWeatherData(diary.getWeatherResId());//天气
        operationView.initShareCircle(R.drawable.sharecircleiv);
        operationView.setOperationListener(this);
        diaryView.initData(DiaryModel.moodResIds);
        diaryView.setOnMoodClickListener(this);
        weatherView.initData(DiaryBiz.weatherResIds);
        weatherView.setWeatherChooseListener(this);
        writeDiaryEd.setText(diary.content);
        //输入法管理
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        EmojiconsFragment emojiconsFragment = new EmojiconsFragment();
        emojiconsFragment.setEmojiconListener(this);
        // The emoji fragment is added once here; onEmojiIconClick later only shows or hides its
        // container.
        getSupportFragmentManager().beginTransaction().add(R.id.emojiFragmentContainer, emojiconsFragment).commit();
        diaryPresenter.setView(this);
    }

    /**
     * 设置“Cursor”样式
     */
    private void initCursorEdit() {
        // Sets the cursor drawable by reflection on TextView's private mCursorDrawableRes field.
        // If the platform has no such field or denies access, the exception is printed and the
        // default cursor stays.
        writeDiaryEd.setCursorVisible(true);
        try {
            Field f = TextView.class.getDeclaredField("mCursorDrawableRes");
            f.setAccessible(true);
            f.set(writeDiaryEd, R.drawable.et_cursor_bg);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }


    /**
     * Starts in add mode; initData sets view mode for a passed entry, and rightClickAction moves
     * view to edit. No code here moves the mode back.
     */
    int mode = MODE_ADD;
    //0=添加状态，1=可显示状态，2=可编辑状态

    Runnable rightClickAction = new Runnable() {
        @Override
        public void run() {
            switch (mode) {
                case MODE_ADD: {
                    //无效的参数
                    doAdd(false, 0);
                    break;
                }
                case MODE_VIEW: {
                    // Switching to edit enables the text field, puts the cursor at the end of the
                    // text and calls initView again, which loads the diary's images into the
                    // adapter.
                    mode = MODE_EDIT;
                    writeDiaryEd.setEnabled(true);
                    writeDiaryEd.setFocusableInTouchMode(true);
                    writeDiaryEd.setSelection(writeDiaryEd.getText().length());
                    writeDiaryEd.requestFocus();
                    initView();
                    break;
                }
                case MODE_EDIT: {
                    doEdit();
                    break;
                }
            }
        }
    };

    @Override
    protected void initThemeColor() {
        getTitleBar().initThemeColor(getThemeColor());
        diaryView.initThemeColor(getThemeColor());
        weatherView.initThemeColor(getThemeColor());
        operationView.initThemeColor(getThemeColor());

        // Alpha 66 of 255 gives about 26% opacity of the theme colour for the body-info backdrop.
        int transThemeColor = Color.argb(66, Color.red(getThemeColor()), Color.green(getThemeColor()), Color.blue(getThemeColor()));
        showBodyInfoBg.setBackgroundColor(transThemeColor);
        displayReportView.setThemeColor(getThemeColor());
    }


    /**
     * Shows and hides widgets for the current mode; initData calls it, and so does
     * rightClickAction when view turns into edit.
     */
    void initView() {
        switch (mode) {
            case MODE_ADD: {
                //添加状态
                operationView.setAttachType(diary.hasHistoryData() ? OperationView.TYPE_ATTOUCH_REPORT : OperationView.TYPE_NO_ATTOUCH_REPORT);
                emojiIcon.setVisibility(View.VISIBLE);
                lViewBodyInfo.setVisibility(View.GONE);
                imageGridLayout.setVisibility(View.GONE);
                uploadImageGv.setVisibility(View.VISIBLE);
                uploadImageGv.setAdapter(multiUploadImageAdapter);
                //如果是其他界面选择的第一张图片
                final String firstImageLocalPath = getIntent().getStringExtra("key_first_image_local_path");
                if (StringUtils.isNotEmpty(firstImageLocalPath)) {
                    // Adds the image 500 ms later on the main thread, through a Handler created
                    // here.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            multiUploadImageAdapter.addImage(Collections.singletonList(firstImageLocalPath));
                        }
                    }, 500); //延迟半秒后再添加图片
                }
                titleBar.setRightText("保存");
                break;
            }
            case MODE_VIEW: {
                //可显示状态
                writeDiaryEd.setFocusable(false);
                operationView.setAttachType(OperationView.TYPE_DELETE);
                emojiIcon.setVisibility(View.GONE);
                lViewBodyInfo.setVisibility(diary.hasHistoryData() ? View.VISIBLE : View.GONE); //有关联数据时显示身体信息
                titleBar.setRightIvResId(R.drawable.diary_logo_edit);
                //设置图片数据(编辑前的图片)
                moodImageUrls = new ArrayList<>();
                if (diary.hasImage()) {
                    moodImageUrls.addAll(diary.getImageUrls());
                    uploadImageGv.setVisibility(View.GONE);
                    imageGridLayout.setVisibility(View.VISIBLE);
                    imageGridLayout.setUrls(diary.getImageUrls());
                } else {
                    imageGridLayout.setVisibility(View.GONE);
                    uploadImageGv.setVisibility(View.GONE);//不需要显示添加的按钮
                }
                break;
            }
            case MODE_EDIT: {
                //可编辑状态
                operationView.setAttachType(diary.hasHistoryData() ? OperationView.TYPE_ATTOUCH_REPORT : OperationView.TYPE_NO_ATTOUCH_REPORT);
                emojiIcon.setVisibility(View.VISIBLE);
                lViewBodyInfo.setVisibility(View.GONE);
                uploadImageGv.setVisibility(View.VISIBLE);
                imageGridLayout.setVisibility(View.GONE);
                uploadImageGv.setVisibility(View.VISIBLE);
                uploadImageGv.setAdapter(multiUploadImageAdapter);
                // Seeds the adapter with the diary's current images, so kept images sit beside any
                // that are added.
                multiUploadImageAdapter.setImages(diary.getImageUrls());
                titleBar.setRightText("保存");
                // Replaces the view-mode edit icon with a themed save text and registers the same
                // right action again.
                titleBar.getRightTv().setTextColor(getThemeColor());
                titleBar.setRightIvFlag(false);
                titleBar.getRightIv().setVisibility(View.GONE);
                titleBar.setRightClickAction(rightClickAction);
                break;
            }
        }
    }

    /**
     * Saves an edited entry: it waits for uploads, requires non-empty text, then splits the
     * adapter's remote URLs into kept and new ones before handing both to the presenter.
     */
    void doEdit() {
        if (!multiUploadImageAdapter.isAllOk()) {
            ToastMaker.show(this, "图片还没上传完，请稍后");
            return;
        }

        diary.content = writeDiaryEd.getText().toString();
        if (StringUtils.isEmpty(diary.content)) {
            ToastMaker.show(this, "内容不能为空哦");
            return;
        }
        // Remote URLs from the adapter, compared below with moodImageUrls, which view mode built.
        List<String> allNewRemoteImages = multiUploadImageAdapter.allNewRemote();
        // 保留的原图片及新添加图片的地址
        List<String> keptAndNewImageUrls = new ArrayList<>();
        // If the adapter reports no remote images, diary.images is not cleared here and
        // keptAndNewImageUrls is sent empty.
        diary.removeAllNewImage();
        if (allNewRemoteImages.size() > 0) {
            diary.images.clear();
            // Example: originals [a, b] and adapter URLs [b, c]. b matches and is added unchanged;
            // c has no match, so it gets the fixed prefix in the list and becomes a new image
            // model. diary.images ends as [c], and keptAndNewImageUrls as [b, prefixed c].
            for (String newUrl : allNewRemoteImages) {
                for (String oldUrl : moodImageUrls) {
                    if (oldUrl.equals(newUrl)) {
                        //代表还有这张图片
                        moodImageUrlsFlag = true;
                        keptAndNewImageUrls.add(oldUrl);
                        break;
                    }
                }
                if (moodImageUrlsFlag) {
                    //说明这张图片已经上传到服务器 不需要处理
                    moodImageUrlsFlag = false;
                } else {
                    //说明这张图片是新添加的图片
                    DiaryImageModel model = new DiaryImageModel();
                    // Only unmatched URLs get the prefix; matched ones are copied into the list
                    // unchanged from moodImageUrls.
                    keptAndNewImageUrls.add("http://images.example/" + newUrl);
                    model.enlarge = (newUrl);
                    diary.images.add(model);
                }
            }
        }
        // Without a connection the entry stays as built and on screen, so the user can retry the
        // save.
        if (isNetworkAvailable(this)) {
            diaryPresenter.doEdit(diary, keptAndNewImageUrls);
        } else {
            ToastMaker.show(this, "网络不给力，请检查网络设置");
        }
    }


    /**
     * Handles the operation bar's attach-or-delete button, whose meaning depends on the mode: in
     * add mode it toggles the link to measured data, in view mode it asks before deleting, and in
     * edit mode it does nothing.
     */
    @Override
    public void onRelateChange() {
        switch (mode) {
            case MODE_ADD: {
                MeasuredDataModel measuredData;
                // 如果有关联，则移除关联，如果未关联，则添加最新数据
                if (diary.hasHistoryData()) {
                    // A measuredDataId of 0 clears the link; the bar goes back to the unlinked
                    // icon.
                    diary.measuredDataId = 0;
                    operationView.setAttachType(OperationView.TYPE_NO_ATTOUCH_REPORT);
                } else if ((measuredData = diaryPresenter.getLastMeasuredData(curUser.getCurUser().serverId)) == null || measuredData.serverId == 0) {
                    ToastMaker.show(this, "当前没有已上传的测量数据");//如果为空，则直接提示“当前没有已上传的测量数据”
                } else {
                    // Data that has a server id but fails isValid is refused with its own message,
                    // and the link stays unset.
                    if (!measuredData.isValid()) {
                        ToastMaker.show(this, "数据无效，无法关联");
                    } else {
                        diary.measuredDataId = measuredData.serverId;
                        operationView.setAttachType(OperationView.TYPE_ATTOUCH_REPORT);
                    }
                }
                break;
            }
            case MODE_VIEW: {
                // Deletion runs only from the dialog's confirm click, and only with a connection.
                new MessageDialog.Builder().setMessage("您确定要删了这篇日记？").setContext(this).setDialogButtonClickListener(new BaseDialog.DefaultDialogButtonClickListener() {
                    @Override
                    public void onConfirmClick() {
                        if (isNetworkAvailable(AddMoodDiaryActivity.this.getCtx())) {
                            diaryPresenter.doDelete(diary);
                        } else {
                            ToastMaker.show(AddMoodDiaryActivity.this.getCtx(), "网络不给力，请检查网络设置");
                        }
                    }
                }).build().show();
                break;
            }
        }
    }

    @Override
    public void operationMood() {
        // The mood picker opens only in add mode. Opening one picker closes the other, and
        // hideInput is then called.
        if (mode == MODE_VIEW || mode == MODE_EDIT) return;
        if (diaryView.isShown()) {
            diaryView.setVisibility(View.GONE);
        } else {
            diaryView.setVisibility(View.VISIBLE);
        }
        if (weatherView.isShown()) {
            weatherView.setVisibility(View.GONE);
        }
        hideInput();
    }

    @Override
    public void operationWeather() {
        // Same as operationMood with the two pickers swapped.
        if (mode == MODE_VIEW || mode == MODE_EDIT) return;
        if (weatherView.isShown()) {
            weatherView.setVisibility(View.GONE);
        } else {
            weatherView.setVisibility(View.VISIBLE);
        }
        if (diaryView.isShown()) {
            diaryView.setVisibility(View.GONE);
        }
        hideInput();
    }

    /***
     * 分享去圈子
     */
    @Override
    public void operationShareCircleIv() {
        // Names are added in list order, so the picker index options1 selects the matching circle
        // from circleList.
        final List<CircleModel> circleList = diaryPresenter.getMyLocalCircles();
        if (circleList.isEmpty()) { // no circle to pick: confirming an empty picker would read circle 0
            ToastMaker.show(this, "您还没有加入圈子");
            return;
        }
        List<String> circleNames = new ArrayList<String>();
        for (int i = 0; i < circleList.size(); i++) {
            CircleModel circleModel = circleList.get(i);
            circleNames.add(circleModel.getName());
        }
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                long circleServerId = circleList.get(options1).getServerId();
                // A new entry, or one changed since loading, is saved and shared through doAdd; an
                // unchanged entry is shared directly through the presenter.
                if (mode == MODE_ADD) {  //如果是新建日记.则分享去圈子要保存日记
                    doAdd(true, circleServerId);
                } else {  //如果已经是已经创建的日记，如果有改动，需要保存日记，如果没有改动，直接分享去圈子
                    if (isChange()) {
                        doAdd(true, circleServerId);
                    } else {
                        if (isNetworkAvailable(AddMoodDiaryActivity.this.getCtx())) {
                            diaryPresenter.shareToCircle(circleServerId, diary);
                        } else {
                            ToastMaker.show(AddMoodDiaryActivity.this.getCtx(), "网络不给力，请检查网络设置");
                        }
                    }
                }
            }
        }).setTitleBgColor(Color.WHITE).setBgColor(Color.WHITE).setSubmitColor(getThemeColor()).setCancelColor(getThemeColor()).setTextColorCenter(getThemeColor()).setSelectOptions(0).build();
        // The picker starts on the first circle, set through setSelectOptions(0) in the builder.
        pvOptions.setPicker(circleNames);
        pvOptions.show();
    }

    @Override
    public void shareCircleSuccessBack(DiaryModel diary) {
        // Presenter callback after a successful share: it shows a toast and closes the screen.
        ToastMaker.show(AddMoodDiaryActivity.this, "分享成功");
        AddMoodDiaryActivity.this.finish();
    }

    /**
     * 保存日记，可同时分享去圈子
     *
     * @param shareToCircle 是否分享去圈子
     * @param circleId      圈子id
     */
    void doAdd(boolean shareToCircle, long circleId) {
        // Both checks return before anything in the diary changes, so the user can fix the problem
        // and save again.
        if (!multiUploadImageAdapter.isAllOk()) {
            ToastMaker.show(this, "图片还没上传完，请稍后");
            return;
        }
        diary.content = writeDiaryEd.getText().toString();
        if (StringUtils.isEmpty(diary.content)) {
            ToastMaker.show(this, "内容不能为空哦");
            return;
        }
        // The date is reset to the current time on each add-path save.
        diary.date = DateUtils.getCurrentTime();
        // The image list is rebuilt from all of the adapter's remote URLs, one model each with
        // only enlarge set; an empty adapter leaves the list empty.
        diary.images.clear();
        List<String> allRemoteImages = multiUploadImageAdapter.allRemotes();
        if (allRemoteImages.size() > 0) {
            for (String i : allRemoteImages) {
                DiaryImageModel model = new DiaryImageModel();
                model.enlarge = i;
                diary.images.add(model);
            }
        }
        if (isNetworkAvailable(this)) {
            diaryPresenter.doAdd(diary, shareToCircle, circleId);
        } else {
            ToastMaker.show(this, "网络不给力，请检查网络设置");
        }
    }

    /**
     * 判断当前网络是否可用
     *
     * @param context 上下文环境
     * @return 当前网络是否可用
     */
    public static boolean isNetworkAvailable(Context context) {

        // True only when a ConnectivityManager exists, an active network exists, and it reports
        // CONNECTED; any other case gives false.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo info = cm.getActiveNetworkInfo();
            if (info != null && info.isConnected()) {
                return info.getState() == NetworkInfo.State.CONNECTED;
            }
        }
        return false;
    }


    @Override
    protected int getResId() {
        return R.layout.add_mood_diary_activity;
    }

    /**
     * 判断数据是否改变
     */
    boolean isChange() {
        //可显示状态，数据不可能发生改变
        if (mode == MODE_VIEW) return false;

        // Checks mood, weather and text in turn against the snapshot, then asks the adapter about
        // images. The text comes from the field, because diary.content is filled only when saving.
        if (originalDiary.moodType != diary.moodType) {
            return true;
        }
        if (originalDiary.weatherType != diary.weatherType) {
            return true;
        }
        if (!writeDiaryEd.getText().toString().equals(originalDiary.content)) {
            return true;
        }
        return multiUploadImageAdapter.isChanged();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores mode, mood and weather as indices 0, 1 and 2; onRestoreInstanceState reads those
        // same indices.
        outState.putIntArray("key_picked", new int[]{mode, diary.moodType, diary.weatherType});
    }

    /**
     * initData built the screen from the intent again: the mood and weather picked, and an edit
     * begun (mode 2), come back before the views get their typed text back.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // Reads the array without a null check, so it relies on onSaveInstanceState having written
        // "key_picked".
        int[] picked = savedInstanceState.getIntArray("key_picked");
        // Restores the picks into the diary that initData rebuilt, then redraws the two icons in
        // the operation bar.
        diary.moodType = picked[1];
        diary.weatherType = picked[2];
        operationView.initMoodData(diary.getMoodResId());
        operationView.initWeatherData(diary.getWeatherResId());
        // Running the right action from view mode switches to edit, the same as tapping the edit
        // icon.
        if (picked[0] == MODE_EDIT) {
            rightClickAction.run();
        }
        super.onRestoreInstanceState(savedInstanceState);
    }

    @OnClick(R.id.l_viewBodyInfo)
    void onViewReport() {
        // Opens the report only when the entry is linked to measured data, using that server id.
        if (diary.hasHistoryData()) {
            startActivity(ReportNewActivity.Companion.getCallIntentWithServerId(this, diary.measuredDataId, false));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes every activity result to the image adapter, which adds any picked images.
        multiUploadImageAdapter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onMoodClick(int position) {
        // Picker positions start at 0 and types at 1: position 0 becomes moodType 1.
        diary.moodType = position + 1;
        operationView.initMoodData(diary.getMoodResId());
        closeMoodAndWeather();
        // The keyboard reopens only when the text field is on screen.
        if (writeDiaryEd != null && writeDiaryEd.isShown()) openInput();
    }

    @Override
    public void onWeatherClick(int position) {
        // Same mapping as onMoodClick: position 2 becomes weatherType 3.
        diary.weatherType = position + 1;
        operationView.initWeatherData(diary.getWeatherResId());
        closeMoodAndWeather();
        if (writeDiaryEd != null && writeDiaryEd.isShown()) openInput();
    }


    /**
     * 关闭心情和天气
     */
    public void closeMoodAndWeather() {
        // Hides each picker only if it is currently shown.
        if (diaryView.isShown()) {
            diaryView.setVisibility(View.GONE);
        }
        if (weatherView.isShown()) {
            weatherView.setVisibility(View.GONE);
        }
    }

    public void openInput() {
        writeDiaryEd.requestFocus();
        //设置光标的位置
        int beforeLen = diary.content.length();
        int writeLen = writeDiaryEd.length();
        writeDiaryEd.setSelection(beforeLen > writeLen ? writeLen : beforeLen);
        // Toggles the soft keyboard rather than forcing it to show, then closes both pickers.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        diaryView.setVisibility(View.GONE);
        weatherView.setVisibility(View.GONE);
    }

    @OnClick({R.id.insertExpressionIv, R.id.emojiHideBtn})
    void onEmojiIconClick() {
        // Both the emoji icon and the hide button land here; the panel and the hide button are
        // shown or hidden together.
        if (emojiFragmentContainer.isShown()) {
            emojiFragmentContainer.setVisibility(View.GONE);
            emojiHideBtn.setVisibility(View.GONE);
        } else {
            emojiFragmentContainer.setVisibility(View.VISIBLE);
            emojiHideBtn.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onEmojiconClicked(com.rockerhieu.emojicon.emoji.Emojicon emojicon) {
        // Inserts the emoji into the diary text field through the library's helper.
        EmojiconsFragment.input(writeDiaryEd, emojicon);
    }

    @Override
    public void onEmojiconBackspaceClicked(View v) {
        // Deletes from the diary text field through the library's helper.
        EmojiconsFragment.backspace(writeDiaryEd);
    }

    /**
     * 点击手机系统的返回按钮
     */
    @Override
    public void onBackPressed() {
        //检查数据是否改变
        checkChange();
    }

    /**
     * Finishes at once when isChange finds nothing; otherwise a two-button dialog finishes the
     * screen only from its confirm click.
     */
    void checkChange() {
        if (isChange()) {
            new MessageDialog.Builder().setMessage("您确定放弃本次编写的心情日记么").setContext(this).setButtonTexts(new String[]{"继续编写", "放弃"}).setDialogButtonClickListener(new BaseDialog.DefaultDialogButtonClickListener() {
                @Override
                public void onConfirmClick() {
                    AddMoodDiaryActivity.this.finish();
                }
            }).build().show();
        } else {
            AddMoodDiaryActivity.this.finish();
        }
    }
}
