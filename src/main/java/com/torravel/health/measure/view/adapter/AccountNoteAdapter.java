/*
 * Lists orders, each shown as one expandable card. setAllDataModel stores the list and sorts it
 * into unpaid and paid lists; getItemCount and onBindViewHolder read the stored list, and each
 * holder fills its card from one AccountNoteDataModel. Which orders are expanded is kept in
 * extendedData by order id, apart from the holders, so the state follows the order when
 * RecyclerView moves a holder to another position. Cancelling goes through
 * AccountNotePresenterImpl and removes the order from the list at once, while paying again opens
 * CommitOrderActivity.
 */
package com.torravel.health.measure.view.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torravel.health.R;
import com.torravel.health.base.view.adapter.SimpleAdapter;
import com.torravel.health.measure.model.AccountNoteDataModel;
import com.torravel.health.measure.model.IndexDataModel;
import com.torravel.health.measure.presentation.impl.AccountNotePresenterImpl;
import com.torravel.health.measure.view.activity.CommitOrderActivity;
import com.torravel.health.other.widget.dialog.BaseDialog;
import com.torravel.health.other.widget.dialog.MessageDialog;
import com.torravel.health.other.widget.recyclerview.layoutmanager.ExtendLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class AccountNoteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<AccountNoteDataModel> allDataModel;
    List<AccountNoteDataModel> notPayDataModel;
    List<AccountNoteDataModel> alreadyPayDataModel;
    Context context;
    /**
     * Maps an order id to its expanded flag. Ids that were never toggled read as false, so every
     * card starts collapsed.
     */
    SparseBooleanArray extendedData = new SparseBooleanArray();

    AccountNotePresenterImpl presenter;

    public AccountNoteAdapter(Context context, AccountNotePresenterImpl presenter) {
        this.context = context;
        this.presenter = presenter;
    }

    @Override
    public int getItemCount() {
        // Before setAllDataModel runs, the list is null and nothing is shown.
        return allDataModel == null ? 0 : allDataModel.size();
    }


    public class AlreadyPayItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.accountTitleRly)
        ViewGroup accountTitleRly;
        @BindView(R.id.accountNameTv)
        TextView accountNameTv;
        @BindView(R.id.timeTv)
        TextView timeTv;
        @BindView(R.id.onlyMoneyTv)
        TextView onlyMoneyTv;
        @BindView(R.id.moneyTv)
        TextView moneyTv;
        @BindView(R.id.payStatusTv)
        TextView payStatusTv;
        @BindView(R.id.discountTv)
        TextView discountTv;
        @BindView(R.id.extendIv)
        ImageView extendIv;
        @BindView(R.id.accountItemRly)
        ViewGroup accountItemRly;
        @BindView(R.id.childRecycleView)
        RecyclerView childRecycleView;
        @BindView(R.id.deleteOrderTv)
        TextView deleteOrderTv;
        @BindView(R.id.payAgainTv)
        TextView payAgainTv;
        @BindView(R.id.btnLly)
        ViewGroup btnLly;
        @BindView(R.id.moneyDiscountRly)
        ViewGroup moneyDiscountRly;
        @BindView(R.id.bottomLy)
        LinearLayout bottomLy;

        /**
         * Set on every bind and read by the click handlers, so a click acts on the order this
         * holder currently shows.
         */
        AccountNoteDataModel accountNoteDataModel;

        public AlreadyPayItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.accountTitleRly)
        public void onClickTitle() {
            // The visibility of accountItemRly is the toggle state. The new flag is stored under
            // the order id so a later rebind restores it.
            if (hasExtend()) {
                shrink();
                extendedData.put(accountNoteDataModel.id, false);
            } else {
                extend();
                extendedData.put(accountNoteDataModel.id, true);
            }
        }

        @OnClick(R.id.deleteOrderTv)
        public void onClickDeleteOrderTv() {
            new MessageDialog.Builder()
                    .setMessage("您确定要取消订单么？")
                    .setContext(context)
                    .setDialogButtonClickListener(new BaseDialog.DefaultDialogButtonClickListener() {
                        @Override
                        public void onConfirmClick() {
                            // The order leaves the list as soon as the cancel request is made,
                            // without waiting for its outcome, and the whole list is then redrawn.
                            presenter.cancelOrder(accountNoteDataModel.orderCode);
                            allDataModel.remove(accountNoteDataModel);
                            notifyDataSetChanged();
                        }
                    })
                    .build().show();
        }

        @OnClick(R.id.payAgainTv)
        public void onClickPayAgainTv() {
            context.startActivity(CommitOrderActivity.getCallPayAgainIntent(context, accountNoteDataModel));
        }


        private void extend() {
            accountItemRly.setVisibility(View.VISIBLE);
            extendIv.setImageResource(R.drawable.measure_report_extend_normal);
        }


        private boolean hasExtend() {
            return accountItemRly.getVisibility() == View.VISIBLE;
        }

        private void shrink() {
            accountItemRly.setVisibility(View.GONE);
            extendIv.setImageResource(R.drawable.measure_report_shrink_normal);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AccountNoteDataModel accountNoteDataModel = allDataModel.get(position);
        AlreadyPayItemViewHolder modelViewHolder = (AlreadyPayItemViewHolder) holder;
        // Paid orders hide the button row and the bottom spacer, and unpaid ones show them. The
        // status branch below may hide the spacer again.
        modelViewHolder.btnLly.setVisibility(accountNoteDataModel.isPay() ? View.GONE : View.VISIBLE);//再付按钮
        modelViewHolder.bottomLy.setVisibility(accountNoteDataModel.isPay() ? View.GONE : View.VISIBLE);//底部间距线

        modelViewHolder.accountNoteDataModel = accountNoteDataModel;
        modelViewHolder.accountNameTv.setText(accountNoteDataModel.orderDescription);
        modelViewHolder.timeTv.setText(accountNoteDataModel.payTime);

        if (accountNoteDataModel.orderStatus == 0) {//未完成
            modelViewHolder.payStatusTv.setText("未完成");
            modelViewHolder.payStatusTv.setVisibility(View.VISIBLE);
            modelViewHolder.payStatusTv.setTextColor(context.getResources().getColor(R.color.color_red_f42b2b));
        } else if (accountNoteDataModel.orderStatus == 1) {
            modelViewHolder.payStatusTv.setVisibility(View.GONE);
            modelViewHolder.bottomLy.setVisibility(View.GONE);//底部间距线
        } else {
            modelViewHolder.payStatusTv.setVisibility(View.GONE);
        }
        // When the discount view exists, the card shows payPrice and orderDiscount in the two-line
        // block. Otherwise it shows orderMoney alone in the single text view.
        if (modelViewHolder.discountTv != null) {
            modelViewHolder.onlyMoneyTv.setVisibility(View.GONE);
            modelViewHolder.moneyDiscountRly.setVisibility(View.VISIBLE);
            modelViewHolder.moneyTv.setText("¥" + accountNoteDataModel.payPrice);
            modelViewHolder.discountTv.setText("优惠   ¥" + accountNoteDataModel.orderDiscount);
        } else {
            modelViewHolder.onlyMoneyTv.setVisibility(View.VISIBLE);
            modelViewHolder.moneyDiscountRly.setVisibility(View.GONE);
            modelViewHolder.onlyMoneyTv.setText("¥" + accountNoteDataModel.orderMoney);
        }


        // A new layout manager and a new ShopItemAdapter are made on each bind, so the child list
        // never keeps items from the order this holder showed before.
        modelViewHolder.childRecycleView.setLayoutManager(new ExtendLinearLayoutManager(context));
        SimpleAdapter<IndexDataModel, ShopItemAdapter.ShopItemViewHolder> shopItemAdapter = new ShopItemAdapter(1);
        modelViewHolder.childRecycleView.setAdapter(shopItemAdapter);

        // The stored flag is applied again on every bind because a recycled holder keeps whatever
        // visibility its previous order left. The item list is filled in both branches, so
        // expanding later shows it without a rebind.
        if (extendedData.get(modelViewHolder.accountNoteDataModel.id)) {
            modelViewHolder.extend();
            shopItemAdapter.setModels(accountNoteDataModel.indexDataModelList);
        } else {
            modelViewHolder.shrink();
            shopItemAdapter.setModels(accountNoteDataModel.indexDataModelList);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only this one layout is ever inflated, which is why onBindViewHolder can cast every
        // holder to AlreadyPayItemViewHolder.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.account_already_pay_item, parent, false);
        return new AlreadyPayItemViewHolder(v);
    }

    /**
     * The list is kept by reference, so removals in the cancel handler also change the caller's
     * list. Status 0 goes to the unpaid list and any other status to the paid list; for statuses
     * 0, 1 and 2 that gives one unpaid order and two paid ones.
     */
    public void setAllDataModel(List<AccountNoteDataModel> allDataModel) {
        this.allDataModel = allDataModel;
        notPayDataModel = new ArrayList<AccountNoteDataModel>();
        alreadyPayDataModel = new ArrayList<AccountNoteDataModel>();
        for (AccountNoteDataModel model : allDataModel) {
            if (model.orderStatus == 0) {//0 为未支付
                notPayDataModel.add(model);
            } else {
                alreadyPayDataModel.add(model);
            }
        }
        notifyDataSetChanged();
    }

}
