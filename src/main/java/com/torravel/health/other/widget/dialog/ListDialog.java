/*
 * Shows a centered dialog with a vertical list of plain strings and closes it once a row is
 * tapped. The Builder takes a string array and an item listener, creates the dialog, and passes
 * both to the inner adapter. build reads the adapter right after construction, so it relies on
 * initContentView having already run while the dialog was being constructed.
 */
package com.torravel.health.other.widget.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torravel.health.R;
import com.torravel.health.base.view.adapter.SimpleAdapter;
import com.torravel.health.base.view.behavior.OnItemClickListener;
import com.torravel.health.other.ui.UIUtils;
import com.torravel.health.other.widget.recyclerview.divider.LinearDivider;
import com.torravel.health.other.widget.recyclerview.layoutmanager.ExtendLinearLayoutManager;

import java.util.Arrays;

public class ListDialog extends BaseCustomDialog {

    private StringAdapter stringAdapter;
    private String[] texts;

    public ListDialog(Context context) {
        super(context);
    }

    @Override
    protected void initContentView(FrameLayout contentView) {
        RecyclerView recyclerView = new RecyclerView(getContext());
        // Only the divider's length is used here, as the spacing the layout manager leaves between
        // rows.
        LinearDivider divider = new LinearDivider.Builder().setDrawLast(false).setColor(getContext().getResources().getColor(R.color.color_gray_e0e0e0)).build();
        recyclerView.setLayoutManager(new ExtendLinearLayoutManager(getContext()).itemSpace(divider.length()));
        // Takes the container's minimum width so the list is never narrower than the container
        // allows.
        recyclerView.setMinimumWidth(contentView.getMinimumWidth());
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        this.stringAdapter = new StringAdapter();
        recyclerView.setAdapter(stringAdapter);
        contentView.addView(recyclerView);
    }

    public static class Builder extends BaseBuilder<ListDialog> {
        private OnItemClickListener<String> onItemClickListener;
        private String[] texts;

        public Builder onItemClickListener(OnItemClickListener<String> onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
            return this;
        }

        /**
         * Takes a plain array, not varargs, so callers must pass one String[].
         */
        public Builder texts(String[] texts) {
            this.texts = texts;
            return this;
        }

        @Override
        public ListDialog build() {
            initDefaultValue();
            ListDialog dialog = new ListDialog(context);
            // texts must be set before build; Arrays.asList throws NullPointerException on a null
            // array.
            dialog.stringAdapter.setModels(Arrays.asList(texts));
            dialog.stringAdapter.setOnItemClickListener(onItemClickListener);
            initBaseProperties(dialog);
            return dialog;
        }
    }

    class StringAdapter extends SimpleAdapter<String, StringAdapter.StringViewHolder> {
        @Override
        public void onClick(View view) {
            // Inherited click handling runs first, while the dialog is still visible, and then
            // every row tap dismisses it.
            super.onClick(view);
            dismiss();
        }

        @Override
        protected StringViewHolder buildHolder(View itemView) {
            return new StringViewHolder(itemView);
        }

        @Override
        protected void init(StringViewHolder viewHolder, String s) {
            // The cast holds because onCreateViewHolder creates each row as a bare TextView.
            TextView itemView = (TextView) viewHolder.itemView;
            itemView.setText(s);
        }

        @Override
        public StringViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView textView = new TextView(parent.getContext());
            textView.setGravity(Gravity.CENTER);
            // Each row has a fixed size of 280dp by 35dp, unlike a match-parent row, with centered
            // 15sp text. The adapter is the click listener for every row.
            textView.setLayoutParams(new RecyclerView.LayoutParams(UIUtils.dpToPx(280), UIUtils.dpToPx(35)));
            textView.setOnClickListener(this);
            textView.setTextSize(15);
            return buildHolder(textView);
        }

        @Override
        protected int getResId() {
            return 0;
        }

        class StringViewHolder extends SimpleViewHolder {
            public StringViewHolder(View itemView) {
                super(itemView);
            }
        }
    }
}
