/*
 * Draws one small rounded card that charts up to seven daily values between a max and a min guide
 * line, taking weight for the weight type and body fat for any other type. All instances share
 * static layout sizes, which initStaticData computes once. Each instance then needs setTopPadding
 * and initBase to fix its vertical position and allocate its paths and lists. After that,
 * initDatas (through init) scales the values into points, and only then can draw run. draw also
 * reads the container's clicked index, data and bottom labels to enlarge one dot and write
 * captions under the chart.
 */
package com.torravel.health.twentyoneplan.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.RectF;

import com.torravel.health.domain.other.number.NumberUtils;
import com.torravel.health.other.ui.UIUtils;
import com.torravel.health.twentyoneplan.model.PlanLine;
import com.torravel.health.twentyoneplan.model.PlanPoint;
import com.torravel.health.twentyoneplan.model.TwentyOnePlanPerDayDataModel;

import java.util.ArrayList;
import java.util.List;

public class TwentyOnePlanHistoryPlanChartView {
    /**
     * The blank band added above and below the data range is half the range times this factor, as
     * applied in init.
     */
    private static final float ZOOM = 0.5F;//设定y轴上下的空白区域
    public static float x;//图标横坐标开始
    static float chartMaxPos;//图标y处y坐标上方空间
    static float xRightPadding;//右边的空白区域
    /**
     * Derived in initStaticData and shared by getPoint and the bottom caption spacing, so dots and
     * captions line up column by column.
     */
    public static float space_x;//每格x间距
    public static int pointCnt = 7;//点的数量
    /**
     * Pixels per value unit, set in init; it is 0 when the range is empty, which puts every point
     * on the min line.
     */
    private float space_y;//每格y间距
    private float end_x;//x轴终点
    private float minValue;
    private float maxValue;
    private String maxValueStr;
    private String minValueStr;
    private List<PlanPoint> points;
    private List<PlanLine> lines;
    private PlanLine maxLine;
    private float maxPos;
    private Path maxTriangle;
    private PlanLine minLine;
    private float minPos;
    /**
     * Dot radius; the clicked dot is drawn at twice this size.
     */
    static float pointSize;
    /**
     * Vertical tolerance used by containts around the band between the max and min lines.
     */
    static float clickSize;
    private Path minTriangle;
    private Path midLine;
    private float midPos;
    public static final int PLAN_CHART_TYPE_WEIGHT = 0;
    public static final int PLAN_CHART_TYPE_BODYFAT = 1;
    private int chartType;
    private TwentyOneHistoryPlanChartContainer container;

    /**
     * Callers must check that datas[i] is non-null first, because this dereferences the entry
     * directly.
     */
    private double getValue(int i){
        if(chartType == PLAN_CHART_TYPE_WEIGHT){
            return datas[i].weight;
        }else {
            return datas[i].bodyfat;
        }
    }

    /**
     * initDatas replaces this whole array; null entries are days without data and produce no
     * point.
     */
    private TwentyOnePlanPerDayDataModel[] datas = new TwentyOnePlanPerDayDataModel[7];

    public TwentyOnePlanHistoryPlanChartView(TwentyOneHistoryPlanChartContainer parentContainer, int type) {
        this.container = parentContainer;
        this.chartType = type;
    }

    static float bgWidth;//背景宽度
    static float bgHeight;//背景高度
    static float cornerRadius;//圆角
    static float padding;//图表左右空余
    static float chartWidth;
    static float chartHeight;

    static float triangleWidth;
    static float trianglePos;
    static PathEffect midEffects, lineEffects;
    protected int bgColor;
    private RectF bg;

    /**
     * The notInit guard makes the dp conversions run once for all instances; initBase and getPoint
     * read these statics, so this has to run before them.
     */
    static void initStaticData(){
        if (notInit) {
            bgWidth = UIUtils.dpToPx(150);
            bgHeight = UIUtils.dpToPx(75);
            cornerRadius = UIUtils.dpToPx(5);
            padding = UIUtils.dpToPx(8);
            chartHeight = UIUtils.dpToPx(45);
            chartMaxPos = UIUtils.dpToPx(8);
            triangleWidth = UIUtils.dpToPx(4);
            pointSize = UIUtils.dpToPx(3);
            clickSize = UIUtils.dpToPx(25);
            chartWidth = bgWidth - padding * 2;
            trianglePos = chartWidth - UIUtils.dpToPx(15);
            xRightPadding = UIUtils.dpToPx(33);

            midEffects = new DashPathEffect(new float[]{UIUtils.dpToPx(1), UIUtils.dpToPx(1)}, 1);
            lineEffects = new DashPathEffect(new float[]{UIUtils.dpToPx(3), UIUtils.dpToPx(3)}, 1);
            // With pointCnt 7 there are six gaps, so the usable width left after the right padding
            // is split into six equal columns.
            space_x = (chartWidth - TwentyOnePlanHistoryPlanChartView.xRightPadding) / (TwentyOnePlanHistoryPlanChartView.pointCnt - 1);
            x = TwentyOnePlanHistoryPlanChartView.padding;
            notInit = false;
        }
    }

