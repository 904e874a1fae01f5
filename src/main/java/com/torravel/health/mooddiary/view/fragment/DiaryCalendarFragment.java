/*
 * Shows one month's mood diaries as a calendar grid, plus a list of the diaries for one chosen
 * day. The diary list arrives through render and the current date through initData, and whichever
 * runs second calls showDiary. showDiary builds the grid cells, hands them to the calendar widget
 * and fills the bottom panel from today's cell. Next and previous clicks move the displayed month
 * between the month of the last diary in the list and the current month. Date clicks and list-row
 * clicks share the oneDayDiarys list.
 */
package com.torravel.health.mooddiary.view.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.torravel.health.R;
import com.torravel.health.base.view.fragment.BaseFragment;
import com.torravel.health.chart.ChartUtils;
import com.torravel.health.chart.model.DateType;
import com.torravel.health.domain.other.date.DateUtils;
import com.torravel.health.mooddiary.model.DiaryCalendarData;
import com.torravel.health.mooddiary.model.DiaryModel;
import com.torravel.health.mooddiary.view.activity.AddMoodDiaryActivity;
import com.torravel.health.mooddiary.view.adapter.DiaryCalendarListAdapter;
import com.torravel.health.mooddiary.view.behaivor.IDiaryListView;
import com.torravel.health.mooddiary.view.widget.CalendarFrameView;
import com.torravel.health.other.toast.ToastMaker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DiaryCalendarFragment extends BaseFragment implements CalendarFrameView.DiaryCalendarListener, AdapterView.OnItemClickListener, IDiaryListView {

    @BindView(R.id.calendar)
    CalendarFrameView calendarView;
    @BindView(R.id.cntTv)
    TextView cntTv;
    @BindView(R.id.dayTv)
    TextView dayTv;
    @BindView(R.id.weekTv)
    TextView weekTv;
    @BindView(R.id.diaryCalendarList)
    ListView diaryCalendarList;
    @BindView(R.id.nodataText)
    TextView nodataText;
    @BindView(R.id.bottomShow)
    View bottomShow;
    DiaryCalendarListAdapter bottomListAdapter;
    /**
     * Month computed by DateUtils.getMonthFromDay from the last diary's date in render;
     * onPrevClick never goes earlier than it and blocks every backward move while it is null.
     */
    private Date startDate;
    /**
     * Bounds of the displayed month; they are always replaced together on a month change.
     */
    private Date startMonthDate;
    private Date endMonthDate;
    /**
     * prepareDiaryData stops at the first diary earlier than the displayed month, so this list is
     * expected newest first.
     */
    private List<DiaryModel> diarys;
    /**
     * Grid cells for the displayed month: leading blanks, one cell per day, then trailing blanks,
     * with room for six weeks of seven days.
     */
    private List<DiaryCalendarData> oneMonthDiarys;
    /**
     * Diaries shown in the bottom list; onItemClick indexes into it by row position.
     */
    private List<DiaryModel> oneDayDiarys;
    private Date today;
    /**
     * Grid index of today's cell, or 0 when the displayed month is not the current one.
     */
    private int todayIndex;

    @Override
    protected int getResId() {
        return R.layout.diary_calendar_fragment;
    }

    @Override
    protected void initData() {
        // Setting today also tells render that the views are bound and ready to draw.
        today = DateUtils.getCurrentDate();
        this.startMonthDate = DateUtils.getMonthFromDay(today);
        endMonthDate = ChartUtils.getEndDate(startMonthDate, DateType.MONTH);
        bottomListAdapter = new DiaryCalendarListAdapter(getActivity());
        diaryCalendarList.setAdapter(bottomListAdapter);
        diaryCalendarList.setOnItemClickListener(this);
        calendarView.setListener(this);
        // render may have run before the views were bound; in that case the stored diaries are
        // drawn now.
        if (diarys != null) {
            showDiary();
        }
    }

    @Override
    protected void initThemeColor() {
        calendarView.initThemeColor(themeColor);
        bottomListAdapter.initThemeColor(themeColor);
        weekTv.setTextColor(themeColor);
        cntTv.setTextColor(themeColor);
    }

    private void buildData() {
        Calendar canlender = Calendar.getInstance(Locale.CHINA);
        canlender.setTime(startMonthDate);
        oneMonthDiarys = new ArrayList<>(42);
        // Calendar counts Sunday as 1, so this is the number of blank cells before day 1 in a
        // Sunday-first row; a month starting on Wednesday (4) gets 3 blanks.
        int dayOfWeek = canlender.get(Calendar.DAY_OF_WEEK) - 1;

        boolean isSameMonth = DateUtils.isSameMonth(startMonthDate, today);
        int todayDayOfMonth = today.getDate();

        for (int i = 0; i < dayOfWeek; i++) {
            DiaryCalendarData diaryCalendarData = new DiaryCalendarData();
            diaryCalendarData.inMonth = false;
            oneMonthDiarys.add(diaryCalendarData);
        }

        int lastDay = canlender.getActualMaximum(Calendar.DAY_OF_MONTH);

        List<DiaryCalendarData> currentMonthList = new ArrayList<>(lastDay);
        for (int index = 1; index <= lastDay; index++) {
            DiaryCalendarData calendarData = new DiaryCalendarData();
            currentMonthList.add(calendarData);
            calendarData.dayText = "" + index;
            if (isSameMonth && index == todayDayOfMonth) {
                // Converts the 1-based day to a grid index: with 3 leading blanks, the 10th lands
                // at 10 + 3 - 1 = 12.
                todayIndex = index + dayOfWeek - 1;
                calendarData.selected = true;
            }
        }

        // Diaries are attached while the day cells are still in their own list, so list index
        // equals day of month minus 1.
        prepareDiaryData(currentMonthList);
        oneMonthDiarys.addAll(currentMonthList);

        canlender.setTime(endMonthDate);
        // Pads the final row up to Saturday (7); if endMonthDate falls on a Thursday (5), two
        // blank cells follow.
        int trailingBlanks = Calendar.SATURDAY - canlender.get(Calendar.DAY_OF_WEEK);
        for (int k = 0; k < trailingBlanks; k++) {
            DiaryCalendarData diaryCalendarData = new DiaryCalendarData();
            diaryCalendarData.inMonth = false;
            oneMonthDiarys.add(diaryCalendarData);
        }
    }

    @Override
    public void onDateClick(DiaryCalendarData calendarData) {
        initBottomView(calendarData);
    }


    public void initBottomView(DiaryCalendarData calendarData) {
        // A blank cell or a day without diaries has null datas, which selects the no-data branch.
        oneDayDiarys = (calendarData == null ? null : calendarData.datas);
        if (oneDayDiarys != null) {
            bottomShow.setVisibility(View.VISIBLE);
            nodataText.setVisibility(View.GONE);
            // A non-null datas list holds at least one diary, because prepareDiaryData creates it
            // only when it adds an entry.
            Date dayDate = oneDayDiarys.get(0).date;
            dayTv.setText(dayDate.getDate() + "");
            weekTv.setText(DateUtils.getWeekString(dayDate));
            // Shows the entry count followed by a fixed Chinese label.
            cntTv.setText(oneDayDiarys.size() + "篇日记");
            bottomListAdapter.setData(oneDayDiarys);

        } else {
            bottomShow.setVisibility(View.GONE);
            nodataText.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position lines up with oneDayDiarys because initBottomView gives that same list to the
        // adapter.
        DiaryModel diaryModel = oneDayDiarys.get(position);
        startActivity(AddMoodDiaryActivity.getCallIntent(getActivity(), diaryModel));
    }

    /**
     * Loading, retry and error states have no display in this view, so these callbacks do nothing.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showRetry() {

    }

    @Override
    public void hideRetry() {

    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void onNextClick() {
        Date nextDate = DateUtils.getDifferMonth(startMonthDate, 1);
        // Refuses a month that starts after today, e.g. moving forward from the current month
        // shows the toast and keeps the view.
        if (nextDate.getTime() > today.getTime()) {
            ToastMaker.show(getActivity(), "当前月已经是最新一个月了");
            return;
        }
        startMonthDate = nextDate;
        endMonthDate = ChartUtils.getEndDate(nextDate, DateType.MONTH);
        showDiary();
    }

    @Override
    public void onPrevClick() {
        Date preDate = DateUtils.getDifferMonth(startMonthDate, -1);
        // Refuses a month earlier than startDate, and refuses every backward move until render has
        // set startDate.
        if (startDate == null || preDate.getTime() < startDate.getTime()) {
            ToastMaker.show(getActivity(), "前面月份已经没有数据了");
            return;
        }
        startMonthDate = preDate;
        endMonthDate = ChartUtils.getEndDate(preDate, DateType.MONTH);
        showDiary();
    }

    //通过日历绘制用的数据绑定日记数据
    void prepareDiaryData(List<DiaryCalendarData> currentMonthList) {
        DiaryCalendarData diaryCalendarData = null;
        for (DiaryModel diary : diarys) {
            // Each diary date passes through a DateUtils string round trip before its day gap from
            // startMonthDate is measured.
            Date date = DateUtils.stringToDate(DateUtils.dateToString(diary.date));
            int dayGap = DateUtils.getDaysDiff(startMonthDate, date);
            // Diaries after the month's last day are skipped; the first one before the month ends
            // the loop, since every later entry is expected to be older still.
            if (dayGap >= currentMonthList.size()) {
                continue;
            }
            if (dayGap < 0) {
                break;
            }
            diaryCalendarData = currentMonthList.get(dayGap);
            // The per-day list is created only on first use, so days without diaries keep null.
            if (diaryCalendarData.datas == null) {
                diaryCalendarData.datas = new ArrayList<>();
            }
            diaryCalendarData.datas.add(diary);
        }
    }

    //初始化从日记列表得到的日记数据
    @Override
    public void render(List<DiaryModel> diarys) {
        this.diarys = diarys;
        // With an empty list startDate takes the displayed month, which is still null if initData
        // has not run.
        if (diarys.size() > 0) {
            int lastIndex = this.diarys.size() - 1;
            startDate = DateUtils.getMonthFromDay(this.diarys.get(lastIndex).date);
        } else {
            startDate = startMonthDate;
        }
        // today stays null until initData runs; until then drawing is left to initData.
        if (today != null) {
            showDiary();
        }
    }

    /**
     * 显示日历日记
     */
    void showDiary() {
        // buildData sets todayIndex only when the current month is shown; other months fall back
        // to grid cell 0, which is a blank unless the month starts on Sunday.
        todayIndex = 0;
        buildData();
        calendarView.init(oneMonthDiarys, startMonthDate, todayIndex);
        initBottomView(oneMonthDiarys.get(todayIndex));
    }
}
