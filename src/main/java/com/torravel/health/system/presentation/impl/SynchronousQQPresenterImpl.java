/*
 * Presenter that sends the QQ health screen's three actions (turning auto sync on or off, pushing
 * measured data, unbinding) to QQHealthCase. It reports each result to the attached view as a
 * toast. setView must run before any action, because every callback reads synchronousQQView for a
 * context. Only the auto-sync toggle saves anything locally, and only after the case completes.
 */
package com.torravel.health.system.presentation.impl;

import android.content.SharedPreferences;

import com.torravel.health.base.DefaultSubscriber;
import com.torravel.health.base.view.behavior.INavigateView;
import com.torravel.health.domain.other.sp.SpHelper;
import com.torravel.health.other.toast.ToastMaker;
import com.torravel.health.system.bizcase.QQHealthCase;
import com.torravel.health.system.presentation.SynchronousQQPresenter;
import com.torravel.health.system.view.behavior.ISynchronousQQView;
import com.torravel.health.user.model.QQInfoModel;

public class SynchronousQQPresenterImpl implements SynchronousQQPresenter {

    /**
     * Set only through setView, and null until then.
     */
    ISynchronousQQView synchronousQQView;
    QQHealthCase qqHealthCase = new QQHealthCase();
    SpHelper spHelper = SpHelper.getInstance();

    @Override
    public void autoSyncQQHealth(final int autoFlag) {
        qqHealthCase.autoSyncQQHealth(autoFlag).subscribe(new DefaultSubscriber() {
            @Override
            public void onCompleted() {
                INavigateView navigateView = synchronousQQView;
                // Any flag other than OPEN_AUTO_SYNC_QQ_FLAG is reported as turning sync off. It
                // is still saved as given.
                if (autoFlag == ISynchronousQQView.OPEN_AUTO_SYNC_QQ_FLAG) {
                    ToastMaker.show(navigateView.getContext(), "开启了qq健康数据自动同步");
                } else {
                    ToastMaker.show(navigateView.getContext(), "关闭了qq健康数据自动同步");
                }
                // The flag is written under "auto_sync_qq_flag" only on completion, so a failed
                // request leaves the saved setting as it was. apply writes to disk asynchronously.
                SharedPreferences.Editor editor = spHelper.getConfigEditor();
                editor.putInt("auto_sync_qq_flag", autoFlag);
                editor.apply();
            }

            @Override
            public void onError(Throwable e) {
                // The exception's own message is shown to the user as it is.
                ToastMaker.show(synchronousQQView.getContext(), e.getMessage());
            }
        });
    }

    @Override
    public void synMeasuredDataToQQHealth(QQInfoModel qqInfoModel) {
        qqHealthCase.synDataToQQHealth(qqInfoModel).subscribe(new DefaultSubscriber() {
            @Override
            public void onCompleted() {
                super.onCompleted();
                ToastMaker.show(synchronousQQView.getContext(), "数据同步成功");
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastMaker.show(synchronousQQView.getContext(), e.getMessage());
            }
        });
    }

    @Override
    public void unBindQQ(int bindFlag, QQInfoModel qqInfoModel) {
        qqHealthCase.unBindQQ(bindFlag, qqInfoModel).subscribe(new DefaultSubscriber() {
            @Override
            public void onCompleted() {
                // A successful unbind shows the toast and then closes the screen through the
                // view's finish.
                ToastMaker.show(synchronousQQView.getContext(), "解除绑定成功");
                synchronousQQView.finish();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastMaker.show(synchronousQQView.getContext(), e.getMessage());
            }
        });
    }

    @Override
    public void setView(ISynchronousQQView synchronousQQView) {
        this.synchronousQQView = synchronousQQView;
    }
}
