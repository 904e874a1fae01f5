/*
 * Drives a RecyclerView of measurement rows whose kind comes from each MeasureDataWithType's data
 * type: a weight header with a score ring, an empty-state header, rows of up to three indicator
 * cells, and a footer holding either report text or a delete button. onCreateViewHolder picks the
 * layout and holder by type, and onBindViewHolder fills them from the bean at that position.
 * listIndex and clickIndex record the single open indicator cell across the whole list. The last
 * bound header's views are kept so setThemeColor and setMeasureData can update them without a
 * rebind. Clicks go to the Indicator, the OnDeleteMeasureDataListener, or the hosting activity.
 */
package com.torravel.health.measure.view.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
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
import com.torravel.health.R;
import com.torravel.health.base.view.activity.BaseActivity;
import com.torravel.health.domain.other.date.DateUtils;
import com.torravel.health.domain.other.drawable.GradientDrawableUtils;
import com.torravel.health.domain.other.log.LogUtils;
import com.torravel.health.domain.other.number.NumberUtils;
import com.torravel.health.domain.other.sp.SpHelper;
import com.torravel.health.main.view.activity.MainActivity;
import com.torravel.health.measure.calc.ReportCalc;
import com.torravel.health.measure.model.MeasuredDataModel;
import com.torravel.health.measure.model.ReportItemData;
import com.torravel.health.measure.store.MeasuredDataStore;
import com.torravel.health.measure.view.activity.FamilyMeasureActivityTian;
import com.torravel.health.measure.view.activity.SetGoalWeightActivity;
import com.torravel.health.measure.view.fragment.MeasureDataWithType;
import com.torravel.health.measure.widget.dialog.CustomTextDialog;
import com.torravel.health.measure.widget.report.ReportBarView;
import com.torravel.health.other.image.ImageUtils;
import com.torravel.health.other.toast.ToastMaker;
import com.torravel.health.other.ui.UIUtils;
import com.torravel.health.other.widget.dialog.BaseDialog;
import com.torravel.health.other.widget.dialog.MessageDialog;
import com.torravel.health.other.widget.progress.RoundProgressBar;
import com.torravel.health.user.model.CurUser;
import com.torravel.health.user.model.UserModel;
import com.torravel.health.user.view.activity.EditUserActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MultipleTypeTianAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * getItemViewType returns MeasureDataWithType.getDataType() unchanged. Every item's data type
     * must therefore be one of these four, the only cases onCreateViewHolder handles.
     */
    public static final int VIEW_TYPE_EMPTY = -1;
    public static final int VIEW_TYPE_HEAD = 1;
    public static final int VIEW_TYPE_CONTENT = 2;
    public static final int VIEW_TYPE_FOOT = 3;

    /**
     * The backing list, kept by reference and replaced wholesale by setDatas and
     * setDatasWithChartAverage. Adapter position i is element i here.
     */
    private List<MeasureDataWithType> datas;
    private LayoutInflater inflater;
    private Context context;
    /**
     * Called on every content-cell click that opens or closes a cell, so set it through
     * setIndicatorClick before content rows can be clicked.
     */
    private Indicator listener;
    /**
     * When true, header and empty-state rows show otherOperationLay with the input, history and
     * chart actions. Only the four-argument constructor sets it.
     */
    private boolean isOther;

    /**
     * Together with clickIndex, identifies the single open indicator cell. listIndex holds the
     * row's MeasureDataWithType.getIndex() (not the adapter position), and clickIndex holds the
     * cell number 0-2. Both being -1 means nothing is open.
     */
    private int listIndex = -1;
    private int clickIndex = -1;
    /**
     * Holds the most recent dialog builder created for the waist/hip prompt in a cell click.
     */
    private CustomTextDialog.TextBuilder mTextBuilder;

    private float average;
    /**
     * Chooses the footer mode: true shows the report text, false shows the delete button. It is
     * read on each footer bind.
     */
    private boolean mIsString;

    /**
     * These header views come from the most recent header or empty-state bind, so setMeasureData
     * and setThemeColor can change them directly. Each such bind overwrites them, and they stay
     * null until one is bound.
     */
    private TextView measureTv;
    private View headLay;
    private TextView firstTv;
    private TextView secondTv;
    /**
     * Read by the goal and waist/hip cells at bind and click time. It starts from CurUser at
     * construction and is replaced by userDataChange or setCurUser. It may be null, which the goal
     * paths check.
     */
    private UserModel curUser = CurUser.INSTANCE.getCurUser();
    /**
     * Colour taken from the hosting BaseActivity. It is used for header backgrounds, the
     * empty-state texts, the delete button background and the body-shape image.
     */
    private int themeColor;

    /**
     * Reused across presses: the delete click clears it and refills it with at most one record,
     * then hands it to mListener.
     */
    private List<MeasuredDataModel> mDeleteList = new ArrayList<>();//delete测量数据的集合

    private OnDeleteMeasureDataListener      mListener;

    /**
     * context must be a BaseActivity, or the cast for themeColor throws ClassCastException. Click
     * handlers also test it against MainActivity and FamilyMeasureActivityTian to forward actions.
     */
    public MultipleTypeTianAdapter(Context context, List<MeasureDataWithType> datas) {
        this.context = context;
        this.datas = datas;
        inflater = LayoutInflater.from(context);
        themeColor = ((BaseActivity) context).getThemeColor();
    }
    
    public MultipleTypeTianAdapter(Context context, List<MeasureDataWithType> datas,float average) {
        this.context = context;
        this.datas = datas;
        this.average = average;
        inflater = LayoutInflater.from(context);
        themeColor = ((BaseActivity) context).getThemeColor();
    }
    public MultipleTypeTianAdapter(Context context, List<MeasureDataWithType> datas, float average, boolean isOther) {
        this.context = context;
        this.datas = datas;
        this.average = average;
        this.isOther = isOther;
        inflater = LayoutInflater.from(context);
        themeColor = ((BaseActivity) context).getThemeColor();
    }

    /**
     * Swaps in a new list and chart average, then rebinds every row, which also reapplies any open
     * cell from listIndex/clickIndex.
     */
    public void setDatasWithChartAverage( List<MeasureDataWithType> datas,float average){
        this.datas=datas;
        this.average=average;
        notifyDataSetChanged();
    }

    public void setDatas( List<MeasureDataWithType> datas){
        this.datas=datas;
        notifyDataSetChanged();
    }

    /**
     * Recolours the remembered header background and empty-state texts at once. No rebind is
     * triggered, so content cells and the footer button take the new colour only when next bound.
     */
    public void setThemeColor(int color) {
        themeColor = color;
        if (headLay != null) {
            headLay.setBackgroundColor(themeColor);
        }
        if (firstTv != null) {
            firstTv.setTextColor(themeColor);
        }
        if (secondTv != null) {
            secondTv.setTextColor(themeColor);
        }
    }

    /**
     * Does not notify the adapter; the new mode applies when the footer is next bound.
     */
    public void setFootView(boolean mIsString) {
        this.mIsString = mIsString;
    }

    @Override
    public int getItemViewType(int position) {
        return datas.get(position).getDataType();
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // VIEW_TYPE_HEAD inflates the progress-ring header layout into a HeadProgressViewHolder,
        // and each other type gets its own layout and holder.
        switch (viewType) {
            case VIEW_TYPE_HEAD:
                View viewHead = inflater.inflate(R.layout.head_type_progress_item, parent, false);
                return new HeadProgressViewHolder(viewHead);
            case VIEW_TYPE_CONTENT:
                View viewContent = inflater.inflate(R.layout.content_type_item_all, parent, false);
                return new ContentViewHolder(viewContent);
            case VIEW_TYPE_FOOT:
                View viewFoot = inflater.inflate(R.layout.foot_type_item, parent, false);
                return new FootViewHolder(viewFoot);
            case VIEW_TYPE_EMPTY:
                View viewEmpty = inflater.inflate(R.layout.empty_type_measure, parent, false);
                return new EmptyViewHolder(viewEmpty);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final MeasureDataWithType bean = datas.get(position);
        if (holder instanceof HeadProgressViewHolder) {
            final HeadProgressViewHolder headHolder = (HeadProgressViewHolder) holder;
            // Visibility is set on every bind, so a recycled holder never keeps the other setting.
            if (isOther) {
                headHolder.otherOperationLay.setVisibility(View.VISIBLE);
            } else {
                headHolder.otherOperationLay.setVisibility(View.GONE);
            }
            // Remembered so setThemeColor can recolour this header later.
            headLay = headHolder.headItemLay;
            headHolder.headItemLay.setBackgroundColor(themeColor);
            // getMeasureDate() is passed to the Date constructor, so it is read as epoch
            // milliseconds.
            Date date = new Date(bean.getMeasureDate());
            String dateTemp = DateUtils.convertShortTip(date);
            headHolder.headMeasureDate.setText(dateTemp);
            headHolder.headMeasureName.setText(bean.getMeasureName());
            // The unit is appended, and getShowValueBuilder then shrinks the last unit-length
            // characters to 16sp. For a two-character unit, the final two characters are resized.
            String text = getWeightValueString(bean.getMeasureValue()) + SpHelper.getInstance().getWeightUnit();
            SpannableStringBuilder valueBuilder = getShowValueBuilder(text, SpHelper.getInstance().getWeightUnit(), 16);
            headHolder.headMeasureValue.setText(valueBuilder);
            // Kept so setMeasureData can later replace just this number.
            measureTv = headHolder.headMeasureValue;
            // Signed gap to the goal, where positive means above it. Example: value 70 and goal 65
            // give 5, so the above-goal text shows 5. Value 63 gives -2, and the
            // remaining-distance text shows 2. A goal of 0 or less skips the comparison and shows
            // the encouragement text.
            float target = bean.getMeasureValue() - bean.getMeasureGoal();
            if (bean.getMeasureGoal() > 0) {
                if (target != 0) {
                    if (target > 0) {
                        headHolder.headMeasureTarget.setText("超过目标体重:" + getWeightValueString(Math.abs(target)) + SpHelper.getInstance().getWeightUnit());
                    } else {
                        headHolder.headMeasureTarget.setText("距离目标还差:" + getWeightValueString(Math.abs(target)) + SpHelper.getInstance().getWeightUnit());
                    }
                } else {
                    headHolder.headMeasureTarget.setText("已达成目标");
                }
            } else {
                headHolder.headMeasureTarget.setText("有目标,才有动力!");
            }
            // The float score is truncated to an int for the ring, e.g. 87.9 becomes 87.
            headHolder.roundProgressBar.setProgress((int) bean.getMeasureScoreValue());
            // Only the last character is shrunk, so the score string should end with that
            // one-character suffix; getShowValueBuilder resizes by length and does not check the
            // text.
            SpannableStringBuilder progressValuePanduan = getShowValueBuilder(bean.getMeasureScore(), "分", 12);
            headHolder.progressValueTv.setText(progressValuePanduan);
            // Goal clicks go to whichever of the two host activities owns the adapter; other hosts
            // ignore them.
            headHolder.headMeasureTarget.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (context instanceof MainActivity) {
                        ((MainActivity) context).setGoal();
                    }else if(context instanceof FamilyMeasureActivityTian){
                        ((FamilyMeasureActivityTian)context).setGoal();
                    }
                }
            });
            // The input, history and chart actions act only in FamilyMeasureActivityTian.
            headHolder.inputTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (context instanceof FamilyMeasureActivityTian) {
                        ((FamilyMeasureActivityTian) context).setUserInsert();
                    }
                }
            });
            headHolder.historyTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (context instanceof FamilyMeasureActivityTian) {
                        ((FamilyMeasureActivityTian) context).setHistory();
                    }
                }
            });
            headHolder.chartTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (context instanceof FamilyMeasureActivityTian) {
                        ((FamilyMeasureActivityTian) context).setChart();
                    }
                }
            });
        } else if (holder instanceof ContentViewHolder) {
            final List<ReportItemData> list = bean.getContent();
            ContentViewHolder contentHolder = (ContentViewHolder) holder;
            // The detail panel starts hidden on every bind and is shown again below only for the
            // open cell.
            contentHolder.contentMeasureBottomLay.setVisibility(View.GONE);
            contentHolder.contentMeasureLine.setVisibility(View.VISIBLE);
            // The number of cells shown follows the list size. With 1 or 2 items, the unused cells
            // are made INVISIBLE so the others keep their positions. Any other size shows three
            // cells and reads items 0-2, so that branch needs at least three items, and items past
            // the third are not shown.
            if (list.size() == 1) {
                contentHolder.contentMeasureLay1.setVisibility(View.VISIBLE);
                contentHolder.contentMeasureLay2.setVisibility(View.INVISIBLE);
                contentHolder.contentMeasureLay3.setVisibility(View.INVISIBLE);
                setContentShowLay(position, bean, 0, contentHolder);
            } else if (list.size() == 2) {
                contentHolder.contentMeasureLay1.setVisibility(View.VISIBLE);
                contentHolder.contentMeasureLay2.setVisibility(View.VISIBLE);
                contentHolder.contentMeasureLay3.setVisibility(View.INVISIBLE);
                setContentShowLay(position, bean, 0, contentHolder);
                setContentShowLay(position, bean, 1, contentHolder);
            } else {
                contentHolder.contentMeasureLay1.setVisibility(View.VISIBLE);
                contentHolder.contentMeasureLay2.setVisibility(View.VISIBLE);
                contentHolder.contentMeasureLay3.setVisibility(View.VISIBLE);
                setContentShowLay(position, bean, 0, contentHolder);
                setContentShowLay(position, bean, 1, contentHolder);
                setContentShowLay(position, bean, 2, contentHolder);
            }
            // Clears any selection a recycled holder may carry before the open cell, if any, is
            // marked.
            for (RelativeLayout layout : contentHolder.layouts) {
                layout.setSelected(false);
            }
            // Compares the bean's own index with listIndex, so the open cell follows the data
            // rather than the adapter position.
            if (bean.getIndex() == listIndex) {  //该条目所有可点击布局中有被点击的布局
                // The bounds check keeps a clickIndex taken from a longer row from indexing past
                // this row's items. Example: clickIndex 2 on a two-item row leaves the row closed.
                if (clickIndex != -1 && clickIndex < list.size()) {
                    // Open cell: hide the divider, mark the cell selected (the click handler reads
                    // this back through view.isSelected()), and show its detail panel.
                    contentHolder.contentMeasureLine.setVisibility(View.GONE);
                    contentHolder.layouts[clickIndex].setSelected(true);
                    setDescLay(list.get(clickIndex), contentHolder);
                } else {
                    contentHolder.contentMeasureLine.setVisibility(View.VISIBLE);
                    for (RelativeLayout layout : contentHolder.layouts) {
                        layout.setSelected(false);
                    }
                }
            } else {
                contentHolder.contentMeasureLine.setVisibility(View.VISIBLE);
                for (RelativeLayout layout : contentHolder.layouts) {
                    layout.setSelected(false);
                }
            }
        } else if (holder instanceof FootViewHolder) {
            FootViewHolder footHolder = (FootViewHolder) holder;
            if (mIsString) {
                footHolder.footMeasureTv.setVisibility(View.VISIBLE);
                footHolder.footMeasureTv.setText(bean.getMeasureReport());
                footHolder.footDeleteMeasureDataBtn.setVisibility(View.GONE);
            } else {
                footHolder.footMeasureTv.setVisibility(View.GONE);
                footHolder.footDeleteMeasureDataBtn.setVisibility(View.VISIBLE);
                footHolder.footDeleteMeasureDataBtn.setBackground(GradientDrawableUtils.getDrawable(themeColor, 80));
                footHolder.footDeleteMeasureDataBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Rebuilt on each press from the user that CurUser.INSTANCE returns at
                        // click time, not from the curUser field. If that user has no measured
                        // data, an empty list reaches the listener.
                        mDeleteList.clear();
                        MeasuredDataModel lastMeasuredData = MeasuredDataStore.INSTANCE.lastMeasuredData(CurUser.INSTANCE.getCurUser().serverId);
                        if (lastMeasuredData != null) {
                            mDeleteList.add(lastMeasuredData);
                        }
                        // Index 1, the second button, confirms. The delete callback fires only
                        // then, and only when a listener is set.
                        new MessageDialog.Builder()
                                .setMessage("您确定要删除吗?")
                                .setContext(context)
                                .setButtonTexts(new String[]{"取消", "确定"})
                                .setDialogButtonClickListener(new BaseDialog.DialogButtonClickListener() {
                                    @Override
                                    public void onClick(int buttonIndex) {
                                        if (buttonIndex == 1 && mListener != null) {
                                            mListener.delete(mDeleteList);
                                        }
                                    }
                                }).build().show();
                    }
                });
            }

        } else if (holder instanceof EmptyViewHolder) {
            EmptyViewHolder emptyHolder = (EmptyViewHolder) holder;
            // An empty-state header also becomes the remembered header, replacing any earlier one.
            headLay = emptyHolder.headItemLay;
            emptyHolder.headItemLay.setBackgroundColor(themeColor);
            emptyHolder.headMeasureDate.setText("");
            emptyHolder.headMeasureName.setText("体重");
            // The placeholder weight and score use the same span sizes as a real header, so the
            // unit and the score suffix render smaller.
            String start = "00.0" + SpHelper.getInstance().getWeightUnit();
            SpannableStringBuilder builder = getShowValueBuilder(start, SpHelper.getInstance().getWeightUnit(), 16);
            emptyHolder.headMeasureValue.setText(builder);
            measureTv = emptyHolder.headMeasureValue;
            emptyHolder.headMeasureTarget.setText("有目标,才有动力!");
            emptyHolder.roundProgressBar.setProgress(0);
            SpannableStringBuilder valueBuilder = getShowValueBuilder("0.0分", "分", 12);
            emptyHolder.progressValueTv.setText(valueBuilder);
            emptyHolder.headMeasureTarget.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (context instanceof MainActivity) {
                        ((MainActivity) context).setGoal();
                    } else if (context instanceof FamilyMeasureActivityTian) {
                         ((FamilyMeasureActivityTian)context).setGoal();
                    }
                }
            });
            emptyHolder.firstTv.setTextColor(themeColor);
            emptyHolder.secondTv.setTextColor(themeColor);

            // Kept so setThemeColor can recolour these texts without a rebind.
            firstTv = emptyHolder.firstTv;
            secondTv = emptyHolder.secondTv;

            if (isOther) {
                emptyHolder.otherOperationLay.setVisibility(View.VISIBLE);
            } else {
                emptyHolder.otherOperationLay.setVisibility(View.GONE);
            }
            emptyHolder.inputTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (context instanceof FamilyMeasureActivityTian) {
                        ((FamilyMeasureActivityTian) context).setUserInsert();
                    }
                }
            });
            emptyHolder.historyTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (context instanceof FamilyMeasureActivityTian) {
                        ((FamilyMeasureActivityTian) context).setHistory();
                    }
                }
            });
            emptyHolder.chartTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (context instanceof FamilyMeasureActivityTian) {
                        ((FamilyMeasureActivityTian) context).setChart();
                    }
                }
            });
        }

    }


    /**
     * ButterKnife.bind fills the annotated fields before the constructor returns. This holder's
     * head_itemLay is a LinearLayout, and it carries a LineChart.
     */
    public class HeadViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.head_measure_date)
        TextView headMeasureDate;
        @BindView(R.id.head_measure_name)
        TextView headMeasureName;
        @BindView(R.id.head_measure_value)
        TextView headMeasureValue;
        @BindView(R.id.head_measure_valueLay)
        LinearLayout headMeasureValueLay;
        @BindView(R.id.head_measure_target)
        TextView headMeasureTarget;
        @BindView(R.id.head_measure_goal)
        TextView headMeasureGoal;
        @BindView(R.id.head_itemLay)
        LinearLayout headItemLay;
        @BindView(R.id.lineChart)
        LineChart lineChart;

        public HeadViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for VIEW_TYPE_HEAD rows; ButterKnife.bind fills its fields before the constructor
     * returns.
     */
    public class HeadProgressViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.head_measure_date)
        TextView headMeasureDate;
        @BindView(R.id.head_measure_name)
        TextView headMeasureName;
        @BindView(R.id.head_measure_value)
        TextView headMeasureValue;
        @BindView(R.id.head_measure_valueLay)
        LinearLayout headMeasureValueLay;
        @BindView(R.id.head_measure_target)
        TextView headMeasureTarget;
        @BindView(R.id.head_itemLay)
        RelativeLayout headItemLay;
        @BindView(R.id.progressValueTv)
        TextView progressValueTv;
        @BindView(R.id.progressTv)
        TextView progressTv;
        @BindView(R.id.roundProgressBar)
        RoundProgressBar roundProgressBar;
        @BindView(R.id.other_operation_lay)
        LinearLayout otherOperationLay;
        @BindView(R.id.inputTv)
        TextView inputTv;
        @BindView(R.id.historyTv)
        TextView historyTv;
        @BindView(R.id.chartTv)
        TextView chartTv;

        public HeadProgressViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Empty-state holder: the header fields plus firstTv, secondTv, textView and emptyLay.
     */
    public class EmptyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.head_measure_date)
        TextView headMeasureDate;
        @BindView(R.id.head_measure_name)
        TextView headMeasureName;
        @BindView(R.id.head_measure_value)
        TextView headMeasureValue;
        @BindView(R.id.head_measure_target)
        TextView headMeasureTarget;
        @BindView(R.id.progressTv)
        TextView progressTv;
        @BindView(R.id.roundProgressBar)
        RoundProgressBar roundProgressBar;
        @BindView(R.id.progressValueTv)
        TextView progressValueTv;
        @BindView(R.id.head_measure_valueLay)
        LinearLayout headMeasureValueLay;
        @BindView(R.id.head_itemLay)
        RelativeLayout headItemLay;
        @BindView(R.id.firstTv)
        TextView firstTv;
        @BindView(R.id.secondTv)
        TextView secondTv;
        @BindView(R.id.textView)
        TextView textView;
        @BindView(R.id.emptyLay)
        LinearLayout emptyLay;
        @BindView(R.id.other_operation_lay)
        LinearLayout otherOperationLay;
        @BindView(R.id.inputTv)
        TextView inputTv;
        @BindView(R.id.historyTv)
        TextView historyTv;
        @BindView(R.id.chartTv)
        TextView chartTv;

        public EmptyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class ContentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.content_measure_name1)
        TextView contentMeasureName1;
        @BindView(R.id.content_measure_value1)
        TextView contentMeasureValue1;
        @BindView(R.id.content_measure_state1)
        TextView contentMeasureState1;
        @BindView(R.id.content_measure_Lay1)
        RelativeLayout contentMeasureLay1;
        @BindView(R.id.content_measure_name2)
        TextView contentMeasureName2;
        @BindView(R.id.content_measure_value2)
        TextView contentMeasureValue2;
        @BindView(R.id.content_measure_state2)
        TextView contentMeasureState2;
        @BindView(R.id.content_measure_Lay2)
        RelativeLayout contentMeasureLay2;
        @BindView(R.id.content_measure_name3)
        TextView contentMeasureName3;
        @BindView(R.id.content_measure_value3)
        TextView contentMeasureValue3;
        @BindView(R.id.content_measure_state3)
        TextView contentMeasureState3;
        @BindView(R.id.content_measure_Lay3)
        RelativeLayout contentMeasureLay3;
        @BindView(R.id.content_measure_line)
        View contentMeasureLine;
        @BindView(R.id.content_measure_barView)
        ReportBarView contentMeasureBarView;
        @BindView(R.id.content_measure_Iv)
        ImageView contentMeasureIv;
        @BindView(R.id.content_measure_dec)
        TextView contentMeasureDec;
        @BindView(R.id.content_measure_bottomLay)
        LinearLayout contentMeasureBottomLay;

        /**
         * Parallel arrays indexed by cell number 0-2, so setContentShowLay and onBindViewHolder
         * can reach a cell by index.
         */
        RelativeLayout[] layouts;
        TextView[] names;
        TextView[] values;
        TextView[] states;

        public ContentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Must come after ButterKnife.bind; built earlier, the arrays would hold nulls.
            layouts = new RelativeLayout[]{contentMeasureLay1, contentMeasureLay2, contentMeasureLay3};
            names = new TextView[]{contentMeasureName1, contentMeasureName2, contentMeasureName3};
            values = new TextView[]{contentMeasureValue1, contentMeasureValue2, contentMeasureValue3};
            states = new TextView[]{contentMeasureState1, contentMeasureState2, contentMeasureState3};
        }
    }

    public class FootViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.foot_measure_tv)
        TextView footMeasureTv;
        @BindView(R.id.foot_delete_measureData_Btn)
        TextView footDeleteMeasureDataBtn;

        public FootViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    //设置单个指标格子的显示内容和点击事件
    private void setContentShowLay(final int listPos, final MeasureDataWithType bean, final int clickPos, ContentViewHolder holder) {
        // Fills cell clickPos of holder from item clickPos of bean's content list and attaches its
        // click handler. listPos is the adapter position later reported to the Indicator.
        final List<ReportItemData> list = bean.getContent();
        holder.names[clickPos].setText(list.get(clickPos).name);

        ReportItemData item = list.get(clickPos);
        float value = item.value;
        String postUnit = item.unit;
        // The default text is the raw float plus unit, used by valid types the switch leaves
        // alone; e.g. value 21.5 and unit u give "21.5" + u. postUnit is the suffix shrunk to 10sp
        // later, so each case keeps postUnit a suffix of resultValue or empty.
        String resultValue = String.valueOf(value) + list.get(clickPos).unit;
        if (item.valid) {
            switch (item.type) {
                case ReportCalc.TYPE_BODYFAT:
                case ReportCalc.TYPE_WATER:
                case ReportCalc.TYPE_MUSCLE:
                case ReportCalc.TYPE_PROTEIN:
                    // These four types format the number through NumberUtils.format instead of
                    // String.valueOf.
                    resultValue = NumberUtils.format(value) + postUnit;
                    break;
                case ReportCalc.TYPE_VISFAT:
                    // Truncated to an integer level, e.g. 9.7 shows 9, followed by the level
                    // suffix, which is also the shrunk part.
                    resultValue = (int) item.value + "级";
                    postUnit = "级";
                    break;
                case ReportCalc.TYPE_BMR:
                    resultValue = String.valueOf(value) + postUnit;
                    break;
                case ReportCalc.TYPE_BODYAGE:
                    resultValue = (int) item.value + postUnit;
                    break;
                case ReportCalc.TYPE_WHR:
                    // A ratio of 0 or less shows the placeholder. In both cases postUnit is
                    // emptied, so nothing is shrunk.
                    if (value > 0) {
                        resultValue = item.valueStringWithUnit();
                    } else {
                        resultValue = "- -";
                    }
                    postUnit = "";
                    break;
                case ReportCalc.TYPE_OBESITY_DEGREE:
                    // Negative values show the placeholder.
                    if (value < 0) {
                        resultValue = "- -";
                    } else {
                        resultValue = NumberUtils.format(value) + postUnit;
                    }
                    break;
                case ReportCalc.TYPE_WEIGHT_CONTROL:
                case ReportCalc.TYPE_FAT_CONTROL:
                    // The sign comes from isAdd, not from the value's sign; e.g. value 3.2 with
                    // isAdd false gives "-3.2" + unit. Zero shows the no-control text with no
                    // shrunk suffix.
                    if (value != 0) {
                        if (item.isAdd) {
                            resultValue = "+" + value + postUnit;
                        } else {
                            resultValue = "-" + value + postUnit;
                        }
                    } else {
                        resultValue = "无需控制";
                        postUnit = "";
                    }
                    break;
                case ReportCalc.TYPE_MUSCLE_CONTROL:
                    if (value != 0) {
                        // Always prefixed with +, whatever isAdd holds.
                        resultValue = "+" + value + postUnit;
                    } else {
                        resultValue = "无需控制";
                        postUnit = "";
                    }
                    break;
                case ReportCalc.TYPE_MINERAL_SALT:
                case ReportCalc.TYPE_BODYSHAPE:
                    // Shows the level's name, so level must be a valid index into levelNames.
                    resultValue = item.levelNames[item.level];
                    postUnit = "";
                    break;
                case ReportCalc.TYPE_WAIST_LINE:
                case ReportCalc.TYPE_HIP:
                case ReportCalc.TYPE_WHTR:
                    // A value of 0 means nothing was recorded and shows the placeholder.
                    if (item.value != 0) {
                        resultValue = String.valueOf(item.value) + item.unit;
                        postUnit = item.unit;
                    } else {
                        resultValue = "- -";
                        postUnit = "";
                    }
                    break;
                case ReportCalc.TYPE_GOAL:
                    // With no user, the method returns here, before the value text, state badge
                    // and click handler are set.
                    if(null==curUser){
                        return;
                    }
                    // Users with a goal see the goal weight in the current unit. Others see the
                    // set-goal text that the click handler acts on.
                    if (curUser.hasGoalSimple()) {
                        resultValue = getWeightValueString(value) + SpHelper.getInstance().getWeightUnit();
                        postUnit = SpHelper.getInstance().getWeightUnit();
                    } else {
                        resultValue = "点击设置";
                        postUnit = "";
                    }
                    break;
                default:
                    break;
            }
        } else {//无效的测量数据
            // For invalid items, waist, hip and both ratio types still show a non-zero stored
            // value. The goal cell behaves as in the valid case, with a null-safe user check.
            // Every other type is logged and shown as the placeholder.
            switch (item.type) {
                case ReportCalc.TYPE_WAIST_LINE:
                case ReportCalc.TYPE_HIP:
                case ReportCalc.TYPE_WHTR:
                case ReportCalc.TYPE_WHR:
                    if (item.value != 0) {
                        resultValue = String.valueOf(item.value) + item.unit;
                        postUnit = item.unit;
                    } else {
                        resultValue = "- -";
                        postUnit = "";
                    }
                    break;
                case ReportCalc.TYPE_GOAL:
                    if (curUser != null && curUser.hasGoalSimple()) {
                        resultValue = getWeightValueString(value) + SpHelper.getInstance().getWeightUnit();
                        postUnit = SpHelper.getInstance().getWeightUnit();
                    } else {
                        resultValue = "点击设置";
                        postUnit = "";
                    }
                    break;
                default:
                    LogUtils.log("measure", "无效:" + item.name);
                    resultValue = "- -";
                    postUnit = "";
                    break;
            }
        }

        // Shrinks the last postUnit.length() characters to 10sp; an empty postUnit leaves the
        // whole text at its normal size.
        SpannableStringBuilder valueBuilder = getShowValueBuilder(resultValue, postUnit, 10);

        // The pointer colour decides whether the state badge is shown; 0 hides it.
        int pointColor = item.pointerColor;
        switch (item.type) {
            case ReportCalc.TYPE_WEIGHT_CONTROL:
            case ReportCalc.TYPE_FAT_CONTROL:
            case ReportCalc.TYPE_MUSCLE_CONTROL:
            case ReportCalc.TYPE_MUSCLE_RATE:
                // Control types and muscle rate ignore pointerColor: level 0 maps to COLOR_HIGHER,
                // and any other level maps to COLOR_STAND.
                if (item.level != 0) {
                    pointColor = ReportCalc.COLOR_STAND;
                } else {
                    pointColor = ReportCalc.COLOR_HIGHER;
                }
                break;
            case ReportCalc.TYPE_BODYSHAPE:
            case ReportCalc.TYPE_BEST_VISUAL:
            case ReportCalc.TYPE_STANDARD_WEIGHT:
                // These three types never show a badge.
                pointColor = 0;
                break;
        }

        // The badge is hidden for placeholder values and for colour 0. Otherwise it shows the
        // level name in the pointer colour.
        if (resultValue.equalsIgnoreCase("- -")) {
            holder.states[clickPos].setVisibility(View.INVISIBLE);
        } else if (pointColor == 0) {
            holder.states[clickPos].setVisibility(View.INVISIBLE);
        } else {
            holder.states[clickPos].setVisibility(View.VISIBLE);
            holder.states[clickPos].setTextColor(pointColor);
            switch (item.type) {
                case ReportCalc.TYPE_WAIST_LINE:
                case ReportCalc.TYPE_HIP:
                case ReportCalc.TYPE_WHTR:
                case ReportCalc.TYPE_WHR:
                    // Waist, hip and the two ratio types read levelNames[level] directly; other
                    // types use levelName().
                    holder.states[clickPos].setText(item.levelNames[item.level]);
                    break;
                default:
                    holder.states[clickPos].setText(item.levelName());
                    break;
            }
            // Oval background in the same colour at alpha 25 of 255, about 10% opacity, behind the
            // coloured text.
            GradientDrawable drawable = GradientDrawableUtils.getOvalDrawable(pointColor);
            drawable.setAlpha(25);
            holder.states[clickPos].setBackground(drawable);
        }
        holder.values[clickPos].setText(valueBuilder);
        // Captured at bind time, so the click handler checks the text this cell actually shows.
        final String finalResultValue = resultValue;
        // Each branch either returns after a prompt or a navigation, or falls through to the
        // open/close toggle at the end.
        holder.layouts[clickPos].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Goal cell without a goal never opens. It shows a toast for baby users and for
                // users with no measurement. Otherwise it starts SetGoalWeightActivity with the
                // last record's serverId and weight. With a goal, it falls through to the toggle.
                if(list.get(clickPos).type == ReportCalc.TYPE_GOAL){
                    if(null==curUser){
                        return;
                    }
                    LogUtils.log("measure","设置的目标体重是:"+curUser.goal);
                    if(!curUser.hasGoalSimple()){
                        if (curUser.isBaby()) {
                            ToastMaker.show(context, "宝宝用户不能设置目标");
                            return;
                        }
                        MeasuredDataModel lastData = MeasuredDataStore.INSTANCE.lastMeasuredData(curUser.serverId);
                        if (lastData == null) {
                            ToastMaker.show(context, "测量之后才可以进入设置目标哦");
                            return;
                        }
                        LogUtils.log("measure","跳转SetGoalWeightActivity");
                        context.startActivity(SetGoalWeightActivity.getCallIntent(context, lastData.serverId, lastData.weight));
                        return;
                    }
                }else if(list.get(clickPos).type == ReportCalc.TYPE_WAIST_LINE||list.get(clickPos).type == ReportCalc.TYPE_HIP
                        ||list.get(clickPos).type == ReportCalc.TYPE_WHTR||list.get(clickPos).type == ReportCalc.TYPE_WHR){
                   // Waist, hip and ratio cells with value 0 stay closed in two cases. If the user
                   // has neither waistline nor hip stored, a dialog offers EditUserActivity. If
                   // both are stored, a hint toast appears. Any other combination, or a null user,
                   // falls through to the toggle.
                   LogUtils.log("measure","list.get(clickPos).value:"+list.get(clickPos).value);
                   if(curUser!=null){
                       if(list.get(clickPos).value==0&&curUser.waistline==0&&curUser.hip==0){
                               mTextBuilder = new CustomTextDialog.TextBuilder();
                               mTextBuilder.setText(context.getResources().getString((R.string.edit_waistline_hip)))
                                       .themeColor(Color.parseColor("#89ce5c"))
                                       .onCheckMessageListener(new CustomTextDialog.OnCheckMessageListener() {
                                           @Override
                                           public void onConfirmClick() {
                                               context.startActivity(EditUserActivity.getCallIntent(context));
                                           }
                                           @Override
                                           public void onCancelClick() {

                                           }
                                       });
                               mTextBuilder.setButtonTexts(new String[]{context.getResources().getString(R.string.later),
                                       context.getResources().getString(R.string.now)})
                                       .setContext(context)
                                       .build()
                                       .show();
                              return;
                           }else if(list.get(clickPos).value==0&&curUser.waistline!=0&&curUser.hip!=0){
                            ToastMaker.show(context,context.getResources().getString(R.string.hint_measure_curuser));
                            return;
                        }
                   }
                }else{
                    // Remaining types showing the placeholder text cannot be opened and show a
                    // toast instead.
                    if(finalResultValue.equalsIgnoreCase("- -")){
                        ToastMaker.show(context,"无效的指标数据，无法给您进行分析!");
                        return;
                    }
                }
                // The selected state was set by onBindViewHolder from listIndex/clickIndex.
                // Opening records this row's getIndex() and the cell, and closing resets both to
                // -1. notifyDataSetChanged then rebinds every row, so a cell open elsewhere closes
                // before the Indicator hears the new state.
                if (!view.isSelected()) {
                    listIndex = bean.getIndex();
                    clickIndex = clickPos;
                    notifyDataSetChanged();
                    listener.onItemClick(listPos, list.get(clickPos), true);
                } else {
                    listIndex = -1;
                    clickIndex = -1;
                    notifyDataSetChanged();
                    listener.onItemClick(listPos, list.get(clickPos), false);
                }
            }
        });
    }

    /**
     * Fills a row's detail panel for its open cell and hides the divider in its place.
     */
    private void setDescLay(ReportItemData item, ContentViewHolder holder) {

        // The bar view appears only for items that carry boundaries.
        if (item.boundaries != null) {
            holder.contentMeasureBarView.setVisibility(View.VISIBLE);
            holder.contentMeasureBarView.init(item);
        } else {
            holder.contentMeasureBarView.setVisibility(View.GONE);
        }

        if (item.type == ReportCalc.TYPE_BODYSHAPE) {
            holder.contentMeasureIv.setVisibility(View.VISIBLE);
            // level indexes both resShowShapeIds and resShapeShadeIds, so it must be in range for
            // both. ImageUtils.replaceColorPix recolours the decoded shape bitmap with themeColor.
            holder.contentMeasureIv.setImageBitmap(ImageUtils.replaceColorPix(themeColor, BitmapFactory.decodeResource(context.getResources(), ReportCalc.resShowShapeIds[item.level])));
            holder.contentMeasureIv.setBackgroundResource(ReportCalc.resShapeShadeIds[item.level]);
        } else {
            holder.contentMeasureIv.setVisibility(View.GONE);
        }
        // Line spacing multiplier 1.2 with no extra added.
        holder.contentMeasureDec.setLineSpacing(0, 1.2f);
        // For protein at level 2, this fixed text replaces textInfo.
        if (item.type == ReportCalc.TYPE_PROTEIN && item.level == 2) {
            holder.contentMeasureDec.setText("蛋白质比例充足\n\n蛋白质:生命的物质基础，是构成细胞的基本有机物。");
        } else {
            holder.contentMeasureDec.setText(item.textInfo);
        }
        // Shown last, together with hiding the divider, which matches what onBindViewHolder sets
        // for the open cell.
        holder.contentMeasureBottomLay.setVisibility(View.VISIBLE);
        holder.contentMeasureLine.setVisibility(View.GONE);
    }

    /**
     * Only the footer's confirm path calls this listener.
     */
    public void setOnDeleteMeasureDataListener(OnDeleteMeasureDataListener listener) {
        mListener = listener;
    }

    /**
     * 单独设置头部的测量数据
     * 这样不用刷新所有的list
     */
    public void setMeasureData(float value) {
        // Works only after a header or empty-state row has been bound; before that, measureTv is
        // null and the call does nothing. In jin mode the value is doubled before
        // NumberUtils.getOnePrecision, e.g. 60.25 becomes 120.5. Otherwise
        // NumberUtils.getTwoPrecision is used.
        if (measureTv != null) {
            String unit = SpHelper.getInstance().getWeightUnit();
            String finalValue = String.valueOf(SpHelper.getInstance().isJin() ? NumberUtils.getOnePrecision(value * 2) : NumberUtils.getTwoPrecision(value));
            SpannableStringBuilder builder = getShowValueBuilder(finalValue + unit, unit, 16);
            measureTv.setText(builder);
        }
    }

    /**
     * Units that SpHelper reports as kg use NumberUtils.format2, and all others use
     * NumberUtils.format. Callers append the unit text.
     */
    private String getWeightValueString(float value) {
        if (SpHelper.getInstance().isKg()) {
            return NumberUtils.format2(value);
        }
        return NumberUtils.format(value);
    }

    /**
     * Resizes the last wantSmall.length() characters of text to textSize sp. Only the length of
     * wantSmall counts, not its content. Example: text "65.3kg", wantSmall "kg" and size 16 give a
     * span over indexes 4-6. wantSmall must not be longer than text, or the start index goes
     * negative.
     */
    private SpannableStringBuilder getShowValueBuilder(String text, String wantSmall, int textSize) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        builder.setSpan(new AbsoluteSizeSpan(UIUtils.sp2px(textSize)), text.length() - wantSmall.length(), text.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return builder;
    }


    /**
     * Called when an indicator cell is opened or closed. isOpen is true on open.
     */
    public interface Indicator {
        void onItemClick(int listPos, ReportItemData item, boolean isOpen);
    }

    /**
     * Must be set before a content cell is clicked, since the cell click handler calls it.
     */
    public void setIndicatorClick(Indicator listener) {
        this.listener = listener;
    }

    /**
     * Same effect as setCurUser. Neither triggers a rebind, so goal and waist cells change text
     * only on the next bind, though click handlers read the new user at once.
     */
    public void userDataChange(UserModel user) {
        curUser = user;
    }

    public void setCurUser(UserModel curUser) {
        this.curUser = curUser;
    }

    //删除单条测量数据的监听
    public interface OnDeleteMeasureDataListener{
        /**
         * Receives a list holding at most one record; the list is empty when the current user has
         * no measured data.
         */
        public void delete(List<MeasuredDataModel> list);
    }
}
