/*
 * Presents the account and order records screen through the shared GetBuyIndexDataCase singleton.
 * initData loads the order record list into the attached view, and cancelOrder cancels an order
 * and shows a toast on success. reInitData refreshes purchasable indicator data for a device type
 * and only logs the outcome. setView must run before initData or cancelOrder, since both use the
 * stored view.
 */
package com.torravel.health.measure.presentation.impl;

import com.torravel.health.base.DefaultSubscriber;
import com.torravel.health.base.TitleBarSubscriber;
import com.torravel.health.base.presentation.InitDataPresenter;
import com.torravel.health.base.presentation.SetViewPresenter;
import com.torravel.health.domain.other.log.LogUtils;
import com.torravel.health.measure.bizcase.GetBuyIndexDataCase;
import com.torravel.health.measure.model.AccountNoteDataModel;
import com.torravel.health.measure.model.BuyIndexDataModel;
import com.torravel.health.measure.view.behavior.IAccountNoteView;
import com.torravel.health.other.toast.ToastMaker;

import java.util.List;

import com.google.gson.JsonObject;

public class AccountNotePresenterImpl implements InitDataPresenter, SetViewPresenter<IAccountNoteView> {

    GetBuyIndexDataCase getBuyIndexDataCase = GetBuyIndexDataCase.INSTANCE;
    IAccountNoteView iAccountNoteView;

    @Override
    public void initData() {
        // The subscriber is built with the view held at call time, so the view must already be
        // set.
        getBuyIndexDataCase.getAccountNoteDataModelList()
                .subscribe(new TitleBarSubscriber<List<AccountNoteDataModel>>(iAccountNoteView) {
                    @Override
                    public void onNext(List<AccountNoteDataModel> accountNoteDataModels) {
                        iAccountNoteView.rendAccountNoteView(accountNoteDataModels);
                    }
                });
    }

    /**
     * Success only shows a toast; the record list is not reloaded here, so the view has to refresh
     * it itself.
     */
    public void cancelOrder(String orderCode) {
        getBuyIndexDataCase.cancelOrder(orderCode).subscribe(new DefaultSubscriber<JsonObject>() {
            @Override
            public void onNext(JsonObject jsonNode) {
                ToastMaker.show(iAccountNoteView.getContext(), "删除成功");
            }
        });
    }

    @Override
    public void setView(IAccountNoteView view) {
        iAccountNoteView = view;
    }

    /**
     * Neither the view nor any state is updated; a result is only logged, and errors fall back to
     * DefaultSubscriber's handling.
     */
    public void reInitData(String deviceType, final String orderNumber) {

        getBuyIndexDataCase.getBuyIndexDataModel(deviceType, orderNumber)//购买某一类型设备时,初始化当前可购买指标页面
                .subscribe(new DefaultSubscriber<BuyIndexDataModel>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                    }

                    @Override
                    public void onNext(BuyIndexDataModel buyIndexDataModel) {
                        LogUtils.log("he", "更新指标成功");

                    }
                });
    }
}
