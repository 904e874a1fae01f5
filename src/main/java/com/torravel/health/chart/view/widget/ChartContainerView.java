/*
 * Hosts a ChartView with labels for date type, chart type, measurement period and the tapped
 * point, and feeds it pages of records. init(DateType, ScrollView) must run before initChartType
 * or initData, because both rebuild the first page by switching on dateType. Each fill walks
 * chartDataList through onHandleLine, which places each record at its date index from startDate
 * and keeps the records met outside the range as prevData or nextData. ChartView calls back
 * through onNext, onPrev and onClick when the user pages or taps.
 */
package com.torravel.health.chart.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torravel.health.R;
import com.torravel.health.chart.model.ChartDataModel;
import com.torravel.health.chart.model.ChartType;
import com.torravel.health.chart.model.DateType;
import com.torravel.health.domain.other.date.DateUtils;
import com.torravel.health.other.ui.UIUtils;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * 图表类型、日期类型、测量日期、选中日期、选中值、chartview的容器view
 */
public class ChartContainerView extends RelativeLayout implements ChartView.ChartTouchListener, ChartContainer {
    @BindView(R.id.dateTypeTv)
    TextView dateTypeTv;
    @BindView(R.id.chartTypeTv)
    TextView chartTypeTv;
    @BindView(R.id.measureTimeTv)
    TextView measureTimeTv;
    @BindView(R.id.clickedValueTv)
    TextView clickedValueTv;
    @BindView(R.id.clickedDateTv)
    TextView clickedDateTv;
    @BindView(R.id.chartView)
    ChartView chartView;

    List<ChartDataModel> chartDataList;
    /**
     * Records bucketed by date index from startDate; a slot stays null when no record with a
     * positive value reaches it.
     */
    ChartDataModel[] datas;
    /**
     * Records met just before and after the filled range, passed to ChartView so it can page
     * further.
     */
    ChartDataModel prevData;
    ChartDataModel nextData;
    DateType dateType;
    ChartType chartType;
    public ChartDataModel[] getDatas() {
        return datas;
    }

    public ChartDataModel getPrev() {
        return prevData;
    }

    public ChartDataModel getNext() {
        return nextData;
    }

