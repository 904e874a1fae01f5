/*
 * An activity with no behaviour of its own; getResId returns BaseActivity's value unchanged.
 */
package com.torravel.health.measure.widget.dialog;

import com.torravel.health.base.view.activity.BaseActivity;

public class MeasureMessageDialogActivity extends BaseActivity {

    @Override
    protected int getResId() {
        return super.getResId();
    }
}
