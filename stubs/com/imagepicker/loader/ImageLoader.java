// Stand-in for the ImagePicker library (jeasonlzy ImagePicker under com.imagepicker; not on Maven Central): what the app plugs in to draw thumbnails.
package com.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

import java.io.Serializable;

public interface ImageLoader extends Serializable {
    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);

    void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height);

    void clearMemoryCache();
}