    public ChartContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.service_chart_container, this, true);
        ButterKnife.bind(this,v);
        chartView.setListener(this);

        //增加上下内边距
        this.setPadding(0, UIUtils.dpToPx(8), 0, UIUtils.dpToPx(8));
    }


    @Override
    public void init(DateType dt, ScrollView parentScrollView) {
        this.dateType = dt;
        dateTypeTv.setText(dt.getValue());
        //parent
        chartView.setParentScrollView(parentScrollView);

        chartView.setDateType(this.dateType);

        //bg
        GradientDrawable bg = new GradientDrawable();
        int color = getResources().getColor(dt.getColorResId());
        // Each channel is scaled to 80% for the gradient's darker bottom end; a red of 200 becomes
        // 160.
        int toColor = Color.argb(255, (int) (Color.red(color) / 1.25f), (int) (Color.green(color) / 1.25f), (int) (Color.blue(color) / 1.25f));
        bg.setOrientation(GradientDrawable.Orientation.BOTTOM_TOP);

        bg.setColors(new int[]{toColor, color});
        bg.setCornerRadius(UIUtils.dpToPx(3));
        this.setBackground(bg);
    }

    @Override
    public void initChartType(ChartType type) {
        this.chartType = type;
        chartTypeTv.setText(type.getName());
        // mutate keeps the filter off other users of the same resource; the cast requires a bitmap
        // image.
        BitmapDrawable drawable = (BitmapDrawable) getResources().getDrawable(type.getImageResId()).mutate();
        // Multiplying by grey and then adding white saturates every channel, so the icon draws
        // solid white with its own alpha.
        drawable.setColorFilter(new LightingColorFilter(Color.GRAY, Color.WHITE));
        // setCompoundDrawables draws with the bounds as set, so they must be given here.
        drawable.setBounds(0, 0, UIUtils.dpToPx(20), UIUtils.dpToPx(20));
        chartTypeTv.setCompoundDrawables(drawable, null, null, null);
        chartTypeTv.setCompoundDrawablePadding(UIUtils.dpToPx(2));
        initFirstPage();

    }

    /**
     * Range of the current page; the default branch of initFirstPage reuses startDate.
     */
    Date startDate, endDate;

    @Override
    public void initData(List<ChartDataModel> data) {
        this.chartDataList = data;
        initFirstPage();
    }

    void initFirstPage() {
        Date originEnd = DateUtils.getCurrentDate();
        Date originStart = null;


        // WEEK spans from 11 days before today to the day after; MONTH, SEASON and YEAR span one
        // month, three months or one year either side of the period returned for today. Other
        // types keep startDate and pass a null end to getEndDate.
        switch (dateType) {
            case WEEK: {
                originStart = DateUtils.getDifferDay(originEnd, -11);
                originEnd = DateUtils.getDifferDay(originEnd, 1);
                break;
            }
            case MONTH: {
                Date current = DateUtils.getMonthFromDay(originEnd);
                originStart = DateUtils.getDifferMonth(current, -1);
                originEnd = DateUtils.getDifferMonth(current, 1);
                break;
            }
            case SEASON: {
                Date current = DateUtils.getSeasonFromDay(originEnd);
                originStart = DateUtils.getDifferMonth(current, -3);
                originEnd = DateUtils.getDifferMonth(current, 3);
                break;
            }
            case YEAR: {
                Date current = DateUtils.getYearFromDay(originEnd);
                originStart = DateUtils.getDifferYear(current, -1);
                originEnd = DateUtils.getDifferYear(current, 1);
                break;
            }
            default: {
                originStart = this.startDate;
                originEnd = null;
                break;
            }
        }
        this.startDate = originStart;
        this.endDate = dateType.getEndDate(originEnd);
        // The first fill takes three pages' worth of slots, while onNext and onPrev fill one.
        init(this.startDate, this.endDate, 3);
        chartView.initData(chartType, this.getDatas(), getPrev(), this.startDate, this.endDate);
    }

    @Override
    public void onClick(Point point) {
        String value = "";
        String date = "";
        if (point != null) {
            value = point.data.getValueString(chartType) + chartType.getUnit();
            date = DateUtils.dateToString(point.data.measureDate);
        }
        clickedValueTv.setText(value);
        clickedDateTv.setText(date);
    }

    //处理拆线原始数据，返回false终止拆线（因为已不在日期范围内）
    public boolean onHandleLine(ChartDataModel line) {
        // Because the first record before startDate ends the walk, later entries are never
        // examined; with newest-first order, nextData ends as the closest record after the range.
        final int offset = dateType.getIndex(this.startDate, line.measureDate);

        if (offset >= datas.length) {
            nextData = line;
            return true;
        } else if (offset < 0) {
            prevData = line;
            return false;
        }
        //跳过值不大于0的数据
        if (datas[offset] == null) {
            while (line != null && line.getValue(chartType) <= 0) {
                line = line.getNext(dateType);
            }
            datas[offset] = line;
        }
        return true;
    }

    @Override
    public void onNext(Date start, Date end) {
        init(start, end, 1);
        chartView.initNextData(this.getDatas(), getNext());
    }

    @Override
    public void onPrev(Date start, Date end) {
        init(start, end, 1);
        chartView.initPrevData(this.getDatas(), getPrev());
    }

    public void init(final Date startDate, final Date endDate, int dataLength) {
        this.startDate = startDate;
        this.endDate = endDate;
        // Each call starts over: the neighbours are cleared and datas is reallocated at dataLength
        // × ChartView.POINT_CNT slots.
        prevData = nextData = null;
        datas = new ChartDataModel[dataLength * ChartView.POINT_CNT];

        if (chartDataList != null) {
            Iterator<ChartDataModel> iterator = chartDataList.iterator();
            while (iterator.hasNext()) {
                if (!onHandleLine(iterator.next())) break;
            }
        }

        String dateText = "";
        // WEEK shows the year and month of the date six days after startDate, MONTH and SEASON
        // show the year of startDate, and other types leave the label empty.
        switch (dateType) {
            case WEEK: {
                dateText = DateUtils.dateToString(DateUtils.getDifferDay(startDate, 6), "测量时间:yyyy年M月");
                break;
            }
            case MONTH: {

                dateText = DateUtils.dateToString(startDate, "测量时间:yyyy年");
                break;
            }
            case SEASON: {
                dateText = DateUtils.dateToString(startDate, "测量时间:yyyy年");
                break;
            }
        }
        measureTimeTv.setText(dateText);

    }
}
