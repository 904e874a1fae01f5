/*
 * Exercises the device list and detail screens against bound scales: renaming through the detail
 * screen's edit dialog, deleting the current scale out of three, and choosing another scale as the
 * current one. Each test opens the list, waits until its adapter holds every bound scale, then
 * opens one row's detail screen. Results are checked in the list's models, the local device case,
 * the stored current_device preference and, for a rename, the server's device list.
 */
package com.torravel.health.measure.hist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.torravel.health.domain.other.sp.SpHelper;
import com.torravel.health.main.view.activity.MainActivity;
import com.torravel.health.measure.bizcase.BleCase;
import com.torravel.health.measure.view.activity.DeviceDetailActivity;
import com.torravel.health.measure.view.activity.NewMyDeviceActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Managing the bound scales on the device screens: renaming one, choosing the one to measure with. */
public class DeviceManageTest extends HistTestBase {

    /**
     * Depth-first search for the first EditText under a view, returning the view itself if it is
     * one and null if none exists; it finds the rename dialog's input without knowing its id.
     */
    private static EditText editText(View v) {
        if (v instanceof EditText) {
            return (EditText) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            EditText e = editText(((ViewGroup) v).getChildAt(i));
            if (e != null) {
                return e;
            }
        }
        return null;
    }

    /** The new name shows on the detail screen and in the list, and the server keeps it; a long one leaves the edit button in reach. */
    @Test
    public void renamingAScaleKeepsTheNewName() throws Exception {
        bindScale("C1:00:00:00:00:05", "QN-Scale", "0000");
        NewMyDeviceActivity devices = (NewMyDeviceActivity) open(NewMyDeviceActivity.Companion.getCallIntent(app));
        pumpUntil(() -> devices.getRecycleViewAdapter().getItemCount() == 1);
        DeviceDetailActivity detail = deviceDetail(devices, 0);
        // the edit button beside the name leaves the bind time under the name whole
        android.graphics.Rect edit = new android.graphics.Rect();
        android.graphics.Rect time = new android.graphics.Rect();
        detail.editIv.getGlobalVisibleRect(edit);
        detail.timeTv.getGlobalVisibleRect(time);
        // Global visible rectangles put both views in window coordinates, whatever parents they
        // sit in.
        assertTrue(edit + " covers " + time, !android.graphics.Rect.intersects(edit, time));

        // The width before any rename is the reference; a button shrunk or clipped by a long name
        // would give a different width.
        int editWidth = edit.width();
        // The long name goes first and the short one last, so the alias checked after the loop is
        // the short one.
        for (String name : new String[]{"卫生间里的体脂秤（全家一起用）", "Bathroom"}) {
            tap(detail.editIv);
            Dialog dialog = ShadowDialog.getLatestDialog();
            editText(dialog.getWindow().getDecorView()).setText(name);
            tap(clickableWithText(dialog.getWindow().getDecorView(), "确定"));
            // The new text appearing in the name view signals that the dialog's confirm has been
            // applied.
            pumpUntil(() -> name.equals(detail.nameTv.getText().toString()));
            // a long name (15 characters, the most the dialog takes) leaves the edit button whole in the window
            assertTrue(name + ": " + edit, detail.editIv.getGlobalVisibleRect(edit) && edit.width() == editWidth);
        }

        assertEquals("Bathroom", devices.modelList.get(0).alias);
        assertEquals("Bathroom", new BleCase().getAllDevice().get(0).alias);
        // The server keeps the alias under the demo key of its device list, matched here as raw
        // JSON text.
        assertTrue(serverGet("commons/q_niu_get_device.json").toString().contains("\"demo\":\"Bathroom\""));
    }

    /** 删除 on the current scale, listed after a Wi-Fi scale, leaves the other scale listed, unmarked. */
    @Test
    public void deletingTheCurrentScaleKeepsTheOthersListed() {
        bindScale("C1:00:00:00:00:08", "QN-Scale", "0000", 2);
        bindScale("C1:00:00:00:00:09", "QN-Scale", "0000");
        bindScale("C1:00:00:00:00:0A", "QN-Scale", "0000");
        // Written before the list opens so that the scale about to be deleted is the current one,
        // listed second.
        SpHelper.getInstance().getPersistentEditor().putString("current_device", "C1:00:00:00:00:09").apply();
        NewMyDeviceActivity devices = (NewMyDeviceActivity) open(NewMyDeviceActivity.Companion.getCallIntent(app));
        pumpUntil(() -> devices.getRecycleViewAdapter().getItemCount() == 3);
        assertEquals("C1:00:00:00:00:09", devices.modelList.get(1).mac);
        DeviceDetailActivity detail = deviceDetail(devices, 1);
        tap(clickableWithText(detail.findViewById(android.R.id.content), "删除"));
        tap(clickableWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        pumpUntil(() -> detail.isFinishing() && devices.getRecycleViewAdapter().getItemCount() == 2);
        backTo(devices);
        ViewGroup list = (ViewGroup) ((ViewGroup) devices.findViewById(android.R.id.content)).getChildAt(0);
        // The same path deviceDetail takes to the list: the content's first child, then its second
        // child.
        View row = com.torravel.health.Tap.shownRow((androidx.recyclerview.widget.RecyclerView) list.getChildAt(1), 1).itemView;
        assertEquals("C1:00:00:00:00:0A", devices.modelList.get(1).mac);
        // Child 3 of a row is read as the current-device mark; once the current scale is deleted,
        // the remaining row must not show it.
        assertEquals(View.GONE, ((ViewGroup) row).getChildAt(3).getVisibility());
    }

    /** Choosing another bound scale makes it the one the measure tab connects to. */
    @Test
    public void choosingAScaleMakesItCurrent() {
        bindScale("C1:00:00:00:00:06", "QN-Scale", "0000");
        bindScale("C1:00:00:00:00:07", "QN-Scale", "0000");
        NewMyDeviceActivity devices = (NewMyDeviceActivity) open(NewMyDeviceActivity.Companion.getCallIntent(app));
        pumpUntil(() -> devices.getRecycleViewAdapter().getItemCount() == 2);
        String before = SpHelper.getInstance().getString("current_device", "", true);
        // Whichever row is not already current is chosen, so the test does not rely on which bind
        // the app made current.
        int other = devices.modelList.get(0).mac.equals(before) ? 1 : 0;
        String chosen = devices.modelList.get(other).mac;
        assertNotEquals(before, chosen);
        DeviceDetailActivity detail = deviceDetail(devices, other);

        tap(clickableWithText(detail.findViewById(android.R.id.content), "选择设备"));
        pumpUntil(detail::isFinishing);

        assertEquals(chosen, SpHelper.getInstance().getString("current_device", "", true));
        assertEquals(chosen, new BleCase().getCurrentDevice(0).mac);
        assertEquals(chosen, devices.currentDevice.mac);
        // Choosing a scale finishes the detail screen and asks for the main screen.
        assertEquals(MainActivity.class.getName(), nextStarted(detail).getComponent().getClassName());
    }
}
