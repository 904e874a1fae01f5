package com.torravel.health.airhealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.torravel.health.Tap;
import com.torravel.health.airhealth.view.activity.HandleUserAddCircleRequestActivity;
import com.torravel.health.base.BaseApplication;
import com.torravel.health.clubcircle.CircleScreenTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.State;


/**
 * The owner of a circle that asks for consent taps a user's join request (its
 * dravanex://others/detail link) in the Mine tab's messages under 其他 and accepts it; the user is
 * then a member.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class CircleJoinRequestTest extends CircleScreenTestBase {

    /** 13600000072 asks to join 13600000071's circle of this name, which asks for consent; answers its id. */
    private long askToJoin(String circle) throws Exception {
        registerUser("13600000071", "pw");
        long clubId = ok(call("POST", "clubs/create.json", "club_name", circle, "description", "d",
                "club_purview", "1")).get("club_id").getAsLong();
        registerUser("13600000072", "pw");
        ok(call("POST", "clubs/join_exit.json", "club_id", String.valueOf(clubId), "request_flag", "1", "role_type", "0"));
        return clubId;
    }

    @Test
    public void ownerAcceptsAJoinRequestFromItsNotice() throws Exception {
        long clubId = askToJoin("Walkers");
        String memberKey = sessionKey;

        signIn("13600000071");

        Intent open = tapNotice("其他", "申请加入 Walkers");
        assertEquals(HandleUserAddCircleRequestActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(open, 0).activityInfo.name);
        HandleUserAddCircleRequestActivity screen = open(HandleUserAddCircleRequestActivity.class, open);
        assertTrue(until(() -> view(screen.getWindow().getDecorView(), "n13600000072") != null));
        assertEquals("申请加入 Walkers 圈子", screen.getAddCircleTv().getText().toString());

        Tap.on(view(screen.getWindow().getDecorView(), "接受"));
        assertTrue(until(screen::isFinishing));
        sessionKey = memberKey;
        JsonObject detail = ok(call("GET", "clubs/detail.json", "club_id", String.valueOf(clubId)));
        assertEquals(1, detail.get("club_status").getAsInt());
    }

    /**
     * A circle named as long as the create screen takes (20) and a user of a 20-character name: the
     * request's 申请加入 line shows the whole circle name; the user's name ends before the row's arrow
     * and leaves the line below it (grade, gender, birthday, height) whole.
     */
    @Test
    public void requestForACircleWithALongNameShowsAllOfIt() throws Exception {
        askToJoin("游泳俱乐部城北体育馆每周两次一千米游泳队");
        ok(call("POST", "users/edit.json", "user_id", State.str(State.first("users", State.eq("phone", "13600000072")), "id"),
                "account_name", "住在城北体育馆旁边每周游泳三次的老周同学"));
        signIn("13600000071");

        HandleUserAddCircleRequestActivity screen = open(HandleUserAddCircleRequestActivity.class,
                tapNotice("其他", "申请加入 游泳俱乐部城北体育馆每周两次一千米游泳队"));
        assertTrue(until(() -> view(screen.getWindow().getDecorView(), "住在城北体育馆旁边每周游泳三次的老周同学") != null));
        android.widget.TextView line = screen.getAddCircleTv();
        assertTrue(line.getLayout().getHeight() + " px of words in " + line.getHeight() + " px",
                line.getLayout().getHeight() <= line.getHeight() - line.getTotalPaddingTop() - line.getTotalPaddingBottom());
        assertNameLeavesArrowAndLine(screen.getNameTv(), screen.getBirthdayTv());
    }
}
