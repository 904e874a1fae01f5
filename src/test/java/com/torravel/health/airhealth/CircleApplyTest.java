/*
 * Runs a join request through a circle that asks for consent, end to end. The owner creates the
 * circle with club_purview 1. A second user opens its details, goes on to the join screen and
 * sends the request. The test then checks the server state from both sides. The inherited
 * sessionKey decides whose session each call uses, so the owner's key is saved before the second
 * user replaces it.
 */
package com.torravel.health.airhealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;


import com.torravel.health.Tap;
import com.torravel.health.clubcircle.view.activity.AddCircleRequestActivity;
import com.torravel.health.clubcircle.view.activity.CircleDetailActivity;
import com.torravel.health.base.BaseApplication;
import com.torravel.health.clubcircle.CircleScreenTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;


/**
 * A circle that asks for consent is applied to from its details and join screen; the owner
 * then finds the request waiting.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class CircleApplyTest extends CircleScreenTestBase {

    @Test
    public void applicationToAClosedCircleReachesTheOwner() throws Exception {
        registerUser("13600000091", "pw");
        // registerUser left the owner's session in sessionKey; it is kept because the next
        // registration and sign-in overwrite it.
        String ownerKey = sessionKey;
        String code = ok(call("POST", "clubs/create.json", "club_name", "Swimmers", "description", "d",
                "club_purview", "1")).get("club_code").getAsString();
        registerUser("13600000092", "pw");
        signIn("13600000092");

        // The details screen's bottom button opens the join screen of a circle that asks.
        CircleDetailActivity detail = openDetail(code);
        assertEquals(2, detail.getCircle().getJoinStatus());
        Tap.on(detail.getBottomTv());
        AddCircleRequestActivity screen = open(AddCircleRequestActivity.class, shadowOf(detail).getNextStartedActivity());
        // Waits for the purview list to load before the hint is measured or 发送 is tapped.
        assertTrue(until(() -> screen.getNewPurViewList() != null));
        android.widget.TextView hint = view(screen.getWindow().getDecorView(), "打开权限后圈子成员可查看您的个人资料和测量数据。");
        // If the laid-out text is taller than the view, its last line is clipped.
        assertTrue("the hint's second line is cut", hint.getLayout().getHeight() <= hint.getHeight());
        Tap.on(view(screen.getWindow().getDecorView(), "发送"));
        assertTrue(until(screen::isFinishing));
        // Still under the applicant's session, so this reads the applicant's own status in the
        // circle.
        assertEquals(2, ok(call("GET", "clubs/detail.json", "club_code", code))
                .get("club_status").getAsInt());
        // Back in the owner's session, so the notice list read is the owner's.
        sessionKey = ownerKey;
        assertEquals(1, ok(call("GET", "message_notices/list.json", "host_name", "others"))
                .getAsJsonArray("messages_ary").size());
    }
}
