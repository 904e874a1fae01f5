/*
 * Extends the platform NumberPicker to paint its wheel itself, with a larger bold middle value, an
 * optional horizontal shift and an optional unit label. Every onDraw first runs getMyValue, which
 * copies the framework's private drawing state into same-named fields by reflection, then draws
 * the rows, the unit and two thin dividers from those copies. Callers set the unit text, unit
 * drawing, offset type and first-measure flag before drawing. The unit's height comes from the
 * scroll offset captured on the first draw after setFirstMeasure(true). EditText children are
 * restyled as they are added.
 */
package com.torravel.health.user.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.torravel.health.R;

import java.lang.reflect.Field;

/**
 * NumberPicker的增强版本，可以自定义单位
 */
public class CustomUnitNumberPicker extends NumberPicker {
    /**
     * The unit label must be non-null and have at least two characters whenever unit drawing is
     * on, because drawUnit measures its first two characters.
     */
    private String mUnitString;
    /**
     * Scroll offset captured once after setFirstMeasure(true). It fixes the unit's baseline, so
     * the unit stays put while the wheel scrolls.
     */
    private int mUnitOffset;
    private boolean mFirstMeasure = false;
    private boolean mIsCanvasUnit = false;

    private Context mContext;
    /**
     * These are copies of NumberPicker's private fields, refreshed by getMyValue at the start of
     * every onDraw; their values hold only for that draw.
     */
    private Paint mSelectorWheelPaint;
    private EditText mInputText;
    private Drawable mSelectionDivider;
    private SparseArray<String> mSelectorIndexToStringCache;
    private int[] mSelectorIndices;
    private int mCurrentScrollOffset;
    private int mLeft;
    private int mRight;
    private int mBottom;
    private int mSelectorElementHeight;
    private int mTopSelectionDividerTop;
    private int mBottomSelectionDividerBottom;
    private int mMinHeight;
    /**
     * Always this; it is the instance whose private fields are read by reflection.
     */
    NumberPicker picker;

    private boolean mHideWheelUntilFocused;
    private boolean mHasSelectorWheel;
    private int mScrollState;

    /**
     * When true, onDraw shifts the x position by mOffset dp in the direction given by mType.
     */
    private boolean mIsOffset = false;
    private int mType;
    /**
     * Horizontal shift in dp, converted with dp2px each time it is used.
     */
    private float mOffset = 30f;

    /**
     * With OFFSET_TYPE_LEFT, onDraw adds the offset to the centre x and moves the text right;
     * OFFSET_TYPE_RIGHT subtracts it.
     */
    public static final int OFFSET_TYPE_LEFT = 1001;

    public static final int OFFSET_TYPE_RIGHT = 1002;

    public CustomUnitNumberPicker(Context context) {
        super(context);
        picker = this;
        mContext = context;
    }

