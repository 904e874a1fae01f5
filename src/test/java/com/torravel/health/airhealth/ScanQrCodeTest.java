package com.torravel.health.airhealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.google.zxing.Result;
import com.torravel.health.airhealth.model.UriModel;
import com.torravel.health.airhealth.view.activity.CircleCardActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/** Job 1: a QR code in an image (a circle's card) is decoded and opens the link it holds. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanQrCodeTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private String save(Bitmap bitmap) throws Exception {
        File file = folder.newFile("card.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    @Test
    public void cardImageDecodesAndOpensTheCircleLink() throws Exception {
        String link = "dravanex://club/detail?code=C7741";
        String path = save(CircleCardActivity.encode(link, 300));

        UriModel model = new UriModel();
        Result result = model.scanningImage(path);
        assertEquals(link, result.getText());

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        model.turnTo(result.getText(), activity);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("C7741", opened.getData().getQueryParameter("code"));
    }

    @Test
    public void userAndReportLinksKeepTheirIds() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UriModel user = new UriModel();
        user.turnTo("dravanex://users/detail?code=U55", activity);
        assertEquals("dravanex://users/detail?code=U55", user.getUri());
        UriModel report = new UriModel();
        report.turnTo("dravanex://report/detail?id=908", activity);
        assertEquals("dravanex://report/detail?id=908", report.getUri());
    }

    @Test
    public void imageWithoutCodeGivesNoResult() throws Exception {
        Bitmap blank = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        blank.eraseColor(0xffffffff);
        assertNull(new UriModel().scanningImage(save(blank)));
    }
}
