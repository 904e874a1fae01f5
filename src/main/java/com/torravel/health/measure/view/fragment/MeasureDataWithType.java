/*
 * Holds one measurement entry for display (name, value, scores, goal, report text, time, type,
 * flags, seven-day weights and report items) and moves it between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor must handle the fields in one identical
 * order, and CREATOR uses that constructor to rebuild instances. makeLineData splits a weight list
 * into a dashed MPAndroidChart line set for days without data and a solid one for measured days.
 * It then hands them to setChartStyle, which styles the LineChart, attaches the data and redraws
 * it.
 */
package com.torravel.health.measure.view.fragment;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.torravel.health.measure.model.ReportItemData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MeasureDataWithType implements Parcelable {
    private int index;
    private String measureName;
    private float measureValue;
    private float measureScoreValue;
    private String measureReport;
    private long measureDate;// 测量时间
    private List<Float> weights; // 七日的体重数据 0表示当天时间无数据
    /**
     * Public and without accessors, yet written to and read from the parcel like the private
     * fields.
     */
    public boolean isShowDesc; // 是否显示描述

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setMeasureScoreValue(float measureScoreValue) {
        this.measureScoreValue = measureScoreValue;
    }

    public float getMeasureScoreValue() {
        return measureScoreValue;
    }

    private int dataType;
    private float measureGoal;//目标值
    private String measureScore;//测量评分
    private boolean isShowReport;//有无较上次变化显示
    private boolean hasReport;
    /**
     * Parcelled with writeTypedList and rebuilt through ReportItemData.CREATOR into a new list.
     */
    private List<ReportItemData> content;

    public MeasureDataWithType() {

    }

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public String getMeasureScore() {
        return measureScore;
    }

    public void setMeasureScore(String measureScore) {
        this.measureScore = measureScore;
    }

    public float getMeasureGoal() {
        return measureGoal;
    }

    public void setMeasureGoal(float measureGoal) {
        this.measureGoal = measureGoal;
    }

    public boolean isShowReport() {
        return isShowReport;
    }

    public void setShowReport(boolean showReport) {
        isShowReport = showReport;
    }


    public List<Float> getWeights() {
        return weights;
    }

    public void setWeights(List<Float> weights) {
        this.weights = weights;
    }

    public boolean isHasReport() {
        return hasReport;
    }

    public void setHasReport(boolean hasReport) {
        this.hasReport = hasReport;
    }

    public String getMeasureName() {
        return measureName;
    }

    public void setMeasureName(String measureName) {
        this.measureName = measureName;
    }

    public float getMeasureValue() {
        return measureValue;
    }

    public void setMeasureValue(float measureValue) {
        this.measureValue = measureValue;
    }

    public String getMeasureReport() {
        return measureReport;
    }

    public void setMeasureReport(String measureReport) {
        this.measureReport = measureReport;
    }

    public long getMeasureDate() {
        return measureDate;
    }

    public void setMeasureDate(long measureDate) {
        this.measureDate = measureDate;
    }

    public List<ReportItemData> getContent() {
        return content;
    }

    public void setContent(List<ReportItemData> content) {
        this.content = content;
    }

    /**
     * Leaves out index, measureScoreValue, weights and isShowDesc.
     */
    @Override
    public String toString() {
        return "MeasureDataWithType{" +
                "measureName='" + measureName + '\'' +
                ", measureValue=" + measureValue +
                ", measureReport=" + measureReport +
                ", measureDate=" + measureDate +
                ", dataType=" + dataType +
                ", measureGoal=" + measureGoal +
                ", measureScore='" + measureScore + '\'' +
                ", isShowReport=" + isShowReport +
                ", hasReport=" + hasReport +
                ", content=" + content +
                '}';
    }

    /**
     * Builds one white set: line width 1, circles of radius 3 with a white hole, no value labels
     * or highlight lines, cubic Bezier smoothing at intensity 0.3; the empty label leaves legend
     * entries without text.
     */
    private LineDataSet getmLineDataSets(List<Entry> yVals1, boolean isDash) {
        LineDataSet set1;
        set1 = new LineDataSet(yVals1, "");
        set1.setLineWidth(1f);
        set1.setCircleRadius(3f);
        set1.setColor(Color.WHITE);
        set1.setCircleColor(Color.WHITE);
        set1.setDrawHighlightIndicators(false);
        set1.setDrawValues(false);
        set1.setDrawCircleHole(true);
        set1.setCircleColorHole(Color.WHITE);
        // Dashes and gaps are 5 units each, starting at phase 0.
        if (isDash) {
            set1.enableDashedLine(5, 5, 0); // 虚线
        }
        set1.setDrawCircles(true);
        set1.setCubicIntensity(0.3f);
        set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        return set1;
    }

    /**
     * Hides borders, description, grid background and all three axes, and turns off touch, drag,
     * scaling and pinch zoom. The legend is styled only after setData, and invalidate redraws with
     * everything applied.
     */
    private void setChartStyle(LineChart lineChart, LineData lineData, float max) {
        // 背景边框
        lineChart.setDrawBorders(false);
        // 数据描述
        lineChart.getDescription().setEnabled(false);
        lineChart.setNoDataText("无数据");

        lineChart.setDrawGridBackground(false);
        // The top is one and a half times the largest weight, e.g. 64 gives 96; a largest value of
        // 0 gives a top of 0.
        lineChart.getAxisLeft().setAxisMaximum(max * 1.5f);  //设置y轴最大值

        lineChart.getAxisRight().setEnabled(false);

        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        lineChart.getXAxis().setGridColor(Color.TRANSPARENT);
        lineChart.getXAxis().setEnabled(false);
        lineChart.getAxisLeft().setEnabled(false);
        lineChart.setTouchEnabled(false);
        lineChart.setDragEnabled(false);
        lineChart.setScaleEnabled(false);
        lineChart.setPinchZoom(false);

        lineChart.setBackgroundColor(Color.TRANSPARENT);

        // set data
        lineChart.setData(lineData);

        // get the legend (only possible after setting data)
        Legend l = lineChart.getLegend();
        l.setPosition(Legend.LegendPosition.BELOW_CHART_CENTER);
        l.setForm(Legend.LegendForm.CIRCLE);
        lineChart.invalidate();
    }

    /**
     * A null list or a null element throws a NullPointerException in the loop, and an empty list
     * makes Collections.max throw NoSuchElementException.
     */
    public void makeLineData(List<Float> weights, LineChart mLineDataChart) {
        // 七个坐标轴的标签
        ArrayList<String> xValues = new ArrayList<>();
        xValues.add("x:" + 0);
        xValues.add("x:" + 1);
        xValues.add("x:" + 2);
        xValues.add("x:" + 3);
        xValues.add("x:" + 4);
        xValues.add("x:" + 5);
        xValues.add("x:" + 6);

        // Positive values count as measured; zero and negative values are grouped as missing and
        // are drawn at 0.
        List<Float> needEmptyData = new ArrayList<>();// 需要的空数据
        List<Float> needRealData = new ArrayList<>();// 实际数据
        for (Float weight : weights) {
            if (weight > 0) {
                needRealData.add(weight);
            } else {
                needEmptyData.add(weight);
            }
        }

        List<Entry> needEmptyDataEntries = new ArrayList<>();
        List<Entry> needRealDataEntries = new ArrayList<>();

        // Measured values are packed to the right of the seven slots in their original order and
        // missing ones fill slots from 0, closing gaps between measured days. Example: [0, 0, 60,
        // 61, 62, 63, 64] gives offset 7 - 5 = 2, measured points at x 2 to 6 and dashed zero
        // points at x 0 and 1.
        if (needRealData.size() < 8) {
            int offset = 7 - needRealData.size();
            for (int i = 0; i < needRealData.size(); i++) {
                needRealDataEntries.add(new Entry(i + offset, needRealData.get(i)));
            }
            for (int i = 0; i < needEmptyData.size(); i++) {
                needEmptyDataEntries.add(new Entry(i, 0f));
            }
        } else {
            for (int i = 0; i < 7; i++) {
                needEmptyDataEntries.add(new Entry(i, 0));
            }
        }
        List<ILineDataSet> dataSets = new ArrayList<>();
        if (needEmptyDataEntries.size() > 0) {
            LineDataSet set1 = getmLineDataSets(needEmptyDataEntries, true);
            dataSets.add(set1);
            // When some but not all slots are missing, the last dashed point (x 1 in the example)
            // is put first in the solid set so the two lines join; with seven missing there is no
            // solid set.
            if (needEmptyDataEntries.size() < 7) {
                Entry chartEntry = needEmptyDataEntries.get(needEmptyDataEntries.size() - 1); // 最后一个点
                needRealDataEntries.add(0, chartEntry);
            }
        }
        // With every value positive the dashed set is absent and this is the only set.
        if (needRealDataEntries.size() > 0) {
            LineDataSet set2 = getmLineDataSets(needRealDataEntries, false);
            dataSets.add(set2);
        }
        LineData lineData = new LineData(dataSets);
        // The y axis scales from the largest raw weight in the list.
        setChartStyle(mLineDataChart, lineData, Collections.max(weights));
    }

    //首先，用到了Parcelable，就会涉及到内容描述，默认返回的是0就可以。
    @Override
    public int describeContents() {
        return 0;
    }

    //就是写入数据，完事了之后需要get获取出你写入的值来。
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.index);
        dest.writeString(this.measureName);
        dest.writeFloat(this.measureValue);
        dest.writeFloat(this.measureScoreValue);
        dest.writeString(this.measureReport);
        dest.writeLong(this.measureDate);
        dest.writeList(this.weights);
        dest.writeByte(this.isShowDesc ? (byte) 1 : (byte) 0);
        dest.writeInt(this.dataType);
        dest.writeFloat(this.measureGoal);
        dest.writeString(this.measureScore);
        dest.writeByte(this.isShowReport ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hasReport ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.content);
    }

    //实现Parcelable与Parcel结合使用的时候用到的反序列化方法。
    protected MeasureDataWithType(Parcel in) {
        this.index = in.readInt();
        this.measureName = in.readString();
        this.measureValue = in.readFloat();
        this.measureScoreValue = in.readFloat();
        this.measureReport = in.readString();
        this.measureDate = in.readLong();
        // readList appends into an existing list, so an empty ArrayList is made first; the Float
        // class loader is passed for the boxed values.
        this.weights = new ArrayList<Float>();
        in.readList(this.weights, Float.class.getClassLoader());
        this.isShowDesc = in.readByte() != 0;
        this.dataType = in.readInt();
        this.measureGoal = in.readFloat();
        this.measureScore = in.readString();
        this.isShowReport = in.readByte() != 0;
        this.hasReport = in.readByte() != 0;
        this.content = in.createTypedArrayList(ReportItemData.CREATOR);
    }

    /**
     * Lets Android rebuild single objects and arrays of them from a Parcel, for example from an
     * Intent extra or a Bundle.
     */
    public static final Parcelable.Creator<MeasureDataWithType> CREATOR = new Parcelable.Creator<MeasureDataWithType>() {
        public MeasureDataWithType createFromParcel(Parcel source) {
            return new MeasureDataWithType(source);
        }

        public MeasureDataWithType[] newArray(int size) {
            return new MeasureDataWithType[size];
        }
    };
}
