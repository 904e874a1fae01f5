// Stand-in for AndroidPicker's WheelPicker (com.github.gzuliyujiang.wheelpicker; served only by JitPack): a bottom dialog with cancel, title and OK over one wheel of options; OK tells the listener the position and item.
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;
import com.github.gzuliyujiang.wheelpicker.widget.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike AndroidPicker's OptionPicker, this stub has no setDefaultValue. A position given to
 * setDefaultPosition after the first show reaches the wheel only through a later setData.
 */
public class OptionPicker extends Dialog {
    protected final Activity activity;
    private final LinearLayout contentView;
    private final TextView cancelView;
    private final TextView titleView;
    private final TextView okView;
    private final WheelView wheelView;
    private List<?> data = new ArrayList<>();
    private int defaultPosition;
    private OnOptionPickedListener onOptionPickedListener;

    public OptionPicker(Activity activity) {
        super(activity);
        this.activity = activity;
        contentView = new LinearLayout(activity);
        contentView.setOrientation(LinearLayout.VERTICAL);
        contentView.setBackgroundColor(Color.WHITE);
        LinearLayout header = new LinearLayout(activity);
        header.setGravity(Gravity.CENTER_VERTICAL);
        cancelView = headerText("取消");
        titleView = headerText("");
        titleView.setGravity(Gravity.CENTER);
        okView = headerText("确定");
        header.addView(cancelView);
        header.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        header.addView(okView);
        contentView.addView(header);
        wheelView = new WheelView(activity);
        contentView.addView(wheelView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        okView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onOptionPickedListener != null) {
                    onOptionPickedListener.onOptionPicked(wheelView.getCurrentPosition(), wheelView.getCurrentItem());
                }
                dismiss();
            }
        });
    }

    private TextView headerText(String text) {
        TextView view = new TextView(activity);
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        int pad = (int) (14 * activity.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    /** The items; subclasses that know their items answer them here. */
    protected List<?> provideData() {
        return data;
    }

    public void setData(List<?> data) {
        this.data = data;
        wheelView.setData(data, defaultPosition);
    }

    public void setDefaultPosition(int position) {
        defaultPosition = position;
    }

    public void setOnOptionPickedListener(OnOptionPickedListener listener) {
        onOptionPickedListener = listener;
    }

    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public View getContentView() {
        return contentView;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public TextView getCancelView() {
        return cancelView;
    }

    public TextView getOkView() {
        return okView;
    }

    public WheelView getWheelView() {
        return wheelView;
    }

    @Override
    public void show() {
        if (contentView.getParent() == null) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(contentView);
            Window window = getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            wheelView.setData(provideData(), defaultPosition);
        }
        super.show();
    }
}
