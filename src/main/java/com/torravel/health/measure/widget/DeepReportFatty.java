/*
 * View that shows a fatty-liver level as a gray strip split into equal cells, one for each string
 * in the deep_report_fatty_livers array. The selected cell is filled with a level colour, every
 * cell gets a centred white label, and a marker recoloured to that level hangs below the selected
 * cell. liverPos sets the cell and redraws; the labels, cell width and colour are worked out again
 * on every onDraw.
 */
package com.torravel.health.measure.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.torravel.health.R;
import com.torravel.health.other.image.ImageUtils;
import com.torravel.health.other.ui.UIUtils;

public class DeepReportFatty extends View {
    /**
     * Height of the strip in pixels; the marker is drawn starting at this y.
     */
    int recfHeight = UIUtils.dpToPx(50);
    String[] livers;
    int liverPos;

    int liverColor;
    int spaceX;

    public DeepReportFatty(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DeepReportFatty liverPos(int pos) {
        this.liverPos = pos;
        this.invalidate();
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        livers = getContext().getResources().getStringArray(R.array.deep_report_fatty_livers);
        spaceX = getWidth() / livers.length;
        // Colour rule: level 0 is green, levels 1 and 2 are yellow, and level 3 or higher is red.
        if (liverPos == 0) {
            liverColor = getContext().getResources().getColor(R.color.green_63c917);
        } else if(liverPos < 3) {
            liverColor = getContext().getResources().getColor(R.color.fatty_liver_yellow);
        } else {
            liverColor = getContext().getResources().getColor(R.color.fatty_liver_red);
        }


        paint.setStyle(Paint.Style.FILL);
        paint.setColor(getContext().getResources().getColor(R.color.color_gray_e6e6e6));
        canvas.drawRect(new RectF(0,0,getWidth(),recfHeight), paint);

        paint.setColor(liverColor);
        // Example: a width of 400 with four labels gives spaceX = 100, so liverPos 2 fills x from
        // 200 to 300.
        canvas.drawRect(new RectF(liverPos*spaceX,0,(liverPos+1)*spaceX,recfHeight), paint);

        paint.setColor(Color.WHITE);
        paint.setTextSize(UIUtils.spToPx(16));
        paint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetricsInt metricsInt = paint.getFontMetricsInt();
        // This puts the middle of the text at the middle of the strip. Example: top −30, bottom 8
        // and height 150 give a baseline of (150 + 22) / 2 = 86, so the text spans 56 to 94 and is
        // centred on 75.
        int baseLine = (recfHeight - (metricsInt.top + metricsInt.bottom)) / 2;
        for (int i = 0; i < livers.length; i++) {
            canvas.drawText(livers[i],spaceX * i + spaceX / 2,baseLine,paint);
        }

        paint.setColor(liverColor);
        paint.setStyle(Paint.Style.FILL);
        Bitmap backGroundBt = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.deep_report_fatty_position);
        Bitmap bitmap = ImageUtils.replaceColorPix2(backGroundBt, liverColor);
        // The marker is centred on the selected cell using the width of the bitmap before
        // recolouring, and its top sits on the strip's bottom edge.
        canvas.drawBitmap(bitmap,spaceX * liverPos + spaceX / 2 - backGroundBt.getWidth() / 2,recfHeight,paint);
    }
}
