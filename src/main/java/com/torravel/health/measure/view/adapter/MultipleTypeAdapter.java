/*
 * Feeds a RecyclerView with measurement report rows of five kinds, choosing each row's layout from
 * the data type of its MeasureDataWithType item. onCreateViewHolder inflates a layout per type,
 * and the matching holder binds its views. onBindViewHolder then fills the holder from the item: a
 * summary head with a weight line chart, a content row of up to three metric cells, an
 * introduction with a bar view or image, a footer text, or a head row without measured values. One
 * selected content cell is kept in listIndex and clickIndex; cell clicks set it, the next bind
 * applies it, and each click is reported to the Indicator.
 */
package com.torravel.health.measure.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spanned;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.torravel.health.R;
import com.torravel.health.base.view.activity.BaseActivity;
import com.torravel.health.domain.other.date.DateUtils;
import com.torravel.health.domain.other.number.NumberUtils;
import com.torravel.health.domain.other.sp.SpHelper;
import com.torravel.health.main.view.activity.MainActivity;
import com.torravel.health.measure.calc.ReportCalc;
import com.torravel.health.measure.model.ReportItemData;
import com.torravel.health.measure.view.fragment.MeasureDataWithType;
import com.torravel.health.measure.widget.report.ReportBarView;
import com.torravel.health.other.ui.UIUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

