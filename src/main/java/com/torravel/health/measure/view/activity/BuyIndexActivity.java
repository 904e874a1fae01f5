/*
 * Lets the user pick paid body-fat-scale indicators and a price option for each, shows the running
 * count, discount and total, and sends the selection to the order commit screen. The scale name
 * and type come in the launch intent; initData asks the presenter for the list only when both are
 * present, and the presenter answers through rendRecycleView. Each selection or price change from
 * the adapter goes through setBottomChoseView, which recomputes discount and totalMoney through
 * calMoney; the cart dialog and the commit screen both reuse those two fields. A payment result
 * returns through onNewIntent, which resets the bottom bar and reloads by order code and pay type.
 */
package com.torravel.health.measure.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torravel.health.R;
import com.torravel.health.base.view.activity.BaseActivity;
import com.torravel.health.domain.measure.IndexDiscountMethod;
import com.torravel.health.measure.model.BuyIndexDataModel;
import com.torravel.health.measure.model.IndexDataModel;
import com.torravel.health.measure.presentation.impl.BuyIndexPresenterImpl;
import com.torravel.health.measure.view.ShoppingCartDialog;
import com.torravel.health.measure.view.adapter.BuyIndexAdapter;
import com.torravel.health.measure.view.behavior.IBuyIndexView;
import com.torravel.health.other.ui.UIUtils;
import com.torravel.health.other.widget.badgeview.BadgeView;
import com.torravel.health.other.widget.custombtntextview.SolidBgBtnTextView;
import com.torravel.health.other.widget.dialog.BaseDialog;
import com.torravel.health.other.widget.dialog.MessageDialog;

import java.util.List;

/**
 * 功能描述：购买体脂秤 指标页面
 */
public class BuyIndexActivity extends BaseActivity implements IBuyIndexView, BuyIndexAdapter.ChooseItemListener {
    BuyIndexPresenterImpl presenter = new BuyIndexPresenterImpl();

    @BindView(R.id.topTextView)
    SolidBgBtnTextView topTextView;
    @BindView(R.id.indexRecycleView)
    RecyclerView indexRecycleView;
    @BindView(R.id.discountTv)
    TextView discountTv;
    @BindView(R.id.moneyTextView)
    TextView moneyTextView;
    @BindView(R.id.shoppingCartImage)
    ImageView shoppingCartImage;
    @BindView(R.id.chooseTv)
    TextView chooseTv;
    @BindView(R.id.emptyShoppingCart)
    LinearLayout emptyShoppingCart;
    @BindView(R.id.shoppingCartRly)
    RelativeLayout shoppingCartRly;

    BuyIndexAdapter buyIndexAdapter;
    /**
     * Only calMoney writes these two fields, and the cart dialog and the commit screen read them,
     * so they hold the values from the last non-empty selection change.
     */
    float discount;
    float totalMoney;

    /**
     * Keys for the normal launch intent; the value stored under KEY_MAC_NAME ends up in scaleName.
     */
    private static final String KEY_MAC_NAME = "key_mac_name";
    private static final String KEY_INTERNAL_TYPE = "key_internal_type";

    //支付回调时用到
    private static final String KEY_ORDER_CODE = "key_order_code";
    private static final String KEY_PAY_TYPE = "key_pay_type";

    private String scaleName;//体脂秤型号
    private String internalType;//体脂秤类型
    private String orderCode;
    private String payType;

    //角标
    BadgeView badgeView;

    /**
     * Keeps the latest data model delivered by the presenter.
     */
    BuyIndexDataModel buyIndexDataModel;


    public static Intent getCallIntent(Context context, String scaleName, String internalType) {
        Intent intent = new Intent(context, BuyIndexActivity.class);
        intent.putExtra(KEY_MAC_NAME, scaleName);
        intent.putExtra(KEY_INTERNAL_TYPE, internalType);
        return intent;
    }

