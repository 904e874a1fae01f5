/*
 * Creates payment orders for chosen indicators and sends the server reply to the view's WeChat or
 * Alipay handler, depending on the pay type. payAgain requests payment again for an existing order
 * and always sends the reply to the WeChat handler. setView must run first, since every callback
 * uses the stored view.
 */
package com.torravel.health.measure.presentation.impl;

import com.torravel.health.base.DefaultSubscriber;
import com.torravel.health.base.TitleBarSubscriber;
import com.torravel.health.base.presentation.SetViewPresenter;
import com.torravel.health.measure.bizcase.GetBuyIndexDataCase;
import com.torravel.health.measure.model.IndexDataModel;
import com.torravel.health.measure.view.behavior.ICommitOrderView;

import java.util.List;

import com.google.gson.JsonObject;

public class CommitOrderPresenterImpl implements SetViewPresenter<ICommitOrderView> {
    GetBuyIndexDataCase getBuyIndexDataCase = GetBuyIndexDataCase.INSTANCE;

    ICommitOrderView iCommitOrderView;

    @Override
    public void setView(ICommitOrderView view) {
        iCommitOrderView = view;
    }

    public void createOrder(List<IndexDataModel> indexDataModelList, final String payType) {
        // The subscriber receives the view at call time, unlike payAgain, whose subscriber gets no
        // view.
        getBuyIndexDataCase.createOrder(indexDataModelList, payType).subscribe(new TitleBarSubscriber<JsonObject>(iCommitOrderView) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(JsonObject jsonNode) {
                // Only the exact string wxpay takes the WeChat path; any other pay type is treated
                // as Alipay, and a null payType throws here.
                if (payType.equals("wxpay")) {
                    iCommitOrderView.createOrderToWeChatBack(jsonNode);
                } else {
                    // The Alipay path requires order_code and order_description in the reply.
                    iCommitOrderView.createOrderToAliPayBack(jsonNode.get("order_code").getAsString(),jsonNode.get("order_description").getAsString());
                }
            }
        });
    }

    public void payAgain(String orderCode,String wxpay,float actual_amount, String order_description){
        // The arguments are passed in a different order from this method's parameters: code,
        // description, amount, then pay type.
        getBuyIndexDataCase.payAgain(orderCode, order_description, actual_amount, wxpay).subscribe(new DefaultSubscriber<JsonObject>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(JsonObject jsonNode) {
                iCommitOrderView.createOrderToWeChatBack(jsonNode);
            }
        });
    }
}
