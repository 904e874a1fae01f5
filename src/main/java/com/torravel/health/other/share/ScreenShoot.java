/*
 * Turns on-screen content into image files. It can capture a single view, a list of
 * already-measured views stacked top to bottom, or every item of a RecyclerView adapter rebuilt
 * off-screen and framed by a share header and an optional QR footer. Each capture draws onto an
 * ARGB_8888 bitmap sized from view heights and writes it through writeAndClose to a path from
 * PhotoHandler.generateTempImagePath. The RecyclerView case returns that path through an
 * Observable that writes on the io scheduler. Gallery saving checks storage permission, asks for
 * it when missing, then writes a timestamped JPEG under the public Pictures directory and
 * broadcasts a media scan.
 */
package com.torravel.health.other.share;

import rx.schedulers.Schedulers;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.torravel.health.base.BaseApplication;
import com.torravel.health.domain.other.date.DateUtils;
import com.torravel.health.measure.view.holderconverter.ShareBottomHolderConverter;
import com.torravel.health.measure.view.holderconverter.ShareHeadHolderConverter;
import com.torravel.health.other.image.PhotoHandler;
import com.torravel.health.other.toast.ToastMaker;
import com.torravel.health.other.ui.UIUtils;
import com.torravel.health.permission.PermissionRepeater;
import com.torravel.health.user.model.UserModel;

import kotlin.jvm.functions.Function1;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

import kotlin.Pair;
import kotlin.Unit;

import permission.BleStateChecker;

/**
 * 截屏相关类
 */
public class ScreenShoot {

    /**
     * 将整个view绘制成图片并保存到临时路径
     *
     * @param view 需要截取的View
     * @return 图片路径
     */
    public static String getBitmap(View view, Context context) {
        // Delegates to getBitmapByView, which draws at the view's current laid-out size, so the
        // view must already have a non-zero width and height.
        return getBitmapByView(view, context);
    }

    /**
     * 分享页增加了顶部栏(report头)+底部(二维码)
     */
    public static Observable<String> getBitmap(RecyclerView recyclerView, Context context, final UserModel userModel, final Date date, final boolean needQR) {
        // Delegates unchanged to the RecyclerView variant of getBitmapByView.
        return getBitmapByView(recyclerView, context, userModel, date, needQR);
    }


