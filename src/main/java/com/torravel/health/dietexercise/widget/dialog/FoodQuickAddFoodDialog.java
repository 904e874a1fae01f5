/*
 * Builds an in-code form for one quick-add food item: two single-line text fields for the name and
 * the kcal, with a red delete row below them. The Builder creates the dialog, sets its two button
 * texts, its title and its listener, shows or hides the delete row, and pre-fills both fields when
 * a FoodModel is given. When the second button is pressed, the click handler trims and checks both
 * fields, parses the kcal, hands the name and the value to the listener and dismisses. A failed
 * check shows a toast and leaves the dialog open. The delete row calls the listener's onDelete and
 * then dismisses.
 */
package com.torravel.health.dietexercise.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torravel.health.dietexercise.model.FoodModel;
import com.torravel.health.domain.other.string.StringUtils;
import com.torravel.health.other.toast.ToastMaker;
import com.torravel.health.other.ui.UIUtils;
import com.torravel.health.other.widget.dialog.BaseCustomDialog;

/**
 * Enters or edits a quick-add item: its name and its kcal. Confirm hands both to the listener once
 * both are filled in; the optional delete row asks the listener to delete the item.
 */
public class FoodQuickAddFoodDialog extends BaseCustomDialog {

    private EditText nameEt;
    private EditText kcalEt;
    private TextView deleteTv;
    /**
     * Set by the Builder and may be null, in which case confirm and delete only dismiss the
     * dialog.
     */
    FoodQuickAddListener foodQuickAddListener;

    public FoodQuickAddFoodDialog(Context context) {
        super(context);
        dialogButtonClickListener = new DialogButtonClickListener() {
            @Override
            public void onClick(int which) {
                // Index 1 is the second of the two button texts set in build. Any other index
                // skips the checks and only dismisses.
                if (which == 1) {
                    // Trimming means a field holding only spaces counts as empty, so input of "
                    // " fails the check below.
                    String name = nameEt.getText().toString().trim();
                    String kcal = kcalEt.getText().toString().trim();
                    if (StringUtils.isEmpty(name) || StringUtils.isEmpty(kcal)) {
                        ToastMaker.show(getContext(), "请填写名称和热量");
                        return;
                    }
                    int kcalValue;
                    try {
                        // The number input type keeps out letters but not overflow. For example,
                        // "3000000000" is above Integer.MAX_VALUE (2147483647), so parseInt throws
                        // and the catch shows a toast.
                        kcalValue = Integer.parseInt(kcal);
                    } catch (NumberFormatException e) {
                        ToastMaker.show(getContext(), "热量数值无效");
                        // Returning here, like the empty check above, skips the dismiss at the
                        // end, so the user can correct the input in place.
                        return;
                    }
                    if (foodQuickAddListener != null) {
                        foodQuickAddListener.onClickSureBtn(name, kcalValue);
                    }
                }
                FoodQuickAddFoodDialog.this.dismiss();
            }
        };
    }

    @Override
    protected void initContentView(FrameLayout contentView) {
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        // 15 dp converted to pixels. It is used as the padding on all four sides and as the gap
        // above the delete row.
        int marge = UIUtils.dpToPx(15);
        layout.setPadding(marge, marge, marge, marge);
        nameEt = field("名称", InputType.TYPE_CLASS_TEXT);
        kcalEt = field("热量(kcal)", InputType.TYPE_CLASS_NUMBER);
        layout.addView(nameEt);
        layout.addView(kcalEt);
        deleteTv = new TextView(getContext());
        deleteTv.setText("删除");
        deleteTv.setTextColor(Color.RED);
        deleteTv.setPadding(0, marge, 0, 0);
        deleteTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (foodQuickAddListener != null) {
                    foodQuickAddListener.onDelete();
                }
                // Dismisses whether or not a listener is set.
                dismiss();
            }
        });
        layout.addView(deleteTv);
        contentView.addView(layout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Each field gets the given hint and input type and stays on one line. It fills the width, has
     * rounded 5 dp corners and a 1 dp gray border, and keeps a 10 dp bottom margin.
     */
    private EditText field(String hint, int inputType) {
        EditText editText = new EditText(getContext());
        editText.setHint(hint);
        editText.setInputType(inputType);
        editText.setSingleLine(true);
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(UIUtils.dpToPx(5));
        bg.setStroke(UIUtils.dpToPx(1), Color.GRAY);
        editText.setBackground(bg);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.bottomMargin = UIUtils.dpToPx(10);
        editText.setLayoutParams(params);
        return editText;
    }

    public interface FoodQuickAddListener {
        void onClickSureBtn(String name, int kcal);

        void onDelete();
    }

    public static class Builder extends BaseBuilder<FoodQuickAddFoodDialog> {
        /**
         * Defaults to false, which sets the delete row to GONE so it takes no space.
         */
        private boolean showDeleteIv;
        /**
         * Null means empty fields and the first title. Non-null selects the second title and
         * pre-fills the name and recordCal.
         */
        private FoodModel foodModel;
        private FoodQuickAddListener foodQuickAddListener;

        public Builder showDeleteIv(boolean showDeleteIv) {
            this.showDeleteIv = showDeleteIv;
            return this;
        }

        public Builder foodModel(FoodModel foodModel) {
            this.foodModel = foodModel;
            return this;
        }

        public Builder foodQuickAddListener(FoodQuickAddListener foodQuickAddListener) {
            this.foodQuickAddListener = foodQuickAddListener;
            return this;
        }

        @Override
        public FoodQuickAddFoodDialog build() {
            FoodQuickAddFoodDialog dialog = new FoodQuickAddFoodDialog(context);
            dialog.setButtonTexts(new String[]{"取消", "确定"});
            dialog.setTitle(foodModel == null ? "添加" : "修改");
            dialog.foodQuickAddListener = foodQuickAddListener;
            dialog.deleteTv.setVisibility(showDeleteIv ? View.VISIBLE : View.GONE);
            if (foodModel != null) {
                dialog.nameEt.setText(foodModel.name);
                dialog.kcalEt.setText(String.valueOf(foodModel.recordCal));
            }
            // With autoDismiss false, the click handler above calls dismiss itself on every path
            // except the failed checks.
            dialog.autoDismiss = false;
            return dialog;
        }
    }
}
