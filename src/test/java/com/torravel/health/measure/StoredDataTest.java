package com.torravel.health.measure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dravanex.scalesim.GattScale;
import com.dravanex.scalesim.ScaleRadio;
import com.torravel.health.R;
import com.torravel.health.Tap;
import com.torravel.health.domain.measure.MeasuredData;
import com.torravel.health.measure.store.MeasuredDataStore;
import com.torravel.health.measure.widget.dialog.StorageDataDispatchDialog;
import com.torravel.health.user.model.CurUser;
import com.torravel.health.user.model.UserModel;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Readings the scale kept while no phone was near. */
public class StoredDataTest extends MeasureTestBase {

    /** A kept reading goes to the family member whose last weighing it matches, when the measure tab meets the scale. */
    @Test
    public void keptReadingIsAssignedToTheMemberItMatches() {
        UserModel dad = keptReadingBeforeStart("C1:00:00:00:00:06", 80.6);
        pumpUntil(() -> MeasuredDataStore.INSTANCE.getAllMeasuredDataWithUserId(dad.serverId).size() == 2);
        List<MeasuredData> dads = MeasuredDataStore.INSTANCE.getAllMeasuredDataWithUserId(dad.serverId);
        boolean found = false;
        for (MeasuredData m : dads) {
            found |= Math.abs(m.getWeight() - 80.6) < 0.01;
        }
        assertTrue(found);
        pumpUntil(() -> MeasuredDataStore.INSTANCE.getNotUploadMeasureData(dad.serverId) == null);
        assertEquals(0, MeasuredDataStore.INSTANCE.getAllMeasuredDataWithUserId(CurUser.getMasterUser().serverId).size());
    }

    /** A kept reading that matches no one's last weighing is offered in the assign dialog and goes to the member tapped there. */
    @Test
    public void unmatchedKeptReadingGoesToTheMemberChosenInTheDialog() {
        UserModel dad = keptReadingBeforeStart("C1:00:00:00:00:08", 50.0);
        pumpUntil(() -> ShadowDialog.getLatestDialog() instanceof StorageDataDispatchDialog);
        // the kept reading reads on one line after its check box
        android.view.View reading = com.torravel.health.Tap.shownRow(ShadowDialog.getLatestDialog().findViewById(R.id.datasLv), 1).itemView;
        android.view.View box = reading.findViewById(R.id.chooseDataIv);
        android.widget.TextView weight = reading.findViewById(R.id.dataWeightTv);
        assertEquals("50.0公斤", weight.getText().toString());
        assertTrue(box.getRight() <= weight.getLeft() && box.getTop() < weight.getBottom() && weight.getTop() < box.getBottom());
        tapRow(ShadowDialog.getLatestDialog().findViewById(R.id.usersLv), "Dad");
        pumpUntil(() -> MeasuredDataStore.INSTANCE.getAllMeasuredDataWithUserId(dad.serverId).size() == 2);
        assertEquals(50.0, MeasuredDataStore.INSTANCE.lastMeasuredData(dad.serverId).weight, 0.01);
        pumpUntil(() -> MeasuredDataStore.INSTANCE.getNotUploadMeasureData(dad.serverId) == null);
        assertEquals(0, MeasuredDataStore.INSTANCE.getAllMeasuredDataWithUserId(CurUser.getMasterUser().serverId).size());
    }

    /** A kept reading matching only a baby's last weighing is not given to the baby: the assign dialog offers it. */
    @Test
    public void keptReadingMatchingOnlyABabyIsOffered() {
        UserModel baby = currentMember(3, "Baby", 2025);
        measured(baby.serverId, 8.0);
        keptReadingBeforeStart("C1:00:00:00:00:0C", 8.2);
        pumpUntil(() -> ShadowDialog.getLatestDialog() instanceof StorageDataDispatchDialog);
        assertEquals(1, MeasuredDataStore.INSTANCE.getAllMeasuredDataWithUserId(baby.serverId).size());
    }

    /** Ten kept readings matching no one: the members to give them to are still in reach under them; 全选 and a member get them all. */
    @Test
    public void manyKeptReadingsLeaveTheMembersInReach() {
        UserModel dad = keptReadingBeforeStart("C1:00:00:00:00:0A", 50, 51, 52, 53, 54, 55, 56, 57, 58, 59);
        pumpUntil(() -> ShadowDialog.getLatestDialog() instanceof StorageDataDispatchDialog);
        Tap.on(Tap.shownRow(ShadowDialog.getLatestDialog().findViewById(R.id.datasLv), 0).itemView);
        tapRow(ShadowDialog.getLatestDialog().findViewById(R.id.usersLv), "Dad");
        pumpUntil(() -> MeasuredDataStore.INSTANCE.getAllMeasuredDataWithUserId(dad.serverId).size() == 11);
    }

    /** Ten kept readings matching no one: 删除数据并退出 under them is in reach and closes the dialog, giving them to no one. */
    @Test
    public void manyKeptReadingsLeaveDeleteAndExitInReach() {
        UserModel dad = keptReadingBeforeStart("C1:00:00:00:00:0B", 50, 51, 52, 53, 54, 55, 56, 57, 58, 59);
        pumpUntil(() -> ShadowDialog.getLatestDialog() instanceof StorageDataDispatchDialog);
        Tap.on(clickableWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除数据并退出"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, MeasuredDataStore.INSTANCE.getAllMeasuredDataWithUserId(dad.serverId).size());
    }

    /** Dad last weighed 80 kg; the bound scale kept readings of {@code kgs} while no phone was near; the app starts as the master user. */
    private UserModel keptReadingBeforeStart(String mac, double... kgs) {
        GattScale scale = new GattScale(mac);
        bindScale(scale.getMac(), "QN-Scale", "0000");
        UserModel dad = currentMember(2, "Dad", 1960);
        measured(dad.serverId, 80.0);
        CurUser.INSTANCE.initMasterUserAsCurUser(true);
        for (double kg : kgs) {
            scale.stepOn(kg, 510, 460);
        }
        ScaleRadio.getInstance().addScale(scale);
        startApp();
        return dad;
    }
}
