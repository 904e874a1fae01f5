package com.torravel.health.other.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.torravel.health.other.ui.UIUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.OnCompressListener;

/**
 * What PhotoHandler does with the pictures the user picks: how many may be picked, whether they
 * are compressed, and the work to run once they are ready (onFinish).
 */
public abstract class SelectPhotoTaskAdapter {
    protected final Context context;
    protected int maxCount = 1;
    protected boolean needCompress = true;
    protected boolean multiMode = false;
    protected boolean needRound = true;
    /** 0 asks whether to take a photo or pick one; 1 goes straight to the picture grid. */
    protected int mode = 0;

    /** The first picture ready, as a file and as a path. */
    protected File targetFile;
    protected String targetFilename;
    /** Every picture ready, in picking order. */
    protected List<String> filenames = new ArrayList<>();

    public SelectPhotoTaskAdapter(Context context) {
        this.context = context;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setNeedCompress(boolean needCompress) {
        this.needCompress = needCompress;
    }

    public void setMultiMode(boolean multiMode) {
        this.multiMode = multiMode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setNeedRound(boolean needRound) {
        this.needRound = needRound;
    }

    /**
     * Receives the local paths of the picked pictures, in picking order, readies them (compressed
     * unless setNeedCompress(false)) and runs onFinish.
     */
    public void onPicked(List<String> paths) {
        if (paths.isEmpty()) return;
        filenames = new ArrayList<>();
        for (String path : paths) {
            filenames.add(needCompress ? compress(path) : path);
        }
        targetFilename = filenames.get(0);
        targetFile = new File(targetFilename);
        onFinish();
    }

    /** Runs once the picked pictures are ready. */
    public void onFinish() {
    }

    /** Compresses into the disk cache; on failure the original is kept. */
    protected String compress(String path) {
        final String[] result = {path};
        String target = PhotoHandler.generateTempImagePath(context);
        new CompressImage().setValue(new File(path), 3, target).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(File file) {
                result[0] = file.getAbsolutePath();
            }

            @Override
            public void onError(Throwable e) {
            }
        }).launch();
        return result[0];
    }

    /** Picks one or several pictures; their paths are in filenames when onFinish runs. */
    public static class CommonSelectPhotoTaskAdapter extends SelectPhotoTaskAdapter {
        public CommonSelectPhotoTaskAdapter(Context context) {
            super(context);
        }
    }

    /**
     * Picks one picture and shows it in the image view (round unless setNeedRound(false)). A new
     * pick stops the uploader's unfinished upload.
     */
    public static class AvatarSelectTaskAdapter extends SelectPhotoTaskAdapter {
        protected final ImageView imageView;
        protected final ImageUploader imageUploader;

        public AvatarSelectTaskAdapter(Context context, ImageView imageView, ImageUploader imageUploader) {
            super(context);
            this.imageView = imageView;
            this.imageUploader = imageUploader;
        }

        @Override
        public void onPicked(List<String> paths) {
            if (imageUploader != null && imageUploader.isUploading()) imageUploader.reset();
            super.onPicked(paths);
        }

        @Override
        public void onFinish() {
            int size = Math.max(imageView.getWidth(), UIUtils.dpToPx(60));
            Bitmap bitmap = ImageUtils.decoderImage(targetFilename, size, size);
            if (bitmap == null) return;
            if (needRound) {
                RoundedBitmapDrawable round = RoundedBitmapDrawableFactory.create(context.getResources(), bitmap);
                round.setCircular(true);
                imageView.setImageDrawable(round);
            } else {
                imageView.setImageBitmap(bitmap);
            }
        }
    }

    /**
     * Picks one picture and cuts it to the aspectX:aspectY ratio around its centre, scaled to
     * outputX by outputY dp; the result is targetFile when onFinish runs.
     */
    public static class ZoomSelectPhotoTaskAdapter extends SelectPhotoTaskAdapter {
        protected final int outputX, outputY, aspectX, aspectY;

        public ZoomSelectPhotoTaskAdapter(Context context, int outputX, int outputY, int aspectX, int aspectY) {
            super(context);
            this.outputX = outputX;
            this.outputY = outputY;
            this.aspectX = aspectX;
            this.aspectY = aspectY;
            needCompress = false;
        }

        @Override
        public void onPicked(List<String> paths) {
            if (paths.isEmpty()) return;
            int width = UIUtils.dpToPx(outputX), height = UIUtils.dpToPx(outputY);
            Bitmap source = ImageUtils.decoderImage(paths.get(0), width, height);
            if (source == null) return;
            int cropW = source.getWidth(), cropH = cropW * aspectY / aspectX;
            if (cropH > source.getHeight()) {
                cropH = source.getHeight();
                cropW = cropH * aspectX / aspectY;
            }
            Bitmap cut = Bitmap.createBitmap(source, (source.getWidth() - cropW) / 2, (source.getHeight() - cropH) / 2, cropW, cropH);
            Bitmap scaled = Bitmap.createScaledBitmap(cut, width, height, true);
            String target = PhotoHandler.generateTempImagePath(context);
            try (java.io.FileOutputStream out = new java.io.FileOutputStream(target)) {
                scaled.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } catch (java.io.IOException e) {
                return;
            }
            super.onPicked(java.util.Collections.singletonList(target));
        }
    }
}
