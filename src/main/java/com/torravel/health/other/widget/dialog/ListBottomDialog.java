/*
 * Shows a bottom sheet with a vertical list of plain strings, one centered text row each, and
 * closes itself after any row is tapped. The Builder stores the strings and an item listener,
 * creates the dialog, then hands both to the inner adapter. build reads the adapter immediately
 * after construction, so it depends on initContentView having already run while the dialog was
 * being constructed.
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

public class ListBottomDialog extends BaseBottomDialog {

    private StringAdapter stringAdapter;
    private String[] texts;

    public ListBottomDialog(Context context) {
        super(context);
    }

    @Override
    protected void initContentView(FrameLayout contentView) {
        // The list is built in code rather than inflated. The layout manager's item spacing equals
        // the divider length, so rows leave room for the divider lines drawn between them.
        RecyclerView recyclerView = new RecyclerView(getContext());
        LinearDivider divider = new LinearDivider.Builder().setDrawLast(false).setColor(getContext().getResources().getColor(R.color.color_gray_e0e0e0)).build();
        recyclerView.setLayoutManager(new ExtendLinearLayoutManager(getContext()).itemSpace(divider.length()));
        recyclerView.addItemDecoration(divider);
        // Copies the container's minimum width so a short list does not make the sheet narrower
        // than the container allows.
        recyclerView.setMinimumWidth(contentView.getMinimumWidth());
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        this.stringAdapter = new StringAdapter();
        recyclerView.setAdapter(stringAdapter);
        contentView.addView(recyclerView);
    }

    public static class Builder extends BaseBuilder<ListBottomDialog> {
        private OnItemClickListener<String> onItemClickListener;
        private String[] texts;

        public Builder onItemClickListener(OnItemClickListener<String> onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
            return this;
        }

        /**
         * Varargs, so texts("A", "B") and texts(array) both work.
         */
        public Builder texts(String... texts) {
            this.texts = texts;
            return this;
        }

        @Override
        public ListBottomDialog build() {
            initDefaultValue();
            ListBottomDialog dialog = new ListBottomDialog(context);
            // texts must have been set before build, because Arrays.asList throws
            // NullPointerException on a null array.
            dialog.stringAdapter.setModels(Arrays.asList(texts));
            dialog.stringAdapter.setOnItemClickListener(onItemClickListener);
            initBaseProperties(dialog);
            return dialog;
        }
    }

    class StringAdapter extends SimpleAdapter<String, StringAdapter.StringViewHolder> {
        @Override
        public void onClick(View view) {
            super.onClick(view);
            dismiss();
        }

        @Override
        protected StringViewHolder buildHolder(View itemView) {
            return new StringViewHolder(itemView);
        }

        @Override
        protected void init(StringViewHolder viewHolder, String s) {
            // The cast holds because onCreateViewHolder makes each row's itemView a bare TextView.
            TextView itemView = (TextView) viewHolder.itemView;
            itemView.setText(s);
        }

        @Override
        public StringViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Rows are full width and 40dp high, with centered 15sp text. The adapter itself is
            // each row's click listener, which routes taps to onClick above.
            TextView textView = new TextView(parent.getContext());
            textView.setGravity(Gravity.CENTER);
            textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtils.dpToPx(40)));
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
