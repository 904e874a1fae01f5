/*
 * Serves a fixed list of prebuilt page views to a ViewPager, where each page's view is also the
 * key that stands for it.
 */
package com.torravel.health.measure.view.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class MeasureTopPageAdapter extends PagerAdapter {
    private List<ViewGroup> list;

    public MeasureTopPageAdapter(List<ViewGroup> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key returned by instantiateItem is the page view itself.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View v = list.get(position);
        // A view can have only one parent, so it is taken out of any container it is still in
        // before being added again.
        if (v.getParent() != null) {
            ((ViewGroup) v.getParent()).removeView(v);
        }
        container.addView(list.get(position),0);
        return list.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

    }
}
