/*
 * Turns views into bitmaps and shares them as images. shotRecyclerView binds, measures and lays
 * out every adapter item off-screen and stacks their drawing caches into one tall bitmap.
 * getRecyclerViewHeight repeats that pass only to sum the heights. createViewBitmap draws a view
 * at its current size, and shareViewImage writes that bitmap as a PNG to a temp path and passes it
 * to pictureShareToAll, which opens the system share chooser.
 */
package com.torravel.health.measure.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.LruCache;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.torravel.health.R;
import com.torravel.health.domain.other.log.LogUtils;
import com.torravel.health.other.image.PhotoHandler;
import com.torravel.health.other.toast.ToastMaker;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片的一些处理类
 */
public class BitmapHandleUtils {
    //模仿ScrollView截图
    public static Bitmap shotRecyclerView(RecyclerView view) {
        // Without an adapter, nothing is drawn and null is returned.
        RecyclerView.Adapter adapter = view.getAdapter();
        int h = 0;
        Bitmap bitmap;
        Bitmap TBitmap = null;  //拼长图

        if (adapter != null) {
            final int count = adapter.getItemCount();
            Paint paint = new Paint();

            //预加载屏幕外缓存，后面使用使用
            int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);

            //注意:paint使用 缓存
            final int cacheSize = maxMemory / 8;
            LruCache<String, Bitmap> bitmaCache = new LruCache<>(cacheSize);

            //加载所有的Item
            for (int i = 0; i < count; i++) {
                // A fresh holder is created for each position, so items that are not on screen are
                // bound too.
                RecyclerView.ViewHolder viewHolder = adapter.createViewHolder(view, adapter.getItemViewType(i));
                adapter.onBindViewHolder(viewHolder, i);
                //这里主动调用onMeasure() onLayout()方法,在图片缓存的时候, TBitmap初始显示屏幕外才不会为空白
                viewHolder.itemView.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                viewHolder.itemView.layout(0, 0, viewHolder.itemView.getMeasuredWidth(), viewHolder.itemView.getMeasuredHeight());
                viewHolder.itemView.setDrawingCacheEnabled(true);
                viewHolder.itemView.buildDrawingCache();
                // Can be null for an item with zero size, and such an item is not cached.
                Bitmap cacheBitmap = viewHolder.itemView.getDrawingCache();
                if (cacheBitmap != null) {
                    bitmaCache.put(String.valueOf(i), cacheBitmap);
                }
                h += viewHolder.itemView.getMeasuredHeight();
            }
            //加载完所有的Item后,新建一个Bitmap,长度是RecyclerView的Item总长度，然后把以前获取的Bitmap绘制进去即为截图
            if (h == 0) {
                return null;
            }
            TBitmap = Bitmap.createBitmap(view.getMeasuredWidth(), h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(TBitmap);
            //计算Item的startY, canvas绘制图片记得加上开始的startY
            int startY = 0;
            //先绘制RecyclerView的ViewGroup背景色
            if (view.getBackground() != null) {
                Drawable backDrawable = view.getBackground().mutate();
                //注意: 这里的setBounds设置图片宽高一定要是整个RecyclerView的宽高，否则只会画出一部分背景
                backDrawable.setBounds(0, 0, view.getWidth(), h);
                backDrawable.draw(canvas);
            } else {
                // With no background, the image is filled white so transparent areas don't stay
                // empty.
                paint.setColor(Color.WHITE);
                canvas.drawRect(0, 0, TBitmap.getWidth(), TBitmap.getHeight(), paint);
            }
            //再绘制Item
            for (int i = 0; i < count; i++) {
                bitmap = bitmaCache.get(String.valueOf(i));
                // Missing entries are skipped, and the next item is drawn directly below the last
                // one drawn.
                if (bitmap == null) {
                    continue;
                }
                canvas.drawBitmap(bitmap, 0, startY, paint);
                // With item heights 120 and 80, the second item is drawn at y = 120.
                startY += bitmap.getHeight();
                // Frees each item's cache pixels once they are copied into the tall bitmap.
                bitmap.recycle();
            }


        }
        return TBitmap;
    }



