/*
 * Tests that weighings are forwarded to Keep. linkKeep turns on the Keep switch, which loads the
 * authorisation page in a web view. It requests that page itself without following redirects and
 * hands the redirect target to the web view's client, as if the page had redirected. It then waits
 * until KeepSet reports a link. weigh binds a simulated GATT scale, starts the app, connects it
 * and steps on it. The tests then look for the weight in the server's keep_weights table or for
 * the re-authorise dialog.
 */
package com.torravel.health.measure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import com.dravanex.scalesim.GattScale;
import com.dravanex.scalesim.ScaleRadio;
import com.torravel.health.R;
import com.torravel.health.Tap;
import com.torravel.health.domain.system.net.impl.SystemApiImpl;
import com.torravel.health.system.KeepSet;
import com.torravel.health.system.view.activity.KeepSetActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import server.State;

/** A weighing on the measure tab is sent on to Keep once the account is linked to it. */
public class KeepUploadTest extends MeasureTestBase {

    /** Settings open the Keep screen; switching it on shows Keep's page, whose redirect the screen catches. */
    private void linkKeep() throws Exception {
        KeepSetActivity keep = (KeepSetActivity) open(new Intent(app, KeepSetActivity.class));
        View toggle = keep.findViewById(R.id.keepSwitchBtn);
        // A raw press and release at (10, 10) drive the switch through its own touch handling.
        toggle.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        toggle.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 10, 10, 0));
        WebView page = keep.findViewById(R.id.keepAuthWv);
        // The web view only records the URL it was asked to load, so the test requests it itself.
        Request authorize = new Request.Builder().url(shadowOf(page).getLastLoadedUrl()).build();
        // With redirects off, the response's Location header is the redirect target the screen is
        // meant to catch; try-with-resources closes the response.
        try (Response r = new OkHttpClient.Builder().followRedirects(false).build().newCall(authorize).execute()) {
            shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, r.header("Location"));
        }
        // Linking finishes asynchronously, so the test waits for KeepSet to report it.
        pumpUntil(KeepSet.INSTANCE::isSet);
    }

    private void weigh(double kg) {
        GattScale scale = new GattScale("C1:00:00:00:00:07");
        bindScale(scale.getMac(), "QN-Scale", "0000");
        ScaleRadio.getInstance().addScale(scale);
        startApp();
        connected(scale);
        scale.stepOn(kg, 500, 450);
    }

    @Test
    public void weighingIsSentToTheLinkedKeepAccount() throws Exception {
        linkKeep();
        weigh(71.5);
        pumpUntil(() -> !State.table("keep_weights").isEmpty());
        // The first stored row's weight must be 71.5 within 0.01.
        assertEquals(71.5, State.dbl(State.table("keep_weights").values().iterator().next(), "weight"), 0.01);
    }

    /** Keep refuses a token it has ended: the tab offers to authorise again and opens the Keep screen. */
    @Test
    public void refusedTokenLeadsBackToTheKeepScreen() throws Exception {
        linkKeep();
        // The empty default is returned when no token is stored.
        String token = KeepSet.INSTANCE.getSpHelper().getString("key_keep_token", "");
        // Revoking the token on the server with an empty POST body makes Keep refuse the next
        // upload.
        new OkHttpClient().newCall(new Request.Builder().url(SystemApiImpl.URL_KEEP_REVOKE).header("access-token", token)
                .post(RequestBody.create(null, new byte[0])).build()).execute().close();
        weigh(71.5);
        pumpUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && clickableWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "重新授权") != null);
        Dialog expired = ShadowDialog.getLatestDialog();
        Tap.on(clickableWithText(expired.getWindow().getDecorView(), "重新授权"));
        assertEquals(KeepSetActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // The stored link is dropped along with the refused token.
        assertFalse(KeepSet.INSTANCE.isSet());
    }
}
