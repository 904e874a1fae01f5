package com.torravel.health.clubcircle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.torravel.health.base.BaseApplication;
import com.torravel.health.clubcircle.view.activity.EditClubCircleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Job 2: the owner renames the circle on its edit screen; the server keeps the new name. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class CircleEditScreenTest extends CircleScreenTestBase {

    @Test
    public void ownerRenamesTheCircle() throws Exception {
        registerUser("13600000101", "pw");
        long clubId = ok(call("POST", "clubs/create.json", "club_name", "Runners", "description", "mornings",
                "club_purview", "0")).get("club_id").getAsLong();
        signIn("13600000101");
        // The circle as the detail screen hands it to its edit button.
        EditClubCircleActivity screen = Robolectric.buildActivity(EditClubCircleActivity.class, EditClubCircleActivity
                .Companion.createIntent(RuntimeEnvironment.getApplication(), circle(clubId))).setup().get();

        ((EditText) view(screen.getWindow().getDecorView(), "Runners")).setText("Early Runners");
        view(screen.getWindow().getDecorView(), "完成").performClick();
        assertTrue(until(screen::isFinishing));
        assertEquals("Early Runners", ok(call("GET", "clubs/detail.json", "club_id", String.valueOf(clubId)))
                .get("club_name").getAsString());
    }
}
