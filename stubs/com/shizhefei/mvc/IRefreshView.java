// Stand-in for MVCHelper (com.shizhefei.mvc; not on Maven Central): the pull-to-refresh view a helper drives.
package com.shizhefei.mvc;

import android.view.View;

public interface IRefreshView {
    View getContentView();

    View getSwitchView();

    void setOnRefreshListener(OnRefreshListener onRefreshListener);

    void showRefreshComplete();

    void showRefreshing();

    interface OnRefreshListener {
        void onRefresh();
    }
}