    public CustomUnitNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        picker = this;
        mContext = context;
    }

    public CustomUnitNumberPicker(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        picker = this;
        mContext = context;
    }

    /**
     * Gives an EditText child 18sp bold dark text; other views are left unchanged.
     */
    private void updateView(View view) {
        if (view instanceof EditText) {
            ((EditText) view).setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            ((EditText) view).setTextColor(Color.parseColor("#2a2e31"));
            ((EditText) view).setTypeface(Typeface.DEFAULT_BOLD);
        }
    }

    // 添加的输入框统一设置字体样式
    @Override
    public void addView(View view) {
        // The style is applied after super.addView, so it overrides whatever text settings the
        // child already had.
        super.addView(view);
        updateView(view);
    }

    @Override
    public void addView(View view, int index, ViewGroup.LayoutParams params) {
        super.addView(view, index, params);
        updateView(view);
    }

    @Override
    public void addView(View view, ViewGroup.LayoutParams params) {
        super.addView(view, params);
        updateView(view);
    }

    /**
     * Arms a one-shot capture: the next onDraw copies the current scroll offset into mUnitOffset
     * and clears the flag.
     */
    public void setFirstMeasure(boolean firstMeasure) {
        mFirstMeasure = firstMeasure;
    }

    public void setIsCanvasUnit(boolean isCanvasUnit) {
        this.mIsCanvasUnit = isCanvasUnit;
    }

    public void setUnitString(String unitString) {
        this.mUnitString = unitString;
    }

    // 是否进行位移和偏移位置
    public void setIsOffsetType(boolean isOffset, int type) {
        mIsOffset = isOffset;
        mType = type;
    }

    // 根据屏幕密度dp转像素
    public int dp2px(float dpVal) {
        // Rounds to the nearest pixel by adding 0.5 before truncation: 30dp at density 2.75 gives
        // 82.5 + 0.5 = 83 px.
        return (int) (dpVal * mContext.getResources().getDisplayMetrics().density + 0.5F);
    }

    // 根据屏幕密度sp转像素
    private int sp2px(int spVal) {
        return (int) (spVal * mContext.getResources().getDisplayMetrics().scaledDensity + 0.5F);
    }

    /**
     * Refreshes the cached copies: bounds come from the View getters, then each private
     * NumberPicker field is found by exact name in getDeclaredFields. Each loop stops at its
     * match. A name that is not found leaves the copy as it was, and an IllegalAccessException is
     * only printed.
     */
    private void getMyValue(){
        mLeft = super.getLeft();
        mRight = super.getRight();
        mBottom = super.getBottom();

        // Fields are read from NumberPicker.class rather than getClass(), because these private
        // fields belong to the superclass.
        Field[] fields = NumberPicker.class.getDeclaredFields();
        int num = fields.length;
        for (int i = 0; i < num; i++) {
            Field field = fields[i];
            field.setAccessible(true);
            if (field.getName().equals("mSelectorWheelPaint")) {
                try {
                    mSelectorWheelPaint = (Paint) field.get(picker);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;
            }
        }
        for (int i = 0; i < num; i++) {
            Field field = fields[i];
            field.setAccessible(true);
            if (field.getName().equals("mSelectorElementHeight")) {
                try {
                    mSelectorElementHeight = (Integer) field.get(picker);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;
            }
        }
        for (int i = 0; i < num; i++) {
            Field field = fields[i];
            field.setAccessible(true);
            if (field.getName().equals("mCurrentScrollOffset")) {
                try {
                    mCurrentScrollOffset = (Integer) field.get(picker);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;
            }
        }
        for (int i = 0; i < num; i++) {
            Field field = fields[i];
            field.setAccessible(true);
            if (field.getName().equals("mInputText")) {
                try {
                    mInputText = (EditText) field.get(picker);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;
            }
        }
        for (int i = 0; i < num; i++) {
            Field field = fields[i];
            field.setAccessible(true);
            if (field.getName().equals("mSelectorIndexToStringCache")) {
                try {
                    mSelectorIndexToStringCache = (SparseArray<String>) field.get(picker);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;
            }
        }
        for (int i = 0; i < num; i++) {
            Field field = fields[i];
            field.setAccessible(true);
            if (field.getName().equals("mSelectorIndices")) {
                try {
                    mSelectorIndices = (int[]) field.get(picker);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;
            }
        }
        for (int i = 0; i < num; i++) {
            Field field = fields[i];
            field.setAccessible(true);
            if (field.getName().equals("mHasSelectorWheel")) {
                try {
                    mHasSelectorWheel = (Boolean) field.get(picker);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;
            }
        }
        for (int i = 0; i < num; i++) {
            Field field = fields[i];
            field.setAccessible(true);
            if (field.getName().equals("mHideWheelUntilFocused")) {
                try {
                    mHideWheelUntilFocused = (Boolean) field.get(picker);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;
            }
        }
        for (int i = 0; i < num; i++) {
            Field field = fields[i];
            field.setAccessible(true);
            if (field.getName().equals("mScrollState")) {
                try {
                    mScrollState = (Integer) field.get(picker);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;
            }
        }
        for (int i = 0; i < num; i++) {
            Field field = fields[i];
            field.setAccessible(true);
            if (field.getName().equals("mTopSelectionDividerTop")) {
                try {
                    mTopSelectionDividerTop = (Integer) field.get(picker);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;
            }
        }
        for (int i = 0; i < num; i++) {
            Field field = fields[i];
            field.setAccessible(true);
            if (field.getName().equals("mBottomSelectionDividerBottom")) {
                try {
                    mBottomSelectionDividerBottom = (Integer) field.get(picker);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;
            }
        }
        for (int i = 0; i < num; i++) {
            Field field = fields[i];
            field.setAccessible(true);
            if (field.getName().equals("mSelectionDivider")) {
                try {
                    mSelectionDivider = (Drawable) field.get(picker);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }
    @Override
    protected void onDraw(Canvas canvas) {
        // State is re-read on every draw because scrolling and layout change the framework's
        // offset and indices between frames.
        getMyValue();
        // Without a selector wheel the custom painting is skipped and the superclass draws as
        // usual.
        if (!mHasSelectorWheel) {
            super.onDraw(canvas);
            return;
        }
        // The framework's input box is hidden because the middle value is painted below, like the
        // other rows.
        mInputText.setVisibility(View.GONE);
        // When the picker hides its wheel until focused, the outer rows are drawn only while it
        // has focus; otherwise they are always drawn.
        final boolean showSelectorWheel = mHideWheelUntilFocused ? hasFocus() : true;
        // Integer division happens before widening: a width of 301 gives x = 150.
        float x = (mRight - mLeft) / 2;
        // Rows start at the current scroll offset and move down one element height per index.
        float y = mCurrentScrollOffset;

        int count = mSelectorIndices.length;
        for (int i = 0; i < count; i++) {
            int selectorIndex = mSelectorIndices[i];
            String scrollSelectorValue = mSelectorIndexToStringCache.get(selectorIndex);
            Rect textBounds = new Rect();
            // The capture happens on the first row of the armed draw, so mUnitOffset is the scroll
            // offset at that moment.
            if (mFirstMeasure) {
                mUnitOffset = mCurrentScrollOffset;
                mFirstMeasure = false;
            }

            // Index 1 is styled as the selected entry (22sp, bold, dark) and the others as 18sp
            // regular gray. The paint is the framework's own object, so it is reset before every
            // row.
            if(i != 1) {
                mSelectorWheelPaint.setColor(mContext.getResources().getColor(R.color.color_909090));
                mSelectorWheelPaint.setTextSize(mContext.getResources().getDimension(R.dimen.font_18sp));
                mSelectorWheelPaint.setTypeface(Typeface.DEFAULT);
            }else{
                mSelectorWheelPaint.setColor(mContext.getResources().getColor(R.color.color_2a2e31));
                mSelectorWheelPaint.setTextSize(mContext.getResources().getDimension(R.dimen.font_22sp));
                mSelectorWheelPaint.setTypeface(Typeface.DEFAULT_BOLD);
            }
            // 根据是否需要进行偏移改变x坐标
            if (mIsOffset) {
                if (mType == OFFSET_TYPE_LEFT) {
                    // Example: width 300 px at density 2 gives x = 150 + 60 = 210 for LEFT and 90
                    // for RIGHT.
                    x = (mRight - mLeft) / 2 + dp2px(mOffset);
                } else if (mType == OFFSET_TYPE_RIGHT) {
                    x = (mRight - mLeft) / 2 - dp2px(mOffset);
                }
            }

            // 中间一项总是绘制，其余项只在显示滚轮时绘制
            if (showSelectorWheel && i != 1) {
                mSelectorWheelPaint.getTextBounds(scrollSelectorValue, 0, scrollSelectorValue.length(), textBounds);
                canvas.drawText(scrollSelectorValue, x, y, mSelectorWheelPaint);
            } else if (i == 1) {
                mSelectorWheelPaint.getTextBounds(scrollSelectorValue, 0, scrollSelectorValue.length(), textBounds);
                canvas.drawText(scrollSelectorValue, x, y, mSelectorWheelPaint);
            }

            // The unit text uses the selected-row style; the next iteration restyles the paint for
            // its own row.
            if(mIsCanvasUnit) {
                mSelectorWheelPaint.setColor(mContext.getResources().getColor(R.color.color_2a2e31));
                mSelectorWheelPaint.setTextSize(mContext.getResources().getDimension(R.dimen.font_22sp));
                mSelectorWheelPaint.setTypeface(Typeface.DEFAULT_BOLD);
                drawUnit(canvas, textBounds, x, mUnitString);
            }

            y += mSelectorElementHeight;
        }

        // Dividers are drawn only if the framework supplied one, which is then replaced with a
        // fixed translucent gray. Each line is 2 px tall: one starts at the top divider's top and
        // one ends at the bottom divider's bottom, and both span x from 0 to mRight.
        if (showSelectorWheel && mSelectionDivider != null) {
            mSelectionDivider = new ColorDrawable(Color.parseColor("#a0c4c4c4"));
            final int topOfTopDivider = mTopSelectionDividerTop;
            final int bottomOfTopDivider = topOfTopDivider + 2;
            mSelectionDivider.setBounds(0, topOfTopDivider, mRight, bottomOfTopDivider);
            mSelectionDivider.draw(canvas);

            final int bottomOfBottomDivider = mBottomSelectionDividerBottom;
            final int topOfBottomDivider = bottomOfBottomDivider - 2;
            mSelectionDivider.setBounds(0, topOfBottomDivider, mRight, bottomOfBottomDivider);
            mSelectionDivider.draw(canvas);
        }
    }

    /**
     * Places the unit 45dp right of the row x and 1dp above the second row's baseline at the
     * captured offset. For example, offset 0 with element height 120 at density 2 gives y = 0 +
     * 120 - 2 = 118. Only the first two characters are measured into textBounds.
     */
    private void drawUnit(Canvas canvas, Rect textBounds, float x, String unit) {
        mSelectorWheelPaint.getTextBounds(unit, 0, 2, textBounds);
        canvas.drawText(unit, x + dp2px(45f), mUnitOffset + mSelectorElementHeight - dp2px(1f), mSelectorWheelPaint);
    }
}
