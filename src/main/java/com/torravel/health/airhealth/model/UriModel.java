/*
 * Turns QR code text into an app link with the dravanex scheme and launches it through an
 * ACTION_VIEW intent. scanningImage decodes a QR code from an image file with zxing. turnTo splits
 * a URL into host, path, query and id fields, which getUri joins back together for navigate;
 * device links are instead launched directly when their id is long enough. Failures end in a
 * "未识别二维码" toast. The four string fields survive parceling, but the bitmap does not.
 */
package com.torravel.health.airhealth.model;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.torravel.health.airhealth.widget.zxing.decoding.RGBLuminanceSource;
import com.torravel.health.other.toast.ToastMaker;

import java.util.Hashtable;


public class UriModel implements Parcelable {

    public String hostName;
    public String pathName;
    public String query;
    public String id;
    /**
     * Holds the last bitmap decoded by scanningImage; it is not written to the Parcel.
     */
    private Bitmap scanBitmap;

    public UriModel() {
    }

    //返回uri
    public String getUri() {
        return "dravanex://" + hostName + "/" + pathName + "?" + query + id;
    }

    public void navigate(Activity activity) {
        navigate(activity, "未识别二维码");
    }

    //二维码图片路径识别解析
    public  Result scanningImage(String path) {
        if(TextUtils.isEmpty(path)){
            return null;
        }
        // Tells the QR reader to decode the content as UTF-8.
        Hashtable<DecodeHintType, String> hints = new Hashtable<>();
        hints.put(DecodeHintType.CHARACTER_SET, "utf-8");

        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first pass only reads the image size into options; no pixels are decoded.
        options.inJustDecodeBounds = true;
        scanBitmap= BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false; // 获取新的大小
        // Scales the height toward about 200 pixels: a 1000-pixel-high image gives 5, and any
        // image under 200 gives 0, which is raised to 1.
        int sampleSize = (int) (options.outHeight / (float) 200);
        if (sampleSize <= 0) {
            sampleSize = 1;
        }
        options.inSampleSize = sampleSize;
        scanBitmap=BitmapFactory.decodeFile(path, options);
        // Null when the file cannot be decoded as an image.
        if (scanBitmap == null) {
            return null;
        }
        RGBLuminanceSource source=new RGBLuminanceSource(scanBitmap);
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
        QRCodeReader reader = new QRCodeReader();
        try {
            // Decode failures, such as no QR code being found, are caught and return null.
            return reader.decode(bitmap, hints);
        }  catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    //跳转
    public void turnTo(String url, Activity activity) {
        if (url.contains("dravanex://club/detail?code=")) {
            String id = url.substring(28, url.length());
            this.hostName = "club";
            this.pathName = "detail";
            this.query = "code=";
            this.id = id;
        } else if (url.contains("dravanex://users/detail?code=")) {
            String id = url.substring(29, url.length());
            this.hostName = "users";
            this.pathName = "detail";
            this.query = "code=";
            this.id = id;
        } else if (url.contains("dravanex://report/detail?id=")) {
            String id = url.substring(28, url.length());
            this.hostName = "report";
            this.pathName = "detail";
            this.query = "id=";
            this.id = id;
        }
        // This check runs separately from the three prefixes above. When it does not match,
        // navigate uses whatever fields are set, and if no prefix matched they keep their earlier
        // values.
        if (url.contains("dravanex://device/detail/")) {
            String id = url.substring(25, url.length());
            this.hostName = "device";
            this.pathName = "detail";
            this.id = id;
            Uri uri = Uri.parse("dravanex" + "://" + hostName + "/" + pathName + "/" + this.id);
            try {
                // Only ids longer than 16 characters are launched; shorter ones get the
                // unrecognized-code toast.
                if (id.length() > 16) {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                } else {
                    // runOnUiThread keeps the toast on the main thread, whatever thread called
                    // turnTo.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastMaker.show(activity, "未识别二维码");
                        }
                    });
                }
            } catch (Exception e) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastMaker.show(activity, "未识别二维码");
                    }
                });
            }
        } else {
            navigate(activity);
        }
    }

    //跳转
    public void navigate(Activity activity, String tips) {
        // If no activity handles the built URI, startActivity throws and the tips text is shown
        // instead.
        Uri uri = Uri.parse(getUri());
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (Exception e) {
            ToastMaker.show(activity, tips);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written in the same order that the Parcel constructor reads them.
        dest.writeString(this.hostName);
        dest.writeString(this.pathName);
        dest.writeString(this.query);
        dest.writeString(this.id);
    }

    public UriModel(Parcel in) {
        this.hostName = in.readString();
        this.pathName = in.readString();
        this.query = in.readString();
        this.id = in.readString();
    }

    public static final Parcelable.Creator<UriModel> CREATOR = new Parcelable.Creator<UriModel>() {
        @Override
        public UriModel createFromParcel(Parcel source) {
            return new UriModel(source);
        }

        @Override
        public UriModel[] newArray(int size) {
            return new UriModel[size];
        }
    };
}