    /**
     * CLEAR_TOP plus SINGLE_TOP delivers this intent to an existing instance through onNewIntent
     * and drops the screens above it, instead of starting another instance.
     */
    public static Intent getCallPayBackIntent(Context context, String orderCode, String payType) {
        Intent intent = new Intent(context, BuyIndexActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(KEY_ORDER_CODE, orderCode);
        intent.putExtra(KEY_PAY_TYPE, payType);
        return intent;
    }

    @Override
    protected void initData() {
        getTitleBar().setCaptionText(getResources().getString(R.string.buy_index_title))
                .setRightText("账单")
                .setRightClickAction(new Runnable() {
                    @Override
                    public void run() {
                        //跳转到账单页面
                        startActivity(AccountNoteActivity.getCallIntent(getCtx()));

                    }
                });
        topTextView.setSolidColorTextColor(getResources().getColor(R.color.white), Color.BLACK, UIUtils.dpToPx(20));
        indexRecycleView.setLayoutManager(new LinearLayoutManager(this));
        buyIndexAdapter = new BuyIndexAdapter();
        buyIndexAdapter.setChooseItemListener(this);
        indexRecycleView.setAdapter(buyIndexAdapter);

        // One badge serves the whole life of the activity; setBottomChoseView retargets it and
        // updates its count.
        badgeView = new BadgeView(this);
        presenter.setView(this);

        scaleName = getIntent().getStringExtra(KEY_MAC_NAME);
        internalType = getIntent().getStringExtra(KEY_INTERNAL_TYPE);
        // Starts with the empty-cart bar, because nothing has been chosen yet.
        setBottomView(false);
        // If either extra is missing, no data request is made.
        if (scaleName != null && internalType != null) {
            presenter.initData(scaleName, internalType);
        }
    }

    @Override
    protected void initThemeColor() {
        getTitleBar().initThemeColor(getThemeColor());

        // The drawable is mutated before setColor, so the colour change stays with this view's
        // background and does not alter the shared resource state.
        GradientDrawable gradientDrawable = (GradientDrawable) shoppingCartImage.getBackground();
        gradientDrawable.mutate();
        gradientDrawable.setColor(getThemeColor());
        shoppingCartImage.setBackground(gradientDrawable);
        chooseTv.setBackgroundColor(getThemeColor());
        // This line needs buyIndexAdapter, which initData creates.
        buyIndexAdapter.setThemeColor(getThemeColor());
    }


    @Override
    protected int getResId() {
        return R.layout.buy_index_activity;
    }

    @Override
    public void showLoading() {
        getTitleBar().showProgress();
    }

    @Override
    public void hideLoading() {
        getTitleBar().hideProgress();
    }

    @Override
    public void showRetry() {

    }

    @Override
    public void hideRetry() {

    }

    /**
     * Only stops the title-bar progress; the message itself is not shown.
     */
    @Override
    public void showError(String message) {
        getTitleBar().hideProgress();
    }

    private void setBottomChoseView() {
        // With at least one choice, the badge, amounts and cart bar are refreshed. With none, only
        // the empty bar shows, and the previous discount and totalMoney stay in their fields.
        List<IndexDataModel> choseDatas = buyIndexAdapter.getChooseDatas();
        if (choseDatas.size() > 0) {
            //设置购物车数量
            badgeView.setTargetView(shoppingCartImage);
            badgeView.setBadgeGravity(Gravity.END | Gravity.TOP);
            badgeView.setBadgeMargin(0, 0, 0, 0);
            badgeView.setBadgeCount(choseDatas.size());
            //计算
            calMoney(choseDatas);
            // For a discount of 3 and a total of 27, the texts read "优惠 ¥3.0" and "¥27.0", without
            // the extra spaces the cart dialog uses.
            discountTv.setText("优惠" + " ¥" + discount);
            moneyTextView.setText("¥" + totalMoney);

            emptyShoppingCart.setVisibility(View.GONE);
            shoppingCartRly.setVisibility(View.VISIBLE);
        } else {
            emptyShoppingCart.setVisibility(View.VISIBLE);
            shoppingCartRly.setVisibility(View.GONE);
        }
    }

    /**
     * Only toggles the two bottom layouts; the badge and the amounts are left unchanged.
     */
    private void setBottomView(boolean isChooseView) {
        if (isChooseView) {
            emptyShoppingCart.setVisibility(View.GONE);
            shoppingCartRly.setVisibility(View.VISIBLE);
        } else {
            emptyShoppingCart.setVisibility(View.VISIBLE);
            shoppingCartRly.setVisibility(View.GONE);
        }
    }


    /**
     * Adds up each chosen indicator's price at its chosen price index, then gets the discount and
     * the payable amount from IndexDiscountMethod using the item count and that sum. For prices 10
     * and 20, the sum is 30, and both calls receive a count of 2 and 30.
     */
    public void calMoney(List<IndexDataModel> indexDataModelList) {
        totalMoney = 0;
        for (IndexDataModel indexDataModel : indexDataModelList) {
            // chosePriceType is used as an index into prices, so it must fall within that array's
            // range.
            float price = indexDataModel.prices[indexDataModel.chosePriceType];
            totalMoney += price;
        }
        // The discount has to be computed before totalMoney is overwritten, because both calls
        // need the sum before any discount.
        discount = IndexDiscountMethod.getDiscountMoney(indexDataModelList.size(), totalMoney);
        totalMoney = IndexDiscountMethod.getMoneyAfterDiscount(indexDataModelList.size(), totalMoney);
    }

    /**
     * Both adapter callbacks simply redraw the bottom bar from the adapter's current choices;
     * chosePos and the model passed in are not used.
     */
    @Override
    public void changeChoseItemPriceType(int chosePos, IndexDataModel choosedDataModel) {
        setBottomChoseView();
    }

    @Override
    public void onItemChooseChange(IndexDataModel model) {
        setBottomChoseView();
    }

    /**
     * Once the presenter reports the user's own bought indicators, the list is requested again
     * with the same scale name and type.
     */
    @Override
    public void getMyOwnBuyIndicatorSuccess() {
        //获取数据
        presenter.initData(scaleName, internalType);
    }

    @Override
    public void rendRecycleView(BuyIndexDataModel buyIndexDataModel) {
        this.buyIndexDataModel = buyIndexDataModel;
        topTextView.setText(buyIndexDataModel.topNotice);
        buyIndexAdapter.setIndexDataModelList(buyIndexDataModel);
        // A pending unpaid order brings up the prompt every time data is rendered.
        if (buyIndexDataModel.isExistNotPayOrder) {
            rendExistNotPayOrder();
        }
    }

    public void rendExistNotPayOrder() {
        MessageDialog dialog = new MessageDialog.Builder()
                .setMessage("您还有未支付的订单,是否继续支付?")
                .setContext(this)
                .setButtonTexts(new String[]{"否", "是"})
                .setDialogButtonClickListener(new BaseDialog.DefaultDialogButtonClickListener() {
                    // Only the confirm action is overridden, and it opens the bills page.
                    @Override
                    public void onConfirmClick() {
                        //去账单页面
                        startActivity(AccountNoteActivity.getCallIntent(getCtx()));
                    }
                })
                .build();
        dialog.show();
    }

    @OnClick(R.id.shoppingCartRly)
    public void onClickShoppingCart() {
        // The dialog receives the adapter's chosen list and the last computed totals. Its delete
        // callback clears the adapter's choices and resets the bottom bar.
        ShoppingCartDialog shoppingCartDialog = new ShoppingCartDialog.Builder()
                .setThemeColor(getThemeColor())
                .setIndexDataModelList(buyIndexAdapter.getChooseDatas())
                .setMoney(totalMoney)
                .setDiscount(discount)
                .shoppingCartListener(new ShoppingCartDialog.ShoppingCartListener() {
                    @Override
                    public void onClickDelete() {
                        buyIndexAdapter.clearChoose();
                        setBottomView(false);
                    }
                })
                .setContext(this)
                .build();
        shoppingCartDialog.show();
    }

    @OnClick(R.id.chooseTv)
    public void onClickChooseTv() {
        List<IndexDataModel> choseIndexList = buyIndexAdapter.getChooseDatas();
        // Any choice whose chosePriceType is not 0 counts here; the confirm message describes such
        // a choice as permanent use.
        boolean isExistYongjiuUse = false;
        for (int i = 0; i < choseIndexList.size(); i++) {
            if (choseIndexList.get(i).chosePriceType != 0) {
                isExistYongjiuUse = true;
                break;
            }
        }
        // The extra confirmation appears only when the presenter reports a CS20M scale and such a
        // choice exists; in every other case the commit screen opens right away.
        if (presenter.isCS20M(scaleName, internalType) && isExistYongjiuUse) {
            MessageDialog dialog = new MessageDialog.Builder()
                    .setMessage("您购买的指标含有永久使用" + "," + "您确定购买吗?")
                    .setDialogButtonClickListener(new BaseDialog.DefaultDialogButtonClickListener() {
                        // The chosen list is read again at confirm time, together with the current
                        // discount and totalMoney.
                        @Override
                        public void onConfirmClick() {
                            //去提交页面
                            getCtx().startActivity(CommitOrderActivity.getCallIntent(getCtx(), buyIndexAdapter.getChooseDatas(), discount, totalMoney));

                        }
                    })
                    .setContext(getCtx())
                    .build();
            dialog.show();
        } else {
            //去提交页面
            getCtx().startActivity(CommitOrderActivity.getCallIntent(getCtx(), buyIndexAdapter.getChooseDatas(), discount, totalMoney));
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Resets the bottom bar to the empty state, while the adapter's choices and the stored
        // amounts stay as they were.
        setBottomView(false);
        MessageDialog dialog = new MessageDialog.Builder()
                .setMessage("再次测量就可以看到该指标了")
                .setContext(this)
                .setButtonTexts(new String[]{"确定"})
                .build();
        dialog.show();

        // getIntent() is not replaced here, so scaleName and internalType keep the values from the
        // first launch; only orderCode and payType take values from the new intent before the
        // reload.
        orderCode = intent.getStringExtra(KEY_ORDER_CODE);
        payType = intent.getStringExtra(KEY_PAY_TYPE);

        //重新获取数据
        presenter.reInitData(orderCode, payType);
    }
}
