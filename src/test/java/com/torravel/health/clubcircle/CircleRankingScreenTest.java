/*
 * Tests the circle ranking screen. The owner creates an open circle and records a reading scored
 * 71. A second account records one scored 88, signs in and joins through `playTile`, whose tile 0
 * opens the ranking. Once both members are listed, the rows must put the higher score first.
 */
package com.torravel.health.clubcircle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torravel.health.airhealth.view.activity.CircleCompareActivity;
import com.torravel.health.base.BaseApplication;
import com.dravanex.tian.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A new member opens the circle's ranking from its home; the members stand in order of their scores. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class CircleRankingScreenTest extends CircleScreenTestBase {

    @Test
    public void membersStandInOrderOfScore() throws Exception {
        registerUser("13600000111", "pw");
        String code = ok(call("POST", "clubs/create.json", "club_name", "Runners", "description", "d",
                "club_purview", "0")).get("club_code").getAsString();
        // Both readings carry the same time, so only the score can set the order.
        ok(call("POST", "measurements/hand_input.json", "weight", "80", "score", "71", "local_updated_at", "2026-12-01 08:00:00"));
        registerUser("13600000112", "pw");
        ok(call("POST", "measurements/hand_input.json", "weight", "70", "score", "88", "local_updated_at", "2026-12-01 08:00:00"));
        signIn("13600000112");

        // The app is signed in as the second account here, so `playTile` joins the circle as a new
        // member before tapping tile 0, the ranking.
        CircleCompareActivity screen = open(CircleCompareActivity.class, playTile(code, 0));
        // The ranking loads from the server; `until` waits for both members' rows.
        assertTrue(until(() -> screen.getAdapter().getItemCount() == 2));
        // The name's TextView lies three levels below the RecyclerView, so three parents up reach
        // the list itself.
        RecyclerView rows = (RecyclerView) view(screen.getWindow().getDecorView(), "n13600000112").getParent().getParent().getParent();
        assertEquals("n13600000112", ((TextView) rows.getChildAt(0).findViewById(R.id.userNameTv)).getText().toString());
        // Scores show with one decimal and 分, and 88 comes first.
        assertEquals("88.0分", ((TextView) rows.getChildAt(0).findViewById(R.id.scoreTv)).getText().toString());
        assertEquals("71.0分", ((TextView) rows.getChildAt(1).findViewById(R.id.scoreTv)).getText().toString());
    }
}
