/*
 * Shows one of several React Native report pages inside a resizable frame and lets the user share
 * or save it as an image. initData reads the report ids and type from the intent, registers
 * SizeReceiver, and starts the page chosen by reportType. SizeReceiver takes a content size in dp
 * from local broadcasts on "action_view_width", stores it, and scales the frame down when the
 * content is taller than the space available. captureView then draws the root view into a bitmap
 * of that content size. onClickShare writes that bitmap to a temp PNG for sharing, and onClickSave
 * passes it to the gallery helper.
 */
package com.torravel.health.measure.view.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactRootView;
import com.facebook.react.common.LifecycleState;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.facebook.react.shell.MainReactPackage;
import com.torravel.health.base.view.activity.BaseActivity;
import com.torravel.health.domain.other.drawable.GradientDrawableUtils;
import com.torravel.health.domain.other.log.LogUtils;
import com.torravel.health.measure.view.MeasureReactPackage;
import com.torravel.health.other.image.PhotoHandler;
import com.torravel.health.other.toast.ToastUtil;
import com.torravel.health.other.util.DensityUtil;
import com.torravel.health.other.share.ScreenShoot;
import com.torravel.health.other.share.ShareHelper;
import com.dravanex.tian.R;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class RNReportShareActivity extends BaseActivity implements DefaultHardwareBackBtnHandler {

    @BindView(R.id.shareButton)
    Button shareButton;
    @BindView(R.id.saveButton)
    Button saveButton;
    FrameLayout reactContainerView;
    FrameLayout containerView;

    /**
     * reactContainerView的高度
     */
    float reactContainerHeight;
    /**
     * Intent extra keys shared by the two factory methods and initData.
     */
    static String SERVER_ID_KEY = "key_report_data_server_id";
    static String COMPARE_ID_KEY = "key_report_data_compare_id";
    static String REPORT_TYPE_KEY = "key_report_type";
    private ReactRootView reactRootView;
    private ReactInstanceManager reactInstanceManager;
    /**
     * Zero means no value: compareDataId stays 0 for intents from newIntent and is then left out
     * of the props.
     */
    long dataId = 0;
    long compareDataId = 0;
    int reportType = 0;
    //接收页面宽高的广播
    BroadcastReceiver sizeReceiver;
    /**
     * Content size in dp from the last size broadcast; both stay 0 until one arrives, and
     * captureView cannot produce an image before then.
     */
    int viewWidth;
    int viewHeight;

    public static Intent newIntent(Context context, long dataId, int reportType) {
        Intent intent = new Intent(context, RNReportShareActivity.class);
        intent.putExtra(SERVER_ID_KEY, dataId);
        intent.putExtra(REPORT_TYPE_KEY, reportType);
        return intent;
    }

    public static Intent newCompareIntent(Context context, long dataId, long compareDataId, int reportType) {
        Intent intent = new Intent(context, RNReportShareActivity.class);
        intent.putExtra(SERVER_ID_KEY, dataId);
        intent.putExtra(COMPARE_ID_KEY, compareDataId);
        intent.putExtra(REPORT_TYPE_KEY, reportType);
        return intent;
    }

    /**
     * 分享按钮点击事件
     */
    @OnClick(R.id.shareButton)
    public void onClickShare() {
        // Captures before opening any file, so a failed capture leaves nothing on disk.
        Bitmap viewBitmap = captureView(reactRootView);
        if (viewBitmap == null) {
            ToastUtil.show(this, "生成图片出错");
            return;
        }
        String path = PhotoHandler.generateTempImagePath(getContext());
        FileOutputStream out = null;
        try {
            // Opening the stream creates or truncates the file at the temp path; failure here
            // aborts with the same error toast.
            out = new FileOutputStream(path);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            ToastUtil.show(this, "生成图片出错");
            return;
        }
        if (out != null) {
            try {
                // PNG is lossless, so the quality 100 has no effect; flush and close must finish
                // before the path is handed to the share helper.
                viewBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.flush();
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
                // Close is retried after a write failure so the descriptor is released, with any
                // second failure ignored.
                try {
                    out.close();
                } catch (IOException ignored) {
                }
                ToastUtil.show(this, "生成图片出错");
                return;
            }
        }
        Log.e("rnshare", "生成了mReactRootView图片的路径: " + path);
        ShareHelper.pictureShareToAll(getContext(), path, 5, dataId);
    }

    /**
     * 保存按钮点击事件
     */
    @OnClick(R.id.saveButton)
    public void onClickSave() {
        Bitmap viewBitmap = captureView(reactRootView);
        if (viewBitmap == null) {
            ToastUtil.show(this, "生成图片出错");
            return;
        }
        // Saves the bitmap directly; unlike sharing, no temp file is written.
        ScreenShoot.saveImageToGallery(getContext(), viewBitmap);
    }

    /**
     * 截图的方法
     */
    public Bitmap captureView(View v) {
        LogUtils.log("mReactRootView的宽高", "width:" + v.getWidth() + " height:" + v.getHeight());
        Bitmap bitmap = null;
        try {
            // The bitmap is sized from the broadcast content size converted to pixels, not from
            // the view's current size, so the capture is full size even while the container is
            // scaled down. Before any broadcast both sizes are 0, so createBitmap throws, the
            // exception is logged and null is returned, which both click handlers turn into an
            // error toast.
            bitmap = Bitmap.createBitmap(DensityUtil.dpToPx(viewWidth), DensityUtil.dpToPx(viewHeight), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            v.draw(canvas);
        } catch (Exception e) {
            LogUtils.error("he", e.getMessage());
        }
        return bitmap;
    }

    @Override
    protected void initThemeColor() {
        getTitleBar().initThemeColor(getThemeColor());
        // Dereferences both button fields, so they must be bound before this runs. The share
        // button gets a theme-coloured background, and the save button the reverse: a white
        // background with theme-coloured text.
        shareButton.setBackground(GradientDrawableUtils.getDrawable(getThemeColor()));
        saveButton.setBackground(GradientDrawableUtils.getDrawable(Color.WHITE));
        saveButton.setTextColor(getThemeColor());
    }

    @Override
    protected int getResId() {
        return R.layout.rn_report_share_activity;
    }

    @Override
    protected void initData() {
        dataId = getIntent().getLongExtra(SERVER_ID_KEY, 0);
        compareDataId = getIntent().getLongExtra(COMPARE_ID_KEY, 0);
        reportType = getIntent().getIntExtra(REPORT_TYPE_KEY, 0);
        // Registered here and unregistered in onDestroy, so size updates are received for the
        // activity's whole life.
        sizeReceiver = new SizeReceiver();
        IntentFilter intentFilter = new IntentFilter("action_view_width");
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(sizeReceiver, intentFilter);
        reactRootView = new ReactRootView(this);
        reactInstanceManager = ReactInstanceManager.builder()
                .setApplication(getApplication())
                .setBundleAssetName("index.android.bundle")
                .setJSMainModuleName("index.android")
                .setUseDeveloperSupport(LogUtils.DEBUG)
                .setInitialLifecycleState(LifecycleState.RESUMED)
                .addPackage(new MainReactPackage())
                .addPackage(new MeasureReactPackage())
                .build();

        Bundle properties = new Bundle();

        int themeColor = getThemeColor();
        // Drops alpha, e.g. 0xFF3399CC gives "#3399cc".
        String colorName = String.format("#%02x%02x%02x", Color.red(themeColor), Color.green(themeColor), Color.blue(themeColor));

        properties.putString("themeColor", colorName);
        properties.putLong("dataId", dataId);
        if (compareDataId != 0) {
            properties.putLong("compareDataId", compareDataId);
        }
        properties.putInt("reportType", reportType);
        //选择不同的RN页面
        if (reportType == 2) {
            // Types 2, 1, 3 and 4 each start a different page; any other value starts no page at
            // all.
            reactRootView.startReactApplication(reactInstanceManager, "ReportShared", properties);
        } else if (reportType == 1) {
            reactRootView.startReactApplication(reactInstanceManager, "QNReport", properties);
        } else if (reportType == 3) {
            reactRootView.startReactApplication(reactInstanceManager, "DeepinReportShared", properties);
        } else if (reportType == 4) {
            reactRootView.startReactApplication(reactInstanceManager, "CompareReportShare", properties);
        }

        containerView = findViewById(R.id.containerView);
        reactContainerView = findViewById(R.id.reactContainerView);
        // Height wraps the React content; SizeReceiver later replaces the container's own layout
        // params with the content size.
        reactContainerView.addView(reactRootView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void invokeDefaultOnBackPressed() {
        // Goes straight to the superclass, since calling onBackPressed here would route the press
        // back into React Native.
        super.onBackPressed();

    }

    @Override
    protected void onPause() {
        super.onPause();
        if (reactInstanceManager != null) {
            reactInstanceManager.onHostPause(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(sizeReceiver);
        if (reactInstanceManager != null) {
            reactInstanceManager.onHostDestroy(this);
            reactInstanceManager.destroy();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (reactInstanceManager != null) {
            reactInstanceManager.onHostResume(this, this);
        }
    }

    @Override
    public void onBackPressed() {
        if (reactInstanceManager != null) {
            reactInstanceManager.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Receives the page's content size in dp and fits reactContainerView to it, scaling the frame
     * uniformly when the content is taller than the container was.
     */
    class SizeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The container height is captured only while no height is stored, that is, before
            // this receiver first resizes the frame. Later broadcasts therefore compare against
            // the original space and not against the resized frame.
            if (viewHeight == 0) {
                reactContainerHeight = reactContainerView.getHeight();
            }
            viewWidth = intent.getIntExtra("width", 0);
            viewHeight = intent.getIntExtra("height", 0);
            LogUtils.log("rnshare广播传过来的值", "width:" + viewWidth + " height:" + viewHeight + "rctViewHeight：" + reactContainerHeight);
            //传过来的dp要转化px
            int viewHeightPx = DensityUtil.dpToPx(viewHeight);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(DensityUtil.dpToPx(viewWidth), DensityUtil.dpToPx(viewHeight));

            // Example at 2 px per dp with a 1000 px container: a 600 dp report is 1200 px, so
            // scale is 1000/1200 ≈ 0.83 and translationY is (1000 - 1200) / 2 = -100 px. A 400 dp
            // report (800 px) fits, so it is shown unscaled and centred vertically.
            if (DensityUtil.dpToPx(viewHeight) > reactContainerHeight) {
                float scale = reactContainerHeight / DensityUtil.dpToPx(viewHeight);
                reactContainerView.setScaleY(scale);
                reactContainerView.setScaleX(scale);

                // Scaling is about the view's centre by default, so a 1200 px frame shrunk to 1000
                // px spans 100 to 1100 px from its top. The -100 shift moves it back to 0 to 1000.
                reactContainerView.setTranslationY((reactContainerHeight - viewHeightPx) / 2);
                LogUtils.log("rnshare广播传过来的值", "scale：" + scale + "mReactRootView.getLayoutParams().width:" + reactRootView.getWidth() + "  mReactRootView.getLayoutParams().height:" + reactRootView.getHeight());
            } else {
                // Resets any scale and shift left by an earlier, taller broadcast.
                reactContainerView.setScaleY(1f);
                reactContainerView.setScaleX(1f);
                reactContainerView.setTranslationY(0);
                layoutParams.gravity = Gravity.CENTER_VERTICAL;
            }
            reactContainerView.setLayoutParams(layoutParams);
        }

    }
}