    /**
     * Only the y coordinate is tested: a touch counts if it falls within clickSize above the max
     * line or below the min line, and x is ignored.
     */
    public boolean containts(float x, float y) {
        return y > maxPos - clickSize && y < minPos + clickSize;
    }

    static boolean notInit = true;
    private float topPadding;

    /**
     * 绘制曲线图标
     *
     * @param canvas
     * @param paint
     */
    void draw(Canvas canvas, Paint paint) {
        paint.setColor(bgColor);
        canvas.drawRoundRect(bg, cornerRadius, cornerRadius, paint);
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setStrokeWidth(UIUtils.dpToPx(2));
        maxLine.draw(canvas, paint);
        minLine.draw(canvas, paint);

        // The labels stay null until an init finds a positive maximum, so before that only the
        // background and the two guide lines are drawn.
        if (maxValueStr == null) {
            return;
        }
        paint.setTextSize(UIUtils.spToPx(9));
        // The max label's baseline sits one text height below the max line and the min label sits
        // just above the min line, so both stay inside the chart band.
        canvas.drawText(maxValueStr, trianglePos + triangleWidth * 1.5f, maxPos + paint.getTextSize(), paint);
        canvas.drawText(minValueStr, trianglePos + triangleWidth * 1.5f, minPos - paint.getTextSize() / 3f, paint);
        canvas.drawPath(maxTriangle, paint);
        canvas.drawPath(minTriangle, paint);
        // The current path effect is saved and restored around the mid line so that only that line
        // is dashed.
        PathEffect pef = paint.getPathEffect();
        paint.setPathEffect(midEffects);
        paint.setStrokeWidth(UIUtils.dpToPx(1));
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(midLine, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setPathEffect(pef);
        paint.setStrokeWidth(UIUtils.dpToPx(1.5f));

        for (PlanLine line : lines) {
            if(line == null){
                continue;
            }
            line.draw(canvas, paint);
        }
        for (PlanPoint point : points) {
            canvas.drawCircle(point.x, point.y, pointSize, paint);
        }
        // The clicked day is matched by positionOfPlan against the container's data at
        // clickedIndex, and it is redrawn in white at double size over its normal dot.
        if (container.clickedIndex != -1) {
            PlanPoint clickedPoint = null;
            for (PlanPoint point : points) {
                if (point.data.positionOfPlan == container.datas[container.clickedIndex].positionOfPlan) {
                    clickedPoint = point;
                    break;
                }
            }
            paint.setColor(Color.WHITE);
            canvas.drawCircle(clickedPoint.x, clickedPoint.y, pointSize * 2, paint);
        }


        // Captions start at container.bottomStrsPos and advance by space_x each; a null entry
        // leaves its slot blank but still advances, so later captions keep their columns.
        if (container.bottomStrs != null) {
            paint.setColor(Color.WHITE);
            paint.setTextSize(UIUtils.spToPx(13));
            float startX = container.bottomStrsPos;
            float startY = minPos + paint.getTextSize();
            paint.setTextAlign(Paint.Align.CENTER);
            for (int i = 0; i < container.bottomStrs.length; i++) {
                String txt = container.bottomStrs[i];
                if (txt != null) {
                    canvas.drawText(txt, startX, startY, paint);
                }
                startX += space_x;
            }
            // Leaves the paint at 15sp and left alignment for whatever is drawn after the chart.
            paint.setTextSize(UIUtils.spToPx(15));
            paint.setTextAlign(Paint.Align.LEFT);
        }
    }



    //根据数据位置和数值获取点
    public PlanPoint getPoint(int i, double value) {
        // x comes from the day index, and y rises from minPos as the value grows; for example,
        // with minValue 60, maxValue 70 and a chart height of 45px, space_y is 4.5, so a value of
        // 65 lands 22.5px above minPos before it is truncated to int.
        float x_t = x + i * space_x;
        float y_t = (float) (minPos - space_y * (value - minValue));
        return new PlanPoint((int) x_t, (int) y_t);
    }

    public void init() {
        // Starting at -1 means that a set of all-zero values, or no values, leaves max_t at or
        // below 0, which selects the blank-label branch below.
        double max_t = -1;
        double min_t = Double.MAX_VALUE;
        for (int i = 0; i < datas.length; i++) {
            if (datas[i] != null) {
                if (getValue(i) > max_t) {
                    max_t = getValue(i);
                }
                if (getValue(i) < min_t) {
                    min_t = getValue(i);
                }
            }
        }
        // A maximum of 0, or no data at all, keeps the previous range and blanks both labels.
        if (max_t > 0) {
            // Identical values are widened by 1 on each side so the range is never zero; 65
            // becomes 64..66 before the zoom padding is added.
            if (max_t == min_t) {
                max_t = max_t + 1;
                min_t = min_t - 1;
            }
            // Example: min 60 and max 70 give v = 10 / 2 * 0.5 = 2.5, so the drawn range becomes
            // 57.5..72.5.
            double v = (max_t - min_t) / 2 * ZOOM;
            min_t = min_t - v;
            max_t = max_t + v;
            maxValue = (float) max_t;
            minValue = (float) min_t;
            // The bottom is clamped at 0, so the min label never shows a negative value.
            if (minValue < 0) {
                minValue = 0;
            }
            if (maxValue > 0) {
                maxValueStr = NumberUtils.format(maxValue);
                minValueStr = NumberUtils.format(minValue);
            }
        } else {
            maxValueStr = "";
            minValueStr = "";
        }

        space_y = maxValue > minValue ? chartHeight / (maxValue - minValue) : 0;
        // points and lines are created in initBase, so initBase has to run before any init.
        points.clear();
        lines.clear();

        PlanPoint preModel = null;
        PlanPoint model;
        for (int i = 0; i < datas.length; i++) {
            if (datas[i] != null) {
                model = getPoint(i, getValue(i));
                points.add(model);
                model.data = datas[i];
                // A segment joins each pair of consecutive non-null days, so a missing day is
                // bridged by one longer segment instead of a break.
                if (preModel != null) {
                    lines.add(new PlanLine(preModel, model));
                }
                preModel = model;
            }
        }
    }

    /**
     * yBase is the top of this card; the return value is its bottom edge, so cards can be stacked.
     * topPadding is read here, so setTopPadding has to come first.
     */
    float initBase(float yBase) {
        //根据基准值初始化预先计算好的数据
        maxPos = yBase + chartMaxPos + topPadding;
        midPos = maxPos + chartHeight / 2;
        minPos = maxPos + chartHeight;
        end_x = x + chartWidth;
        //构造max和min值所在的水平线
        maxLine = new PlanLine(x, maxPos, end_x, maxPos);
        minLine = new PlanLine(x, minPos, end_x, minPos);
        midLine = new Path();
        //构造中间虚线
        midLine.moveTo(x, midPos);
        midLine.lineTo(end_x, midPos);

        bg = new RectF(0, yBase, bgWidth, bgHeight + yBase);
        points = new ArrayList<>(7);
        lines = new ArrayList<>(6);
        // Multiplying by 1.732 (about √3) makes each marker an equilateral triangle with side 2 ×
        // triangleWidth.
        float triangle_h = triangleWidth * 1.732f;

        //绘制max和min所在水平线的末端的指示标(两个三角形)
        maxTriangle = new Path();
        // The max marker's tip touches the max line and its base hangs below it; the min marker
        // mirrors this above the min line, so both point outward from the band.
        maxTriangle.moveTo(trianglePos, maxPos);
        maxTriangle.lineTo(trianglePos - triangleWidth, maxPos + triangle_h);
        maxTriangle.lineTo(trianglePos + triangleWidth, maxPos + triangle_h);
        maxTriangle.close();

        minTriangle = new Path();
        minTriangle.moveTo(trianglePos, minPos);
        minTriangle.lineTo(trianglePos - triangleWidth, minPos - triangle_h);
        minTriangle.lineTo(trianglePos + triangleWidth, minPos - triangle_h);
        minTriangle.close();

        return yBase + bgHeight;
    }

    //传入一个包含7天数据的数组
    public void initDatas(TwentyOnePlanPerDayDataModel[] datas) {
        // The new data is rescaled at once, which relies on initBase having set minPos and created
        // the lists.
        this.datas = datas;
        init();
    }

    public void setTopPadding(float topPadding) {
        this.topPadding = topPadding;
    }
}
