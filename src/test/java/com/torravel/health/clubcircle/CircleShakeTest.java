/*
 * Drives the circle shake flow through the server and the Robolectric UI. One account creates a
 * club, and a second signs in and opens the shake screen with a shadow accelerometer registered.
 * After a contrast check on the title, two sensor events are pushed and the main looper is
 * advanced until the owner is listed; tapping the owner must start PlayGifImageActivity. That
 * activity is opened by hand and left to finish, the server's kick_count is read back, and a
 * cancelled result is then delivered to the shake screen, which must return to its prompt.
 */
package com.torravel.health.clubcircle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;

import com.google.gson.JsonObject;
import com.torravel.health.Tap;
import com.torravel.health.airhealth.view.activity.PlayGifImageActivity;
import com.torravel.health.airhealth.view.activity.ShakePhoneActivity;
import com.torravel.health.base.BaseApplication;
import com.dravanex.tian.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import java.util.concurrent.TimeUnit;

/**
 * A new member shakes the phone on the circle's shake screen (from the circle home's play
 * tab) and turns up the owner, who is then kicked; the server counts the kick and the kick
 * animation opens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class CircleShakeTest extends CircleScreenTestBase {

    @Test
    public void shakeFindsAMemberToKick() throws Exception {
        registerUser("13600000131", "pw");
        // The club is created before the second account exists, so the first account becomes the
        // one the shake later finds.
        JsonObject club = ok(call("POST", "clubs/create.json", "club_name", "Runners", "description", "d",
                "club_purview", "0"));
        // The second account signs in so that the shake, the kick and the kick count all belong to
        // this member.
        registerUser("13600000132", "pw");
        signIn("13600000132");
        // A shadow SensorManager holds no sensors until one is added, so the accelerometer is
        // registered before the screen opens and looks for one.
        ShadowSensorManager sensors = shadowOf((SensorManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.SENSOR_SERVICE));
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        sensors.addSensor(accelerometer);
        // The intent comes from playTile with the club's code and 1, the same route the circle
        // home's play tab uses.
        ShakePhoneActivity screen = open(ShakePhoneActivity.class, playTile(club.get("club_code").getAsString(), 1));
        // its title reads: the bar beside the words is far lighter or darker than them
        android.widget.TextView title = view(screen.getWindow().getDecorView(), "摇一摇");
        View decor = screen.getWindow().getDecorView();
        // The whole window is drawn into an ARGB bitmap so the real background pixel beside the
        // title can be sampled.
        android.graphics.Bitmap shot = android.graphics.Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        decor.draw(new android.graphics.Canvas(shot));
        int[] at = new int[2];
        title.getLocationInWindow(at);
        // The sample is 4 px left of the title at its vertical middle; this needs the title to
        // start at least 4 px from the window's left edge, or getPixel throws.
        float behind = android.graphics.Color.luminance(shot.getPixel(at[0] - 4, at[1] + title.getHeight() / 2));
        // Luminance runs from 0 to 1, so a gap over 0.4 means strong contrast, whether the
        // background is lighter or darker than the text.
        assertTrue(Math.abs(behind - android.graphics.Color.luminance(title.getCurrentTextColor())) > 0.4f);

        // Two accelerometer readings 80 ms apart, far enough apart to count as a shake.
        for (float value : new float[]{0, 100}) {
            // Each event sets x, y and z to the same value, so the readings jump from 0 to 100 on
            // all three axes.
            sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                    .setSensor(accelerometer)
                    .setValues(new float[]{value, value, value}).build());
            // A real Thread.sleep lets wall-clock time pass between readings; it does not advance
            // the looper.
            Thread.sleep(80);
        }
        // Each poll advances the main looper by 600 ms before checking, so delayed posts from the
        // shake handling get to run.
        assertTrue(until(() -> {
            ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
            return screen.findViewById(R.id.hasPeopleRy).getVisibility() == View.VISIBLE;
        }));
        // The first found member must read "n" followed by the first account's number, which is
        // the owner.
        assertEquals("n13600000131", screen.<android.widget.TextView>findViewById(R.id.firstUserTv).getText().toString());

        Tap.on(screen.findViewById(R.id.firstUserLy));
        // The tap only queues the start, so the test polls until an intent is recorded, then pops
        // it with getNextStartedActivity.
        assertTrue(until(() -> shadowOf(screen).peekNextStartedActivity() != null));
        Intent kick = shadowOf(screen).getNextStartedActivity();
        assertEquals(PlayGifImageActivity.class.getName(), kick.getComponent().getClassName());
        // Robolectric does not launch started activities, so the animation is built from the
        // recorded intent.
        PlayGifImageActivity animation = open(PlayGifImageActivity.class, kick);
        // The animation must finish itself once enough looper time has passed; nothing here closes
        // it.
        assertTrue(until(() -> {
            ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
            return animation.isFinishing();
        }));
        // The kick is checked on the server, not the UI: shake_home for this club must report
        // exactly one kick.
        assertEquals(1, ok(call("GET", "clubs/shake_home.json", "club_id", club.get("club_id").getAsString())).get("kick_count").getAsInt());

        // back on the shake screen the kicked owner flies off and, no one being left, the shake
        // prompt returns
        shadowOf(screen).receiveResult(kick, android.app.Activity.RESULT_CANCELED, null);
        assertTrue(until(() -> {
            ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
            return screen.findViewById(R.id.shakePhoneRy).getVisibility() == View.VISIBLE;
        }));
    }
}
