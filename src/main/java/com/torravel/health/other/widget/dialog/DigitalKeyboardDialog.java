/*
 * Shows a bottom-sheet numeric keypad that builds a code of at most four digits and hands it to a
 * listener on confirm. The builder copies the colour and listener into a new dialog. The content
 * setup inflates the keypad layout, wires the confirm view and fills a three-column grid with the
 * twelve keys of the inner adapter. Each key click edits the shared numberStr and mirrors it into
 * numberTv, and confirming passes the current string on and then dismisses the dialog.
 */
package com.torravel.health.other.widget.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torravel.health.R;
import com.torravel.health.domain.other.string.StringUtils;
import com.torravel.health.other.ui.UIUtils;
import com.torravel.health.other.widget.recyclerview.divider.SpaceDivider;

public class DigitalKeyboardDialog extends BaseBottomDialog {
    RecyclerView numberRecycleView;
    TextView numberTv;
    TextView confirmTv;
    /**
     * Key text colour, read when each key's view holder is created.
     */
    int themeColor;
    /**
     * Digits typed so far; never longer than four characters and never starting with a zero.
     */
    String numberStr = "";
    ConfirmBtnClickListener confirmBtnClickListener;
    DigitalKeyboardAdapter digitalKeyboardAdapter;

    public DigitalKeyboardDialog(Context context) {
        super(context);

    }

    @Override
    protected void initContentView(FrameLayout contentView) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.digital_keyboare_dialog, contentView, true);
        numberTv = view.findViewById(R.id.numberTv);
        numberRecycleView = view.findViewById(R.id.numberRecycleView);
        confirmTv = view.findViewById(R.id.sureTv);
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the string exactly as typed, which is empty if no digit was entered.
                confirmBtnClickListener.onClickConfirm(numberStr);
                dismiss();
            }
        });
        initContentView();

    }

    /**
     * Resets the input and installs a fresh keypad adapter. Twelve keys in three columns give four
     * rows: 1–3, 4–6, 7–9, then C, 0 and backspace.
     */
    protected void initContentView() {
        numberStr = "";
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        numberRecycleView.setLayoutManager(gridLayoutManager);
        numberRecycleView.addItemDecoration(new SpaceDivider(UIUtils.dpToPx(5),UIUtils.dpToPx(3)));
        digitalKeyboardAdapter = new DigitalKeyboardAdapter();
        numberRecycleView.setAdapter(digitalKeyboardAdapter);
    }

    public static class Builder extends BaseDialog.BaseBuilder<DigitalKeyboardDialog> {
        int themeColor;
        ConfirmBtnClickListener confirmBtnClickListener;

        public Builder setConfirmBtnClickListener(ConfirmBtnClickListener confirmBtnClickListener) {
            this.confirmBtnClickListener = confirmBtnClickListener;
            return this;
        }

        public Builder setThemeColor(int themeColor) {
            this.themeColor = themeColor;
            return this;
        }

        @Override
        public DigitalKeyboardDialog build() {
            // The colour is assigned after construction. Key views pick it up only when their
            // holders are created.
            DigitalKeyboardDialog dialog = new DigitalKeyboardDialog(context);
            dialog.themeColor = themeColor;
            dialog.confirmBtnClickListener = confirmBtnClickListener;
            return dialog;
        }
    }

    public class DigitalKeyboardAdapter extends RecyclerView.Adapter<DigitalKeyboardAdapter.DigitalItemViewHolder> {

        @Override
        public void onBindViewHolder(DigitalItemViewHolder holder, final int position) {
            String label = "";
            if (position < 9) {
                label = label + (position + 1);
            } else if (position == 9) {
                label = "C";
            } else if (position == 10) {
                label = "0";

            } else {
                label = "←";

            }
            holder.textView.setText(label);
            holder.textView.setTag(position);
            holder.textView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // At most four digits; only clear and backspace still work
                    if(numberStr.length()==4){
                        // At four digits, the digit keys (positions 0–8) and the zero key
                        // (position 10) are swallowed, so "1234" stays "1234".
                        if(position<9||position==10){
                            return;
                        }
                    }

                    if (position < 9) {
                        numberStr = numberStr + (position + 1);
                    } else if (position == 9) {
                        numberStr = "";
                    } else if (position == 10) {
                        if (StringUtils.isEmpty(numberStr)) {
                            numberStr = "";
                        } else {
                            numberStr = numberStr + "0";
                        }
                    } else {
                        StringBuilder sb = new StringBuilder(numberStr);
                        int len = numberStr.length();
                        // Backspace on empty input changes nothing; on "123" it gives "12".
                        if (len != 0) {
                            numberStr = sb.substring(0, len - 1);
                        }
                    }
                    // Runs after every accepted key, so the display always matches numberStr.
                    numberTv.setText(numberStr);
                }
            });

        }

        @Override
        public DigitalItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView textView = new TextView(parent.getContext());
            // Each key is a plain 60dp-square TextView, styled by the holder.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(UIUtils.dpToPx(60), UIUtils.dpToPx(60));
            textView.setLayoutParams(layoutParams);
            return new DigitalItemViewHolder(textView);
        }

        @Override
        public int getItemCount() {
            // The keypad always has twelve keys: nine digits, then C, 0 and backspace.
            return 12;
        }

        class DigitalItemViewHolder extends RecyclerView.ViewHolder {

            private TextView textView;

            public DigitalItemViewHolder(View itemView) {
                super(itemView);
                textView = ((TextView) itemView);
                textView.setGravity(Gravity.CENTER);
                textView.setTextSize(22);
                // The colour is fixed per holder, so a recycled holder keeps the colour that was
                // in effect when it was created.
                textView.setTextColor(themeColor);
                textView.setBackground(getContext().getResources().getDrawable(R.drawable.system_device_lock_input_bg));
            }
        }

    }

    public interface ConfirmBtnClickListener {
        void onClickConfirm(String value);
    }
}
