/*
 * Shows a month grid of diet-and-exercise days and, for the picked day, either its calorie figures
 * or a no-data note. initData records today and the month to show, sets up a seven-column grid,
 * attaches this fragment to the presenter and asks it for that month; showTimeString, showCalendar
 * and showProgress are the view methods the presenter uses to fill the screen. The arrow buttons
 * move startMonthDate one month at a time and reload it, and forward stops at the current month. A
 * tap or showProgress stores the day in chooseModel, which the detail button hands to the tab
 * activity.
 */
package com.torravel.health.dietexercise.view.fragment;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torravel.health.R;
import com.torravel.health.base.view.behavior.OnItemClickListener;
import com.torravel.health.base.view.fragment.BaseFragment;
import com.torravel.health.dietexercise.model.DietExerciseCalendarDataModel;
import com.torravel.health.dietexercise.presentation.DietExerciseCalendarPresenter;
import com.torravel.health.dietexercise.presentation.impl.DietExerciseCalendarPresenterImpl;
import com.torravel.health.dietexercise.view.activity.DietExerciseTabActivity;
import com.torravel.health.dietexercise.view.adapter.DietExerciseCalendarAdapter;
import com.torravel.health.dietexercise.view.behavior.DietExerciseCalendarView;
import com.torravel.health.dietexercise.widget.FoodCaloryShow;
import com.torravel.health.domain.other.date.DateUtils;
import com.torravel.health.other.toast.ToastMaker;
import com.torravel.health.other.ui.UIUtils;
import com.torravel.health.other.widget.custombtntextview.SolidBgBtnTextView;
import com.torravel.health.other.widget.recyclerview.divider.LinearDivider;
import com.torravel.health.other.widget.recyclerview.layoutmanager.ExtendGridLayoutManager;
import com.torravel.health.other.widget.titlebar.TitleBar;

import java.util.Date;
import java.util.List;

public class DietExerciseCalendarFragment extends BaseFragment implements DietExerciseCalendarView {
    @BindView(R.id.prevBtn)
    ImageView prevBtn;
    @BindView(R.id.monthTitle)
    TextView monthTitle;
    @BindView(R.id.nextBtn)
    ImageView nextBtn;
    @BindView(R.id.sundayTv)
    TextView sundayTv;
    @BindView(R.id.saturdayTv)
    TextView saturdayTv;
    @BindView(R.id.calendarGridView)
    RecyclerView calendarGridView;
    @BindView(R.id.caloryShow)
    FoodCaloryShow caloryShow;
    @BindView(R.id.nodataText)
    TextView nodataText;
    @BindView(R.id.checkDetailBtn)
    SolidBgBtnTextView checkDetailBtn;

    /**
     * Set once in initData; the arrow buttons compare against it by month only, as the forward
     * limit.
     */
    private Date today;
    DietExerciseCalendarPresenter  presenter = new DietExerciseCalendarPresenterImpl();

    /**
     * Month being shown, starting from DateUtils.getMonthFromDay(today); the arrow buttons shift
     * it and every presenter.initData call receives it.
     */
    private Date startMonthDate;

    /**
     * Day whose figures are on screen; null until showProgress or a tap sets it, and the detail
     * button will not open without it and its date.
     */
    private DietExerciseCalendarDataModel chooseModel;


    @Override
    protected int getResId() {
        return R.layout.diet_exercise_calendar_fragment;
    }


    /**
     * Picks between the calorie widget and the no-data text: a zero moodResId counts as a day
     * without a record, and the detail button turns grey to match. A null model leaves all three
     * views as they were.
     */
    private void setProgress(DietExerciseCalendarDataModel model){
        if (model == null){
            return;
        }

        if (model.moodResId != 0){
            caloryShow.initData(model.baseCalory,model.intakeCalory,model.consumeCalory);
            caloryShow.setVisibility(View.VISIBLE);
            nodataText.setVisibility(View.GONE);

            checkDetailBtn.setSolidColorTextColor(getResources().getColor(R.color.btn_red), Color.WHITE, 0);
        }else {
            caloryShow.setVisibility(View.GONE);
            nodataText.setVisibility(View.VISIBLE);
            checkDetailBtn.setSolidColorTextColor(getResources().getColor(R.color.color_gray_666666), Color.WHITE, 0);
        }
    }

