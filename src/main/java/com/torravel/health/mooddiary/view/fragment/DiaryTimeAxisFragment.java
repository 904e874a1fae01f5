/*
 * Shows diaries on a scrolling time axis grouped by day, with a year label on top. render stores
 * the list and at once calls showDiary, which groups the diaries with buildData. showDiary then
 * installs a new DiaryTimeAxisAdapter as both the list adapter and its scroll listener. The
 * adapter reports back through onDiaryClick, which opens the diary screen, and onYearChanged,
 * which updates the year label.
 */
package com.torravel.health.mooddiary.view.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.torravel.health.R;
import com.torravel.health.base.view.fragment.BaseFragment;
import com.torravel.health.domain.other.date.DateUtils;
import com.torravel.health.mooddiary.model.DiaryModel;
import com.torravel.health.mooddiary.view.activity.AddMoodDiaryActivity;
import com.torravel.health.mooddiary.view.adapter.DiaryTimeAxisAdapter;
import com.torravel.health.mooddiary.view.behaivor.IDiaryListView;
import com.torravel.health.mooddiary.view.widget.TimeAxisLineView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DiaryTimeAxisFragment extends BaseFragment implements IDiaryListView, DiaryTimeAxisAdapter.DiaryTimeAxisScrollListener {

    @BindView(R.id.year)
    TextView yearTv;
    @BindView(R.id.nodataText)
    TextView noDataTv;
    @BindView(R.id.diaryTimeAxis)
    ListView diaryTimeAxis;
    @BindView(R.id.timeAxisLine)
    TimeAxisLineView timeAxisLine;
    DiaryTimeAxisAdapter diaryTimeAxisAdapter;
    /**
     * Must be set by render before showDiary runs, since showDiary reads its size.
     */
    List<DiaryModel> diarys;

    @Override
    protected int getResId() {
        return R.layout.diary_time_axis_fragment;
    }

    @Override
    protected void initData() {
        // Starts the label at the current year; onYearChanged replaces it whenever the adapter
        // reports a year.
        yearTv.setText(DateUtils.dateToString(new Date(), "yyyy年"));
    }

    @Override
    protected void initThemeColor() {
        yearTv.setTextColor(themeColor);
        timeAxisLine.initThemeColor(themeColor);
    }

    /**
     * Splits the list into runs of diaries on the same day, keeping input order; same-day entries
     * must be adjacent, or the day shows up as two groups. Example: dates 3rd, 3rd, 1st give
     * [[3rd, 3rd], [1st]]. Returns null for a null or empty list.
     */
    public List<List<DiaryModel>> buildData(List<DiaryModel> diaries) {
        if (diaries == null || diaries.size() == 0) return null;
        // The day span between the last and first entries is used only as a capacity hint, with 10
        // used when it is zero or negative.
        int dayDiff = DateUtils.getDaysDiff(diaries.get(diaries.size() - 1).date, diaries.get(0).date);
        List<List<DiaryModel>> diaryDayData = new ArrayList<>(dayDiff <= 0 ? 10 : dayDiff);
        List<DiaryModel> oneDayDiarys = null;
        Date lastDate = null;
        for (DiaryModel diary : diaries) {
            if (lastDate == null || !DateUtils.isSameDay(lastDate, diary.date)) {
                if (oneDayDiarys != null) {
                    diaryDayData.add(oneDayDiarys);
                }
                oneDayDiarys = new ArrayList<>();
                lastDate = diary.date;
            }
            oneDayDiarys.add(diary);
        }
        // Adds the final group, which the loop never closes.
        diaryDayData.add(oneDayDiarys);
        return diaryDayData;
    }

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
    public void render(List<DiaryModel> diarys) {
        this.diarys = diarys;
        showDiary();
    }

    public void showDiary() {
        // An empty list shows the no-data text instead of the axis.
        if (diarys.size() > 0) {
            noDataTv.setVisibility(View.GONE);
            diaryTimeAxis.setVisibility(View.VISIBLE);
            List<List<DiaryModel>> data = buildData(diarys);
            if (data != null) {
                // A new adapter is built on each render and carries the current theme color.
                diaryTimeAxisAdapter = new DiaryTimeAxisAdapter(data, this, getActivity(), themeColor);
                diaryTimeAxis.setAdapter(diaryTimeAxisAdapter);
                diaryTimeAxis.setOnScrollListener(diaryTimeAxisAdapter);
            }
        } else {
            noDataTv.setVisibility(View.VISIBLE);
            diaryTimeAxis.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDiaryClick(DiaryModel diaryModel) {
        startActivity(AddMoodDiaryActivity.getCallIntent(getActivity(), diaryModel));
    }

    @Override
    public void onYearChanged(String year) {
        yearTv.setText(year);
    }
}
