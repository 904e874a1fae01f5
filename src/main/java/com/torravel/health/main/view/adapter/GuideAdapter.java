/*
 * Pages through a fixed list of ImageViews in a ViewPager, using each ImageView itself as the page
 * key, so adding, identifying and removing a page all work on the same view object.
 */
package com.torravel.health.main.view.adapter;

import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class GuideAdapter extends PagerAdapter {

    private List<ImageView> list;

    public GuideAdapter(List<ImageView> list) {
        this.list = list;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(list.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(list.get(position), 0);
        return list.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {

        return view == object;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages instead of failing.
        return list != null ? list.size() : 0;
    }

    @Override
    public Parcelable saveState() {
        // Returning null means the pager stores no state for this adapter.
        return null;
    }
}
