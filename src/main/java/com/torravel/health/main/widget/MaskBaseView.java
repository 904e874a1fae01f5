/*
 * Draws bitmap resources at fixed positions over whatever the view itself renders. A single model
 * set with maskDatat and a list set with maskDataList are both drawn when present, and either
 * setter triggers a redraw.
 */
package com.torravel.health.main.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.torravel.health.main.model.MaskDataModel;

import java.util.List;

public class MaskBaseView extends View {
    private MaskDataModel maskDataModel;
    private List<MaskDataModel> maskDataModelList;

    public MaskBaseView(Context context) {
        super(context);
    }

    public MaskBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaskBaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Overrides draw rather than onDraw, so these bitmaps are painted after super.draw has
     * rendered the view, including a subclass's onDraw. Each bitmap's top-left corner is placed at
     * coordinate[0], coordinate[1] of its model. Every pass decodes each resource again.
     */
    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        Paint paint = new Paint();
        paint.setAntiAlias(true);

        if (maskDataModel != null) {
            Bitmap decodeResource = BitmapFactory.decodeResource(getContext().getResources(), maskDataModel.imageRes);
            canvas.drawBitmap(decodeResource, maskDataModel.coordinate[0], maskDataModel.coordinate[1], paint);
        }
        if (maskDataModelList != null) {
            for (MaskDataModel maskDataModel : maskDataModelList) {
                Bitmap decodeResource = BitmapFactory.decodeResource(getContext().getResources(), maskDataModel.imageRes);
                canvas.drawBitmap(decodeResource, maskDataModel.coordinate[0], maskDataModel.coordinate[1], paint);
            }
        }
    }

    /**
     * Returns this so the setters can be chained. A null list simply skips the list loop in draw.
     */
    public MaskBaseView maskDataList(List<MaskDataModel> maskDataList) {
        this.maskDataModelList = maskDataList;
        invalidate();
        return this;
    }

    /**
     * Passing null removes the single bitmap on the next draw.
     */
    public MaskBaseView maskDatat(MaskDataModel maskData) {
        this.maskDataModel = maskData;
        invalidate();
        return this;
    }
}
