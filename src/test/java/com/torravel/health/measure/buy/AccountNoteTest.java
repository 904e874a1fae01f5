/*
 * Checks the bills list against an order created directly through the indicator case before any
 * screen opens. The title bar's right button on the indicators page starts the list. Its single
 * row must show the order's description, unpaid status, price, a time and a delete button, and its
 * pay-again button must start the confirm screen at that same price.
 */
package com.torravel.health.measure.buy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.torravel.health.R;
import com.torravel.health.Tap;
import com.torravel.health.base.view.activity.BaseActivity;
import com.torravel.health.measure.bizcase.GetBuyIndexDataCase;
import com.torravel.health.measure.view.activity.BuyIndexActivity;
import com.torravel.health.measure.view.activity.CommitOrderActivity;

import org.junit.Test;

/** The bills list, opened from the indicators page, lists the account's orders from the server; an unpaid one can be paid again. */
public class AccountNoteTest extends BuyTestBase {

    @Test
    public void billsListShowsTheUnpaidOrderAndPaysItAgain() {
        GetBuyIndexDataCase orders = GetBuyIndexDataCase.INSTANCE;
        // The whole indicator list fetched for this scale model goes into the order, and both
        // calls are awaited so the server holds the order before the list screen asks for it.
        await(orders.createOrder(await(orders.getBuyIndexDataModel("QN-Scale", "0000")).indexDataModelList, "wxpay"));
        BaseActivity buy = (BaseActivity) open(BuyIndexActivity.getCallIntent(app, "QN-Scale", "0000"));
        Tap.on(buy.getTitleBar().getRightTv());

        Activity bills = open(nextStarted(buy));
        RecyclerView list = bills.findViewById(com.dravanex.tian.R.id.recyclerView);
        // The list fills asynchronously, so the test waits for exactly one row, the order just
        // made.
        pumpUntil(() -> list.getAdapter().getItemCount() == 1);
        View row = Tap.shownRow(list, 0).itemView;
        assertEquals("深度报告", textOnScreen(row, R.id.accountNameTv));
        assertEquals("未完成", textOnScreen(row, R.id.payStatusTv));
        assertEquals("¥30.0", textOnScreen(row, R.id.moneyTv));
        assertFalse(textOnScreen(row, R.id.timeTv).isEmpty());
        assertOnScreen(row.findViewById(R.id.deleteOrderTv));

        // 重新支付: the order's confirm screen, at the order's price
        Tap.on(row.findViewById(R.id.payAgainTv));
        Activity commit = open(nextStarted(bills));
        assertEquals(CommitOrderActivity.class, commit.getClass());
        assertEquals("¥30.0", textOnScreen(commit.getWindow().getDecorView(), R.id.orderMoneyTv));
    }
}
