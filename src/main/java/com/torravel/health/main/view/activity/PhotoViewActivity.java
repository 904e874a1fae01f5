/*
 * Builds launch intents whose extras carry the url list, start page, share type, data id and show
 * flag, and reads them back in initData to fill a ViewPager with one ImageView per url. The
 * counter below follows page changes through showPosition, and a tap on an image or on the
 * background closes the screen. Each page's long-press handler is built from its url by
 * longClickListener, which turns the url into a local file path. With the show flag, that same
 * handler is fired once at start for the opening page.
 */
package com.torravel.health.main.view.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.torravel.health.R;
import com.torravel.health.base.view.activity.BaseActivity;
import com.torravel.health.main.widget.gallery.LongClickListener;
import com.torravel.health.other.image.ImageUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Shows one or more images full screen, one a page, with "position/count" below. A long press
 * offers save, share and QR scanning (LongClickListener); a screenshot opened for sharing carries
 * the share type and data id that the share hands on.
 */
public class PhotoViewActivity extends BaseActivity {

    /**
     * These keys pair the getCallIntent builders with the reads in initData, so both sides must
     * use the same name.
     */
    private static final String KEY_URLS = "key_urls";
    private static final String KEY_POSITION = "key_position";
    private static final String KEY_SHARE_TYPE = "key_share_type";
    private static final String KEY_DATA_ID = "key_data_id";
    private static final String KEY_SHOW_FLAG = "key_show_flag";

    ViewPager pager;
    TextView positionTv;
    View background;

    /**
     * Both are read from the intent in initData; they are 0 when the intent carried none, as with
     * the url-only builders.
     */
    public int shareType;
    public long dataId;

    private List<String> urls;

    /**
     * Single-url form: there are no image views and the start page is 0.
     */
    public static Intent getCallIntent(Context context, String url) {
        return getCallIntent(context, Collections.singletonList(url), null, 0);
    }

    public static Intent getCallIntent(Context context, String url, ImageView imageView) {
        return getCallIntent(context, Collections.singletonList(url), Collections.singletonList(imageView), 0);
    }

    /** The image views are where the images came from; only their urls travel. */
    public static Intent getCallIntent(Context context, List<String> urls, List<ImageView> imageViews, int position) {
        // The urls are copied into an ArrayList because putStringArrayListExtra accepts only that
        // type. Position must be a valid index into urls, because initData indexes the list with
        // it when the show flag is set.
        return new Intent(context, PhotoViewActivity.class)
                .putStringArrayListExtra(KEY_URLS, new ArrayList<>(urls))
                .putExtra(KEY_POSITION, position);
    }

    /**
     * Chains onto the single-url intent, so the screenshot opens as page 0 of a one-page pager.
     */
    public static Intent getCallIntent(Context context, String fileUrl, int topicType, long dataId) {
        return getCallIntent(context, fileUrl)
                .putExtra(KEY_SHARE_TYPE, topicType)
                .putExtra(KEY_DATA_ID, dataId);
    }

    /** With showFlag the share choices open at once. */
    public static Intent getCallIntent(Context context, String fileUrl, int topicType, long dataId, boolean showFlag) {
        return getCallIntent(context, fileUrl, topicType, dataId).putExtra(KEY_SHOW_FLAG, showFlag);
    }

    @Override
    protected int getResId() {
        return R.layout.show_big_image;
    }

    @Override
    protected void initData() {
        // urls must be non-null and non-empty: the adapter, showPosition and the show-flag path
        // all index or size it.
        urls = getIntent().getStringArrayListExtra(KEY_URLS);
        shareType = getIntent().getIntExtra(KEY_SHARE_TYPE, 0);
        dataId = getIntent().getLongExtra(KEY_DATA_ID, 0);
        pager.setAdapter(new PhotoAdapter());
        // The listener keeps the counter in step on every later page change. showPosition is also
        // called directly below, because setCurrentItem(0) on a fresh pager fires no page-selected
        // event.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPosition(position);
            }
        });
        int position = getIntent().getIntExtra(KEY_POSITION, 0);
        pager.setCurrentItem(position);
        showPosition(position);
        background.setOnClickListener(v -> finish());
        if (getIntent().getBooleanExtra(KEY_SHOW_FLAG, false)) {
            // Opens the long-press choices without a press by calling the handler directly, with
            // the pager as its view.
            longClickListener(urls.get(position)).onLongClick(pager);
        }
    }

    private void showPosition(int position) {
        // Example: with three urls, the second page shows "2/3"; a single image shows an empty
        // counter.
        positionTv.setText(urls.size() > 1 ? (position + 1) + "/" + urls.size() : "");
    }

    /** A local file is used as it is; a remote image through the image loader's disk cache. */
    private LongClickListener longClickListener(String url) {
        String filePath;
        if (url.startsWith("file://")) {
            filePath = url.substring("file://".length());
        } else {
            // This is null when the image loader has not stored this url on disk, and
            // LongClickListener then receives a null path.
            File cached = ImageLoader.getInstance().getDiskCache().get(url);
            filePath = cached == null ? null : cached.getPath();
        }
        return new LongClickListener(this, url, filePath);
    }

    private class PhotoAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key object is its own ImageView, as returned by instantiateItem.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            ImageUtils.displayImage(urls.get(position), imageView);
            imageView.setOnClickListener(v -> finish());
            // Each page builds its own handler, so the cache path is looked up when the page is
            // created, not when it is pressed.
            imageView.setOnLongClickListener(longClickListener(urls.get(position)));
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page's ImageView when the pager drops that page.
            container.removeView((View) object);
        }
    }
}