//多条类型item的适配器
public class MultipleTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * 空布局类型
     */
    public static final int VIEW_TYPE_EMPTY = -1;

    /**
     * 头部类型
     */
    public static final int VIEW_TYPE_HEAD = 1;

    /**
     * 内容类型
     */
    public static final int VIEW_TYPE_CONTENT = 2;

    /**
     * 尾部类型
     */
    public static final int VIEW_TYPE_FOOT = 3;

    /**
     * 介绍类型
     */
    public static final int VIEW_TYPE_INTRODUCTION = 4;
   /**
    * Selected content cell: listIndex holds the getIndex() of the item and clickIndex the cell
    * position 0 to 2; both are -1 when nothing is selected. Only the cell click listener writes
    * them, and setDatas does not reset them.
    */
   private int listIndex=-1;
   private int clickIndex=-1;
    private LayoutInflater inflater;
    private Context context;
    private List<MeasureDataWithType> datas;

    /**
     * The context must be a BaseActivity, since its theme color is read here through a cast that
     * throws ClassCastException otherwise; head-row and empty-row clicks further require a
     * MainActivity.
     */
    public MultipleTypeAdapter(Context context, List<MeasureDataWithType> datas) {
        this.context = context;
        this.datas = datas;
        this.inflater = LayoutInflater.from(context);
        themeColor=((BaseActivity)context).getThemeColor();

    }

    /**
     * Background color of head rows, taken from the activity in the constructor and replaced by
     * setThemeColor. Empty rows read the color from the activity instead.
     */
    private int themeColor;

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * The returned value reaches onCreateViewHolder, so every item's getDataType must be one of
     * the VIEW_TYPE constants.
     */
    @Override
    public int getItemViewType(int position) {
        return datas.get(position).getDataType();
    }


    /**
     * Colors the last fender.length() characters white and enlarges them to 23sp, except for the
     * last destrStr.length() characters, which keep the default size. Only lengths are used, so
     * fender must not be longer than allStr. Example: for "得分为:0分" (6 chars), with fender "0分" and
     * destrStr "分", white covers indexes 4 to 6 and the large size covers only index 4, the digit.
     */
    private SpannableStringBuilder getShowScoreBuilder(String allStr, String fender, String destrStr) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(allStr);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(0xffffffff), allStr.length() - fender.length(), allStr.length(),
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
        );
        spannableStringBuilder.setSpan(new AbsoluteSizeSpan(UIUtils.sp2px(23f)), allStr.length() - fender.length(), allStr.length() - destrStr.length(),
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
        );

        return spannableStringBuilder;
    }

    /**
     * Enlarges the trailing fender.length() characters to textSize sp and leaves the rest at the
     * view's own size; an empty or null fender returns the text unstyled. Example: "00.0" plus a
     * two-character unit gives a six-character string whose span covers indexes 4 to 6.
     */
    private SpannableStringBuilder getShowValueBuilder(String allStr, String fender, int textSize) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(allStr);

        if (!TextUtils.isEmpty(fender)) {
            spannableStringBuilder.setSpan(new AbsoluteSizeSpan(UIUtils.sp2px((float) textSize)), allStr.length() - fender.length(), allStr.length(),
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
            );
        }
        return spannableStringBuilder;
    }


    /**
     * Builds one white cubic-Bezier line with hollow circles and no value labels or highlight
     * lines. isWeight turns it into a dashed line (5 on, 5 off), which makeLineData uses for the
     * zero points.
     */
    private LineDataSet getmLineDataSets(List<Entry> list, boolean isWeight) {
        LineDataSet set1 = new LineDataSet(list, "");
        set1.setLineWidth(1f);
        set1.setCircleRadius(3f);
        set1.setColor(Color.WHITE);
        set1.setCircleColor(Color.WHITE);
        set1.setDrawHighlightIndicators(false);
        set1.setDrawValues(false);
        set1.setDrawCircleHole(true);
        set1.setCircleColorHole(Color.WHITE);
        if (isWeight) {
            set1.enableDashedLine(5f, 5f, 0f);
        }
        set1.setDrawCircles(true);
        set1.setCubicIntensity(0.25f);
        set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        return set1;
    }

    /**
     * Splits values by sign. Positive values go, in order, to zeroList and are drawn as a solid
     * line that ends at x = 6. Each non-positive value adds a dashed point at y = 0, starting from
     * x = 0. Example: four zeros and three positives give dashed points at x 0 to 3 and solid
     * points at x 4 to 6.
     */
    private void makeLineData(List<Float> values, LineChart lineChart) {
        List<String> xlist = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            xlist.add("x:" + i);
        }
        List<Float> nozeroList = new ArrayList<>();
        List<Float> zeroList = new ArrayList<>();
        for (Float f : values) {
            if (f > 0) {
                zeroList.add(f);
            } else {
                nozeroList.add(f);
            }

        }
        List<Entry> weightEntries = new ArrayList<>();
        List<Entry> normalEntries = new ArrayList<>();
        // With eight or more positive values, the else branch draws only seven dashed zero points
        // and no solid line.
        if (zeroList.size() < 8) {
            int start = 7 - zeroList.size();
            for (int k = 0; k < zeroList.size(); k++) {
                normalEntries.add(new Entry(k + start, zeroList.get(k)));
            }
            for (int w = 0; w < nozeroList.size(); w++) {
                weightEntries.add(new Entry(w, 0f));
            }
        } else {
            for (int k = 0; k < 7; k++) {
                weightEntries.add(new Entry(k, 0f));
            }
        }
        List<ILineDataSet> sets = new ArrayList<>();
        // When the dashed run has fewer than seven points, its last point is prepended to the
        // solid run. In the example above the solid line then starts from (3, 0), so the two lines
        // join.
        if (weightEntries.size() > 0) {
            sets.add(getmLineDataSets(weightEntries, true));
            if (weightEntries.size() < 7) {
                normalEntries.add(0, weightEntries.get(weightEntries.size() - 1));
            }
        }
        if (normalEntries.size() > 0) {
            sets.add(getmLineDataSets(normalEntries, false));
        }


        LineData lineData = new LineData(sets);
        // Collections.max throws NoSuchElementException for an empty list, so values must hold at
        // least one entry; a null entry already fails at the f > 0 unboxing above.
        float maxValue = Collections.max(values);

        setChartStyle(lineChart, lineData, maxValue);

    }


    /**
     * Draws the chart without axes, grid, description or border, with dragging and zooming off.
     * The left axis tops out at 1.5 times maxData to leave headroom: a maximum of 60 gives an axis
     * top of 90, and when every value is zero the top is 0.
     */
    private void setChartStyle(LineChart mLineChart, LineData lineData, float maxData) {
        mLineChart.setDrawBorders(false);
        mLineChart.getDescription().setEnabled(false);
        mLineChart.setNoDataText("无数据");
        mLineChart.setDrawGridBackground(false);
        mLineChart.getAxisLeft().setAxisMaximum(maxData * 1.5f);
        mLineChart.getAxisRight().setEnabled(false);
        mLineChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        mLineChart.getXAxis().setGridColor(Color.TRANSPARENT);
        mLineChart.getXAxis().setEnabled(false);
        mLineChart.getAxisLeft().setEnabled(false);
        mLineChart.setTouchEnabled(true);
        mLineChart.setDragEnabled(false);
        mLineChart.setScaleEnabled(false);
        mLineChart.setPinchZoom(false);
        mLineChart.setBackgroundColor(Color.TRANSPARENT);
        mLineChart.setData(lineData);
        Legend mLegend = mLineChart.getLegend();
        mLegend.setPosition(Legend.LegendPosition.BELOW_CHART_CENTER);
        mLegend.setForm(Legend.LegendForm.CIRCLE);

    }

    /**
     * Fills cell clickPos (0 to 2) of a content row from item clickPos of bean.getContent() and
     * installs its click listener. valueStr is the full text and unitStr its trailing part, drawn
     * smaller at 10sp, so each type branch sets them as a pair. By default the text is
     * NumberUtils.getOnePrecision of the value followed by the unit.
     */
    private void setContentShowLay(final int listPos, final MeasureDataWithType bean, final int clickPos, ContentViewHolder holder) {
        final List<ReportItemData> list = bean.getContent();
        holder.names[clickPos].setText(list.get(clickPos).name);
        ReportItemData reportItemData = list.get(clickPos);
        float value = reportItemData.value;
        String unitStr = reportItemData.unit;
        String valueStr = NumberUtils.getOnePrecision(list.get(clickPos).value) + list.get(clickPos).unit;
        int type = reportItemData.type;
        // 按指标类型决定显示的文字和单位
        if (type == ReportCalc.TYPE_BODYSHAPE) {
            // levelNames is indexed by level, so level must lie within that array; the name is
            // shown without a unit span.
            valueStr = reportItemData.levelNames[reportItemData.level];
            unitStr = "";
        } else if (type == ReportCalc.TYPE_VISFAT) {
            // The value is truncated to an int, so 9.7 shows as 9, and the trailing 级 is drawn as
            // the unit.
            valueStr = (int) reportItemData.value + "级";
            unitStr = "级";
        } else if (type == ReportCalc.TYPE_OBESITY_DEGREE) {
            valueStr = reportItemData.levelName();
            unitStr = "";
        } else if (type == ReportCalc.TYPE_BODYAGE) {
            // Truncated to an int as in the TYPE_VISFAT case, keeping the item's unit as the small
            // trailing part.
            valueStr = (int) reportItemData.value + unitStr;
        } else if (type == ReportCalc.TYPE_WHR) {
            valueStr = reportItemData.valueStringWithUnit();
            unitStr = "";
        } else if (type == ReportCalc.TYPE_WEIGHT_CONTROL || type == ReportCalc.TYPE_FAT_CONTROL
                || type == ReportCalc.TYPE_MUSCLE_CONTROL) {

            // For the control types a zero value shows a fixed text instead of a number. Otherwise
            // the sign comes from isAdd and the value prints as a float followed by the unit,
            // e.g. 2.5 gives "+2.5" and then the unit.
            if (value != 0) {
                if (reportItemData.isAdd) {
                    valueStr = "+" + value + reportItemData.unit;
                } else {
                    valueStr = "-" + value + reportItemData.unit;
                }
                unitStr = reportItemData.unit;

            } else {
                // With an empty unitStr, getShowValueBuilder adds no span, so this text keeps the
                // default size.
                valueStr = "无需控制";
                unitStr = "";
            }

        }
        SpannableStringBuilder showValueBuilder = getShowValueBuilder(valueStr, unitStr, 10);
        holder.values[clickPos].setText(showValueBuilder);
        // setOnClickListener replaces the listener of a recycled cell, so each bind captures the
        // current bean, position and cell index.
        holder.layouts[clickPos].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cell's selected state before the click decides the toggle: clicking the
                // selected cell clears the selection, and clicking any other cell selects it. The
                // listener does not change the view's state itself; onBindViewHolder applies it on
                // the next bind.
                boolean isSelect = v.isSelected();
                if (isSelect) {
                    listIndex = -1;
                    clickIndex = -1;
                } else {
                    listIndex = bean.getIndex();
                    clickIndex = clickPos;
                }
                // indicator must be set through setIndicatorClick before a cell is clicked. It
                // receives the adapter position captured at bind time and the new selected state.
                indicator.onItemClick(listPos, list.get(clickPos), !isSelect);

            }
        });
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Each branch sets every view it uses on each bind, because holders are recycled between
        // items of the same type.
        final MeasureDataWithType bean = datas.get(position);
        if (holder instanceof HeadViewHolder) {
            HeadViewHolder headViewHolder = (HeadViewHolder) holder;
            headViewHolder.headItemLay.setBackgroundColor(themeColor);
            headViewHolder.headMeasureDate.setText(DateUtils.convertShortTip(new Date(bean.getMeasureDate())));
            headViewHolder.headMeasureName.setText(bean.getMeasureName());
            // The weight unit from SpHelper is appended to the value and then passed again as the
            // part to enlarge to 18sp.
            SpannableStringBuilder showWeightBuilder = getShowValueBuilder(bean.getMeasureValue() + SpHelper.getInstance().getWeightUnit(), SpHelper.getInstance().getWeightUnit(), 18);
            headViewHolder.headMeasureValue.setText(showWeightBuilder);
            float measureGoal = bean.getMeasureGoal();
            headViewHolder.headMeasureTarget.setText("目标:" +SpHelper.getInstance().formatWeightString(measureGoal));
            // getMeasureScore must be at least one character long, because the size span ends one
            // character before the end of the text.
            SpannableStringBuilder showScoreBuilder = getShowScoreBuilder("得分:" + bean.getMeasureScore(), bean.getMeasureScore(), "分");
            headViewHolder.headMeasureGoal.setText(showScoreBuilder);
            // getWeights must be non-empty, because makeLineData takes its maximum.
            makeLineData(bean.getWeights(), headViewHolder.lineChart);
            //点击图表进入图表
            headViewHolder.lineChart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((MainActivity) context).setChart();
                }
            });
            //点击目标进入目标
            headViewHolder.headMeasureTarget.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((MainActivity) context).setGoal();
                }
            });

        } else if (holder instanceof ContentViewHolder) {
            List<ReportItemData> content = bean.getContent();
            ContentViewHolder contentViewHolder = (ContentViewHolder) holder;
            contentViewHolder.contentMeasureLine.setVisibility(View.VISIBLE);
            // Sizes 1 and 2 hide the unused cells with INVISIBLE so the other cells keep their
            // positions. Any other size, 0 included, shows all three cells and reads items 0 to 2,
            // so content needs at least three items there. Items past the third are not shown.
            if (content.size() == 1) {
                contentViewHolder.contentMeasureLay1.setVisibility(View.VISIBLE);
                contentViewHolder.contentMeasureLay2.setVisibility(View.INVISIBLE);
                contentViewHolder.contentMeasureLay3.setVisibility(View.INVISIBLE);
                setContentShowLay(position, bean, 0, contentViewHolder);
            } else if (content.size() == 2) {
                contentViewHolder.contentMeasureLay1.setVisibility(View.VISIBLE);
                contentViewHolder.contentMeasureLay2.setVisibility(View.VISIBLE);
                contentViewHolder.contentMeasureLay3.setVisibility(View.INVISIBLE);

                setContentShowLay(position, bean, 0, contentViewHolder);
                setContentShowLay(position, bean, 1, contentViewHolder);
            } else {
                contentViewHolder.contentMeasureLay1.setVisibility(View.VISIBLE);
                contentViewHolder.contentMeasureLay2.setVisibility(View.VISIBLE);
                contentViewHolder.contentMeasureLay3.setVisibility(View.VISIBLE);
                setContentShowLay(position, bean, 0, contentViewHolder);
                setContentShowLay(position, bean, 1, contentViewHolder);
                setContentShowLay(position, bean, 2, contentViewHolder);
            }
            // Clears selection left over from the previous item bound to this recycled holder
            // before the stored selection is applied again.
            for (RelativeLayout relativeLayout : contentViewHolder.layouts) {
                relativeLayout.setSelected(false);
            }
            // Only the cell matching the stored listIndex and clickIndex is selected, and the
            // divider is hidden while it is.
            if((bean.getIndex()==listIndex) && clickIndex !=-1){
                contentViewHolder.contentMeasureLine.setVisibility(View.GONE);
                contentViewHolder.layouts[clickIndex].setSelected(true);
            }else{
                contentViewHolder.contentMeasureLine.setVisibility(View.VISIBLE);
                for (RelativeLayout relativeLayout : contentViewHolder.layouts) {
                    relativeLayout.setSelected(false);
                }

            }


        } else if (holder instanceof IntroduceViewHolder) {
            List<ReportItemData> content = bean.getContent();
            IntroduceViewHolder introduceViewHolder = (IntroduceViewHolder) holder;
            // Only the first content item is read, so content must not be empty for introduction
            // rows.
            ReportItemData reportItemData = content.get(0);
            // The bar view is shown only for items with boundaries, and the image only for shape.
            if (reportItemData.boundaries != null) {
                introduceViewHolder.contentMeasureBarView.setVisibility(View.VISIBLE);
                introduceViewHolder.contentMeasureBarView.init(reportItemData);
            } else {
                introduceViewHolder.contentMeasureBarView.setVisibility(View.GONE);
            }
            if (reportItemData.type == ReportCalc.TYPE_BODYSHAPE) {
                introduceViewHolder.contentMeasureIv.setVisibility(View.VISIBLE);
                introduceViewHolder.contentMeasureIv.setImageResource(reportItemData.barResId);
            } else {
                introduceViewHolder.contentMeasureIv.setVisibility(View.GONE);
            }
            introduceViewHolder.contentMeasureDec.setText(reportItemData.textInfo);
        } else if (holder instanceof FootViewHolder) {
            FootViewHolder footViewHolder = (FootViewHolder) holder;
            footViewHolder.footMeasureTv.setText(bean.getMeasureReport());
        }else if(holder instanceof EmptyViewHolder){
            EmptyViewHolder emptyViewHolder=(EmptyViewHolder)holder;
            // The empty row fetches the theme color from the activity on each bind instead of
            // using the themeColor field.
            BaseActivity activity=(BaseActivity)context;
            emptyViewHolder.headItemLay.setBackgroundColor(activity.getThemeColor());
            emptyViewHolder.headMeasureDate.setText("");
            emptyViewHolder.headMeasureName.setText("体重");
            // Fixed texts are shown here: a zero weight with its unit enlarged to 18sp, and a zero
            // score whose digit alone is enlarged, as traced at getShowScoreBuilder.
            SpannableStringBuilder showWeightBuilder = getShowValueBuilder("00.0"+SpHelper.getInstance().getWeightUnit(),SpHelper.getInstance().getWeightUnit(),18 );
            emptyViewHolder.headMeasureValue.setText(showWeightBuilder);
            emptyViewHolder.headMeasureTarget.setText("有目标,才有动力!");
            SpannableStringBuilder showScoreBuilder =getShowScoreBuilder("得分为:0分","0分","分");
            emptyViewHolder.headMeasureGoal.setText(showScoreBuilder);
            // The chart is still drawn, so bean.getWeights() must be non-empty here too.
            makeLineData(bean.getWeights(), emptyViewHolder.lineChart);
            //点击图表进入图表
            emptyViewHolder.lineChart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((MainActivity) context).setChart();
                }
            });
            //点击目标进入目标
            emptyViewHolder.headMeasureTarget.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((MainActivity) context).setGoal();
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The switch has no default, so a view type outside the five constants returns null.
        View view = null;
        RecyclerView.ViewHolder holder = null;

        switch (viewType) {
            case VIEW_TYPE_EMPTY:

                // Head, empty and introduction layouts are inflated against parent without
                // attaching, so the layout parameters of their root element are kept.
                view = inflater.inflate(R.layout.empty_type_measure, parent, false);
                holder = new EmptyViewHolder(view);
                break;

            case VIEW_TYPE_HEAD:

                view = inflater.inflate(R.layout.head_type_item, parent, false);
                holder = new HeadViewHolder(view);
                break;
            case VIEW_TYPE_CONTENT:
                // Content and footer layouts are inflated with a null root, so the layout_
                // attributes of their root element are not applied.
                view = inflater.inflate(R.layout.content_type_item, null);
                holder = new ContentViewHolder(view);
                break;
            case VIEW_TYPE_FOOT:
                view = inflater.inflate(R.layout.foot_type_item, null);
                holder = new FootViewHolder(view);
                break;
            case VIEW_TYPE_INTRODUCTION:
                view = inflater.inflate(R.layout.content_type_introduce, parent, false);
                holder = new IntroduceViewHolder(view);
                break;
        }




        return holder;
    }

    public class EmptyViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.head_measure_date)
        TextView headMeasureDate;
        @BindView(R.id.head_measure_name)
        TextView headMeasureName;
        @BindView(R.id.head_measure_value)
        TextView headMeasureValue;
        @BindView(R.id.lineChart)
        LineChart lineChart;
        @BindView(R.id.head_measure_valueLay)
        LinearLayout headMeasureValueLay;
        @BindView(R.id.head_measure_target)
        TextView headMeasureTarget;
        @BindView(R.id.head_measure_goal)
        TextView headMeasureGoal;
        @BindView(R.id.head_itemLay)
        LinearLayout headItemLay;

        public EmptyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }
    public class HeadViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.head_measure_date)
        TextView headMeasureDate;
        @BindView(R.id.head_measure_name)
        TextView headMeasureName;
        @BindView(R.id.head_measure_value)
        TextView headMeasureValue;
        @BindView(R.id.lineChart)
        LineChart lineChart;
        @BindView(R.id.head_measure_valueLay)
        LinearLayout headMeasureValueLay;
        @BindView(R.id.head_measure_target)
        TextView headMeasureTarget;
        @BindView(R.id.head_measure_goal)
        TextView headMeasureGoal;
        @BindView(R.id.head_itemLay)
        LinearLayout headItemLay;

        public HeadViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

    public class ContentViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.content_measure_name1)
        TextView contentMeasureName1;
        @BindView(R.id.content_measure_value1)
        TextView contentMeasureValue1;
        @BindView(R.id.content_measure_Lay1)
        RelativeLayout contentMeasureLay1;
        @BindView(R.id.content_measure_name2)
        TextView contentMeasureName2;
        @BindView(R.id.content_measure_value2)
        TextView contentMeasureValue2;
        @BindView(R.id.content_measure_Lay2)
        RelativeLayout contentMeasureLay2;
        @BindView(R.id.content_measure_name3)
        TextView contentMeasureName3;
        @BindView(R.id.content_measure_value3)
        TextView contentMeasureValue3;
        @BindView(R.id.content_measure_Lay3)
        RelativeLayout contentMeasureLay3;
        @BindView(R.id.content_measure_line)
        View contentMeasureLine;

        RelativeLayout[] layouts;
        TextView[]  names;
        TextView[]  values;

        public ContentViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Built after ButterKnife.bind has filled the fields. Indexes 0 to 2 map to cells 1 to
            // 3 and are the clickPos used by setContentShowLay.
            layouts=new RelativeLayout[]{contentMeasureLay1,contentMeasureLay2,contentMeasureLay3};
            names=new TextView[]{contentMeasureName1,contentMeasureName2,contentMeasureName3};
            values=new TextView[]{contentMeasureValue1,contentMeasureValue2,contentMeasureValue3};

        }
    }

    public class FootViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.foot_measure_tv)
        TextView footMeasureTv;

        public FootViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

    public class IntroduceViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.content_measure_barView)
        ReportBarView contentMeasureBarView;
        @BindView(R.id.content_measure_Iv)
        ImageView contentMeasureIv;
        @BindView(R.id.content_measure_dec)
        TextView contentMeasureDec;
        @BindView(R.id.content_measure_bottomLay)
        LinearLayout contentMeasureBottomLay;

        public IntroduceViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

    /**
     * Stores the given list itself, not a copy, and rebinds every row. The stored selection
     * survives this because it is keyed by item index.
     */
    public void setDatas(List<MeasureDataWithType> list) {
        this.datas = list;
        notifyDataSetChanged();

    }

    private Indicator indicator;

    public void setIndicatorClick(Indicator indicator) {
        this.indicator = indicator;
    }


    /**
     * Only head rows read this field, but every row is rebound.
     */
    public void setThemeColor(int themeColor){
        this.themeColor=themeColor;
        notifyDataSetChanged();
    }
    /**
     * Receives content-cell clicks. position is the row's adapter position when it was bound, and
     * isSelected is true when the click selected the cell and false when it cleared it.
     */
    public interface Indicator {
        void onItemClick(int position, ReportItemData reportItemData, boolean isSelected);
    }

}
