/*
 * Visitor that turns each bean class into a view type, and a view type into a holder.
 */
package com.torravel.health.system.view.adapter.itemadapter;

import android.view.View;

public interface TypeFactory {
    int type(BannerBean bannerBean);

    int type(ContentBean contentBean);

    BaseViewHolder createViewHolder(int viewType, View itemView);
}
