/*
 * Each test registers and signs in a user through the base class, sets with CameraFrames the frame
 * the camera delivers, and opens CaptureActivity. It then polls with until for the outcome: a
 * started VIEW intent, a toast or a dialog. qr renders text into a 300 by 300 bitmap for those
 * frames. The album tests instead feed a picked file back as an activity result. CameraFrames is
 * static, so the After method clears it after each test.
 */
package com.torravel.health.airhealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.SurfaceView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.torravel.health.Tap;
import com.torravel.health.airhealth.view.activity.CaptureActivity;
import com.torravel.health.base.BaseApplication;
import com.torravel.health.clubcircle.CircleScreenTestBase;
import com.dravanex.tian.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import camerastandin.CameraFrames;

/**
 * The scan screen decodes a card held in front of the camera: a dravanex:// link opens as
 * it is; a plain circle code opens the circle's link when the server knows it, else the scanner
 * says so and scans on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class CameraScanTest extends CircleScreenTestBase {

    private static final String LINK = "dravanex://club/detail?code=C7741";

    /**
     * The encoder's matrix is copied pixel by pixel, opaque black where a module is set and opaque
     * white elsewhere, so the bitmap decodes like a printed card.
     */
    private static Bitmap qr(String text) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 300; y++) {
            for (int x = 0; x < 300; x++) {
                bitmap.setPixel(x, y, matrix.get(x, y) ? 0xff000000 : 0xffffffff);
            }
        }
        return bitmap;
    }

    /** Signs in, holds a card with text (null: none) in front of the camera and opens the scanner as the app does. */
    private CaptureActivity scan(String phone, String text) throws Exception {
        registerUser(phone, "pw");
        signIn(phone);
        // The beep's sound file, as Robolectric's media player stand-in needs it described.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
        // The frame is set before the screen opens; null leaves the camera showing no card.
        CameraFrames.show(text == null ? null : qr(text));
        CaptureActivity screen = open(CaptureActivity.class, new Intent(RuntimeEnvironment.getApplication(), CaptureActivity.class));
        // The test calls surfaceCreated itself with the preview's holder. The last test skips this
        // call, and that leaves the camera unopened.
        screen.surfaceCreated(((SurfaceView) screen.findViewById(R.id.preview_view)).getHolder());
        return screen;
    }

    @After
    public void takeTheCardAway() {
        CameraFrames.show(null);
    }

    @Test
    public void cardInFrontOfTheCameraOpensItsLink() throws Exception {
        CaptureActivity screen = scan("13600000031", LINK);
        // peek leaves the intent queued, so the next line can still take it and read it.
        assertTrue(until(() -> shadowOf(screen).peekNextStartedActivity() != null));
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(LINK, opened.getDataString());
    }

    @Test
    public void unknownCircleCodeIsRefusedAKnownOneOpensItsCircle() throws Exception {
        CaptureActivity screen = scan("13600000021", "NO-SUCH-CIRCLE");
        assertTrue(until(() -> "未识别二维码".equals(ShadowToast.getTextOfLatestToast())));
        // Nothing was started for the unknown code, and the same screen is used again below for
        // the next card.
        assertNull(shadowOf(screen).getNextStartedActivity());

        // A circle is created on the server through the base class's call helper, and its code is
        // read from the ok reply.
        String code = ok(call("POST", "clubs/create.json", "club_name", "Runners", "description", "d",
                "club_purview", "0")).get("club_code").getAsString();
        // The new card is shown to the screen that is already open, so this half checks that it
        // scans on after a refusal.
        CameraFrames.show(qr(code));
        assertTrue(until(() -> shadowOf(screen).peekNextStartedActivity() != null));
        // The bare code must open as the club link built from it.
        assertEquals("dravanex://club/detail?code=" + code, shadowOf(screen).getNextStartedActivity().getDataString());
    }

    /** A file picked in the album (相册) that is no picture is answered as holding no QR code. */
    @Test
    public void albumFileThatIsNoPictureHasNoCode() throws Exception {
        // The file keeps a .png name but holds plain text, so it can't be read as a picture.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "note.png");
        Files.write(file.toPath(), "no picture".getBytes());
        // The storage permission is granted up front, so it is already held when the album button
        // is tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        CaptureActivity screen = scan("13600000041", null);
        Tap.on(view(screen.getWindow().getDecorView(), "相册"));
        // The picker's intent is taken from the started-for-result queue, so that the same intent
        // can be answered below.
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        // RESULT_OK with the file's URI plays the user picking that file.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        assertTrue(until(() -> ShadowDialog.getLatestDialog() != null
                && view(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "未检测到二维码") != null));
    }

    /** With the camera not opened (no preview surface came), confirming the album's answer closes it and the scanner stays. */
    @Test
    public void confirmingTheAlbumAnswerWithTheCameraNotOpenedKeepsTheScanner() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "note.png");
        Files.write(file.toPath(), "no picture".getBytes());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        registerUser("13600000051", "pw");
        signIn("13600000051");
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
        // Unlike in scan, surfaceCreated is never called here, so the camera is never opened.
        CaptureActivity screen = open(CaptureActivity.class, new Intent(RuntimeEnvironment.getApplication(), CaptureActivity.class));
        Tap.on(view(screen.getWindow().getDecorView(), "相册"));
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        assertTrue(until(() -> ShadowDialog.getLatestDialog() != null
                && view(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "未检测到二维码") != null));
        Tap.on(view(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        // The tap has closed the dialog, and the scanner itself is not finishing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(screen.isFinishing());
    }
}
