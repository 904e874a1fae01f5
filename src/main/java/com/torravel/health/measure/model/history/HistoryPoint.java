/*
 * Models one node of a two-level history timeline. Top points carry a year-month label and a pixel
 * position; child points link back to their top point, whose child list the caller supplies
 * through setChilds. next and prev walk a top point and then its children in list order, never
 * crossing into another group. deletePoint, called on the top point, removes a point and returns
 * the point to select afterwards.
 */
package com.torravel.health.measure.model.history;

import com.torravel.health.measure.model.MeasuredDataModel;
import com.torravel.health.other.ui.UIUtils;

import java.util.List;

public class HistoryPoint {

    private float pos;
    private HistoryPoint parent;
    private List<HistoryPoint> childs;

    private MeasuredDataModel data;
    private String dateText;
    private String dateLongText;

    public HistoryPoint(HistoryPoint parent, MeasuredDataModel data) {
        this.parent = parent;
        this.data = data;
    }

    /**
     * yearMonth must be at least five characters long: the first five are dropped and dashes
     * become dots, so a yyyy-MM-dd value gives MM.dd.
     */
    public HistoryPoint(String yearMonth, MeasuredDataModel data) {
        this.dateLongText = yearMonth;
        this.dateText = yearMonth.substring(5);
        this.dateText = this.dateText.replace("-", ".");
        // Only top points get a starting position, 30 dp converted to pixels; child points stay at
        // 0 until setPos is called.
        this.pos = UIUtils.dpToPx(30.0F);
        this.data = data;
    }

    public boolean isParent() {
        return this.parent == null;
    }

    public HistoryPoint getParent() {
        // Top points return themselves, so the result is always the top point of the group.
        return this.parent == null ? this : this.parent;
    }

    public HistoryPoint next() {
        HistoryPoint ret = null;
        if (this.parent != null) {
            // HistoryPoint does not override equals, so this finds the point by identity.
            int idx = this.parent.childs.indexOf(this);
            // The last child has no successor, so null is returned rather than the next group.
            if (idx < this.parent.childs.size() - 1) {
                ret = this.parent.childs.get(idx + 1);
            }

            return ret;
        }

        else if (this.childs != null && this.childs.size() != 0) {
            // From a top point the walk enters its first child; a null or empty child list gives
            // null.
            ret = this.childs.get(0);
        }

        return ret;
    }

    public HistoryPoint prev() {
        if (this.parent == null) {
            return null;
        }
        else {
            int idx = this.parent.childs.indexOf(this);
            // A child must be in its parent's list; the first child steps back to its top point.
            if (idx == 0) {
                return this.parent;
            }
            else {
                return this.parent.childs.get(idx - 1);
            }

        }
    }

    /**
     * Deleting the top point itself copies the first child's data into it and drops that child,
     * keeping the top point's labels and position; it returns null when there are no children.
     * Deleting a child returns the child that followed it, else the new last child, else this
     * point once none remain. For example, deleting b from [a,b,c] returns c, and deleting c
     * returns b.
     */
    public HistoryPoint deletePoint(HistoryPoint point) {
        if (point == this) { // 删除的是当前点
            if (childs != null && childs.size() > 0) {
                // 用第一个子点更新该点的数据
                this.data = childs.remove(0).getData();
                // 该点保持不变
                return this;
            }
            else {
                return null;
            }
        }
        else {
            // 如果是有父点的数据，则父点不受影响
            int pointPos = childs.indexOf(point);
            if (pointPos >= 0 && pointPos < childs.size()) {
                childs.remove(pointPos);
            }

            if (pointPos >= 0 && pointPos < childs.size()) {
                return childs.get(pointPos);
            }
            else if (childs.size() == 0) {
                return this;
            }

            return childs.get(childs.size() - 1);
        }
    }

    public float getPos() {
        return pos;
    }

    public void setPos(float pos) {
        this.pos = pos;
    }

    public List<HistoryPoint> getChilds() {
        return childs;
    }

    public String getDateText() {
        return dateText;
    }

    public String getDateLongText() {
        return dateLongText;
    }

    public MeasuredDataModel getData() {
        return data;
    }

    public void setData(MeasuredDataModel data) {
        this.data = data;
    }

    public void setChilds(List<HistoryPoint> childs) {
        this.childs = childs;
    }

    public void setDateLongText(String dateLongText) {
        this.dateLongText = dateLongText;
    }
}
