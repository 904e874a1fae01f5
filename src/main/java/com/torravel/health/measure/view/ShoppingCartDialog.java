/*
 * Shows a bottom-sheet cart that lists the indicators the user picked, with a count badge, the
 * discount, the amount to pay and two actions. The Builder copies the theme colour, list,
 * discount, money and listener into the dialog. It then calls initThemeColor, setShoppingCartNum
 * and setRecycleViewData, and each of these reads views that initContentView looks up. The delete
 * button empties the shared list, refreshes the adapter, closes the dialog and tells the listener.
 * The choose button, wired through the binding class, closes the dialog and opens the order commit
 * screen with the same list and amounts.
 */
package com.torravel.health.measure.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.OnClick;

import com.torravel.health.R;
import com.torravel.health.measure.model.IndexDataModel;
import com.torravel.health.measure.view.activity.CommitOrderActivity;
import com.torravel.health.measure.view.adapter.ShopItemAdapter;
import com.torravel.health.other.widget.badgeview.BadgeView;
import com.torravel.health.other.widget.dialog.BaseBottomDialog;
import com.torravel.health.other.widget.dialog.BaseDialog;
import com.torravel.health.other.widget.recyclerview.layoutmanager.ExtendLinearLayoutManager;

import java.util.List;

public class ShoppingCartDialog extends BaseBottomDialog {

    ImageView shoppingCartIv;
    TextView deleteTv;
    RecyclerView shopRecycleView;
    TextView discountTv;
    TextView chooseTv;
    TextView moneyTv;

    int themeColor;//主题色
    List<IndexDataModel> modelList;//已选择的指标
    ShopItemAdapter shopItemAdapter;

    /**
     * The amount saved and the amount to pay, taken as given from the builder; the dialog never
     * recomputes them.
     */
    float discount;
    float money;

    BadgeView badgeView;

    /**
     * Called only after the delete button has cleared the list and closed the dialog.
     */
    ShoppingCartListener shoppingCartListener;

    public ShoppingCartDialog(Context context) {
        super(context);
    }

    @Override
    protected void initContentView(FrameLayout container) {
        ((View) container.getParent()).setBackgroundColor(Color.TRANSPARENT);
        // Passing true adds the layout to container, and the returned view is container itself,
        // which the findViewById calls then search.
        View mainView = LayoutInflater.from(getContext()).inflate(R.layout.shopping_cart_dialog, container, true);
        shoppingCartIv = mainView.findViewById(R.id.shoppingCartIv);
        deleteTv = mainView.findViewById(R.id.deleteTv);
        shopRecycleView = mainView.findViewById(R.id.shopRecycleView);
        shopRecycleView.setLayoutManager(new ExtendLinearLayoutManager(getContext()));
        discountTv = mainView.findViewById(R.id.discountTv);
        chooseTv = mainView.findViewById(R.id.chooseTv);
        moneyTv = mainView.findViewById(R.id.moneyTv);

        deleteTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // modelList is the same list object the builder received, not a copy, so clear()
                // also empties it for the caller before the adapter is given the now-empty list.
                modelList.clear();
                shopItemAdapter.setModels(modelList);
                dismiss();
                shoppingCartListener.onClickDelete();
            }
        });
    }

    public void initThemeColor(){
        // mutate() gives this view its own drawable state, so the recolouring does not spread to
        // other views that share the same background resource.
        GradientDrawable gradientDrawable = (GradientDrawable) shoppingCartIv.getBackground().mutate();
        gradientDrawable.setColor(themeColor);
        shoppingCartIv.setBackground(gradientDrawable);
        chooseTv.setBackgroundColor(themeColor);
    }

    public void setShoppingCartNum(){
        // The badge is created once and then reused, so calling this again retargets the same
        // badge instead of adding a second one.
        if (badgeView == null) {
            badgeView =  new BadgeView(getContext());
        }
        badgeView.setTargetView(shoppingCartIv);
        badgeView.setBadgeGravity(Gravity.END | Gravity.TOP);
        badgeView.setBadgeMargin(0, 0, 0, 0);
        // The count is set only when the list has items; for a null or empty list the badge keeps
        // whatever it showed before.
        if(modelList!=null&&modelList.size()!=0 ){
            badgeView.setBadgeCount(modelList.size());
        }
    }


    public void setRecycleViewData() {
        // Each call makes a new adapter that replaces any earlier one, and then hands it the
        // current list.
        shopItemAdapter = new ShopItemAdapter(0);
        shopRecycleView.setAdapter(shopItemAdapter);
        shopItemAdapter.setModels(modelList);
        // Floats print in Java's default form, so a discount of 5 and money of 12.5 show as "优惠  ¥
        // 5.0" and "¥ 12.5".
        discountTv.setText("优惠" + " " + " ¥ " + discount);
        moneyTv.setText("¥ " + money);
    }

    /**
     * Collects the values through chained setters. The context comes from the base builder and
     * must be set, because build passes it to the constructor.
     */
    public static class Builder extends BaseDialog.BaseBuilder<ShoppingCartDialog> {

        int themeColor;
        List<IndexDataModel> indexDataModelList;
        float discount;
        float money;
        ShoppingCartListener shoppingCartListener;

        public Builder setThemeColor(int themeColor) {
            this.themeColor = themeColor;
            return this;
        }

        public Builder setIndexDataModelList(List<IndexDataModel> indexDataModelList) {
            this.indexDataModelList = indexDataModelList;
            return this;
        }

        public Builder setDiscount(float discount) {
            this.discount = discount;
            return this;
        }

        public Builder setMoney(float money) {
            this.money = money;
            return this;
        }

        public Builder shoppingCartListener(ShoppingCartListener shoppingCartListener) {
            this.shoppingCartListener = shoppingCartListener;
            return this;
        }

        @Override
        public ShoppingCartDialog build() {
            // Every field is assigned before the three setup calls, because each of those calls
            // reads one of these fields.
            ShoppingCartDialog dialog = new ShoppingCartDialog(context);
            dialog.themeColor = themeColor;
            dialog.modelList = indexDataModelList;
            dialog.discount = discount;
            dialog.money = money;
            dialog.shoppingCartListener=shoppingCartListener;
            dialog.initThemeColor();
            dialog.setShoppingCartNum();
            dialog.setRecycleViewData();
            return dialog;
        }
    }

    /**
     * Dismisses the dialog first, then opens the commit screen with the stored list, discount and
     * money, none of them recalculated.
     */
    @OnClick(R.id.chooseTv)
    public void onClickChooseTv() {
        dismiss();
        getContext().startActivity(CommitOrderActivity.getCallIntent(getContext(), modelList, discount,money));
    }

    /**
     * Lets the screen that opened the dialog react when the cart has been cleared.
     */
    public interface ShoppingCartListener {
        public void onClickDelete();
    }

}
