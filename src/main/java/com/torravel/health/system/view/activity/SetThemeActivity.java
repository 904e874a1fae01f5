/*
 * Lists theme colours in a RecyclerView and, when a choice is accepted, saves its colour and asks
 * the app and this screen to recolour. Color models come from ThemeColorPresenterImpl after it
 * gets this activity as its view and has initData called. The adapter reports picks back through
 * onThemeColorChange. setNewThemeColor stores the colour under "theme_color" and sends a local
 * broadcast so other screens can follow.
 */
package com.torravel.health.system.view.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.torravel.health.R;
import com.torravel.health.base.BaseApplication;
import com.torravel.health.base.view.activity.BaseActivity;
import com.torravel.health.domain.other.sp.SpHelper;
import com.torravel.health.other.umengutil.UmengUtils;
import com.torravel.health.system.model.IndividualColorModel;
import com.torravel.health.system.presentation.impl.ThemeColorPresenterImpl;
import com.torravel.health.system.view.adapter.SetThemeAdapter;
import com.torravel.health.system.view.behavior.IThemeColorSetView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.List;

public class SetThemeActivity extends BaseActivity implements IThemeColorSetView {
    /**
     * Local broadcast action sent after a new colour is saved. Receivers must register for this
     * same string.
     */
    public static final String THEME_COLOR_CHANGE = "theme_color_change";
    ThemeColorPresenterImpl presenter = new ThemeColorPresenterImpl();
    SpHelper spHelper = SpHelper.getInstance();
    SetThemeAdapter adapter;
    @BindView(R.id.set_theme_recView)
    RecyclerView recyclerView;
    /**
     * Set to the adapter position of the last colour picked.
     */
    private int themePos = 0;//用于记录当前的主题颜色

    public static Intent getCallIntent(Context context) {
        return new Intent(context, SetThemeActivity.class);
    }

    @Override
    protected int getResId() {
        return R.layout.set_theme_activity;
    }


    @Override
    protected void initData() {
        presenter.setView(this);
        presenter.initData("13");

        getTitleBar().setCaptionText("主题色");

       // The list is taken after presenter.initData so the adapter is built from whatever the
       // presenter has loaded locally.
       List<IndividualColorModel> colorModels = presenter.getLocalThemeColorModels();

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SetThemeAdapter(this,colorModels);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void renderThemeColors() {

    }

    @Override
    public void initThemeColor() {
        getTitleBar().initThemeColor(getThemeColor());


    }

    /**
     * Both callbacks log the same analytics event. They change the theme only when isExchange() is
     * true, so a colour that is not marked that way is logged but never applied.
     */
    @Override
    public void exchangeColorSuccess(IndividualColorModel individualColorModel) {
        UmengUtils.onEvent(this, "set_theme_color");
        if (individualColorModel.isExchange()){
            setNewThemeColor(individualColorModel);
        }
    }

    @Override
    public void onThemeColorChange(IndividualColorModel individualColorModel, int position) {
        UmengUtils.onEvent(this, "set_theme_color");
        themePos = position;
        if (individualColorModel.isExchange()){
            setNewThemeColor(individualColorModel);
        }
    }

    /**
     * The order matters: the colour is persisted first, then the application rereads the theme,
     * then this title bar and other screens via the broadcast are refreshed.
     */
    private void  setNewThemeColor(IndividualColorModel individualColorModel){
        SharedPreferences.Editor editor = spHelper.getPersistentEditor();
        editor.putInt("theme_color",individualColorModel.colorInt);
        // commit() writes synchronously, so the value is already stored when app.initThemeColor
        // runs on the next line.
        editor.commit();
        BaseApplication app = (BaseApplication) getApplication();
        app.initThemeColor();
        initThemeColor();
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(THEME_COLOR_CHANGE));
    }

    @Override
    public void showLoading() {
        getTitleBar().showProgress();
    }

    @Override
    public void hideLoading() {
        getTitleBar().hideProgress();
    }

    /**
     * Errors only stop the title bar progress indicator. No message is shown.
     */
    @Override
    public void showError(String message) {
        getTitleBar().hideProgress();
    }

    @Override
    public void showRetry() {

    }

    @Override
    public void hideRetry() {

    }
}
