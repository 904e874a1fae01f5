// Stand-in for the ImagePicker library (jeasonlzy ImagePicker under com.imagepicker; not on Maven Central): the ViewPager the picker's preview layout names.
package com.imagepicker.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class ViewPagerFixed extends ViewPager {
    public ViewPagerFixed(Context context) {
        super(context);
    }

    public ViewPagerFixed(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
