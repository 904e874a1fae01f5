package com.torravel.health.airhealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.torravel.health.Tap;
import com.torravel.health.airhealth.view.activity.WebActivity;
import com.torravel.health.domain.user.repository.impl.UserRepositoryImpl;
import com.torravel.health.other.share.ShareDialog;
import com.torravel.health.base.BaseApplication;
import com.torravel.health.user.UserDomainTestBase;
import com.dravanex.tian.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * A banner's page opens in the web screen under its title; a link in the page to a circle
 * leaves the page for the app's screen, and the share button offers the share dialog.
 */
@Config(application = BaseApplication.class)
public class WebPageTest extends UserDomainTestBase {

    @Test
    public void bannerPageLoadsOpensAppLinksAndShares() throws Exception {
        register("13600000081", "secret81");
        new UserRepositoryImpl().login("13600000081", "secret81").toBlocking().first();
        String page = "http://127.0.0.1:8765/banner.html";
        Intent intent = WebActivity.getCallIntent(RuntimeEnvironment.getApplication(), "活动", page,
                new String[]{"活动", "来看看", page, ""});
        WebActivity screen = Robolectric.buildActivity(WebActivity.class, intent).setup().get();

        WebView webView = screen.findViewById(R.id.webView);
        assertEquals(page, shadowOf(webView).getLastLoadedUrl());
        assertEquals("活动", screen.getTitleBar().getCaptionTv().getText().toString());

        String link = "dravanex://club/detail?code=200001";
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, link);
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(link, opened.getDataString());

        Tap.on(screen.getTitleBar().getRightIv());
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareDialog);

        // a link for an app this phone lacks leaves the page as it is
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "weixin://dl/business"));
        assertEquals(page, shadowOf(webView).getLastLoadedUrl());
    }
}
