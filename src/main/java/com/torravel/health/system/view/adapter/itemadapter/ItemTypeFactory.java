/*
 * Maps each bean class to a view type, and a view type back to a holder. The view type is the
 * layout resource id itself, so MultiRecyclerAdapter inflates it directly. createViewHolder
 * switches on those same two ids.
 */
package com.torravel.health.system.view.adapter.itemadapter;

import android.view.View;

import com.torravel.health.R;

public class ItemTypeFactory implements  TypeFactory {

    private static final int BANNER_ITEM_LAYOUT = R.layout.feed_back_item_banner;
    private static final int CONTENT_ITEM_LAYOUT = R.layout.feed_back_item_content;

    @Override
    public int type(BannerBean bannerBean) {
        return BANNER_ITEM_LAYOUT;
    }

    @Override
    public int type(ContentBean contentBean) {
        return CONTENT_ITEM_LAYOUT;
    }

    @Override
    public BaseViewHolder createViewHolder(int viewType, View itemView) {
        switch (viewType) {
            case BANNER_ITEM_LAYOUT:
                return new BannerViewHolder(itemView);
            case CONTENT_ITEM_LAYOUT:
                return new ContentViewHolder(itemView);
            default:
                // Any other view type gives null, and the adapter's onCreateViewHolder returns
                // that unchanged.
                return null;
        }
    }
}
