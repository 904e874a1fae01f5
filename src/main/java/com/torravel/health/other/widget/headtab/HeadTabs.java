/*
 * Tab strip over a fixed set of TextViews inflated from head_tabs. initView shows as many children
 * as there are labels, tags each with its index and registers the strip as their click handler; a
 * click swaps the selected style and reports the new index to listener. initView must run before
 * getCurTab, setCurTab or initThemeColor, since they read tvs or curView.
 */
package com.torravel.health.other.widget.headtab;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.torravel.health.R;
import com.torravel.health.other.ui.UIUtils;

/**
 * 自定义tabs
 */
public class HeadTabs extends FrameLayout implements View.OnClickListener {

    public interface TabChangeListener {
        public void onTabChanged(int tabIndex);
    }

    ViewGroup tabsLy;
    TextView[] tvs;

    int curTab = 0;
    TextView curView;

    public TabChangeListener listener;//外部接口

    int commonTextColor;
    int selectedColor;

    public int getCurTab() {
        return ((Integer) curView.getTag()).intValue();
    }

    void initStyle() {
        for (int i = 0; i < tvs.length; i++) {
            TextView tv = tvs[i];
            setSelectedView(tv, (tv == curView));
        }
    }

    public void initThemeColor(int selectedColor) {
        this.selectedColor = selectedColor;
        initStyle();
    }

    /**
     * 根据文本初试化，个数
     */
    public void initView(String[] textItems) {
        // Every child of tabsLy must be a TextView, and there must be at least as many children as
        // labels, or tvs keeps null slots.
        tvs = new TextView[textItems.length];
        //根据个数设置可见tab
        for (int i = 0; i < tabsLy.getChildCount(); i++) {
            tabsLy.getChildAt(i).setVisibility(i < textItems.length ? VISIBLE : GONE);
        }
        //根据可见性初试化tab
        int tabIndex = 0;
        for (int i = 0; i < tabsLy.getChildCount(); i++) {
            View child = tabsLy.getChildAt(i);
            if (child.getVisibility() == VISIBLE) {
                tvs[tabIndex++] = ((TextView) child);
            }
        }
        //初试化view
        for (int i = 0; i < tvs.length; i++) {
            tvs[i].setOnClickListener(this);
            tvs[i].setText(textItems[i]);
            tvs[i].setTag(i);
        }
        // On a repeat call the earlier selection is kept rather than reset to the first tab.
        if (curView == null) {
            curView = tvs[0];
        }
        setSelectedView(curView, true);
    }

    public HeadTabs(Context context) {
        this(context, null);
    }

    public HeadTabs(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.setMinimumHeight(UIUtils.dpToPx(36));

        ViewGroup view = (ViewGroup) LayoutInflater.from(context)
                .inflate(R.layout.head_tabs, this, true);
        tabsLy = view.findViewById(R.id.tabsLy);
        commonTextColor = getResources().getColor(R.color.color_gray_666666);
    }

    @Override
    public void onClick(View v) {
        // Clicking the tab that is already selected does nothing; any other click calls listener
        // unguarded, so it must be set first.
        if (curView != v) {
            TextView curTv = (TextView) v;
            setSelectedView(curView, false);
            setSelectedView(curTv, true);
            curView = curTv;
            curTab = ((Integer) curTv.getTag()).intValue();
            listener.onTabChanged(curTab);//回调
        }
    }

    public void setCurTab(int curTab) {
        // Goes through onClick, so it also notifies the listener unless the tab is already
        // current.
        onClick(tvs[curTab]);
    }

    public void setListener(TabChangeListener listener) {
        this.listener = listener;
    }

    public void setSelectedView(TextView tv, boolean selected) {
        Drawable[] drawables = tv.getCompoundDrawables();
        GradientDrawable selectedDrawable = null;
        if (selected) {
            // mutate gives this drawable its own state, so setting its color leaves other copies
            // of the resource unchanged; bounds are set by hand because setCompoundDrawables uses
            // them as given.
            selectedDrawable = (GradientDrawable) getResources().getDrawable(R.drawable.food_navigation_selected_bottom).mutate();
            selectedDrawable.setBounds(0, 0, selectedDrawable.getMinimumWidth(), selectedDrawable.getMinimumHeight());
            // selectedColor stays 0, which is fully transparent, until initThemeColor is called.
            selectedDrawable.setColor(selectedColor);
            tv.setTextColor(selectedColor);
        } else {
            tv.setTextColor(commonTextColor);
        }
        // Only the bottom drawable changes; the other three are kept as they were.
        tv.setCompoundDrawables(drawables[0], drawables[1], drawables[2], selected ? selectedDrawable : null);
    }
}
