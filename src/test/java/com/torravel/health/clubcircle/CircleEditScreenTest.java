/*
 * Tests the circle edit screen and the member list as a circle's owner sees them. Each test
 * registers its own account, creates an open circle through the server and signs the app in as
 * that owner. It then opens the circle's details the way a scanned card does. Edits go through the
 * edit screen started by the details' title bar icon, and each test asks the server for the
 * circle's detail afterwards to see what was kept.
 */
package com.torravel.health.clubcircle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.torravel.health.Tap;
import com.torravel.health.base.BaseApplication;
import com.torravel.health.clubcircle.view.activity.CircleDetailActivity;
import com.torravel.health.clubcircle.view.activity.ClubCircleMemberActivity;
import com.torravel.health.clubcircle.view.activity.EditClubCircleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The owner opens the edit screen from the circle's details and renames it; the server keeps the new name.
 * The owner's member list shows his row, with no signature, with the default line.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class CircleEditScreenTest extends CircleScreenTestBase {

    @Test
    public void ownerRenamesTheCircle() throws Exception {
        registerUser("13600000101", "pw");
        String code = ok(call("POST", "clubs/create.json", "club_name", "Runners", "description", "mornings",
                "club_purview", "0")).get("club_code").getAsString();
        // The app signs in only after the circle exists, as its owner. This is why the title bar's
        // right icon opens the edit screen, not the card.
        signIn("13600000101");
        // The owner's details screen has an edit button in its title bar.
        CircleDetailActivity detail = openDetail(code);
        Tap.on(detail.getTitleBar().getRightIv());
        // Opens the edit screen with the very intent the details screen started.
        EditClubCircleActivity screen = open(EditClubCircleActivity.class, shadowOf(detail).getNextStartedActivity());

        ((EditText) view(screen.getWindow().getDecorView(), "Runners")).setText("Early Runners");
        // The name field is found by its current text, so the field must come filled with the
        // circle's name. 完成 saves.
        Tap.on(view(screen.getWindow().getDecorView(), "完成"));
        // Saving waits for the server's answer; `until` runs the main looper until the screen
        // finishes.
        assertTrue(until(screen::isFinishing));
        assertEquals("Early Runners", ok(call("GET", "clubs/detail.json", "club_code", code))
                .get("club_name").getAsString());
    }

    @Test
    public void backingOutOfANewPictureKeepsTheBackground() throws Exception {
        registerUser("13600000105", "pw");
        // The circle is created with a background path, so a later edit can be checked against it.
        String code = ok(call("POST", "clubs/create.json", "club_name", "Walkers", "description", "evenings",
                "club_purview", "0", "back_images", "bg/walkers.jpg")).get("club_code").getAsString();
        signIn("13600000105");
        CircleDetailActivity detail = openDetail(code);
        Tap.on(detail.getTitleBar().getRightIv());
        EditClubCircleActivity screen = open(EditClubCircleActivity.class, shadowOf(detail).getNextStartedActivity());

        // the owner goes to take a new background, backs out of the camera, then saves
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Tapping the background offers a choice of source; the camera permission granted just
        // before lets 拍照 go straight to the picker.
        Tap.on(screen.getBackgroundIv());
        Tap.on(view(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "拍照"));
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        // `RESULT_CANCELED` with no data is what the picker gives when the owner backs out, so no
        // new picture is chosen.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_CANCELED, null);
        Tap.on(view(screen.getWindow().getDecorView(), "完成"));
        assertTrue(until(screen::isFinishing));
        // Saving after the cancelled pick must leave the stored path as it was created.
        assertEquals("bg/walkers.jpg", ok(call("GET", "clubs/detail.json", "club_code", code))
                .get("back_images").getAsString());
    }

    @Test
    public void memberWithoutSignatureShowsTheDefaultLine() throws Exception {
        registerUser("13600000107", "pw");
        String code = ok(call("POST", "clubs/create.json", "club_name", "Rowers", "description", "d",
                "club_purview", "0")).get("club_code").getAsString();
        signIn("13600000107");
        // The member list takes the circle model the details screen loaded; `openDetail` waits
        // until `getCircle` is set, so the extra is not null.
        Intent members = new Intent(RuntimeEnvironment.getApplication(), ClubCircleMemberActivity.class)
                .putExtra("KEY_CLUB_CIRCLE_MODEL", openDetail(code).getCircle());
        android.view.View list = open(ClubCircleMemberActivity.class, members).getWindow().getDecorView();
        // The owner never set a signature, so the owner's row falls back to the default line.
        assertTrue(until(() -> view(list, "这个人很懒，什么都没留下") != null));
    }
}
