/*
 * Presents the screen for buying measurement indicators. initData loads the purchasable indicators
 * for a scale name and device type and renders them. When the pair is classed as CS20M, it first
 * resets every indicator's price type to 0. reInitData checks an existing order: it either reports
 * success right away or shows a dialog saying data is still syncing. setView must come first,
 * because both subscribers and callbacks use the stored view.
 */
package com.torravel.health.measure.presentation.impl;

import com.torravel.health.base.DefaultSubscriber;
import com.torravel.health.base.presentation.SetViewPresenter;
import com.torravel.health.measure.bizcase.GetBuyIndexDataCase;
import com.torravel.health.measure.model.BuyIndexDataModel;
import com.torravel.health.measure.view.behavior.IBuyIndexView;
import com.torravel.health.other.widget.dialog.BaseDialog;
import com.torravel.health.other.widget.dialog.MessageDialog;

import com.google.gson.JsonObject;

public class BuyIndexPresenterImpl implements SetViewPresenter<IBuyIndexView> {

    GetBuyIndexDataCase getBuyIndexDataCase = GetBuyIndexDataCase.INSTANCE;

    IBuyIndexView iBuyIndexView;

    @Override
    public void setView(IBuyIndexView view) {
        iBuyIndexView = view;
    }

    public void initData(final String scaleName, final String internalType) {
        getBuyIndexDataCase.getBuyIndexDataModel(scaleName, internalType)//购买某一类型设备时,初始化当前可购买指标页面
                .subscribe(new DefaultSubscriber<BuyIndexDataModel>(iBuyIndexView) {

                    @Override
                    public void onNext(BuyIndexDataModel buyIndexDataModel) {
                        // The reset happens before rendering, so for a CS20M pair the view sees
                        // chosePriceType 0 on every indicator whatever the server sent.
                        if (isCS20M(scaleName, internalType)) {
                            for (int i = 0; i < buyIndexDataModel.indexDataModelList.size(); i++) {
                                buyIndexDataModel.indexDataModelList.get(i).chosePriceType = 0;
                            }
                        }
                        iBuyIndexView.rendRecycleView(buyIndexDataModel);
                    }
                });
    }

    /**
     * Both arguments are passed through unchanged to the shared case.
     */
    public boolean isCS20M(String kindInternalType, String firstDeviceInternalType) {
        return getBuyIndexDataCase.isCS20M(kindInternalType, firstDeviceInternalType);
    }

    public void reInitData(String deviceType, final String orderNumber) {

        getBuyIndexDataCase.getBuyOwnIndicatorData(deviceType, orderNumber)//购买某一类型设备时,初始化当前可购买指标页面
                .subscribe(new DefaultSubscriber<JsonObject>(iBuyIndexView) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                    }

                    @Override
                    public void onNext(JsonObject jsonNode) {
                        // The response must contain order_status: 1 reports success at once, 0
                        // shows the syncing dialog, and any other value does nothing.
                        if (jsonNode.get("order_status").getAsInt() == 1) {
                            iBuyIndexView.getMyOwnBuyIndicatorSuccess();
                        } else if (jsonNode.get("order_status").getAsInt() == 0) {
                            new MessageDialog.Builder().setMessage("数据正在同步中,请等待").setContext(iBuyIndexView.getContext()).setButtonTexts(new String[]{"立即同步"})
                                    .setDialogButtonClickListener(new BaseDialog.DefaultDialogButtonClickListener() {
                                        @Override
                                        public void onCancelClick() {
                                            iBuyIndexView.getMyOwnBuyIndicatorSuccess();
                                        }
                                    }).build().show();
                        }
                    }
                });
    }

}
