/*
 * Drives a horizontal time axis of history points in a RecyclerView, where each row is one
 * top-level point whose children can be shown by expanding it. The adapter holds the selected
 * point and at most one expanded row view; binding expands the row whose point is the parent of
 * the selection and collapses the rest. Circle clicks and deletions come back from the row views
 * through the click-listener interface, update the selection, and report the new selection's data
 * to the data-change listener. setDatas must run before addData.
 */
package com.torravel.health.measure.view.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torravel.health.measure.model.MeasuredDataModel;
import com.torravel.health.measure.model.history.HistoryPoint;
import com.torravel.health.measure.widget.history.HistoryTimeAxisView;

import java.util.List;

public class HistoryTimeAxisAdapter extends RecyclerView.Adapter<HistoryTimeAxisAdapter.TimeAxisViewHolder> implements HistoryTimeAxisView.OnCircleClickListener {
    /**
     * The one row view currently drawn expanded, or null; it follows the view object, not a
     * position, because views are recycled.
     */
    private HistoryTimeAxisView extendedView;
    RecyclerView recyclerView;

    //数据列表
    List<HistoryPoint> datas;

    //当前选中数据
    HistoryPoint selectedPoint;

    int themeColor;

    /**
     * Selects the first point on a non-empty list and clears the selection on an empty one, then
     * redraws every row.
     */
    public void setDatas(List<HistoryPoint> datas) {
        this.datas = datas;
        if (datas.size() > 0) {
            selectedPoint = datas.get(0);
        } else {
            selectedPoint = null;
        }
        notifyDataSetChanged();
    }

    /**
     * Appends to the list given to setDatas and leaves the selection as it is.
     */
    public void addData(List<HistoryPoint> list) {
        datas.addAll(list);
        notifyDataSetChanged();
    }

    public void setThemeColor(int themeColor) {
        this.themeColor = themeColor;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public void onBindViewHolder(TimeAxisViewHolder holder, int position) {
        HistoryTimeAxisView timeAxisView = holder.timeAxisView;
        HistoryPoint point = datas.get(position);

        timeAxisView.setPoint(point);

        // A row is expanded when the selected point's parent is the row's own point, so selecting
        // a child keeps its parent row open.
        if (selectedPoint != null && selectedPoint.getParent() == point) {
            if (extendedView != null) {
                // A recycled view may now hold a different point, so the old expanded view is
                // collapsed before this one takes its place.
                if (extendedView != timeAxisView) {
                    extendedView.setExtended(false);
                    extendedView = timeAxisView;
                }
                timeAxisView.extend();
            } else {
                extendedView = timeAxisView;
                extendedView.extend();
            }
        } else {
            // This recycled view was expanded for another point and must be collapsed, or the
            // wrong row would stay open.
            if (timeAxisView == extendedView) {
                extendedView.setExtended(false);
                extendedView = null;
            }
        }
    }

    @Override
    public TimeAxisViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        HistoryTimeAxisView timeAxisView = new HistoryTimeAxisView(parent.getContext());
        // The theme color is read only when a view is created, so views made before setThemeColor
        // keep the old color.
        timeAxisView.initThemeColor(themeColor);
        timeAxisView.setOnCircleClickListener(this);
        return new TimeAxisViewHolder(timeAxisView);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Kept so that a click on a top-level point can scroll the list to it.
        this.recyclerView = recyclerView;
    }

    @Override
    public void onCircleClick(HistoryTimeAxisView view, HistoryPoint point) {
        // Clicking the point that is already selected does nothing and sends no listener call.
        if(selectedPoint == point) return;
        if (point.isParent()) {
            int position = datas.indexOf(point);
            recyclerView.scrollToPosition(position);
        }
        selectedPoint = point;
        // The data-change listener is called without a check, so setDataChangeListener must come
        // before any click.
        dataChangeListener.onDataChange(selectedPoint.getData());
        notifyDataSetChanged();
    }

    /**
     * Only starts the animation on the expanded row; with no row expanded nothing happens.
     */
    public void deleteData() {
        if (extendedView != null) {
            extendedView.startDeleteAnimator();
        }
    }

    @Override
    public HistoryPoint getSelectedPoint() {
        return selectedPoint;
    }

    @Override
    public HistoryPoint onDeletePoint() {
        // The parent removes the selected point and returns another point to select, or null when
        // nothing is left in that group.
        HistoryPoint other = selectedPoint.getParent().deletePoint(selectedPoint);
        if (other == null) {
            int index = datas.indexOf(selectedPoint);
            datas.remove(index);
            // Moves the selection to the neighbour at the same index, or the one before it at the
            // end; for example, deleting index 2 of 3 leaves 2 items and selects index 1, and
            // deleting the last remaining item gives -1 and no selection.
            index = index >= datas.size() ? datas.size() - 1 : index;
            if (index >= 0) {
                selectedPoint = datas.get(index);
            } else {
                selectedPoint = null;
            }
            notifyDataSetChanged();
        } else {
            selectedPoint = other;
        }
        // With no selection left, the listener is told to show its empty state instead of data.
        if (selectedPoint != null) {
            dataChangeListener.onDataChange(selectedPoint.getData());
        } else {
            dataChangeListener.showNoData();
        }
        return other;
    }

    OnHistoryDataChangeListener dataChangeListener;

    public void setDataChangeListener(OnHistoryDataChangeListener listener) {
        this.dataChangeListener = listener;
    }

    public interface OnHistoryDataChangeListener {
        void onDataChange(MeasuredDataModel data);

        void showNoData();
    }

    class TimeAxisViewHolder extends RecyclerView.ViewHolder {
        HistoryTimeAxisView timeAxisView;

        public TimeAxisViewHolder(View itemView) {
            super(itemView);
            timeAxisView = (HistoryTimeAxisView) itemView;
        }
    }
}
