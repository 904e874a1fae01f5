// Stand-in for the ImagePicker library (jeasonlzy ImagePicker under com.imagepicker; not on Maven Central): the picker screen: a grid of the device's images (MediaStore) drawn by the app's ImageLoader, or, with the "TAKE" extra, the camera; the picked image goes back as RESULT_CODE_ITEMS with EXTRA_RESULT_ITEMS. (No crop step.)
package com.imagepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import com.imagepicker.ImagePicker;
import com.imagepicker.bean.ImageItem;
import com.imagepicker.util.ProviderUtil;
import com.imagepicker.util.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library's grid, which offers check boxes in multi mode and a camera cell, this grid
 * shows no camera cell and returns the first tapped image at once.
 */
public class ImageGridActivity extends Activity {
    public static final String EXTRAS_TAKE_PICKERS = "TAKE";
    private static final String STATE_TAKE_FILE = "take_file";
    private File takeImageFile;
    private final List<ImageItem> images = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null && savedInstanceState.getString(STATE_TAKE_FILE) != null) {
            takeImageFile = new File(savedInstanceState.getString(STATE_TAKE_FILE));
        }
        if (getIntent().getBooleanExtra(EXTRAS_TAKE_PICKERS, false)) {
            if (savedInstanceState == null) takePicture();
            return;
        }
        // The MediaStore query runs here on the main thread, where the library loads images off it
        // through a loader, so a large gallery delays the first frame.
        loadImages();
        final int size = Utils.dp2px(this, 110);
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public Object getItem(int position) {
                return images.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // a recycled cell keeps the layout params the grid gave it (a fresh set would drop the
                // grid's note that the cell, measured but never shown, must be added anew, and the
                // cell would sit in the grid without being attached to the window)
                ImageView view;
                if (convertView instanceof ImageView) {
                    view = (ImageView) convertView;
                } else {
                    view = new ImageView(ImageGridActivity.this);
                    view.setLayoutParams(new GridView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
                    view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                }
                if (ImagePicker.getInstance().getImageLoader() != null) {
                    ImagePicker.getInstance().getImageLoader().displayImage(ImageGridActivity.this, images.get(position).path, view, size, size);
                }
                return view;
            }
        });
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                deliver(images.get(position));
            }
        });
        setContentView(grid);
    }

    private void loadImages() {
        String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.SIZE,
                MediaStore.Images.Media.WIDTH, MediaStore.Images.Media.HEIGHT, MediaStore.Images.Media.MIME_TYPE, MediaStore.Images.Media.DATE_ADDED};
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor == null) return;
        try {
            while (cursor.moveToNext()) {
                ImageItem item = new ImageItem();
                item.path = cursor.getString(0);
                item.name = cursor.getString(1);
                item.size = cursor.getLong(2);
                item.width = cursor.getInt(3);
                item.height = cursor.getInt(4);
                item.mimeType = cursor.getString(5);
                item.addTime = cursor.getLong(6);
                if (item.path != null && new File(item.path).exists()) images.add(item);
            }
        } finally {
            cursor.close();
        }
    }

    private void takePicture() {
        File dir = getExternalFilesDir("Pictures");
        if (dir == null) dir = getCacheDir();
        if (!dir.exists()) dir.mkdirs();
        takeImageFile = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        Uri uri = FileProvider.getUriForFile(this, ProviderUtil.getFileProviderName(this), takeImageFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, ImagePicker.REQUEST_CODE_TAKE);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (takeImageFile != null) outState.putString(STATE_TAKE_FILE, takeImageFile.getAbsolutePath());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != ImagePicker.REQUEST_CODE_TAKE) return;
        if (resultCode == RESULT_OK && takeImageFile != null && takeImageFile.exists()) {
            ImageItem item = new ImageItem();
            item.path = takeImageFile.getAbsolutePath();
            item.name = takeImageFile.getName();
            item.size = takeImageFile.length();
            // The photo goes back at once with only path, name and size set, even when single mode
            // and crop are on, where the library would open its crop screen first.
            deliver(item);
        } else {
            setResult(ImagePicker.RESULT_CODE_BACK);
            finish();
        }
    }

    private void deliver(ImageItem item) {
        ArrayList<ImageItem> result = new ArrayList<>();
        result.add(item);
        Intent intent = new Intent();
        intent.putExtra(ImagePicker.EXTRA_RESULT_ITEMS, result);
        setResult(ImagePicker.RESULT_CODE_ITEMS, intent);
        finish();
    }
}
