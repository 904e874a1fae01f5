/*
 * Shows a screen whose content id and caption both come from the launching intent. getCallIntent
 * packs the id and title, and the overrides read them back.
 */
package com.torravel.health.user.view.activity;

import android.content.Context;
import android.content.Intent;

import com.torravel.health.base.view.activity.NotNeedLoginActivity;

public class BabyModelIntroduceActivity extends NotNeedLoginActivity {
    public static final String KEY_TILTLE = "key_ttle_name";
    public static final String KEY_ID = "key_id";

    String titleName;

    public static Intent getCallIntent(Context content, int id, String titleName) {
        return new Intent(content, BabyModelIntroduceActivity.class)
                .putExtra(KEY_ID, id)
                .putExtra(KEY_TILTLE, titleName);
    }

    /**
     * Returns the id passed under KEY_ID, so one class can show different content; with no extra
     * the default is 0.
     */
    @Override
    protected int getResId() {
        return getIntent().getIntExtra(KEY_ID, 0);
    }

    @Override
    protected void initData() {
        titleName = getIntent().getStringExtra(KEY_TILTLE);
        getTitleBar().setCaptionText(titleName);
    }

    @Override
    protected void initThemeColor() {
        getTitleBar().initThemeColor(getThemeColor());
    }
}
