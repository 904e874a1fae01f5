/*
 * Builds a horizontal search bar in code: a single-line rounded text field that takes the spare
 * width, and a plain text button after it. Both the keyboard's search action and a tap on the
 * button run search. search hands the trimmed text to whichever callback was set last, and does
 * nothing when none is set.
 */
package com.torravel.health.other.widget.searchview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A search box: the keyboard's search key or the "搜索" button hands the typed text to the
 * search callback.
 */
public class SearchView extends LinearLayout {

    public interface OnSearchCallBack {
        void onSearch(String content);
    }

    /**
     * Adds no methods, so setSearchCallBack accepts a SearchCallBack as an OnSearchCallBack.
     */
    public interface SearchCallBack extends OnSearchCallBack {
    }

    public final EditText searchEd;
    private OnSearchCallBack searchCallBack;

    public SearchView(Context context) {
        this(context, null);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Base spacing of 8 dp in pixels. At density 2.0, pad is 16, so the bar gets 16 px sides
        // and 8 px top and bottom, and the field's corners get a 32 px radius.
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad / 2, pad, pad / 2);

        searchEd = new EditText(context);
        searchEd.setSingleLine(true);
        searchEd.setHint("搜索");
        searchEd.setTextSize(14);
        // Makes the keyboard show a search key, whose action id the listener below checks.
        searchEd.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#F4F4F4"));
        bg.setCornerRadius(pad * 2);
        searchEd.setBackground(bg);
        searchEd.setPadding(pad, pad / 2, pad, pad / 2);
        searchEd.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    // Returning true consumes the search action so the keyboard's default handling
                    // does not also run; any other action returns false and falls through.
                    return true;
                }
                return false;
            }
        });
        // A zero width with weight 1 lets the field take all the width the button leaves.
        addView(searchEd, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        TextView searchBtn = new TextView(context);
        searchBtn.setText("搜索");
        searchBtn.setTextSize(14);
        searchBtn.setTextColor(Color.parseColor("#333333"));
        searchBtn.setPadding(pad, 0, 0, 0);
        searchBtn.setOnClickListener(v -> search());
        addView(searchBtn, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setSearchCallBack(OnSearchCallBack searchCallBack) {
        this.searchCallBack = searchCallBack;
    }

    /**
     * Trimming removes leading and trailing whitespace, so text made only of spaces reaches the
     * callback as an empty string.
     */
    private void search() {
        if (searchCallBack != null) {
            searchCallBack.onSearch(searchEd.getText().toString().trim());
        }
    }
}
