/*
 * Shows a web page in a WebView under the app title bar, with an optional share button. The
 * activity is opened either with an intent from getCallIntent or with an ACTION_VIEW intent whose
 * data is the URL. initData then sets up the title bar, the WebView settings and the clients, and
 * loads the page. The WebViewClient keeps http, https and tbopen links in the page, passes one
 * custom scheme to openTmallClient, and sends every other scheme to the system as an external
 * link. Long-pressing an image offers to view it in PhotoViewActivity, and both back presses and
 * finish step back through page history before closing.
 */
package com.torravel.health.airhealth.view.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.torravel.health.R;
import com.torravel.health.airhealth.view.behavior.WebActivityView;
import com.torravel.health.base.BaseApplication;
import com.torravel.health.base.view.activity.BaseActivity;
import com.torravel.health.base.view.behavior.OnItemClickListener;
import com.torravel.health.domain.other.log.LogUtils;
import com.torravel.health.domain.other.string.StringUtils;
import com.torravel.health.main.view.activity.PhotoViewActivity;
import com.torravel.health.measure.widget.dialog.CustomTextDialog;
import com.torravel.health.other.share.ShareDialog;
import com.torravel.health.other.share.ShareHelper;
import com.torravel.health.other.widget.dialog.ListBottomDialog;

import java.util.List;

public class WebActivity extends BaseActivity implements WebActivityView {
    WebView webView;
    /**
     * Cached result of the installed-app check, shared by all instances: null until the first
     * check, then true or false for the rest of the process; volatile so every thread sees the
     * cached value.
     */
    public static volatile Boolean HAS_TMAIL;

