/*
 * Shows a grid of picked photos followed by an add tile, and moves each locally picked photo
 * through thumbnail decoding, compression and upload on a shared thread pool. Paths chosen in the
 * photo selector reach addImage through its onFinish, and addImage creates one ImageObject per new
 * path and queues its loadBitmapTask. That task queues compressTask, and a successful compression
 * queues uploadTask; each step advances the volatile status and refreshes the item's widgets. URLs
 * given through setImages are marked remote and never enter this pipeline. Row views are cached
 * per item key instead of being recycled, so each ImageObject keeps its own widget references.
 */
package com.torravel.health.base.view.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.torravel.health.R;
import com.torravel.health.base.DefaultSubscriber;
import com.torravel.health.domain.base.http.corepregress.listener.impl.UIProgressRequestListener;
import com.torravel.health.main.view.activity.PhotoViewActivity;
import com.torravel.health.other.image.CompressImage;
import com.torravel.health.other.image.ImageUploader;
import com.torravel.health.other.image.ImageUtils;
import top.zibin.luban.OnCompressListener;
import com.torravel.health.other.image.PhotoHandler;
import com.torravel.health.other.image.SelectPhotoTaskAdapter;
import com.torravel.health.other.toast.ToastMaker;
import com.torravel.health.other.ui.UIUtils;
import com.torravel.health.other.widget.dialog.BaseDialog;
import com.torravel.health.other.widget.dialog.MessageDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class MultiUploadImageAdapter extends BaseAdapter {

    /**
     * Values for ImageObject.status: a local photo goes NEW, COMPRESS, UPLOADING, COMPLETE, and
     * can reach FAILURE from compression or upload; DELETE is set only by release, and REMOTE only
     * by setImages.
     */
    public static final int STATUS_DELETE = -1;//已删除
    public static final int STATUS_NEW = 0;//新建
    public static final int STATUS_COMPRESS = 1;//压缩中
    public static final int STATUS_UPLOADING = 2;//上传中
    public static final int STATUS_COMPLETE = 3;//完成
    public static final int STATUS_FAILURE = 4;//失败
    public static final int STATUS_REMOTE = 5;//远程

    private Activity activity;
    private List<ImageObject> images;//所有的image
    /**
     * Keyed by ImageObject.keyPath, so getView returns the same row view for an item even after
     * deletions shift its position; convertView is never used.
     */
    private  Map<String, View> cacheViews;

    private SelectPhotoTaskAdapter selectPhotoTaskAdapter;//用于选择图片
    PhotoHandler photoHandler;
    /**
     * With an unbounded queue, a ThreadPoolExecutor never grows past its core size, so at most
     * five decode, compress or upload tasks run at once and the rest wait in order.
     */
    ExecutorService pool = new ThreadPoolExecutor(5, 9, 3, TimeUnit.SECONDS,
            new LinkedBlockingDeque<Runnable>());//上传任务池

    /**
     * Set by addImage and by confirmed deletions, and never cleared in this class; callers read it
     * through isChanged.
     */
    boolean changed;

    /**
     * Receives the position the removed image had, called after it has left the list and the grid
     * has been refreshed.
     */
    public interface OnDeleteListener {
        void onDelete(int index);
    }

    OnDeleteListener onDeleteListener;

    public MultiUploadImageAdapter(Activity activity) {
        this(activity, new PhotoHandler(activity));
    }

    public MultiUploadImageAdapter(Activity activity, PhotoHandler photoHandler) {
        this.activity = activity;
        images = new ArrayList<>();
        // The selector's onFinish hands its picked filenames to addImage; compression in the
        // selector is turned off because each ImageObject compresses its own copy.
        selectPhotoTaskAdapter = new SelectPhotoTaskAdapter.CommonSelectPhotoTaskAdapter(activity) {
            @Override
            public void onFinish() {
                addImage(filenames);
            }
        };
        selectPhotoTaskAdapter.setMaxCount(9);
        selectPhotoTaskAdapter.setNeedCompress(false);
        selectPhotoTaskAdapter.setMultiMode(true);
        selectPhotoTaskAdapter.setMode(1);
        cacheViews=new HashMap<>();
        this.photoHandler = photoHandler;
    }

    /**
     * Replaces all content with already uploaded URLs; these count as finished in isAllOk and
     * getImagesValue without any upload.
     */
    public void setImages(List<String> list) {
        clearAllImage();
        for (String s : list) {
            ImageObject image = new ImageObject();
            image.status = STATUS_REMOTE;
            image.remotePath = s;
            images.add(image);
        }
        notifyDataSetChanged();
    }

    /**
     * Releasing first marks local items DELETE so their pending tasks stop advancing; no refresh
     * here, setImages notifies after refilling.
     */
    public void clearAllImage() {
        for (ImageObject imgObj : images) {
            imgObj.release();
        }
        images.clear();
        cacheViews.clear();
    }

    /**
     * A path is a duplicate only if it matches the localPath of a local item, since remote items
     * have no localPath; example: picking a.jpg and b.jpg when a.jpg is already shown adds one
     * item and reports one duplicate. A path repeated within localImages is also caught, because
     * the first copy is already in images.
     */
    public void addImage(List<String> localImages) {
        int repeatCount = 0;
        for (String file : localImages) {
            boolean exist = false;
            for (ImageObject image : images) {
                if (image.status == STATUS_REMOTE) continue;
                if (image.localPath.equals(file)) {
                    exist = true;
                    break;
                }
            }
            if (exist) {
                repeatCount++;
            } else {
                ImageObject image = new ImageObject();
                image.localPath = file;
                images.add(image);
                // Each new item starts its pipeline immediately; the thumbnail appears once
                // loadBitmapTask posts its refresh.
                pool.submit(image.loadBitmapTask);
            }
        }
        changed = true;
        notifyDataSetChanged();
        if (repeatCount > 0)
            ToastMaker.show(activity, "有 " + repeatCount + " 张图片重复");
    }

    /**
     * True only when every item is uploaded or remote, so an empty list also returns true.
     */
    public boolean isAllOk() {
        for (ImageObject imageObject : images) {
            if (imageObject.status != STATUS_COMPLETE
                    && imageObject.status != STATUS_REMOTE)
                return false;
        }
        return true;
    }

    /**
     * Server paths of uploaded and remote items in grid order; items still in progress or failed
     * are left out.
     */
    public List<String> getImagesValue() {
        List<String> uploadedImages = new ArrayList<>();
        for (ImageObject imageObject : images) {
            if (imageObject.status != STATUS_COMPLETE && imageObject.status != STATUS_REMOTE)
                continue;
            uploadedImages.add(imageObject.remotePath);
        }
        return uploadedImages;
    }

    /**
     * Only images uploaded through this adapter; URLs given through setImages are excluded.
     */
    public List<String> allRemotes() {
        List<String> uploadedImages = new ArrayList<>();
        for (ImageObject imageObject : images) {
            if (imageObject.status != STATUS_COMPLETE) continue;
            uploadedImages.add(imageObject.remotePath);
        }
        return uploadedImages;
    }

    /**
     * Same filter as getImagesValue: uploaded and remote items, in grid order.
     */
    public List<String> allNewRemote(){
        List<String> ret = new ArrayList<>();
        for (ImageObject imageObject : images) {
            if (imageObject.status != STATUS_COMPLETE && imageObject.status != STATUS_REMOTE)
                continue;
            ret.add(imageObject.remotePath);
        }
        return ret;
    }

    public ArrayList<String> allLocals() {
        ArrayList<String> ret = new ArrayList<>();
        for (ImageObject imageObject : images) {
            if (imageObject.status == STATUS_REMOTE)
                ret.add(imageObject.remotePath);
            else
                ret.add("file://" + imageObject.localPath);
        }
        return ret;
    }


    //内部图片
    class ImageObject {
        /**
         * localPath is the picked file, compressPath the temporary compressed copy that is
         * uploaded, remotePath the server path from onNext or setImages.
         */
        String localPath;//原图
        String compressPath;//压缩图
        String remotePath;//远程图

        /**
         * Assigned in getView when the item's row is first inflated; null before then, which
         * updateUiTask checks for through imageIv.
         */
        ImageButton deleteIv;
        ImageView imageIv;
        TextView progressTv;

        /**
         * Written from pool threads and upload callbacks and read on the UI thread, hence
         * volatile.
         */
        volatile int status = STATUS_NEW;
        ImageUploader imageUploader = new ImageUploader();//上传进程
        /**
         * 60dp thumbnail decoded in loadBitmapTask and shown in every state except NEW and REMOTE.
         */
        Bitmap bm;//占位小图

        /**
         * Brings the widgets in line with status; deleted items and items without a view yet are
         * skipped, and getView applies the state when the row is created. NEW and REMOTE are not
         * handled here.
         */
        final Runnable updateUiTask = new Runnable() {
            @Override
            public void run() {
                if (status == STATUS_DELETE || imageIv ==null) {
                    return;
                }
                switch (status) {
                    case STATUS_COMPLETE:
                        progressTv.setVisibility(View.GONE);
                        imageIv.setImageBitmap(bm);
                        break;
                    case STATUS_FAILURE:
                        progressTv.setVisibility(View.VISIBLE);
                        progressTv.setText("上传失败");
                        imageIv.setImageBitmap(bm);
                        break;
                    case STATUS_COMPRESS:
                        progressTv.setVisibility(View.VISIBLE);
                        progressTv.setText("压缩中");
                        imageIv.setImageBitmap(bm);
                        break;
                    case STATUS_UPLOADING:
                        progressTv.setVisibility(View.VISIBLE);
                        progressTv.setText(String.valueOf(progress));
                        imageIv.setImageBitmap(bm);
                        break;

                }
            }
        };
        /**
         * Upload percentage from 0 to 100, shown while UPLOADING.
         */
        int progress;

        //加载位图，然后开启压缩任务
        Runnable loadBitmapTask = new Runnable() {
            @Override
            public void run() {
                // Decoding runs on a pool thread; the DELETE check comes after it because the item
                // may have been removed while decoding, and then no compression is queued.
                bm = ImageUtils.decoderImage(localPath, UIUtils.dpToPx(60), UIUtils.dpToPx(60));
                if (status == STATUS_DELETE) return;
                status = STATUS_COMPRESS;
                activity.runOnUiThread(updateUiTask);
                pool.submit(compressTask);
            }
        };

        //压缩，压缩成功后，然后开启上传任务
        Runnable compressTask = new Runnable() {
            @Override
            public void run() {
                // The compressed copy goes to a new file in the disk cache, so the user's original
                // stays as it is; the upload reads the copy.
                compressPath = PhotoHandler.generateTempImagePath(activity);
                CompressImage compressImage = new CompressImage();
                // Both callbacks check DELETE first so a removed image does not change state or
                // start an upload; success queues uploadTask on the same pool.
                compressImage.setValue(new File(localPath), 3, compressPath).setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        if (status == STATUS_DELETE) return;
                        status = STATUS_UPLOADING;
                        activity.runOnUiThread(updateUiTask);
                        pool.submit(uploadTask);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (status == STATUS_DELETE) return;
                        status = STATUS_FAILURE;
                        activity.runOnUiThread(updateUiTask);
                    }
                }).launch();
            }
        };

        //上传
        Runnable uploadTask = new Runnable() {
            @Override
            public void run() {
                // Reads the compressed copy, so it relies on compressTask having produced
                // compressPath; a click on a failed item submits this task again.
                File f = new File(compressPath);
                imageUploader.uploadImage(f, new UIProgressRequestListener() {
                    @Override
                    public void onUIRequestProgress(long byteWrite, long contentLength, boolean done) {
                        // Multiplying before dividing keeps whole percents, e.g. 30000 of 120000
                        // bytes gives 3000000 / 120000 = 25; long arithmetic holds the product
                        // before the cast.
                        ImageObject.this.progress = (int) (byteWrite * 100 / contentLength);
                        updateUiTask.run();
                    }
                }, new DefaultSubscriber<String>() {
                    @Override
                    public void onCompleted() {
                        // Runs after onNext has set COMPLETE, so this refresh hides the progress
                        // text and shows the thumbnail.
                        updateUiTask.run();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (status == STATUS_DELETE) return;
                        status = STATUS_FAILURE;
                        updateUiTask.run();
                    }

                    @Override
                    public void onNext(String remoteString) {
                        // Stores the server path but does not refresh the widgets; onCompleted
                        // does that.
                        if (status == STATUS_DELETE) return;

                        ImageObject.this.status = STATUS_COMPLETE;
                        remotePath = remoteString;
                    }
                });
            }
        };

        /**
         * Random per object, so the view cache key does not depend on the file path or position.
         */
        String keyPath=UUID.randomUUID().toString();
        String getKeyPath(){
            return keyPath;
        }

        //可能有一步或者多步，所以结束多步
        void release() {
            if (status == STATUS_REMOTE) return;//远程图片无法删除.
            // DELETE is what decode, compression and upload callbacks check before advancing; an
            // upload in progress is reset and the thumbnail dropped.
            status = STATUS_DELETE;
            if (imageUploader.isUploading()) {
                imageUploader.reset();
            }
            if (bm != null) {
                bm = null;
            }
        }
    }


    @Override
    public int getCount() {
        // One extra cell for the add tile, which always sits at position images.size(), also when
        // nine images are present.
        return images.size() + 1;
    }

    public int getImageCount() {
        return images.size();
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is the add tile, type 1 an image row.
        return position == images.size() ? 0 : 1;
    }

    @Override
    public Object getItem(int position) {
        // The position itself stands for the item.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * The delete button's tag holds the item's current position, rewritten on every getView call.
     */
    View.OnClickListener deleteListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int index = (Integer) v.getTag();
            deleteImage(index);
        }
    };

    /**
     * Row views carry their ImageObject as tag; a failed item retries its upload on click, any
     * other opens the viewer at its position with all items' URIs and image views.
     */
    View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ImageObject imageObject = ((ImageObject) v.getTag());
            if (imageObject != null) {
                if(imageObject.status != STATUS_FAILURE ){

                    List<ImageView> imageViews=new ArrayList<>();
                    for (ImageObject image : images) {
                        imageViews.add(image.imageIv);
                    }
                    Intent intent = PhotoViewActivity.getCallIntent(activity,allLocals(), imageViews, (Integer) imageObject.deleteIv.getTag());
                    activity.startActivity(intent);
                } else {
                   pool.submit( imageObject.uploadTask);
                }
            }
        }
    };

    /**
     * Removal happens only after the user confirms in a dialog; the index is checked again because
     * the list may have shrunk while the dialog was open.
     */
    void deleteImage( final int index) {
        new MessageDialog.Builder()
                .setMessage("要删除这照片吗？")
                .setDialogButtonClickListener(new BaseDialog.DefaultDialogButtonClickListener() {
                    @Override
                    public void onConfirmClick() {
                        if (index >= images.size())return;
                        ImageObject removeImage = images.get(index);
                        // Released before removal so tasks still running for this image see
                        // DELETE; its cached view is dropped so the key no longer maps to a row.
                        removeImage.release();
                        images.remove(index);
                        cacheViews.remove(removeImage.getKeyPath());
                        notifyDataSetChanged();
                        if (onDeleteListener != null)
                            onDeleteListener.onDelete(index);
                        changed = true;
                    }
                })
                .setContext(activity)
                .build().show();
    }


    /**
     * Limits the selection to the free slots, e.g. with six images the selector allows three more;
     * at nine it only shows a toast.
     */
    View.OnClickListener addClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (images.size() == 9) {
                ToastMaker.show(activity, "最多只能添加 9 张图片");
                return;
            }

            selectPhotoTaskAdapter.setMaxCount(9 - images.size());
            photoHandler.beginSelectPhoto(selectPhotoTaskAdapter);
        }
    };

    /**
     * Image rows come from cacheViews and the delete tag is refreshed each time because positions
     * shift after deletions; the add tile is built anew as a 60dp centre-cropped image.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (position < images.size()) {
            ImageObject item = images.get(position);
            View view = cacheViews.get(item.getKeyPath());
            if (view == null) {
                view = LayoutInflater.from(activity).inflate(R.layout.published_topic_image_item, parent, false);
                cacheViews.put(item.getKeyPath(),view);
                item.deleteIv = view.findViewById(R.id.deleteBtn);
                item.imageIv  = view.findViewById(R.id.imageIv);
                item.progressTv = view.findViewById(R.id.progressTv);

                item.deleteIv.setOnClickListener( deleteListener);
                view.setTag(item);
                view.setOnClickListener(itemClickListener);
            }
            item.deleteIv.setTag(position);
            // Applies the state an item reached before or while its view did not exist: NEW shows
            // the default drawable, REMOTE loads the URL, others show the thumbnail.
            switch (item.status) {
                case STATUS_NEW:
                    item.progressTv.setVisibility(View.VISIBLE);
                    item.imageIv.setImageResource(R.drawable.image_default);
                    break;
                case STATUS_COMPRESS:
                    item.progressTv.setVisibility(View.VISIBLE);
                    item.imageIv.setImageBitmap(item.bm);
                    break;
                case STATUS_UPLOADING:
                    item.progressTv.setVisibility(View.VISIBLE);
                    item.progressTv.setText("" + item.progress);
                    item.imageIv.setImageBitmap(item.bm);
                    break;
                case STATUS_COMPLETE:
                    item.progressTv.setVisibility(View.GONE);
                    item.imageIv.setImageBitmap(item.bm);
                    break;
                case STATUS_FAILURE:
                    break;
                case STATUS_REMOTE:
                    item.progressTv.setVisibility(View.GONE);
                    ImageUtils.displayImage(item.remotePath, item.imageIv);
                    break;
            }
            return view;
        } else {
            AbsListView.LayoutParams lp = new AbsListView.LayoutParams
                    (UIUtils.dpToPx(60), UIUtils.dpToPx(60));
            ImageView iv = new ImageView(activity);
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            iv.setImageResource(R.drawable.air_topic_add);
            iv.setLayoutParams(lp);
            iv.setOnClickListener(addClickListener);
            return iv;
        }
    }

    /**
     * Reports whether images were added or deleted since the adapter was created.
     */
    public boolean isChanged() {
        return changed;
    }

    /**
     * 注意：activity生命周期
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes the host activity's results on to photoHandler, which began the photo selection
        // from the add tile.
        photoHandler.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * After shutdown the pool takes no new tasks; each local item is marked DELETE so callbacks
     * still arriving leave its state alone, and the view cache is emptied while the image list
     * itself is kept.
     */
    public void release() {
        if (!pool.isShutdown()) pool.shutdown();
        for (ImageObject item : images) {
            item.release();
        }
        cacheViews.clear();
    }

    public void setOnDeleteListener(OnDeleteListener onDeleteListener) {
        this.onDeleteListener = onDeleteListener;
    }
}
