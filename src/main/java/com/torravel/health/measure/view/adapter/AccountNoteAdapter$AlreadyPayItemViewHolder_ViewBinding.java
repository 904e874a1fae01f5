/*
 * Wires an AlreadyPayItemViewHolder to its item view. Each field is looked up by id under the
 * given root and cast to its declared type. The title row, the delete button and the pay-again
 * button get click listeners that call the holder's onClickTitle, onClickDeleteOrderTv and
 * onClickPayAgainTv. unbind reverses all of this by nulling the fields and detaching the
 * listeners, and it may run only once.
 */
package com.torravel.health.measure.view.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torravel.health.R;

public class AccountNoteAdapter$AlreadyPayItemViewHolder_ViewBinding implements Unbinder {
    private AccountNoteAdapter.AlreadyPayItemViewHolder target;

    /**
     * The three clickable views are kept here because unbind still needs to detach their listeners
     * after the target's fields have been cleared.
     */
    private View accountTitleRlyView;
    private View deleteOrderTvView;
    private View payAgainTvView;

    public AccountNoteAdapter$AlreadyPayItemViewHolder_ViewBinding(final AccountNoteAdapter.AlreadyPayItemViewHolder target, View source) {
        this.target = target;

        View view;
        // A view missing from the layout throws IllegalStateException, with the description text
        // in its message, so layout ids and field names must stay in step. The lookup is kept
        // apart from the cast so the same view can be both assigned to its field and given a
        // listener.
        view = Utils.findRequiredView(source, R.id.accountTitleRly, "field 'accountTitleRly' and method 'onClickTitle'");
        target.accountTitleRly = Utils.castView(view, R.id.accountTitleRly, "field 'accountTitleRly'", ViewGroup.class);
        accountTitleRlyView = view;
        // DebouncingOnClickListener drops a repeat click that arrives before the main thread has
        // moved on, so a fast double tap does not toggle the card twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickTitle();
            }
        });
        target.accountNameTv = Utils.findRequiredViewAsType(source, R.id.accountNameTv, "field 'accountNameTv'", TextView.class);
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
        target.payStatusTv = Utils.findRequiredViewAsType(source, R.id.payStatusTv, "field 'payStatusTv'", TextView.class);
        target.onlyMoneyTv = Utils.findRequiredViewAsType(source, R.id.onlyMoneyTv, "field 'onlyMoneyTv'", TextView.class);
        target.moneyDiscountRly = Utils.findRequiredViewAsType(source, R.id.moneyDiscountRly, "field 'moneyDiscountRly'", ViewGroup.class);
        target.moneyTv = Utils.findRequiredViewAsType(source, R.id.moneyTv, "field 'moneyTv'", TextView.class);
        target.discountTv = Utils.findRequiredViewAsType(source, R.id.discountTv, "field 'discountTv'", TextView.class);
        target.extendIv = Utils.findRequiredViewAsType(source, R.id.extendIv, "field 'extendIv'", ImageView.class);
        target.accountItemRly = Utils.findRequiredViewAsType(source, R.id.accountItemRly, "field 'accountItemRly'", ViewGroup.class);
        target.childRecycleView = Utils.findRequiredViewAsType(source, R.id.childRecycleView, "field 'childRecycleView'", RecyclerView.class);
        target.btnLly = Utils.findRequiredViewAsType(source, R.id.btnLly, "field 'btnLly'", ViewGroup.class);
        view = Utils.findRequiredView(source, R.id.deleteOrderTv, "field 'deleteOrderTv' and method 'onClickDeleteOrderTv'");
        target.deleteOrderTv = Utils.castView(view, R.id.deleteOrderTv, "field 'deleteOrderTv'", TextView.class);
        deleteOrderTvView = view;
        // Same debounced wiring; without it, a double tap could run the cancel handler twice and
        // open two confirmation dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickDeleteOrderTv();
            }
        });
        view = Utils.findRequiredView(source, R.id.payAgainTv, "field 'payAgainTv' and method 'onClickPayAgainTv'");
        target.payAgainTv = Utils.castView(view, R.id.payAgainTv, "field 'payAgainTv'", TextView.class);
        payAgainTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickPayAgainTv();
            }
        });
        target.bottomLy = Utils.findRequiredViewAsType(source, R.id.bottomLy, "field 'bottomLy'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        AccountNoteAdapter.AlreadyPayItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.accountTitleRly = null;
        target.accountNameTv = null;
        target.timeTv = null;
        target.payStatusTv = null;
        target.onlyMoneyTv = null;
        target.moneyDiscountRly = null;
        target.moneyTv = null;
        target.discountTv = null;
        target.extendIv = null;
        target.accountItemRly = null;
        target.childRecycleView = null;
        target.btnLly = null;
        target.deleteOrderTv = null;
        target.payAgainTv = null;
        target.bottomLy = null;

        // Removing the listeners means the views no longer hold the anonymous listeners, each of
        // which references the holder.
        accountTitleRlyView.setOnClickListener(null);
        accountTitleRlyView = null;
        deleteOrderTvView.setOnClickListener(null);
        deleteOrderTvView = null;
        payAgainTvView.setOnClickListener(null);
        payAgainTvView = null;
    }
}
