package com.torravel.health.measure.buy;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torravel.health.R;
import com.torravel.health.Tap;
import com.torravel.health.base.view.activity.BaseActivity;
import com.torravel.health.measure.bizcase.GetBuyIndexDataCase;
import com.torravel.health.measure.view.activity.BuyIndexActivity;

import org.junit.Test;

/** The bills list, opened from the indicators page, lists the account's orders from the server. */
public class AccountNoteTest extends BuyTestBase {

    @Test
    public void billsListShowsTheUnpaidOrder() {
        GetBuyIndexDataCase orders = GetBuyIndexDataCase.INSTANCE;
        await(orders.createOrder(await(orders.getBuyIndexDataModel("QN-Scale", "0000")).indexDataModelList, "wxpay"));
        BaseActivity buy = (BaseActivity) open(BuyIndexActivity.getCallIntent(app, "QN-Scale", "0000"));
        Tap.on(buy.getTitleBar().getRightTv());

        Activity bills = open(nextStarted(buy));
        RecyclerView list = bills.findViewById(com.dravanex.tian.R.id.recyclerView);
        pumpUntil(() -> list.getAdapter().getItemCount() == 1);
        View row = Tap.shownRow(list, 0).itemView;
        assertEquals("深度报告", ((TextView) row.findViewById(R.id.accountNameTv)).getText().toString());
        assertEquals("未完成", ((TextView) row.findViewById(R.id.payStatusTv)).getText().toString());
        assertEquals("¥30.0", ((TextView) row.findViewById(R.id.moneyTv)).getText().toString());
    }
}