    //打开天猫手机客户端
    private boolean openTmallClient(String url){
        // Scans the installed packages only once; later calls reuse the cached answer.
        if(HAS_TMAIL==null){
            HAS_TMAIL=isAvailable(getCtx(),"com.tmall.wireless");
        }
        if(!HAS_TMAIL){//没有安装天猫客户端
            // Returning false lets shouldOverrideUrlLoading hand the URL back to the WebView to
            // load.
            return false;
        }
        Intent tmall = new Intent("android.intent.action.VIEW", Uri.parse(url));
        tmall.addCategory(Intent.CATEGORY_BROWSABLE);
        // With component and selector cleared, the target is resolved from the URL scheme through
        // intent filters.
        tmall.setComponent(null);
        tmall.setSelector(null);
        startActivity(tmall);
        return true;
    }
    /**
     * 是否安装天猫客户端
     * @param context 上下文
     * @param packageName 包名
     * @return true：安装
     *         false：没有安装
     */
    private boolean isAvailable(Context context,String packageName) {
        final PackageManager packageManager = context.getPackageManager();//获取packagemanager
        // Flag 0 asks only for basic package info, which is all the package-name comparison needs.
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);//获取所有已安装程序的包信息
        for (int i = 0; i < pinfo.size(); i++) {
            // Names are compared without regard to case, and the loop stops at the first match; an
            // empty package list returns false.
            if (pinfo.get(i).packageName.equalsIgnoreCase(packageName))
                return true;
        }
        return false;
    }

    /**
     * These extra keys must match the keys initData reads; without share strings, no share button
     * appears.
     */
    public static Intent getCallIntent(Context context, String titleText, String webUrl) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("key_title_text", titleText);
        intent.putExtra("key_web_url", webUrl);
        return intent;
    }

    /**
     * shareStrings are passed on to ShareHelper.webViewShareToAll when the user shares.
     */
    public static Intent getCallIntent(Context context, String titleText, String webUrl,String[] shareStrings) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("key_title_text", titleText);
        intent.putExtra("key_web_url", webUrl);
        intent.putExtra("key_share_strings",shareStrings);
        return intent;
    }
    @Override
    protected int getResId() {
        return R.layout.web_view_activity;
    }

    @Override
    protected void initData() {
        webView  = findViewById(R.id.webView);
        // Null when the intent came from the three-argument getCallIntent or from a link.
        final String[] shareStrings = getIntent().getStringArrayExtra("key_share_strings");
        String titleStr = getIntent().getStringExtra("key_title_text");
        if (titleStr == null) {
            titleStr = "";
        }
        String webUrl;
        // A link-launched intent carries the URL as its data rather than as an extra.
        if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {//判断是不是协议跳转
            webUrl = getIntent().getData().toString();
        } else {
            webUrl = getIntent().getStringExtra("key_web_url");
        }
        //title栏内容检查添加分享按钮,
        if (shareStrings != null) {
            // The click action below is attached either way, but it only gets an icon when share
            // data exists.
            getTitleBar().setRightIvResId(R.drawable.common_share);
        }
        final Context context = this;
        getTitleBar().setCaptionText(titleStr)
                .setRightClickAction(new Runnable() {
                    @Override
                    public void run() {
                        // The listener sends a chosen share target to webViewShareToAll with the
                        // intent's share strings; the list-view and picture callbacks do nothing.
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
                .showProgress()
                .initThemeColor(getThemeColor());
        // Turns on WebView remote debugging only when LogUtils.DEBUG is set.
        if(LogUtils.DEBUG){
            WebView.setWebContentsDebuggingEnabled(true);
        }

        WebSettings settings = webView.getSettings();
        // Form data is not saved, while JavaScript and zoom with on-screen controls are on.
        settings.setSaveFormData(false);
        settings.setJavaScriptEnabled(true);//启用js
        settings.setSupportZoom(true); //启动缩放
        settings.setBuiltInZoomControls(true);//显示缩放组件
        // A wide viewport with overview mode fits wide pages to the screen width, and
        // SINGLE_COLUMN reflows the content into one column.
        settings.setUseWideViewPort(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//自适应
        settings.setLoadWithOverviewMode(true);//自适应
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
            }

            // The progress shown in the title bar during initData stays visible until a page
            // finishes loading.
            @Override
            public void onPageFinished(WebView view, String url) {
                //关闭loading 动画
                getTitleBar().hideProgress();
            }

            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler mHandler, SslError error) {
                // Lets the user decide about a certificate error: cancel stops the load and calls
                // finish, while confirm goes on loading the page.
                CustomTextDialog.TextBuilder builder = new CustomTextDialog.TextBuilder();
                builder.setText(getString(R.string.ssl_certificate_fail))
                        .themeColor(((BaseApplication)getApplication()).getThemeColor())
                        .onCheckMessageListener(new CustomTextDialog.OnCheckMessageListener() {
                    @Override
                    public void onCancelClick() {
                        mHandler.cancel();// Android默认的处理方式
                        // Because finish is overridden, this goes back in history when there is
                        // any, rather than closing.
                        finish();
                    }

                    @Override
                    public void onConfirmClick() {
                        mHandler.proceed();// 用户确认后继续加载
                    }
                });
                builder.setButtonTexts(new String[]{getString(R.string.cancel), getString(R.string.android_continue)}).setContext(WebActivity.this).build().show();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtils.log("he","链接：",url);
                // Returning true cancels the load, so an empty URL or a missing WebView loads
                // nothing.
                if (webView == null || StringUtils.isEmpty(url)) {
                    return true;
                }
                if(url.startsWith("tmall://")){//天猫链接交给天猫客户端
                    // Returns true when openTmallClient started the client app; false leaves the
                    // WebView to load the URL itself.
                    return openTmallClient(url);
                }else if(url.startsWith("http:")||url.startsWith("https:")) {
                    // Returning false lets the WebView load http, https and tbopen URLs itself.
                    return false;
                }else if(url.startsWith("tbopen://")){
                    return false;
                }else{
                    // Any other scheme goes to the system as an external browsable link.
                    Intent web = new Intent("android.intent.action.VIEW", Uri.parse(url));
                    web.addCategory(Intent.CATEGORY_BROWSABLE);
                    web.setComponent(null);
                    web.setSelector(null);
                    try {
                        // If no app handles the link, the exception is swallowed and nothing
                        // happens.
                        startActivity(web);
                    } catch (ActivityNotFoundException e) {
                        // 没有可处理该链接的应用
                    }
                    // Returns true in both cases, so the WebView never tries to load the custom
                    // scheme itself.
                    return true;
                }

            }
        });

        // Page titles are ignored, so the caption keeps the title from the intent.
        webView.setWebChromeClient(new WebChromeClient() {
                                       @Override
                                       public void onReceivedTitle(WebView view, String title) {
                                       }
                                   });

        webView.loadUrl(webUrl);
        // Registering the WebView sends its long presses to onCreateContextMenu.
        registerForContextMenu(webView);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        if (v instanceof WebView) {
            // Describes what was under the long press; a null result or an unknown target shows no
            // menu.
            WebView.HitTestResult result = ((WebView) v).getHitTestResult();
            if (null == result)
                return;
            int type = result.getType();
            if (type == WebView.HitTestResult.UNKNOWN_TYPE)
                return;
            // 这里可以拦截很多类型，我们只处理图片类型就可以了
            switch (type) {
                case WebView.HitTestResult.IMAGE_TYPE:
                // Only images, whether plain or inside links, get a menu; getExtra holds the image
                // URL.
                case WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE: // 图片
                    final String extUrl = result.getExtra();
                    ListBottomDialog.Builder builder = new ListBottomDialog.Builder();
                    builder.texts("查看")
                            .onItemClickListener(new OnItemClickListener<String>() {
                                @Override
                                public void onItemClick(int position, String string) {
                                    // The single "查看" entry opens the image URL in
                                    // PhotoViewActivity.
                                    startActivity(PhotoViewActivity.getCallIntent(getContext(),extUrl));
                                }
                            }).setContext(WebActivity.this).build().show();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Destroyed after super.onDestroy, so the WebView must not be used after this point.
        webView.destroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through page history first and closes only from the first page; other keys
        // get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void finish() {
        // Any call to finish, including from the SSL dialog, steps back one page while history
        // exists; only on the first page are the window's views removed and the activity closed.
        if (webView.canGoBack()){
            webView.goBack();
        } else {
            ((ViewGroup)getWindow().getDecorView()).removeAllViews();
            super.finish();
        }
    }
}
