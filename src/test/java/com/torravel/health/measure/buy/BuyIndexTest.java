/*
 * Drives an indicator purchase that starts from a stored measurement's report. The more button in
 * the report's third row opens the indicator list, and choosing the first indicator sets the total
 * and fills the cart sheet. The confirm screen's pay button then leads to a pay answer screen that
 * finishes with a failure toast. Afterwards the bill and indicator lists are read straight from
 * the server to see the order recorded as unpaid. A second test toggles an indicator's description
 * by tapping its name twice.
 */
package com.torravel.health.measure.buy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.torravel.health.R;
import com.torravel.health.Tap;
import com.torravel.health.base.BaseApplication;
import com.torravel.health.base.adapter.BaseSectionViewHolder;
import com.torravel.health.measure.store.MeasuredDataStore;
import com.torravel.health.measure.view.activity.ReportNewActivity;
import com.torravel.health.measure.view.adapter.GetMoreIndexHolderConverter;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Buying an indicator from a report: the order is made at the server and WeChat Pay (a stand-in) leaves it unpaid. */
public class BuyIndexTest extends BuyTestBase {

    @Test
    public void anIndicatorOrderedFromTheReportStaysUnpaid() throws Exception {
        // The flag is a static on the application, so its earlier value is kept here and restored
        // in the finally block; otherwise later tests in the same process would inherit it.
        boolean agreed = BaseApplication.hasInitSDK;
        BaseApplication.hasInitSDK = true; // the user agreed to the terms, so the pay answer is read
        try {
            measured(70.5);
            // The one measurement stored just above is the master user's first record, and its
            // server id opens the report.
            long serverId = MeasuredDataStore.INSTANCE.getAllMeasuredDataWithUserId(userId()).get(0).getServerId();
            ReportNewActivity report = (ReportNewActivity) open(ReportNewActivity.Companion.getCallIntentWithServerId(app, serverId, false));
            pumpUntil(() -> report.reportData != null);
            RecyclerView rc = report.getNormalRecyclerView();
            // Row 2 of the report list must hold the get-more-indicators section; its converter
            // exposes the button that starts the buy screen.
            Tap.on(((GetMoreIndexHolderConverter) ((BaseSectionViewHolder) Tap.shownRow(rc, 2)).getConverter()).moreBtn);

            Activity buy = open(nextStarted(report));
            RecyclerView list = buy.findViewById(R.id.indexRecycleView);
            // More than one item means the server's indicators have been bound before row 0 is
            // tapped.
            pumpUntil(() -> list.getAdapter().getItemCount() > 1);
            tap(Tap.shownRow(list, 0).itemView.findViewById(R.id.chooseIv));
            assertEquals("¥30.0", ((TextView) buy.findViewById(R.id.moneyTextView)).getText().toString());
            // the cart sheet lists the chosen indicator in one row, its price beside its name
            tap(buy.findViewById(R.id.shoppingCartRly));
            android.view.View item = Tap.shownRow(ShadowDialog.getLatestDialog().findViewById(R.id.shopRecycleView), 0).itemView;
            assertTrue(item.findViewById(R.id.nameTv).getRight() <= item.findViewById(R.id.moneyTv).getLeft());
            // The sheet is closed so the next tap reaches the buy screen.
            ShadowDialog.getLatestDialog().dismiss();
            tap(buy.findViewById(R.id.chooseTv));

            Activity commit = open(nextStarted(buy));
            tap(commit.findViewById(R.id.payTv));
            // Paying queues the answer screen asynchronously, so the test waits for a start
            // request on the application before opening it.
            pumpUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
            Activity payAnswer = open(nextStarted(commit));
            assertEquals("支付失败,请检查是否已经登录微信!", ShadowToast.getTextOfLatestToast());
            assertTrue(payAnswer.isFinishing());
            assertNull(nextStarted(payAnswer));

            // The bill list must carry the order with status 0, and the indicator list must flag
            // an unpaid order (1) while the first indicator stays without validity (0).
            JsonObject bill = serverGet("parameters/bill_list.json").getAsJsonObject().getAsJsonArray("parameter_bill").get(0).getAsJsonObject();
            assertEquals("深度报告", bill.get("order_description").getAsString());
            assertEquals(0, bill.get("order_status").getAsInt());
            JsonObject indicators = serverGet("parameters/list.json").getAsJsonObject();
            assertEquals(1, indicators.get("exist_unpay_order_flag").getAsInt());
            assertEquals(0, indicators.getAsJsonArray("parameter_list").get(0).getAsJsonObject().get("validity_flag").getAsInt());
        } finally {
            BaseApplication.hasInitSDK = agreed;
        }
    }

    @Test
    public void tappingAnIndicatorsNameShowsOrHidesItsDescription() throws Exception {
        measured(70.5);
        long serverId = MeasuredDataStore.INSTANCE.getAllMeasuredDataWithUserId(userId()).get(0).getServerId();
        ReportNewActivity report = (ReportNewActivity) open(ReportNewActivity.Companion.getCallIntentWithServerId(app, serverId, false));
        pumpUntil(() -> report.reportData != null);
        Tap.on(((GetMoreIndexHolderConverter) ((BaseSectionViewHolder) Tap.shownRow(report.getNormalRecyclerView(), 2)).getConverter()).moreBtn);
        Activity buy = open(nextStarted(report));
        RecyclerView list = buy.findViewById(R.id.indexRecycleView);
        pumpUntil(() -> list.getAdapter().getItemCount() > 1);

        android.view.View row = Tap.shownRow(list, 0).itemView;
        TextView description = row.findViewById(R.id.introductionTv);
        assertEquals("身体成分深度分析报告", description.getText().toString());
        // Whatever the starting visibility, the first tap on the name area must flip it and the
        // second must restore it.
        boolean shown = description.isShown();
        tap(row.findViewById(R.id.indexNameFly));
        assertEquals(!shown, description.isShown());
        tap(row.findViewById(R.id.indexNameFly));
        assertEquals(shown, description.isShown());
    }
}