    /**
     * Runs the same bind-and-measure pass as shotRecyclerView and returns only the summed height:
     * 0 for a null adapter or no items.
     */
    public static int getRecyclerViewHeight(RecyclerView view){
        RecyclerView.Adapter adapter = view.getAdapter();
        int h = 0;
        if (adapter != null) {
            final int count = adapter.getItemCount();
            //预加载屏幕外缓存，后面使用使用
            int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);

            //注意:paint使用 缓存
            final int cacheSize = maxMemory / 8;
            LruCache<String, Bitmap> bitmaCache = new LruCache<>(cacheSize);

            //加载所有的Item
            for (int i = 0; i < count; i++) {
                RecyclerView.ViewHolder viewHolder = adapter.createViewHolder(view, adapter.getItemViewType(i));
                adapter.onBindViewHolder(viewHolder, i);
                //这里主动调用onMeasure() onLayout()方法,在图片缓存的时候, TBitmap初始显示屏幕外才不会为空白
                viewHolder.itemView.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                viewHolder.itemView.layout(0, 0, viewHolder.itemView.getMeasuredWidth(), viewHolder.itemView.getMeasuredHeight());
                viewHolder.itemView.setDrawingCacheEnabled(true);
                viewHolder.itemView.buildDrawingCache();
                Bitmap cacheBitmap = viewHolder.itemView.getDrawingCache();
                if (cacheBitmap != null) {
                    bitmaCache.put(String.valueOf(i), cacheBitmap);
                }
                h += viewHolder.itemView.getMeasuredHeight();
            }
        }

        return h;
    }


    /**
     * 调用系统分享 功能, 分享图片
     */
    public static void pictureShareToAll(Context context,String picpath) {
        //分享的目标: 只要是能够分享的对象 都列出来
        Intent shareIntent = new Intent(Intent.ACTION_SEND);

        //分享的内容  可以是文本  可以是图片
        File file = new File(picpath);

        shareIntent.setType("image/jpg"); // 分享图片
        // The stream extra is a file URI built straight from the path.
        shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, context.getResources().getString(R.string.share));
        shareIntent.putExtra(Intent.EXTRA_TITLE,  context.getResources().getString(R.string.app_name));
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The chooser title is the app name followed by the share string.
        Intent chooser = Intent.createChooser(shareIntent,context.getResources().getString(R.string.app_name)+context.getResources().getString(R.string.share));
        // A non-Activity context can start the chooser only in a new task.
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }


    /**
     *生成bitmap并分享
     */
    public static void shareViewImage(Context context,RecyclerView  view){

      // Draws only the view's current on-screen size, not the full list that shotRecyclerView
      // renders. It is null when the bitmap could not be created.
      Bitmap bitmap=  createViewBitmap(view);
        if (bitmap==null){
            ToastMaker.show(context,context.getResources().getString(R.string.AddNewUserViewController_failToSend));
            return;
        }
        FileOutputStream fos = null;
        String picpath= PhotoHandler.generateTempImagePath(context);
        try {
            fos = new FileOutputStream(picpath);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            ToastMaker.show(context,context.getResources().getString(R.string.AddNewUserViewController_failToSend));
            return;
        }
        // Always true here, since a failed open has already returned.
        if (null != fos) {
            try {
                // PNG is lossless, so the quality argument of 100 is ignored.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
            } catch (IOException ignored) {
                ToastMaker.show(context,context.getResources().getString(R.string.AddNewUserViewController_failToSend));
                return;
            } finally {
                try {
                    // Runs on the write-failure return path as well.
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        }
        LogUtils.error("BitmapHandleUtils", "生成了RecyclerView图片的路径: " + picpath);
        // Sharing starts only after the file is written and closed.
        pictureShareToAll(context,picpath);
    }


    public static Bitmap createViewBitmap(View v) {
        Bitmap bitmap = null ;
        try{
            // Throws for a width or height of 0. The catch below logs it and null is returned.
            bitmap = Bitmap.createBitmap(v.getWidth(),v.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            v.draw(canvas);
        }catch (Exception e){
            LogUtils.log("BitmapHandleUtils",e.getMessage());
        }

        return bitmap;
    }

}
