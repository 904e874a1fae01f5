/*
 * Draws a swipeable line chart of values across three periods of six slots each. Only the middle
 * period sits on screen; the earlier and later periods lie one period-width to the left and right.
 * initData, initNextData and initPrevData store the slot data, and init turns it into a value
 * range, point positions, line and fill paths, and bottom labels. onDraw recomputes geometry and
 * paints when the height changes, draws the fixed frame and the max/min labels, and draws the data
 * layers shifted by nowOffset. Touches pick a point or drag the chart, and a fling animates one
 * period over, moves the three date ranges and reports the new outer period to the listener.
 */
package com.torravel.health.chart.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

import com.torravel.health.chart.model.ChartDataModel;
import com.torravel.health.chart.model.ChartType;
import com.torravel.health.chart.model.DateType;
import com.torravel.health.domain.other.date.DateUtils;
import com.torravel.health.other.ui.UIUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ChartView extends View {
    /**
     * Slots per period. datas and points hold three periods, 18 slots, and slots 6 to 11 are the
     * visible middle period.
     */
    public static final int POINT_CNT = 6;
    public static final float POINT_SIZE = UIUtils.dpToPx(3);
    public static final int DIRECTION_LEFT = -1;
    public static final int DIRECTION_RIGHT = 1;
    /**
     * Share of half the data range added above the highest value and below the lowest so the curve
     * does not touch the frame lines; see the worked example in init.
     */
    public static final float ZOOM = 0.8f;
    /**
     * 2dp dash, 2dp gap, used for the dashed middle guide line drawn by drawFrame.
     */
    PathEffect midPathEffect = new DashPathEffect(new float[]{UIUtils
            .dpToPx(2), UIUtils.dpToPx(2)}, 1);
    /**
     * 4dp dash, 5dp gap, used for the dashed segments that link the curve to prevData or nextData.
     */
    PathEffect linePathEffect = new DashPathEffect(new float[]{UIUtils
            .dpToPx(4), UIUtils.dpToPx(5)}, 1);
    /**
     * Distance between neighbouring slots, chartWidth / 5, so the six middle slots run exactly
     * from start_x to end_X.
     */
    float space_x;
    float start_x;
    float padding;
    float end_X;
    float height;
    float chartWidth;
    float chartHeight;
    float bottomTextPos;
    /**
     * x of the apex of both frame triangles, 50dp in from the right edge; the max/min value labels
     * start 9dp right of it.
     */
    float trianglePos;
    /**
     * Value range mapped onto the frame: maxValue lands on maxPos and minValue on minPos.
     */
    float maxValue;
    float minValue;
    long downTime;
    /**
     * Reading just outside the earliest slot. It is drawn only when slot 0 is empty, at slot 0's
     * x, joined to the first point by a dashed line.
     */
    ChartDataModel prevData;
    ChartDataModel nextData;
    Point prevPoint;
    Point nextPoint;
    Point clickPoint;
    Point firstPoint;
    Point lastPoint;
    /**
     * Horizontal shift applied to lines, points and bottom labels while dragging or animating. One
     * full period is chartWidth + space_x, which is 6 * space_x.
     */
    float nowOffset;
    /**
     * y of the bottom frame line; maxPos is the top one at half the padding. Larger y is lower on
     * screen.
     */
    float minPos;
    float maxPos;
    float bottomTextHeight;
    float downX;
    float lastX;
    float downY;
    float lastY;
    ChartType chartType;
    Date startDate;
    Date endDate;
    Date midStartDate;
    Date midEndDate;
    /**
     * Slot i belongs to period i / POINT_CNT. Null slots have no point and break nothing in the
     * paths.
     */
    ChartDataModel[] datas = new ChartDataModel[POINT_CNT * 3];
    List<Point> points = new ArrayList<>(POINT_CNT * 3);
    Path nextLine;
    Path prevLine;
    Path middleLine;
    Path maxTriangle;
    Path minTriangle;
    Paint bgPaint;
    Paint linePaint;
    Paint normalPaint;
    Paint middleLinePaint;
    Paint dashedLinePaint;
    int bgColor;
    String[] bottomCoordinates;
    ChartTouchListener listener;
    DateType dateType;
    ScrollView parentScrollView;
    Path linePath;
    Path bgPath;
    /**
     * Set by initData and by a height change once paths exist; onDraw then runs init after the
     * geometry is ready.
     */
    boolean needInit = false;
    /**
     * Pixels per value unit, chartHeight / (maxValue - minValue). It is 0 when all values are
     * non-positive, which puts every point on minPos.
     */
    float space_y;
    String maxValueStr;
    String minValueStr;
    /**
     * Created once in the constructor; onTouchEvent ignores input and startAnim does nothing while
     * it reports animating.
     */
    final ChartAnimation chartAnimation;


    public ChartView(Context context, AttributeSet attrs) {
        super(context, attrs);

        padding = UIUtils.dpToPx(10);
        start_x = padding;
        // With padding 10dp the top frame line sits 5dp from the top edge and the chart starts
        // 10dp from the left edge.
        maxPos = padding / 2;
        bottomTextHeight = UIUtils.dpToPx(17);

        chartAnimation = new ChartAnimation(this);
    }

    public void initData(ChartType type, ChartDataModel[] datas, ChartDataModel prevData, Date
            startDate, Date endDate) {
        this.datas = datas;
        this.chartType = type;
        this.prevData = prevData;
        // Clears dashed links, nextData, the selection and midStartDate. init then rebuilds the
        // links, and initBottomCoordinate derives the middle period again from the new startDate.
        this.prevLine = nextLine = null;
        this.nextData = null;
        this.clickPoint = null;
        this.startDate = startDate;
        this.endDate = endDate;
        this.midStartDate = null;
        // init is deferred to onDraw because it needs space_x, minPos and bgPaint, which
        // initDrawData sets on the first draw.
        this.needInit = true;
        postInvalidate();
    }

    public void initNextData(ChartDataModel[] nextAllData, ChartDataModel nextData) {
        ChartDataModel[] shiftedDatas = new ChartDataModel[this.datas.length];
        ChartDataModel newPrev = null;
        // Shifts every slot one period earlier: slot 7 moves to 1 and slot 17 to 11. Slots 0 to 5
        // drop out, and the last non-null one, nearest to the kept data, becomes the new prevData.
        for (int i = 0; i < this.datas.length; i++) {
            if (this.datas[i] != null) {
                if (i < POINT_CNT) {
                    newPrev = this.datas[i];
                } else {
                    shiftedDatas[i - POINT_CNT] = this.datas[i];
                }
            }
        }
        if (newPrev != null) {
            this.prevData = newPrev;
        }

        // Fills the new later period from slot 12. nextAllData may hold at most POINT_CNT entries
        // or the copy overruns the 18-slot array.
        System.arraycopy(nextAllData, 0, shiftedDatas, POINT_CNT * 2, nextAllData.length);
        this.datas = shiftedDatas;
        this.nextData = nextData;
        // Runs at once rather than in onDraw, so the view must already have been drawn; otherwise
        // space_x is 0 and bgPaint is null.
        init();
        postInvalidate();
    }

    public void initPrevData(ChartDataModel[] prevAllData, ChartDataModel prevData) {
        ChartDataModel[] shiftedDatas = new ChartDataModel[this.datas.length];
        ChartDataModel newNext = null;
        // Mirror of initNextData. Slots shift one period later, and the first non-null slot in 12
        // to 17, found last by the backward loop, becomes the new nextData.
        for (int i = datas.length - 1; i >= 0; i--) {
            if (datas[i] != null) {
                if (i >= datas.length - POINT_CNT) {
                    newNext = datas[i];
                } else {
                    shiftedDatas[i + POINT_CNT] = datas[i];
                }
            }
        }
        if (newNext != null) {
            this.nextData = newNext;
        }
        System.arraycopy(prevAllData, 0, shiftedDatas, 0, prevAllData.length);
        this.datas = shiftedDatas;
        this.prevData = prevData;
        init();
        postInvalidate();
    }

    private void init() {
        // max starts at 0, so only positive values raise it, while min starts at the largest
        // double so any value lowers it.
        double max = 0;
        double min = Double.MAX_VALUE;

        for (ChartDataModel data : datas) {
            if (data != null) {
                if (data.getValue(chartType) > max) {
                    max = data.getValue(chartType);
                }
                if (data.getValue(chartType) < min) {
                    min = data.getValue(chartType);
                }
            }
        }

        // prevData and nextData join the range only when they will be drawn, that is when the edge
        // slot is empty.
        if (datas[0] == null && prevData != null) {
            if (prevData.getValue(chartType) > max) {
                max = prevData.getValue(chartType);
            }
            if (prevData.getValue(chartType) < min) {
                min = prevData.getValue(chartType);
            }
        }

        if (datas[datas.length - 1] == null && nextData != null) {
            if (nextData.getValue(chartType) > max) {
                max = nextData.getValue(chartType);
            }
            if (nextData.getValue(chartType) < min) {
                min = nextData.getValue(chartType);
            }
        }

        // Example: values 60..100 give gap (40 / 2) * 0.8 = 16, range 44..116. A single value 5
        // first widens to 4..6, then gap 0.8 gives 3.2..6.8.
        if (max != 0) {
            if (max == min) {
                max += 1;
                min -= 1;
            }
            double gap = (max - min) / 2.0 * ZOOM;
            double top = max + gap;
            double bottom = min - gap;
            this.maxValue = (float) top;
            this.minValue = (float) bottom;
            // The range is clamped to start at 0, so small values keep some room below them.
            if (this.minValue < 0) this.minValue = 0;

            this.maxValueStr = chartType.formatValue(maxValue);
            this.minValueStr = chartType.formatValue(minValue);
        } else {
            maxValueStr = "";
            minValueStr = "";
        }

        // Example: chartHeight 173px with range 44..116 gives about 2.4px per unit.
        space_y = max != 0 ? chartHeight/(this.maxValue - this.minValue) : 0;
        points.clear();
        firstPoint = null;
        lastPoint = null;
        nextPoint = null;
        prevPoint = null;
        clickPoint = null;

        // Points are added in slot order, so firstPoint is the earliest and lastPoint the latest
        // non-null slot.
        for (int i = 0; i < this.datas.length; i++) {
            ChartDataModel data = this.datas[i];

            if(data!=null) {
                Point point = getPoint(i, data.getValue(chartType));
                points.add(point);
                point.data = this.datas[i];

                if (firstPoint == null) {
                    firstPoint = point;
                }
                lastPoint = point;

                // The default selection is the latest point in the middle period, slots 6 to 11;
                // it stays null if that period is empty.
                if (i >= POINT_CNT && i < (POINT_CNT << 1)) {
                    clickPoint = point;
                }
            }
        }

        initSmoothLineAndBgPath();
        // setListener must have been called before any init; the listener may receive null.
        listener.onClick(clickPoint);
        initBottomCoordinate();
        needInit = false;
    }

    private void initBottomCoordinate() {
        if (midStartDate == null) {
            // Runs once per initData. Afterwards goNext and goPrev move the three period bounds
            // themselves. The middle period starts the day after the period that begins at
            // startDate.
            this.midStartDate = DateUtils.getDifferDay(dateType.getEndDate(startDate), 1);
            this.midEndDate = dateType.getEndDate(midStartDate);
        }

        // Weekly charts label every slot with its day of month, starting from startDate at slot 0
        // and moving one day per slot.
        if (dateType == DateType.WEEK) {
            this.bottomCoordinates = new String[POINT_CNT * 3];
            Date now = startDate;
            for (int i = 0; i < this.bottomCoordinates.length; i++) {
                this.bottomCoordinates[i] = now.getDate() + "";
                now = DateUtils.getDifferDay(now, 1);
            }
            // x of slot 0, so label i is centred under slot i once drawCoordinates steps by
            // space_x.
            bottomTextPos = this.start_x - space_x * POINT_CNT;
        } else {
            // Other date types get one label per period: the end of the earlier period, the middle
            // period's end and endDate, one period-width apart.
            this.bottomCoordinates = new String[3];
            this.bottomCoordinates[0] = dateType.getBottomStream(DateUtils.getDifferDay
                    (midStartDate, -1));
            this.bottomCoordinates[1] = dateType
                    .getBottomStream(this.midEndDate);
            this.bottomCoordinates[2] = dateType.getBottomStream(endDate);
            bottomTextPos = this.start_x - UIUtils.dpToPx(75);
        }
    }

    /**
     * Builds linePath through the points with straight segments, bgPath as a closed fill under
     * them, and optional dashed links to prevData or nextData. bgPaint must exist, so it must run
     * after initDrawData.
     */
    void initSmoothLineAndBgPath() {
        this.prevLine = nextLine = null;

        if (datas[0] == null && prevData != null) {
            this.prevPoint = getPoint(0, prevData.getValue(chartType));

            if (firstPoint != null) {
                prevLine = new Path();
                prevLine.moveTo
                        (this.prevPoint.x, this.prevPoint.y);
                prevLine.lineTo(this.firstPoint.x, this.firstPoint.y);
            }
        }

        if (datas[datas.length - 1] == null && nextData != null) {
            this.nextPoint = getPoint(datas.length - 1, nextData.getValue(chartType));

            // With no points at all, the nextData link is drawn from prevPoint instead.
            if (lastPoint == null) {
                lastPoint = prevPoint;
            }

            if (lastPoint != null) {
                nextLine = new Path();
                nextLine.moveTo
                        (this.nextPoint.x, this.nextPoint.y);
                nextLine.lineTo(this.lastPoint.x, this.lastPoint.y);
            }
        }

        this.linePath = new Path();
        this.bgPath = new Path();

        // Screen-space bounds of the fill: max_y is the highest point on screen (smallest y) and
        // min_y the lowest. With no prevPoint they start at the frame lines, so the fill reaches
        // minPos; with one they start at prevPoint.y and widen only to the points' own extremes.
        float max_y = prevPoint == null ? maxPos : prevPoint.y;
        float min_y = prevPoint == null ? minPos : prevPoint.y;

        if (firstPoint != null) {
            linePath.moveTo(this.firstPoint.x, this.firstPoint.y);
        }

        if (prevPoint != null) {
            bgPath.moveTo(this.prevPoint.x, this.prevPoint.y);
        } else if (firstPoint != null) {
            bgPath.moveTo(this.firstPoint.x, this.firstPoint.y);
        }

        // A single point draws no line segment, only the point itself; the fill still moves to it.
        if (points.size() == 1) {
            float y = 0.0f;
            bgPath.lineTo(this.firstPoint.x, y = this.firstPoint.y);
            max_y = max_y > y ? y : max_y;
            min_y = min_y < y ? y : min_y;
        } else {
            for (int i = 0; i < points.size(); i++) {
                float y = points.get(i).y;
                max_y = max_y > y ? y : max_y;
                min_y = min_y < y ? y : min_y;
                Point p = points.get(i);
                linePath.lineTo(p.x, p.y);
                bgPath.lineTo(p.x, p.y);
            }
        }

        // The fill outline continues to nextPoint, then drops to min_y and runs back to the start
        // x at min_y before closing.
        if (nextPoint != null) {
            float y = nextPoint.y;
            max_y = max_y > y ? y : max_y;
            min_y = min_y < y ? y : min_y;
            bgPath.lineTo(nextPoint.x, y);
            bgPath.lineTo(nextPoint.x, min_y);
        } else if (lastPoint != null) {
            bgPath.lineTo(lastPoint.x, min_y);
        }

        if (prevPoint != null) {
            bgPath.lineTo(prevPoint.x, min_y);
        } else if (firstPoint != null) {
            bgPath.lineTo(firstPoint.x, min_y);
        }

        bgPath.close();

        // Vertical gradient from white at alpha 0x60 at the top of the curve to fully transparent
        // white (alpha 0) at min_y.
        LinearGradient linearGradient = new LinearGradient(0, max_y, 0,
                min_y, new int[]{0x60ffffff, 0xffffff},
                null, Shader.TileMode.REPEAT);
        this.bgPaint.setShader(linearGradient);
    }

    /**
     * Hit test on x only, within half a slot of a point; y is ignored, and the first match in slot
     * order wins. x is taken in view coordinates with no nowOffset applied.
     */
    public void onClick(float x, float y) {
        float w = this.space_x / 2.0f;

        for (Point p : points) {
            if (x > (p.x - w) && x < (p.x + w)) {
                clickPoint = p;
                postInvalidate();
                listener.onClick(p);
                break;
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // initDrawData returns true only when the height changed. Existing paths then hold stale
        // coordinates, and the new bgPaint has no shader, so init rebuilds both.
        if (initDrawData(getWidth(), getHeight()) && linePath != null) {
            needInit = true;
        }

        if (needInit) {
            init();
        }

        drawFrame(canvas);

        // The frame and the max/min labels stay fixed; only the data layers move with nowOffset.
        canvas.save();
        canvas.translate(nowOffset, 0);
        drawLines(canvas);
        drawPoints(canvas);
        drawCoordinates(canvas);
        canvas.restore();
        drawMaxAndMinValue(canvas);
    }

    void drawMaxAndMinValue(Canvas canvas) {
        Paint p = normalPaint;

        // The strings stay null until init first runs, and are empty when all values are
        // non-positive.
        if (maxValueStr != null) {
            p.setTextSize(UIUtils.spToPx(10));
            p.setTextAlign(Paint.Align.LEFT);
            // Max label baseline 11dp below the top line; the min label sits 3dp above the bottom
            // line.
            canvas.drawText(maxValueStr, trianglePos + UIUtils.dpToPx(9), maxPos + UIUtils.dpToPx (11), p);
        }

        if (minValueStr != null) {
            p.setTextSize(UIUtils.spToPx(10));
            p.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(minValueStr, trianglePos + UIUtils.dpToPx(9), minPos - UIUtils.dpToPx(3), p);
        }
    }

    void drawCoordinates(Canvas canvas) {
        Paint p = normalPaint;

        if (this.bottomCoordinates == null) {
            return;
        }
        p.setColor(0xffffffff);

        // Weekly labels are 13sp and centred, with baseline one text height below minPos.
        if (dateType == DateType.WEEK) {
            p.setTextSize(UIUtils.spToPx(13));
            float tx = bottomTextPos;
            float baseLine = minPos + p.getTextSize();
            p.setTextAlign(Paint.Align.CENTER);

            for (String coordinate : bottomCoordinates) {
                if (coordinate != null) {
                    canvas.drawText(coordinate, tx, baseLine, p);
                }
                tx += space_x;
            }
            // Leaves normalPaint at 15sp, left-aligned, for whatever draws with it next.
            p.setTextSize(UIUtils.spToPx(15));
            p.setTextAlign(Paint.Align.LEFT);
        } else {
            p.setTextAlign(Paint.Align.RIGHT);
            p.setTextSize(UIUtils.spToPx(20));
            float tx = bottomTextPos;
            float baseLine = minPos + p.getTextSize();

            for (String coordinate : bottomCoordinates) {
                if (coordinate != null) {
                    canvas.drawText(coordinate, tx, baseLine, p);
                }
                // Steps one period (6 * space_x) so each right-aligned label ends the same
                // distance left of its period.
                tx += chartWidth + space_x;
            }
        }
    }

    /**
     * The line is stroked first, then the translucent fill is drawn over it, then the dashed
     * links.
     */
    void drawLines(Canvas canvas) {
        if (linePath == null || bgPath == null) {
            return;
        }
        Paint p = linePaint;
        canvas.drawPath(linePath, p);
        canvas.drawPath(bgPath, bgPaint);
        p = dashedLinePaint;

        if (prevLine != null) {
            canvas.drawPath(prevLine, p);
        }

        if (nextLine != null) {
            canvas.drawPath(nextLine, p);
        }
    }

    void drawPoints(Canvas canvas) {
        Paint p = normalPaint;

        // A white disc with a smaller disc in the date type's colour makes each point a ring;
        // normalPaint's colour is set per circle because both share the paint.
        for (Point point : points) {
            p.setColor(0xffffffff);
            canvas.drawCircle(point.x, point.y, POINT_SIZE, p);
            p.setColor(bgColor);
            canvas.drawCircle(point.x, point.y, POINT_SIZE / 2, p);
        }
        p.setColor(0xffffffff);

        // The selected point is drawn last as a solid white disc twice the ring's radius, covering
        // its ring.
        if (clickPoint != null) {
            canvas.drawCircle(clickPoint.x, clickPoint.y, POINT_SIZE * 2, p);
        }
    }

    void drawFrame(Canvas canvas) {
        Paint p = normalPaint;
        // normalPaint keeps this 2dp stroke width for later text and circles.
        p.setStrokeWidth(UIUtils.dpToPx(2));
        canvas.drawLine(start_x, maxPos, end_X, maxPos, p);
        canvas.drawLine(start_x, minPos, end_X, minPos, p);
        canvas.drawPath(maxTriangle, p);
        canvas.drawPath(minTriangle, p);
        canvas.drawPath(middleLine, middleLinePaint);
    }

    boolean initDrawData(float width, float height) {
        // Keyed on height only: a width change at the same height keeps the old geometry and
        // paints.
        if (this.height == height) {
            return false;
        }
        this.height = height;
        chartWidth = width - padding * 2;
        // Example at 1px per dp, 360x200: chartWidth 340, space_x 68, end_X 350, minPos 178,
        // chartHeight 173, which equals minPos - maxPos.
        minPos = height - bottomTextHeight - padding / 2;
        chartHeight = height - padding - bottomTextHeight;
        end_X = width - padding;
        space_x = chartWidth / 5.0f;

        middleLine = new Path();
        middleLine.moveTo(end_X, (minPos + maxPos) / 2);
        middleLine.lineTo(start_x, (minPos + maxPos) / 2);

        float triangleBottom = UIUtils.dpToPx(6);
        // 1.732 is about the square root of 3, so with a 6dp half-base each triangle is
        // equilateral, about 10.4dp tall. The max triangle points up from the top line and the min
        // triangle points down to the bottom line.
        float triangleHeight = 1.732f * triangleBottom;
        trianglePos = width - UIUtils.dpToPx(50);
        maxTriangle = new Path();
        maxTriangle.moveTo(trianglePos, maxPos);
        maxTriangle.lineTo(trianglePos - triangleBottom, maxPos + triangleHeight);
        maxTriangle.lineTo(trianglePos + triangleBottom, maxPos + triangleHeight);
        maxTriangle.close();

        minTriangle = new Path();
        minTriangle.moveTo(trianglePos, minPos);
        minTriangle.lineTo(trianglePos - triangleBottom, minPos - triangleHeight);
        minTriangle.lineTo(trianglePos + triangleBottom, minPos - triangleHeight);
        minTriangle.close();

        // The paints are recreated here, so any earlier bgPaint shader is lost until init runs
        // again.
        normalPaint = new Paint();
        normalPaint.setColor(0xffffffff);
        normalPaint.setAntiAlias(true);

        middleLinePaint = new Paint();
        middleLinePaint.setColor(0xffffffff);
        middleLinePaint.setAntiAlias(true);
        middleLinePaint.setPathEffect(midPathEffect);
        middleLinePaint.setStrokeWidth(UIUtils.dpToPx(1));
        middleLinePaint.setStyle(Paint.Style.STROKE);

        dashedLinePaint = new Paint();
        dashedLinePaint.setColor(0xffffffff);
        dashedLinePaint.setAntiAlias(true);
        dashedLinePaint.setPathEffect(linePathEffect);
        dashedLinePaint.setStyle(Paint.Style.STROKE);

        linePaint = new Paint();
        linePaint.setColor(0xffffffff);
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(UIUtils.dpToPx(1));

        bgPaint = new Paint();
        bgPaint.setColor(0xffffffff);
        bgPaint.setAntiAlias(true);
        return true;
    }

    private Point getPoint(int slot, double value) {
        // Slot 6 maps to start_x, so with space_x 68 and start_x 10, slot 11 is at 350 and slot 0
        // at -398.
        float x = start_x + (slot - POINT_CNT) * space_x;
        // value == minValue gives minPos, and value == maxValue gives minPos - chartHeight, which
        // is maxPos.
        float y = (float) (minPos - space_y*(value - minValue));
        return new Point(x, y);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false during an animation ignores the whole gesture, including its later
        // events.
        if (chartAnimation.animating) {
            return false;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.downTime = System.currentTimeMillis();
                this.downX = event.getX();
                this.downY = event.getY();
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                long duringTime = System.currentTimeMillis() - downTime;
                float realOffset = event.getX() - downX;
                float absOffset = Math.abs(realOffset);

                // A tap is shorter than 100ms with under 4dp of horizontal travel. Any other
                // release that onFling rejects snaps the chart back to offset 0.
                if (duringTime < 100 && absOffset < UIUtils.dpToPx(4)) {
                    onClick(event.getX(), event.getY());
                    reset();
                } else if (!onFling(realOffset, event.getY() - this
                        .downY)) {
                    reset();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float offset = event.getX() - downX;
                boolean vertical = false;

                // Direction is judged from movement since the previous event, not since the
                // touch-down, so it can change mid-gesture.
                if (Math.abs(event.getY() - lastY) > Math.abs(event.getX() - lastX)) {
                    vertical = true;
                    setParentScrollAble(true);
                }

                if (!vertical) {
                    setParentScrollAble(false);
                    // The offset is the total x travel since the touch-down. setParentScrollView
                    // must be called first, since setParentScrollAble uses the scroll view.
                    this.move(offset);
                }
                break;
        }
        this.lastX = event.getX();
        this.lastY = event.getY();
        return true;
    }

    public void move(float off) {
        this.nowOffset = off;
        invalidate();
    }

    public boolean onFling(float x, float y) {
        float absX = Math.abs(x);
        float absY = Math.abs(y);
        boolean can = false;

        if (absX > absY) {
            // Horizontal movement is accepted over 10dp, or faster than 0.3dp per ms: 8dp in 20ms
            // is 0.4 and passes.
            if (absX > UIUtils.dpToPx(10) ||
                    (absX / UIUtils.dpToPx(1)) / (System.currentTimeMillis() - downTime) > 0.3) {
                can = true;
            }

            if (can) {
                int direction = x > 0 ? DIRECTION_RIGHT : DIRECTION_LEFT;

                // Dragging right reveals the earlier period. A direction with no data resets but
                // still returns true.
                if(direction>0) {
                    goPrev();
                } else {
                    goNext();
                }
            }
        }
        return can;
    }

    private void goNext() {
        if (!haveNext()) {
            reset();
        } else {
            // Animates one period left; when it ends, each date range shifts one period later and
            // the new later period is reported.
            startAnim(new Runnable() {
                @Override
                public void run() {
                    // Old middle becomes the earlier period, the old later period becomes the
                    // middle, and the new later period starts the day after the old endDate.
                    startDate = midStartDate;
                    midStartDate = DateUtils.getDifferDay(midEndDate, 1);
                    midEndDate = endDate;
                    Date nextStart = DateUtils.getDifferDay(midEndDate, 1);
                    endDate = dateType.getEndDate(nextStart);
                    listener.onNext(nextStart, endDate);
                }
            }, -chartWidth-space_x);
        }
    }

    private void goPrev() {
        if (!havePrev()) {
            reset();
        } else {
            // Animates one period right; when it ends, the date ranges shift one period earlier
            // and the new earlier period is reported.
            startAnim(new Runnable() {
                @Override
                public void run() {
                    endDate = midEndDate;
                    midEndDate = DateUtils.getDifferDay(midStartDate, -1);
                    midStartDate = startDate;
                    // Only startDate comes from the date type; the other bounds are taken from the
                    // neighbouring range or one day before it.
                    startDate = dateType.getPrevStartDate(startDate, -1);
                    Date end = dateType.getEndDate(startDate);
                    listener.onPrev(startDate, end);
                }
            }, chartWidth+space_x);
        }
    }

    public void reset() {
        nowOffset = 0;
        invalidate();
    }

    /**
     * Ignored while an animation runs. onFinish is handed to chartAnimation, and the animation
     * starts from the current drag offset.
     */
    public void startAnim(Runnable onFinish, float targetOffset) {
        if (chartAnimation.animating) {
            return;
        }
        chartAnimation.endAction = onFinish;
        chartAnimation.start(nowOffset, targetOffset);
    }

    /**
     * True when every slot in [from, end) is null or holds a zero value.
     */
    private boolean isEmpty(int from, int end) {
        for (int i = from; i < end; i++) {
            if (datas[i] != null && datas[i].getValue(chartType) != 0) {
                return false;
            }
        }
        return true;
    }

    private boolean havePrev() {
        return this.prevData != null || !isEmpty(0, POINT_CNT);
    }

    private boolean haveNext() {
        // Slots 12 to 17, the later period.
        return this.nextData != null || !isEmpty(1*POINT_CNT*2, datas.length);
    }

    /**
     * Does not invalidate; the caller must request the redraw.
     */
    void setOffset(float offset) {
        this.nowOffset = offset;
    }

    public void setDateType(DateType dateType) {
        this.dateType = dateType;
        // Colour of the points' inner dots; must be set before the first draw, as must dateType
        // for the bottom labels.
        bgColor = getResources().getColor(dateType.getColorResId());
    }

    public void setListener(ChartTouchListener listener) {
        this.listener = listener;
    }

    public void setParentScrollView(ScrollView scrollView) {
        this.parentScrollView = scrollView;
    }

    private void setParentScrollAble(boolean flag) {
        // true lets the parent ScrollView intercept and scroll; false keeps the gesture in this
        // view.
        parentScrollView.requestDisallowInterceptTouchEvent(!flag);
    }

    public interface ChartTouchListener {
        void onPrev(Date start, Date end);

        void onNext(Date start, Date end);

        void onClick(Point point);
    }
}
