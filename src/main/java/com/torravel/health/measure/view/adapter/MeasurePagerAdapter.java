/*
 * Serves a list of prepared views to a ViewPager, one page per entry. A page is added to the pager
 * when needed and removed when the pager drops it, while the list keeps the view for later. The
 * list is held as given, so any change to it needs notifyDataSetChanged.
 */
package com.torravel.health.measure.view.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * Pages of the old measure tab's pager, one view each.
 */
public class MeasurePagerAdapter extends PagerAdapter {
    private final List<ViewGroup> pages;

    public MeasurePagerAdapter(List<ViewGroup> pages) {
        this.pages = pages;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View page = pages.get(position);
        // A view can have only one parent, so a page still attached elsewhere is detached first;
        // otherwise addView would throw.
        if (page.getParent() instanceof ViewGroup) {
            ((ViewGroup) page.getParent()).removeView(page);
        }
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
