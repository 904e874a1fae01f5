/*
 * Shows a web page full screen in a WebView, with the same title bar, share button and SSL dialog
 * as WebActivity. It has no link-scheme routing, no image menu and no handling for link-launched
 * intents. Callers build the launch intent with getCallIntent, and
 * WebTransparentActivity_ViewBinding assigns the WebView field. initData then sets up the WebView
 * and loads the URL. Every link the page follows is loaded in the same WebView, and finish walks
 * back through page history before closing.
 */
package com.torravel.health.airhealth.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.torravel.health.R;
import com.torravel.health.airhealth.view.behavior.WebActivityView;
import com.torravel.health.base.BaseApplication;
import com.torravel.health.base.view.activity.BaseActivity;
import com.torravel.health.domain.other.string.StringUtils;
import com.torravel.health.measure.widget.dialog.CustomTextDialog;
import com.torravel.health.other.share.ShareDialog;
import com.torravel.health.other.share.ShareHelper;

/**
 * 全屏网页页面
 */
public class WebTransparentActivity extends BaseActivity implements WebActivityView {
    /**
     * Assigned by WebTransparentActivity_ViewBinding, which finds R.id.webView and requires it to
     * be a WebView.
     */
    @BindView(R.id.webView)
    WebView webView;

    /**
     * Uses the same extra keys as WebActivity, and initData reads them back.
     */
    public static Intent getCallIntent(Context context, String titleText, String webUrl) {
        Intent intent = new Intent(context, WebTransparentActivity.class);
        intent.putExtra("key_title_text", titleText);
        intent.putExtra("key_web_url", webUrl);
        return intent;
    }

    public static Intent getCallIntent(Context context, String titleText, String webUrl,String[] shareStrings) {
        Intent intent = new Intent(context, WebTransparentActivity.class);
        intent.putExtra("key_title_text", titleText);
        intent.putExtra("key_web_url", webUrl);
        intent.putExtra("key_share_strings",shareStrings);
        return intent;
    }
    @Override
    protected int getResId() {
        return R.layout.web_view_transparent_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Hides the status bar; the flag is set before super.onCreate runs.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        final String[] shareStrings = getIntent().getStringArrayExtra("key_share_strings");
        // Unlike WebActivity, a null title is not replaced with an empty string, and the URL comes
        // only from the extra, never from intent data.
        String titleStr = getIntent().getStringExtra("key_title_text");
        String url = getIntent().getStringExtra("key_web_url");
        //title栏内容检查添加分享按钮,
        if (shareStrings != null) {
            // The share action below is attached either way, but the icon appears only when share
            // data exists.
            getTitleBar().setRightIvResId(R.drawable.common_share);
        }
        final Context context = this;
        getTitleBar().setCaptionText(titleStr)
                .setRightClickAction(new Runnable() {
                    @Override
                    public void run() {
                        // Sends a chosen share target to ShareHelper.webViewShareToAll with the
                        // intent's share strings; the other two callbacks do nothing.
                        new ShareDialog.Build().contentType(2).includeMyCircles(false).listener(new ShareDialog.ShareTypeListener() {
                            @Override
                            public void shareListView(int arrayId) {
                            }

                            @Override
                            public void shareWebUrl(int arrayId) {
                                new ShareHelper((BaseActivity) context).webViewShareToAll(arrayId,shareStrings);
                            }

                            @Override
                            public void sharePicture(int arrayId) {

                            }
                        }).setContext(getTitleBar().getContext()).build().show();
                    }
                })
                .showProgress();


        // Differs from WebActivity by using the NORMAL layout algorithm and letting JavaScript
        // open windows; images load automatically.
        WebSettings settings = webView.getSettings();
        settings.setSaveFormData(false);
        settings.setJavaScriptEnabled(true);//启用js
        settings.setSupportZoom(true); //启动缩放
        settings.setBuiltInZoomControls(true);//显示缩放组件
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);//自适应
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        settings.setLoadsImagesAutomatically(true);//支持自动加载图片
        settings.setJavaScriptCanOpenWindowsAutomatically(true);//支持JS打开新窗口
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageStarted(WebView view, String url, android.graphics.Bitmap favicon) {

            }

            // Hides the title bar progress, shown since initData, once a page finishes.
            @Override
            public void onPageFinished(WebView view, String url) {
                //关闭loading 动画
                getTitleBar().hideProgress();
            }

            @Override
            public void onReceivedSslError(final WebView view, final SslErrorHandler mHandler, SslError error) {
                CustomTextDialog.TextBuilder builder = new CustomTextDialog.TextBuilder();
                builder.setText(getString(R.string.ssl_certificate_fail))
                        .themeColor(((BaseApplication)getApplication()).getThemeColor())
                        .onCheckMessageListener(new CustomTextDialog.OnCheckMessageListener() {
                            @Override
                            public void onCancelClick() {
                                mHandler.cancel();// Android默认的处理方式
                                finish();
                            }

                            @Override
                            public void onConfirmClick() {
                                mHandler.proceed();// 用户确认后继续加载
                            }
                        });
                builder.setButtonTexts(new String[]{getString(R.string.cancel), getString(R.string.android_continue)}).setContext(WebTransparentActivity.this).build().show();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true with no load skips empty URLs.
                if (webView == null || StringUtils.isEmpty(url)) {
                    return true;
                }
                // Every URL is loaded in this WebView whatever its scheme; returning true stops
                // the default handling.
                webView.loadUrl(url);
                return true;
            }

        });
        webView.loadUrl(url);
    }

    @Override
    public void finish() {
        // Any call to finish, including from the SSL dialog, goes back one page while history
        // exists and closes the activity only from the first page.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.finish();
        }
    }

}
