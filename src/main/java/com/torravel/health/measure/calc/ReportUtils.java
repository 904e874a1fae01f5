/*
 * Maps the nine bodyshape drawables to three colours in groups of three (shapes 1–3, 4–6 and 7–9);
 * any other id throws a RuntimeException.
 */
package com.torravel.health.measure.calc;

import android.graphics.Color;

import com.torravel.health.R;

public class ReportUtils {

    public static  int getShapeColor(int resShapeId){
        int color;
        switch (resShapeId) {
            case R.drawable.bodyshape1:
            case R.drawable.bodyshape2:
            case R.drawable.bodyshape3:
                color = Color.argb(255, 151, 88, 160);
                break;
            case R.drawable.bodyshape4:
            case R.drawable.bodyshape5:
            case R.drawable.bodyshape6:
                // The same RGB as the fixed pointer colour in StandWeightCalc.
                color = Color.argb(255, 99, 201, 23);
                break;
            case R.drawable.bodyshape7:
            case R.drawable.bodyshape8:
            case R.drawable.bodyshape9:
                color = Color.argb(255, 255, 192, 40);
                break;
            default:
                throw new RuntimeException("获取颜色时资源ID未知");
        }
        return color;
    }

}
