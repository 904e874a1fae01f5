/*
 * Shows a static notice screen: the layout supplies the content, and the activity only sets the
 * title bar's text and tints it with the theme color.
 */
package com.torravel.health.airhealth.view.activity;

import com.torravel.health.base.view.activity.BaseActivity;
import com.dravanex.tian.R;

public class InternetNoticeActivity extends BaseActivity {
    @Override
    protected int getResId() {
        return R.layout.internet_notice_activity;
    }

    @Override
    protected void initData() {
        getTitleBar().setTitle("须知声明");
    }

    @Override
    protected void initThemeColor() {
        getTitleBar().setThemeColor(getThemeColor());
    }
}
