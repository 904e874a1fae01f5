package com.torravel.health.airhealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.torravel.health.airhealth.presenter.impl.ScanPresenterImpl;
import com.torravel.health.airhealth.view.contract.ScanView;
import com.torravel.health.domain.base.http.Api;
import com.torravel.health.domain.base.http.ApiConnection;
import com.torravel.health.domain.other.cache.ACache;
import com.torravel.health.domain.other.sp.SpHelper;
import com.torravel.health.server.ServerTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A scanned text that is no dravanex:// link is taken as a circle code: a code the server knows
 * opens that circle's link, an unknown one starts the scanner again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CircleCodeScanTest extends ServerTestBase {

    /** The scanner screen as the presenter sees it. */
    public static class Scanner extends Activity implements ScanView {
        int restarts;

        @Override
        public void restartScan() {
            restarts++;
        }
    }

    private Intent scan(Scanner scanner, String text) throws InterruptedException {
        ScanPresenterImpl presenter = new ScanPresenterImpl();
        presenter.attachView(scanner);
        int restarts = scanner.restarts;
        presenter.parseResult(text, text);
        Intent opened = null;
        for (int i = 0; i < 100 && opened == null && scanner.restarts == restarts; i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
            opened = shadowOf(scanner).getNextStartedActivity();
        }
        return opened;
    }

    @Test
    public void knownCircleCodeOpensTheCircleUnknownRestartsTheScan() throws Exception {
        registerUser("13600000021", "pw");
        String code = ok(call("POST", "clubs/create.json", "club_name", "Runners", "description", "d",
                "club_purview", "0")).get("club_code").getAsString();
        Application app = org.robolectric.RuntimeEnvironment.getApplication();
        SpHelper.initInstance(app);
        ApiConnection.init(app, ACache.get(app));
        Api.init(app, SpHelper.getInstance());
        Api.configSessionKey(sessionKey);
        Scanner scanner = Robolectric.buildActivity(Scanner.class).setup().get();

        Intent opened = scan(scanner, " " + code + " ");
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(code, opened.getData().getQueryParameter("code"));
        assertEquals(0, scanner.restarts);

        assertNull(scan(scanner, "NO-SUCH-CIRCLE"));
        assertEquals(1, scanner.restarts);
    }
}
