/*
 * Bottom tab bar with four tabs, each an icon, a label and a clickable container inflated from
 * main_tab_host and kept in parallel arrays by index. A click or setCurrentTab stores the index,
 * notifies the OnTabChangeListener and restyles all tabs. Unselected tabs get the default icon and
 * tab_font_color; the selected tab gets the theme color and a checked icon recolored to it.
 * Recolored bitmaps are cached per index until initThemeColor changes the color and clears the
 * cache.
 */
package com.torravel.health.main.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torravel.health.R;
import com.torravel.health.base.view.behavior.OnTabChangeListener;
import com.torravel.health.other.image.ImageUtils;
import com.torravel.health.other.ui.UIUtils;

public class MainTabHost extends LinearLayout implements View.OnClickListener {

    @BindView(R.id.circleRedDot)
    ImageView circleRedDot;
    @BindView(R.id.mineRedDot)
    ImageView mineRedDot;
    @BindView(R.id.systemRedDot)
    ImageView systemRedDot;
    @BindView(R.id.measureIv)
    ImageView measureIv;
    @BindView(R.id.measureTv)
    TextView measureTv;
    @BindView(R.id.measureLy)
    ViewGroup measureLy;
    @BindView(R.id.airHealthIv)
    ImageView airHealthIv;
    @BindView(R.id.airHealthTv)
    TextView airHealthTv;
    @BindView(R.id.airHealthLy)
    ViewGroup airHealthLy;
    @BindView(R.id.serviceIv)
    ImageView serviceIv;
    @BindView(R.id.serviceView)
    TextView serviceTv;
    @BindView(R.id.serviceLy)
    ViewGroup serviceLy;
    @BindView(R.id.userIv)
    ImageView userIv;
    @BindView(R.id.userTv)
    TextView userTv;
    @BindView(R.id.userLy)
    ViewGroup userLy;

    /**
     * Starts at 0, so the first tab counts as selected before any click.
     */
    private int tabCurIndex;

    /**
     * ivs, tvs and lys share one tab order (measure, air health, service, user), matching the
     * order of tabImageRes and checkedImageRes. Index i means the same tab in every array.
     */
    ImageView[] ivs;
    TextView[] tvs;
    ViewGroup[] lys;
    /**
     * Holds one recolored checked icon per tab, built on first selection.
     * clearThemeColorBitmapCache recycles each entry and sets it back to null.
     */
    Bitmap[] bmCache;

    private static int[] tabImageRes = new int[]{R.drawable.tab_measure, R.drawable.tab_history, R.drawable.tab_chart, R.drawable.tab_user};

    private static int[] checkedImageRes = new int[]{R.drawable.tab_measure_checked, R.drawable.tab_history_checked, R.drawable.tab_chart_checked, R.drawable.tab_user_checked};

    private OnTabChangeListener tabChangeListener;

    public MainTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackground(new Drawable() {
            Paint paint = new Paint();

            @Override
            public void draw(Canvas canvas) {
                paint.setColor(Color.WHITE);
                canvas.drawRect(0, UIUtils.dpToPx(1), getWidth(), getHeight(), paint);
                paint.setColor(0xffb4b4b4);
                canvas.drawRect(0, 0, getWidth(), UIUtils.dpToPx(0.5f), paint);
            }

            @Override
            public void setAlpha(int alpha) {
            }

            @Override
            public void setColorFilter(ColorFilter cf) {
            }

            @Override
            public int getOpacity() {
                return PixelFormat.UNKNOWN;
            }
        });
        setOrientation(LinearLayout.HORIZONTAL);
        setPadding(0, UIUtils.dpToPx(5), 0, UIUtils.dpToPx(5));
        View view = LayoutInflater.from(context).inflate(R.layout.main_tab_host, this, true);
        ButterKnife.bind(this, view);
        ivs = new ImageView[]{measureIv, airHealthIv, serviceIv, userIv};
        tvs = new TextView[]{measureTv, airHealthTv, serviceTv, userTv};
        lys = new ViewGroup[]{measureLy, airHealthLy, serviceLy, userLy};
        bmCache = new Bitmap[ivs.length];

        // Each container's tag is its index, which onClick reads back.
        for (int i = 0; i < lys.length; i++) {
            lys[i].setTag(i);
            lys[i].setOnClickListener(this);
        }
    }

    private void onClickTab(Integer index) {
        tabCurIndex = index;
        // tabChangeListener must be set before the first click or setCurrentTab, since it is
        // called without a null check.
        tabChangeListener.onTabChange(index);
        initShowStyle();
    }

    /**
     * A recycled bitmap may still be set on the selected ImageView, so initShowStyle must run
     * afterwards to replace it, as initThemeColor does.
     */
    public void clearThemeColorBitmapCache() {
        for (int i = 0; i < bmCache.length; i++) {
            if (bmCache[i] != null) {
                bmCache[i].recycle();
                bmCache[i] = null;
            }
        }
    }

    public int getCurIndex() {
        return tabCurIndex;
    }

    public void initShowStyle() {
        for (int i = 0; i < tvs.length; i++) {
            if (i != tabCurIndex) {
                tvs[i].setTextColor(getResources().getColor(R.color.tab_font_color));
                ivs[i].setImageResource(tabImageRes[i]);
            } else {
                tvs[i].setTextColor(themeColor);
                // Decoding and recoloring happen once per tab per theme color; later selections
                // reuse the cached bitmap.
                if (bmCache[i] == null) {
                    Bitmap bm = BitmapFactory.decodeResource(getResources(), checkedImageRes[i]);
                    bm = ImageUtils.replaceColorPixExceptWhite(bm, themeColor);
                    bmCache[i] = bm;
                }
                ivs[i].setImageBitmap(bmCache[i]);
            }
        }
    }

    /**
     * Stays 0 until initThemeColor runs.
     */
    private int themeColor;

    public void setCircleRedDot(boolean show) {
    }

    public void setMineRedDot(boolean show) {
        mineRedDot.setVisibility(show ? View.VISIBLE : View.GONE);
    }


    public void setSystemRedDot(boolean show) {
    }

    public void initThemeColor(int color) {
        this.themeColor = color;
        // Clearing first makes initShowStyle rebuild the selected icon with the new color instead
        // of reusing one made for the old color.
        clearThemeColorBitmapCache();
        initShowStyle();
    }

    public void setOnTabChangeListener(OnTabChangeListener tabChangeListener) {
        this.tabChangeListener = tabChangeListener;
    }

    @Override
    public void onClick(View v) {
        Integer i = (Integer) v.getTag();
        // Tapping the tab that is already selected does nothing, while setCurrentTab always
        // notifies the listener, even for the current index.
        if (i != tabCurIndex) {
            onClickTab(i);
        }
    }

    public void setCurrentTab(int index) {
        onClickTab(index);
    }
}
