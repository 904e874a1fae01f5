/*
 * Hosts two tab fragments in one container, the input fragment at index 0 and the calendar
 * fragment at index 1, and switches between them with the title bar's right icon. The index field
 * is the shared state: the click handler, onResume and resetFragment each read or set it and then
 * pick the matching icon. The icon is the calendar logo while index is 0 and the time-axis logo
 * while it is 1.
 */
package com.torravel.health.dietexercise.view.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.torravel.health.R;
import com.torravel.health.base.view.activity.TabActivity;
import com.torravel.health.base.view.fragment.BaseFragment;
import com.torravel.health.dietexercise.view.fragment.DietExerciseCalendarFragment;
import com.torravel.health.dietexercise.view.fragment.DietExerciseInputFragment;

import java.util.Date;

public class DietExerciseTabActivity extends TabActivity {
    /**
     * Selected tab, 0 or 1; it starts at 0, so the input fragment shows first.
     */
    private int index;
    @Override
    protected int getResId() {
        return R.layout.diet_exerciese_tab_activity;
    }

    @Override
    protected void initData() {
        initFragment(R.id.fragmentContainer,new BaseFragment[]{
                new DietExerciseInputFragment(), new DietExerciseCalendarFragment()
        });
        setFragment(index);
        // Toggle: from index 0 it goes to 1 and shows the time-axis icon, and from 1 it goes back
        // to 0 with the calendar icon.
        getTitleBar().getRightIv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (index==0){
                    index=1;
                    getTitleBar().setRightIvResId(R.drawable.diary_time_axis_logo).showWithThemeColor(getThemeColor());
                }else {
                    index=0;
                    getTitleBar().setRightIvResId(R.drawable.diary_calendar_logo).showWithThemeColor(getThemeColor());
                }
                setFragment(index);
            }
        });

    }


    @Override
    protected void initThemeColor() {
        getTitleBar().setCaptionText("饮食与运动").setRightIvResId(R.drawable.diary_calendar_logo)
                .initThemeColor(getThemeColor()).showWithThemeColor(getThemeColor());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-applies the icon for the current index on each resume.
        getTitleBar().setRightIvResId(index==0?R.drawable.diary_calendar_logo:R.drawable.diary_time_axis_logo).showWithThemeColor(getThemeColor());
    }

    /**
     * Switches to tab pos and hands inDate to the fragment there, which is cast to
     * DietExerciseInputFragment, the type found only at position 0 of the array built in initData.
     */
    public void resetFragment(int pos, Date inDate){
        this.index=pos;
        setFragment(index);
        ((DietExerciseInputFragment)getTabFragments()[index]).setDate(inDate);
        getTitleBar().setRightIvResId(index==0?R.drawable.diary_calendar_logo:R.drawable.diary_time_axis_logo).showWithThemeColor(getThemeColor());
    }
    public static Intent getCallIntent(Context context) {
        return new Intent(context,DietExerciseTabActivity.class);
    }

}
