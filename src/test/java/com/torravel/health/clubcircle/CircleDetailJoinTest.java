package com.torravel.health.clubcircle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;


import com.torravel.health.Tap;
import com.torravel.health.airhealth.view.activity.CircleCardActivity;
import com.torravel.health.airhealth.view.activity.CircleHomeActivity;
import com.torravel.health.base.BaseApplication;
import com.torravel.health.clubcircle.view.activity.CircleDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A scanned circle card opens the circle's details (the dravanex://club/detail link); the
 * title bar's card icon opens its card; the bottom button joins the open circle and goes on to its home.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class CircleDetailJoinTest extends CircleScreenTestBase {

    /** 13600000141 makes an open circle; 13600000142 signs in. Answers the circle's code. */
    private String openCircle(String name, String description) throws Exception {
        registerUser("13600000141", "pw");
        String code = ok(call("POST", "clubs/create.json", "club_name", name, "description", description,
                "club_purview", "0")).get("club_code").getAsString();
        registerUser("13600000142", "pw");
        signIn("13600000142");
        return code;
    }

    @Test
    public void scannedCircleIsJoinedFromItsDetails() throws Exception {
        String code = openCircle("Runners", "mornings");
        CircleDetailActivity screen = openDetail(code);
        assertEquals("mornings", screen.getIntroduceTv().getText().toString());
        Tap.on(screen.getTitleBar().getRightIv()); // the circle's card icon
        assertEquals(CircleCardActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        Tap.on(screen.getBottomTv());
        assertTrue(until(screen::isFinishing));
        assertEquals(CircleHomeActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, ok(call("GET", "clubs/detail.json", "club_code", code)).get("club_status").getAsInt());
    }

    /** A name as long as the create screen takes (20): the details' title stays clear of the back button and the card icon. */
    @Test
    public void longCircleNameInTheTitleLeavesItsButtonsInSight() throws Exception {
        com.torravel.health.other.widget.titlebar.TitleBar bar = openDetail(openCircle("晨跑俱乐部城南滨江公园每周三次五公里跑步", "d")).getTitleBar();

        android.graphics.Rect title = new android.graphics.Rect();
        android.graphics.Rect back = new android.graphics.Rect();
        android.graphics.Rect card = new android.graphics.Rect();
        bar.getTitleTv().getGlobalVisibleRect(title);
        bar.getBackBtn().getGlobalVisibleRect(back);
        bar.getRightIv().getGlobalVisibleRect(card);
        assertTrue(title + " over " + back + " or " + card, !android.graphics.Rect.intersects(title, back) && !android.graphics.Rect.intersects(title, card));
    }
}
