/*
 * Supplies a RecyclerView with a fixed twelve-key numeric pad. Each cell is a 60dp square TextView
 * with a grey rounded border and white fill. A tap reports the cell's position to a
 * ClickItemListener, and callers map positions back to keys themselves. The theme colour tints the
 * key labels and can be changed later, which rebinds every cell.
 */
package com.torravel.health.other.widget;

import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torravel.health.R;
import com.torravel.health.other.ui.UIUtils;

public class DigitalKeyboardAdapter extends RecyclerView.Adapter<DigitalKeyboardAdapter.DigitalItemViewHolder> {

    int themeColor;
    ClickItemListener listener;

    public DigitalKeyboardAdapter(int themeColor) {
        this.themeColor = themeColor;
    }

    public void setListener(ClickItemListener listener) {
        this.listener = listener;
    }

    public interface ClickItemListener {
        void itemClick(int pos);
    }

    public void setThemeColor(int color) {
        this.themeColor = color;
        // Rebinding all the cells is what applies the new colour, because onBindViewHolder sets it
        // on each label.
        this.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(DigitalItemViewHolder holder, int position) {
        // Positions 0-8 show digits 1-9, 9 shows "C", 10 shows "0" and 11 shows the back arrow.
        // For example, position 10 yields "0", not "10".
        String text = position < 9 ? (position + 1) + "" : position == 9 ? "C" : position == 10 ? "0" : "←";
        holder.textView.setText(text);
        holder.textView.setTextColor(themeColor);
        // The position is stored as the tag so the click handler can report which cell was tapped;
        // for example, tapping "C" gives 9.
        holder.textView.setTag(position);
        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener must be set before any key is tapped.
                listener.itemClick((Integer) v.getTag());
            }
        });
    }

    @Override
    public DigitalItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        // Each cell is a fixed 60dp by 60dp whatever the parent's size.
        view.setLayoutParams(new LinearLayout.LayoutParams(UIUtils.dpToPx(60), UIUtils.dpToPx(60)));
        return new DigitalItemViewHolder(view);
    }


    @Override
    public int getItemCount() {
        // This must stay 12 to match the label mapping in onBindViewHolder, where position 11 is
        // the back-arrow key.
        return 12;
    }

    class DigitalItemViewHolder extends RecyclerView.ViewHolder {
        private TextView textView;

        public DigitalItemViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView;
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(16);
            // Colour is read when the holder is created and again on each bind.
            textView.setTextColor(themeColor);
            GradientDrawable drawable = new GradientDrawable();
            // The border colour and the white fill come from app colour resources.
            drawable.setStroke(UIUtils.dpToPx(1), itemView.getContext().getResources().getColor(R.color.color_gray_666666));
            drawable.setCornerRadius(UIUtils.dpToPx(5));
            drawable.setColor(itemView.getContext().getResources().getColor(R.color.white));
            textView.setBackground(drawable);
        }
    }
}