    /**
     * Rebuilds every adapter item off-screen instead of reading the RecyclerView's attached
     * children, so items scrolled out of sight are included. Width is the RecyclerView's measured
     * width; height is the sum of item heights plus the header and, when needQR is true, the
     * footer. All measuring and drawing happen on the calling thread, so it must be one where
     * views may be created and bound. Only the PNG write is deferred to Schedulers.io.
     */
    public static Observable<String> getBitmapByView(RecyclerView recyclerView
            , final Context context, final UserModel userModel, final Date date, final boolean needQR) {
        // Pixels by which the first item is pulled up when drawn. At density 3 this is 90 px, so
        // with a 150 px header item 0 is drawn from top 60 and overlaps the header by 90 px.
        final int contVM = UIUtils.dpToPx(30);
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        final List<View> views = new ArrayList<>();

        int recyclerViewW = recyclerView.getMeasuredWidth();
        int recyclerViewH = 0;

        // An empty adapter leaves the height to the header and footer alone.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            int type = adapter.getItemViewType(i);

            // Each position gets a fresh holder created for its view type, not one of the holders
            // currently attached to the RecyclerView.
            RecyclerView.ViewHolder viewHolder = adapter.onCreateViewHolder(recyclerView, type);
            adapter.onBindViewHolder(viewHolder, i);

            // Width is forced to the RecyclerView's width and height is left unconstrained, so
            // each item reports its full content height even when taller than the screen.
            viewHolder.itemView.measure(View.MeasureSpec.makeMeasureSpec(recyclerViewW, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

            recyclerViewH += viewHolder.itemView.getMeasuredHeight();
            views.add(viewHolder.itemView);
        }

        //分享截图头
        int headViewH = 0;
        // The header is built and bound outside any adapter, with the user paired with the date
        // formatted as yyyy-MM-dd HH:mm:ss. It is measured the same way as the items.
        ShareHeadHolderConverter headHolderConverter = new ShareHeadHolderConverter(BaseApplication.getAppContext().getThemeColor());
        headHolderConverter.createViewForAdapter(context);
        headHolderConverter.initData(new Pair<>(userModel, DateUtils.dateToString(date, "yyyy-MM-dd HH:mm:ss")), 0);
        headHolderConverter.view.measure(View.MeasureSpec.makeMeasureSpec(recyclerViewW, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        headViewH = headHolderConverter.view.getMeasuredHeight();


        //分享截图脚
        int bottomViewH = 0;
        // The footer is always created and measured, but its height and drawing count only when
        // needQR is true.
        ShareBottomHolderConverter shareBottomHolderConverter = new ShareBottomHolderConverter(BaseApplication.getAppContext().getThemeColor());
        shareBottomHolderConverter.createViewForAdapter(context);
        shareBottomHolderConverter.initData("", 0);
        shareBottomHolderConverter.view.measure(View.MeasureSpec.makeMeasureSpec(recyclerViewW, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        bottomViewH = shareBottomHolderConverter.view.getMeasuredHeight();

        recyclerViewH += headViewH;
        if (needQR) {
            recyclerViewH += bottomViewH;
        }

        // createBitmap throws if the width or total height is zero, for instance when the
        // RecyclerView has not been measured yet.
        Bitmap bitmap = Bitmap.createBitmap(recyclerViewW, recyclerViewH, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();

        //paint 指定颜色填充
        if (recyclerView.getBackground() != null) {
            // The RecyclerView's own background is stretched over the whole image; when it has
            // none, the image is filled white instead.
            Drawable drawable = recyclerView.getBackground().mutate();
            drawable.setBounds(0, 0, recyclerViewW, recyclerViewH);
            drawable.draw(canvas);
        } else {
            paint.setColor(Color.WHITE);
            canvas.drawRect(0, 0, bitmap.getWidth(), bitmap.getHeight(), paint);
        }

        int currentViewTop = 0;

        View headView = headHolderConverter.view;
        Rect headRect = new Rect();
        headRect.left = 0;
        headRect.right = recyclerViewW;
        headRect.top = currentViewTop;
        headRect.bottom = headRect.top + headView.getMeasuredHeight();
        // Views built off-screen have no position until laid out. Laying out at the origin gives
        // the drawing cache a bitmap of the measured size, which is then drawn into headRect at
        // the current top.
        headView.layout(0, 0, headView.getMeasuredWidth(), headView.getMeasuredHeight());
        headView.buildDrawingCache();
        Bitmap headBitmap = headView.getDrawingCache();
        canvas.drawBitmap(headBitmap, null, headRect, null);
        currentViewTop += headView.getMeasuredHeight();

        for (int i = 0; i < views.size(); i++) {
            View itemView = views.get(i);
            int itemH = itemView.getMeasuredHeight();
            itemView.layout(0, 0, itemView.getMeasuredWidth(), itemView.getMeasuredHeight());
            itemView.buildDrawingCache();
            Bitmap itemBitmap = itemView.getDrawingCache();
            // An item whose drawing cache comes back null is skipped, but its height still
            // advances currentViewTop, leaving a blank band of that height.
            if (itemBitmap != null) {
                Rect rect = new Rect();
                // Horizontal margins narrow the destination rect, so the full-width cached bitmap
                // is scaled to fit between them. For example, a 1080 px width with 30 px margins
                // on each side draws a 1080-wide bitmap into 1020 px.
                if (itemView.getLayoutParams() instanceof RecyclerView.LayoutParams) {
                    RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
                    rect.left = layoutParams.leftMargin;
                    rect.right = recyclerViewW - layoutParams.rightMargin;
                } else {
                    rect.left = 0;
                    rect.right = recyclerViewW;
                }
                rect.top = currentViewTop;
                // Only the drawn rect of item 0 moves up by contVM. currentViewTop is not reduced,
                // so later items keep their stacked positions.
                if (i == 0) {
                    rect.top -= contVM;
                }
                rect.bottom = rect.top + itemH;
                canvas.drawBitmap(itemBitmap, null, rect, null);
            }
            currentViewTop += itemH;
        }

        // The footer goes directly below the last item, matching the extra height added when
        // needQR was true.
        if (needQR) {
            View bottomView = shareBottomHolderConverter.view;
            Rect bottomRect = new Rect();
            bottomRect.left = 0;
            bottomRect.right = recyclerViewW;
            bottomRect.top = currentViewTop;
            bottomRect.bottom = bottomRect.top + bottomView.getMeasuredHeight();
            bottomView.layout(0, 0, bottomView.getMeasuredWidth(), bottomView.getMeasuredHeight());
            bottomView.buildDrawingCache();
            Bitmap bottomBitmap = bottomView.getDrawingCache();
            canvas.drawBitmap(bottomBitmap, null, bottomRect, null);
        }

        // The finished bitmap is captured by the closure and written once per subscription. A
        // write failure reaches the subscriber through onError, and no path is emitted.
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                // A new temp path is generated for each subscription.
                String temPath = PhotoHandler.generateTempImagePath(context);
                try {
                    writeAndClose(bitmap, Bitmap.CompressFormat.PNG, new FileOutputStream(temPath));
                    subscriber.onNext(temPath);
                    subscriber.onCompleted();
                } catch (IOException e) {
                    subscriber.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io());
    }


    /**
     * 将多个View纵向拼接成一张图片并保存到临时路径
     *
     * @param views 需要拼接的View
     * @return 图片路径
     */
    public static String getBitmap(List<View> views, Context context) {
        // Heights are summed, but the width is taken from the last view in the list rather than
        // the widest. An empty list leaves both at zero, and createBitmap then throws.
        int recyclerViewW = 0;
        int recyclerViewH = 0;

        for (View view : views) {
            recyclerViewW = view.getMeasuredWidth();
            recyclerViewH += view.getMeasuredHeight();
        }

        Bitmap bitmap = Bitmap.createBitmap(recyclerViewW, recyclerViewH, Bitmap.Config.ARGB_8888);
        // The white fill makes transparent areas of the views come out white in the PNG.
        bitmap.eraseColor(Color.WHITE);

        Canvas canvas = new Canvas(bitmap);

        int currentViewTop = 0;
        // Each view is drawn at the sum of the heights before it: with heights 300, 500 and 200
        // the tops are 0, 300 and 800.
        for (int i = 0; i < views.size(); i++) {
            if (i > 0) {
                currentViewTop += views.get(i - 1).getMeasuredHeight();
            }
            //将图像移动至i类型view的开头位置
            canvas.save();
            canvas.translate(0, currentViewTop);
            views.get(i).draw(canvas);
            // Restoring undoes the translate, so each iteration translates from the origin by the
            // cumulative currentViewTop.
            canvas.restore();
        }

        // Open and write failures are only printed, not thrown, and the temp path is returned
        // either way.
        FileOutputStream fileOutputStream = null;
        String temPath = PhotoHandler.generateTempImagePath(context);
        try {
            fileOutputStream = new FileOutputStream(temPath);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        if (fileOutputStream != null) {
            try {
                writeAndClose(bitmap, Bitmap.CompressFormat.PNG, fileOutputStream);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return temPath;
    }


    //View转bitmap并存到指定位置
    public static String getBitmapByView(View view, Context context) {
        // Uses the laid-out width and height, not the measured ones, and draws whatever the view
        // currently shows. A zero-sized view makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);

        String temPath = PhotoHandler.generateTempImagePath(context);
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(temPath);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        if (fileOutputStream != null) {
            try {
                writeAndClose(bitmap, Bitmap.CompressFormat.PNG, fileOutputStream);
            } catch (IOException e) {
                e.printStackTrace();
                // On a failed write the partly written file is deleted, though its path is still
                // returned.
                new File(temPath).delete();
            }
        }


        return temPath;
    }


    //截屏存到系统文件夹
    public static void saveBitmapToPictureDir(Context context, Bitmap bitmap) {
        // Writes into a fixed subfolder of the shared Pictures directory, which is created on
        // first use; mkdir makes only that one level.
        File appDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "健康秤");
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // The millisecond timestamp keeps file names apart. Two saves in the same millisecond
        // would share a name, and the later one overwrites the earlier.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);

        // Any exception shows the failure toast and returns before the scan broadcast is sent.
        try {
            writeAndClose(bitmap, Bitmap.CompressFormat.JPEG, new FileOutputStream(file));
        } catch (Exception e) {
            e.printStackTrace();
            ToastMaker.show(context, "保存图片失败");
            return;
        }

        //更新系统相册
        // 最后通知图库更新
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file)));
        // The success toast is shown only after the write finished and the scan broadcast was
        // sent.
        ToastMaker.show(context, "图片保存成功");
    }

    /**
     * 截屏后保存图片到相册
     *
     * @param bmp     需要保存的图片
     **/
    public static void saveImageToGallery(final FragmentActivity context, final Bitmap bmp) {
        // With permission the save runs at once. Otherwise the tip is shown with the permission
        // request, and the callback saves only when it receives true, so a denial saves nothing.
        if (BleStateChecker.INSTANCE.hasStoragePermission(context)) {
            saveBitmapToPictureDir(context, bmp);
        } else {
            String tip = "您未授予健康秤存储权限,无法保存图片,请在权限管理中开启存储权限";
            PermissionRepeater.requestStoragePermission(context, tip, new Function1<Boolean, Unit>() {
                @Override
                public Unit invoke(Boolean aBoolean) {
                    if (aBoolean) {
                        saveBitmapToPictureDir(context, bmp);
                    }
                    return Unit.INSTANCE;
                }
            });
        }
    }

    /**
     * Writes the bitmap at full quality and closes the stream, also when writing fails.
     */
    private static void writeAndClose(Bitmap bitmap, Bitmap.CompressFormat format, FileOutputStream out) throws IOException {
        try {
            // Quality 100 is the maximum for JPEG; PNG is lossless and ignores the quality value.
            bitmap.compress(format, 100, out);
            out.flush();
        } finally {
            // Closing in finally releases the file handle even when compress or flush throws.
            out.close();
        }
    }
}