    @Override
    protected void initThemeColor() {
        prevBtn.setBackgroundColor(themeColor);
        monthTitle.setTextColor(themeColor);
        nextBtn.setBackgroundColor(themeColor);
        sundayTv.setTextColor(themeColor);
        saturdayTv.setTextColor(themeColor);
        nodataText.setTextColor(themeColor);

        checkDetailBtn.setSolidColorTextColor(getResources().getColor(R.color.button_red), Color.WHITE, UIUtils.dpToPx(8.0f));

    }

    @Override
    protected void initData() {
        today = DateUtils.getCurrentDate();
        startMonthDate = DateUtils.getMonthFromDay(today);
        // Seven columns, one per weekday, so each grid row is one week under the Sunday and
        // Saturday headers.
        calendarGridView.setLayoutManager(new ExtendGridLayoutManager(getCtx(), 7));
        calendarGridView.addItemDecoration(new LinearDivider.Builder().setOrientation(LinearLayoutManager.VERTICAL).build());
        // setView comes before initData so the presenter has a view to report to when the first
        // month loads.
        presenter.setView(this);

        presenter.initData(startMonthDate);
    }


    @OnClick(R.id.checkDetailBtn)
    public void onCheckDetailClicked() {
        // Needs both a chosen day and its date; otherwise a toast says there is no data to show
        // details for.
        if (chooseModel != null && chooseModel.date != null){
            ((DietExerciseTabActivity)getActivity()).resetFragment(0,chooseModel.date);

        }else {
            ToastMaker.show(getCtx(), "暂无数据，不能查看详情");
        }
    }

    @OnClick(R.id.nextBtn)
    public void onNextClick() {
        // For example, with today in March, next from February shows March, and a further click
        // only shows the toast.
        if (DateUtils.isSameMonth(startMonthDate, today)) {
            ToastMaker.show(getCtx(), "已经是当月了，下个月没有数据");
        } else {
            startMonthDate = DateUtils.getDifferMonth(startMonthDate, 1);
            presenter.initData(startMonthDate);
        }
    }

    @OnClick(R.id.prevBtn)
    public void onPrevClick() {
        // No lower limit: going back is never refused.
        startMonthDate = DateUtils.getDifferMonth(startMonthDate, -1);
        presenter.initData(startMonthDate);
    }

    @Override
    public void showCalendar(final int perCnt,final List<DietExerciseCalendarDataModel> modelList) {

        final DietExerciseCalendarAdapter adapter = new DietExerciseCalendarAdapter();
        adapter.initThemeColor(themeColor);
        adapter.setModels(modelList);
        adapter.setOnItemClickListener(new OnItemClickListener<DietExerciseCalendarDataModel>() {
            @Override
            public void onItemClick(int pos, DietExerciseCalendarDataModel dataModel) {
                // Only entries from perCnt onward take part in selection
                for (int i = perCnt; i < modelList.size(); i++) {
                    if (modelList.get(i) != null) {
                        modelList.get(i).selected = (pos == i);
                    }
                }
                // A tap updates chooseModel and the calorie panel the same way showProgress does,
                // then redraws the whole grid so the previous highlight disappears.
                chooseModel = dataModel;
                setProgress(dataModel);
                adapter.notifyDataSetChanged();
            }
        });
        calendarGridView.setAdapter(adapter);
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) presenter.initData(startMonthDate); // back on the calendar tab: the month as the diary has it now
    }

    @Override
    public TitleBar getTitleBar() {
        // Borrows the host activity's title bar rather than owning one.
        return getBaseActivity().getTitleBar();
    }

    @Override
    public void showProgress(DietExerciseCalendarDataModel dataModel) {
        chooseModel = dataModel;
        setProgress(dataModel);
    }

    @Override
    public void showTimeString(String timeString) {
        monthTitle.setText(timeString);
    }

    @Override
    public void showNextBottomBtn(boolean isShow) {

    }


}
