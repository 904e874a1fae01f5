/*
 * Stacks a ViewPager that fills the frame under a centred row of dots near the bottom edge. The
 * dot row is rebuilt whenever the pager gets a new adapter or the adapter reports a data change. A
 * single observer is moved from the old adapter to the new one to catch those changes. The
 * page-change listener recolours the dots as pages are selected.
 */
package com.torravel.health.other.widget.viewpager;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.torravel.health.other.ui.UIUtils;

/**
 * A ViewPager (viewPager: give it its adapter) with a row of dots along its bottom, one per page;
 * the dot of the page shown is white, the others grey.
 */
public class DotViewPager extends FrameLayout {

    protected final ViewPager viewPager;
    private final LinearLayout dots;
    private final DataSetObserver pagesChanged = new DataSetObserver() {
        @Override
        public void onChanged() {
            showDots();
        }
    };

    public DotViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        // Gives the pager, which is created in code, a unique id, since Android saves and restores
        // view state only for views that have one.
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        dots = new LinearLayout(context);
        LayoutParams dotsParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // Keeps the dots 8 dp above the bottom edge.
        dotsParams.bottomMargin = UIUtils.dpToPx(8);
        addView(dots, dotsParams);
        viewPager.addOnAdapterChangeListener(new ViewPager.OnAdapterChangeListener() {
            @Override
            public void onAdapterChanged(@NonNull ViewPager pager, @Nullable PagerAdapter oldAdapter, @Nullable PagerAdapter newAdapter) {
                // Moving the observer ties the dots to the adapter in use only, so changes in a
                // replaced adapter no longer rebuild them.
                if (oldAdapter != null) oldAdapter.unregisterDataSetObserver(pagesChanged);
                if (newAdapter != null) newAdapter.registerDataSetObserver(pagesChanged);
                showDots();
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectDot(position);
            }
        });
    }

    /**
     * Returns 0 when no adapter is set, which leaves the dot row empty.
     */
    public int getPageCount() {
        PagerAdapter adapter = viewPager.getAdapter();
        return adapter == null ? 0 : adapter.getCount();
    }

    private void showDots() {
        // Clears the old dots first, so a rebuild after a count change leaves exactly one dot per
        // page.
        dots.removeAllViews();
        // Each dot is 6 dp square, with half that size as its left and right margins. At density
        // 2, size is 12 px and the margins are 6 px, so neighbouring dots sit 12 px apart.
        int size = UIUtils.dpToPx(6);
        for (int i = 0; i < getPageCount(); i++) {
            View dot = new View(getContext());
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            dot.setBackground(shape);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.leftMargin = params.rightMargin = size / 2;
            dots.addView(dot, params);
        }
        // Colours the new dots, since each fresh GradientDrawable has no colour until selectDot
        // sets one.
        selectDot(viewPager.getCurrentItem());
    }

    /**
     * A position outside the dot range, such as -1 or the page count, leaves every dot grey.
     */
    private void selectDot(int position) {
        for (int i = 0; i < dots.getChildCount(); i++) {
            ((GradientDrawable) dots.getChildAt(i).getBackground()).setColor(i == position ? Color.WHITE : Color.GRAY);
        }
    }
}
