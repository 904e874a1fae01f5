package com.torravel.health.airhealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.GridView;

import com.dravanex.tian.R;
import com.google.zxing.Result;
import com.torravel.health.Tap;
import com.torravel.health.airhealth.view.activity.CircleHomeActivity;
import com.torravel.health.airhealth.view.activity.PublishTopicActivity;
import com.torravel.health.base.BaseApplication;
import com.torravel.health.clubcircle.CircleScreenTestBase;
import com.torravel.health.clubcircle.view.activity.CircleDetailActivity;
import com.torravel.health.main.view.activity.PhotoViewActivity;
import com.torravel.health.airhealth.model.UriModel;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.awt.image.BufferedImage;

import javax.imageio.ImageIO;

/**
 * A long-pressed image holding a circle's QR code (UriModel) is decoded and opens the
 * link it holds; ids in the links keep their first character. A picture long-pressed in the app
 * (识别图中二维码) opens the circle of a circle card's code or of a bare circle number.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanQrCodeTest extends CircleScreenTestBase {

    private static final String LINK = "dravanex://club/detail?code=C7741";

    /** A card-like picture on the phone: the link as a QR code, black on white, saved as a PNG file. */
    public static String qrFile(String name, String link) throws Exception {
        int size = 300;
        BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        BitMatrix matrix = link == null ? null : new QRCodeWriter().encode(link, BarcodeFormat.QR_CODE, size, size);
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                image.setRGB(x, y, matrix != null && matrix.get(x, y) ? 0x000000 : 0xffffff);
            }
        }
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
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

    @Test
    public void longPressedPictureOfACircleCardOrNumberOpensTheCircle() throws Exception {
        registerUser("13600000231", "pw");
        String code = ok(call("POST", "clubs/create.json", "club_name", "Walkers", "description", "evening walks",
                "club_purview", "0")).get("club_code").getAsString();
        registerUser("13600000232", "pw");
        signIn("13600000232");
        CircleHomeActivity home = joinAndOpenHome(code);

        CircleDetailActivity detail = open(CircleDetailActivity.class, scan(home, "dravanex://club/detail?code=" + code));
        assertTrue(until(() -> view(detail.getWindow().getDecorView(), "evening walks") != null));
        assertEquals("dravanex://club/detail?code=" + code, scan(home, code).getDataString());
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertNull(scan(home, "Walkers"));
        assertEquals("未识别二维码", ShadowToast.getTextOfLatestToast());
    }

    /**
     * From the circle home: the publish button, a picture of the phone holding text as a QR code
     * picked, its cell tapped, the big picture held, 识别图中二维码; answers the screen it opens.
     */
    private Intent scan(CircleHomeActivity home, String text) throws Exception {
        Tap.on(home.findViewById(R.id.publishTopicLy));
        PublishTopicActivity publish = open(PublishTopicActivity.class, shadowOf(home).getNextStartedActivity());
        GridView photos = publish.findViewById(R.id.publishAddGv);
        pickPhoto(publish, photos, qrFile(text.hashCode() + ".png", text));
        until(() -> photos.getChildCount() == 2);
        Tap.on(photos.getChildAt(0));
        return recognise(open(PhotoViewActivity.class, shadowOf(publish).getNextStartedActivity()));
    }

    /** The big picture held, 识别图中二维码 chosen; answers the screen it opens. */
    public static Intent recognise(PhotoViewActivity picture) throws InterruptedException {
        Tap.longPress(((ViewGroup) picture.findViewById(R.id.pager)).getChildAt(0));
        forgetStarted();
        Tap.on(view(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "识别图中二维码"));
        until(() -> shadowOf(picture).peekNextStartedActivity() != null || "未识别二维码".equals(ShadowToast.getTextOfLatestToast()));
        return shadowOf(picture).getNextStartedActivity();
    }
}
