/*
 * Turns a long press on an image into a centered popup menu, then acts on the picked entry by its
 * index. The choices are: copy the image file into a subfolder of the public Pictures directory
 * once storage permission is granted, share it, or scan it for a QR code. The file at filePath is
 * the source for all three actions. Saving copies on an AsyncTask and shows a toast when done.
 * Scanning runs on a new thread; it either opens the decoded link through turnTo or falls back to
 * UriModel.navigate on the UI thread.
 */
package com.torravel.health.main.widget.gallery;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.google.zxing.Result;
import com.torravel.health.airhealth.model.UriModel;
import com.torravel.health.base.view.behavior.OnItemClickListener;
import com.torravel.health.domain.other.file.FileUtils;
import com.torravel.health.domain.other.string.StringUtils;
import com.torravel.health.main.view.activity.PhotoViewActivity;
import com.torravel.health.other.share.ShareHelper;
import com.torravel.health.other.toast.ToastMaker;
import com.torravel.health.other.widget.popupwindow.MenuPopupWindow;
import com.torravel.health.permission.PermissionRepeater;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.io.File;

public class LongClickListener implements View.OnLongClickListener {
    private Activity activity;
    private String filePath;
    private String url;
    /**
     * Assigned only by the QR scan thread, and turnTo relies on it, so turnTo needs a scan to have
     * run first.
     */
    UriModel uriModel;

    /**
     * filePath names the local image used by save, share and scan.
     */
    public LongClickListener(Activity activity, String url, String filePath) {
        this.activity = activity;
        this.url = url;
        this.filePath = filePath;
    }

    private String getString(int id) {
        return activity.getString(id);
    }

    private void saveBitmapToPictureDir() {
        // Stops early with a toast when external storage is not mounted, so no copy is tried.
        if (!FileUtils.isExternalStorageMounted()) {
            ToastMaker.show(activity, "该设备没有内存卡，无法操作");
            return;
        }
        new AsyncTask<String, String, String>() {
            @Override
            protected String doInBackground(String... strings) {
                String path = strings[0];
                File srcFile = new File(path);
                // A millisecond timestamp name lets repeated saves of the same image sit side by
                // side instead of overwriting one another.
                String fileName = System.currentTimeMillis() + ".jpg";
                String filePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                        .getAbsolutePath() + File.separator + "天天轻" + File.separator + fileName;
                File destFile = new File(filePath);
                FileUtils.copyFile(srcFile, destFile);
                // Asks the media scanner to index the new file so it shows up in gallery apps.
                activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + filePath)));
                return filePath;
            }

            @Override
            protected void onPostExecute(String result) {
                ToastMaker.show(activity, "保存成功");
            }
        }.execute(filePath);
    }

    @Override
    public boolean onLongClick(View v) {
        new MenuPopupWindow.Builder()
                .context(activity)
                .menus(new String[]{"保存", "分享", "识别图中二维码"})
                .onItemClickListener(new OnItemClickListener<String>() {
                    @Override
                    public void onItemClick(int position, String data) {
                        onClickMenuItem(position);

                    }
                })
                .build()
                .showAtLocation(v, Gravity.CENTER, 0, 0);
        // Returning true consumes the long press, so no ordinary click fires after the menu opens.
        return true;
    }

    public void onClickMenuItem(int position) {
        // Positions follow the menus array order: 0 is save, 1 is share and 2 is QR scan.
        switch (position) {
            case 0:
                // The cast requires the activity to be a FragmentActivity; any other Activity
                // throws ClassCastException here.
                PermissionRepeater.requestStoragePermission((FragmentActivity) activity,
                        "您未授予天天轻存储权限,无法保存图片,请在权限管理中开启存储权限",
                        new Function1<Boolean, Unit>() {
                            @Override
                            public Unit invoke(Boolean granted) {
                                if (granted) {
                                    saveBitmapToPictureDir();
                                }
                                return Unit.INSTANCE;
                            }
                        });
                break;
            case 1:
                // A PhotoViewActivity also passes along its share type and data id; any other
                // activity shares just the file.
                if (activity instanceof PhotoViewActivity) {
                    PhotoViewActivity photoViewActivity = (PhotoViewActivity) activity;
                    ShareHelper.pictureShareToAll(activity, filePath,
                            photoViewActivity.shareType, photoViewActivity.dataId);
                } else {
                    ShareHelper.pictureShareToAll(activity, filePath);

                }

                break;
            case 2:

                new Thread(new Runnable() {
                    @Override

                    public void run() {
                        uriModel = new UriModel();
                        Result decodeQR = uriModel.scanningImage(filePath); //开始扫描
                        // Accepts the result only when the recoded text is all digits or carries
                        // the custom scheme prefix.
                        if (decodeQR != null && (StringUtils.isNumeric(StringUtils.recode(decodeQR.toString())) || decodeQR.toString().contains("dravanex://"))) {
                            String data = StringUtils.recode(decodeQR.toString());
                            turnTo(data);
                        } else {
                            // navigate() runs on the UI thread, so this worker thread can end.
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    new UriModel().navigate(activity);
                                }
                            });
                        }
                    }
                }).start();
                break;
            default:
                break;
        }
    }

    /** A circle's own link opens as it is; a bare circle number opens that circle's details. */
    public void turnTo(String data) {
        uriModel.turnTo(data.contains("dravanex://") ? data : "dravanex://club/detail?code=" + data, activity);
    }
}
