/*
 * Moves a ChartView's offset toward a target in fixed steps, one every INTERVAL ms, by reposting
 * stepAction on the view. start precomputes the offsets, and stepAction applies them in order.
 * After the last offset, if endAction is set, it runs and clears endAction and resets the offset
 * to 0.
 */
package com.torravel.health.chart.view.widget;

import com.torravel.health.other.ui.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class ChartAnimation {
    volatile boolean animating;
    Runnable endAction;
    ChartView chartView;

    static final float STEP = UIUtils.dpToPx(20);
    static final long INTERVAL = 25;

    public ChartAnimation(ChartView view) {
        chartView = view;
    }

    int curIndex;
    final List<Float> offsets = new ArrayList<Float>();

    void start(float from, float endOffset) {
        if (animating) {
            // Cancelling the pending step stops an earlier run from reading offsets while they are
            // rebuilt.
            chartView.removeCallbacks(stepAction);
        }

        float step = endOffset - from > 0 ? STEP : -STEP;
        offsets.clear();
        curIndex = 0;
        float lastOffset = from;
        while (true) {
            lastOffset += step;
            offsets.add(lastOffset);
            // The list always gets at least one entry and ends within one STEP of endOffset; from
            // 0 to 50 with a STEP of 20 px it holds 20 and 40.
            if (Math.abs(lastOffset - endOffset) <= STEP) {
                break;
            }
        }
        animating = true;
        chartView.post(stepAction);
    }

    Runnable stepAction = new Runnable() {
        @Override
        public void run() {
            if (curIndex < offsets.size()) {
                chartView.setOffset(offsets.get(curIndex++));
                chartView.invalidate();
                chartView.postDelayed(stepAction, INTERVAL);
            } else if (endAction != null) {
                endAction.run();
                endAction = null;
                chartView.setOffset(0);
                chartView.invalidate();
                animating = false;
            }
        }
    };
}
