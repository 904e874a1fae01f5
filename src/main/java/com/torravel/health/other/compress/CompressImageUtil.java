/*
 * Shrinks an image file in two passes set by the CompressConfig. A bounds-only decode gives the
 * size, a power-of-two sample size brings the longer side within maxPixel, then JPEG quality steps
 * down by 10 until the bytes fit maxSize. The result goes to a new cache file when reserveRaw is
 * set, else over the source, and the listener hears the outcome on the calling thread.
 */
package com.torravel.health.other.compress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shrinks a picture to the CompressConfig: scaled down by powers of two until its longer side
 * fits maxPixel, then saved as JPEG at falling quality until it fits maxSize. The result goes to
 * the cache folder when the original is kept, else over the original.
 */
public class CompressImageUtil {

    public interface CompressListener {
        void onCompressSuccess(String imgPath);

        void onCompressFailed(String imgPath, String error);
    }

    private final Context context;
    private final CompressConfig config;

    public CompressImageUtil(Context context, CompressConfig config) {
        this.context = context;
        this.config = config;
    }

    public void compress(String imagePath, CompressListener listener) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        // Trace: a 4000 px longer side with maxPixel 1000 gives samples 1, 2, then 4 (4000/4 =
        // 1000 is not greater), so a decode of about 1000 px.
        int longer = Math.max(options.outWidth, options.outHeight);
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        // A maxPixel of 0 or less skips scaling.
        while (config.maxPixel > 0 && longer / options.inSampleSize > config.maxPixel) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath, options);
        if (bitmap == null) {
            listener.onCompressFailed(imagePath, "cannot decode " + imagePath);
            return;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // Quality stops at 10 even if the bytes still exceed maxSize, so the file can be larger
        // than maxSize; a maxSize of 0 or less keeps quality 100.
        while (config.maxSize > 0 && out.size() > config.maxSize && quality > 10) {
            quality -= 10;
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        // The encoded bytes are already in out, so the bitmap can be freed before writing.
        bitmap.recycle();
        // The timestamp keeps cache names apart; without reserveRaw the JPEG bytes replace the
        // source file whatever its format.
        File target = config.reserveRaw
                ? new File(context.getCacheDir(), "compress_" + System.currentTimeMillis() + ".jpg")
                : new File(imagePath);
        try (FileOutputStream fos = new FileOutputStream(target)) {
            out.writeTo(fos);
        } catch (IOException e) {
            listener.onCompressFailed(imagePath, e.getMessage());
            return;
        }
        listener.onCompressSuccess(target.getPath());
    }
}
