/*
 * Shows one month of diary dates in a grid under a title with previous and next buttons. The
 * constructor inflates the layout, binds the views and attaches a DiaryCalendarAdapter. init then
 * supplies the day cells and the month title, and initThemeColor tints the header and the cells. A
 * tap on a day cell moves the selected flag from the old cell to the new one and reports the cell,
 * while the arrow buttons only forward to the listener. setListener must be called before any tap.
 */
package com.torravel.health.mooddiary.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torravel.health.R;
import com.torravel.health.domain.other.date.DateUtils;
import com.torravel.health.mooddiary.model.DiaryCalendarData;
import com.torravel.health.mooddiary.view.adapter.DiaryCalendarAdapter;

import java.util.Date;
import java.util.List;

public class CalendarFrameView extends LinearLayout implements AdapterView.OnItemClickListener {

    @BindView(R.id.monthTitle)
    TextView monthTile;
    @BindView(R.id.prevBtn)
    ImageView prevBtn;
    @BindView(R.id.nextBtn)
    ImageView nextBtn;
    @BindView(R.id.sundayTv)
    TextView sundayTv;
    @BindView(R.id.saturdayTv)
    TextView saturdayTv;
    @BindView(R.id.calendarGridView)
    GridView calendarGridView;
    DiaryCalendarAdapter adapter;
    List<DiaryCalendarData> datas;
    /**
     * Index in datas of the currently selected cell. It is -1 until init supplies one, and
     * onItemClick reads it as a valid index.
     */
    int selectPosition = -1;
    DiaryCalendarListener listener;

    public CalendarFrameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
        // Inflated with attachToRoot true, so the layout's views become children of this vertical
        // LinearLayout and can be bound from this view.
        View view = LayoutInflater.from(context).inflate(R.layout.diary_calendar_frame, this, true);
        ButterKnife.bind(this,view);

        calendarGridView.setOnItemClickListener(this);

        adapter = new DiaryCalendarAdapter(getContext());
        calendarGridView.setAdapter(adapter);
    }

    /**
     * Replaces the cell list and the selected index. The title pattern is a four-digit year, 年, a
     * two-digit month, then 月.
     */
    public void init(List<DiaryCalendarData> datas, Date time,int selectPosition) {
        this.selectPosition = selectPosition;
        this.datas = datas;
        String title = DateUtils.dateToString(time, "yyyy年MM月");
        monthTile.setText(title);

        adapter.initDatas(datas);
    }


    @OnClick(R.id.prevBtn)
    public void onPrevClick(){
        listener.onPrevClick();
    }

    @OnClick(R.id.nextBtn)
    public void onNextClick(){
        listener.onNextClick();
    }

    public void initThemeColor(int themeColor) {
        adapter.initThemeColor(themeColor);
        monthTile.setTextColor(themeColor);
        sundayTv.setTextColor(themeColor);
        saturdayTv.setTextColor(themeColor);
        prevBtn.setBackgroundColor(themeColor);
        nextBtn.setBackgroundColor(themeColor);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Cells outside the shown month ignore taps, so neither the selection nor the listener
        // changes.
        DiaryCalendarData data = datas.get(position);
        if (!data.inMonth){
            return ;
        }

        // Clears the old cell before marking the new one, so the selected flag moves instead of
        // being copied. selectPosition must point at a real cell here.
        datas.get(selectPosition).selected = false;

        selectPosition = position;
        data.selected = true;
        // Redraws the grid so both the cleared cell and the new cell repaint before the listener
        // is told.
        adapter.notifyDataSetChanged();
        listener.onDateClick(data);
    }

    public void setListener(DiaryCalendarListener listener) {
        this.listener = listener;
    }

    public interface DiaryCalendarListener{
        void onDateClick(DiaryCalendarData data);
        void onPrevClick();
        void onNextClick();
    }
}
