package com.torravel.health.airhealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.SurfaceView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.torravel.health.airhealth.view.activity.CaptureActivity;
import com.torravel.health.domain.user.repository.impl.UserRepositoryImpl;
import com.torravel.health.base.BaseApplication;
import com.torravel.health.user.UserDomainTestBase;
import com.dravanex.tian.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import camerastandin.CameraFrames;

/** Job 1: the scan screen decodes a circle card held in front of the camera and opens its link. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = BaseApplication.class)
public class CameraScanTest extends UserDomainTestBase {

    private static final String LINK = "dravanex://club/detail?code=C7741";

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

    @Test
    public void cardInFrontOfTheCameraOpensItsCircle() throws Exception {
        register("13600000031", "secret31");
        new UserRepositoryImpl().login("13600000031", "secret31").toBlocking().first();
        // The beep's sound file, as Robolectric's media player stand-in needs it described.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
        CameraFrames.show(qr(LINK));
        ActivityController<CaptureActivity> controller = Robolectric.buildActivity(CaptureActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CaptureActivity.class)).setup();
        CaptureActivity activity = controller.get();
        activity.surfaceCreated(((SurfaceView) activity.findViewById(R.id.preview_view)).getHolder());

        Intent opened = null;
        for (int i = 0; i < 200 && opened == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            opened = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull(opened);
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(LINK, opened.getDataString());
        controller.pause().destroy();
        CameraFrames.show(null);
    }
}
