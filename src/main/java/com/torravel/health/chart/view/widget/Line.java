/*
 * Draws a connection between two points on an Android Canvas, either as a straight segment or as a
 * cubic Bézier curve.
 */
package com.torravel.health.chart.view.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * 线
 */
public class Line {
    Point p1;
    Point p2;

    /**
     * Leaves p1 and p2 null, so both draw methods throw NullPointerException until the points are
     * set.
     */
    public Line() {
    }

    /**
     * Both control points sit at the midpoint x, the first at p1's height and the second at p2's,
     * so the curve leaves and enters each end level: from (0,0) to (10,20) the controls are (5,0)
     * and (5,20).
     */
    public void drawCubic(Canvas canvas, Paint paint) {
        float cp1x = (p1.x + p2.x) / 2;
        Point controlPoint1 = new Point(cp1x, p1.y);
        Point controlPoint2 = new Point(cp1x, p2.y);
        Path path = new Path();
        path.moveTo(p1.x, p1.y);
        path.cubicTo(controlPoint1.x, controlPoint1.y, controlPoint2.x, controlPoint2.y, p2.x, p2.y);
        canvas.drawPath(path, paint);
    }

    public void drawLine(Canvas canvas, Paint paint) {
        canvas.drawLine(p1.x, p1.y, p2.x, p2.y, paint);
    }

    public Line(Point p1, Point p2) {
        this.p1 = p1;
        this.p2 = p2;
    }

    public Line(float startX, float startY, float endX, float stopY) {
        p1 = new Point(startX, startY);
        p2 = new Point(endX, stopY);
    }
}
