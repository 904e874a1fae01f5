package com.torravel.health.other.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.function.IntUnaryOperator;

/**
 * Image loading (Universal Image Loader, memory and disk cached) and bitmap recolouring for the
 * theme colour.
 */
public class ImageUtils {

    /**
     * Names of the files in the image disk cache.
     */
    public static final FileNameGenerator FILE_NAME_GENERATOR = new Md5FileNameGenerator();

    private static DisplayImageOptions options(int placeholder) {
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true);
        if (placeholder != 0) {
            builder.showImageOnLoading(placeholder).showImageForEmptyUri(placeholder).showImageOnFail(placeholder);
        }
        return builder.build();
    }

    public static void displayImage(String url, ImageView imageView) {
        displayImage(url, imageView, 0);
    }

    /**
     * @param placeholder drawable shown while loading and when the url is empty or fails (0: none)
     */
    public static void displayImage(String url, ImageView imageView, int placeholder) {
        ImageLoader.getInstance().displayImage(url, imageView, options(placeholder));
    }

    public static void loadImage(String url, ImageView imageView, int placeholder) {
        displayImage(url, imageView, placeholder);
    }

    public static void loadLocalImage(String path, ImageView imageView) {
        displayImage("file://" + path, imageView);
    }

    /**
     * Loads the image into the caches without showing it.
     */
    public static void downloadImage(String url) {
        downloadImage(url, new SimpleImageLoadingListener());
    }

    public static void downloadImage(String url, ImageLoadingListener listener) {
        if (url == null || url.isEmpty()) {
            return;
        }
        ImageLoader.getInstance().loadImage(url, options(0), listener);
    }

    /**
     * The image at path decoded no larger than needed for width x height.
     */
    public static Bitmap decoderImage(String path, int width, int height) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opts);
        int sample = 1;
        while (opts.outWidth / (sample * 2) >= width && opts.outHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        opts.inJustDecodeBounds = false;
        opts.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, opts);
    }

    public static boolean isThisBitmapCanRead(String path) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opts);
        return opts.outWidth > 0 && opts.outHeight > 0;
    }

    /**
     * A copy of src with each pixel p turned into map(p); null for a null src.
     */
    private static Bitmap mapPixels(Bitmap src, IntUnaryOperator map) {
        if (src == null) {
            return null;
        }
        int w = src.getWidth();
        int h = src.getHeight();
        int[] pixels = new int[w * h];
        src.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = map.applyAsInt(pixels[i]);
        }
        return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
    }

    /**
     * A copy of the bitmap with every visible pixel in color, each keeping its own transparency.
     */
    public static Bitmap replaceColorPix(int color, Bitmap src) {
        int rgb = color & 0x00FFFFFF;
        return mapPixels(src, p -> Color.alpha(p) == 0 ? p : (Color.alpha(p) * Color.alpha(color) / 255) << 24 | rgb);
    }

    public static Bitmap replaceColorPix(Context context, int resId, int color) {
        return replaceColorPix(color, BitmapFactory.decodeResource(context.getResources(), resId));
    }

    /**
     * As replaceColorPix, but every visible pixel becomes fully opaque color.
     */
    public static Bitmap replaceColorPix2(Bitmap src, int color) {
        return mapPixels(src, p -> Color.alpha(p) == 0 ? p : color | 0xFF000000);
    }

    /**
     * Visible pixels take color, except white ones, which stay white.
     */
    public static Bitmap replaceColorPixExceptWhite(Bitmap src, int color) {
        int rgb = color & 0x00FFFFFF;
        return mapPixels(src, p -> Color.alpha(p) == 0 || (p & 0x00FFFFFF) == 0x00FFFFFF ? p : Color.alpha(p) << 24 | rgb);
    }

    /**
     * Pixels of exactly one colour (alpha included) replaced by another.
     */
    public static Bitmap replaceColor(Bitmap src, int from, int to) {
        return mapPixels(src, p -> p == from ? to : p);
    }

    public static Bitmap scaleBitmap(Bitmap src, float scale) {
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int w = Math.max(drawable.getIntrinsicWidth(), 1);
        int h = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }

    public static Drawable bitmapToDrawable(Bitmap bitmap) {
        return new BitmapDrawable(android.content.res.Resources.getSystem(), bitmap);
    }
}
