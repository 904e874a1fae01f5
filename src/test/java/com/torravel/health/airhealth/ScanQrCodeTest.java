package com.torravel.health.airhealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;

import com.google.zxing.Result;
import com.torravel.health.airhealth.model.UriModel;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.awt.image.BufferedImage;

import javax.imageio.ImageIO;

/**
 * Job 1: a long-pressed image holding a circle's QR code (UriModel) is decoded and opens the
 * link it holds; ids in the links keep their first character.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanQrCodeTest {

    private static final String LINK = "dravanex://club/detail?code=C7741";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** A card-like picture: the link as a QR code, black on white, saved as a PNG file. */
    private String qrFile(String name, String link) throws Exception {
        int size = 300;
        BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        BitMatrix matrix = link == null ? null : new QRCodeWriter().encode(link, BarcodeFormat.QR_CODE, size, size);
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                image.setRGB(x, y, matrix != null && matrix.get(x, y) ? 0x000000 : 0xffffff);
            }
        }
        File file = folder.newFile(name);
        ImageIO.write(image, "png", file);
        return file.getPath();
    }

    @Test
    public void longPressedImageDecodesAndOpensTheLink() throws Exception {
        UriModel model = new UriModel();
        Result result = model.scanningImage(qrFile("card.png", LINK));
        assertEquals(LINK, result.getText());

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        model.turnTo(result.getText(), activity);
        assertEquals(LINK, shadowOf(activity).getNextStartedActivity().getDataString());
        UriModel user = new UriModel();
        user.turnTo("dravanex://users/detail?code=U55", activity);
        assertEquals("dravanex://users/detail?code=U55", user.getUri());
    }

    @Test
    public void imageWithoutCodeGivesNoResult() throws Exception {
        assertNull(new UriModel().scanningImage(qrFile("blank.png", null)));
    }
}
