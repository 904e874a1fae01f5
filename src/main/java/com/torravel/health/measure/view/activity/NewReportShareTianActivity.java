/*
 * Shows a report's data in a container so that it can be saved to the gallery or shared as an
 * image. The container's fragment is set up when the screen initializes and rebuilt after the
 * selection screen returns OK. A local broadcast sends the content size in dp; the receiver
 * resizes the container to that size and scales it down to fit the space it first had. The share
 * and save buttons draw the container into a bitmap of the same dp size. That means at least one
 * size broadcast must arrive before a button press can produce an image.
 */
package com.torravel.health.measure.view.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.torravel.health.R;
import com.torravel.health.base.view.activity.BaseActivity;
import com.torravel.health.domain.other.drawable.GradientDrawableUtils;
import com.torravel.health.domain.other.log.LogUtils;
import com.torravel.health.domain.other.sp.SpHelper;
import com.torravel.health.measure.view.fragment.CurDataFragment;
import com.torravel.health.other.image.PhotoHandler;
import com.torravel.health.other.share.ScreenShoot;
import com.torravel.health.other.share.ShareDialog;
import com.torravel.health.other.share.ShareHelper;
import com.torravel.health.other.toast.ToastMaker;
import com.torravel.health.other.ui.UIUtils;
import com.torravel.health.other.widget.titlebar.TitleBar;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class NewReportShareTianActivity extends BaseActivity {
    /**
     * Request code for the selection screen; onActivityResult only reacts to this code paired with
     * RESULT_OK.
     */
    public static final int SHARE_CHOSE_REQUST_CODE = 25;
    static String KEY_REPORT_DATA_COMPARE_ID = "key_report_data_compare_id";
    static String KEY_REPORT_DATA_SERVER_ID = "key_report_data_server_id";
    static String KEY_REPORT_TYPE = "key_report_type";
    static String KEY_SHARE_USER_SERVER_ID = "key_share_user_server_id";
    public static String SP_ALL_INDICATOR = "sp_all_indicator";
    /**
     * The ids and type are read from the launching intent in initData, and each defaults to 0 when
     * its extra is absent.
     */
    long userId = 0;
    long reportDataId = 0;
    long compareDataId = 0;
    int type = 0;
    /**
     * Sent as the type extra to the selection screen in place of the type read from the intent;
     * nothing here changes it from 1.
     */
    int tabIndex = 1;
    @BindView(R.id.shareButton)
    Button shareButton;
    @BindView(R.id.saveButton)
    Button saveButton;


    @BindView(R.id.dataContainerView)
    FrameLayout dataContainer;

    /**
     * Content size in dp, taken from the latest size broadcast; both stay 0 until the first one
     * arrives.
     */
    int width;
    int height;
    @BindView(R.id.bottom_bar)
    LinearLayout bottomBar;
    /**
     * Container height in px, captured once before the first resize and used as the fixed limit
     * for scaling.
     */
    float rctViewHeight;
    private TitleBar mTitleBar;

    /**
     * Callers that use the overloads without a user id or compare id get 0 for those values,
     * through the defaults in initData.
     */
    public static Intent getCallIntent(Context ctx,long reportDataId, int type,long userId) {
        Intent intent = new Intent(ctx, NewReportShareTianActivity.class);
        intent.putExtra(KEY_REPORT_DATA_SERVER_ID,reportDataId);
        intent.putExtra(KEY_SHARE_USER_SERVER_ID,userId);
        intent.putExtra(KEY_REPORT_TYPE,type);
        return intent;
    }

    public static Intent getCallIntent(Context ctx, long reportDataId, int type) {
        Intent intent = new Intent(ctx, NewReportShareTianActivity.class);
        intent.putExtra(KEY_REPORT_DATA_SERVER_ID,reportDataId);
        intent.putExtra(KEY_REPORT_TYPE,type);
        return intent;
    }

    public static Intent getCallIntent(Context ctx, long reportDataId,long compareDataId, int type) {
        Intent intent = new Intent(ctx, NewReportShareTianActivity.class);
        intent.putExtra(KEY_REPORT_DATA_SERVER_ID,reportDataId);
        intent.putExtra(KEY_REPORT_DATA_COMPARE_ID,compareDataId);
        intent.putExtra(KEY_REPORT_TYPE,type);
        return intent;
    }

    @Override
    protected int getResId() {
        return R.layout.rnreport_share_tian_activity;
    }

    /**
     * Replaces whatever fragment the container holds with a fresh CurDataFragment for
     * reportDataId, so calling it again reloads the data view.
     */
    private void setTab() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        Fragment fragment = CurDataFragment.newInstance(reportDataId);
        ft.replace(R.id.dataContainerView, fragment);
        ft.commit();
    }
    /**
     * view 转换Bitmap
     */
    public Bitmap createViewBitmap(View view) {
        // Returns null when bitmap creation fails, for example when width or height is still 0
        // because no size broadcast has come in. Callers treat null as an error.
        Bitmap bitmap = null;
        LogUtils.error("mReactRootView的宽高","width:"+view.getWidth()+" height:"+view.getHeight());
        try {
            // The bitmap takes the content size from the broadcast converted to px, not the view's
            // current size. The container's scale does not shrink the image, because draw renders
            // the view without its own transform.
            bitmap = Bitmap.createBitmap(UIUtils.dpToPx(width),
                    UIUtils.dpToPx(height), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            view.draw(canvas);
        } catch (Exception e) {
            LogUtils.log("he", e.getMessage());
        }
        return bitmap;
    }

    @Override
    protected void initData() {
        // Each extra falls back to 0, so reportDataId == 0 means no report id was passed.
        userId = getIntent().getLongExtra(KEY_SHARE_USER_SERVER_ID,0);
        reportDataId = getIntent().getLongExtra(KEY_REPORT_DATA_SERVER_ID,0);
        compareDataId = getIntent().getLongExtra(KEY_REPORT_DATA_COMPARE_ID,0);
        type = getIntent().getIntExtra(KEY_REPORT_TYPE,0);
        broadcastReceiver = new MyBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter("action_view_width");
        // Registered here and unregistered in onDestroy, so size broadcasts are received for the
        // whole life of the activity.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(broadcastReceiver,intentFilter);
        mTitleBar = getTitleBar();
        mTitleBar.setTitle("数据");
        // 设置默认选择全部
        SpHelper.getInstance().getConfigEditor().putBoolean(SP_ALL_INDICATOR, true).apply();
        mTitleBar.setRightText("选取");
        mTitleBar.setRightClickAction(new Runnable() {
            @Override
            public void run() {
                // Blocks opening the selection screen until a report id exists, because the chosen
                // data is tied to reportDataId.
                if (reportDataId ==0){
                    ToastMaker.show(getCtx(), "请先等待数据加载");
                    return;
                }
                LogUtils.log("share", "rnReport---userId:" + userId);
                startActivityForResult(new Intent(NewReportShareTianActivity.this,ShareChoseActivity.class).putExtra(KEY_REPORT_DATA_SERVER_ID,reportDataId)
                        .putExtra(KEY_SHARE_USER_SERVER_ID,userId)
                        .putExtra(KEY_REPORT_TYPE,tabIndex),SHARE_CHOSE_REQUST_CODE);
            }
        });

        setTab();


    }

    @Override
    protected void initThemeColor() {
        getTitleBar().initThemeColor(getThemeColor());
        shareButton.setBackground(GradientDrawableUtils.getDrawable(getThemeColor()));
        saveButton.setBackground(GradientDrawableUtils.getDrawable(Color.WHITE));
        saveButton.setTextColor(getThemeColor());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other result, such as a cancel, leaves the current fragment in place.
        if(requestCode ==SHARE_CHOSE_REQUST_CODE&&resultCode==RESULT_OK){
            setTab();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The container's original height is stored only while height is 0. Later broadcasts
            // arrive after the container has been resized to the content size, and its height then
            // would no longer be the available space.
            if(height ==0){
                rctViewHeight=dataContainer.getHeight();
            }
            width =intent.getIntExtra("width",0);
            height =intent.getIntExtra("height",0);
            int realHeight = UIUtils.dpToPx(height);
            FrameLayout.LayoutParams lp= new FrameLayout.LayoutParams(UIUtils.dpToPx(width),realHeight);
            // 内容高度大于容器高度时，按比例缩小
            float scale=1;
            // Scaling only shrinks, never enlarges. For example, a 1000px container and 2000px of
            // content give a scale of 0.5, while 800px of content keeps a scale of 1.
            if (realHeight>rctViewHeight) {
                scale = rctViewHeight*1f / realHeight;
            }
            dataContainer.setScaleY(scale);
            dataContainer.setScaleX(scale);
            lp.gravity = Gravity.CENTER_VERTICAL;
            // The container takes the exact content size in px and is centred vertically; the
            // scale then shrinks it visually about its centre.
            dataContainer.setLayoutParams(lp);

            LogUtils.error("abc广播传过来的值","width:"+width+" :height:"+height+":rctViewHeight："+rctViewHeight+":realHeight:"+realHeight+":(rctViewHeight - realHeight) / 2:"+((rctViewHeight-realHeight)/2));
        }
    }
    BroadcastReceiver broadcastReceiver;

    @OnClick(R.id.shareButton)
    public void onClickShare() {
        Bitmap  screenBitmap =createViewBitmap(dataContainer);
        if (screenBitmap == null) {
            ToastMaker.show(NewReportShareTianActivity.this, "生成图片出错");

            return;
        }
        FileOutputStream out = null;
        // The PNG is written to a temp path from PhotoHandler, and this path is what the share
        // dialog later hands to ShareHelper.
        final String path = PhotoHandler.generateTempImagePath(getContext());
        try {
            out = new FileOutputStream(path);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            ToastMaker.show(NewReportShareTianActivity.this, "生成图片出错");
            return;
        }
        // Each failure path shows the same error toast and returns before the dialog opens, and
        // the finally block closes the stream on both the success and failure paths.
        if (out != null) {
            try {
                boolean written = screenBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.flush();
                if (!written) {
                    ToastMaker.show(NewReportShareTianActivity.this, "生成图片出错");
                    return;
                }
            } catch (IOException e) {
                ToastMaker.show(NewReportShareTianActivity.this, "生成图片出错");
                return;
            } finally {
                try {
                    out.close();
                } catch (IOException e) {
                }
            }

        }
        Log.e("abc","生成了mReactRootView图片的路径: "+path);
        // Only picture sharing does anything. The list and web-URL callbacks are empty, so
        // whichever target the user picks is sent the saved PNG along with reportDataId.
        ShareDialog dialog = new ShareDialog.Build()
                .contentType(1)
                .includeMyCircles(false)
                .listener(new ShareDialog.ShareTypeListener() {
                    @Override
                    public void sharePicture(int shareType) {
                        new ShareHelper(NewReportShareTianActivity.this)
                                .pictureShareToChose(NewReportShareTianActivity.this, path, "",reportDataId,shareType);
                    }
                    @Override
                    public void shareListView(final int shareType) {
                    }
                    @Override
                    public void shareWebUrl(int shareType) {
                    }
                })
                .setContext(this)
                .build();
        dialog.show();
    }

    @OnClick(R.id.saveButton)
    public void onClickSave() {
        // Uses the same bitmap rules as sharing, so saving fails with a toast until the size is
        // known.
        Bitmap  screenBitmap=createViewBitmap(dataContainer);

        if (screenBitmap == null) {
            ToastMaker.show(NewReportShareTianActivity.this, "生成图片出错");
            return;
        }
        ScreenShoot.saveImageToGallery(this,screenBitmap);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(broadcastReceiver);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
