/*
 * Shows the feedback types as a plain text list and passes a tapped type back to FeedBackPresent,
 * together with whether the screen was opened from a dialog. initData asks the presenter for its
 * data. rendView, uploadingLog and uploadResult are the FeedBackTypeView calls that fill the list
 * and show a log upload: progress in the title bar, then a toast with the outcome. The title bar's
 * right text opens FeedBackListActivity.
 */
package com.torravel.health.system.view.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.torravel.health.R;
import com.torravel.health.base.view.activity.BaseActivity;
import com.torravel.health.other.toast.ToastMaker;
import com.torravel.health.system.view.behavior.FeedBackData;
import com.torravel.health.system.view.behavior.FeedBackPresent;
import com.torravel.health.system.view.behavior.FeedBackTypeView;

import java.util.ArrayList;
import java.util.List;

/**
 * Chooses the kind of feedback: each type opens the feedback form, the log entry uploads the BLE
 * log. The title bar's right text opens the list of sent feedback and replies.
 */
public class FeedBackTypeActivity extends BaseActivity implements FeedBackTypeView {

    /**
     * Intent extra key for the fromDialog flag; initData reads it with false as the default.
     */
    public static final String KEY_FROM_DIALOG = "key_from_dialog";

    /**
     * Created with this activity during field initialisation, before initData runs.
     */
    FeedBackPresent feedBackPresent = new FeedBackPresent(this);
    ListView feedBackTypeLv;
    boolean fromDialog;

    /**
     * Builds the intent that carries the fromDialog flag under KEY_FROM_DIALOG.
     */
    public static Intent getCallIntent(Context context, boolean fromDialog) {
        return new Intent(context, FeedBackTypeActivity.class).putExtra(KEY_FROM_DIALOG, fromDialog);
    }

    @Override
    protected int getResId() {
        return R.layout.feed_back_type_activity;
    }

    @Override
    protected void initData() {
        fromDialog = getIntent().getBooleanExtra(KEY_FROM_DIALOG, false);
        getTitleBar().setCaptionText(getString(R.string.feedBack_title))
                .setRightText(getString(R.string.feedBack_list))
                .setRightClickAction(new Runnable() {
                    @Override
                    public void run() {
                        startActivity(new Intent(getCtx(), FeedBackListActivity.class));
                    }
                });
        // Looked up before the presenter's initData call, since rendView fills this list.
        feedBackTypeLv = findViewById(R.id.feedBackTypeLv);
        feedBackPresent.initData();
    }

    @Override
    protected void initThemeColor() {
        getTitleBar().initThemeColor(getThemeColor());
    }

    @Override
    public void rendView(final List<FeedBackData> typeList) {
        // The list shows only the names; the full items stay in typeList, so a tapped position
        // maps back to its type.
        List<String> names = new ArrayList<>();
        for (FeedBackData data : typeList) {
            names.add(data.getName());
        }
        feedBackTypeLv.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        feedBackTypeLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes typeList directly, which works because the adapter's names were
                // built from typeList in the same order.
                feedBackPresent.choseFeedBackType(typeList.get(position).getType(), fromDialog);
            }
        });
    }

    @Override
    public void uploadingLog() {
        getTitleBar().showProgress();
    }

    @Override
    public void uploadResult(boolean success) {
        // Hides the progress whatever the result.
        getTitleBar().hideProgress();
        ToastMaker.show(this, getString(success ? R.string.LogUploadSuccess : R.string.LogUploadFailed));
    }
}
