/*
 * Turns app content into shares for WeChat, QQ or the system share sheet. For WeChat, each entry
 * point builds an API handle, checks that the client is installed and supports the API, and then
 * sends a SendMessageToWX request whose scene comes from SHARE_TO_WX or SHARE_TO_WXPY. For QQ, the
 * chooser methods set qq_share_type and create qqTencent before calling doShareToQQ, which reads
 * both fields, so that order must hold. For screenshots, shareViewFun captures a view to a file
 * through an Rx Observable and opens PhotoViewActivity on the saved path.
 */
package com.torravel.health.other.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.torravel.health.R;
import com.torravel.health.base.ProgressBarSubscriber;
import com.torravel.health.domain.other.string.StringUtils;
import com.torravel.health.main.view.activity.PhotoViewActivity;
import com.torravel.health.other.toast.ToastMaker;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXImageObject;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;

import rx.Observable;
import rx.Subscriber;

import com.tencent.tauth.Tencent;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class ShareHelper {

    /**
     * Passed as the request's scene, so both constants must stay equal to the WeChat SDK's session
     * value (0) and timeline value (1).
     */
    public static final int SHARE_TO_WX = 0;
    public static final int SHARE_TO_WXPY = 1;
    // 默认设置为0-表示什么都不分享，1-表示图片，2-表示网页
    private int weibo_share_type = 0;
    private int qq_share_type = 0;
    private Activity activity;
    private IWXAPI iwxAPI;
    private Tencent qqTencent;
    /**
     * Sent to QQ as "cflag" on picture shares; it stays 0 because nothing in this class changes
     * it.
     */
    private int mExtarFlag = 0x00;
    /**
     * Chooses which PhotoViewActivity.getCallIntent overload shareViewFun uses. It is set only
     * through the two-argument constructor.
     */
    boolean showFlag = false;

    public ShareHelper(Activity activity) {
        this.activity = activity;
    }

    public ShareHelper(Activity activity, boolean showFlag) {
        this.activity = activity;
        this.showFlag = showFlag;
    }

    //截屏然后分享
    public void shareViewFun(final int topicType, final long dataId, final View view) {
        // The screenshot runs inside OnSubscribe, so it starts only when the private overload
        // subscribes. It emits the saved file path once and then completes.
        shareViewFun(topicType, dataId, new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                subscriber.onNext(ScreenShoot.getBitmap(view, activity));
                subscriber.onCompleted();
            }
        });
    }

    private void shareViewFun(final int topicType, final long dataId, Observable.OnSubscribe<String> observable) {
        Observable.create(observable)
                .subscribe(new ProgressBarSubscriber<String>(activity) {
                    @Override
                    public void onNext(String file) {
                        if (showFlag) {
                            activity.startActivity(PhotoViewActivity.getCallIntent(activity, "file://" + file, topicType,
                                    dataId, showFlag));
                        } else {
                            activity.startActivity(PhotoViewActivity.getCallIntent(activity, "file://" + file, topicType,
                                    dataId));
                        }
                    }
                });
    }

    /**
     * Maps a chooser cell to a target: 0 only records a picture Weibo type, 1 is a WeChat chat, 2
     * is the WeChat timeline and 3 is QQ. Any other position does nothing. ctx and historyPlanId
     * are not read here.
     */
    public void pictureShareToChose(Context ctx, String imgFile, String imgUrl, long historyPlanId, int cellPosition) {
        if (cellPosition == 0) {
            weibo_share_type = 1;
        } else if (cellPosition == 1)
            // 转发至微信
            setPictureToWXOrWXPY(SHARE_TO_WX, imgFile);
        else if (cellPosition == 2)
            // 转发至朋友圈
            setPictureToWXOrWXPY(SHARE_TO_WXPY, imgFile);
        else if ((cellPosition == 3)) {
            // 转发至QQ
            qq_share_type = 1;
            String appid = "QQ_APP_ID_PLACEHOLDER";
            // qqTencent has to be created before doShareToQQ, which calls shareToQQ on it without
            // a null check.
            qqTencent = Tencent.createInstance(appid, activity);
            doShareToQQ(imgFile, null, "");
        }
    }

    /**
     * Takes the same cell positions as pictureShareToChose. webIfno holds the title, target URL,
     * summary and an optional image URL, in that order. The method returns true in every case.
     */
    public boolean webViewShareToAll(int cellPosition, String[] webIfno) {
        if (cellPosition == 0) {
            weibo_share_type = 2;
        } else if (cellPosition == 1)
            // 转发至微信
            setWebViewToWXOrWXPY(SHARE_TO_WX, webIfno);
        else if (cellPosition == 2)
            // 转发至朋友圈
            setWebViewToWXOrWXPY(SHARE_TO_WXPY, webIfno);
        else if ((cellPosition == 3)) {
            // 转发至QQ
            qq_share_type = 2;
            String appid = "QQ_APP_ID_PLACEHOLDER";
            qqTencent = Tencent.createInstance(appid, activity);
            doShareToQQ(null, webIfno, null);
        }
        return true;
    }

    /**
     * Builds the QQ parameter bundle from qq_share_type. An uninstalled or too-old QQ is caught
     * before qqTencent is touched. With type 0, or with a web share whose config is null or empty,
     * an empty bundle is still sent.
     */
    private void doShareToQQ(final String qqImagePath, String[] shareConfig, String wap_life_content) {
        if (!isValidQQ(activity)) {
            ToastMaker.show(activity, "您还没有安装QQ客户端哦!");
            return;
        }
        final Bundle paramsBundle = new Bundle();
        switch (qq_share_type) {
            // 分享图片
            case 1:
                paramsBundle.putInt("req_type", 5);
                paramsBundle.putString("imageLocalUrl", qqImagePath);
                paramsBundle.putInt("cflag", mExtarFlag); // 额外信息设置
                break;
            case 4: // 文字分享
                paramsBundle.putInt("req_type", 1);
                paramsBundle.putString("title", wap_life_content);
                break;
            case 2:
                // A non-empty config must have at least three entries, because indexes 0 to 2 are
                // read without a length check.
                if (shareConfig != null && shareConfig.length != 0) {
                    paramsBundle.putInt("req_type", 1);
                    paramsBundle.putString("title", shareConfig[0]); // 标题
                    paramsBundle.putString("targetUrl", shareConfig[1]); // 目标Url
                    paramsBundle.putString("summary", shareConfig[2]); // 摘要
                    // The fourth entry is optional. When it is missing or null, a fixed icon URL
                    // is used as the image instead.
                    if (shareConfig.length > 3 && shareConfig[3] != null)
                        paramsBundle.putString("imageUrl", shareConfig[3]); // 网络图片URL
                    else
                        paramsBundle.putString("imageUrl", "http://api.sample-host.example/images/icon.png"); // 网络图片URL
                    paramsBundle.putInt("cflag", 0);
                }
                break;
        }

        // The listener maps each QQ callback to a toast: one for an error, one for success and one
        // for a cancel.
        qqTencent.shareToQQ(activity, paramsBundle, new IUiListener() {

            @Override
            public void onError(UiError error) {
                ToastMaker.show(activity, "分享失败");
            }

            @Override
            public void onComplete(Object result) {
                ToastMaker.show(activity, "分享成功");
            }

            @Override
            public void onCancel() {
                ToastMaker.show(activity, "分享已取消");
            }
        });
    }

    /**
     * Delegates with publish_type 0, historyPlanId 0 and no plan name.
     */
    public static void pictureShareToAll(Context ctx, String imgFile) {
        pictureShareToAll(ctx, imgFile, 0, 0L);
    }

    public static void pictureShareToAll(Context ctx, String imgFile, int publish_type, long historyPlanId) {
        pictureShareToAll(ctx, imgFile, publish_type, historyPlanId, null);
    }

    /**
     * Sends the image file as a JPEG stream through the system chooser. The plan name is added as
     * EXTRA_TEXT only when it is non-empty. The publish type and plan id travel as custom extras.
     */
    public static void pictureShareToAll(Context ctx, String imgFile, int publish_type, long historyPlanId, String mPlanName) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        File file = new File(imgFile);
        intent.setType("image/jpg");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
        intent.putExtra(Intent.EXTRA_SUBJECT, "健康报告");
        intent.putExtra(Intent.EXTRA_TITLE, "天天轻");
        if (StringUtils.isNotEmpty(mPlanName)) {
            intent.putExtra(Intent.EXTRA_TEXT, mPlanName);
        }
        intent.putExtra("key_publish_type", publish_type);
        intent.putExtra("key_share_history_plan_id", historyPlanId);
        // The chosen app opens in its own task; the chooser needs a new task of its own only when
        // ctx is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Intent chooser = Intent.createChooser(intent, "天天轻分享");
        if (!(ctx instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        ctx.startActivity(chooser);
    }

    /**
     * scene_type should be SHARE_TO_WX or SHARE_TO_WXPY. A new API handle is created on every call
     * and kept in iwxAPI.
     */
    public void setPictureToWXOrWXPY(int scene_type, String imgFile) {

        String appID = "WX_APP_ID_PLACEHOLDER";
        iwxAPI = WXAPIFactory.createWXAPI(activity, appID);
        if (!iwxAPI.isWXAppInstalled()) {
            ToastMaker.show(activity, "您还没有安装微信客户端哦!");
            return;
        }
        else if (!iwxAPI.isWXAppSupportAPI()) {
            ToastMaker.show(activity, "您微信客户端的版本太低了，不支持分享哦!");
            return;
        }

        // The full bitmap backs the image object. A 120x240 copy, scaled without keeping the
        // aspect ratio, becomes the thumbnail before the original is recycled.
        Bitmap bitmap = BitmapFactory.decodeFile(imgFile);
        WXImageObject imgObj = new WXImageObject(bitmap);
        WXMediaMessage msg = new WXMediaMessage();
        msg.title = "天天轻";
        msg.description = "我正在使用天天轻，分享我的健康分析报告";
        msg.mediaObject = imgObj;
        // 设置缩略图
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, 120, 240, true);
        bitmap.recycle();
        // Asks for at most 32 bytes and lets bitmap2Bytes recycle the thumbnail once it is
        // encoded.
        msg.thumbData = bitmap2Bytes(thumb, 32, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildWeixinTransaction("img");
        req.message = msg;
        req.scene = scene_type;
        iwxAPI.sendReq(req);
    }


    /**
     * Returns true only when the QQ package exists and its version is at least 4.6. For example,
     * "4.7.2" parses to [4,7,2] and passes the second test. "5" passes the first test. "4.5" fails
     * both.
     */
    public static boolean isValidQQ(Context ctx) {
        PackageInfo info = null;

        // 判断是否安装有QQ
        try {
            info = ctx.getPackageManager().getPackageInfo(
                    "com.tencent.mobileqq", 0);
            if (info == null)
                return false;
        } catch (Throwable t) {
            return false;
        }

        // 判断QQ版本是否正确. 要求最低 版本为 4.6
        String strVer = info.versionName;
        // Each dot-separated part that cannot be parsed counts as 0. So "4.6beta" becomes [4,0]
        // and is rejected.
        String[] strVerInfo = strVer.split("\\.");
        int length = strVerInfo.length;
        int[] ver_info = new int[length];
        for (int i = 0; i < length; i++) {
            try {
                ver_info[i] = Integer.parseInt(strVerInfo[i]);
            }
            catch (Throwable t) {
                ver_info[i] = 0;
            }
        }
        if ((length >= 1 && ver_info[0] >= 5)
                || (length >= 2 && ver_info[0] >= 4 && ver_info[1] >= 6)) {
            return true;
        }
        return false;
    }


    /**
     * Prefixes the current time in milliseconds with the type, for example "img" followed by that
     * count. A null type gives the bare number.
     */
    private String buildWeixinTransaction(String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis())
                : type + System.currentTimeMillis();
    }

    /**
     * webIfno must have at least three entries: index 0 is the title, 1 the URL and 2 the
     * description.
     */
    private void setWebViewToWXOrWXPY(int scene_type, String[] webIfno) {
        String appID = "WX_APP_ID_PLACEHOLDER";
        iwxAPI = WXAPIFactory.createWXAPI(activity, appID);
        if (!iwxAPI.isWXAppInstalled()) {
            ToastMaker.show(activity, "您还没有安装微信客户端哦!");
            return;
        }
        else if (!iwxAPI.isWXAppSupportAPI()) {
            ToastMaker.show(activity, "您微信客户端的版本太低了，不支持分享哦!");
            return;
        }

        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = webIfno[1];
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = webIfno[0];
        msg.description = webIfno[2];
        Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.ic_launcher);
        // The launcher icon is painted over a white rectangle on a same-size bitmap. Transparent
        // pixels therefore come out white instead of undefined when the bitmap is encoded as JPEG,
        // which has no alpha channel.
        Bitmap thumb = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
        Canvas canvas = new Canvas(thumb);
        final Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        canvas.drawRect(0, 0, thumb.getWidth(), thumb.getHeight(), paint);
        canvas.drawBitmap(bitmap, 0, 0, paint);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // The thumbnail is encoded once at quality 50, with no size loop, unlike the picture
        // share.
        thumb.compress(Bitmap.CompressFormat.JPEG, 50, baos);
        msg.thumbData = baos.toByteArray();
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildWeixinTransaction("webpage");
        req.message = msg;
        req.scene = scene_type;
        iwxAPI.sendReq(req);
    }

    /**
     * Builds a fixed web-page message. Only its thumbnail comes from imgFile, scaled to 120x240
     * and flattened onto white like the launcher icon above.
     */
    public void setWebIMGToWXOrWXPY(int scene_type, String imgFile) {
        String appID = "WX_APP_ID_PLACEHOLDER";
        iwxAPI = WXAPIFactory.createWXAPI(activity, appID);
        if (!iwxAPI.isWXAppInstalled()) {
            ToastMaker.show(activity, "您还没有安装微信客户端哦!");
            return;
        }
        else if (!iwxAPI.isWXAppSupportAPI()) {
            ToastMaker.show(activity, "您微信客户端的版本太低了，不支持分享哦!");
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = "wap.baidu.com";
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = "百度";
        msg.description = "百度一下你就知道";
        Bitmap bitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeFile(imgFile), 120, 240, true);
        Bitmap thumb = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
        Canvas canvas = new Canvas(thumb);
        final Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        canvas.drawRect(0, 0, thumb.getWidth(), thumb.getHeight(), paint);
        canvas.drawBitmap(bitmap, 0, 0, paint);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        thumb.compress(Bitmap.CompressFormat.JPEG, 50, baos);
        msg.thumbData = baos.toByteArray();
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildWeixinTransaction("webpage");
        req.message = msg;
        req.scene = scene_type;
        iwxAPI.sendReq(req);
    }


    /**
     * Re-encodes the bitmap as JPEG at falling quality until the output fits within size bytes.
     * The check for quality 10 runs before each compression, so the last attempt is at quality 20.
     * With a 32-byte limit, the attempts go 100, 100, 90, down to 20. The result can still be
     * larger than size.
     */
    private byte[] bitmap2Bytes(Bitmap bm, int size, boolean needRecycle) {
        byte[] result = null;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 100;
        bm.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        while (baos.toByteArray().length > size) {
            if (quality == 10) {
                break;
            }
            baos.reset();
            bm.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            quality -= 10;
        }
        result = baos.toByteArray();
        // The bitmap is recycled only after its final encoding, so the caller must not use it
        // again when needRecycle is true.
        if (needRecycle) {
            bm.recycle();
        }
        try {
            baos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Encodes once at JPEG quality 100 with no size limit. It optionally recycles the bitmap after
     * encoding.
     */
    private byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // 100表示最高压缩质量
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }
        byte[] buff = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return buff;
    }
}
