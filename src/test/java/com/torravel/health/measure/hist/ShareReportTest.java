/*
 * Drives a report share from end to end: it opens a record's data screen, moves to its share
 * screen, picks the first two items on the choose screen, hands the result back, then shares to
 * WeChat and checks the image written to the disk cache. Native graphics mode makes Robolectric
 * draw and decode real bitmaps, so the saved image has real sizes. The share screen's list is read
 * before and after the pick, and its measured height becomes the expected image height.
 */
package com.torravel.health.measure.hist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.torravel.health.R;
import com.torravel.health.Tap;
import com.torravel.health.domain.other.file.FileUtils;
import com.torravel.health.measure.store.MeasuredDataStore;
import com.torravel.health.measure.utils.BitmapHandleUtils;
import com.torravel.health.measure.view.activity.NewReportShareTianActivity;
import com.torravel.health.measure.view.activity.ShareChoseActivity;
import com.torravel.health.measure.view.activity.ShowReportActivity;
import com.torravel.health.other.ui.UIUtils;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/** A report shared to WeChat as an image of the items the user chose. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareReportTest extends HistTestBase {

    @Test
    public void chosenItemsAreSharedAsAnImage() {
        measured(70.5);
        long serverId = MeasuredDataStore.INSTANCE.getAllMeasuredDataWithUserId(userId()).get(0).getServerId();
        PackageInfo wechat = new PackageInfo();
        // A PackageInfo under WeChat's package name is installed into the shadow package manager
        // so that the app finds WeChat present.
        wechat.packageName = "com.tencent.mm";
        shadowOf(app.getPackageManager()).installPackage(wechat);

        // the history row opens the record's data screen; its share button opens the share screen
        ShowReportActivity report = (ShowReportActivity) open(ShowReportActivity.getCallIntent(app, serverId, true));
        pumpUntil(() -> shownText(report.getWindow().getDecorView(), "70.5") != null);
        tap(report.getTitleBar().getRightIv());
        NewReportShareTianActivity share = (NewReportShareTianActivity) open(nextStarted(report));
        pumpUntil(() -> ((RecyclerView) share.findViewById(R.id.share_curdata_recyclerview)).getAdapter() != null
                && ((RecyclerView) share.findViewById(R.id.share_curdata_recyclerview)).getAdapter().getItemCount() > 0);
        // Half a second of main-looper time lets the delayed size report run.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500)); // the whole list reports its size

        // each item is one row: its value stands beside its name
        View item = Tap.shownRow((RecyclerView) share.findViewById(R.id.share_curdata_recyclerview), 1).itemView;
        // The name ends at or left of where the value begins, so the two sit on one line.
        assertTrue(item.findViewById(R.id.indicator_name).getRight() <= item.findViewById(R.id.indicator_value).getLeft());

        // "选取": keep the first two items only
        tap(share.getTitleBar().getRightTv());
        ShareChoseActivity chose = (ShareChoseActivity) open(shadowOf(share).getNextStartedActivityForResult().intent);
        pumpUntil(() -> ((RecyclerView) chose.findViewById(R.id.shareChose_recView)).getAdapter() != null);
        RecyclerView items = chose.findViewById(R.id.shareChose_recView);
        for (int i = 0; i < items.getAdapter().getItemCount(); i++) {
            View row = Tap.shownRow(items, i).itemView;
            boolean on = row.findViewById(R.id.share_chose_checkBox).isSelected();
            // The relation binds before the inequality, so this reads on != (i < 2). For example,
            // at i = 0 an unselected row is tapped, and at i = 3 a selected row is tapped, so each
            // tap toggles a row to the wanted state.
            if (on != i < 2) {
                tap(row.findViewById(R.id.share_chose_Lay));
            }
        }
        tap(chose.getTitleBar().getRightTv());
        assertEquals(Activity.RESULT_OK, shadowOf(chose).getResultCode());
        // back on the share screen, which gets the result before it resumes
        InstrumentationRegistry.getInstrumentation().callActivityOnRestart(share);
        InstrumentationRegistry.getInstrumentation().callActivityOnStart(share);
        // The intent names ShareChoseActivity so that Robolectric can match it to the request that
        // screen was started for.
        shadowOf(share).receiveResult(new Intent(app, ShareChoseActivity.class), Activity.RESULT_OK, null);
        // the new list's fragment takes the old one's place, is filled, and reports its size half a second later
        shadowOf(android.os.Looper.getMainLooper()).idle();
        pumpUntil(() -> ((RecyclerView) share.findViewById(R.id.share_curdata_recyclerview)).getAdapter().getItemCount() > 0);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));

        RecyclerView shown = share.findViewById(R.id.share_curdata_recyclerview);
        // a header and the two chosen items
        assertEquals(3, shown.getAdapter().getItemCount());
        // Takes the list's full height in pixels through BitmapHandleUtils and converts it to dp
        // for the image check at the end.
        int heightDp = UIUtils.px2dip(BitmapHandleUtils.getRecyclerViewHeight(shown));

        tap(share.findViewById(R.id.shareButton));
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(clickableWithText(dialog.getWindow().getDecorView(), "微信"));
        // Waits until the app has started some activity, which is the share hand-off.
        pumpUntil(() -> shadowOf(app).peekNextStartedActivity() != null);

        Intent sent = shadowOf(app).getNextStartedActivity();
        assertEquals("com.tencent.mm", sent.getComponent().getPackageName());
        assertNotNull(sent.getByteArrayExtra("_wxobject_thumbdata"));
        File image = null;
        // The newest .jpg in the cache directory, by modification time, is taken as the shared
        // image.
        for (File f : new File(FileUtils.getDiskCacheDir(app)).listFiles()) {
            if (f.getName().endsWith(".jpg") && (image == null || f.lastModified() > image.lastModified())) {
                image = f;
            }
        }
        Bitmap bitmap = BitmapFactory.decodeFile(image.getPath());
        // The width goes from px to dp and back, so any rounding lost in that round trip is part
        // of the expectation.
        assertEquals(UIUtils.dpToPx(UIUtils.px2dip(shown.getWidth())), bitmap.getWidth());
        // The expected height is the list height measured before sharing, taken in dp and turned
        // back into pixels.
        assertEquals(UIUtils.dpToPx(heightDp), bitmap.getHeight());
    }
}
