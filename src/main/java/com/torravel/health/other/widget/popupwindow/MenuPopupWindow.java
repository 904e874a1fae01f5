/*
 * Shows a list of text menu items in a popup, laid out as a row or a column inside a RecyclerView.
 * The Builder gathers the context, the item strings, the orientation and a click listener. build()
 * then creates the window, fills the adapter through initMenu and hands the listener to the
 * adapter. initMenu can only run after the constructor has created the adapter. The orientation
 * given at construction sets the layout manager, the divider direction and the sizing of every
 * item view, and tapping an item closes the popup.
 */
package com.torravel.health.other.widget.popupwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torravel.health.R;
import com.torravel.health.base.view.adapter.SimpleAdapter;
import com.torravel.health.base.view.behavior.OnItemClickListener;
import com.torravel.health.other.ui.UIUtils;
import com.torravel.health.other.widget.recyclerview.divider.LinearDivider;
import com.torravel.health.other.widget.recyclerview.layoutmanager.ExtendLinearLayoutManager;

import java.util.Arrays;

public class MenuPopupWindow extends PopupWindow {
    /**
     * These pixel sizes are computed once, when the class loads, from UIUtils.dpToPx. The minimum
     * widths apply per item: the first in a row, the second in a column.
     */
    public static final int ITEM_MIN_WIDTH = UIUtils.dpToPx(50);
    public static final int ITEM_MIN_WIDTH_VERITICAL = UIUtils.dpToPx(150);
    public static final int ITEM_HEIGHT = UIUtils.dpToPx(30);
    RecyclerView recyclerView;
    MenuAdapter menuAdapter;
    String[] menus;
    /**
     * Each view holder reads this when it is created, so it must be set before the adapter builds
     * any item view, as the constructor does.
     */
    int orientation;

    public static class Builder {
        Context context;
        String[] menus;
        /**
         * Items are laid out in a row unless orientation() is called.
         */
        int orientation = LinearLayoutManager.HORIZONTAL;
        OnItemClickListener onItemClickListener;

        public Builder context(Context context) {
            this.context = context;
            return this;
        }

        public Builder orientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        public Builder menus(String[] menus) {
            this.menus = menus;
            return this;
        }

        public Builder onItemClickListener(OnItemClickListener<String> onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
            return this;
        }

        /**
         * menus must be set before build(), because initMenu passes the array to Arrays.asList,
         * which throws a NullPointerException on a null array.
         */
        public MenuPopupWindow build() {
            MenuPopupWindow menuPopupWindow = new MenuPopupWindow(context, orientation);
            menuPopupWindow.initMenu(menus);
            menuPopupWindow.menuAdapter.setOnItemClickListener(onItemClickListener);
            return menuPopupWindow;
        }
    }

    public MenuPopupWindow(Context context) {
        this(context, LinearLayoutManager.HORIZONTAL);
    }

    public MenuPopupWindow(Context context, int orientation) {
        // Width and height follow the RecyclerView's measured size.
        super(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        this.orientation = orientation;

        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new ExtendLinearLayoutManager(context, orientation));
        menuAdapter = new MenuAdapter();
        recyclerView.setAdapter(menuAdapter);
        recyclerView.addItemDecoration(new LinearDivider.Builder().setOffset(UIUtils.dpToPx(1)).
                setOrientation(orientation)
                .setColor(context.getResources().getColor(R.color.list_divider_color))
                .build());
        setContentView(recyclerView);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(UIUtils.dpToPx(5));
        gradientDrawable.setColor(Color.WHITE);
        gradientDrawable.setStroke(UIUtils.dpToPx(1), context.getResources().getColor(R.color.list_divider_color));
        setBackgroundDrawable(gradientDrawable);
        // The popup is focusable so it receives key events, including the back key that closes it.
        setFocusable(true);
    }

    public void initMenu(String[] menus) {
        this.menus = menus;
        // The adapter receives a fixed-size list view over the given array.
        menuAdapter.setModels(Arrays.asList(menus));
    }

    class MenuAdapter extends SimpleAdapter<String, MenuAdapter.StringViewHolder> {
        @Override
        public void onClick(View v) {
            super.onClick(v);
            dismiss();
        }

        @Override
        protected int getResId() {
            return 0;
        }

        @Override
        protected StringViewHolder buildHolder(View itemView) {
            return new StringViewHolder(itemView);
        }

        @Override
        protected void init(StringViewHolder holder, String s) {
            holder.button.setText(s);
        }

        @Override
        public StringViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each item is a bare TextView styled in StringViewHolder.
            return buildHolder(new TextView(parent.getContext()));
        }

        class StringViewHolder extends SimpleViewHolder {
            TextView button;

            public StringViewHolder(View itemView) {
                super(itemView);
                button = (TextView) itemView;
                button.setTextColor(Color.BLACK);
                button.setMinimumHeight(ITEM_HEIGHT);
                // Row items get the smaller minimum width with centred text. Column items get the
                // wider minimum and keep the TextView's default gravity.
                if (orientation == LinearLayoutManager.HORIZONTAL) {
                    button.setMinimumWidth(ITEM_MIN_WIDTH);
                    button.setGravity(Gravity.CENTER);
                } else {
                    button.setMinimumWidth(ITEM_MIN_WIDTH_VERITICAL);
                }

                // The size is in scaled pixels, the default unit for this TextView call.
                button.setTextSize(16);
            }
        }

    }
}
