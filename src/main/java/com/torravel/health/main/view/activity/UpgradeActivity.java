/*
 * Shows an app-update prompt built from a VersionData passed in the intent. Cancel either
 * dismisses an optional update, after recording it through setNewVersion, or, for a forced update,
 * restarts this activity in a cleared task. Confirm hides the buttons, downloads the package into
 * the disk cache through ApiConnection, shows the percentage, and opens the finished file with a
 * view intent for package archives. isDone and versionData.isForce together decide whether back
 * may close the screen, and onNewIntent reruns initData with the new extras.
 */
package com.torravel.health.main.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torravel.health.R;
import com.torravel.health.base.view.activity.NotNeedLoginActivity;
import com.torravel.health.domain.base.http.ApiConnection;
import com.torravel.health.domain.base.http.corepregress.listener.impl.UIProgressResponseListener;
import com.torravel.health.domain.other.file.FileUtils;
import com.torravel.health.domain.other.sp.SpHelper;
import com.torravel.health.main.model.VersionData;
import com.torravel.health.other.toast.ToastMaker;
import com.torravel.health.other.ui.UIUtils;

import java.io.File;

import okhttp3.Call;

public class UpgradeActivity extends NotNeedLoginActivity {
    SpHelper spHelper = SpHelper.getInstance();
    ApiConnection apiConnection = ApiConnection.getInstance();
    VersionData versionData;

    @BindView(R.id.contentTv)
    TextView contentTv;

    @BindView(R.id.progressTv)
    TextView progressTv;

    @BindView(R.id.cancelBtn)
    Button cancelBtn;

    @BindView(R.id.confirmBtn)
    Button confirmBtn;

    @BindView(R.id.buttonBar)
    LinearLayout buttonBar;

    @BindView(R.id.captionProgressBar)
    ProgressBar captionProgressBar;

    /**
     * Handle of the running download, kept so the progress callback can cancel it once the
     * activity is destroyed.
     */
    Call call;
    /**
     * Set when the download completes or is cancelled; after that, back may close even a forced
     * update.
     */
    boolean isDone;

    public static Intent getCallIntent(Context context, VersionData versionData) {
        // NEW_TASK lets this be started from a context that is not an activity.
        return new Intent(context, UpgradeActivity.class).putExtra("data", versionData).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @Override
    public void finish() {
        // Overriding finish makes every call to it close without an animation.
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    protected void initData() {
        versionData = getIntent().getParcelableExtra("data");
        // Without data the screen closes at once, and the return keeps the field reads below from
        // running on null.
        if (versionData == null) {
            finish();
            return;
        }
        contentTv.setText(versionData.message);
        // Forced updates label the cancel button as an exit; optional ones label it as a
        // postponement.
        if (versionData.isForce) {
            cancelBtn.setText("退出");
        } else {
            cancelBtn.setText("暂不升级");
        }
        confirmBtn.setText("马上升级");
    }

    @Override
    protected void initThemeColor() {
        GradientDrawable backgroundDrawable = new GradientDrawable();
        backgroundDrawable.setColor(Color.WHITE);
        // Cancel gets a white fill with a 1dp outline in the theme colour, confirm gets a solid
        // theme-colour fill, and both get 5dp corners.
        backgroundDrawable.setStroke(UIUtils.dpToPx(1.0F), getThemeColor());
        backgroundDrawable.setCornerRadius(UIUtils.dpToPx(5.0F));
        cancelBtn.setBackground(backgroundDrawable);

        GradientDrawable confirmButtonBackground = new GradientDrawable();
        confirmButtonBackground.setColor(getThemeColor());
        confirmButtonBackground.setCornerRadius(UIUtils.dpToPx(5.0F));
        confirmBtn.setBackground(confirmButtonBackground);
    }

    @OnClick(R.id.cancelBtn)
    void onCancelClick() {
        // The restart intent carries no data extra, so the fresh instance finishes in initData;
        // together with CLEAR_TASK this empties the task.
        if (versionData.isForce) {
            Intent intent = new Intent(this, UpgradeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        } else {
            // For an optional update the version is recorded through setNewVersion before closing.
            versionData.setNewVersion(this, spHelper);
            overridePendingTransition(0, 0);
            finish();
        }
    }

    @OnClick(R.id.confirmBtn)
    void onConfirmClick() {
        // Replacing the button bar with the progress views means confirm cannot be pressed again
        // during the download.
        buttonBar.setVisibility(View.GONE);
        progressTv.setVisibility(View.VISIBLE);
        captionProgressBar.setVisibility(View.VISIBLE);

        // Fixed file name in the cache directory, so each download writes to the same path.
        final String filePath = FileUtils.getDiskCacheDir(this) + "/TorraVel.apk";

        call = apiConnection.downloadFile(versionData.downloadUrl, filePath, new UIProgressResponseListener() {

            @Override
            public void onFailure(Throwable t) {
                ToastMaker.show(UpgradeActivity.this, "下载文件失败");
                finish();
            }

            @Override
            public void onUIResponseProgress(long bytesRead, long contentLength, boolean done) {
                // Multiplying before dividing keeps integer precision: 512 of 2048 bytes gives
                // 51200 / 2048 = 25.
                int progress = (int) (bytesRead * 100 / contentLength);
                // Once the activity is destroyed, the download is cancelled and no views are
                // touched.
                if (isDestroyed()) {
                    isDone = true;
                    call.cancel();
                    return;
                }
                captionProgressBar.setProgress(progress);
                progressTv.setText(progress + "%");
                if (done) {
                    isDone = true;
                    // On completion the saved file is handed to the system as a package archive by
                    // MIME type, in a new task.
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setDataAndType(Uri.fromFile(new File(filePath)), "application/vnd.android.package-archive");
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes initData read the extras of the new intent rather than the old one.
        setIntent(intent);
        initData();
    }

    @Override
    public void onBackPressed() {
        // Back is ignored only for a forced update whose download has not finished or been
        // cancelled.
        if (!isDone) {
            if (versionData.isForce) {
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    protected int getResId() {
        return R.layout.upgrade_dialog;
    }
}
