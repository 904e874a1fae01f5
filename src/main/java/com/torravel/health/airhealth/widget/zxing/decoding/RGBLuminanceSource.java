/*
 * Converts a bitmap into the one-byte-per-pixel grey levels that ZXing's binarizers read. The
 * constructor does the whole conversion once. getRow and getMatrix then only read the stored
 * array.
 */
package com.torravel.health.airhealth.widget.zxing.decoding;

import android.graphics.Bitmap;

import com.google.zxing.LuminanceSource;

/**
 * Grey levels of a bitmap for the ZXing decoders.
 */
public class RGBLuminanceSource extends LuminanceSource {

    private final byte[] luminances;

    public RGBLuminanceSource(Bitmap bitmap) {
        super(bitmap.getWidth(), bitmap.getHeight());
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // One ARGB int per pixel, read row by row with the stride equal to the width.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        luminances = new byte[width * height];
        for (int i = 0; i < pixels.length; i++) {
            int pixel = pixels[i];
            int r = (pixel >> 16) & 0xff;
            int g = (pixel >> 8) & 0xff;
            int b = pixel & 0xff;
            // The mix weights green double: white gives (255 + 510 + 255) / 4 = 255, and pure
            // green (0 + 510 + 0) / 4 = 127. Alpha is ignored. Values above 127 wrap to negative
            // bytes, which ZXing reads back with & 0xff.
            luminances[i] = (byte) ((r + 2 * g + b) / 4);
        }
    }

    @Override
    public byte[] getRow(int y, byte[] row) {
        int width = getWidth();
        // The caller's buffer is reused when it is long enough. Otherwise a new one of exactly the
        // row's width is made.
        if (row == null || row.length < width) {
            row = new byte[width];
        }
        // Row y starts at y × width. A y outside 0 to height − 1 makes arraycopy throw.
        System.arraycopy(luminances, y * width, row, 0, width);
        return row;
    }

    @Override
    public byte[] getMatrix() {
        // This hands out the internal array without copying it, so callers see, and can change,
        // the stored levels.
        return luminances;
    }
}
