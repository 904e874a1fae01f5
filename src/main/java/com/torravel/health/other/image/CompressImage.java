/*
 * Compresses one image file to a JPEG at targetPath on the calling thread. setValue must come
 * before launch; the listener, if set, gets onStart, then onSuccess with the written file or
 * onError with the IOException. Images are decoded at full size except at gear 3 or above, where
 * the sample size doubles until the shorter side is at most 1280 px, and the JPEG is always
 * written at quality 60.
 */
package com.torravel.health.other.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import top.zibin.luban.OnCompressListener;

/**
 * Compresses one image into a JPEG at a given path, on the calling thread. Gear 3 also halves the
 * image until its shorter side is at most 1280 px; lower gears keep the size.
 */
public class CompressImage {
    private File source;
    private int gear;
    private String targetPath;
    private OnCompressListener listener;

    public CompressImage setValue(File source, int gear, String targetPath) {
        this.source = source;
        this.gear = gear;
        this.targetPath = targetPath;
        return this;
    }

    public CompressImage setCompressListener(OnCompressListener listener) {
        this.listener = listener;
        return this;
    }

    public void launch() {
        if (listener != null) listener.onStart();
        try {
            File result = compress();
            if (listener != null) listener.onSuccess(result);
        } catch (IOException e) {
            if (listener != null) listener.onError(e);
        }
    }

    private File compress() throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getAbsolutePath(), bounds);
        BitmapFactory.Options options = new BitmapFactory.Options();
        int shorter = Math.min(bounds.outWidth, bounds.outHeight);
        options.inSampleSize = 1;
        while (gear >= 3 && shorter / options.inSampleSize > 1280) options.inSampleSize *= 2;
        Bitmap bitmap = BitmapFactory.decodeFile(source.getAbsolutePath(), options);
        // An unreadable or missing file reaches the listener through onError instead of escaping
        // launch.
        if (bitmap == null) throw new IOException("not an image: " + source);
        File target = new File(targetPath);
        OutputStream out = new FileOutputStream(target);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, out);
        } finally {
            out.close();
            bitmap.recycle();
        }
        return target;
    }
}
