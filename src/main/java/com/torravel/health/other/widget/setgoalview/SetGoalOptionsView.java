/*
 * Draws one goal row as two text views side by side: a label that takes the spare width and a
 * value placed after it. initDate and initWeight set both texts. When the value is null, the value
 * text falls back to a state word that stateText picks from the GoalsType. initThemeColor colours
 * only the value.
 */
package com.torravel.health.other.widget.setgoalview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torravel.health.domain.other.date.DateUtils;
import com.torravel.health.measure.view.activity.SetGoalActivity.GoalsType;
import com.torravel.health.other.ui.UIUtils;

import java.util.Date;

/**
 * One option row of the goal screen: a label ("目标日期" or "目标体重") and its value. Without a
 * value the row shows the goal state instead: not set, expired or reached.
 */
public class SetGoalOptionsView extends LinearLayout {
    private final TextView nameTv;
    private final TextView valueTv;

    public SetGoalOptionsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 15 dp of padding on all four sides, converted to pixels by UIUtils.dpToPx.
        int padding = UIUtils.dpToPx(15);
        setPadding(padding, padding, padding, padding);
        nameTv = new TextView(context);
        nameTv.setTextColor(Color.parseColor("#333333"));
        nameTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        addView(nameTv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        valueTv = new TextView(context);
        valueTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        addView(valueTv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void initThemeColor(int themeColor) {
        // Forces the alpha byte to 0xFF, so a colour given without alpha, such as 0x3399FF,
        // becomes the opaque 0xFF3399FF instead of fully transparent.
        valueTv.setTextColor(0xff000000 | themeColor);
    }

    public void initDate(Date date, GoalsType type) {
        nameTv.setText("目标日期");
        valueTv.setText(date != null ? DateUtils.dateToString(date) : stateText(type));
    }

    public void initWeight(String weight, GoalsType type) {
        nameTv.setText("目标体重");
        valueTv.setText(weight != null ? weight : stateText(type));
    }

    private static String stateText(GoalsType type) {
        // Any type other than EXPIRED and FINISHED shows the not-set text; a null type throws a
        // NullPointerException at the switch.
        switch (type) {
            case EXPIRED:
                return "已过期";
            case FINISHED:
                return "已达成";
            default:
                return "未设置";
        }
    }
}
