/*
 * Shows one report's data in a fragment inside a fixed container, then renders that container into
 * an image for sharing or saving to the gallery. initData reads the ids from the launching intent,
 * registers SizeChangeReceiver and loads CurDataFragment. Broadcasts on action_view_width then
 * supply the capture size in dp, which resizes and scales the container; captureView reuses that
 * size. Share writes a PNG to a file and opens a share dialog, and save hands the bitmap to the
 * gallery helper. The title bar's right action opens ShareChoseActivity, and an OK result from it
 * reloads the fragment.
 */
package com.torravel.health.measure.view.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.torravel.health.base.view.activity.BaseActivity;
import com.torravel.health.domain.other.drawable.GradientDrawableUtils;
import com.torravel.health.domain.other.log.LogUtils;
import com.torravel.health.domain.other.sp.SpHelper;
import com.torravel.health.measure.view.fragment.CurDataFragment;
import com.torravel.health.other.util.DensityUtil;
import com.torravel.health.other.image.PhotoHandler;
import com.torravel.health.other.share.ShareDialog;
import com.torravel.health.other.share.ScreenShoot;
import com.torravel.health.other.share.ShareHelper;
import com.torravel.health.other.toast.ToastUtil;
import com.torravel.health.other.widget.titlebar.TitleBar;
import com.dravanex.tian.R;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class RNReportShareTianActivity extends BaseActivity {

    /**
     * These extra keys are used by createIntent and initData, and again when launching
     * ShareChoseActivity, so both screens read the same names.
     */
    static String reportDataIdKey = "key_report_data_server_id";
    static String shareUserIdKey = "key_share_user_server_id";
    static String reportDataCompareIdKey = "key_report_data_compare_id";
    static String reportTypeKey = "key_report_type";
    /**
     * initData sets this preference key to true in the config store each time this screen
     * initialises.
     */
    public static String allIndicatorSpKey = "sp_all_indicator";

    /**
     * The ids below default to 0 and stay 0 when the intent lacks the matching extra.
     */
    long userId = 0;

    long reportDataId = 0;

    long reportDataCompareId = 0;

    int reportType = 0;



    @BindView(R.id.shareButton)
    Button shareButton;
    @BindView(R.id.saveButton)
    Button saveButton;
    @BindView(R.id.bottom_bar)
    LinearLayout bottomBar;

    /**
     * Capture size in dp as last received by SizeChangeReceiver. Both values stay 0 until the
     * first broadcast, and captureView converts them to pixels for the bitmap.
     */
    int captureWidth;
    int captureHeight;
    private TitleBar titleBar;


    @BindView(R.id.dataContainerView)
    FrameLayout dataContainer;
    /**
     * This intent carries no compare id, so initData reads reportDataCompareId as 0.
     */
    public static Intent createIntent(Context context, long reportDataServerId, int reportType, long userId){
        Intent intent = new Intent(context, RNReportShareTianActivity.class);
        intent.putExtra(reportDataIdKey, reportDataServerId);
        intent.putExtra(shareUserIdKey, userId);
        intent.putExtra(reportTypeKey, reportType);
        return intent;
    }

    @OnClick(R.id.shareButton)
    public void onClickShare() {
        final Bitmap bitmap = captureView(dataContainer);
        if (bitmap == null) {
            ToastUtil.show(this, "生成图片出错");
        }
        else {
            //存储，分享
            final String path = PhotoHandler.createImagePath(getApplicationContext());
            FileOutputStream out = null;
            try {
                out = new FileOutputStream(path);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                ToastUtil.show(this, "生成图片出错");
                return;
            }
            // When the file cannot be opened, nothing is written and the share dialog below does
            // not open.
            if (out != null) {
                try {
                    // PNG is lossless, so the quality value 100 does not change the output.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                    out.flush();
                    out.close();
                } catch (IOException e) {
                    try {
                        out.close();
                    } catch (IOException ignored) {
                    }
                    ToastUtil.show(this, "生成图片出错");
                    return;
                }
            }
            Log.e("jqd", "生成了mReactRootView图片的路径: " + path);
            // Only sharePicture does anything. It forwards the chosen type, the saved path and
            // reportDataId to ShareHelper; the web-url and list-view callbacks are empty.
            ShareDialog shareDialog = new ShareDialog.Build().contentType(1)
                    .listener(new ShareDialog.ShareTypeListener() {
                        @Override
                        public void sharePicture(int type) {
                            new ShareHelper(RNReportShareTianActivity.this)
                                    .pictureShareToChose(RNReportShareTianActivity.this, path, "", reportDataId, type);
                        }

                        @Override
                        public void shareWebUrl(int type) {

                        }

                        @Override
                        public void shareListView(int type) {

                        }
                    }).setCancelable(false).setContext(this).build();
            shareDialog.show();
        }
    }

    @OnClick(R.id.saveButton)
    public void onClickSave() {
        // Saving skips the file step used by sharing and gives the bitmap straight to ScreenShoot.
        final Bitmap bitmap = captureView(dataContainer);
        if (bitmap == null) {
            ToastUtil.show(this, "生成图片出错");
            return;
        }
        ScreenShoot.saveImageToGallery(this, bitmap);
    }

    /**
     * Draws the view into a new ARGB_8888 bitmap sized from captureWidth and captureHeight rather
     * than the view's current size, so it matches the layout params SizeChangeReceiver applied.
     * Any exception while creating or drawing is logged and leaves null, which both click handlers
     * show as an error toast.
     */
    public Bitmap captureView(View mRelativeView) {
        LogUtils.log("mReactRootView的宽高", "width:" + mRelativeView.getWidth()
                + " height:" + mRelativeView.getHeight());
        Bitmap b = null;
        try {
            b = Bitmap.createBitmap(DensityUtil.dpToPx((float)captureWidth), DensityUtil.dpToPx((float)captureHeight), Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(b);
            mRelativeView.draw(c);
        } catch (Exception e) {
            LogUtils.log("he", new Object[]{e.getMessage()});
        }
        return b;
    }

    @Override
    protected void initThemeColor() {
        // Dereferences both bound buttons, so it needs the Butter Knife fields in place. Share
        // gets a theme-colored background, and save gets a white background with theme-colored
        // text.
        getTitleBar().initThemeColor(getThemeColor());
        shareButton.setBackground(GradientDrawableUtils.getDrawable(getThemeColor()));
        saveButton.setBackground(GradientDrawableUtils.getDrawable(Color.WHITE));
        saveButton.setTextColor(getThemeColor());
    }


    @Override
    protected int getResId() {
        return R.layout.rnreport_share_tian_activity;
    }

    @Override
    protected void initData() {
        userId = getIntent().getLongExtra(shareUserIdKey, 0);
        reportDataId = getIntent().getLongExtra(reportDataIdKey, 0);
        reportDataCompareId = getIntent().getLongExtra(reportDataCompareIdKey, 0);
        reportType = getIntent().getIntExtra(reportTypeKey, 0);
        sizeChangeReceiver = new SizeChangeReceiver();
        // Only broadcasts with action action_view_width reach SizeChangeReceiver, which reads
        // their width and height extras.
        IntentFilter intentFilter = new IntentFilter("action_view_width");
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(sizeChangeReceiver, intentFilter);
        titleBar = getTitleBar();
        titleBar.setTitle("数据");
        SpHelper.getInstance().getConfigEditor().putBoolean(allIndicatorSpKey, true).apply();
        titleBar.setRightText("选取");
        titleBar.setRightClickAction(new Runnable() {
            @Override
            public void run() {
                // 0 is the default initData uses when the intent has no report id.
                if (reportDataId == 0) {
                  ToastUtil.show(getContext(), "请先等待数据加载");
                }
                else {
                    LogUtils.log("share", new Object[]{"rnReport---userId:" + userId});
                    // The picker receives the report and user ids, plus shareType (initialised to
                    // 1) under the report type key. Its result comes back through onActivityResult
                    // with the same request code.
                    Intent intent = new Intent(RNReportShareTianActivity.this, ShareChoseActivity.class);
                    intent.putExtra(reportDataIdKey, reportDataId);
                    intent.putExtra(shareUserIdKey, userId);
                    intent.putExtra(reportTypeKey, shareType);
                    startActivityForResult(intent, NewReportShareTianActivity.SHARE_CHOSE_REQUST_CODE);
                }
            }
        });
        showCurDataFragment();

    }

    /**
     * Using replace rather than add means a reload after ShareChoseActivity swaps out the old
     * CurDataFragment instead of stacking a second one in the container.
     */
    private void showCurDataFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.dataContainerView, CurDataFragment.newInstance(reportDataId));
        transaction.commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result for this request code reloads the data. A cancel or any other request
        // leaves the current fragment as it is.
        if(requestCode == NewReportShareTianActivity.SHARE_CHOSE_REQUST_CODE && resultCode == RESULT_OK){
            showCurDataFragment();
        }
    }




    @Override
    protected void onPause(){
        super.onPause();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This undoes the registration in initData on the same application-context
        // LocalBroadcastManager.
        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(sizeChangeReceiver);
    }



    /**
     * Container height in pixels, recorded on the first size broadcast before this receiver
     * resizes the container. Later broadcasts scale against this original height.
     */
    float containerHeight;
    class SizeChangeReceiver extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent broadcastIntent) {
            // captureHeight is 0 before any broadcast, or after one that sent height 0. Only then
            // is the container's laid-out height taken as the reference.
            if (captureHeight==0) {
                containerHeight =  dataContainer.getHeight();
            }

            captureWidth = broadcastIntent.getIntExtra("width", 0);
            captureHeight = broadcastIntent.getIntExtra("height", 0);
            // Width and height arrive in dp, default to 0 when missing, and are converted to
            // pixels for the new layout params.
            int realHeight = DensityUtil.dpToPx((float) captureHeight);
            //这里判断，如果和rctView的高度相等，就不缩放
            float scale = 1;
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(DensityUtil.dpToPx((float) captureWidth), realHeight);
            // The container is laid out at full capture size but shrunk on screen to fit. For
            // example, containerHeight 1200 and realHeight 1800 give scale 1200/1800 ≈ 0.67, while
            // realHeight 1000 keeps scale 1. The scale only changes how the parent draws the
            // container, so captureView, calling draw directly, still renders at full size.
            if (realHeight > containerHeight) {
                scale = 1 * containerHeight/ realHeight;
            }

            // The same factor on both axes keeps the aspect ratio.
            dataContainer.setScaleY(scale);
            dataContainer.setScaleX(scale);
            layoutParams.gravity = Gravity.CENTER_VERTICAL;
            dataContainer.setLayoutParams(layoutParams);
            LogUtils.log("jqd广播传过来的值", "width:" + captureWidth + " :height:" + captureHeight
                    + ":rctViewHeight："  + containerHeight + ":realHeight:" + realHeight + ":(rctViewHeight - realHeight) / 2:" + (containerHeight - realHeight) / 2);
        }
    }

    /**
     * This reference is kept so onDestroy can unregister the exact instance that initData
     * registered.
     */
    BroadcastReceiver sizeChangeReceiver;
    int shareType = 1;


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }



    @Override
    protected void onResume() {
        super.onResume();
    }

}
