// Stand-in for MVCHelper (com.shizhefei.mvc; not on Maven Central): an MVCHelper driven by an Ultra pull-to-refresh PtrClassicFrameLayout.
package com.shizhefei.mvc;

import android.view.View;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

public class MVCUltraHelper<DATA> extends MVCHelper<DATA> {

    public MVCUltraHelper(PtrClassicFrameLayout ptrClassicFrameLayout) {
        super(new RefreshView(ptrClassicFrameLayout));
    }

    static class RefreshView implements IRefreshView {
        private final PtrClassicFrameLayout frame;
        private OnRefreshListener listener;

        RefreshView(PtrClassicFrameLayout frame) {
            this.frame = frame;
            frame.setPtrHandler(new PtrDefaultHandler() {
                @Override
                public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                    if (listener != null) listener.onRefresh();
                }
            });
        }

        @Override
        public View getContentView() {
            View content = frame.getContentView();
            if (content == null && frame.getChildCount() > 0) content = frame.getChildAt(frame.getChildCount() - 1);
            return content;
        }

        @Override
        public View getSwitchView() {
            return frame;
        }

        @Override
        public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
            listener = onRefreshListener;
        }

        @Override
        public void showRefreshComplete() {
            frame.refreshComplete();
        }

        @Override
        public void showRefreshing() {
        }
    }
}
