/*
 * View that draws a horizontal level bar: a coloured level name and a pointer icon on top, the bar
 * image in the middle, and evenly spaced level labels underneath. setPos uses three levels with
 * one or two pointers, and setHmPos switches to six BMI levels with one pointer. Each level gets a
 * column of getWidth() / levelNames.length, and pointers and names are centred in their column.
 * onDraw draws nothing until a setter has loaded a pointer drawable, and none of the setters
 * requests a redraw.
 */
package com.torravel.health.measure.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.torravel.health.R;
import com.torravel.health.other.ui.UIUtils;

public class DeepReportBar extends View {
    private BitmapDrawable curDrawable;
    private String curName;
    /**
     * Column index of the first pointer; it also chooses the name's colour in onDraw.
     */
    private int curPos;

    /**
     * Second pointer, drawn only when twoCurName is non-null.
     */
    private BitmapDrawable twoCurDrawable;
    private String twoCurName;
    private int twoCurPos;

    private String[] levelNames = new String[]{"偏低", "标准", "偏高"};
    /**
     * Indexed by pos in setPos, so pos must be 0 to 2 there.
     */
    private int[] pointerResId = new int[]{R.drawable.deep_report_bar_pear, R.drawable.deep_report_bar_standard, R.drawable.deep_report_bar_apple};

    //内脏脂肪的bmi信息图
    private boolean isHmStand = false;
    /**
     * Indexed by pos in setHmPos, so pos must be 0 to 5, in the same order as the six labels set
     * there.
     */
    private int [] hmBmiPointerResId = new int[]{
            R.drawable.deep_report_bar_blue, R.drawable.deep_report_bar_standard, R.drawable.deep_report_bar_apple,
            R.drawable.deep_report_bar_orange,R.drawable.deep_report_bar_red,R.drawable.deep_report_bar_claret};
    /**
     * mutate gives this view its own drawable state, so the setBounds calls in onDraw don't change
     * other users of the same resource.
     */
    private BitmapDrawable barDrawable = (BitmapDrawable) getResources().getDrawable(R.drawable.deep_report_bar).mutate();

    public DeepReportBar(Context context) {
        this(context, null);
    }

    public DeepReportBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DeepReportBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (curDrawable == null) return;
        // The bar's top sits one pointer height plus 20 sp below the top of the view, which leaves
        // room for the name and the pointer above it.
        int drawableTop = curDrawable.getIntrinsicHeight() + (int) UIUtils.spToPx(20);

        int drawableDown = drawableTop + barDrawable.getIntrinsicHeight();
        barDrawable.setBounds(0, drawableTop, 0 + getWidth(), drawableDown);
        barDrawable.draw(canvas);

        Paint paint = new Paint();
        paint.setTextSize(UIUtils.spToPx(12));
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(getResources().getColor(R.color.color_gray_999999));
        // Example: a width of 300 with three labels gives columns 100 wide and x = 50, so labels
        // are centred at 50, 150 and 250. With six labels the columns are 50 wide.
        int width = getWidth() / levelNames.length;
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        int x = 0 + width / 2;
        for (int i = 0; i < levelNames.length; i++) {
            // fontMetrics.top is negative, so subtracting it puts the top of each label about 8 sp
            // below the bar's bottom edge.
            canvas.drawText(levelNames[i], i * width + x, drawableDown - fontMetrics.top + (int) UIUtils.spToPx(8), paint);
        }

        paint.setTextSize(UIUtils.spToPx(14));
        // Cases 0 to 5 cover the six BMI levels; case 0 uses sky blue only in BMI mode. Any other
        // value keeps the gray label colour set above.
        switch (curPos) {
            case 0:
                paint.setColor(getResources().getColor(isHmStand?R.color.color_sky_39bee7:R.color.color_a98ce9));
                break;
            case 1:
                paint.setColor(getResources().getColor(R.color.color_aacc1d));
                break;
            case 2:
                paint.setColor(getResources().getColor(R.color.color_f1c40f));
                break;
            case 3:
                paint.setColor(getResources().getColor(R.color.color_f7931e));
                break;
            case 4:
                paint.setColor(getResources().getColor(R.color.color_e74c3c));
                break;
            case 5:
                paint.setColor(getResources().getColor(R.color.color_ac2700));
                break;

        }
        canvas.drawText(curName, curPos * width + x, (int) UIUtils.spToPx(8) - fontMetrics.top, paint);
        int curDrawableX = curPos * width + x;
        // The pointer runs from 22 sp plus half its height down to half its height below the bar's
        // top. Example at 3 px per sp with a 40 px pointer: drawableTop is 100, so the bounds are
        // 86 to 120, which makes the pointer 34 px tall and half inside the bar.
        curDrawable.setBounds(curDrawableX - curDrawable.getIntrinsicWidth() / 2, (int) UIUtils.spToPx(22) + curDrawable.getIntrinsicHeight() / 2, curDrawableX + curDrawable.getIntrinsicWidth() / 2, curDrawable.getIntrinsicHeight() / 2 + drawableTop);
        curDrawable.draw(canvas);

        if(twoCurName!=null) {
            // The second pointer uses only three-level colours: 0 is purple, 1 is green and
            // anything higher is yellow.
            switch (twoCurPos) {
                case 0:
                    paint.setColor(getResources().getColor(R.color.color_a98ce9));
                    break;
                case 1:
                    paint.setColor(getResources().getColor(R.color.color_aacc1d));
                    break;
                default:
                    paint.setColor(getResources().getColor(R.color.color_f1c40f));
                    break;
            }
            canvas.drawText(twoCurName, twoCurPos * width + x, (int) UIUtils.spToPx(8) - fontMetrics.top, paint);
            int twoCurDrawableX = twoCurPos * width + x;
            twoCurDrawable.setBounds(twoCurDrawableX - twoCurDrawable.getIntrinsicWidth() / 2, (int) UIUtils.spToPx(22) + twoCurDrawable.getIntrinsicHeight() / 2, twoCurDrawableX + twoCurDrawable.getIntrinsicWidth() / 2, twoCurDrawable.getIntrinsicHeight() / 2 + drawableTop);
            twoCurDrawable.draw(canvas);
        }
    }

    /**
     * Switches to BMI mode for good, since setPos never resets isHmStand, the six labels or the
     * bar6 drawable.
     */
    public void setHmPos(int pos, String name) {
        isHmStand=true;
        this.curPos=pos;
        this.curName=name;
        this.levelNames = new String[]{"偏瘦", "正常","超重","轻度肥胖","中度肥胖","重度肥胖"};
        barDrawable = (BitmapDrawable) getResources().getDrawable(R.drawable.bar6).mutate();

        curDrawable = (BitmapDrawable) getResources().getDrawable(hmBmiPointerResId[pos]).mutate();
    }

    /**
     * Leaves twoCurName as it was, so a second pointer set by an earlier four-argument call is
     * still drawn.
     */
    public void setPos(int pos, String name) {
        this.curPos = pos;
        this.curName = name;

        curDrawable = (BitmapDrawable) getResources().getDrawable(pointerResId[pos]).mutate();
    }

    /**
     * Both positions index pointerResId, so each must be 0 to 2.
     */
    public void setPos(int curPos, String curName, int twoCurPos, String twoCurName) {
        this.curPos = curPos;
        this.curName = curName;

        this.twoCurPos = twoCurPos;
        this.twoCurName = twoCurName;

        curDrawable = (BitmapDrawable) getResources().getDrawable(pointerResId[curPos]).mutate();
        twoCurDrawable = (BitmapDrawable) getResources().getDrawable(pointerResId[twoCurPos]).mutate();
    }
}
