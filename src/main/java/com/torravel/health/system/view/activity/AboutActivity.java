/*
 * Shows the about screen: a title, the app version line and four tappable rows wired by the
 * matching view binding. Version checking goes through AboutPresenter, which calls showNewVersion
 * back when an update exists. The presenter is attached in initData and released in onDestroy. The
 * rating row opens the device's app market on this package, the protocol row opens
 * ProtocolActivity and the privacy row opens Html5Activity.
 */
package com.torravel.health.system.view.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torravel.health.R;
import com.torravel.health.base.view.activity.BaseActivity;
import com.torravel.health.domain.base.http.Api;
import com.torravel.health.measure.view.activity.Html5Activity;
import com.torravel.health.other.toast.ToastMaker;
import com.torravel.health.system.presentation.AboutPresenter;
import com.torravel.health.system.presentation.impl.AboutPresenterImpl;
import com.torravel.health.system.view.behavior.IAboutView;
import com.torravel.health.user.view.activity.ProtocolActivity;

public class AboutActivity extends BaseActivity implements IAboutView{

    AboutPresenter aboutPresenter = new AboutPresenterImpl();

    @BindView(R.id.newVersionIv)
    ImageView newVersionIv;
    @BindView(R.id.versionTv)
    TextView versionTv;

    public static Intent getCallIntent(Context context){
        return new Intent(context, AboutActivity.class);
    }

    @Override
    protected void initData() {
        getTitleBar().setCaptionText("关于");
        // The view must be attached before initData so that any callback from the presenter has a
        // target.
        aboutPresenter.setView(this);
        aboutPresenter.initData();
        versionTv.setText("天天轻 "+Api.APP_VERSION);
    }

    @Override
    protected void initThemeColor() {
        getTitleBar().initThemeColor(getThemeColor());
    }

    @Override
    protected int getResId() {
        return R.layout.system_about_activity;
    }

    @OnClick(R.id.l_score)
    void onDoScoreClick(){
        // The market URI carries this app's package name. When no installed app handles it,
        // startActivity throws and the catch shows a toast asking the user to install a market
        // app.
        try {
            Uri uri = Uri.parse("market://details?id=" + this.getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.startActivity(intent);
        }catch (Exception e){
            ToastMaker.show(this, "请安装相关市场，如应用宝等");
        }

    }

    @OnClick(R.id.newVersionLy)
    void onVersionClick(){
        aboutPresenter.checkVersion();
    }

    @Override
    public void showNewVersion() {
        // The marker is only made visible here; nothing in this class hides it again.
        newVersionIv.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter once the activity is gone.
        aboutPresenter.destroy();
    }

    @OnClick(R.id.protocolTv)
    void onProtocolClick(){
        startActivity(ProtocolActivity.getCallIntent(this));
    }

    @OnClick(R.id.privicyTv)
    void onPrivicyClick(){
        startActivity(Html5Activity.Companion.getCallIntent(this));
    }
}
