package com.torravel.health.user.view.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.torravel.health.R;

import java.util.HashMap;

/**
 * A-Z side index of the contact list: touching a letter shows it in the activity's
 * fast_position view and scrolls the list to the first row of that letter.
 */
public class QuickAlphabeticBar extends View {
    private static final String[] LETTERS = {"#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private TextView positionTv;
    private ListView listView;
    private HashMap<String, Integer> alphaIndexer;
    private int hight;

    public QuickAlphabeticBar(Context context) {
        this(context, null);
    }

    public QuickAlphabeticBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void init(Activity activity) {
        positionTv = activity.findViewById(R.id.fast_position);
        if (positionTv != null) {
            positionTv.setVisibility(View.INVISIBLE);
        }
    }

    public void setListView(ListView listView) {
        this.listView = listView;
    }

    public void setHight(int hight) {
        this.hight = hight;
    }

    public void setAlphaIndexer(HashMap<String, Integer> alphaIndexer) {
        this.alphaIndexer = alphaIndexer;
    }

    private int barHeight() {
        return hight > 0 ? hight : getHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cell = (float) barHeight() / LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            canvas.drawText(LETTERS[i], getWidth() / 2f, cell * (i + 1) - cell / 4, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int height = barHeight();
        if (height <= 0) {
            return super.onTouchEvent(event);
        }
        int index = (int) (event.getY() / height * LETTERS.length);
        index = Math.max(0, Math.min(LETTERS.length - 1, index));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                String letter = LETTERS[index];
                if (positionTv != null) {
                    positionTv.setText(letter);
                    positionTv.setVisibility(View.VISIBLE);
                }
                if (alphaIndexer != null && listView != null && alphaIndexer.containsKey(letter)) {
                    listView.setSelection(alphaIndexer.get(letter));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (positionTv != null) {
                    positionTv.setVisibility(View.INVISIBLE);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }
}
