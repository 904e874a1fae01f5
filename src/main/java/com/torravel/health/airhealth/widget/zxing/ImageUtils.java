/*
 * Turns the Uri of a picked image into a file path. A file Uri yields its own path. Any other Uri
 * is passed to the content resolver, which is asked for the MediaStore DATA column of its first
 * row.
 */
package com.torravel.health.airhealth.widget.zxing;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * File path of a picked image.
 */
public final class ImageUtils {

    private ImageUtils() {
    }

    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // Calling equalsIgnoreCase on the literal also handles a Uri with no scheme, which then
        // goes to the resolver.
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.Images.Media.DATA};
        // try-with-resources closes the cursor. A null cursor or an empty result falls through to
        // return null.
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                // getColumnIndexOrThrow throws if the provider has no DATA column, and the stored
                // value itself may be null.
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
        }
        return null;
    }
}
