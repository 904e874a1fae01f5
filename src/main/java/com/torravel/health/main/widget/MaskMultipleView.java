/*
 * Dims the whole view while cutting see-through holes for a list of models, then paints each
 * model's bitmap. Each model's hole is either a circle or a rectangle, chosen by its erasure type.
 * The list must be set through maskDataList before the first draw.
 */
package com.torravel.health.main.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Region;
import android.util.AttributeSet;

import com.torravel.health.R;
import com.torravel.health.main.model.MaskDataModel;

import java.util.List;

public class MaskMultipleView extends MaskBaseView {
    /**
     * Kept separate from the base class's private list, so MaskBaseView.draw does not loop over
     * these models. Only a model set with maskDatat is drawn again on top.
     */
    List<MaskDataModel> maskDataModelList;

    public MaskMultipleView(Context context) {
        super(context);
    }

    public MaskMultipleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaskMultipleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * A single save and restore wraps the whole pass, so the clips from each model build on the
     * ones before it. They are only undone at the end.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        Paint paint = new Paint();
        paint.setAntiAlias(true);

        for (int i = 0; i < maskDataModelList.size(); i++) {
            MaskDataModel maskDataModel = maskDataModelList.get(i);
            // The circle's centre is the coordinate shifted by the radius, so coordinate is the
            // top-left of its bounding box. For coordinate (100, 200) and radius 50, the centre is
            // (150, 250). Clipping to the circle and then XOR-ing with the full view bounds leaves
            // the clip covering everything except that circle.
            if (maskDataModel.erasureType == MaskDataModel.ERASURE_TYPE_CIRCLE) {
                Path circlePath = new Path();
                circlePath.addCircle(maskDataModel.coordinate[0] + maskDataModel.erasureRadius, maskDataModel.coordinate[1] + maskDataModel.erasureRadius, maskDataModel.erasureRadius, Path.Direction.CCW);
                canvas.clipPath(circlePath);
                canvas.clipRect(0,0, getWidth(), getHeight(), Region.Op.XOR);
            } else if (maskDataModel.erasureType == MaskDataModel.ERASURE_TYPE_RECTANGEL){
                // The rectangle runs from (erasureX, erasureY) to (erasureX + erasureWidth,
                // erasureY + erasureHeight). The XOR step again turns it into a hole in the clip.
                canvas.clipRect(maskDataModel.erasureX, maskDataModel.erasureY, maskDataModel.erasureWidth+maskDataModel.erasureX, maskDataModel.erasureHeight+maskDataModel.erasureY);
                canvas.clipRect(0,0, getWidth(), getHeight(), Region.Op.XOR);
            }

            // The translucent grey layer is painted only on the first pass, after the first
            // model's hole has been cut.
            if (i == 0) {
                paint.setColor(getContext().getResources().getColor(R.color.color_gray_50000000));
                canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
            }
        }

        // The bitmaps are drawn while the accumulated clip is still in force, each at its model's
        // coordinate.
        for (MaskDataModel maskDataModel : maskDataModelList) {
            paint.setColor(getContext().getResources().getColor(R.color.white));
            Bitmap decodeResource = BitmapFactory.decodeResource(getContext().getResources(), maskDataModel.imageRes);
            canvas.drawBitmap(decodeResource, maskDataModel.coordinate[0], maskDataModel.coordinate[1], paint);
        }
        canvas.restore();
    }

    /**
     * Narrows the return type so chained calls keep the subclass. It also fills this class's
     * field, which onDraw reads.
     */
    @Override
    public MaskMultipleView maskDataList(List<MaskDataModel> maskDataList) {
        this.maskDataModelList = maskDataList;
        invalidate();
        return this;
    }
}
